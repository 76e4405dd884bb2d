/*
 * Declares the recharge contract: a presenter that creates payment orders by item with a text room
 * id and remark, from an existing order id, or by item with a numeric room id, and that queries an
 * order's status, each answering through an ApiCallback. Two views consume the results: one
 * reports an error or an empty result, the other handles item selection, prices, messages,
 * starting payment and teardown.
 */
package app.gift2;

import android.content.Context;

import com.brarito.guigui.common.bean.RechargeListItemBean;
import com.brarito.guigui.userCenter.bean.PayOrderBean;

import net.ApiCallback;
import app.presenter4.BaseView;

/**
 * 充值模块的契约接口。
 */
public interface RechargeContract {

    /**
     * 充值订单相关请求，结果通过回调返回。
     */
    interface Presenter {

        void createRechargeOrder(int payType, int itemId, String roomId, String remark, ApiCallback<PayOrderBean> apiCallback);

        void createPayOrder(int payType, int orderId, String remark, ApiCallback<PayOrderBean> apiCallback);

        void createOrderByItem(int payType, int itemId, int roomId, ApiCallback<PayOrderBean> apiCallback);

        /**
         * The callback is raw-typed, so the type of the status result is left to the caller.
         */
        void queryOrderStatus(String orderNo, ApiCallback apiCallback);
    }

    interface RechargeResultView extends BaseView {

        /**
         * code is the request's error code, or -10 when waiting for the payment result timed out.
         */
        void showRechargeError(int code);

        void showRechargeEmpty();
    }

    interface RechargeView {

        void showPayResult(String orderNo, String orderInfo, int payType);

        void onRechargeItemSelected(RechargeListItemBean item, int position);

        void showOrderPrice(int count, int totalPrice);

        void showMessage(String text);

        void hideDialog();

        void startRechargePay(Context context, RechargeListItemBean item, int payType, int position);

        void onDestroy();
    }
}
