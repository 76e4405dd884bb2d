/*
 * Supplies the apply-list model by handing the callback to FriendApi.requestFriendApplyList, which
 * reports an ApplyListBean through it.
 */
package api.bridge;

import com.brarito.guigui.friend.bean.ApplyListBean;

import app.api.FriendApi;

import contract.ApplyListContract;

import net.ApiCallback;

public class FriendApplyListBridge implements ApplyListContract.Model {
    @Override
    public void requestApplyList(ApiCallback<ApplyListBean> callback) {
        FriendApi.requestFriendApplyList(callback);
    }
}
