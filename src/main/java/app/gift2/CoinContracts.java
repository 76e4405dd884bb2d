package app.gift2;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Contract for the patrol's resets and bans of rooms and users; every model call reports back
 * through an untyped ApiCallback.
 */
public interface CoinContracts {
    interface CoinModel {
        void requestResetRoomName(int userId, String roomName, ApiCallback<Object> callback);
        /**
         * The ban time is a long, so bans are not limited to the int range.
         */
        void requestProhibitRoom(int userId, int roomId, long banTime, ApiCallback<Object> callback);
        void requestResetUserBack(int userId, String pic, String extern, ApiCallback<Object> callback);
        /**
         * The picture is passed as a String, unlike the long times used by the room credit level,
         * user ban and user credit level calls.
         */
        void requestResetUserBackWall(int userId, String pic, ApiCallback<Object> callback);
        /**
         * The time is a long, while the room id is an int.
         */
        void requestUpdateRoomCreditLevel(int roomId, int roomType, long time, ApiCallback<Object> callback);
        void requestResetRoomPlayDes(int roomId, int roomType, ApiCallback<Object> callback);
        void requestProhibitUser(int userId, long banTime, ApiCallback<Object> callback);
        void requestUpdateUserCreditLevel(int userId, long banTime, String reason, ApiCallback<Object> callback);
        void requestResetNickName(int userId, String nickName, ApiCallback<Object> callback);
        void requestResetVoiceBack(int userId, String pic, ApiCallback<Object> callback);
        void requestResetUserHead(int userId, String pic, ApiCallback<Object> callback);
        void requestResetUserDesc(int userId, ApiCallback<Object> callback);
    }

    /**
     * The presenter parameters do not match the model parameters one to one, so the presenter has
     * to map or supply the missing values.
     */
    interface CoinPresenter {
        void onProhibitRoom(int userId, int roomId, long banTime);
        void onResetRoomName(int userId, String roomName);
        void onResetNickName(int userId, String nickName);
        void onResetVoiceBack(int userId, String roomBackground);
        void onResetUserDesc(int userId);
        void onResetUserBack(int userId, String background, String extern);
        void onUpdateRoomCreditLevel(int userId, int roomId, long time);
        void onResetUserBackWall(int userId, String pic);
        void onResetRoomPlayDes(int userId, int roomId);
        void onUpdateUserCreditLevel(int userId, long banTime, String reason);
        void onResetUserHead(int userId, String headPic);
        void onProhibitUser(int userId, long banTime);
    }

    /**
     * The view only receives an int error code or a bare success signal with no detail.
     */
    interface CoinView extends BaseView {
        void showRoomOpError(int code);
        void showRoomOpSuccess();
    }
}
