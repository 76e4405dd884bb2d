package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.NicknameContracts;
import app.network.AppConfig;
import net.ApiCallback;

public class BlackListAddGateway implements NicknameContracts.NicknameModel {
    /**
     * 黑名单添加
     *
     * @param userId
     * @param callback
     */
    @Override
    public void requestBlackListAdd(String userId, ApiCallback callback) {
        // The endpoint path is read from the user_black_add config key, and userId is sent to it
        // as the value.
        UserApi2.setUserTag(AppConfig.getConfigValue("user_black_add"), userId, callback);
    }

}
