package com.brarito.guigui.userCenter.bean.resp;

import com.brarito.guigui.login.bean.UserInfo;

/**
 * A contract invitation waiting for an answer (processResult 1 agreed, 2 refused).
 */
public class ContractWaitProcessBean {
    public UserInfo userInfoBean;
    public int contractType;
    public String drawKey;
    public int processResult;
    public String contractName;

    public String getContractName() {
        return contractName;
    }
}
