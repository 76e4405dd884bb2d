/*
 * Implements the block model as two pass-throughs: subscribe and likeApply give their status
 * string and callback straight to FriendApi's static calls.
 */
package api.bridge;

import app.api.FriendApi;

import contract.BlockContract;

import net.ApiCallback;

public class FriendActionBridge implements BlockContract.Model {
    @Override
    public void subscribe(String fansSubscribedStatus, ApiCallback callback) {
        FriendApi.subscribeFriend(fansSubscribedStatus, callback);
    }

    @Override
    public void likeApply(String status, ApiCallback callback) {
        FriendApi.likeFriendApply(status, callback);
    }
}
