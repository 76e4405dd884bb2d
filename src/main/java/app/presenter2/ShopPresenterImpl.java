/*
 * Runs a store screen: shop details, a paged shop list, goods per shop, goods counts and keyword
 * search, each fetched asynchronously through a store model. Each public handler makes one model
 * call whose ApiCallback forwards to a private letter-suffixed dispatcher, which wraps a single
 * view call for the inherited dispatch. Several dispatchers make the same view call, and
 * showGoodsLoading receives both -9 markers and exception codes, so the view method alone does not
 * show which request produced a call. onShopSelected is the only handler that reshapes data: it
 * takes one entry from a map keyed by shop id and parses it into ShopInfoBean objects.
 */
package app.presenter2;

import android.text.TextUtils;

import apiimpl.StoreApiImpl;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.shop.bean.ShopInfoBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import java.util.HashMap;
import java.util.List;

import app.presenter4.WeakObserverList;

import app.util2.JsonUtils;

import app.shop.mvp.ShopGoodsContract;

import net.ApiCallback;

public class ShopPresenterImpl extends WeakObserverList<ShopGoodsContract.ShopGoodsView> implements ShopGoodsContract.ShopGoodsPresenter {
    /**
     * Store model used by all five handlers, created for each presenter.
     */
    private ShopGoodsContract.ShopGoodsModel shopModel = new StoreApiImpl();

    public ShopPresenterImpl(ShopGoodsContract.ShopGoodsView view) {
        super(view);
    }

    private void dispatchShopA(final int tabType) {
        dispatch(new Callback<ShopGoodsContract.ShopGoodsView>() {
            @Override
            public void onCall(ShopGoodsContract.ShopGoodsView view) {
                view.showGoodsLoading(tabType);
            }
        });
    }

    private void dispatchShopB(final int tabType) {
        dispatch(new Callback<ShopGoodsContract.ShopGoodsView>() {
            @Override
            public void onCall(ShopGoodsContract.ShopGoodsView view) {
                view.showGoodsLoading(tabType);
            }
        });
    }

    /**
     * Search results go to showGoodsList, while the same bean type from the other goods lookups
     * goes to showGoodsTotal or showShopGoods.
     */
    private void dispatchShopC(final List<GoodsNumInfoBean> list) {
        dispatch(new Callback<ShopGoodsContract.ShopGoodsView>() {
            @Override
            public void onCall(ShopGoodsContract.ShopGoodsView view) {
                view.showGoodsList(list);
            }
        });
    }

    /**
     * Search failures are the only ones reported through showShopError2.
     */
    private void dispatchShopD(final ApiException e) {
        dispatch(new Callback<ShopGoodsContract.ShopGoodsView>() {
            @Override
            public void onCall(ShopGoodsContract.ShopGoodsView view) {
                view.showShopError2(e.getCode());
            }
        });
    }

    private void dispatchShopE(final List<ShopInfoBean> list) {
        dispatch(new Callback<ShopGoodsContract.ShopGoodsView>() {
            @Override
            public void onCall(ShopGoodsContract.ShopGoodsView view) {
                view.showShopList2(list);
            }
        });
    }

    /**
     * Failures of the detail request (F) and of the shop-list request (H) pass the exception's
     * code to showGoodsLoading, the same method that receives -9 for a missing or empty detail
     * entry.
     */
    private void dispatchShopF(final ApiException e) {
        dispatch(new Callback<ShopGoodsContract.ShopGoodsView>() {
            @Override
            public void onCall(ShopGoodsContract.ShopGoodsView view) {
                view.showGoodsLoading(e.getCode());
            }
        });
    }

    private void dispatchShopG(final List<ShopInfoBean> list) {
        dispatch(new Callback<ShopGoodsContract.ShopGoodsView>() {
            @Override
            public void onCall(ShopGoodsContract.ShopGoodsView view) {
                view.showShopList2(list);
            }
        });
    }

    private void dispatchShopH(final ApiException e) {
        dispatch(new Callback<ShopGoodsContract.ShopGoodsView>() {
            @Override
            public void onCall(ShopGoodsContract.ShopGoodsView view) {
                view.showGoodsLoading(e.getCode());
            }
        });
    }

