/*
 * Implements the user detail model. Microphone refusal, kicks and invites go to LantaRenApi, while
 * user detail comes from UserApi2. Only refuseMicrophoneInvite adds UserInfo.buildSelf(); the
 * other room calls take the target UserInfo from the caller.
 */
package app.api.bridge;

import app.api.UserApi2;
import app.api.LantaRenApi;
import app.contract.UserDetailContract;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.UserDetailBean;

import net.ApiCallback;

public class UserRelationApi implements UserDetailContract.Model {

    @Override
    public void refuseMicrophoneInvite(int roomId, int roomType, ApiCallback callback) {
        // Here the UserInfo comes from UserInfo.buildSelf() rather than from the caller.
        LantaRenApi.refuseMicrophoneInvite(roomId, roomType, UserInfo.buildSelf(), callback);
    }

    @Override
    public void kickFromLantaRen(int roomId, int roomType, UserInfo user, long kickTime, ApiCallback callback) {
        // kickTime is a long and passes through unchanged.
        LantaRenApi.kickFromLantaRen(roomId, roomType, user, kickTime, callback);
    }

    @Override
    public void loadUserDetail(int userId, ApiCallback<UserDetailBean> callback) {
        // String concatenation turns the int into its decimal text for getUserDetail; for example,
        // 42 becomes "42".
        UserApi2.getUserDetail("" + userId, callback);
    }

    @Override
    public void kickFromMicrophone(int roomId, int roomType, UserInfo user, ApiCallback callback) {
        // This uses the same argument layout as kickFromLantaRen, without the kick time.
        LantaRenApi.kickFromMicrophone(roomId, roomType, user, callback);
    }

    @Override
    public void inviteToMicrophone(int roomId, int roomType, UserInfo user, int microphoneIndex, ApiCallback callback) {
        // microphoneIndex is a request argument; callback gets the result.
        LantaRenApi.inviteToMicrophone(roomId, roomType, user, microphoneIndex, callback);
    }
}
