package com.brarito.guigui.lantaren.bean;

/**
 * 用户定时任务进度: how far the user got in the timed-gift task chain.
 */
public class UserTimeDataInfoBean {
    /**
     * Compare with TimeConfigInfoBean.getRuleNo to find the user's current step.
     */
    public String currentRuleNo;
    public int availableNum;
    public int maxTaskNum;
}
