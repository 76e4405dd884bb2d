/*
 * Parses an index and a time from JSON, leaving each at 0 when its key is absent. Parse errors are
 * logged.
 */
package app.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.base.BaseMessage;
import app.util2.Logger;

public class IndexTimeMessage extends BaseMessage {
    private static final String KEY_INDEX = "index";
    private static final String KEY_TIME = "time";

    public int index;
    public long time;


    public IndexTimeMessage(String content) {
        super(content);

        try {
            JSONObject jsonObject = new JSONObject(content);

            if (jsonObject.has(KEY_INDEX)) {
                index = jsonObject.optInt(KEY_INDEX);
            }

            if (jsonObject.has(KEY_TIME)) {
                // Read as a long so large values such as millisecond timestamps are not truncated
                // to int.
                time = jsonObject.optLong(KEY_TIME);
            }
        } catch (JSONException e) {
            // A failure here leaves index and time at 0 unless index was already read.
            Logger.error("ChatRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
