package com.brarito.guigui.userCenter.bean;

/**
 * The user's amount of one balance goods type (diamonds, ...), as a decimal text.
 */
public class BalanceGoodsBean {
    private int goodsType;
    /**
     * Holds the amount for whatever goodsType names, as text; parse it before any sum.
     */
    private String diamondsNum;

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getDiamondsNum() {
        return diamondsNum;
    }

    public void setDiamondsNum(String diamondsNum) {
        this.diamondsNum = diamondsNum;
    }
}
