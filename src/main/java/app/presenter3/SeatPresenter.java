package app.presenter3;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.login.bean.UserInfo;

import app.api.bridge.PresenceApi;

import app.contract.FriendActionContract;

import app.util2.AppUtils;

import presenter.BaseModelPresenter;

import net.ApiCallback;

/**
 * Follow and unfollow actions for a room member, reported back to the view.
 */
public class SeatPresenter extends BaseModelPresenter<PresenceApi, FriendActionContract.View2>
        implements FriendActionContract.Presenter {

    @Override
    public void onFollowChanged(int roomId, int roomType, UserInfo member) {
        model.unfollowFriend(roomId, roomType, member, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                notifyView(view -> view.onFriendRemoved(e.getCode()));
            }

            @Override
            public void onSuccess(Object result) {
                notifyView(view -> view.showFriend(member));
            }
        });
    }

    @Override
    public void onFriendAdded(int friendId, int status, UserInfo member, int count) {
        model.followFriend(friendId, status, member, new ApiCallback() {
            @Override
            public void onError(ApiException e) {
                // On follow failure the user gets an error toast and the view also gets the error
                // code.
                AppUtils.showRequestErrorToast(e.getCode());
                notifyView(view -> view.onStatusChanged(e.getCode()));
            }

            @Override
            public void onSuccess(Object response) {
                // Passes on the count the caller supplied; it is not read from the response.
                notifyView(view -> view.onCountUpdated(count));
            }
        });
    }
}
