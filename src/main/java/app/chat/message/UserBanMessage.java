/*
 * Parses a ban payload into the banned userId, a banTime read as a long, and two boolean flags.
 * From a nested JSON text under message_extern it also takes an extra type (jt) and an extra name
 * (jn). TYPE_1 to TYPE_8 are public int constants; this class does not branch on them.
 */
package app.chat.message;

import app.util2.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import app.chat.base.BaseMessage;

/**
 * 功   能: 用户封禁消息
 */
public class UserBanMessage extends BaseMessage {
    private static final String USER_ID_KEY = "userId";
    private static final String BAN_TIME_KEY = "banTime";
    private static final String FIRST_KEY = "first";
    private static final String FIRST_TIPS_KEY = "firstTips";

    public int userId;
    public long banTime;
    public boolean first;
    public boolean firstTips;
    public static final String JT_KEY = "jt";
    public static final String JN_KEY = "jn";
    public int extraType;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    /**
     * Initialised here rather than left null, and keeps that value when message_extern or jn is
     * absent.
     */
    public String extraName = "";

    public UserBanMessage(String data) {
        super(data);
        
        try {
            JSONObject jsonObj = new JSONObject(data);
            
            if (jsonObj.has(USER_ID_KEY)) {
                userId = jsonObj.optInt(USER_ID_KEY);
            }
            
            if (jsonObj.has(BAN_TIME_KEY)) {
                banTime = jsonObj.optLong(BAN_TIME_KEY);
            }
            
            if (jsonObj.has(FIRST_KEY)) {
                first = jsonObj.optBoolean(FIRST_KEY);
            }
            
            if (jsonObj.has(FIRST_TIPS_KEY)) {
                firstTips = jsonObj.optBoolean(FIRST_TIPS_KEY);
            }
            // message_extern is read as text and parsed again. It is handled last, so a malformed
            // nested text is logged while userId, banTime and the flags already read keep their
            // values.
            if (jsonObj.has("message_extern")) {
                String message = jsonObj.optString("message_extern");
                JSONObject jsonObject = new JSONObject(message);
                if (jsonObject.has(JT_KEY)) {
                    // optInt gives 0 for a non-numeric jt, the same as when jt is absent.
                    extraType = jsonObject.optInt(JT_KEY);
                }
                if (jsonObject.has(JN_KEY)) {
                    extraName = jsonObject.optString(JN_KEY);
                }
            }
        } catch (JSONException e) {
            Logger.error("DemoAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
