/*
 * Reads a contract level, score and type plus two user ids out of a JSON text into public int
 * fields. Unlike the BaseMessage subclasses in this package it extends nothing, so the constructor
 * is the whole parse and the raw text is not kept.
 */
package app.chat.message;

import app.util2.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功   能: 契约基础消息
 */
public class ContractBaseMessage {
    private static final String CONTRACT_LEVEL_KEY = "contractLevel";
    private static final String CONTRACT_SCORE_KEY = "contractScore";
    private static final String CONTRACT_TYPE_KEY = "contractType";
    private static final String USER_ID_KEY = "userId";
    private static final String TO_USER_ID_KEY = "toUserId";

    public int contractLevel; // 契约等级
    public int contractScore; // 契约分值
    public int contractType; // 契约类型
    public int userId;
    public int toUserId;

    public ContractBaseMessage(String data) {
        try {
            JSONObject jsonObj = new JSONObject(data);
            
            if (jsonObj.has(CONTRACT_LEVEL_KEY)) {
                // optInt converts numeric strings and truncates decimals, so "contractLevel":"3"
                // and 3.9 both give 3. A value it cannot convert gives 0.
                contractLevel = jsonObj.optInt(CONTRACT_LEVEL_KEY);
            }
            
            if (jsonObj.has(CONTRACT_SCORE_KEY)) {
                contractScore = jsonObj.optInt(CONTRACT_SCORE_KEY);
            }
            
            if (jsonObj.has(CONTRACT_TYPE_KEY)) {
                contractType = jsonObj.optInt(CONTRACT_TYPE_KEY);
            }
            
            if (jsonObj.has(USER_ID_KEY)) {
                userId = jsonObj.optInt(USER_ID_KEY);
            }
            
            if (jsonObj.has(TO_USER_ID_KEY)) {
                toUserId = jsonObj.optInt(TO_USER_ID_KEY);
            }
        } catch (JSONException e) {
            Logger.error("DemoAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
