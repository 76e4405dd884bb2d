/*
 * Implements the room list model by forwarding text-message bans, ban list paging and unbans to
 * LantaRenApi, keeping the caller's argument order.
 */
package app.api.bridge;

import app.api.LantaRenApi;
import app.contract.RoomListContract;

import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;

import net.ApiCallback;

public class RoomMessageApi implements RoomListContract.Model {
    /**
     * userId here is a single int, whereas the unban call takes its user ids as one String.
     */
    @Override
    public void banMessageWithText(int roomId, int roomType, int userId, long duration, String userJson, ApiCallback callback) {
        // The long duration and the String userJson are passed through unchanged.
        LantaRenApi.banMessageWithText(roomId, roomType, userId, duration, userJson, callback);
    }

    @Override
    public void loadRoomPage(int tagId, int index, int page, int pageSize, int type, ApiCallback<PageBean<UserInfoRespBean>> callback) {
        // tagId, index, page, pageSize and type go to getUserBanList in that order, and the
        // callback receives a PageBean of UserInfoRespBean.
        LantaRenApi.getUserBanList(tagId, index, page, pageSize, type, callback);
    }

    @Override
    public void unbanMessageWithText(int roomId, int roomType, String userIds, String messageIdList, ApiCallback callback) {
        // userIds is a String and passes through unchanged.
        LantaRenApi.unbanMessageWithText(roomId, roomType, userIds, messageIdList, callback);
    }
}
