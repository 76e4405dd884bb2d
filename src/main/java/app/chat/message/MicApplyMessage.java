/*
 * Parses a mic application payload into the applicant's userId and an apply flag, after passing
 * the text to BaseMessage. optBoolean yields true for a JSON true or the string "true" in any
 * letter case, and false for anything else, so an unreadable flag reads as false.
 */
package app.chat.message;

import app.util2.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import app.chat.base.BaseMessage;

/**
 * 功   能: 上麦申请消息
 */
public class MicApplyMessage extends BaseMessage {
    private static final String USER_ID_KEY = "userId";
    private static final String APPLY_KEY = "apply";

    public int userId;
    public boolean apply;

    public MicApplyMessage(String data) {
        super(data);
        
        try {
            JSONObject jsonObj = new JSONObject(data);
            
            if (jsonObj.has(USER_ID_KEY)) {
                userId = jsonObj.optInt(USER_ID_KEY);
            }
            
            if (jsonObj.has(APPLY_KEY)) {
                apply = jsonObj.optBoolean(APPLY_KEY);
            }
        } catch (JSONException e) {
            Logger.error("DemoAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
