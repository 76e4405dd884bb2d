package com.brarito.guigui.main.bean;

/**
 * How many match applications the user has made today out of the allowed total.
 */
public class UserApplyNumBean {
    public int applyNum;
    /**
     * When applyNum reaches totalNum, no more applications are left for today.
     */
    public int totalNum;
}
