package com.brarito.guigui.shop.bean;

/**
 * The goods data needed to send an item to someone (the plain form; SendGoodInfoNew is the
 * Parcelable one).
 */
public interface SendGoodInfo {

    //赠送的商品的Id
    int getSendGoodsId();
    //赠送的商品名称
    String getSendGoodsName();
    //赠送的商品图片
    String getSendGoodsPic();

}
