/*
 * Parses a red packet announcement: packet id, room, goods level and time, plus the sending user
 * taken from the superclass. The superclass is given the key "user" and its resulting user is kept
 * as sender. Missing keys leave defaults and parse errors are logged.
 */
package app.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.base.BaseMessage;
import com.brarito.guigui.login.bean.UserInfo;
import app.util2.Logger;

public class RedPacketMessage extends BaseMessage {

    private static final String KEY_RED_ID = "redId";
    private static final String KEY_ROOM_ID = "roomId";
    private static final String KEY_TIME = "time";
    private static final String KEY_RED_GOODS_LEVEL = "redGoodsLevel";

    public String redId;
    public int roomId;
    public int redGoodsLevel;
    public long time;
    /**
     * The user who sent the red packet (the message's "user").
     */
    public UserInfo sender;



    public RedPacketMessage(String content) {
        // The second argument is the key the superclass reads; sender is assigned only after that
        // constructor has finished.
        super(content, "user");
        sender = user;

        try {
            JSONObject jsonObject = new JSONObject(content);

            if (jsonObject.has(KEY_RED_ID)) {
                // The id is kept as a String, so numeric ids arrive as their text form.
                redId = jsonObject.optString(KEY_RED_ID);
            }

            if (jsonObject.has(KEY_ROOM_ID)) {
                roomId = jsonObject.optInt(KEY_ROOM_ID);
            }

            if (jsonObject.has(KEY_RED_GOODS_LEVEL)) {
                redGoodsLevel = jsonObject.optInt(KEY_RED_GOODS_LEVEL);
            }

            if (jsonObject.has(KEY_TIME)) {
                // Read with optLong so a large value is not cut to int.
                time = jsonObject.optLong(KEY_TIME);
            }

        } catch (JSONException e) {
            // sender is already set by this point, so it survives a failure in the fields below.
            Logger.error("ChatRongYun", "创建消息失败：" + e.getMessage());
        }
    }


}
