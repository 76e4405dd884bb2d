package app.login.api;

import com.brarito.guigui.login.bean.User;

import app.api.UserAccountApi;

import app.contract3.RegisterContract;

import net.ApiCallback;

public class UserApi implements RegisterContract.RegisterModel {
    @Override
    public void register(String phone, ApiCallback<User> apiCallback) {
        UserAccountApi.selectUser(phone,apiCallback);
    }

    @Override
    public void fetchUser(ApiCallback<Object> apiCallback) {
        UserAccountApi.resetUser(apiCallback);
    }
}
