package content;

import app.util2.Logger;

import com.brarito.guigui.bussinessModel.api.message.chat.BaseChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message body of a private chat line (command 1): its type (text, picture, voice ...), the side
 * it shows on, its state, and the text (for pictures and voice, the file address).
 */
public class ChatTextContent {

    /**
     * The constructor and toJsonString use the same keys, so a body written here reads back into
     * the same fields.
     */
    private static final String KEY_MESSAGE_TYPE = "messageType";
    private static final String KEY_MESSAGE_ITEM_TYPE = "messageItemType";
    private static final String KEY_MESSAGE_STATE = "messageState";
    private static final String KEY_TEXT = "text";

    public int messageType;
    public int messageItemType;
    public int messageState;
    public String text;

    public ChatTextContent() {
    }

    /**
     * Missing keys keep their defaults; invalid JSON is logged and leaves every field default.
     */
    public ChatTextContent(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Each has() check keeps the field's default when its key is absent. Ints default to 0
            // and text stays null.
            if (jsonObject.has(KEY_MESSAGE_TYPE)) {
                this.messageType = jsonObject.optInt(KEY_MESSAGE_TYPE);
            }
            if (jsonObject.has(KEY_MESSAGE_ITEM_TYPE)) {
                this.messageItemType = jsonObject.optInt(KEY_MESSAGE_ITEM_TYPE);
            }
            if (jsonObject.has(KEY_MESSAGE_STATE)) {
                this.messageState = jsonObject.optInt(KEY_MESSAGE_STATE);
            }
            if (jsonObject.has(KEY_TEXT)) {
                this.text = jsonObject.optString(KEY_TEXT);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    /**
     * Adds the text fields onto the base message JSON. Returns an empty string when a put fails.
     */
    public String toJsonString(BaseChatMessage message) {
        // The base message fields go in first, so these four keys replace any same-named keys
        // already in it.
        JSONObject json = message.toJsonObject();
        try {
            json.put(KEY_MESSAGE_TYPE, messageType);
            json.put(KEY_MESSAGE_ITEM_TYPE, messageItemType);
            json.put(KEY_MESSAGE_STATE, messageState);
            // Putting a null text removes the key, so a null text is simply absent from the
            // output.
            json.put(KEY_TEXT, text);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws. Callers get an empty string, not null.
        return "";
    }
}
