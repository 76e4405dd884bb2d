/*
 * Parses a countdown message carrying a room id, a number of seconds, a message type and text from
 * JSON. Each field is set only when its key is present, otherwise it keeps its default.
 */
package app.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.base.BaseMessage;
import app.util2.Logger;

public class CountdownMessage extends BaseMessage {

    public int roomId;
    public int seconds;  //				单位/秒
    public int messageType;
    public String message;

    public CountdownMessage(String content) {
        super(content);

        try {
            // A malformed content string leaves all four fields at 0 or null.
            JSONObject jsonObject = new JSONObject(content);

            if (jsonObject.has("roomId")) {
                roomId = jsonObject.optInt("roomId");
            }

            if (jsonObject.has("seconds")) {
                seconds = jsonObject.optInt("seconds");
            }
            // optInt gives 0 for a present but non-numeric value.
            if (jsonObject.has("messageType")) {
                messageType = jsonObject.optInt("messageType");
            }
            if (jsonObject.has("message")) {
                message = jsonObject.optString("message");
            }

        } catch (JSONException e) {
            Logger.error("ChatRongYun", "创建消息失败：" + e.getMessage());
        }
    }

}
