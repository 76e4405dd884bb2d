/*
 * Presenter for a list of daily entries. It loads the list, claims an entry's goods and buys an
 * entry, and each of these is one call on a GoodsNumApiImpl. Each callback hands its result to the
 * attached views through dispatch. Loading rewrites each entry's label and status before the view
 * sees it. Claiming and buying call loadPackages(false) before notifying the view, and buying also
 * changes the entry's status locally.
 */
package app.activity;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.main.bean.AutoGraphBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import app.api.impl.GoodsNumApiImpl;
import app.gift.PackageManager2;
import app.presenter4.WeakObserverList;
import app.util2.AppUtils;
import main.contract.AutoGraphContract;
import net.ApiCallback;

import java.util.List;

public class AutoGraphPresenterImpl extends WeakObserverList<AutoGraphContract.View2> implements AutoGraphContract.Presenter {

    /**
     * Every request below goes through this one repository instance, which each presenter creates
     * for itself.
     */
    private final GoodsNumApiImpl repository = new GoodsNumApiImpl();

    public AutoGraphPresenterImpl(AutoGraphContract.View2 view) {
        super(view);
    }

    @Override
    public void loadAutoGraph() {
        repository.loadAutoGraph(new ApiCallback<AutoGraphBean>() {
            @Override
            public void onFailure(ApiException e) {
                dispatch(v -> v.onAutoGraphLoadFailed(e));
            }

            @Override
            public void onSuccess(AutoGraphBean autoGraphBean) {
                dispatch(v -> {
                    List<AutoGraphBean.Result> list = autoGraphBean.getResult();
                    // Labels each entry with its 1-based position and remaps its status. The 3
                    // check runs before the 1 check, so an original 3 ends as 4, and an original 1
                    // ends as 3 without going on to 4. Example: statuses [1, 3, 2] become [3, 4,
                    // 2], with labels 第1天, 第2天 and 第3天.
                    for (int i = 0; i < list.size(); i++) {
                        AutoGraphBean.Result result = list.get(i);
                        result.setCurrentDay(String.format("第%d天", i + 1));
                        result = list.get(i);
                        if (result.getStatus() == 3) {
                            result.setStatus(4);
                        }

                        if (result.getStatus() == 1) {
                            result.setStatus(3);
                        }
                    }

                    v.onAutoGraphLoaded(autoGraphBean);
                });
            }
        });
    }

    @Override
    public void saveAutoGraph(AutoGraphBean.Result result) {
        repository.loadSignGoods(result.getSignDate(), new ApiCallback<List<GoodsNumInfoBean>>() {
            @Override
            public void onFailure(ApiException e) {
                dispatch(v -> v.onSaveFailed(e));
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> goodsList) {
                dispatch(v -> {
                    // Reloads package data and stores the returned goods counts before the view is
                    // told. The view receives the entry's own lists rather than the server's goods
                    // list.
                    PackageManager2.getInstance().loadPackages(false);
                    AppUtils.updateGoodsNumList(goodsList);
                    v.onSaveSuccess(result.getLists());
                });
            }
        });
    }

    @Override
    public void buyAutoGraph(AutoGraphBean.Result result) {
        repository.submitAutoGraph(result.getSignDate(), new ApiCallback<Object>() {
            @Override
            public void onFailure(ApiException e) {
                dispatch(v -> v.onBuyFailed(e));
            }

            @Override
            public void onSuccess(Object o) {
                dispatch(v -> {
                    PackageManager2.getInstance().loadPackages(false);
                    // Sets status 3 on the caller's own entry object, so the change appears in the
                    // list the view already holds without another load.
                    result.setStatus(3);
                    v.onBuySuccess(result.getLists());
                });
            }
        });
    }

}
