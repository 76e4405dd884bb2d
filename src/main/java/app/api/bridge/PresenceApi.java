package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.FriendActionContract;

import com.brarito.guigui.login.bean.UserInfo;

import net.ApiCallback;

/**
 * Model that passes its arguments, with the token user, to the voice-admin endpoints.
 */
public class PresenceApi implements FriendActionContract.Model {
    @Override
    public void followFriend(int userId, int action, UserInfo userInfo, ApiCallback callback) {
        // followFriend calls removeVoiceAdmin.
        LantaRenApi.removeVoiceAdmin(userId, action, userInfo, callback);
    }

    @Override
    public void unfollowFriend(int userId, int action, UserInfo userInfo, ApiCallback callback) {
        // unfollowFriend calls addVoiceAdmin.
        LantaRenApi.addVoiceAdmin(userId, action, userInfo, callback);
    }
}
