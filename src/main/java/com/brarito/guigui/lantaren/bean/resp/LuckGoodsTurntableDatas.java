package com.brarito.guigui.lantaren.bean.resp;

import android.graphics.Bitmap;

import com.brarito.guigui.userCenter.bean.LuckGoodsInfoBean;

import java.util.List;
import java.util.Map;

/**
 * The turntable's goods, prepared by LantaRenApi.getLuckGoods: descriptions, icons and prices at
 * the same index as the goods, and the (draw position, index) pairs in server order.
 */
public class LuckGoodsTurntableDatas {
    /**
     * decs, bitmaps and prices run parallel to luckGoodsInfoBeans: entry i of each belongs to
     * goods i, so their sizes must stay equal.
     */
    private List<String> decs;
    private List<Bitmap> bitmaps;
    private List<String> prices;
    private List<LuckGoodsInfoBean> luckGoodsInfoBeans;
    /**
     * A list keeps the server order, which a map would lose. The key is the draw position and the
     * value is the index into the lists above, so (3, 0) means position 3 shows goods 0.
     */
    private List<Map.Entry<Integer, Integer>> drawPositionmapping;

    public List<String> getDecs() {
        return decs;
    }

    public void setDecs(List<String> decs) {
        this.decs = decs;
    }

    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    public List<String> getPrices() {
        return prices;
    }

    public void setPrices(List<String> prices) {
        this.prices = prices;
    }

    public List<LuckGoodsInfoBean> getLuckGoodsInfoBeans() {
        return luckGoodsInfoBeans;
    }

    public void setLuckGoodsInfoBeans(List<LuckGoodsInfoBean> luckGoodsInfoBeans) {
        this.luckGoodsInfoBeans = luckGoodsInfoBeans;
    }

    public List<Map.Entry<Integer, Integer>> getDrawPositionmapping() {
        return drawPositionmapping;
    }

    public void setDrawPositionmapping(List<Map.Entry<Integer, Integer>> drawPositionmapping) {
        this.drawPositionmapping = drawPositionmapping;
    }
}
