/*
 * Loads the prize items of a shop tab and hands them to the view as a list of shop entries.
 * onShopTabSelected asks the config model for a map keyed by tab type and picks the entry for the
 * selected type. It serializes that entry back to JSON, parses it into PrizeInfoBean objects and
 * converts each with toShopInfo. Every failure path ends in showShopError: a failed request passes
 * the exception's code, while a missing entry, empty JSON or a null parse result passes -9.
 */
package app.presenter2;

import android.text.TextUtils;

import com.brarito.guigui.base.request.exception.ApiException;
import com.brarito.guigui.shop.bean.PrizeInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.presenter4.WeakObserverList;

import app.util2.JsonUtils;

import app.shop.mvp.ShopContract;

import apiimpl.ConfigApiImpl;

import net.ApiCallback;

public class PrizePresenterImpl extends WeakObserverList<ShopContract.ShopView> implements ShopContract.ShopPresenter {
    /**
     * Config model behind the single request, typed as the shop contract's model.
     */
    private ShopContract.ShopModel prizeModel = new ConfigApiImpl();

    public PrizePresenterImpl(ShopContract.ShopView view) {
        super(view);
    }

    /**
     * dispatchPrizeA, B and C make the same showShopError call; each marks one early exit in
     * onShopTabSelected.
     */
    private void dispatchPrizeA(final int tabType) {
        dispatch(new Callback<ShopContract.ShopView>() {
            @Override
            public void onCall(ShopContract.ShopView view) {
                view.showShopError(tabType);
            }
        });
    }

    private void dispatchPrizeB(final int tabType) {
        dispatch(new Callback<ShopContract.ShopView>() {
            @Override
            public void onCall(ShopContract.ShopView view) {
                view.showShopError(tabType);
            }
        });
    }

    private void dispatchPrizeC(final int tabType) {
        dispatch(new Callback<ShopContract.ShopView>() {
            @Override
            public void onCall(ShopContract.ShopView view) {
                view.showShopError(tabType);
            }
        });
    }

    private void dispatchPrizeD(final List list) {
        dispatch(new Callback<ShopContract.ShopView>() {
            @Override
            public void onCall(ShopContract.ShopView view) {
                view.showShopList(list);
            }
        });
    }

    private void dispatchPrizeE(final ApiException e) {
        dispatch(new Callback<ShopContract.ShopView>() {
            @Override
            public void onCall(ShopContract.ShopView view) {
                view.showShopError(e.getCode());
            }
        });
    }

    @Override
    public void onShopTabSelected(int goodsType) {
        prizeModel.loadShopInfo(goodsType, new ApiCallback<HashMap>() {
            @Override
            public void onError(ApiException exception) {
                dispatchPrizeE(exception);
            }

            @Override
            public void onSuccess(HashMap bean) {
                // The map is keyed by the type's string form: for goodsType 3 only the entry under
                // "3" is used, and any other tabs in the response are ignored.
                Object value = bean.get(String.valueOf(goodsType));
                if (value == null) {
                    dispatchPrizeA(-9);
                    return;
                }
                String shopJson = JsonUtils.toJson(value);
                if (TextUtils.isEmpty(shopJson)) {
                    dispatchPrizeB(-9);
                    return;
                }
                List<PrizeInfoBean> items = JsonUtils.jsonToList(shopJson, PrizeInfoBean.class);
                if (items == null) {
                    dispatchPrizeC(-9);
                    return;
                }
                // An empty parsed list passes every check and results in an empty list for
                // showShopList.
                List shops = new ArrayList<>();
                for (PrizeInfoBean i : items) {
                    shops.add(i.toShopInfo());
                }
                dispatchPrizeD(shops);
            }
        });
    }
}
