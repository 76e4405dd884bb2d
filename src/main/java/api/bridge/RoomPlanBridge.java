/*
 * Implements the friend-list model across two singletons: sending an apply goes to FriendManager,
 * while fetching, loading and deleting friends go to FriendManager2, each with the caller's
 * callback.
 */
package api.bridge;

import com.brarito.guigui.bussinessModel.bean.ExBean;

import app.gift.FriendManager;
import app.gift.FriendManager2;

import app.mvp.FriendListContract;

import net.ApiCallback;

import java.util.List;

public class RoomPlanBridge implements FriendListContract.Model {
    @Override
    public void sendApply(int userCode, String userName, ApiCallback callback) {
        // Fills the second sendApply argument with the fixed value 6, which callers of this model
        // cannot choose.
        FriendManager.getInstance().sendApply(userCode, 6, userName, callback);
    }

    @Override
    public void fetchFriends(ApiCallback callback) {
        FriendManager2.getInstance().fetchFriends(callback);
    }

    @Override
    public void loadFriendList(ApiCallback<List<ExBean>> callback) {
        FriendManager2.getInstance().loadFriendList(callback);
    }

    @Override
    public void deleteFriend(int userCode, ApiCallback callback) {
        FriendManager2.getInstance().deleteFriend(userCode, callback);
    }
}
