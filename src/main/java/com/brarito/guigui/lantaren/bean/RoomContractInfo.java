/*
 * Pairs a contract type code with the two users involved; the matching ContractInfo is not stored
 * but looked up from ContractLevelManager each time it is asked for.
 */
package com.brarito.guigui.lantaren.bean;

import com.brarito.guigui.gift.bean.ContractInfo;
import com.brarito.guigui.login.bean.UserInfo;

import app.gift.ContractLevelManager;

public class RoomContractInfo {
    private int contractType;
    private UserInfo userInfo;
    private UserInfo toUser;

    /**
     * Fetches from the shared ContractLevelManager instance on every call, so the result follows
     * whatever that manager holds for contractType at the time of the call.
     */
    public ContractInfo getContractInfo() {
        return ContractLevelManager.getInstance().getContractInfo(contractType);
    }

    public int getContractType() {
        return contractType;
    }

    public UserInfo getToUser() {
        return toUser;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public void setToUser(UserInfo toUser) {
        this.toUser = toUser;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
