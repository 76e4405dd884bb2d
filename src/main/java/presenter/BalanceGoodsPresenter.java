/*
 * Loads the balance goods list from BalanceGoodsGateway and hands it to the view. onBalanceRequest
 * takes no arguments and starts the request. On success the whole List of BalanceGoodsBean is
 * passed to showBalanceGoods, and on failure only the exception's code reaches showBalanceError.
 * Both results go through a static post helper into dispatch inherited from WeakObserverList.
 */
package presenter;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.userCenter.bean.BalanceGoodsBean;

import app.gift2.BalanceContracts;

import java.util.List;

import app.usercenter.gateway.BalanceGoodsGateway;

import app.presenter4.WeakObserverList;

import net.ApiCallback;

public class BalanceGoodsPresenter
        extends WeakObserverList<BalanceContracts.BalanceView>
        implements BalanceContracts.BalancePresenter {
    private BalanceContracts.BalanceModel balanceGoodsModel;

    public BalanceGoodsPresenter(BalanceContracts.BalanceView view) {
        super(view);
        balanceGoodsModel = new BalanceGoodsGateway();
    }

    public static void postBalanceGoods(BalanceGoodsPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    public static void postBalanceError(BalanceGoodsPresenter presenter, WeakObserverList.ViewAction action) {
        presenter.dispatch(action);
    }

    @Override
    public void onBalanceRequest() {
        balanceGoodsModel.requestBalanceGoods(new ApiCallback<List<BalanceGoodsBean>>() {
            @Override
            public void onSuccess(List<BalanceGoodsBean> data) {
                // The list is passed on as received; no copy, sort or null check is made here.
                postBalanceGoods(BalanceGoodsPresenter.this,
                        (WeakObserverList.ViewAction<BalanceContracts.BalanceView>) view -> view.showBalanceGoods(data));
            }

            @Override
            public void onError(ApiException e) {
                // The exception object itself is not passed on, only its code.
                postBalanceError(BalanceGoodsPresenter.this,
                        (WeakObserverList.ViewAction<BalanceContracts.BalanceView>) view -> view.showBalanceError(e.getCode()));
            }
        });

    }
}
