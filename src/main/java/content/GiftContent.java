package content;

import app.util2.Logger;

import com.brarito.guigui.bussinessModel.api.message.chat.BaseChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message body of a gift sent in a private chat (command 2): the gift's goods id and count.
 */
public class GiftContent {

    private static final String KEY_GIFT_ID = "giftId";
    private static final String KEY_GIFT_NUM = "giftNum";

    public int giftId;
    public int giftNum;

    public GiftContent() {
    }

    /**
     * A missing key leaves its value at 0. Invalid JSON is logged and leaves both fields at 0.
     */
    public GiftContent(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has(KEY_GIFT_ID)) {
                this.giftId = jsonObject.optInt(KEY_GIFT_ID);
            }
            if (jsonObject.has(KEY_GIFT_NUM)) {
                this.giftNum = jsonObject.optInt(KEY_GIFT_NUM);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    /**
     * The gift keys are written onto the base message JSON. An empty string is returned only if a
     * put throws.
     */
    public String toJsonString(BaseChatMessage message) {
        JSONObject json = message.toJsonObject();
        try {
            json.put(KEY_GIFT_ID, giftId);
            json.put(KEY_GIFT_NUM, giftNum);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
