/*
 * signUp hands the RegisterInfo and callback unchanged to UserAccountApi.initUserAttr, and this
 * class holds no state.
 */
package app.login.api;

import com.brarito.guigui.login.bean.RegisterInfo;

import app.api.UserAccountApi;

import app.contract3.SignUpContract;

import net.ApiCallback;

public class RegisterApi implements SignUpContract.SignUpModel {
    @Override
    public void signUp(RegisterInfo registerInfo, ApiCallback<Object> apiCallback) {
        UserAccountApi.initUserAttr(registerInfo, apiCallback);
    }
}
