package com.brarito.guigui.main.bean;

/**
 * One first-recharge offer task: its id, the recharge amount it asks for, and whether it is done.
 */
public class FirstChargeTask {
    /**
     * Unlike the record type, this is the task as handed out; state is false while the task is
     * open.
     */
    public String taskId;
    public int money;
    /**
     * True once the task is done, false while it still waits.
     */
    public boolean state;
}
