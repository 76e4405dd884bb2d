package com.brarito.guigui.bussinessModel.api.bean;

import java.util.List;
import java.util.Map;

/**
 * The contract levels by contract type.
 */
public class ContractLevelResult {
    private Map<String, List<ContractLevelInfoBean>> levelMap;

    public Map<String, List<ContractLevelInfoBean>> getLevelMap() {
        return levelMap;
    }
}
