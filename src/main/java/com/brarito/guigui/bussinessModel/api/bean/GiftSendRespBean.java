package com.brarito.guigui.bussinessModel.api.bean;

import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

/**
 * The answer of sending a gift: the sender's goods count left, and the id and count of this send.
 */
public class GiftSendRespBean {
    private GoodsNumInfoBean goodsNumInfo;
    private long sendTimesId;
    private int sendTimes;

    public GoodsNumInfoBean getGoodsNumInfo() {
        return goodsNumInfo;
    }

    public long getSendTimesId() {
        return sendTimesId;
    }

    public int getSendTimes() {
        return sendTimes;
    }
}
