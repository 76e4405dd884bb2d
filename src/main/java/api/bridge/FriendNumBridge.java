/*
 * Supplies the friend-count model by handing the callback to FriendApi.requestFriendCount, which
 * reports a FriendNumBean through it.
 */
package api.bridge;

import com.brarito.guigui.friend.bean.FriendNumBean;

import app.api.FriendApi;

import contract.FriendNumContract;

import net.ApiCallback;

public class FriendNumBridge implements FriendNumContract.Model {
    @Override
    public void requestCount(ApiCallback<FriendNumBean> callback) {
        FriendApi.requestFriendCount(callback);
    }
}
