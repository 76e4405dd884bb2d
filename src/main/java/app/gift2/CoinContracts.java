package app.gift2;

import app.presenter4.BaseView;
import net.ApiCallback;

/**
 * Contract for coin operations; every model call reports back through an untyped ApiCallback.
 */
public interface CoinContracts {
    interface CoinModel {
        void requestCoinAdd(int userId, String remark, ApiCallback<Object> callback);
        /**
         * The count is a long, so transfers are not limited to the int range.
         */
        void requestCoinTransfer(int userId, int toUserId, long count, ApiCallback<Object> callback);
        void requestCoinExchange(int type, String remark, String paymentMethod, ApiCallback<Object> callback);
        /**
         * The amount is passed as a String, unlike the long amounts used by the refund, unfreeze
         * and reward calls.
         */
        void requestCoinWithdraw(int type, String amount, ApiCallback<Object> callback);
        /**
         * The refund amount is a long, while the order number is an int.
         */
        void requestCoinRefund(int orderNo, int type, long amount, ApiCallback<Object> callback);
        void requestCoinFreeze(int userId, int type, ApiCallback<Object> callback);
        void requestCoinUnfreeze(int userId, long amount, ApiCallback<Object> callback);
        void requestCoinReward(int userId, long amount, String remark, ApiCallback<Object> callback);
        void requestCoinBind(int type, String oldPassword, ApiCallback<Object> callback);
        void requestCoinUnbind(int type, String phone, ApiCallback<Object> callback);
        void requestCoinVerify(int code, String password, ApiCallback<Object> callback);
        void requestCoinClose(int userId, ApiCallback<Object> callback);
    }

    /**
     * The presenter parameters do not match the model parameters one to one, so the presenter has
     * to map or supply the missing values.
     */
    interface CoinPresenter {
        void onCoinAdd(int orderNo, int type, long amount);
        void onCoinTransfer(int fromUserId, String paymentMethod);
        void onCoinExchange(int userId, String refundInfo);
        void onCoinWithdraw(int orderNo, String paymentMethod);
        void onCoinRefund(int orderNo);
        void onCoinFreeze(int code, String password, String remark);
        void onCoinUnfreeze(int coin, int type, long amount);
        void onCoinReward(int order, String appropriationOperation);
        void onCoinBind(int coin, int type);
        void onCoinUnbind(int type, long amount, String remark);
        void onCoinVerify(int toUserId, String remark);
        void onCoinClose(int fromUserId, long amount);
    }

    /**
     * The view only receives an int state or a bare error signal with no detail.
     */
    interface CoinView extends BaseView {
        void showCoinState(int state);
        void showCoinError();
    }
}
