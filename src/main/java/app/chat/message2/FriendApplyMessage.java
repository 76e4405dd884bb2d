/*
 * Parses a friend-request message. The base class handles the shared content, and then this
 * constructor reads the friend state, request text and target user id from the same JSON. Errors
 * are printed rather than rethrown, which leaves any unread fields at their defaults.
 */
package app.chat.message2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.base.BaseMessage;

public class FriendApplyMessage extends BaseMessage {
    private final static String FRIEND_STATE_KEY = "friendState";
    public final static String APPLY_MESSAGE_KEY = "applyMessage";
    public final static String TO_USER_ID_KEY = "toUserId";

    public short friendState;
    public String applyMessage;
    public int toUserId;
    public long time;
    public FriendApplyMessage(String content) {
        super(content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(FRIEND_STATE_KEY)) {
                // The int is narrowed to short, so values outside the short range wrap; for
                // example, 70000 becomes 4464.
                friendState = (short) jsonObject.optInt(FRIEND_STATE_KEY);
            }

            if (jsonObject.has(APPLY_MESSAGE_KEY)) {
                applyMessage = jsonObject.optString(APPLY_MESSAGE_KEY);
            }
            if (jsonObject.has(TO_USER_ID_KEY)) {
                toUserId = jsonObject.optInt(TO_USER_ID_KEY);
            }
            // TextUtils.isEmpty covers both null (key absent) and "", so
            // {"applyMessage":"","message_extern":"{\"applyMessage\":\"hi\"}"} ends with
            // applyMessage "hi".
            if (TextUtils.isEmpty(applyMessage) && jsonObject.has("message_extern")){
                String exData = jsonObject.optString("message_extern");
                JSONObject exJsonObject = new JSONObject(exData);
                if (exJsonObject.has(APPLY_MESSAGE_KEY)) {
                    applyMessage = exJsonObject.optString(APPLY_MESSAGE_KEY);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
