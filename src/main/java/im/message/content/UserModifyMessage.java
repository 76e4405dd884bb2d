package im.message.content;

import app.util2.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notice that the server changed a user's data (command 1024); modifyType 10 means the current user.
 * Keys are read only when present; a missing key leaves the field at 0 or null.
 */
public class UserModifyMessage {
    private static final String KEY_MODIFY_TYPE = "modifyType";
    private static final String KEY_TIPS = "tips";

    public int modifyType;
    public String tips;

    /**
     * Bad or empty text leaves modifyType at 0. That never equals 10, so the notice is not taken
     * as concerning the current user.
     */
    public UserModifyMessage(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has(KEY_MODIFY_TYPE)) {
                modifyType = jsonObject.optInt(KEY_MODIFY_TYPE);
            }
            if (jsonObject.has(KEY_TIPS)) {
                tips = jsonObject.optString(KEY_TIPS);
            }
        } catch (JSONException e) {
            // Same tag and message as the other content parsers.
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
