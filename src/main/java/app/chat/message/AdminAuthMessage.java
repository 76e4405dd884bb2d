/*
 * Parses a JSON chat payload into public fields for a sender id, a target id, an admin flag and a
 * password, after handing the same text to BaseMessage. Each field is set only when its key is
 * present, so an absent key leaves its Java default (0, false or null).
 */
package app.chat.message;

import app.util2.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import app.chat.base.BaseMessage;

/**
 * 功   能: 管理员权限消息
 */
public class AdminAuthMessage extends BaseMessage {
    private static final String USER_ID_KEY = "userId";
    private static final String TO_USER_ID_KEY = "toUserId";
    private static final String ADMIN_KEY = "admin";
    private static final String PASSWORD_KEY = "password";

    public int userId;
    public int toUserId;
    public boolean admin;
    public String password;

    public AdminAuthMessage(String data) {
        super(data);
        
        // Only the JSONObject constructor can throw here, because the opt readers return fallbacks
        // instead of throwing. A text that is not a JSON object therefore leaves every field at
        // its default, and the failure is only logged.
        try {
            JSONObject jsonObj = new JSONObject(data);
            
            if (jsonObj.has(USER_ID_KEY)) {
                userId = jsonObj.optInt(USER_ID_KEY);
            }
            
            if (jsonObj.has(TO_USER_ID_KEY)) {
                toUserId = jsonObj.optInt(TO_USER_ID_KEY);
            }
            
            if (jsonObj.has(ADMIN_KEY)) {
                admin = jsonObj.optBoolean(ADMIN_KEY);
            }
            
            if (jsonObj.has(PASSWORD_KEY)) {
                password = jsonObj.optString(PASSWORD_KEY);
            }
        } catch (JSONException e) {
            Logger.error("DemoAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
