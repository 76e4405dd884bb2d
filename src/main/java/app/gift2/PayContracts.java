package app.gift2;

import app.presenter4.BaseModel;
import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Contract for payment and payment status.
 */
public interface PayContracts {
    interface PayModel extends BaseModel {
        /**
         * The product id is a String; the result comes back through an untyped callback.
         */
        void requestPay(String productId, ApiCallback callback);
        void requestPayStatus(ApiCallback callback);
    }

    interface PayPresenter {
        void onPayRequest(String productId);
        void onPayStatusRequest();
    }

    /**
     * Cancel is separate from error, so a user cancel is not reported as a failure.
     */
    interface PayView extends BaseView {
        void showPayResult();
        void showPayCancel();
        void showPayError(int msg);
        void showPayStatus(int status);
    }
}
