package app.usercenter.gateway;

import app.api.UserIdentityApi;
import app.gift2.PropContracts;
import net.ApiCallback;

public class SessionGateway implements PropContracts.PropModel {

    @Override
    public void requestPropUse(int propId, ApiCallback<Object> callback) {
        // An empty string is passed as the last argument in both identity calls.
        UserIdentityApi.cancelUserIdentify(propId,"",callback);
    }

    @Override
    public void requestPropBuy(int propId, String remark, long validateTime, ApiCallback<Object> callback) {
        // validateTime is a long and is forwarded unchanged.
        UserIdentityApi.setUserIdentify(propId,remark,validateTime,"",callback);
    }

}
