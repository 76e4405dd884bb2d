package com.brarito.guigui.lantaren.bean;

import com.brarito.guigui.bussinessModel.api.bean.CacheUserSimpleInfo;

/**
 * 房间红包 (red_room_list, or built from a red packet message).
 */
public class RedInfoBean {
    public String redId;
    /**
     * Remaining time in milliseconds.
     */
    public long time;
    public int redGoodsLevel;
    /**
     * The user attached to the packet; null if the source had none.
     */
    public CacheUserSimpleInfo user;
}
