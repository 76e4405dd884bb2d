/*
 * Holds a link message with a title, a picture, a main link, a second title, description and URL,
 * a mail background, and a type and subtype. toJsonString merges these nine fields into the base
 * message's JSON object, and the String constructor reads the same nine keys back, setting only
 * those present. A parse failure is logged and leaves every field at its default.
 */
package im.message.content;

import app.util2.Logger;

import com.brarito.guigui.bussinessModel.api.message.chat.BaseChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkMessageContent {

    private static final String KEY_TITLE = "title";
    private static final String KEY_PIC_URL = "picUrl";
    private static final String KEY_LINK_URL = "linkUrl";
    private static final String KEY_SECOND_TITLE = "secondTitle";
    private static final String KEY_SECOND_DESC = "secondDesc";
    private static final String KEY_SECOND_URL = "secondUrl";
    private static final String KEY_MESSAGE_TYPE = "messageType";
    private static final String KEY_MESSAGE_ITEM_TYPE = "messageItemType";

    private static final String KEY_MAIL_BACKGROUND = "mailBackground";

    /**
     * 标题
     */
    public String title;
    /**
     * 图片
     */
    public String picUrl;
    /**
     * 第一个链接
     */
    public String linkUrl;
    /**
     * 第二个标题
     */
    public String secondTitle;
    /**
     * 第二个描述
     */
    public String secondDesc;
    /**
     * 第二个url
     */
    public String secondUrl;
    /**
     * 邮件背景
     */
    public String mailBackground;
    /**
     * 消息类型
     */
    public int messageType;
    /**
     * 消息子类型
     */
    public int messageItemType;

    public LinkMessageContent() {
    }

    public String toJsonString(BaseChatMessage message) {
        // Starting from the base message's JSON lets one string carry both that message's entries
        // and this content.
        JSONObject json = message.toJsonObject();
        try {
            json.put(KEY_TITLE, title);
            json.put(KEY_PIC_URL, picUrl);
            json.put(KEY_LINK_URL, linkUrl);
            json.put(KEY_SECOND_URL, secondUrl);
            json.put(KEY_SECOND_TITLE, secondTitle);
            json.put(KEY_SECOND_DESC, secondDesc);
            // The two int types are written even when 0, while null string fields are dropped by
            // put.
            json.put(KEY_MESSAGE_TYPE, messageType);
            json.put(KEY_MESSAGE_ITEM_TYPE, messageItemType);
            json.put(KEY_MAIL_BACKGROUND, mailBackground);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The empty string is how the caller learns that serializing failed.
        return "";
    }

    public LinkMessageContent(String data) {
        try {
            // Only this constructor call can throw, so on an error no field has been set.
            JSONObject jsonObject = new JSONObject(data);

            // The read order differs from the write order, which has no effect because keys are
            // looked up by name.
            if (jsonObject.has(KEY_TITLE)) {
                this.title = jsonObject.optString(KEY_TITLE);
            }

            if (jsonObject.has(KEY_PIC_URL)) {
                this.picUrl = jsonObject.optString(KEY_PIC_URL);
            }

            if (jsonObject.has(KEY_LINK_URL)) {
                this.linkUrl = jsonObject.optString(KEY_LINK_URL);
            }

            if (jsonObject.has(KEY_SECOND_TITLE)) {
                this.secondTitle = jsonObject.optString(KEY_SECOND_TITLE);
            }


            if (jsonObject.has(KEY_SECOND_DESC)) {
                this.secondDesc = jsonObject.optString(KEY_SECOND_DESC);
            }

            if (jsonObject.has(KEY_SECOND_URL)) {
                this.secondUrl = jsonObject.optString(KEY_SECOND_URL);
            }

            if (jsonObject.has(KEY_MAIL_BACKGROUND)) {
                this.mailBackground = jsonObject.optString(KEY_MAIL_BACKGROUND);
            }

            if (jsonObject.has(KEY_MESSAGE_TYPE)) {
                // A missing or non-numeric type reads as 0, the same value an unset field holds.
                this.messageType = jsonObject.optInt(KEY_MESSAGE_TYPE);
            }

            if (jsonObject.has(KEY_MESSAGE_ITEM_TYPE)) {
                this.messageItemType = jsonObject.optInt(KEY_MESSAGE_ITEM_TYPE);
            }

        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

}
