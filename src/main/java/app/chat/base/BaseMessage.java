package app.chat.base;

import android.text.TextUtils;

import com.brarito.guigui.login.bean.UserInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.Logger;

/**
 * 功   能: 房间/聊天 JSON 消息的基类
 * <p>
 * Keeps the raw JSON text and reads the user who caused the message. Subclasses parse their own
 * keys from the same text. Most messages carry that user under "userInfo"; red packet messages
 * pass "user" as the key.
 */
public class BaseMessage {
    private static final String KEY_USER_INFO = "userInfo";

    /**
     * The JSON text the message was built from.
     */
    public String content;
    public UserInfo user;
    /**
     * The same user, under the name the room presenters read.
     */
    public UserInfo userInfo;

    public BaseMessage(String content) {
        this(content, KEY_USER_INFO);
    }

    /**
     * A JSONException, or a missing user key, leaves user and userInfo null. content is still
     * kept.
     */
    public BaseMessage(String content, String userKey) {
        this.content = content;
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(userKey)) {
                // optString gives the JSON text of an object value, and parseUser passes that text
                // to Gson.
                user = parseUser(jsonObject.optString(userKey));
                // Both fields refer to the same object, so a change through one shows through the
                // other.
                userInfo = user;
            }
        } catch (JSONException e) {
            Logger.error("DemoAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    /**
     * Returns null for an empty or malformed user object.
     */
    protected static UserInfo parseUser(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Gson reports malformed input with unchecked exceptions, which is why
            // RuntimeException is caught.
            return new Gson().fromJson(json, UserInfo.class);
        } catch (RuntimeException e) {
            Logger.error("DemoAppRongYun", "用户解析失败：" + e.getMessage());
            return null;
        }
    }

    public UserInfo getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }
}
