/*
 * Links one user id to a list of goods ids; the accessors name the list goodsList while the field
 * is goodsIdList, so getter-based and field-based mapping see different names.
 */
package com.brarito.guigui.bussinessModel.api.bean;

import java.util.List;

public class LuckResultMessageBean {

    private List<Integer> goodsIdList ;
    private int userId;

    public List<Integer> getGoodsList() {
        return goodsIdList;
    }

    public int getUserId() {
        return userId;
    }

    public void setGoodsList(List<Integer> goodsList) {
        this.goodsIdList = goodsList;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
