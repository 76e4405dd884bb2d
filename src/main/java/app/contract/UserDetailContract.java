/*
 * Declares the user card in a room. The Presenter takes menu selection, mic invite, mic kick, room
 * kick, invite refusal and destroy. The Model performs each request with a callback. View2 shows
 * the user, the card, the follow state and the gift panel, and reports each request's success or
 * failure. The defaults in Model and Presenter forward one name to another with the arguments
 * unchanged.
 */
package app.contract;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.userCenter.bean.UserDetailBean;

import net.ApiCallback;

import app.presenter4.BaseView;
import app.chat.message.RoomCommandMessage;

/**
 * Detail, mic kick, mic invite, invite refusal and room kick requests share one Model.
 */
public interface UserDetailContract {

    interface Model {
        void loadUserDetail(int userId, ApiCallback<UserDetailBean> apiCallback);

        void kickFromMicrophone(int roomId, int roomType, UserInfo userInfo, ApiCallback apiCallback);

        void refuseMicrophoneInvite(int roomId, int roomType, ApiCallback apiCallback);

        /**
         * No default alias forwards here; the Presenter's inviteToMic takes the same values minus
         * the callback.
         */
        void inviteToMicrophone(int roomId, int roomType, UserInfo userInfo, int micIndex, ApiCallback apiCallback);

        void kickFromLantaRen(int roomId, int roomType, UserInfo userInfo, long time, ApiCallback apiCallback);

        /* The names the presenter calls, paired by their arguments. */
        default void getUserDetail(int userId, ApiCallback<UserDetailBean> apiCallback) {
            // An implementation writes only the five abstract calls; each default just renames one
            // of them.
            loadUserDetail(userId, apiCallback);
        }

        default void kickFromMic(int roomId, int roomType, UserInfo userInfo, ApiCallback apiCallback) {
            kickFromMicrophone(roomId, roomType, userInfo, apiCallback);
        }

        default void kickFromRoom(int roomId, int roomType, UserInfo userInfo, long time, ApiCallback apiCallback) {
            kickFromLantaRen(roomId, roomType, userInfo, time, apiCallback);
        }

        default void sendRoomRequest(int roomId, int roomType, ApiCallback apiCallback) {
            // Despite its name this sends an invite refusal, with the same room id and type.
            refuseMicrophoneInvite(roomId, roomType, apiCallback);
        }
    }

    interface View2 extends BaseView {
        void showUserInfo(UserInfo userInfo);

        void showUserCard(UserInfo userInfo);

        void onKickFromMicError();


        void hideMenu();

        void showGiftPanel(RoomCommandMessage roomCommand);

        void showFollowState(int state);

        void onRefuseMicInviteError();

        void onBlockSuccess();



		void onKickFromRoomError();

		void onRefuseMicInviteSuccess();

		void onKickFromRoomSuccess();

		void onInviteToMicError(int code);

        void onKickFromMicSuccess();

    }

    interface Presenter {
        /**
         * The long in fourth place matches kickFromLantaRen's long argument.
         */
        void kickFromRoom(int roomId, int roomType, UserInfo userInfo, long time);

        /**
         * Takes nothing, while the Model's refuseMicrophoneInvite needs a room id and type that
         * this call does not supply.
         */
        void refuseMicInvite();

        void onMenuSelected(int userId);

        /** The user card's name: loads the user's detail for the card. */
        default void loadUserDetail(int userId) {
            // Nothing is loaded here: the id goes to onMenuSelected, whose implementation decides
            // what happens.
            onMenuSelected(userId);
        }

        void kickFromMic(int roomId, int roomType, UserInfo userInfo);

        void inviteToMic(int roomId, int roomType, UserInfo userInfo, int micIndex);

        void onDestroy();
    }

}
