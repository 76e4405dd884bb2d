/*
 * Implements the mall model by forwarding goods counts to GoodsApi and the dress-up mall to
 * ShopApi, with no state of its own.
 */
package apiimpl;

import app.api.GoodsApi;
import app.api.ShopApi;
import app.shop.mvp.MallContract;

import com.brarito.guigui.shop.bean.DressUpMallBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import net.ApiCallback;

import java.util.List;

public class ShopApiImpl implements MallContract.MallModel {
    @Override
    public void loadGoodsNums(int index, int type, ApiCallback<List<GoodsNumInfoBean>> callback) {
        // StoreApiImpl.loadShopGoods makes this same GoodsApi call.
        GoodsApi.fetchExchangeGoods(index, type, callback);

    }

    @Override
    public void loadDressUpMall(int type, ApiCallback<DressUpMallBean> callback) {
        ShopApi.requestShopGoods(type, callback);
    }
}
