/*
 * Reads a userId and a toUserId from a JSON text into public ints. It extends nothing, so unlike
 * the BaseMessage subclasses the text is used only here. A malformed text is logged and both ids
 * stay 0.
 */
package app.chat.message;

import app.util2.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功   能: 双方用户消息
 */
public class UserPairMessage {
    private static final String USER_ID_KEY = "userId";
    private static final String TO_USER_ID_KEY = "toUserId";

    public int userId;
    public int toUserId;

    public UserPairMessage(String data) {
        try {
            JSONObject jsonObj = new JSONObject(data);
            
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
