package app.presenter3;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.UserInfo;

import app.api.bridge.PresenceApi;

import app.contract.FriendActionContract;

import app.util2.AppUtils;

import presenter.BaseModelPresenter;

import net.ApiCallback;

/**
 * Add and remove room admin actions for a room member, reported back to the view.
 */
public class SeatPresenter extends BaseModelPresenter<PresenceApi, FriendActionContract.View2>
        implements FriendActionContract.Presenter {

    @Override
    public void addVoiceAdmin(int roomId, int roomType, UserInfo member) {
        model.addVoiceAdmin(roomId, roomType, member, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                notifyView(view -> view.onAddVoiceAdminFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object result) {
                notifyView(view -> view.onVoiceAdminAdded(member));
            }
        });
    }

    @Override
    public void removeVoiceAdmin(int roomId, int roomType, UserInfo member, int position) {
        model.removeVoiceAdmin(roomId, roomType, member, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                // On removal failure the user gets an error toast and the view also gets the error
                // code.
                AppUtils.showRequestErrorToast(e.getCode());
                notifyView(view -> view.onRemoveVoiceAdminFailed(e.getCode()));
            }

            @Override
            public void onSuccess(Object response) {
                // Passes on the position the caller supplied; it is not read from the response.
                notifyView(view -> view.onVoiceAdminRemoved(position));
            }
        });
    }
}
