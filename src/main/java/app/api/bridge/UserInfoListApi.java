/*
 * Implements the friend model by sending the tag id and index to LantaRenApi.getSystemAdminList;
 * the callback receives a list of UserInfoRespBean.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.FriendContract;

import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;

import java.util.List;

import net.ApiCallback;

public class UserInfoListApi implements FriendContract.Model {
    @Override
    public void loadFriends(int tagId, int index, ApiCallback<List<UserInfoRespBean>> callback) {
        LantaRenApi.getSystemAdminList(tagId, index, callback);
    }
}
