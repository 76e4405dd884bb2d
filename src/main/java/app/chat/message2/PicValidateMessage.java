/*
 * Parses a picture-validation notice: user id, picture URL, message id and validation state from
 * the top level, plus an index from a nested extension object. Keys are optional and read
 * leniently, so gaps leave 0 or null. Only invalid JSON stops parsing, and it is logged here.
 */
package app.chat.message2;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.Logger;

public class PicValidateMessage {
    private final static String USER_ID_KEY = "userId";
    private final static String PIC_URL_KEY = "picUrl";
    private final static String MESSAGE_ID_KEY = "messageId";
    private final static String VALIDATE_STATE_KEY = "validateState";

    public int userId;
    public String picUrl;
    public int messageId;
    public int validateState;
    public int index;

    public PicValidateMessage(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(USER_ID_KEY)) {
                userId = jsonObject.optInt(USER_ID_KEY);
            }
            if (jsonObject.has(PIC_URL_KEY)) {
                picUrl = jsonObject.optString(PIC_URL_KEY);
            }
            if (jsonObject.has(MESSAGE_ID_KEY)) {
                messageId = jsonObject.optInt(MESSAGE_ID_KEY);
            }
            if (jsonObject.has(VALIDATE_STATE_KEY)) {
                validateState = jsonObject.optInt(VALIDATE_STATE_KEY);
            }
            // The extension key here is camel-case messageExtern; a payload that uses
            // message_extern leaves index at 0.
            if (jsonObject.has("messageExtern")){
                String exData = jsonObject.optString("messageExtern");
                // Invalid extension text throws after the four top-level fields are set, so only
                // index is lost.
                JSONObject exJsonObject = new JSONObject(exData);
                if (exJsonObject.has("index")){
                    index = exJsonObject.optInt("index");
                }
            }

        } catch (JSONException e) {
            Logger.log("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
