/*
 * Implements the friend-list model by handing the caller's callback straight to
 * ActivityApi.fetchFriendRoomList; nothing is cached or transformed here.
 */
package app.api.impl;

import com.brarito.guigui.friend.bean.resp.FriendInfoBean;

import java.util.List;

import net.ApiCallback;

import app.api.ActivityApi;
import main.contract.FriendListContract;

public class FriendApiImpl implements FriendListContract.Model {
    @Override
    public void loadFriends(ApiCallback<List<FriendInfoBean>> callback) {
        ActivityApi.fetchFriendRoomList(callback);
    }
}
