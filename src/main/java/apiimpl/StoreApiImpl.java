/*
 * Implements the shop-goods model: each method passes its arguments in order to a static GoodsApi
 * call and returns at once, leaving the result to the callback.
 */
package apiimpl;

import app.api.GoodsApi;
import app.shop.mvp.ShopGoodsContract;

import com.brarito.guigui.shop.bean.ShopInfoBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import net.ApiCallback;

import java.util.HashMap;
import java.util.List;

public class StoreApiImpl implements ShopGoodsContract.ShopGoodsModel {
    @Override
    public void loadShopGoods(int type, int goodType, ApiCallback<List<GoodsNumInfoBean>> callback) {
        // Reaches the same GoodsApi call as ShopApiImpl.loadGoodsNums.
        GoodsApi.fetchExchangeGoods(type, goodType, callback);
    }
    @Override
    public void loadShopList(int type, ApiCallback<List<ShopInfoBean>> callback) {
        GoodsApi.fetchShopGoodsByType(type, callback);
    }
    @Override
    public void searchShopGoods(int page, int pageSize, int goodType, String id, ApiCallback<List<GoodsNumInfoBean>> callback) {
        // page, pageSize, goodType and id go to GoodsApi.giveGoods in that order; because three of
        // them are int, swapping them still type-checks.
        GoodsApi.giveGoods(page, pageSize, goodType, id, callback);
    }

    @Override
    public void loadShopDetail(int type, ApiCallback<HashMap> callback) {
        GoodsApi.fetchShopGoods(type, callback);
    }
}
