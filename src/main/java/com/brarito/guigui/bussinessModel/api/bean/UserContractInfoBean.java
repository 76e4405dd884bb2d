/*
 * Describes one contract record: its type, level, score, creation time, a record id and a user's
 * cached profile. The type's details are looked up on demand through the shared contract level
 * manager, and a nested comparator orders beans by type.
 */
package com.brarito.guigui.bussinessModel.api.bean;

import com.brarito.guigui.gift.bean.ContractInfo;

import app.gift.ContractLevelManager;

import java.util.Comparator;

public class UserContractInfoBean {

    private int contractLevel;
    private int contractScore;
    private int contractType;
    private long createTime;
    private CacheUserSimpleInfo user;
    private int userContractId;

    /**
     * Resolves the definition from contractType anew on every call; the bean stores only the type
     * number.
     */
    public ContractInfo getContractInfo() {
        return ContractLevelManager.getInstance().getContractInfo(contractType);
    }

    public int getContractLevel() {
        return contractLevel;
    }

    public int getContractScore() {
        return contractScore;
    }

    public int getContractType() {
        return contractType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public CacheUserSimpleInfo getUser() {
        return user;
    }

    public int getUserContractId() {
        return userContractId;
    }

    public void setContractLevel(int contractLevel) {
        this.contractLevel = contractLevel;
    }

    public void setContractScore(int contractScore) {
        this.contractScore = contractScore;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUser(CacheUserSimpleInfo user) {
        this.user = user;
    }

    public void setUserContractId(int userContractId) {
        this.userContractId = userContractId;
    }

    public static class CompareContractType implements Comparator<UserContractInfoBean> {

        @Override
        public int compare(UserContractInfoBean o1, UserContractInfoBean o2) {
            // Orders ascending by type with Integer.compare, which cannot overflow as a
            // subtraction could; e.g. types 3 and 1 return a positive value so 1 sorts first, and
            // equal types return 0 so a stable sort keeps their input order.
            return Integer.compare(o1.getContractType(), o2.getContractType());
        }
    }
}
