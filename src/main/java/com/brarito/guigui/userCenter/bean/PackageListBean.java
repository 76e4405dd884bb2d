/*
 * Maps the JSON keys "2" and "3" onto two lists of PicHeadBean, so both lists share one item shape
 * with expiry time, goods ids, names, counts and state.
 */
package com.brarito.guigui.userCenter.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageListBean {

    @SerializedName("2")
    public List<PicHeadBean> carList;
    @SerializedName("3")
    public List<PicHeadBean> headBeanList;

    public static class PicHeadBean {

        public long expireTime;
        public int  goodsId;
        public String goodsIoc;
        public String goodsName;
        public int    goodsNum;
        public int    goodsType;
        public int    userGoodsId;
        public int    userId;
        public int    goodsState;
    }
}
