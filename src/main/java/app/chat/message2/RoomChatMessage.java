/*
 * Carries room details attached to a chat message. The constructor maps the room entry to a
 * RoomInfo, and toJsonWithRoom writes it back into another message's JSON under the same key.
 */
package app.chat.message2;

import com.brarito.guigui.bussinessModel.api.message.chat.BaseChatMessage;
import com.brarito.guigui.lantaren.bean.RoomInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.JsonUtils;
import app.util2.Logger;

public class RoomChatMessage {
    private final static String ROOM_KEY = "room";

    public RoomInfo room;

    public RoomChatMessage(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(ROOM_KEY)) {
                room = JsonUtils.fromJson(jsonObject.optString(ROOM_KEY), RoomInfo.class);
            }
        } catch (JSONException e) {
            Logger.log("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    /**
     * The base object is built outside the try, so only the put is guarded. On a JSONException the
     * result is an empty string, never null.
     */
    public String toJsonWithRoom(BaseChatMessage chatMessage) {
        JSONObject object = chatMessage.toJsonObject();
        try {
            object.put("room", JsonUtils.toJson(room));
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
