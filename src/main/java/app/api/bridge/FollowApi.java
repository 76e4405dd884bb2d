package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.ProfileContract;

import com.brarito.guigui.login.bean.UserInfo;

import net.ApiCallback;

/**
 * Model whose room follow and unfollow calls both add UserInfo.buildSelf().
 */
public class FollowApi implements ProfileContract.Model {

    @Override
    public void requestFollowRoom(int roomId, int roomType, ApiCallback callback) {
        // roomId and roomType are passed unchanged as the first two arguments.
        LantaRenApi.followUser(roomId, roomType, UserInfo.buildSelf(), callback);
    }

    @Override
    public void requestUnfollowRoom(int roomId, int roomType, ApiCallback callback) {
        // Uses the same argument layout as requestFollowRoom.
        LantaRenApi.unfollowUser(roomId, roomType, UserInfo.buildSelf(), callback);
    }
}
