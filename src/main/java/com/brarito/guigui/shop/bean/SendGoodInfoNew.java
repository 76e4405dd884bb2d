/*
 * Parcelable contract exposing the id, name, picture, type and shop id of a goods item offered for
 * sending.
 */
package com.brarito.guigui.shop.bean;

import android.os.Parcelable;

public interface SendGoodInfoNew extends Parcelable {

    //赠送的商品的Id
    int getSendGoodsId();
    //赠送的商品名称
    String getSendGoodsName();
    //赠送的商品图片
    String getSendGoodsPic();
    //赠送的商品的类型
    int getSendGoodsType();
    //赠送的商品的商店Id
    int getSendGoodShopId();

}
