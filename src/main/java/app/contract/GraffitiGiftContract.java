/*
 * Declares graffiti gifts: the Model sends one batch to an array of users with a content string,
 * View2 shows the GiftSendRespBean with GraffitiBean strokes and removals, and the Presenter takes
 * a batch with its strokes and priority.
 */
package app.contract;

import com.brarito.guigui.bussinessModel.api.bean.GiftSendRespBean;
import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.view.graffiti.GraffitiBean;

import net.ApiCallback;

import java.util.List;

import app.presenter4.BaseView;

public interface GraffitiGiftContract {

	interface Model {
		void sendGiftBatch(int userId, int seatNumber, UserInfo[] toUsers, int num, int id, String content, ApiCallback<GiftSendRespBean> apiCallback);
	}

	interface View2 extends BaseView {
		void showGiftResult(GiftSendRespBean bean, List<GraffitiBean> graffitiBean, boolean arriveTime);

		void onGiftRemoved(int position);
	}

	interface Presenter {
		void onGiftBatchSent(int type, int userId, UserInfo[] toUsers, int index, int count, List<GraffitiBean> strokes, int priority);
	}
}
