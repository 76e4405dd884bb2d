package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.LoginContracts;
import net.ApiCallback;

public class CacheGateway implements LoginContracts.LoginModel {

    /**
     * 获取注销消息
     *
     * @param callBack
     */
    @Override
    public void requestCancelCode(ApiCallback callBack) {
        // Fetches the cancellation message and takes no other arguments.
        UserApi2.getCancelMessage(callBack);
    }

    /**
     * 确认注销账号
     *
     * @param code
     * @param callBack
     */
    @Override
    public void requestCancelAccount(int code, ApiCallback callBack) {
        // code is forwarded as is, and the account cancellation call is made immediately.
        UserApi2.cancelAccount(code, callBack);
    }

}
