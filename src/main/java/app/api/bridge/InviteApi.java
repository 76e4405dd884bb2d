/*
 * Implements the invite callback contract. A plain invite fetches room owner invitations from
 * ActivityApi, while friend and group requests both go to LantaRenApi.sendContractReceive.
 */
package app.api.bridge;

import app.api.ActivityApi;
import app.api.LantaRenApi;
import app.contract.InviteContracts;

import com.brarito.guigui.bussinessModel.api.bean.InviteMxResultBean;
import com.brarito.guigui.login.bean.UserInfo;

import net.ApiCallback;

public class InviteApi implements InviteContracts.InviteCallback {
    @Override
    public void sendInvite(UserInfo user, int page, ApiCallback<InviteMxResultBean> callback) {
        // Only the user's id is sent.
        ActivityApi.fetchRoomOwnersInvitation(user.getUserId(), page, callback);
    }

    @Override
    public void sendFriendRequest(UserInfo fromUser, String toUser, ApiCallback callback) {
        LantaRenApi.sendContractReceive(fromUser, toUser, "2", UserInfo.buildSelf(), callback);
    }

    @Override
    public void sendGroupInvite(UserInfo user, String page, ApiCallback callback) {
        // This is the same call as sendFriendRequest except that the fixed string "4" replaces
        // "2". Both calls add UserInfo.buildSelf() before the callback.
        LantaRenApi.sendContractReceive(user, page, "4", UserInfo.buildSelf(), callback);
    }
}
