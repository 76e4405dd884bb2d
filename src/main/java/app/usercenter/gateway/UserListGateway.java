/*
 * Fetches the current user's account list by handing the callback to
 * UserAccountApi.fetchSelfUserList, with no parameters or filtering here.
 */
package app.usercenter.gateway;

import app.api.UserAccountApi;
import app.gift2.UserListContracts;
import com.brarito.guigui.login.bean.User;
import net.ApiCallback;

import java.util.List;

/**
 * 获取账号列表
 */
public class UserListGateway implements UserListContracts.UserListModel {

    @Override
    public void requestUserList(ApiCallback<List<User>> callback) {
        UserAccountApi.fetchSelfUserList(callback);
    }
}
