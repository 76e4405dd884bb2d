/*
 * Serves three filtered gift lists (base, notify, high) read from the first PrinoLiaItemBean row
 * in the local database. Each getter loads its own list through loadWall when the cached one is
 * null or empty; loadWall picks the source list by code, and filterGifts keeps only shown items
 * and attaches their goods from GoodsCache.
 */
package app.gift;

import com.brarito.guigui.common.bean.PrinoLiaItemBean;

import java.util.ArrayList;
import java.util.List;

import app.storage.DatabaseManager;

public class PrinoLiaCache {
    private static final PrinoLiaCache instance = new PrinoLiaCache();
    private List<PrinoLiaItemBean.PrinoLiaItemData> baseGifts;
    private List<PrinoLiaItemBean.PrinoLiaItemData> highGifts;
    private List<PrinoLiaItemBean.PrinoLiaItemData> notifyGifts;

    private PrinoLiaCache() {
    }

    /**
     * Loads every stored row and uses only the first; null when the table is empty.
     */
    private PrinoLiaItemBean fetchWallBean() {
        List<PrinoLiaItemBean> list = DatabaseManager.getInstance().getDaoSession().getPrinoLiaItemBeanDao().loadAll();
        if (list == null || list.size() <= 0) {
            return null;
        }
        return list.get(0);
    }

    public static PrinoLiaCache getInstance() {
        return instance;
    }

    /**
     * Codes: 0 base, 1 notify, 2 high; with no row in the database the field keeps its previous
     * value.
     */
    private void loadWall(int listType) {
        PrinoLiaItemBean wallBean = fetchWallBean();
        if (wallBean == null) {
            return;
        }
        if (listType == 0) {
            this.baseGifts = filterGifts(wallBean.baseGiftList);
        } else if (listType == 1) {
            this.notifyGifts = filterGifts(wallBean.notifyGiftList);
        } else if (listType == 2) {
            this.highGifts = filterGifts(wallBean.highGiftList);
        }
    }

    private List<PrinoLiaItemBean.PrinoLiaItemData> filterGifts(List<PrinoLiaItemBean.PrinoLiaItemData> list) {
        // Null rather than an empty list when there is no input.
        if (list == null || list.size() == 0) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (PrinoLiaItemBean.PrinoLiaItemData next : list) {
            // Only showStatus 1 is kept, and goodsData is set on the item object itself.
            if (next.showStatus == 1) {
                next.goodsData = GoodsCache.getInstance().getGoodsById(next.goodsId);
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    public List<PrinoLiaItemBean.PrinoLiaItemData> getBaseGifts() {
        // An empty list counts as not loaded, so a wall with no shown gifts is read from the
        // database again on every call.
        if (this.baseGifts == null || this.baseGifts.size() == 0) {
            loadWall(0);
        }
        return this.baseGifts;
    }

    public List<PrinoLiaItemBean.PrinoLiaItemData> getHighGifts() {
        if (this.highGifts == null || this.highGifts.size() == 0) {
            loadWall(2);
        }
        return this.highGifts;
    }

    public List<PrinoLiaItemBean.PrinoLiaItemData> getNotifyGifts() {
        if (this.notifyGifts == null || this.notifyGifts.size() == 0) {
            loadWall(1);
        }
        return this.notifyGifts;
    }
}
