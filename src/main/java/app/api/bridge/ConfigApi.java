/*
 * Implements the room setting model by forwarding random invitation, random button and invite
 * requests to LantaRenApi. Only the invite call adds a value of its own.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.RoomSettingContract;

import com.brarito.guigui.login.bean.UserInfo;

import net.ApiCallback;

public class ConfigApi implements RoomSettingContract.Model {

    @Override
    public void sendRandomInvitation(int roomId, String roomType, ApiCallback callback) {
        // roomId and roomType pass through unchanged.
        LantaRenApi.sendRandomInvitation(roomId, roomType, callback);
    }

    @Override
    public void getRandomButton(int roomId, String roomType, ApiCallback<Integer> callback) {
        // The callback is typed to receive the Integer result that getRandomButton reports.
        LantaRenApi.getRandomButton(roomId, roomType, callback);
    }

    @Override
    public void inviteToLantaRen(int roomId, String roomType, String userId, ApiCallback callback) {
        // The result of UserInfo.buildSelf() goes after the two strings.
        LantaRenApi.inviteToLantaRen(roomId, roomType, userId, UserInfo.buildSelf(), callback);
    }
}