    private void dispatchShopI(final List<GoodsNumInfoBean> list) {
        dispatch(new Callback<ShopGoodsContract.ShopGoodsView>() {
            @Override
            public void onCall(ShopGoodsContract.ShopGoodsView view) {
                view.showGoodsTotal(list);
            }
        });
    }

    /**
     * Returns the requested shop and page to the view together with the goods; the view method
     * takes them in the order shop, page, list.
     */
    private void dispatchShopJ(final List<GoodsNumInfoBean> list,
                               final ShopInfoBean shop,
                               final int page) {
        dispatch(new Callback<ShopGoodsContract.ShopGoodsView>() {
            @Override
            public void onCall(ShopGoodsContract.ShopGoodsView view) {
                view.showShopGoods(shop, page, list);
            }
        });
    }

    /**
     * K and L both call showGoodsError, K for a failed per-shop goods request and L for a failed
     * goods-count request.
     */
    private void dispatchShopK(final ApiException e) {
        dispatch(new Callback<ShopGoodsContract.ShopGoodsView>() {
            @Override
            public void onCall(ShopGoodsContract.ShopGoodsView view) {
                view.showGoodsError(e.getCode());
            }
        });
    }

    private void dispatchShopL(final ApiException e) {
        dispatch(new Callback<ShopGoodsContract.ShopGoodsView>() {
            @Override
            public void onCall(ShopGoodsContract.ShopGoodsView view) {
                view.showGoodsError(e.getCode());
            }
        });
    }

    @Override
    public void onShopSelected(int shopId) {
        shopModel.loadShopDetail(shopId, new ApiCallback<HashMap>() {
            @Override
            public void onError(ApiException exception) {
                dispatchShopF(exception);
            }

            @Override
            public void onSuccess(HashMap bean) {
                // The map is keyed by the shop id's string form; for shopId 12 only the entry
                // under "12" is parsed.
                Object value = bean.get(String.valueOf(shopId));
                if (value == null) {
                    dispatchShopA(-9);
                    return;
                }
                String shopJson = JsonUtils.toJson(value);
                if (TextUtils.isEmpty(shopJson)) {
                    dispatchShopB(-9);
                    return;
                }
                // The parse result goes straight to showShopList2 with no null check before it.
                List<ShopInfoBean> shops = JsonUtils.jsonToList(shopJson, ShopInfoBean.class);
                dispatchShopE(shops);
            }
        });
    }

    @Override
    public void onShopGoodsSelected(ShopInfoBean shop, int page) {
        // The shop must be non-null, because its goods shop id is read before the request is made;
        // shop and page are kept by the callback for its success branch.
        shopModel.loadShopGoods(shop.getGoodsShopId(), page, new ApiCallback<List<GoodsNumInfoBean>>() {
            @Override
            public void onError(ApiException exception) {
                dispatchShopK(exception);
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> bean) {
                dispatchShopJ(bean, shop, page);
            }
        });
    }

    @Override
    public void onGoodsCountChanged(int page, int shopId) {
        // Calls the same loadShopGoods as onShopGoodsSelected, passing page and then shopId, and
        // sends the result to showGoodsTotal instead of showShopGoods.
        shopModel.loadShopGoods(page, shopId, new ApiCallback<List<GoodsNumInfoBean>>() {
            @Override
            public void onError(ApiException exception) {
                dispatchShopL(exception);
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> bean) {
                dispatchShopI(bean);
            }
        });
    }

    @Override
    public void onGoodsPageChanged(int page) {
        // Both the paged shop list and the detail request end in showShopList2, through G and E.
        shopModel.loadShopList(page, new ApiCallback<List<ShopInfoBean>>() {
            @Override
            public void onError(ApiException exception) {
                dispatchShopH(exception);
            }

            @Override
            public void onSuccess(List<ShopInfoBean> bean) {
                dispatchShopG(bean);
            }
        });
    }

    @Override
    public void onGoodsSearch(int page, int shopId, int num, String keyword) {
        // All four search parameters are passed on unchanged; results go to showGoodsList and
        // failures go to showShopError2.
        shopModel.searchShopGoods(page, shopId, num, keyword, new ApiCallback<List<GoodsNumInfoBean>>() {
            @Override
            public void onError(ApiException exception) {
                dispatchShopD(exception);
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> bean) {
                dispatchShopC(bean);
            }
        });
    }
}
