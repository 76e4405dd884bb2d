/*
 * Sets or cancels a user's identity through UserIdentityApi, passing an empty string as the extra
 * argument in both calls.
 */
package app.usercenter.gateway;

import app.api.UserIdentityApi;
import app.gift2.PropContracts;
import net.ApiCallback;

public class SessionGateway implements PropContracts.PropModel {

    @Override
    public void requestUserIdentifyCancel(int userId, ApiCallback<Object> callback) {
        // Cancelling needs only the user id; no identity id is sent.
        UserIdentityApi.cancelUserIdentify(userId,"",callback);
    }

    @Override
    public void requestUserIdentifySet(int userId, String identifyId, long expireTime, ApiCallback<Object> callback) {
        // expireTime is a long and is forwarded unchanged.
        UserIdentityApi.setUserIdentify(userId,identifyId,expireTime,"",callback);
    }

}
