package content;

import app.util2.Logger;

import com.brarito.guigui.bussinessModel.api.message.chat.BaseChatMessage;
import com.brarito.guigui.lantaren.bean.RoomInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message body of an invitation into a voice room (command 100): the room, as its JSON.
 */
public class RoomInviteContent {

    private static final String KEY_ROOM_INFO = "roomInfo";

    public RoomInfo roomInfo;

    public RoomInviteContent() {
    }

    public RoomInviteContent(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has(KEY_ROOM_INFO)) {
                // optString returns the nested object's JSON text, which Gson then parses. Gson
                // errors are caught by the broad catch, logged, and leave roomInfo null.
                this.roomInfo = new Gson().fromJson(jsonObject.optString(KEY_ROOM_INFO), RoomInfo.class);
            }
        } catch (Exception e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    public String toJsonString(BaseChatMessage message) {
        JSONObject json = message.toJsonObject();
        try {
            if (roomInfo != null) {
                // The room is serialized and reparsed so it nests as a JSON object rather than a
                // string. A null room omits the key.
                json.put(KEY_ROOM_INFO, new JSONObject(new Gson().toJson(roomInfo)));
            }
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
