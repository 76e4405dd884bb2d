/*
 * deleteAccount only forwards its callback to UserAccountApi.skipUserAttr, with no other work done
 * here.
 */
package app.login.api;

import app.api.UserAccountApi;

import app.contract3.AccountContract;

import net.ApiCallback;

public class NoticeApi implements AccountContract.AccountModel {
    @Override
    public void deleteAccount(ApiCallback<Object> apiCallback) {
        UserAccountApi.skipUserAttr(apiCallback);
    }
}
