package com.brarito.guigui.userCenter.bean.resp;

/**
 * One contract seat (status 1: unlocked) and the price to unlock it.
 */
public class ContractPitBean {
    public int positionId;
    public int status;
    /**
     * The price to pay when status is not 1.
     */
    public long positionWorth;
}
