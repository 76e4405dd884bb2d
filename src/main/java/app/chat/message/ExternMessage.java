/*
 * Extracts only the "message_extern" value from a JSON string, without extending BaseMessage. On a
 * parse error the value stays null and the error is logged.
 */
package app.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.Logger;

public class ExternMessage {

    private static final String KEY_MESSAGE_EXTERN = "message_extern";

    public String messageExtern;


    public ExternMessage(String content) {

        try {
            JSONObject jsonObject = new JSONObject(content);

            if (jsonObject.has(KEY_MESSAGE_EXTERN)) {
                // An object value is returned by optString as its JSON text.
                messageExtern = jsonObject.optString(KEY_MESSAGE_EXTERN);
            }
        } catch (JSONException e) {
            Logger.error("ChatRongYun", "创建消息失败：" + e.getMessage());
        }
    }

}
