/*
 * Saves one setting through the settings model. Once the server accepts it, the presenter tells
 * the view, records the type against userCommonId in UserRemarkManager and posts a ConnectEvent on
 * the default EventBus.
 */
package presenters;

import com.brarito.guigui.base.request.exception.ApiException;

import app.presenter4.WeakObserverList;

import org.greenrobot.eventbus.EventBus;

import app.event2.ConnectEvent;

import app.gift.UserRemarkManager;

import feature.contract.SettingsContract;

import models.SettingsModel;

import net.ApiCallback;

public class ChatRoomPresenter
        extends WeakObserverList<SettingsContract.View2>
        implements SettingsContract.Presenter {

    /**
     * Public and non-final, so callers can replace the model after construction.
     */
    public SettingsContract.Model model;

    public ChatRoomPresenter(SettingsContract.View2 view) {
        super(view);
        model = new SettingsModel();
    }

    @Override
    public void saveSetting(int type, String userCommonId) {
        model.loadSetting(type, userCommonId, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                // The view is told before the cache update and the event. None of the three runs
                // on error, where only the error code reaches showSettingState.
                notifySuccess(view -> view.showSettingSaved());
                UserRemarkManager.getInstance().putRemark(String.valueOf(type), userCommonId);
                EventBus.getDefault().post(new ConnectEvent());
            }

            @Override
            public void onError(ApiException e) {
                notifyError(view -> view.showSettingState(e.getCode()));
            }
        });
    }


    /**
     * 设置保存好的返回
     */
    private void notifySuccess(Callback<SettingsContract.View2> callback) {
        dispatch(callback);
    }

    /**
     * 设置保存失败的返回
     */
    private void notifyError(Callback<SettingsContract.View2> callback) {
        dispatch(callback);
    }
}
