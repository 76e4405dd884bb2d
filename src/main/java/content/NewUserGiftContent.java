package content;

import app.util2.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Message body of the new-user gift offered in a chat (command 10003): the goods, its count, and
 * the key that receiving it sends back.
 */
public class NewUserGiftContent {

    private static final String KEY_GOODS_ID = "goodsId";
    private static final String KEY_GOODS_NAME = "goodsName";
    private static final String KEY_GOODS_ICON = "goodsIcon";
    private static final String KEY_GOODS_NUM = "goodsNum";
    private static final String KEY_NEW_USER_GIFT_KEY = "newUserGiftKey";

    public int goodsId;
    public String goodsName;
    public String goodsIcon;
    public int goodsNum;
    public String newUserGiftKey;

    /**
     * Every key is optional. A missing int stays 0 and a missing string stays null. Invalid JSON
     * is logged and leaves all defaults.
     */
    public NewUserGiftContent(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has(KEY_GOODS_ID)) {
                this.goodsId = jsonObject.optInt(KEY_GOODS_ID);
            }
            if (jsonObject.has(KEY_GOODS_NAME)) {
                this.goodsName = jsonObject.optString(KEY_GOODS_NAME);
            }
            if (jsonObject.has(KEY_GOODS_ICON)) {
                this.goodsIcon = jsonObject.optString(KEY_GOODS_ICON);
            }
            if (jsonObject.has(KEY_GOODS_NUM)) {
                this.goodsNum = jsonObject.optInt(KEY_GOODS_NUM);
            }
            if (jsonObject.has(KEY_NEW_USER_GIFT_KEY)) {
                this.newUserGiftKey = jsonObject.optString(KEY_NEW_USER_GIFT_KEY);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
