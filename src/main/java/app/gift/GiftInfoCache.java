/*
 * Caches GiftInfo objects built from the static gift groups and the goods catalog, keyed by goods
 * id plus the group's send-type id, and keeps a separate list of gifts flagged for the
 * hand-painted panel. getGiftInfo fills the cache on first use through loadGifts, which walks each
 * group from StaticResourceManager, looks each item up in GoodsCache and wraps it with
 * createGiftInfo.
 */
package app.gift;

import com.brarito.guigui.common.bean.GiftItemBean;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.gift.bean.BaseGiftPanelBean;
import com.brarito.guigui.gift.bean.ContractInfo;
import com.brarito.guigui.gift.bean.GiftInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat2.StaticResourceManager;

public class GiftInfoCache {
    private static GiftInfoCache instance;
    private Map<String, GiftInfo> giftInfos = new HashMap<>();
    private List<BaseGiftPanelBean> panelGifts = new ArrayList<>();

    private GiftInfoCache() {
    }

    public static GiftInfoCache getInstance() {
        if (instance == null) {
            instance = new GiftInfoCache();
        }
        return instance;
    }

    /**
     * Goods 12 in send-type group 3 gives the key "12_3".
     */
    private String buildKey(int goodsId, int sendTypeId) {
        return goodsId + "_" + sendTypeId;
    }

    /**
     * Returns null for null goods; goods type 112 gets a ContractInfo, any other type a plain
     * GiftInfo, and goods known to RedGoodsManager are given luck type 3.
     */
    public GiftInfo createGiftInfo(GoodsItemBean goodsItemBean, int goodsSendId, int price, String labelId) {
        GiftInfo giftInfo;
        if (goodsItemBean == null) {
            return null;
        }
        if (goodsItemBean.goodsType == 112) {
            giftInfo = new ContractInfo();
        } else {
            giftInfo = new GiftInfo();
        }
        giftInfo.setGoodsInfo(goodsItemBean);
        giftInfo.setGoodsSendId(goodsSendId);
        giftInfo.setLabelId(labelId);
        giftInfo.setGoodsPrice(price);
        if (RedGoodsManager.getInstance().hasGoods(goodsItemBean.goodsId)) {
            giftInfo.setLuckType(3);
        }
        return giftInfo;
    }

    /**
     * Loads when the map is empty; if loading still finds nothing, null is returned without a
     * lookup.
     */
    public GiftInfo getGiftInfo(int goodsId, int sendTypeId) {
        if (this.giftInfos.size() == 0) {
            loadGifts();
        }
        if (this.giftInfos.size() == 0) {
            return null;
        }
        return this.giftInfos.get(buildKey(goodsId, sendTypeId));
    }

    /**
     * Linear scan that returns the first entry with this send id; it does not call loadGifts, so
     * it finds nothing until gifts have been loaded.
     */
    public BaseGiftPanelBean getPanelGift(int goodsSendId) {
        if (this.panelGifts.size() == 0) {
            return null;
        }
        for (BaseGiftPanelBean next : this.panelGifts) {
            if (next.getGoodsSendId() == goodsSendId) {
                return next;
            }
        }
        return null;
    }

    /**
     * Returns the cache's own list, not a copy.
     */
    public List<BaseGiftPanelBean> getPanelGifts() {
        return this.panelGifts;
    }

    public void loadGifts() {
        this.giftInfos.clear();
        List<GiftItemBean> gifts = StaticResourceManager.getInstance().getGifts();
        if (gifts != null && gifts.size() != 0) {
            for (GiftItemBean giftGroup : gifts) {
                if (giftGroup.goods != null && giftGroup.goods.size() != 0) {
                    for (GiftItemBean.GiftItemData item : giftGroup.goods) {
                        // Items whose goods id is not in GoodsCache are skipped entirely.
                        GoodsItemBean goods = GoodsCache.getInstance().getGoodsById(item.goodsId);
                        if (goods != null) {
                            // consumeGoodsNum becomes the gift price, and the item's goodsSendId
                            // is stored on the GiftInfo while the map key uses the group's
                            // goodsSendTypeId.
                            GiftInfo giftInfo = createGiftInfo(goods, item.goodsSendId, item.consumeGoodsNum, item.labelId);
                            if (goods.handPaintedStatus == 1) {
                                this.panelGifts.add(giftInfo);
                            }
                            this.giftInfos.put(buildKey(item.goodsId, giftGroup.goodsSendTypeId), giftInfo);
                        }
                    }
                }
            }
        }
    }
}
