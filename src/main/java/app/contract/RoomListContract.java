/*
 * Declares the room's message-ban list. The Presenter loads or searches a page of banned users and
 * bans or unbans them. The Model performs each request with a callback. View2 shows the page or a
 * user and reports each outcome. The two default Model methods forward their arguments unchanged,
 * so an implementation writes only the three abstract calls.
 */
package app.contract;

import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.lantaren.bean.resp.UserInfoRespBean;

import net.ApiCallback;

import app.presenter4.BaseView;

/**
 * Mixes paging, message unbans and message bans in a single Model.
 */
public interface RoomListContract  {

    interface Model {
        void loadRoomPage(int usePassword, int user, int type, int pageSize, int start, ApiCallback<PageBean<UserInfoRespBean>> apiCallback);

        /**
         * userIds is one String here, while banMessageWithText takes one int userId plus a
         * userJson string.
         */
        void unbanMessageWithText(int roomId, int roomType, String userIds, String messageIdList, ApiCallback apiCallback);

        void banMessageWithText(int roomId, int roomType, int userId, long duration, String userJson, ApiCallback apiCallback);

        /** The name RoomUserListPresenter2 uses for loadRoomPage. */
        default void getUserList(int usePassword, int user, int type, int pageSize, int start, ApiCallback<PageBean<UserInfoRespBean>> apiCallback) {
            // Arguments go through in the same order; the resulting PageBean<UserInfoRespBean> is
            // the type View2.showUserBanList takes.
            loadRoomPage(usePassword, user, type, pageSize, start, apiCallback);
        }

        /** An older name for unbanMessageWithText; RoomUserListPresenter2 now calls unbanMessageWithText. */
        default void sendNotice(int roomId, int roomType, String userIds, String messageIdList, ApiCallback apiCallback) {
            unbanMessageWithText(roomId, roomType, userIds, messageIdList, apiCallback);
        }
    }

    interface View2 extends BaseView {
        void showUserBanList(PageBean<UserInfoRespBean> userBanList);

        void onBanMessageError();

        void onUserBanListError();

        void onBanMessageSuccess();


        void onUnbanMessageSuccess();

        void showUserInfo(UserInfoRespBean item);

        void onUnbanMessageError();

        void onUserBanSearchError(int code);
    }

    interface Presenter {
        /**
         * Lacks the Model's messageIdList string, which this call does not receive.
         */
        void unbanMessageWithText(int roomId, int roomType, String userIds);

        void loadUserBanList(int roomId, int roomType, int index, int pageSize);

        /**
         * Mirrors the Model's banMessageWithText parameter types, including the long in the fourth place.
         */
        void banMessageWithText(int roomId, int roomType, int userId, long duration, String userJson);

        /**
         * Failures here have their own View2 callback, onUserBanSearchError with a code, apart
         * from onUserBanListError.
         */
        void searchUserBanList(int roomId, int roomType, int surfing);

    }
}
