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
     * @param userAttr 新属性（JSON）
     * @param callback
     */
    @Override
    public void requestUserAttrUpdate(String userAttr, ApiCallback callback) {
        // Only the user attribute JSON is sent.
        UserApi2.updateUserAttr(userAttr, callback);
    }
}
