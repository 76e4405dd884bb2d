/*
 * Reads a talk id and a talk name from the JSON text after passing the text to BaseMessage.
 */
package app.chat.message;

import app.util2.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import app.chat.base.BaseMessage;

/**
 * 功   能: 名称消息
 */
public class TalkNameMessage extends BaseMessage {
    private static final String ID_KEY = "id";
    private static final String TALK_NAME_KEY = "talkName";

    public int talkId;
    public String talkName;

    public TalkNameMessage(String data) {
        super(data);
        
        try {
            JSONObject jsonObj = new JSONObject(data);
            
            // The payload key is plain id, not talkId, so senders must use id for talkId to be
            // filled.
            if (jsonObj.has(ID_KEY)) {
                talkId = jsonObj.optInt(ID_KEY);
            }
            
            if (jsonObj.has(TALK_NAME_KEY)) {
                talkName = jsonObj.optString(TALK_NAME_KEY);
            }
        } catch (JSONException e) {
            Logger.error("DemoAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
