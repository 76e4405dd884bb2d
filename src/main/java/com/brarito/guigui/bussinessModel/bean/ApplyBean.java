package com.brarito.guigui.bussinessModel.bean;

/**
 * A friend application I made: who applied, to whom and when.
 */
public class ApplyBean {
    /**
     * applyUserId applied to appliedUserId at applyTime.
     */
    private int applyUserId;
    private int appliedUserId;
    private long applyTime;

    public int getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(int applyUserId) {
        this.applyUserId = applyUserId;
    }

    public int getAppliedUserId() {
        return appliedUserId;
    }

    public void setAppliedUserId(int appliedUserId) {
        this.appliedUserId = appliedUserId;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }
}
