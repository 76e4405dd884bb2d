/*
 * Declares the ranking list: the Model loads a page of RankingListRespBean entries, the Presenter
 * binds a recycler view or changes type, date and end, and View2 sets up, binds and shows the
 * list.
 */
package app.contract;

import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.lantaren.bean.resp.RankingListRespBean;

import net.ApiCallback;

import java.util.List;

import app.presenter4.BaseView;

public interface RankingContract {

	interface Model {
		void loadRankingList(int page, String uid, int start, ApiCallback<List<RankingListRespBean>> apiCallback);
	}

	interface View2 extends BaseView {
		void hideEmpty();

		/**
		 * The final on view binds nothing for implementers, as with end in onRankChanged.
		 */
		void bindRankList(final EasyRecyclerAndHolderView view, List<RankingListRespBean> respBeanList);

		void setupRecycler(EasyRecyclerAndHolderView view);

		void showRanking(List<RankingListRespBean> respBeanList);
	}

	interface Presenter {
		void bindRankView(EasyRecyclerAndHolderView recyclerView, int type, String date, int end);

		void onRankChanged(int type, String date, final int end);
	}
}
