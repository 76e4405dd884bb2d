/*
 * Implements the register model by forwarding to UserAccountApi. selectUser looks up a User by id,
 * and resetUser passes only the callback.
 */
package app.login.api;

import com.brarito.guigui.login.bean.User;

import app.api.UserAccountApi;

import app.contract3.RegisterContract;

import net.ApiCallback;

public class UserApi implements RegisterContract.RegisterModel {
    @Override
    public void selectUser(String userId, ApiCallback<User> apiCallback) {
        UserAccountApi.selectUser(userId,apiCallback);
    }

    @Override
    public void resetUser(ApiCallback<Object> apiCallback) {
        UserAccountApi.resetUser(apiCallback);
    }
}
