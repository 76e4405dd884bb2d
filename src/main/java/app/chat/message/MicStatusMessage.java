/*
 * Keeps one text field, statusStr, read from the JSON payload after the text is passed to
 * BaseMessage. statusStr stays null when the key is absent or the text is not a JSON object.
 */
package app.chat.message;

import app.util2.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import app.chat.base.BaseMessage;

/**
 * 功   能: 麦克风状态消息
 */
public class MicStatusMessage extends BaseMessage {
    private static final String STATUS_STR_KEY = "statusStr";

    public String statusStr;

    public MicStatusMessage(String data) {
        super(data);
        
        try {
            JSONObject jsonObj = new JSONObject(data);
            
            if (jsonObj.has(STATUS_STR_KEY)) {
                // optString turns a non-string value into its text, so a number such as 2 arrives
                // as "2".
                statusStr = jsonObj.optString(STATUS_STR_KEY);
            }
        } catch (JSONException e) {
            Logger.error("DemoAppRongYun", "RCMicHideStateChangeMessage：：创建消息失败：" + e.getMessage());
        }
    }
}
