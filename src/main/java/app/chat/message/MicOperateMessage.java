/*
 * Parses a mic operation payload into the acting user, the target user, a mic index, a state, an
 * operation type and a gift count, after handing the text to BaseMessage. TYPE_1 to TYPE_4 are
 * public int constants for comparing against type; this class itself does not branch on them.
 */
package app.chat.message;

import app.util2.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import app.chat.base.BaseMessage;

/**
 * 功   能: 麦克风操作消息
 */
public class MicOperateMessage extends BaseMessage {
    private static final String USER_ID_KEY = "userId";
    private static final String TO_USER_ID_KEY = "toUserId";
    private static final String INDEX_KEY = "index";
    private static final String STATE_KEY = "state";
    private static final String TYPE_KEY = "type";
    private static final String GIFT_NUM_KEY = "giftNum";

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    public int userId;
    public int toUserId;
    public int index;
    public int state;
    public int type;
    public int giftNum;

    public MicOperateMessage(String data) {
        super(data);
        
        try {
            // Only this constructor can throw. The opt readers return 0 for a value that is not a
            // number, so a bad value in one key does not stop the keys after it from being read.
            JSONObject jsonObj = new JSONObject(data);
            if (jsonObj.has(USER_ID_KEY)) {
                userId = jsonObj.optInt(USER_ID_KEY);
            }
            if (jsonObj.has(TO_USER_ID_KEY)) {
                toUserId = jsonObj.optInt(TO_USER_ID_KEY);
            }
            if (jsonObj.has(INDEX_KEY)) {
                index = jsonObj.optInt(INDEX_KEY);
            }
            if (jsonObj.has(STATE_KEY)) {
                state = jsonObj.optInt(STATE_KEY);
            }
            if (jsonObj.has(TYPE_KEY)) {
                type = jsonObj.optInt(TYPE_KEY);
            }
            if (jsonObj.has(GIFT_NUM_KEY)) {
                giftNum = jsonObj.optInt(GIFT_NUM_KEY);
            }
        } catch (JSONException e) {
            Logger.error("DemoAppRongYun", "RCMicMessage：：创建消息失败：" + e.getMessage());
        }
    }
}
