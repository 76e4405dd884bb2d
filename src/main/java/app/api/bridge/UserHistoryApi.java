/*
 * Implements the apply callback contract. The first two methods send the mic id, the user id, the
 * other user's id and that user's UserInfo, with UserInfo.buildSelf() placed between the id and
 * the UserInfo. fetchUserList pages voice user info.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.LantaRenContracts;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;

import net.ApiCallback;

public class UserHistoryApi implements LantaRenContracts.ApplyCallback {
    @Override
    public void applyForMic(int micId, int userId, UserInfo fromUser, long duration, ApiCallback callback) {
        // fromUser is used twice, once for its id and once as the whole UserInfo.
        LantaRenApi.banMessage(micId, userId, fromUser.getUserId(), duration, UserInfo.buildSelf(), fromUser, callback);
    }

    @Override
    public void inviteToMic(int micId, int userId, UserInfo toUser, ApiCallback callback) {
        LantaRenApi.unbanMessage(micId, userId, toUser.getUserId(), UserInfo.buildSelf(), toUser, callback);
    }

    @Override
    public void fetchUserList(int micId, int page, int pageSize, ApiCallback<UserInfoRespBean> callback) {
        LantaRenApi.getVoiceUserInfo(micId, page, pageSize, callback);
    }
}
