package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.RoomListContract;

import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;

import net.ApiCallback;

/**
 * Model for the room message endpoints and the paged user-list endpoint.
 */
public class RoomMessageApi implements RoomListContract.Model {
    @Override
    public void sendGift(int tagId, int index, int page, long duration, String messageIdList, ApiCallback callback) {
        // The long duration and the String messageIdList are passed through unchanged.
        LantaRenApi.banMessageWithText(tagId, index, page, duration, messageIdList, callback);
    }

    @Override
    public void loadRoomPage(int tagId, int index, int page, int pageSize, int type, ApiCallback<PageBean<UserInfoRespBean>> callback) {
        // Uses the same paging argument order as UserListApi.loadUserList.
        LantaRenApi.getUserBanList(tagId, index, page, pageSize, type, callback);
    }

    @Override
    public void updateProfile(int page, int size, String count, String enterSource, ApiCallback callback) {
        // count is a String and passes through unchanged.
        LantaRenApi.unbanMessageWithText(page, size, count, enterSource, callback);
    }
}
