/*
 * Implements the graffiti gift model by passing a batch gift send, with its array of receivers, to
 * GiftApi.sendHandPaintedGift in the same argument order.
 */
package app.api.bridge;

import app.api.GiftApi;
import app.contract.GraffitiGiftContract;

import com.brarito.guigui.bussinessModel.api.bean.GiftSendRespBean;
import com.brarito.guigui.login.bean.UserInfo;

import net.ApiCallback;

public class GiftBatchSendApi implements GraffitiGiftContract.Model {

    @Override
    public void sendGiftBatch(int gameGoodsStaffTagId, int categoryId, UserInfo[] receivers, int type, int payNum, String orderId, ApiCallback<GiftSendRespBean> callback) {
        GiftApi.sendHandPaintedGift(gameGoodsStaffTagId, categoryId, receivers, type, payNum, orderId, callback);
    }
}
