/*
 * Loads one of four rank-target lists, chosen by the integer tag on the given recycler view, and
 * renders the result into that same view. Each call builds one ApiCallback and hands it to the
 * matching RankTargetsApiImpl loader. On success it calls renderHeader with the bean; on failure
 * it calls renderItem with the error code. Both go through dispatch.
 */
package app.activity;

import com.brarito.guigui.base.recyclerView.EasyRecyclerAndHolderView;
import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.main.bean.RankTargetsInfoBean;

import app.api.impl.RankTargetsApiImpl;
import app.presenter4.WeakObserverList;

import main.contract.RankTargetsContract;

import net.ApiCallback;

/**
 * Rank targets loading
 */
public class RankTargetsPresenter extends WeakObserverList<RankTargetsContract.View2> implements RankTargetsContract.Presenter {

    private final RankTargetsApiImpl rankModel = new RankTargetsApiImpl();

    public RankTargetsPresenter(RankTargetsContract.View2 view) {
        super(view);
    }


    @Override
    public void loadRankTargets(EasyRecyclerAndHolderView recyclerView) {
        // The callback captures recyclerView, so each response is rendered into the view that
        // asked for it, even when several lists load at once.
        ApiCallback<RankTargetsInfoBean> apiCallback = new ApiCallback<RankTargetsInfoBean>() {
            @Override
            public void onSuccess(RankTargetsInfoBean rankTargetsInfoBean) {
                dispatch(view -> {
                    setHeader(view, rankTargetsInfoBean);
                });
            }

            private void setHeader(RankTargetsContract.View2 view, RankTargetsInfoBean rankTargetsInfoBean) {
                view.renderHeader(recyclerView, rankTargetsInfoBean);
            }

            @Override
            public void onError(ApiException e) {
                dispatch(view -> {
                    showTargets(view, e);
                });
            }

            private void showTargets(RankTargetsContract.View2 view, ApiException e) {
                view.renderItem(recyclerView, e.getCode());
            }
        };

        // the view's tag selects which target list is loaded
        switch ((int) recyclerView.getTag()) {
            // Tag 0 loads the total list, 1 monthly, 2 weekly and 3 daily. Any other integer
            // matches no case, so no request is made and the view gets no callback. A null tag
            // throws NullPointerException on unboxing, and a non-Integer tag throws
            // ClassCastException.
            case 0:
                rankModel.loadTotalTargets(apiCallback);
                break;
            case 1:
                rankModel.loadMonthlyTargets(apiCallback);
                break;
            case 2:
                rankModel.loadWeeklyTargets(apiCallback);
                break;
            case 3:
                rankModel.loadDailyTargets(apiCallback);
                break;
        }
    }
}
