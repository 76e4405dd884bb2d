/*
 * Implements the friend-remark model as three forwards to FriendApi: agree to one user's request
 * with a remark, clear that user's applies, or clear all applies, each reporting through its
 * callback.
 */
package api.bridge;

import app.api.FriendApi;

import contract.FriendRemarkContract;

import net.ApiCallback;

public class PairRequestBridge implements FriendRemarkContract.Model {
    @Override
    public void agreeRequest(String remark, String userId, ApiCallback callback) {
        FriendApi.agreeFriendRequest(remark, userId, callback);
    }

    @Override
    public void clearApplies(String userId, ApiCallback callback) {
        FriendApi.clearFriendApplies(userId, callback);
    }

    @Override
    public void clearAllApplies(ApiCallback callback) {
        FriendApi.clearAllFriendApplies(callback);
    }
}
