package com.brarito.guigui.shop.bean;

/**
 * One prize goods of the points shop; shown in the shop list as a ShopInfoBean.
 */
public class PrizeInfoBean {
    private int goodsShopId;
    private int goodsId;
    private String goodsName;
    private String goodsPic;
    private int goodsType;
    private int consumeGoodsId;
    private int consumeGoodsType;
    private int consumeGoodsNum;
    private long goodsExpireTime;

    /**
     * Builds a new ShopInfoBean on each call, copying all nine fields, so the shop list can show
     * the prize.
     */
    public ShopInfoBean toShopInfo() {
        ShopInfoBean info = new ShopInfoBean();
        info.setGoodsShopId(goodsShopId);
        info.setGoodsId(goodsId);
        info.setGoodsName(goodsName);
        info.setGoodsPic(goodsPic);
        info.setGoodsType(goodsType);
        info.setConsumeGoodsId(consumeGoodsId);
        info.setConsumeGoodsType(consumeGoodsType);
        info.setConsumeGoodsNum(consumeGoodsNum);
        info.setGoodsExpireTime(goodsExpireTime);
        return info;
    }
}
