package com.brarito.guigui.userCenter.bean.resp;

import com.brarito.guigui.login.bean.UserInfo;

import app.gift.ContractLevelManager;

/**
 * A contract invitation waiting for an answer (processResult 1 agreed, 2 refused).
 */
public class ContractWaitProcessBean {
    public UserInfo userInfoBean;
    public int contractType;
    public String drawKey;
    public int processResult;

    /**
     * The name of this contract type from the contract level table (null while it loads).
     */
    public String getContractName() {
        // Looked up on every call rather than kept, so it shows the name once the table has
        // loaded.
        return ContractLevelManager.getInstance().getContractName2(contractType);
    }
}
