/*
 * Both calls take the room id with a String room type. Listing adds a search user id and paging
 * values, and unkicking takes the user ids as one String.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.UserListContract;

import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;

import net.ApiCallback;

/**
 * Model that forwards room user-list paging and unkick calls to LantaRenApi.
 */
public class UserListApi implements UserListContract.Model {
    @Override
    public void loadUserList(int roomId, String roomType, int searchUserId, int index, int pageSize, ApiCallback<PageBean<UserInfoRespBean>> callback) {
        LantaRenApi.getUserBlackList(roomId, roomType, searchUserId, index, pageSize, callback);
    }

    @Override
    public void unkickUsers(int roomId, String roomType, String userIds, ApiCallback callback) {
        // Unlike the list request, the unkick request adds UserInfo.buildSelf() before the
        // callback.
        LantaRenApi.unkickUser(roomId, roomType, userIds, UserInfo.buildSelf(), callback);
    }
}
