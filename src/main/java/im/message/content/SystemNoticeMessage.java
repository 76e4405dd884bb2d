package im.message.content;

import app.util2.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * System notice (command 1025) that the chat list shows in the helper conversation "-8".
 * Keys are read only when present; a missing key leaves the field at 0 or null.
 */
public class SystemNoticeMessage {
    private static final String KEY_TYPE = "type";
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_EXTRA = "extra";

    public long type;
    public String title;
    public String content;
    public String extra;

    /**
     * Malformed text is logged and leaves type 0 and the strings null. Only the constructor can
     * throw, so no field is ever half-read.
     */
    public SystemNoticeMessage(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has(KEY_TYPE)) {
                // type is read as a long, unlike the int fields of the other notices, so large
                // values keep their full range.
                type = jsonObject.optLong(KEY_TYPE);
            }
            if (jsonObject.has(KEY_TITLE)) {
                title = jsonObject.optString(KEY_TITLE);
            }
            if (jsonObject.has(KEY_CONTENT)) {
                content = jsonObject.optString(KEY_CONTENT);
            }
            if (jsonObject.has(KEY_EXTRA)) {
                extra = jsonObject.optString(KEY_EXTRA);
            }
        } catch (JSONException e) {
            // Same tag and message as the other content parsers.
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
