package com.brarito.guigui.lantaren.bean;

/**
 * 定时任务配置: one step of the timed-gift task chain. next is linked by TimingGiftManager.
 */
public class TimeConfigInfoBean {
    private String ruleNo;
    /**
     * Duration of the step in seconds.
     */
    private long time;
    /**
     * The gift granted when the step is done.
     */
    private int goodsId;
    /**
     * Transient, so Java serialization and Gson's default settings skip it; it stays null until
     * TimingGiftManager links the chain.
     */
    public transient TimeConfigInfoBean next;

    public String getRuleNo() {
        return ruleNo;
    }

    public long getTime() {
        return time;
    }

    public int getGoodsId() {
        return goodsId;
    }
}
