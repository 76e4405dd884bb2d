package models;

import com.brarito.guigui.chat.bean.CurrentRoomInfo;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import app.api.GiftApi;
import app.api.UserApi;
import feature.contract.GiftPanelContract;
import net.ApiCallback;

/**
 * Server calls behind the private-chat gift panel: the friend integral state, the new-user gift,
 * the peer's current room and in-room id, and sending a gift to the peer.
 */
public class GiftPanelModel implements GiftPanelContract.Model {

    @Override
    public void requestGiftList(int type, ApiCallback apiCallback) {
        // The gift list request is served by the friend integral call; type passes through
        // unchanged.
        UserApi.requestFriendIntegral(type, apiCallback);
    }

    @Override
    public void getUserValue(String userId, ApiCallback<Integer> callback) {
        // The user value is served by requestCachedVoice with the same user id.
        UserApi.requestCachedVoice(userId, callback);
    }

    @Override
    public void checkAcceptUser(String acceptId, ApiCallback callback) {
        // Checking the accepting user is served by the goods draw request.
        UserApi.requestGoodsDraw(acceptId, callback);
    }

    @Override
    public void sendGift(String acceptId, int goodsId, int number, int fromType, int batchId, String commentId, ApiCallback<GoodsNumInfoBean> callback) {
        GiftApi.sendGift(acceptId, goodsId, number, fromType, batchId, commentId, callback);
    }

    @Override
    public void getCurrentRoomInfo(String roomId, ApiCallback<CurrentRoomInfo> callback) {
        // roomId is passed on as is to the voice user info request.
        UserApi.requestVoiceUserInfo(roomId, callback);
    }
}
