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
    public void requestLogin(ApiCallback callBack) {
        // Fetches the cancellation message and takes no other arguments.
        UserApi2.getCancelMessage(callBack);
    }

    /**
     * 确认注销账号
     *
     * @param type
     * @param callBack
     */
    @Override
    public void requestLoginCode(int type, ApiCallback callBack) {
        // type is forwarded as is, and the account cancellation call is made immediately.
        UserApi2.cancelAccount(type, callBack);
    }

}
