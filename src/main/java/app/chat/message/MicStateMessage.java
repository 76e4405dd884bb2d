/*
 * Parses a microphone seat update: the user, the seat index and a microphone state, each read only
 * when its key exists. A malformed string is logged and leaves the fields at 0.
 */
package app.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.base.BaseMessage;
import app.util2.Logger;

public class MicStateMessage extends BaseMessage {

    /**
     * These state values are only declared here; parsing does not compare against them.
     */
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_INDEX = "index";
    private static final String KEY_MICROPHONE_STATE = "microphoneState";

    public int userId;
    public int index;//	int	麦克位置
    public int microphoneState;

    public MicStateMessage(String content) {
        super(content);
        try {
            JSONObject jsonObject = new JSONObject(content);

            if (jsonObject.has(KEY_USER_ID)) {
                userId = jsonObject.optInt(KEY_USER_ID);
            }

            if (jsonObject.has(KEY_INDEX)) {
                index = jsonObject.optInt(KEY_INDEX);
            }

            if (jsonObject.has(KEY_MICROPHONE_STATE)) {
                // Any integer is stored as-is; nothing limits it to the STATE_ constants, and a
                // missing key leaves 0.
                microphoneState = jsonObject.optInt(KEY_MICROPHONE_STATE);
            }

        } catch (JSONException e) {
            // Fields read before the error keep their values.
            Logger.error("ChatRongYun", "创建消息失败：" + e.getMessage());
        }
    }

}
