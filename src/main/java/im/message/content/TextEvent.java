package im.message.content;

import app.util2.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Global broadcast text from a private-chat command (70003): the text and how it is broadcast.
 * Keys are read only when present; a missing key leaves the field at 0 or null.
 */
public class TextEvent {
    private static final String KEY_TYPE = "type";
    private static final String KEY_NUM = "num";
    private static final String KEY_VALUE = "value";
    private static final String KEY_BROADCAST_TYPE = "broadcastType";

    public int type;
    public int num;
    public String value;
    public int broadcastType;

    /**
     * Only the JSONObject constructor can throw. On a failure, every field keeps 0 or null.
     */
    public TextEvent(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has(KEY_TYPE)) {
                type = jsonObject.optInt(KEY_TYPE);
            }
            // A missing or non-numeric num reads as 0.
            if (jsonObject.has(KEY_NUM)) {
                num = jsonObject.optInt(KEY_NUM);
            }
            // value stays null when the key is absent, so display code must check it.
            if (jsonObject.has(KEY_VALUE)) {
                value = jsonObject.optString(KEY_VALUE);
            }
            if (jsonObject.has(KEY_BROADCAST_TYPE)) {
                broadcastType = jsonObject.optInt(KEY_BROADCAST_TYPE);
            }
        } catch (JSONException e) {
            // Same tag and message as the other content parsers.
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
