/*
 * Shop requests. toJson serializes a goods-list bean with fastjson, and requestShopGoods fetches
 * the dress-up mall list for a goodsId through the shared request chain.
 */
package app.api;

import com.alibaba.fastjson.JSON;
import com.brarito.guigui.shop.bean.DressUpMallBean;
import com.brarito.guigui.shop.bean.ShopGoodsInfoBeanListBean;

import net.ApiCallback;
import app.network.AppConfig;
import app.network.HttpManager;
import app.schedule.IoMainTransformers;

public class ShopApi {

    public static String toJson(ShopGoodsInfoBeanListBean bean) {
        return JSON.toJSONString(bean);
    }

    public static void requestShopGoods(int goodsId, ApiCallback<DressUpMallBean> apiCallback) {
        String path = AppConfig.getConfigValue("goods_shop_list");
        HttpManager.getInstance().getApi().getShopGoodsList(path, goodsId).
                map(new HttpManager.ResultTransformer<>()).
                compose(IoMainTransformers.getIoToMainTransformer()).subscribe(apiCallback);
    }
}
