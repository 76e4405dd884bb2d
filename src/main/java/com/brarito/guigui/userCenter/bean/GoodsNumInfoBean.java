package com.brarito.guigui.userCenter.bean;

/**
 * Holds a goods id, count and type as plain integers with accessors; BillRespBean entries use it
 * for both their goods and consumeGoods fields.
 */
public class GoodsNumInfoBean {
    private int goodsId;
    private int goodsNum;
    private int goodsType;

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
}
