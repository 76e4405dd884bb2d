package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.RoomSettingContract;

import com.brarito.guigui.login.bean.UserInfo;

import net.ApiCallback;

/**
 * Model for the random-invite and voice-room invite calls.
 */
public class ConfigApi implements RoomSettingContract.Model {

    @Override
    public void createRoomTag(int page, String tag, ApiCallback callback) {
        // page and tag pass through unchanged.
        LantaRenApi.sendRandomInvitation(page, tag, callback);
    }

    @Override
    public void getRoomCount(int page, String code, ApiCallback<Integer> callback) {
        // The result is an Integer delivered through the callback.
        LantaRenApi.getRandomButton(page, code, callback);
    }

    @Override
    public void updateRoomName(int top, String name1, String name2, ApiCallback callback) {
        // The result of UserInfo.buildSelf() goes after the two name strings.
        LantaRenApi.inviteToLantaRen(top, name1, name2, UserInfo.buildSelf(), callback);
    }
}
