/*
 * Holds one shop gift as a mutable bean: a GoodsItemBean plus panel-specific price, send id,
 * label, luck type and tab type, all filled through setters. Most getters fall back to "", 0 or
 * false when goodsInfo is null. getGiftBanner and getNobleUseLevelScore dereference goodsInfo
 * directly and require it to be set first.
 */
package com.brarito.guigui.gift.bean;

import com.brarito.guigui.common.bean.GoodsItemBean;

import androidx.annotation.NonNull;

public class GiftInfo implements BaseGiftPanelBean, Cloneable {
    private String labelId;
    private GoodsItemBean goodsInfo;
    /**
     * Returned as the special type and compared against the SPECIAL_TYPE constants.
     */
    private int luckType;
    private int goodsPrice;
    private int goodsSendId;
    private int tabType;

    /**
     * Object.clone makes a shallow copy, so a clone and its original share the same GoodsItemBean
     * instance.
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public GoodsItemBean.GoodsBannerInfo getGiftBanner() {
        return goodsInfo.giftBannerInfo;
    }

    @Override
    public String getGoodsIcon() {
        return goodsInfo == null ? "" : goodsInfo.goodsIoc;
    }

    @Override
    public int getGoodsId() {
        return goodsInfo == null ? 0 : goodsInfo.goodsId;
    }

    @Override
    public GoodsItemBean getGoodsInfo() {
        return goodsInfo;
    }

    @Override
    public String getGoodsName() {
        return goodsInfo == null ? "" : goodsInfo.goodsName;
    }

    @Override
    public int getGoodsPrice() {
        return goodsPrice;
    }

    @Override
    public String getGoodsSecondTitle() {
        return goodsInfo == null ? "" : goodsInfo.goodsSecondName;
    }

    @Override
    public int getGoodsSendId() {
        return goodsSendId;
    }

    @Override
    public int getGoodsType() {
        return goodsInfo == null ? 0 : goodsInfo.goodsType;
    }

    @Override
    public String getLabelId() {
        return labelId;
    }

    /**
     * Passes the fixed argument 3 through to the goods bean and throws if goodsInfo is null.
     */
    @Override
    public int getNobleUseLevelScore() {
        return goodsInfo.getUseLevelScore(3);
    }

    @Override
    public int getSpecialType() {
        return luckType;
    }

    @Override
    public int getTabType() {
        return tabType;
    }

    /**
     * Only a goods grade of exactly 3 shows the effect tag.
     */
    @Override
    public boolean isShowEffectTag() {
        if (goodsInfo == null) {
            return false;
        }
        return goodsInfo.getGoodsGrade() == 3;
    }

    @Override
    public boolean isShowGoodsSecondTitle() {
        if (goodsInfo == null) {
            return false;
        }
        // A state of 1 shows the second title; any other value hides it.
        return goodsInfo.goodsSecondNameState == 1;
    }

    /**
     * Intentionally empty: a graffiti count is not kept for shop gifts, unlike PackageInfoBean,
     * which stores it.
     */
    @Override
    public void setGraffitiUseNum(int graffitiUseNum) {

    }

    public void setGoodsInfo(GoodsItemBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsSendId(int goodsSendId) {
        this.goodsSendId = goodsSendId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLuckType(int luckType) {
        this.luckType = luckType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
