/*
 * Groups the gift screen's view, presenter and model interfaces. The presenter receives selection,
 * count changes, sends and searches. The model loads counts, per-user gift lists and paged goods,
 * and sends gifts, each through ApiCallback. The view shows counts, package lists, goods and error
 * codes, and hides the gift dialog by type.
 */
package app.shop.mvp;

import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import java.util.LinkedHashMap;
import java.util.List;

import app.presenter4.BaseModel;
import app.presenter4.BaseView;
import net.ApiCallback;

public interface GiftContract {

    interface GiftView extends BaseView {
        void showGiftCount(int goodsType, int action);

        void showPackageCount(int count);

        void showPackageList(List<PackageInfoBean> packageList);

        /**
         * goodsType and count are handed back with the list so the view can tell which request the
         * goods belong to.
         */
        void showGiftGoods(List<GoodsNumInfoBean> goodsList, int goodsType, int count);

        void showGiftError(int code);

        void hideGiftDialog(int type);
    }

    interface GiftPresenter {
        void onGiftSelected(int goodsId, int categoryId, int count);

        void onGiftCountChanged(int goodsId, int categoryId, int count);

        void onSendGift(String userId, int count, boolean isSendAll);

        void onGiftSearch(String keyword);
    }

    interface GiftModel extends BaseModel {
        void loadGiftCount(int goodsId, int count, ApiCallback<Object> callback);

        void loadGiftList(String userId, ApiCallback<List<GoodsNumInfoBean>> callback);

        void loadGiftGoods(int page, int type, ApiCallback<List<GoodsNumInfoBean>> callback);

        /**
         * The send result arrives as a raw LinkedHashMap, so callers read its keys without
         * compile-time typing.
         */
        void sendGift(String puid, int goodsId, boolean flag, ApiCallback<LinkedHashMap> callback);
    }
}
