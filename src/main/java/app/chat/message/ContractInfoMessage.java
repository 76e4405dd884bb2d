/*
 * Reads a contract type and two user ids from a JSON text. It then opens a second JSON object
 * carried under message_extern to take a name (n) and a tag name (tn). The nested parse runs last,
 * so a broken message_extern is logged while the top-level ids already read keep their values.
 */
package app.chat.message;

import app.util2.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功   能: 契约信息消息
 */
public class ContractInfoMessage {
    private static final String CONTRACT_TYPE_KEY = "contractType";
    private static final String USER_ID_KEY = "userId";
    private static final String TO_USER_ID_KEY = "toUserId";
    public static final String MESSAGE_EXTERN_KEY = "message_extern";
    private static final String N_KEY = "n";
    private static final String TN_KEY = "tn";

    public int contractType;
    public int userId;
    public int toUserId;
    public String name;
    public String tagName;

    public ContractInfoMessage(String data) {
        try {
            JSONObject jsonObj = new JSONObject(data);
            
            if (jsonObj.has(CONTRACT_TYPE_KEY)) {
                contractType = jsonObj.optInt(CONTRACT_TYPE_KEY);
            }
            
            if (jsonObj.has(USER_ID_KEY)) {
                userId = jsonObj.optInt(USER_ID_KEY);
            }
            
            if (jsonObj.has(TO_USER_ID_KEY)) {
                toUserId = jsonObj.optInt(TO_USER_ID_KEY);
            }
            
            if (jsonObj.has(MESSAGE_EXTERN_KEY)) {
                // The message_extern value is turned into text by optString and parsed again. A
                // nested object also works, because optString renders it back to JSON text. A
                // value that is not JSON object text throws JSONException, and name and tagName
                // stay null.
                JSONObject extra = new JSONObject(jsonObj.optString(MESSAGE_EXTERN_KEY));
                
                if (extra.has(N_KEY)) {
                    name = extra.optString(N_KEY);
                }
                
                if (extra.has(TN_KEY)) {
                    tagName = extra.optString(TN_KEY);
                }
            }
        } catch (JSONException e) {
            Logger.error("DemoAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
