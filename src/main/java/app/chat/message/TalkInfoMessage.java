/*
 * Parses a talk id and talk name from JSON, each left at its default when absent. Errors are
 * logged.
 */
package app.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.base.BaseMessage;
import app.util2.Logger;

public class TalkInfoMessage extends BaseMessage {

    private static final String KEY_ID = "id";
    private static final String KEY_TALK_NAME = "talkName";

    public int talkId;
    public String talkName;



    public TalkInfoMessage(String content) {
        super(content);

        try {
            JSONObject jsonObject = new JSONObject(content);

            // The JSON key is "id" but it fills talkId; optInt gives 0 for a non-numeric value.
            if (jsonObject.has(KEY_ID)) {
                talkId = jsonObject.optInt(KEY_ID);
            }

            if (jsonObject.has(KEY_TALK_NAME)) {
                talkName = jsonObject.optString(KEY_TALK_NAME);
            }

        } catch (JSONException e) {
            // A failure before either read leaves talkId 0 and talkName null.
            Logger.error("ChatRongYun", "创建消息失败：" + e.getMessage());
        }
    }

}
