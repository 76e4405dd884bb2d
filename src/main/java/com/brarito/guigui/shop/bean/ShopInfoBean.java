/*
 * Holds one shop goods entry as a Serializable bean with getters and setters, a header flag, and a
 * comparator that sorts entries by grade from highest to lowest. It implements SendGoodInfo
 * through three overrides that read goodsShopId, goodsName and goodsPic. It is flattened by Java
 * serialization rather than Parcel, so it keeps no hand-written field order.
 */
package com.brarito.guigui.shop.bean;

import java.util.Comparator;

public class ShopInfoBean implements SendGoodInfo, java.io.Serializable {
    private int consumeGoodsId;
    private int consumeGoodsNum;
    private int consumeGoodsType;
    private long goodsExpireTime;
    private String goodsGif;
    private int goodsGrade;
    private int goodsId;
    private String goodsName;
    private String goodsPic;
    private int goodsShopId;//商品可用商店id
    private String goodsSvg;
    private int goodsType;
    private int goodsUpState;
    private String labelId;

    /**
     * A flag set only through setIsHeader and read through isHeaderTitle. It is serialized with
     * the other fields and plays no part in CompareByLevel.
     */
    private boolean isHeaderTitle;

    public int getConsumeGoodsId() {
        return consumeGoodsId;
    }

    public int getConsumeGoodsNum() {
        return consumeGoodsNum;
    }

    public int getConsumeGoodsType() {
        return consumeGoodsType;
    }

    public long getGoodsExpireTime() {
        return goodsExpireTime;
    }

    public String getGoodsGif() {
        return goodsGif;
    }

    /**
     * Returns the int field boxed as an Integer, so CompareByLevel can call compareTo on it. The
     * value can never be null.
     */
    public Integer getGoodsGrade() {
        return goodsGrade;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public int getGoodsShopId() {
        return goodsShopId;
    }

    public String getGoodsSvg() {
        return goodsSvg;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getGoodsUpState() {
        return goodsUpState;
    }


    public String getLabelId() {
        return labelId;
    }

    public boolean isHeaderTitle() {
        return isHeaderTitle;
    }

    public void setConsumeGoodsId(int consumeGoodsId) {
        this.consumeGoodsId = consumeGoodsId;
    }

    public void setConsumeGoodsNum(int consumeGoodsNum) {
        this.consumeGoodsNum = consumeGoodsNum;
    }

    public void setConsumeGoodsType(int consumeGoodsType) {
        this.consumeGoodsType = consumeGoodsType;
    }

    public void setGoodsExpireTime(long goodsExpireTime) {
        this.goodsExpireTime = goodsExpireTime;
    }

    public void setGoodsGif(String goodsGif) {
        this.goodsGif = goodsGif;
    }

    public void setGoodsGrade(int goodsGrade) {
        this.goodsGrade = goodsGrade;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setGoodsShopId(int goodsShopId) {
        this.goodsShopId = goodsShopId;
    }

    public void setGoodsSvg(String goodsSvg) {
        this.goodsSvg = goodsSvg;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoodsUpState(int goodsUpState) {
        this.goodsUpState = goodsUpState;
    }


    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setIsHeader(boolean isHeader) {
        this.isHeaderTitle = isHeader;
    }

    /**
     * Orders by descending grade, because compare(first, second) compares second's grade to
     * first's. For example, grades 3 and 5 give 5.compareTo(3) = 1, so the grade-5 entry sorts
     * first. Equal grades return 0, so a stable sort such as Collections.sort keeps their input
     * order.
     */
    public static class CompareByLevel implements Comparator<ShopInfoBean> {
        @Override
        public int compare(ShopInfoBean first, ShopInfoBean second) {
            return second.getGoodsGrade().compareTo(first.getGoodsGrade());
        }
    }

    @Override
    public int getSendGoodsId() {
        return goodsShopId;
    }

    @Override
    public String getSendGoodsName() {
        return goodsName;
    }

    @Override
    public String getSendGoodsPic() {
        return goodsPic;
    }

}
