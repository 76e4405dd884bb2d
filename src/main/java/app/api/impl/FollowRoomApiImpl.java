/*
 * Implements the follow-room model as one pass-through: the callback goes unchanged to
 * ActivityApi.fetchFriendsInRoom, which alone decides when it fires.
 */
package app.api.impl;

import com.brarito.guigui.main.bean.FollowRoomBean;

import java.util.List;

import net.ApiCallback;

import app.api.ActivityApi;
import main.contract.FollowRoomContract;

public class FollowRoomApiImpl implements FollowRoomContract.Model {
    @Override
    public void loadFollowRooms(ApiCallback<List<FollowRoomBean>> callback) {
        ActivityApi.fetchFriendsInRoom(callback);
    }
}
