package com.brarito.guigui.userCenter.bean;

import com.brarito.guigui.bussinessModel.api.bean.UserContractInfoBean;
import com.brarito.guigui.userCenter.bean.resp.ContractPitBean;

/**
 * One contract seat of a profile: the seat and the contract in it (null when empty).
 */
public class UserDetailContractBean implements UserDetailItem {
    public ContractPitBean pitData;
    public UserContractInfoBean contractData;

    @Override
    public Short getDataType() {
        // Always the data type, even when contractData is null for an empty seat.
        return DATA_TYPE_DATA;
    }

    @Override
    public Short getItemType() {
        return ITEM_TYPE_CONTRACT;
    }
}
