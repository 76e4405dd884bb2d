/*
 * Creates and checks recharge orders by pure delegation to UserApi2, implementing the recharge
 * presenter interface.
 */
package app.usercenter.gateway;

import app.api.UserApi2;
import app.gift2.RechargeContract;
import com.brarito.guigui.userCenter.bean.PayOrderBean;
import net.ApiCallback;

public class PayOrderGateway implements RechargeContract.Presenter {
    @Override
    public void createRechargeOrder(int price, int goodsId, String payChannel, String sign, ApiCallback<PayOrderBean> callback) {
        UserApi2.createRecharge(price, goodsId, payChannel, sign, callback);
    }

    @Override
    public void createPayOrder(int price, int goodsId, String payChannel, ApiCallback<PayOrderBean> callback) {
        // Sends the same request as createRechargeOrder, but with an empty sign string.
        UserApi2.createRecharge(price, goodsId, payChannel, "", callback);
    }

    @Override
    public void createOrderByItem(int itemId, int price, int goodId, ApiCallback<PayOrderBean> callback) {
        // Custom orders use createCustomRecharge with the item id first, then the price and the
        // goods id.
        UserApi2.createCustomRecharge(itemId, price, goodId, callback);
    }

    @Override
    public void queryOrderStatus(String orderNo, ApiCallback callback) {
        // Status is checked through finishRecharge, using only the order number.
        UserApi2.finishRecharge(orderNo, callback);
    }


}
