/*
 * Declares gift sending: one Model call sends a gift to an array of users with a pay amount and
 * room id, View2 hides the panel, animates and updates combos, and the Presenter hears the send.
 */
package app.contract;

import com.brarito.guigui.bussinessModel.api.bean.GiftSendRespBean;
import com.brarito.guigui.login.bean.UserInfo;

import net.ApiCallback;

import app.presenter4.BaseView;

public interface GiftSendContract {

	interface Model {
		/**
		 * Ten values precede the callback, mostly ints; payAmount is the only long, so argument
		 * order must match exactly.
		 */
		void sendGiftToUsers(int userId, int minute, int i, int giftType, int el, int x, UserInfo userInfo, UserInfo[] users, long payAmount, int roomId,
				ApiCallback<GiftSendRespBean> apiCallback);
	}

	interface View2 extends BaseView {
		void hideGiftPanel();

		void onGiftDone();

		void onComboUpdated(int sum, int virtueNum);

		void showGiftAnim();
	}

	interface Presenter {
		void onGiftSent();
	}
}
