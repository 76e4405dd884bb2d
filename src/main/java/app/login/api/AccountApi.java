package app.login.api;

import app.api.UserAccountApi;

import app.contract3.ProfileContract;

import net.ApiCallback;

public class AccountApi implements ProfileContract.ProfileModel {

    @Override
    public void updateProfile(String phone, ApiCallback<Object> apiCallback) {
        UserAccountApi.sendMobileCode(phone, apiCallback);
    }

    @Override
    public void uploadAvatar(String image, String thirdTokenInfo, ApiCallback apiCallback) {
        UserAccountApi.sendBindMobileCode(image, thirdTokenInfo, apiCallback);
    }
}
