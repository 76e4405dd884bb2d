/*
 * Implements the cancel-account model with one pass-through: the countdown request goes to
 * UserApi2.getCancelAccountCountdown, which supplies a CancelAccountCdBean to the callback.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.CancelAccountContracts;
import com.brarito.guigui.userCenter.bean.CancelAccountCdBean;
import net.ApiCallback;

public class CancelAccountGateway implements CancelAccountContracts.CancelAccountModel {
    /**
     * 获取用户注销倒计时
     * @param callback
     */
    @Override
    public void requestCancelAccountCd(ApiCallback<CancelAccountCdBean> callback) {
        UserApi2.getCancelAccountCountdown(callback);
    }
}
