/*
 * Implements the user page model with three methods whose bodies are empty. None of them uses its
 * arguments or calls its callback.
 */
package app.api.bridge;

import app.contract.UserPageContract;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.resp.UserInfoPageRespBean;

import net.ApiCallback;

public class PlaceholderRoomApi implements UserPageContract.Model {

    @Override
    public void loadUserPage(int i, int j, int m, ApiCallback<UserInfoPageRespBean> callback) {

    }

    @Override
    public void checkFollowState(int i, int j, UserInfo m, ApiCallback<Integer> callback) {

    }

    @Override
    public void loadUserList(int i, ApiCallback callback) {

    }
}
