/*
 * Declares what a gift panel entry must expose for display and sending; GiftInfo and
 * PackageInfoBean implement it. The SPECIAL_TYPE constants are the codes getSpecialType can
 * return, and TAB_TYPE_PACKAGE is the tab code that package entries report.
 */
package com.brarito.guigui.gift.bean;

import com.brarito.guigui.common.bean.GoodsItemBean;

public interface BaseGiftPanelBean {
    int SPECIAL_TYPE_ROLL_EGG = 1;
    int SPECIAL_TYPE_ROOM_LUCK = 2;
    int SPECIAL_TYPE_RED_PACKAGE = 3;

    int TAB_TYPE_PACKAGE = 10021;

    GoodsItemBean.GoodsBannerInfo getGiftBanner();

    String getGoodsIcon();

    int getGoodsId();

    GoodsItemBean getGoodsInfo();

    String getGoodsName();

    int getGoodsPrice();

    String getGoodsSecondTitle();

    int getGoodsSendId();

    int getGoodsType();

    String getLabelId();

    int getNobleUseLevelScore();

    int getSpecialType();

    int getTabType();

    boolean isShowEffectTag();

    boolean isShowGoodsSecondTitle();

    void setGraffitiUseNum(int num);
}
