/*
 * Asks the flash message model to delete one entry identified by groupId and relationId, then
 * passes either the result bean or the error code to the view through dispatch.
 */
package presenters;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.chat.bean.DelFlashBean;

import app.presenter4.WeakObserverList;

import feature.contract.FlashMessageContract;

import models.FlashMessageModel;

import net.ApiCallback;

public class DelFlashPresenter
        extends WeakObserverList<FlashMessageContract.View2>
        implements FlashMessageContract.Presenter {

    /**
     * Final and created in the constructor, so each presenter keeps one model for its lifetime.
     */
    private final FlashMessageContract.Model model;

    public DelFlashPresenter(FlashMessageContract.View2 view) {
        super(view);
        model = new FlashMessageModel();
    }

    @Override
    public void requestDeleteFlash(int groupId, int relationId) {
        model.deleteFlashMessage(groupId, relationId, new ApiCallback<DelFlashBean>() {
            @Override
            public void onSuccess(DelFlashBean bean) {
                // Success hands the DelFlashBean to showDeleteResult unchanged; failure gives
                // showFlashCount only the ApiException code, not its message or data.
                notifyDelFlashSuccess(view -> view.showDeleteResult(bean));
            }

            @Override
            public void onError(ApiException e) {
                notifyDelFlashError(view -> view.showFlashCount(e.getCode()));
            }
        });
    }


    /**
     * 删除消息成功的返回
     */
    private void notifyDelFlashSuccess(Callback<FlashMessageContract.View2> callback) {
        dispatch(callback);
    }

    /**
     * 删除消息失败的返回
     */
    private void notifyDelFlashError(Callback<FlashMessageContract.View2> callback) {
        dispatch(callback);
    }
}
