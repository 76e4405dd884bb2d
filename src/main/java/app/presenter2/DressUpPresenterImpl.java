/*
 * Turns dress-up mall selections and goods-count changes from the view into requests on a shop
 * model, and passes each request's result or failure back to the view. Each public handler starts
 * an asynchronous call with an anonymous ApiCallback. Its onSuccess or onError hands off to a
 * private notify method, which wraps one view call in a Callback and passes it to the inherited
 * dispatch. The presenter keeps no request state, so overlapping calls are independent and their
 * results reach the view in whatever order the model completes them.
 */
package app.presenter2;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.shop.bean.DressUpMallBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.presenter4.WeakObserverList;

import app.shop.mvp.MallContract;

import apiimpl.ShopApiImpl;

import net.ApiCallback;

public class DressUpPresenterImpl extends WeakObserverList<MallContract.MallView> implements MallContract.MallPresenter {
    /**
     * Model behind both requests, created for each presenter and never reassigned. It is typed as
     * the contract interface, so only MallModel methods are used.
     */
    private MallContract.MallModel dressUpModel = new ShopApiImpl();

    public DressUpPresenterImpl(MallContract.MallView view) {
        super(view);
    }

    private void notifyDressUpSuccess(final DressUpMallBean bean) {
        dispatch(new Callback<MallContract.MallView>() {
            @Override
            public void onCall(MallContract.MallView view) {
                view.showDressUpMall(bean);
            }
        });
    }

    /**
     * Both error notifiers call showError with only the exception's code, so the view gets no sign
     * of which request failed.
     */
    private void notifyDressUpError(final ApiException error) {
        dispatch(new Callback<MallContract.MallView>() {
            @Override
            public void onCall(MallContract.MallView view) {
                view.showError(error.getCode());
            }
        });
    }

    private void notifyGoodsSuccess(final List<GoodsNumInfoBean> bean) {
        dispatch(new Callback<MallContract.MallView>() {
            @Override
            public void onCall(MallContract.MallView view) {
                view.showGoodsNums(bean);
            }
        });
    }

    private void notifyGoodsError(final ApiException error) {
        dispatch(new Callback<MallContract.MallView>() {
            @Override
            public void onCall(MallContract.MallView view) {
                view.showError(error.getCode());
            }
        });
    }

    @Override
    public void onDressUpSelected(int type) {
        dressUpModel.loadDressUpMall(type, new ApiCallback<DressUpMallBean>() {
            @Override
            public void onError(ApiException exception) {
                notifyDressUpError(exception);
            }

            @Override
            public void onSuccess(DressUpMallBean bean) {
                notifyDressUpSuccess(bean);
            }
        });
    }

    @Override
    public void onGoodsCountChanged(int type, int itemId) {
        dressUpModel.loadGoodsNums(type, itemId, new ApiCallback<List<GoodsNumInfoBean>>() {
            @Override
            public void onError(ApiException exception) {
                notifyGoodsError(exception);
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> bean) {
                notifyGoodsSuccess(bean);
            }
        });
    }
}
