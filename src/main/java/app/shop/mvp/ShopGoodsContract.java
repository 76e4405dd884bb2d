/*
 * Contract for browsing shops and their goods. The presenter handles shop selection, goods count
 * and page changes, and searches. The model loads shop goods by page, searches goods, and loads
 * shop details and the shop list, all through ApiCallback. The view shows goods lists and totals,
 * shop lists, loading and error types, and the goods of a selected shop.
 */
package app.shop.mvp;

import com.brarito.guigui.shop.bean.ShopInfoBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import java.util.HashMap;
import java.util.List;

import app.presenter4.BaseView;
import net.ApiCallback;

public interface ShopGoodsContract {

    interface ShopGoodsView extends BaseView {
        void showGoodsList(List<GoodsNumInfoBean> goodsList);

        void showGoodsLoading(int type);

        void showGoodsError(int type);

        void showGoodsTotal(List<GoodsNumInfoBean> goodsList);

        void showShopList2(List<ShopInfoBean> shopList);

        void showShopError2(int errorCode);

        void showShopGoods(ShopInfoBean shopInfo, int position, List<GoodsNumInfoBean> goodsList);
    }

    interface ShopGoodsPresenter {
        void onShopSelected(int shopId);

        void onShopGoodsSelected(ShopInfoBean shopInfo, int position);

        void onGoodsCountChanged(int goodsId, int count);

        void onGoodsPageChanged(int page);

        void onGoodsSearch(int categoryId, int type, int page, String keyword);
    }

    interface ShopGoodsModel {
        void loadShopGoods(int shopId, int page, ApiCallback<List<GoodsNumInfoBean>> callback);

        void searchShopGoods(int page, int type, int count, String userId, ApiCallback<List<GoodsNumInfoBean>> callback);

        /**
         * Details come back as a raw HashMap, unlike the typed lists the other loaders return.
         */
        void loadShopDetail(int shopId, ApiCallback<HashMap> callback);

        void loadShopList(int type, ApiCallback<List<ShopInfoBean>> callback);
    }
}
