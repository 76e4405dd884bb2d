/*
 * Parses a room's microphone seat list from JSON: room id, room type and a "microphone" object
 * whose keys are seat numbers. Each key becomes one MicSeatUser with its seat index and, when
 * present, a picture and name. Missing keys leave defaults and JSON errors are logged.
 */
package app.chat.message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.base.BaseMessage;
import app.util2.Logger;

public class RoomMicListMessage extends BaseMessage {

    private static final String KEY_ROOM_ID = "roomId";
    private static final String KEY_ROOM_TYPE = "roomType";
    private static final String KEY_MICROPHONE = "microphone";
    private static final String KEY_PIC = "pic";
    private static final String KEY_NAME = "name";


    public List<MicSeatUser> microphones = new ArrayList<>();
    public int roomId;
    public int roomType;


    public RoomMicListMessage(String content) {
        super(content);

        try {
            JSONObject jsonObject = new JSONObject(content);

            if (jsonObject.has(KEY_ROOM_ID)) {
                roomId = jsonObject.optInt(KEY_ROOM_ID);
            }

            if (jsonObject.has(KEY_ROOM_TYPE)) {
                roomType = jsonObject.optInt(KEY_ROOM_TYPE);
            }

            if (jsonObject.has(KEY_MICROPHONE)) {
                // optString gives text for either a nested object or a JSON-encoded string, and
                // that text is parsed again as an object.
                String microphone = jsonObject.optString(KEY_MICROPHONE);
                JSONObject micJson = new JSONObject(microphone);
                Iterator<String> iterator = micJson.keys();
                // Seats are appended in the order keys() yields them; the code does not sort them
                // by seat index.
                while (iterator.hasNext()) {
                    MicSeatUser user = new MicSeatUser();
                    // Keys must be decimal integers, since parseInt throws NumberFormatException,
                    // which the catch below does not handle.
                    String next = iterator.next();
                    // keys of the microphone object are seat indexes
                    user.seatIndex = Integer.parseInt(next);

                    // A key whose value is not an object yields null here, and the seat is then
                    // kept without a pic or name.
                    JSONObject seatJson = micJson.optJSONObject(next);


                    if (seatJson != null && seatJson.has(KEY_PIC)) {
                        user.pic = seatJson.optString(KEY_PIC);
                    }

                    if (seatJson != null && seatJson.has(KEY_NAME)) {
                        user.name = seatJson.optString(KEY_NAME);
                    }
                    // Every key adds one entry even without pic or name, for example
                    // {"0":{"pic":"a","name":"b"},"3":{}} gives seat 0 with both values and seat 3
                    // with nulls.
                    microphones.add(user);
                }
            }

        } catch (JSONException e) {
            // Entries added before the error stay in microphones.
            Logger.error("ChatRongYun", "创建消息失败：" + e.getMessage());
        }
    }


    /**
     * One seat entry: the index from the key, and pic and name left null when absent.
     */
    public static class MicSeatUser {
        public int seatIndex;
        public String pic;
        public String name;
    }
}
