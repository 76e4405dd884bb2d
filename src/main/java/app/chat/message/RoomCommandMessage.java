/*
 * Parses a room command payload into a command id, a contract type, a draw key, a room id and
 * type, both user ids and a uuid string, after passing the text to BaseMessage. Each field is set
 * only when its key is present; otherwise strings stay null and ints stay 0. Only the JSONObject
 * constructor can throw, so a text that is not a JSON object is logged and leaves every field at
 * its default.
 */
package app.chat.message;

import app.util2.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import app.chat.base.BaseMessage;

/**
 * 功   能: 房间命令消息
 */
public class RoomCommandMessage extends BaseMessage {
    private static final String COMMAND_ID_KEY = "commandId";
    private static final String CONTRACT_TYPE_KEY = "contractType";
    private static final String DRAW_KEY_KEY = "drawKey";
    private static final String ROOM_ID_KEY = "roomId";
    private static final String ROOM_TYPE_KEY = "roomType";
    private static final String TO_USER_ID_KEY = "toUserId";
    private static final String USER_ID_KEY = "userId";
    private static final String UUID_KEY = "uuid";
    private static final String USER_KEY = "user";

    public int commandId;
    public int contractType;
    public String drawKey;
    public int roomId;
    public int roomType;
    public int toUserId;
    public int userId;
    public String uuid;

    public RoomCommandMessage(String data) {
        super(data);
        
        try {
            JSONObject jsonObj = new JSONObject(data);
            
            if (jsonObj.has(COMMAND_ID_KEY)) {
                commandId = jsonObj.optInt(COMMAND_ID_KEY);
            }
            
            if (jsonObj.has(CONTRACT_TYPE_KEY)) {
                contractType = jsonObj.optInt(CONTRACT_TYPE_KEY);
            }
            
            if (jsonObj.has(DRAW_KEY_KEY)) {
                // drawKey and uuid are kept as text exactly as optString returns them. A numeric
                // uuid such as 42 becomes "42".
                drawKey = jsonObj.optString(DRAW_KEY_KEY);
            }
            
            if (jsonObj.has(ROOM_ID_KEY)) {
                roomId = jsonObj.optInt(ROOM_ID_KEY);
            }
            
            if (jsonObj.has(ROOM_TYPE_KEY)) {
                roomType = jsonObj.optInt(ROOM_TYPE_KEY);
            }
            
            if (jsonObj.has(TO_USER_ID_KEY)) {
                toUserId = jsonObj.optInt(TO_USER_ID_KEY);
            }
            
            if (jsonObj.has(USER_ID_KEY)) {
                userId = jsonObj.optInt(USER_ID_KEY);
            }
            
            if (jsonObj.has(UUID_KEY)) {
                uuid = jsonObj.optString(UUID_KEY);
            }
        } catch (JSONException e) {
            Logger.error("DemoAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
