/*
 * Implements the gift send model with a single call to GiftApi.sendVoiceGift.
 */
package app.api.bridge;

import app.api.GiftApi;
import app.contract.GiftSendContract;

import com.brarito.guigui.bussinessModel.api.bean.GiftSendRespBean;
import com.brarito.guigui.login.bean.UserInfo;

import net.ApiCallback;

public class GiftSendApi implements GiftSendContract.Model {
    @Override
    public void sendGiftToUsers(int tagId, int categoryId, int giftId, int quantity, int comboCount, int pointIndex, UserInfo target, UserInfo[] users, long couponNum, int isSend, ApiCallback<GiftSendRespBean> callback) {
        // The arguments are reordered: target and users move ahead of giftId and quantity, and
        // couponNum comes before comboCount and pointIndex.
        GiftApi.sendVoiceGift(tagId, categoryId, target, users, giftId, quantity, couponNum, comboCount, pointIndex, isSend, callback);
    }
}
