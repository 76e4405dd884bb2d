/*
 * Implements the simple-request model: agreeLike and refuseLike each pass their status string and
 * callback to the matching FriendApi call.
 */
package api.bridge;

import app.api.FriendApi;

import app.mvp.SimpleRequestContract;

import net.ApiCallback;

public class SimpleRequestBridge implements SimpleRequestContract.Model {
    @Override
    public void agreeLike(String status, ApiCallback callback) {
        FriendApi.agreeFriendLike(status, callback);
    }

    @Override
    public void refuseLike(String status, ApiCallback callback) {
        FriendApi.refuseFriendLike(status, callback);
    }
}
