package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.NicknameEditContracts;
import net.ApiCallback;

/**
 * 修改昵称
 */
public class SettingsGateway implements NicknameEditContracts.NicknameEditModel {
    /**
     * 修改昵称
     *
     * @param nickName 新昵称
     * @param callback
     */
    @Override
    public void requestNicknameEdit(String nickName, ApiCallback callback) {
        // Only the new nickname is sent.
        UserApi2.updateUserAttr(nickName, callback);
    }
}
