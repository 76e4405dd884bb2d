package com.brarito.guigui.main.bean;

/**
 * One goods item given as a task reward (goodsExpire 0: never expires).
 */
public class TaskRewardGoodsBean {
    public int goodsId;
    public int goodsType;
    public int goodsNum;
    /**
     * Check for 0 before treating this as an expiry time.
     */
    public long goodsExpire;
}
