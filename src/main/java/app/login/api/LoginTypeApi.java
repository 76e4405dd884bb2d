/*
 * Implements the bind-phone model by handing each call to UserAccountApi. checkOldMobileCode
 * verifies a code, and bindPhone sends the phone, code, password and third-party token info and
 * returns a BindPhoneBean. The three type constants are the plain strings "1" to "3".
 */
package app.login.api;

import com.brarito.guigui.login.bean.BindPhoneBean;

import app.api.UserAccountApi;

import app.contract3.BindPhoneContract;

import net.ApiCallback;

public class LoginTypeApi implements BindPhoneContract.BindPhoneModel {

    public static final String TYPE_FIRST = "1";
    public static final String TYPE_SECOND = "2";
    public static final String TYPE_THIRD = "3";

    @Override
    public void checkOldMobileCode(String code, ApiCallback apiCallback) {
        UserAccountApi.checkOldMobileCode(code, apiCallback);
    }

    @Override
    public void bindPhone(String phone, String code, String password, String thirdTokenInfo, ApiCallback<BindPhoneBean> apiCallback) {
        UserAccountApi.bindPhone(phone, code, password, thirdTokenInfo, apiCallback);
    }
}
