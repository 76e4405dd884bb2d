/*
 * Parses a room action notice into a room id, a room type and an action id. Keys are optional, and
 * malformed JSON is logged and leaves the defaults in place.
 */
package app.chat.message2;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.Logger;

public class RoomActionMessage {
    private final static String ROOM_ID_KEY = "roomId";
    private final static String ROOM_TYPE_KEY = "roomType";
    private final static String ACTION_ID_KEY = "actionId";

    public boolean enabled = false;
    public int roomId, roomType;
    public String actionId;

    public RoomActionMessage(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(ROOM_ID_KEY)) {
                roomId = jsonObject.optInt(ROOM_ID_KEY);
            }
            if (jsonObject.has(ROOM_TYPE_KEY)) {
                roomType = jsonObject.optInt(ROOM_TYPE_KEY);
            }
            if (jsonObject.has(ACTION_ID_KEY)) {
                // Read as text, so a numeric action id such as 7 becomes "7"; an absent key leaves
                // null.
                actionId = jsonObject.optString(ACTION_ID_KEY);
            }
        } catch (JSONException e) {
            Logger.log("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }

    }
}
