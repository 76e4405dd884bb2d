/*
 * Extends the base chat message with a user id, a module number and a long time value, all read
 * from the same JSON. Each key is optional, and missing or non-numeric values become 0. Malformed
 * JSON is logged, not thrown.
 */
package app.chat.message2;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.Logger;
import app.chat.base.BaseMessage;

public class ModuleTimeMessage extends BaseMessage {
    private final static String USER_ID_KEY = "userId";
    private final static String MODULE_KEY = "module";
    private final static String TIME_KEY = "time";
    public int userId;
    public int module;
    public long time;

    public ModuleTimeMessage(String content) {
        super(content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(USER_ID_KEY)) {
                userId = jsonObject.optInt(USER_ID_KEY);
            }
            if (jsonObject.has(MODULE_KEY)) {
                module = jsonObject.optInt(MODULE_KEY);
            }
            if (jsonObject.has(TIME_KEY)) {
                // Read as a long, so values beyond the int range are kept whole.
                time = jsonObject.optLong(TIME_KEY);
            }

        } catch (JSONException e) {
            Logger.log("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }

    }
}
