/*
 * Reads a single userId from the JSON text after passing the text to BaseMessage. userId stays 0
 * when the key is missing or the text is not a JSON object, and a parse error is logged.
 */
package app.chat.message;

import app.util2.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import app.chat.base.BaseMessage;

/**
 * 功   能: 用户ID消息
 */
public class UserIdMessage extends BaseMessage {
    private static final String USER_ID_KEY = "userId";

    public int userId;

    public UserIdMessage(String data) {
        super(data);
        
        try {
            JSONObject jsonObj = new JSONObject(data);
            
            if (jsonObj.has(USER_ID_KEY)) {
                userId = jsonObj.optInt(USER_ID_KEY);
            }
        } catch (JSONException e) {
            Logger.error("DemoAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
