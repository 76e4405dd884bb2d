/*
 * Parses a push notification body into its text, sender id, room id, push type and the raw
 * extension string. Every key is optional and converted leniently, so gaps leave 0 or null.
 * Malformed JSON is logged rather than thrown.
 */
package app.chat.message2;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.Logger;

public class PushMessage {
    private final static String CONTEXT_KEY = "context";
    private final static String FROM_USER_ID_KEY = "fromUserId";
    private final static String PUSH_TYPE_KEY = "pushType";
    private final static String MESSAGE_EXTERN_KEY = "message_extern";
    private final static String ROOM_ID_KEY = "roomId";
    public String context, messageExtern;
    public int fromUserId, roomId, pushType;

    public PushMessage(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(CONTEXT_KEY)) {
                context = jsonObject.optString(CONTEXT_KEY);
            }
            if (jsonObject.has(MESSAGE_EXTERN_KEY)) {
                // Kept as text and not parsed. A nested object comes back as its JSON string,
                // which leaves interpreting it to the reader.
                messageExtern = jsonObject.optString(MESSAGE_EXTERN_KEY);
            }
            if (jsonObject.has(FROM_USER_ID_KEY)) {
                fromUserId = jsonObject.optInt(FROM_USER_ID_KEY);
            }
            if (jsonObject.has(ROOM_ID_KEY)) {
                roomId = jsonObject.optInt(ROOM_ID_KEY);
            }
            if (jsonObject.has(PUSH_TYPE_KEY)) {
                pushType = jsonObject.optInt(PUSH_TYPE_KEY);
            }
        } catch (JSONException e) {
            Logger.log("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }

    }
}
