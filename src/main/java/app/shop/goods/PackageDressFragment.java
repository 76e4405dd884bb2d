package app.shop.goods;

import app.presenter2.PackagePresenterImpl;

import com.brarito.guigui.gift.bean.PackageInfoBean;
import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

/**
 * Backpack tab for nickname dress-up (goods type 7). Lists and selects like HeadgearFragment; the
 * host fills it through showPackageList and tells it of decomposed stacks through showGiftGoods
 * with type 7.
 */
public class PackageDressFragment extends HeadgearFragment {

    /**
     * Goods type this tab loads, and the only type showGiftGoods accepts.
     */
    private static final int GOODS_TYPE = 7;

    private PackagePresenterImpl dressPresenter;

    public static PackageDressFragment newInstance() {
        return new PackageDressFragment();
    }

    public void setSelectListener(final DressSelectListener listener) {
        setListener(new HeadgearSelectListener() {
            @Override
            public void onSelect(PackageInfoBean packageInfoBean) {
                // Adapts the parent's HeadgearSelectListener to this tab's listener type.
                listener.onPackageSelected(packageInfoBean);
            }
        });
    }

    @Override
    public void loadPackages() {
        // Presenter made on the first load and reused after that.
        if (dressPresenter == null) {
            dressPresenter = new PackagePresenterImpl(this);
        }
        // Goods type 7 is sent as the string "7".
        dressPresenter.onSendGift(String.valueOf(GOODS_TYPE), 0, false);
    }

    @Override
    public void showGiftGoods(List<GoodsNumInfoBean> goodsNumInfoBeans, int type, int totalNum) {
        // The parent handles only its own type; a reply for this tab's type takes the same path.
        if (GOODS_TYPE == type) {
            // Replies for any other type are ignored, so replies meant for other tabs under the
            // same host do not reach this list.
            super.showGiftGoods(goodsNumInfoBeans, 6, totalNum);
        }
    }

    public interface DressSelectListener {
        void onPackageSelected(PackageInfoBean infoBean);
    }
}
