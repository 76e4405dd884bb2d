/*
 * Extends the base chat message with a handling result: type, state, handle time, a refresh flag
 * and a contents string. All of them are read from the same JSON the base class parses. Absent
 * keys leave 0, false or null, and a malformed body is logged rather than thrown.
 */
package app.chat.message2;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.Logger;
import app.chat.base.BaseMessage;

public class HandleStateMessage extends BaseMessage {
    private final static String TYPE_KEY = "type";
    private final static String STATE_KEY = "state";
    private final static String HANDLE_TIME_KEY = "handleTime";
    private final static String REFRESH_KEY = "refresh";
    private final static String CONTENTS_KEY = "contents";

    public int type, state;
    public boolean refresh;
    public long handleTime;
    public String contents;

    public HandleStateMessage(String content) {
        super(content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(TYPE_KEY)) {
                type = jsonObject.optInt(TYPE_KEY);
            }
            if (jsonObject.has(STATE_KEY)) {
                state = jsonObject.optInt(STATE_KEY);
            }

            if (jsonObject.has(HANDLE_TIME_KEY)) {
                handleTime = jsonObject.optLong(HANDLE_TIME_KEY);
            }

            if (jsonObject.has(REFRESH_KEY)) {
                // optBoolean accepts true or the string "true" in any case; any other value, such
                // as 1, gives false.
                refresh = jsonObject.optBoolean(REFRESH_KEY);
            }
            if (jsonObject.has(CONTENTS_KEY)) {
                contents = jsonObject.optString(CONTENTS_KEY);
            }

        } catch (JSONException e) {
            Logger.log("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }

    }
}
