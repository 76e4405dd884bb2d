/*
 * Static wrappers for goods, shop and luck-balance requests. Each method looks up its request path
 * in AppConfig by a fixed key and calls the matching method on HttpManager's API interface. The
 * response is then mapped through HttpManager.ResultTransformer, passed through the IO-to-main
 * transformer from IoMainTransformers, and subscribed with the caller's ApiCallback. The methods
 * share no state, so they can be called in any order, and each callback gets only its own
 * request's result or error.
 */
package app.api;

import com.brarito.guigui.shop.bean.RollResultBean;
import com.brarito.guigui.shop.bean.ShopInfoBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.network.AppConfig;
import app.network.HttpManager;
import app.schedule.IoMainTransformers;
import net.ApiCallback;

public class GoodsApi {
    /**
     * Returns a list of GoodsNumInfoBean, the same result type as the by-ids, exchange and give
     * calls, so one callback type can serve all four.
     */
    public static void fetchDecomposeGoods(int tabType, int page, ApiCallback<List<GoodsNumInfoBean>> callback) {
        String path = AppConfig.getConfigValue("goods_decompose");
        HttpManager.getInstance().getApi().decomposeGoods(path, tabType, page)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Takes the goods identifiers as a single string under the goods_decomposes key; this method
     * does no parsing or joining of it.
     */
    public static void fetchDecomposeGoodsByIds(String beans, ApiCallback<List<GoodsNumInfoBean>> callback) {
        String path = AppConfig.getConfigValue("goods_decomposes");
        HttpManager.getInstance().getApi().decomposeGoodsList(path, beans)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void fetchExchangeGoods(int tabType, int page, ApiCallback<List<GoodsNumInfoBean>> callback) {
        String path = AppConfig.getConfigValue("goods_exchange");
        HttpManager.getInstance().getApi().exchangeGoods(path, tabType, page)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Result arrives as a raw HashMap, so callers read fields by key with no type checking.
     */
    public static void fetchShopGoods(int page,ApiCallback<HashMap> callback) {
        String path = AppConfig.getConfigValue("goods_shop");
        HttpManager.getInstance().getApi().getShopGoods(path, page)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    public static void fetchShopGoodsByType(int type, ApiCallback<List<ShopInfoBean>> callback) {
        String path = AppConfig.getConfigValue("goods_shop_by_type");
        HttpManager.getInstance().getApi().getShopGoodsByType(path, type)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * The LinkedHashMap result keeps entries in insertion order. type, gameCode and dynamic are
     * forwarded unchanged.
     */
    public static void fetchGoodsTypes(String type, int gameCode, boolean dynamic, ApiCallback<LinkedHashMap> callback) {
        String path = AppConfig.getConfigValue("goods_types");
        HttpManager.getInstance().getApi().getGoodsTypes(path, type, gameCode, dynamic)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * userId chooses whose luck-balance goods are fetched; the result is an untyped HashMap.
     */
    public static void fetchLuckBalanceGoods(int userId,  ApiCallback<HashMap> callback) {
        String path = AppConfig.getConfigValue("luck_balance_goods");
        HttpManager.getInstance().getApi().getLuckBalanceGoods(path, userId)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Arguments go to the API in the order to, bean, number, time. time is passed as a string
     * without formatting, so callers supply it in the form the endpoint expects.
     */
    public static void giveGoods(int to, int bean,int number,String time, ApiCallback<List<GoodsNumInfoBean>> callback) {
        String path = AppConfig.getConfigValue("goods_give");
        HttpManager.getInstance().getApi().giveGoods(path, to ,bean, number,time).map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * Callback type is Object, so the caller gets whatever ResultTransformer yields, with no typed
     * body.
     */
    public static void updateGoodsState(int id, int value, ApiCallback<Object> callback) {
        String path = AppConfig.getConfigValue("goods_state");
        HttpManager.getInstance().getApi().updateGoodsState(path, id, value)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

    /**
     * num and numCount are forwarded as given, and the outcome arrives as a RollResultBean.
     */
    public static void drawLuckBalance(int num, int numCount, ApiCallback<RollResultBean> callback) {
        String path = AppConfig.getConfigValue("luck_balance_draw");
        HttpManager.getInstance().getApi().drawLuckBalance(path, num, numCount)
                .map(new HttpManager.ResultTransformer<>())
                .compose(IoMainTransformers.getIoToMainTransformer())
                .subscribe(callback);
    }

}
