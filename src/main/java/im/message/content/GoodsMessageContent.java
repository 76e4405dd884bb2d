/*
 * Carries a goods gift's id, count and sender. It is either created empty and filled before
 * toJsonString, or parsed from a JSON string by the String constructor. Both directions use the
 * same four keys, so serialized output can be parsed back.
 */
package im.message.content;

import app.util2.Logger;

import com.brarito.guigui.bussinessModel.api.message.chat.BaseChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsMessageContent {

    private static final String KEY_GOODS_ID = "goodsId";
    private static final String KEY_GOODS_NUM = "goodsNum";
    private static final String KEY_SEND_USER_ID = "sendUserId";
    private static final String KEY_SEND_USER_NAME = "sendUserName";

    /**
     * 物品id
     */
    public int goodsId;
    /**
     * 物品数量
     */
    public int goodsNum;
    /**
     * 赠送用户id
     */
    public String sendUserId;
    /**
     * 赠送用户名字
     */
    public String sendUserName;

    public GoodsMessageContent() {
    }

    public String toJsonString(BaseChatMessage message) {
        // Content keys are put after the base message's own entries, so a key of the same name
        // takes the content value.
        JSONObject json = message.toJsonObject();
        try {
            json.put(KEY_GOODS_ID, goodsId);
            json.put(KEY_GOODS_NUM, goodsNum);
            // A null name or id is not written, because put with a null value removes the key.
            json.put(KEY_SEND_USER_NAME, sendUserName);
            json.put(KEY_SEND_USER_ID, sendUserId);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws; the caller then gets an empty string.
        return "";
    }

    public GoodsMessageContent(String data) {
        try {
            // Only this constructor call can throw here, so on invalid JSON the error is logged
            // and every field stays 0 or null.
            JSONObject jsonObject = new JSONObject(data);

            // Each field is set only when its key is present; optInt turns a numeric string such
            // as "3" into 3 and anything else into 0.
            if (jsonObject.has(KEY_GOODS_ID)) {
                this.goodsId = jsonObject.optInt(KEY_GOODS_ID);
            }

            if (jsonObject.has(KEY_GOODS_NUM)) {
                this.goodsNum = jsonObject.optInt(KEY_GOODS_NUM);
            }

            if (jsonObject.has(KEY_SEND_USER_ID)) {
                this.sendUserId = jsonObject.optString(KEY_SEND_USER_ID);
            }

            if (jsonObject.has(KEY_SEND_USER_NAME)) {
                this.sendUserName = jsonObject.optString(KEY_SEND_USER_NAME);
            }

        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
