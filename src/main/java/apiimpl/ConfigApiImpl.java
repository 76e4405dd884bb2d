/*
 * Implements the shop model by passing loadShopInfo's type and callback unchanged to
 * GoodsApi.fetchLuckBalanceGoods.
 */
package apiimpl;

import app.api.GoodsApi;
import app.shop.mvp.ShopContract;

import net.ApiCallback;

import java.util.HashMap;

public class ConfigApiImpl implements ShopContract.ShopModel {

    @Override
    public void loadShopInfo(int type, ApiCallback<HashMap> callback) {
        GoodsApi.fetchLuckBalanceGoods(type, callback);
    }
}
