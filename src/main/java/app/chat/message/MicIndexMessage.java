/*
 * Reads one mic position, microphoneIndex, from the JSON text after passing the text to
 * BaseMessage.
 */
package app.chat.message;

import org.json.JSONException;
import org.json.JSONObject;
import app.chat.base.BaseMessage;

/**
 * 功   能: 麦位索引消息
 */
public class MicIndexMessage extends BaseMessage {
    private static final String MICROPHONE_INDEX_KEY = "microphoneIndex";
    
    public int microphoneIndex;

    public MicIndexMessage(String data) {
        super(data);
        
        try {
            JSONObject jsonObj = new JSONObject(data);
            // Returns early when the key is absent, leaving microphoneIndex at 0. Callers
            // therefore cannot tell an absent key from position 0.
            if (!jsonObj.has(MICROPHONE_INDEX_KEY)) {
                return;
            }
            microphoneIndex = jsonObj.optInt(MICROPHONE_INDEX_KEY);
        } catch (JSONException e) {
            // Parse failures go to printStackTrace here, not to Logger.
            e.printStackTrace();
        }
    }
}
