/*
 * logout is carried out by calling UserAccountApi.fetchSelfUser with the caller's callback.
 */
package app.login.api;

import app.api.UserAccountApi;

import app.contract3.LogoutContract;

import net.ApiCallback;

public class SessionApi implements LogoutContract.LogoutModel {
    @Override
    public void logout(ApiCallback<Object> apiCallback) {
        UserAccountApi.fetchSelfUser(apiCallback);
    }
}
