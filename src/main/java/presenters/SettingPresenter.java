/*
 * Saves a friend's remark through RemarkModel and reports the result to the view.
 */
package presenters;

import com.brarito.guigui.base.request.exception.ApiException;

import app.presenter4.WeakObserverList;

import feature.contract.RemarkContract;

import models.RemarkModel;

import net.ApiCallback;

public class SettingPresenter
        extends WeakObserverList<RemarkContract.View2>
        implements RemarkContract.Presenter {

    /**
     * Created in the constructor, so each presenter owns its own RemarkModel.
     */
    private RemarkContract.Model model;


    public SettingPresenter(RemarkContract.View2 view) {
        super(view);
        model = new RemarkModel();
    }

    @Override
    public void requestSaveRemark(String username, String remarkInfo) {
        model.saveRemark(username, remarkInfo, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                // The view gets the username argument back, not remarkInfo, and nothing is read
                // from the response.
                notifySuccess(view -> view.showRemark(username));
            }

            @Override
            public void onError(ApiException e) {
                // Only the ApiException code reaches showRemarkState.
                notifyError(view -> view.showRemarkState(e.getCode()));
            }
        });
    }


    /**
     * 保存好友备注的返回
     */
    private void notifySuccess(Callback<RemarkContract.View2> callback) {
        dispatch(callback);
    }

    private void notifyError(Callback<RemarkContract.View2> callback) {
        dispatch(callback);
    }
}
