/*
 * Parses the result of a red packet: packet id, room and balance, with the superclass reading the
 * "user" key. Once built, post() publishes the instance on the default EventBus. Missing keys
 * leave defaults and parse errors are logged.
 */
package app.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.base.BaseMessage;
import app.util2.Logger;
import org.greenrobot.eventbus.EventBus;

public class RedPacketResultMessage extends BaseMessage {

    private static final String KEY_RED_ID = "redId";
    private static final String KEY_ROOM_ID = "roomId";
    private static final String KEY_BALANCE = "balance";

    public String redId;
    public int roomId;
    public int balance;


    public RedPacketResultMessage(String content) {
        super(content, "user");

        try {
            JSONObject jsonObject = new JSONObject(content);

            if (jsonObject.has(KEY_RED_ID)) {
                redId = jsonObject.optString(KEY_RED_ID);
            }

            if (jsonObject.has(KEY_ROOM_ID)) {
                roomId = jsonObject.optInt(KEY_ROOM_ID);
            }

           if (jsonObject.has(KEY_BALANCE)) {
                // optInt gives 0 both when balance is absent and when it is not a number.
                balance = jsonObject.optInt(KEY_BALANCE);
            }


        } catch (JSONException e) {
            Logger.error("ChatRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    /**
     * Must be called explicitly after construction; subscribers for this type on the default bus
     * receive this same instance.
     */
    public void post(){
        EventBus.getDefault().post(this);
    }

}
