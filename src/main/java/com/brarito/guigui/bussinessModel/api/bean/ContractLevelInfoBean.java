package com.brarito.guigui.bussinessModel.api.bean;

/**
 * One level of a contract type: its name, level and the score the level needs.
 */
public class ContractLevelInfoBean {
    private String contractName;
    private int contractLevel;
    private int contractLevelScore;

    public String getContractName() {
        return contractName;
    }

    public int getContractLevel() {
        return contractLevel;
    }

    public int getContractLevelScore() {
        return contractLevelScore;
    }
}
