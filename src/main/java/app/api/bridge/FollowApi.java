package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.ProfileContract;

import com.brarito.guigui.login.bean.UserInfo;

import net.ApiCallback;

/**
 * Model whose two paged calls both add UserInfo.buildSelf().
 */
public class FollowApi implements ProfileContract.Model {

    @Override
    public void requestMicRank(int page, int size, ApiCallback callback) {
        // page and size are passed unchanged as the first two arguments.
        LantaRenApi.followUser(page, size, UserInfo.buildSelf(), callback);
    }

    @Override
    public void requestFansRank(int page, int size, ApiCallback callback) {
        // Uses the same argument layout as requestMicRank.
        LantaRenApi.unfollowUser(page, size, UserInfo.buildSelf(), callback);
    }
}
