package api.bridge;

import app.api.FriendApi;

import app.contract.FriendActionContract;

import net.ApiCallback;

/**
 * Model for subscribing and liking applies; status strings are passed to FriendApi unchanged.
 */
public class FriendActionBridge implements FriendActionContract.Model {
    @Override
    public void subscribe(String fansSubscribedStatus, ApiCallback callback) {
        FriendApi.subscribeFriend(fansSubscribedStatus, callback);
    }

    @Override
    public void likeApply(String status, ApiCallback callback) {
        FriendApi.likeFriendApply(status, callback);
    }
}
