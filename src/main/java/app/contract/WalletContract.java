/*
 * Declares wallet actions: the Model sends pay, balance, exchange, withdraw and transfer requests,
 * each returning Object through its callback, View2 shows status and balance ids, refreshes and
 * finishes a recharge, and the Presenter takes each result.
 */
package app.contract;

import net.ApiCallback;

import app.presenter4.BaseView;

public interface WalletContract {

	interface Model {
		/**
		 * Only requestPay and requestTransfer take a long.
		 */
		void requestPay(int type, long mask, ApiCallback<Object> apiCallback);

		void requestBalance(int userId, ApiCallback<Object> apiCallback);

		void requestExchange(int userId, int msg, ApiCallback<Object> apiCallback);

		void requestWithdraw(int seatNumber, ApiCallback<Object> apiCallback);

		void requestTransfer(int roomInfo, int userId, long mode, ApiCallback<Object> apiCallback);
	}

	interface View2 extends BaseView {
		void showTransactionStatus(int id);

		void onRefresh();

		void showBalance(int id);

		void onRechargeDone();
	}

	interface Presenter {
		void onTransferResult(int target, long userId);

		void onBalanceUpdated(int position, int type);

		void onPayResult(int code, int val, long userId);

		void onExchangeDone(int userId);

		void onWithdrawResult(int userId);
	}
}
