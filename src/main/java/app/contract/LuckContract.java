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

/**
 * Model extends BaseModel; each load has a show method and a failure method in View2.
 */
public interface LuckContract {

	interface Model extends BaseModel {
		/**
		 * Four int arguments before the typed callback.
		 */
		void loadUserLuckGoods(int screen, int menu, int type, int userId, ApiCallback<UserLuckGoodsInfoBean> apiCallback);

		void loadUserLuckTimes(int userId, ApiCallback<UserLuckTimesInfoBean> apiCallback);

		/**
		 * Loads user and room rankings in one call, unlike the separate room and user loads below.
		 */
		void loadUserAndRoomLuckRanks(ApiCallback<UserAndRoomLuckRanks> apiCallback);

		void loadTurntable(int userId, ApiCallback<LuckGoodsTurntableDatas> apiCallback);

		void loadRoomLuckRanks(ApiCallback<RoomLuckRanksInfoBean> apiCallback);

		void loadUserLuckRanks(ApiCallback<UserLuckRanksInfoBean> apiCallback);

		/**
		 * Paged: results come as a PageBean of LuckGoodsInfoBean.
		 */
		void loadLuckGoodsPage(String notes, int notifyType, int type, ApiCallback<PageBean<LuckGoodsInfoBean>> apiCallback);
	}

	interface View2 extends BaseView {
		/**
		 * Failure methods take no arguments except onLuckGoodsPageFailed.
		 */
		void onUserLuckGoodsFailed();

		void showUserLuckGoods(UserLuckGoodsInfoBean luckGoodsRespBean);

		void showUserLuckTimes(UserLuckTimesInfoBean userLuckTimesInfoBean);

		void onUserLuckTimesFailed();

		/**
		 * Gets the combined rankings plus an int type.
		 */
		void showUserAndRoomLuckRanks(UserAndRoomLuckRanks rooms, int luckType);


		void showUserLuckRanks(UserLuckRanksInfoBean ranks);

		/**
		 * The only failure method that gets an int argument.
		 */
		void onLuckGoodsPageFailed(int zoomListener);

		void onLuckRanksFailed();

		void onUserLuckRanksFailed();

		void onRoomLuckRanksFailed();

		void showRoomLuckRanks(RoomLuckRanksInfoBean luckRanksInfoBean);

		void showLuckGoodsPage(PageBean<LuckGoodsInfoBean> roomPageBean);

		void showTurntable(LuckGoodsTurntableDatas tvPath);

		void onTurntableFailed();
	}

	interface Presenter {

		/**
		 * Ranking requests take no arguments; the presenter supplies whatever ids it needs.
		 */
		void requestUserLuckRanks();

		void requestUserLuckTimes(int user);

		void requestRoomLuckRanks();



		void requestLuckRanks();


		void requestTurntable();

		/**
		 * The Model call for luck goods takes four ints, more than these two, so the presenter
		 * supplies the rest.
		 */
		void requestUserLuckGoods(int goodsId, int user);

		/**
		 * Arguments are in a different order from loadLuckGoodsPage: String first, then two ints.
		 */
		void requestLuckGoodsPage(String userId, int type, int screenDensity);
	}


}
