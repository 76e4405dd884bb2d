/*
 * loadUserLevels passes the user id and callback to UserAccountApi.fetchUserLevels and returns a
 * list of UserLevelBean.
 */
package app.login.api;

import com.brarito.guigui.login.bean.UserLevelBean;

import app.api.UserAccountApi;

import app.contract3.UserLevelContract;

import java.util.List;

import net.ApiCallback;

public class UserLevelApi implements UserLevelContract.UserLevelModel {
    @Override
    public void loadUserLevels(String userId,ApiCallback<List<UserLevelBean>> apiCallback) {
        UserAccountApi.fetchUserLevels(userId, apiCallback);
    }
}
