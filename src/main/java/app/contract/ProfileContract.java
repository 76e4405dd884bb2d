package app.contract;

import com.brarito.guigui.login.bean.UserInfo;

import net.ApiCallback;

import app.presenter4.BaseView;

/**
 * The room follow and unfollow requests share the same parameter shape.
 */
public interface ProfileContract {

    interface Model {

        /**
         * Both follow calls use a raw callback, so the result type is unchecked.
         */
        void requestFollowRoom(int roomId, int roomType, ApiCallback apiCallback);

        void requestUnfollowRoom(int roomId, int roomType, ApiCallback apiCallback);

        /** The names the presenter calls: following is the first request, unfollowing the second. */
        default void followRoom(int roomId, int roomType, ApiCallback apiCallback) {
            requestFollowRoom(roomId, roomType, apiCallback);
        }

        default void unfollowRoom(int roomId, int roomType, ApiCallback apiCallback) {
            requestUnfollowRoom(roomId, roomType, apiCallback);
        }

    }

    interface View2 extends BaseView {

        void showRoomFollowTip(UserInfo userInfo);

        void onRoomFollowed();

        void onRoomUnfollowed();

        void onFollowRoomFailed(int code);

        void onUnfollowRoomFailed(int code);

        /** The names the presenter reports under: the follow tip, a failed and a done follow. */
        default void showFollowTip(UserInfo userInfo) {
            showRoomFollowTip(userInfo);
        }

        default void onFollowFailed(int code) {
            onFollowRoomFailed(code);
        }

        default void onFollowSuccess() {
            onRoomFollowed();
        }
    }

    interface Presenter {


        void onUnfollowRoom(int roomId, int roomType);

        default void onMicClose(int gender, int userId) { onFollowRoom(gender, userId); }

        /** Follows the room; callers name it onMicClose or follow. */
        void onFollowRoom(int roomId, int roomType);

        default void follow(int roomId, int roomType) {
            onFollowRoom(roomId, roomType);
        }
    }


}
