/*
 * Holds an image-and-text message: link, text, creation time and image address. It is created
 * empty and filled before toJsonString, or parsed from JSON by the String constructor, and both
 * use the same four keys.
 */
package im.message.content;

import app.util2.Logger;

import com.brarito.guigui.bussinessModel.api.message.chat.BaseChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageTextMessageContent {

    private static final String KEY_MESSAGE_LINK = "messageLink";
    private static final String KEY_MESSAGE_CONTENTS = "messageContents";
    private static final String KEY_CREATE_TIME = "createTime";
    private static final String KEY_MESSAGE_IMG_URL = "messageImgUrl";

    /**
     * 链接
     */
    public String messageLink;
    /**
     * 消息内容
     */
    public String messageContents;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 图片地址
     */
    public String messageImgUrl;

    public ImageTextMessageContent() {
    }

    public String toJsonString(BaseChatMessage message) {
        // The four keys are added to the base message's JSON object and replace any entries of the
        // same name.
        JSONObject json = message.toJsonObject();
        try {
            json.put(KEY_MESSAGE_LINK, messageLink);
            json.put(KEY_MESSAGE_CONTENTS, messageContents);
            // createTime is written as a long and read back with optLong, so values beyond the int
            // range survive the round trip.
            json.put(KEY_CREATE_TIME, createTime);
            json.put(KEY_MESSAGE_IMG_URL, messageImgUrl);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned only if a put fails, after the stack trace is printed.
        return "";
    }

    public ImageTextMessageContent(String data) {
        try {
            // If data is not valid JSON, this throws before any field is set, the error is logged,
            // and all fields keep 0 or null.
            JSONObject jsonObject = new JSONObject(data);

            // Keys are looked up one by one and read only when present, so a missing key leaves
            // that field unset.
            if (jsonObject.has(KEY_MESSAGE_LINK)) {
                this.messageLink = jsonObject.optString(KEY_MESSAGE_LINK);
            }

            if (jsonObject.has(KEY_MESSAGE_CONTENTS)) {
                this.messageContents = jsonObject.optString(KEY_MESSAGE_CONTENTS);
            }

            if (jsonObject.has(KEY_CREATE_TIME)) {
                this.createTime = jsonObject.optLong(KEY_CREATE_TIME);
            }

            if (jsonObject.has(KEY_MESSAGE_IMG_URL)) {
                this.messageImgUrl = jsonObject.optString(KEY_MESSAGE_IMG_URL);
            }

        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

}
