/*
 * Implements the targeted-request model by passing a target user id, a message and the callback to
 * FriendApi.subscribeFriendById.
 */
package api.bridge;

import app.api.FriendApi;

import app.mvp.TargetedRequestContract;

import net.ApiCallback;

public class TargetedRequestBridge implements TargetedRequestContract.Model {
    @Override
    public void subscribe(int targetUserId, String message, ApiCallback callback) {
        FriendApi.subscribeFriendById(targetUserId, message, callback);
    }
}
