/*
 * Indexes the static goods list by goods type and then by goods id, in a static map built on first
 * access. Each public lookup goes through isNotLoaded, which calls loadGoods when nothing is built
 * yet and reports whether the index is still missing; the typed getters are shortcuts to
 * getGoodsMap with a fixed type.
 */
package app.gift;

import com.brarito.guigui.common.bean.GoodsItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.chat2.StaticResourceManager;

public class GoodsCache {
    /**
     * Both levels are TreeMaps, so types and ids iterate in ascending order; stays null until a
     * load finds goods.
     */
    private static Map<Integer, Map<Integer, GoodsItemBean>> goodsByType;
    private static final GoodsCache instance = new GoodsCache();

    private GoodsCache() {
    }

    /**
     * Null-checks the map so the typed getters can pass a missing type's map straight through.
     */
    private GoodsItemBean findGoods(Map<Integer, GoodsItemBean> map, int goodsId) {
        if (map == null) {
            return null;
        }
        return map.get(Integer.valueOf(goodsId));
    }

    public static GoodsCache getInstance() {
        return instance;
    }

    /**
     * Retries loadGoods on every call while the index is null, for example when the static goods
     * list was empty.
     */
    private boolean isNotLoaded() {
        if (goodsByType == null) {
            loadGoods();
        }
        return goodsByType == null;
    }

    public GoodsItemBean getType6Goods(int goodsId) {
        return findGoods(getGoodsMap(6), goodsId);
    }

    public GoodsItemBean getType4Goods(int goodsId) {
        return findGoods(getGoodsMap(4), goodsId);
    }

    @Deprecated
    public GoodsItemBean getGoodsById(int goodsId) {
        if (isNotLoaded()) {
            return null;
        }
        // Types are searched in ascending order and the first bean with this id wins, so an id
        // present under two types resolves to the lower type.
        for (Map<Integer, GoodsItemBean> item : goodsByType.values()) {
            GoodsItemBean goodsItemBean = item.get(Integer.valueOf(goodsId));
            if (goodsItemBean != null) {
                return goodsItemBean;
            }
        }
        return null;
    }

    public GoodsItemBean getGoods(int type, int goodsId) {
        if (isNotLoaded()) {
            return null;
        }
        return findGoods(getGoodsMap(type), goodsId);
    }

    /** getGoods(type, id) under the name the profile presenter calls. */
    public GoodsItemBean getGoodsItem(int type, int goodsId) {
        return getGoods(type, goodsId);
    }

    public List<GoodsItemBean> getGoodsListByType(int type) {
        if (isNotLoaded()) {
            return null;
        }
        Map<Integer, GoodsItemBean> map = goodsByType.get(Integer.valueOf(type));
        if (map == null) {
            return null;
        }
        // A new list of the type's beans in ascending goods id order.
        return new ArrayList(map.values());
    }

    public Map<Integer, GoodsItemBean> getGoodsMap(int type) {
        if (isNotLoaded()) {
            return null;
        }
        return goodsByType.get(Integer.valueOf(type));
    }

    public GoodsItemBean getType3Goods(int goodsId) {
        return findGoods(getGoodsMap(3), goodsId);
    }

    public GoodsItemBean getType7Goods(int goodsId) {
        return findGoods(getGoodsMap(7), goodsId);
    }

    public GoodsItemBean getType113Goods(int goodsId) {
        return findGoods(getGoodsMap(113), goodsId);
    }

    public void loadGoods() {
        List<GoodsItemBean> goods = StaticResourceManager.getInstance().getGoods();
        // A null or empty source returns before touching goodsByType, so an earlier index stays in
        // place.
        if (goods == null || goods.size() == 0) {
            return;
        }
        goodsByType = new TreeMap();
        for (GoodsItemBean next : goods) {
            // Reuses the type's inner map when present; a repeated goods id within one type keeps
            // the later bean.
            Map<Integer, GoodsItemBean> map = goodsByType.get(Integer.valueOf(next.goodsType));
            if (map == null) {
                map = new TreeMap<>();
            }
            map.put(Integer.valueOf(next.goodsId), next);
            goodsByType.put(Integer.valueOf(next.goodsType), map);
        }
    }
}
