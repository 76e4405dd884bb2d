/*
 * Declares the lucky-draw screens. The Model fetches user goods, draw times, combined, room and
 * user ranks, the turntable, and a paged goods list, each through its own typed callback. View2
 * has one show method per result, plus loading, empty, error, reset and tab notices. The Presenter
 * takes start, spin, roll, result, reset, end and failure events. onRetry and onLuckComplete are
 * the only default methods.
 */
package app.contract;

import com.brarito.guigui.bussinessModel.api.bean.PageBean;
import com.brarito.guigui.userCenter.bean.LuckGoodsInfoBean;
import com.brarito.guigui.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.brarito.guigui.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.brarito.guigui.userCenter.bean.UserLuckGoodsInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.brarito.guigui.lantaren.bean.resp.UserLuckTimesInfoBean;

import net.ApiCallback;

import app.presenter4.BaseModel;
import app.presenter4.BaseView;

public interface LuckContract {

	interface Model extends BaseModel {
		void loadUserGoods(int screen, int menu, int type, int userId, ApiCallback<UserLuckGoodsInfoBean> apiCallback);

		void loadUserTimes(int userId, ApiCallback<UserLuckTimesInfoBean> apiCallback);

		void loadCombinedRanks(ApiCallback<UserAndRoomLuckRanks> apiCallback);

		void loadTurntable(int userId, ApiCallback<LuckGoodsTurntableDatas> apiCallback);

		void loadRoomRanks(ApiCallback<RoomLuckRanksInfoBean> apiCallback);

		void loadUserRank(ApiCallback<UserLuckRanksInfoBean> apiCallback);

		/**
		 * The only Model call that returns a PageBean, matching View2.showGoodsPage.
		 */
		void loadLuckGoods(String notes, int notifyType, int type, ApiCallback<PageBean<LuckGoodsInfoBean>> apiCallback);
	}

	interface View2 extends BaseView {
		/**
		 * Failure methods take no arguments except onRankTabSelected.
		 */
		void hideLoading();

		void showUserGoods(UserLuckGoodsInfoBean luckGoodsRespBean);

		void showUserTimes(UserLuckTimesInfoBean userLuckTimesInfoBean);

		void onLuckReset();

		void showCombinedRanks(UserAndRoomLuckRanks rooms, int luckType);


		void showUserRanks(UserLuckRanksInfoBean ranks);

		void onRankTabSelected(int zoomListener);

		/** The combined-ranks request failed; the rank dialog names this onLuckComplete. */
		default void onRetry() {
			// onLuckComplete's default body is empty, so a view that overrides neither method does
			// nothing on retry; overriding onLuckComplete alone serves both names.
			onLuckComplete();
		}

		default void onLuckComplete() {
		}

		void showLoading();

		void onLuckError();

		void showRoomRanks(RoomLuckRanksInfoBean luckRanksInfoBean);

		void showGoodsPage(PageBean<LuckGoodsInfoBean> roomPageBean);

		void showTurntable(LuckGoodsTurntableDatas tvPath);

		void showEmpty();
	}

	interface Presenter {

		void onLuckStart();

		void onTurntableSpin(int user);

		void onLuckEnd();



		/**
		 * View2 declares the same onLuckReset signature, so a class implementing both interfaces
		 * has one method serving both.
		 */
		void onLuckReset();


		void onLuckFail();

		void onLuckResult(int goodsId, int user);

		/**
		 * Unlike onTurntableSpin and onLuckResult, this takes the user id as a String.
		 */
		void onLuckRoll(String userId, int type, int screenDensity);
	}


}
