package com.brarito.guigui.main.bean;

/**
 * The kept state of one first-recharge offer (taskId, recharge amount, done or not).
 */
public class FirstRechargeStateBeanRecord {
    public String taskId;
    public int money;
    /**
     * True once the task is done, false while it still waits.
     */
    public boolean state;
}
