/*
 * Decides whether sending a gift plays a cast animation, and shows it in a dialog over the top
 * activity. On first use, ensureGiftCastLoaded builds a shop map and a package map from the static
 * resource config, both keyed by each entry's send id. The check methods look up the selected
 * gift, require the selected count to be a multiple of the entry's send number, and then either
 * show GiftCastDialog or call onFail. The maps are built once and reused, and a missing config
 * makes the next check try again.
 */
package app.gift;

import com.brarito.guigui.common.bean.GiftCastItemBean;
import com.brarito.guigui.gift.bean.BaseGiftPanelBean;
import com.brarito.guigui.gift.bean.GiftInfo;

import app.activity.ActivityStack;
import app.chat2.StaticResourceManager;
import app.gift.cast.GiftCastDialog;

import java.util.HashMap;
import java.util.Map;

public class GiftCastManager {
    private Map<Integer, GiftCastItemBean.GiftCastItemData> shopGiftCastMap;
    private Map<Integer, GiftCastItemBean.GiftCastItemData> packageGiftCastMap;
    private static GiftCastManager instance;

    /**
     * Created lazily on the first getInstance call.
     */
    public static GiftCastManager getInstance() {
        if (instance == null) {
            instance = new GiftCastManager();
        }
        return instance;
    }

    /**
     * onSuccess is never called in this class; the callback is handed to GiftCastDialog, while
     * onFail is called here on each failed lookup or count check.
     */
    public interface GiftCastCallback {
        void onSuccess(GiftInfo giftInfo, int goodsSendId, int giftCastNum);

        void onFail();
    }

    /**
     * 展示动画
     *
     * @param goodsName          礼物名
     * @param goodsIcon          礼物图标
     * @param selectedCount      选择数量
     * @param giftCastItemData   动画信息
     * @param giftCastCallback   回调
     */
    private void showGiftCastDialog(String goodsName, String goodsIcon, int selectedCount, GiftCastItemBean.GiftCastItemData giftCastItemData, GiftCastCallback giftCastCallback) {
        // setupCast decides whether the dialog is shown; when it returns false, nothing is shown
        // and the callback is not called from here.
        GiftCastDialog giftCastDialog = new GiftCastDialog(ActivityStack.getInstance().getTopActivity(), giftCastCallback);
        boolean isShow = giftCastDialog.setupCast(goodsName, goodsIcon, selectedCount, giftCastItemData);
        if (isShow) {
            giftCastDialog.show();
        }
    }

    /**
     * 初始化礼物动画配置，如果本地没有动画配置，执行失败回调
     *
     * @return 是否已执行失败回调
     */
    private boolean ensureGiftCastLoaded(GiftCastCallback giftCastCallback) {
        // Both maps are built together, so an existing shop map means loading is done; returning
        // false tells the caller to continue.
        if (this.shopGiftCastMap != null) {
            return false;
        }

        GiftCastItemBean giftCastItemBean = StaticResourceManager.getInstance().getGiftCast();
        // A missing config leaves both maps null, so the next check tries to load again.
        if (giftCastItemBean == null) {
            giftCastCallback.onFail();
            return true;
        }

        this.shopGiftCastMap = new HashMap<>();
        for (GiftCastItemBean.GiftCastItemData itemData : giftCastItemBean.shopGiftCastList) {
            if (itemData == null) {
                continue;
            }
            // Null entries are skipped, and for duplicate send ids the later entry wins.
            this.shopGiftCastMap.put(itemData.getSendId(), itemData);
        }

        this.packageGiftCastMap = new HashMap<>();
        for (GiftCastItemBean.GiftCastItemData itemData : giftCastItemBean.packageGiftCastList) {
            if (itemData == null) {
                continue;
            }
            this.packageGiftCastMap.put(itemData.getSendId(), itemData);
        }
        return false;
    }

    /**
     * 查找背包礼物的动画配置，选择数量为送出数量的倍数时展示动画，否则执行失败回调
     */
    public void checkPackageGiftCast(BaseGiftPanelBean baseGiftPanelBean, int selectedCount, GiftCastCallback giftCastCallback) {
        if (ensureGiftCastLoaded(giftCastCallback)) {
            return;
        }

        if (this.packageGiftCastMap == null || this.packageGiftCastMap.size() == 0) {
            giftCastCallback.onFail();
            return;
        }
        // Package gifts are looked up by goods id against keys built from each entry's send id.
        GiftCastItemBean.GiftCastItemData itemData = this.packageGiftCastMap.get(baseGiftPanelBean.getGoodsId());
        if (itemData == null) {
            giftCastCallback.onFail();
            return;
        }
        // With a send number of 10, a count of 30 shows the animation and a count of 25 calls
        // onFail.
        if (selectedCount % itemData.getSendNum() == 0) {
            showGiftCastDialog(baseGiftPanelBean.getGoodsName(), baseGiftPanelBean.getGoodsIcon(), selectedCount, itemData, giftCastCallback);
        } else {
            giftCastCallback.onFail();
        }
    }

    /**
     * 查找商店礼物的动画配置，选择数量为送出数量的倍数时展示动画，否则执行失败回调
     */
    public void checkShopGiftCast(BaseGiftPanelBean baseGiftPanelBean, int selectedCount, GiftCastCallback giftCastCallback) {
        if (ensureGiftCastLoaded(giftCastCallback)) {
            return;
        }

        if (this.shopGiftCastMap == null || this.shopGiftCastMap.size() == 0) {
            giftCastCallback.onFail();
            return;
        }
        // Shop gifts are looked up by goods send id.
        GiftCastItemBean.GiftCastItemData itemData = this.shopGiftCastMap.get(baseGiftPanelBean.getGoodsSendId());
        if (itemData == null) {
            giftCastCallback.onFail();
            return;
        }
        if (selectedCount % itemData.getSendNum() == 0) {
            showGiftCastDialog(baseGiftPanelBean.getGoodsName(), baseGiftPanelBean.getGoodsIcon(), selectedCount, itemData, giftCastCallback);
        } else {
            giftCastCallback.onFail();
        }
    }
}
