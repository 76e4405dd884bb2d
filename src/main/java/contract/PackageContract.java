package contract;

import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.shop.mvp.GiftContract;

/**
 * Contract of the backpack tabs (backpack.HeadgearPackageFragment, EffectPackageFragment). Their
 * view is the gift package view under the tabs' own names: each GiftView call, as the package
 * presenter dispatches it, lands on the tab method of the same arguments.
 */
public interface PackageContract {

    /**
     * A tab implements the six methods below, and the overrides route the gift view calls to them.
     */
    interface PackageView extends GiftContract.GiftView {
        void getPackageListSuccess(List<PackageInfoBean> data);

        void getPackageListFailed(int code);

        void useGoodsSuccess(List<GoodsNumInfoBean> goodsNumList, int goodsType, int num);

        void useGoodsFailed(int code, int goodsType);

        void dressGoodsFailed(int code);

        void undressGoodsFailed(int code);

        /**
         * Here the GiftView names carry other meanings. hideGiftDialog carries the list failure,
         * showGiftCount a use failure, and showPackageCount and showGiftError the dress and
         * undress failures.
         */
        @Override
        default void showPackageList(List<PackageInfoBean> packageList) {
            getPackageListSuccess(packageList);
        }

        @Override
        default void hideGiftDialog(int code) {
            getPackageListFailed(code);
        }

        @Override
        default void showGiftGoods(List<GoodsNumInfoBean> goodsList, int goodsType, int num) {
            useGoodsSuccess(goodsList, goodsType, num);
        }

        @Override
        default void showGiftCount(int code, int goodsType) {
            useGoodsFailed(code, goodsType);
        }

        @Override
        default void showPackageCount(int code) {
            dressGoodsFailed(code);
        }

        @Override
        default void showGiftError(int code) {
            undressGoodsFailed(code);
        }
    }
}
