/*
 * Extends the base chat message with a goods id, count and type, and resolves who sent the goods.
 * The base constructor parses the same content first, and that is what supplies the fallback user.
 */
package app.chat.message2;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.Logger;
import app.chat.base.BaseMessage;

import com.brarito.guigui.login.bean.UserInfo;

public class GoodsMessage extends BaseMessage {
    private final static String GOODS_ID_KEY = "goodsId";
    private final static String GOODS_NUM_KEY = "goodsNum";
    private final static String GOODS_TYPE_KEY = "goodsType";
    public int goodsId;
    public int goodsNum;
    public int goodsType;
    /**
     * The user who sent the goods: "sendUser" when the body carries it, else the message's user.
     */
    public UserInfo sendUser;

    public GoodsMessage(String content) {
        super(content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(GOODS_ID_KEY)) {
                goodsId = jsonObject.optInt(GOODS_ID_KEY);
            }
            if (jsonObject.has(GOODS_NUM_KEY)) {
                goodsNum = jsonObject.optInt(GOODS_NUM_KEY);
            }
            if (jsonObject.has(GOODS_TYPE_KEY)) {
                goodsType = jsonObject.optInt(GOODS_TYPE_KEY);
            }
            // Runs last, so a JSONException from parseUser on malformed sendUser text leaves
            // sendUser null rather than the fallback user. The goods fields are already set by
            // then.
            sendUser = jsonObject.has("sendUser") ? parseUser(jsonObject.optString("sendUser")) : user;
        } catch (JSONException e) {
            Logger.log("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }

    }
}
