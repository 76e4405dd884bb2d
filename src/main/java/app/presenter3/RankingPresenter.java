/*
 * Loads ranking lists through RankingApi and hands them to the view, either into a recycler view
 * supplied by the caller or as a plain list.
 */
package app.presenter3;

import app.api.bridge.RankingApi;
import app.contract.RankingContract;
import app.presenter4.WeakObserverList;

import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.lantaren.bean.resp.RankingListRespBean;

import java.util.List;

public class RankingPresenter extends WeakObserverList<RankingContract.View2> implements RankingContract.Presenter {

    public RankingContract.Model rankingModel = new RankingApi();
    public RankingPresenter(RankingContract.View2 view) {
        super(view);
    }
    @Override
    public void bindRankView(EasyRecyclerAndHolderView easyRecyclerView, int rankType, String rankValue, int limit) {
        rankingModel.loadRankingList(rankType, rankValue, limit, new net.ApiCallback<List<RankingListRespBean>>() {
            @Override
            public void onSuccess(List<RankingListRespBean> bean) {
                // The caller's recycler is carried through the callback, so the view fills the
                // same widget that started the request; on failure that same widget goes to
                // setupRecycler with no data.
                dispatch(view -> view.bindRankList(easyRecyclerView, bean));
            }
            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.setupRecycler(easyRecyclerView));
            }
        });
    }

    @Override
    public void onRankChanged(int type, String title, int duration) {
        // The title is sent as the rank value and the limit is fixed at 4 here, unlike
        // bindRankView, which takes the limit from its caller.
        rankingModel.loadRankingList(type, title, 4, new net.ApiCallback<List<RankingListRespBean>>() {
            @Override
            public void onSuccess(List<RankingListRespBean> bean) {
                dispatch(view -> view.showRanking(bean));
            }

            @Override
            public void onFailure(ApiException e) {
                dispatch(view -> view.hideEmpty());
            }
        });
    }
}
