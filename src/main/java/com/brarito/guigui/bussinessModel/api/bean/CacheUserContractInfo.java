/*
 * Stores one cached contract between two user ids, with its type, level and creation time. The
 * contract's details are not kept in the object but resolved from the type through the shared
 * contract level manager each time they are asked for.
 */
package com.brarito.guigui.bussinessModel.api.bean;

import com.brarito.guigui.gift.bean.ContractInfo;

import app.gift.ContractLevelManager;

public class CacheUserContractInfo {

    private int contractType;
    private long creatTime;
    private int userId;
    private int toUserId;
    private int contractLevel;

    /**
     * Looks the type up again on every call, so the answer follows whatever the manager holds at
     * that moment.
     */
    public ContractInfo getContractInfo() {
        return ContractLevelManager.getInstance().getContractInfo(contractType);
    }

    public int getContractLevel() {
        return contractLevel;
    }

    public void setContractLevel(int contractLevel) {
        this.contractLevel = contractLevel;
    }

    public int getContractType() {
        return contractType;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }
}
