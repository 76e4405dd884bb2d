/*
 * Implements the coin model as a set of direct UserApi2 calls. They reset a user's or room's name,
 * pictures or description, ban users or rooms, and update credit levels. Every method passes its
 * arguments on in order and returns an untyped Object result through the callback.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.CoinContracts;
import net.ApiCallback;

public class UserRelationGateway implements CoinContracts.CoinModel {

    @Override
    public void requestResetRoomName(int userId, String roomName, ApiCallback<Object> callback) {
        // Room name resets are keyed by userId, not by a room id.
        UserApi2.resetRoomName(userId, roomName, callback);
    }

    @Override
    public void requestProhibitRoom(int userId, int roomId, long banTime, ApiCallback<Object> callback) {
        // The ban time is a long and passes through without any narrowing conversion.
        UserApi2.prohibitRoom(userId, roomId, banTime, callback);
    }

    @Override
    public void requestResetUserBack(int userId, String pic, String extern, ApiCallback<Object> callback) {
        // extern is sent after pic as a separate string, while resetUserBackWall below sends only
        // the picture.
        UserApi2.resetUserBack(userId, pic, extern, callback);
    }

    @Override
    public void requestResetUserBackWall(int userId, String pic, ApiCallback<Object> callback) {
        UserApi2.resetUserBackWall(userId, pic, callback);
    }

    @Override
    public void requestUpdateRoomCreditLevel(int roomId, int roomType, long time, ApiCallback<Object> callback) {
        // Argument order is roomId, roomType, time; roomType is an int here while time is a long.
        UserApi2.updateRoomCreditLevel(roomId, roomType, time, callback);
    }

    @Override
    public void requestResetRoomPlayDes(int roomId, int roomType, ApiCallback<Object> callback) {
        // The play description reset sends only roomId and roomType, with no new text.
        UserApi2.resetRoomPlayDes(roomId, roomType, callback);
    }

    @Override
    public void requestProhibitUser(int userId, long banTime, ApiCallback<Object> callback) {
        // The banTime argument is a long and goes through unchanged.
        UserApi2.prohibitUser(userId, banTime, callback);
    }

    @Override
    public void requestUpdateUserCreditLevel(int userId, long banTime, String reason, ApiCallback<Object> callback) {
        // This user credit update also carries a reason string, unlike the room credit update, and
        // names its long argument banTime.
        UserApi2.updateUserCreditLevel(userId, banTime, reason, callback);
    }

    @Override
    public void requestResetNickName(int userId, String nickName, ApiCallback<Object> callback) {
        // The nickname, voice background and head resets each take a user id plus one string.
        UserApi2.resetNickName(userId, nickName, callback);
    }

    @Override
    public void requestResetVoiceBack(int userId, String pic, ApiCallback<Object> callback) {
        UserApi2.resetVoiceBack(userId, pic, callback);
    }

    @Override
    public void requestResetUserHead(int userId, String pic, ApiCallback<Object> callback) {
        UserApi2.resetUserHead(userId, pic, callback);
    }

    @Override
    public void requestResetUserDesc(int userId, ApiCallback<Object> callback) {
        // Only the userId is sent with this call.
        UserApi2.resetUserDesc(userId, callback);
    }


}
