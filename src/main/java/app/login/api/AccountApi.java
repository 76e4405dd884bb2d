/*
 * Forwards the profile model's two SMS code requests straight to UserAccountApi, passing the
 * phone, the bind type and the callback unchanged, and keeps no state of its own.
 */
package app.login.api;

import app.api.UserAccountApi;

import app.contract3.ProfileContract;

import net.ApiCallback;

public class AccountApi implements ProfileContract.ProfileModel {

    @Override
    public void sendMobileCode(String phone, ApiCallback<Object> apiCallback) {
        UserAccountApi.sendMobileCode(phone, apiCallback);
    }

    @Override
    public void sendBindMobileCode(String phone, String bindType, ApiCallback apiCallback) {
        UserAccountApi.sendBindMobileCode(phone, bindType, apiCallback);
    }
}
