/*
 * Sends a list of user ids to the endpoint named by the user_black_subs config key through
 * UserApi2.setUserTags, in a single call for the whole list.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.TagContracts;
import app.network.AppConfig;
import net.ApiCallback;

import java.util.List;

public class BlackSubscribeGateway implements TagContracts.TagModel {
    /**
     * 黑名单
     *
     * @param userIds
     * @param callback
     */
    @Override
    public void requestBlackListRemove(List<String> userIds, ApiCallback callback) {
        UserApi2.setUserTags(AppConfig.getConfigValue("user_black_subs"), userIds, callback);
    }

}
