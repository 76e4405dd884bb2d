package models;

import app.message.UserRemarkApi;
import feature.contract.SettingsContract;
import net.ApiCallback;

/**
 * Saves the remark (the name shown for a user) the current user sets on another user
 * (user_remarks). The remark page passes the user id first and the remark text second.
 */
public class SettingsModel implements SettingsContract.Model {

    @Override
    public void follow(int userId, String remark, ApiCallback callback) {
        // Despite its name, this saves a remark and does not follow anyone. The id and text pass
        // on unchanged.
        UserRemarkApi.updateRemark(userId, remark, callback);
    }
}
