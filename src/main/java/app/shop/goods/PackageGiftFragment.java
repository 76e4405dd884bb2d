package app.shop.goods;

import app.presenter2.PackagePresenterImpl;

import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

/**
 * Backpack tab for headgear (goods type 3). Lists and selects like PackageHeadgearFragment; the
 * host (MyPackageActivity / MyPackageNewActivity) fills it through showPackageList and tells it of
 * decomposed stacks through showGiftGoods with type 3.
 */
public class PackageGiftFragment extends PackageHeadgearFragment {

    /**
     * Goods type this tab loads, and the only type showGiftGoods accepts.
     */
    private static final int GOODS_TYPE = 3;

    private PackagePresenterImpl giftPresenter;

    public static PackageGiftFragment newInstance() {
        return new PackageGiftFragment();
    }

    public void setSelectListener(GiftSelectListener listener) {
        setListener(listener);
    }

    @Override
    public void loadPackages() {
        // Presenter made on the first load and reused after that.
        if (giftPresenter == null) {
            giftPresenter = new PackagePresenterImpl(this);
        }
        // Goods type 3 is sent as the string "3".
        giftPresenter.onSendGift(String.valueOf(GOODS_TYPE), 0, false);
    }

    @Override
    public void showGiftGoods(List<GoodsNumInfoBean> goodsNumInfoBeanList, int type, int count) {
        // The parent handles only its own type; a reply for this tab's type takes the same path.
        if (GOODS_TYPE == type) {
            // Replies for any other type are ignored, so replies meant for other tabs under the
            // same host do not reach this list.
            super.showGiftGoods(goodsNumInfoBeanList, 113, count);
        }
    }

    public interface GiftSelectListener extends OnPackageSelectListener {
    }
}
