package models;

import com.brarito.guigui.userCenter.bean.UserDetailBean;

import app.api.UserApi2;
import feature.contract.UserDetailContract;
import net.ApiCallback;

/**
 * Loads one user's detail (user_detail) for the private chat and its settings page.
 */
public class UserDetailModel implements UserDetailContract.Model {

    @Override
    public void getUserDetail(String lookUserId, ApiCallback<UserDetailBean> callback) {
        // The id is passed on as a string, and the parsed detail arrives at the callback.
        UserApi2.getUserDetail(lookUserId, callback);
    }
}
