/*
 * Carries out resetPassword as a login call. The phone and code go into a ParamMap under "mobile"
 * and "code", and its string form is sent to UserAccountApi.loginThird with type 7, which returns
 * a TokenBean.
 */
package app.login.api;

import com.brarito.guigui.login.bean.TokenBean;

import app.api.UserAccountApi;

import app.contract3.PasswordContract;

import json.ParamMap;

import net.ApiCallback;

public class MobileLoginApi implements PasswordContract.PasswordModel {

    @Override
    public void resetPassword(String phone, String code, ApiCallback<TokenBean> apiCallback) {
        ParamMap paramMap = new ParamMap();
        paramMap.put("mobile", phone);
        paramMap.put("code", code);
        UserAccountApi.loginThird(paramMap.toString(), 7, apiCallback);
    }
}
