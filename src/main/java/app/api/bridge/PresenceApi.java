/*
 * Implements the friend action model by forwarding voice admin removal and addition to the
 * matching LantaRenApi calls. The room ids, the target UserInfo and the callback go through in the
 * order received.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.FriendActionContract;

import com.brarito.guigui.login.bean.UserInfo;

import net.ApiCallback;

public class PresenceApi implements FriendActionContract.Model {
    @Override
    public void removeVoiceAdmin(int roomId, int roomType, UserInfo userInfo, ApiCallback callback) {
        // Forwards to LantaRenApi.removeVoiceAdmin.
        LantaRenApi.removeVoiceAdmin(roomId, roomType, userInfo, callback);
    }

    @Override
    public void addVoiceAdmin(int roomId, int roomType, UserInfo userInfo, ApiCallback callback) {
        // Forwards to LantaRenApi.addVoiceAdmin.
        LantaRenApi.addVoiceAdmin(roomId, roomType, userInfo, callback);
    }
}
