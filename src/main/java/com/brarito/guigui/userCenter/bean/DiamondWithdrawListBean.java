package com.brarito.guigui.userCenter.bean;

/**
 * One withdrawal of the user (money in yuan).
 */
public class DiamondWithdrawListBean {
    public int userExtractId;
    public String extractNo;
    /**
     * A double, so sums of amounts may carry rounding error.
     */
    public double money;
    public long createTime;
}
