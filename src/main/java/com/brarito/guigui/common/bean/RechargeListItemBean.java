/*
 * Holds one recharge option as plain fields: a string id and platform type, plus int amounts,
 * prices, type codes, sort index and state, each with a getter and setter. Two constructors exist,
 * one taking all fields and one empty.
 */
package com.brarito.guigui.common.bean;

/**
 * @brief 充值列表item类型
 */
public class RechargeListItemBean {
    /**
     * balance : 余额
     * balanceType : 余额类型
     * currentPrice : 当前价格
     * index : 排序
     * originalPrice : 原始价格
     * platformType : 平台类型
     * rewardBalance : 赠送的余额
     * rechargeType : 充值类型
     * state : 状态
     */

    public String id;

    /**
     * A plain int, so an instance built with the empty constructor reads 0 here, and amounts above
     * Integer.MAX_VALUE cannot be held.
     */
    public int balance;

    public int balanceType;

    /**
     * currentPrice and originalPrice are stored independently; nothing in this class keeps one
     * below the other.
     */
    public int currentPrice;

    /**
     * The sort position as stored; this class neither sorts by it nor checks that values are
     * unique.
     */
    public int index;

    public int originalPrice;

    /**
     * Unlike the other type codes, the platform type is a string rather than an int.
     */
    public String platformType;

    public int rewardBalance;

    public int rechargeType;

    public int state;

    /**
     * Arguments follow the field declaration order from id through state, so rewardBalance comes
     * before rechargeType.
     */
    public RechargeListItemBean(String id, int balance, int balanceType, int currentPrice, int index, int originalPrice,
                                String platformType, int rewardBalance, int rechargeType, int state) {
        this.id = id;
        this.balance = balance;
        this.balanceType = balanceType;
        this.currentPrice = currentPrice;
        this.index = index;
        this.originalPrice = originalPrice;
        this.platformType = platformType;
        this.rewardBalance = rewardBalance;
        this.rechargeType = rechargeType;
        this.state = state;
    }

    public int getBalance() {
        return balance;
    }

    public int getBalanceType() {
        return balanceType;
    }

    public int getCurrentPrice() {
        return currentPrice;
    }

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public String getPlatformType() {
        return platformType;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public int getRewardBalance() {
        return rewardBalance;
    }

    public int getState() {
        return state;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBalanceType(int balanceType) {
        this.balanceType = balanceType;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setRewardBalance(int rewardBalance) {
        this.rewardBalance = rewardBalance;
    }

    public void setState(int state) {
        this.state = state;
    }

    public RechargeListItemBean() {
    }


}
