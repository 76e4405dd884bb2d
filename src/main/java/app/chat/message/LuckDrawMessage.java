/*
 * Parses a lucky-draw payload: the drawing user, the goods id, type and count, an index, a draw
 * key string and the send counters. All reads use the opt getters, so only a payload that is not a
 * JSON object can throw, and then every field stays at its default.
 */
package app.chat.message;

import app.util2.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import app.chat.base.BaseUserMessage;

/**
 * 功   能: 幸运抽奖消息
 */
public class LuckDrawMessage extends BaseUserMessage {
    private static final String USER_ID_KEY = "userId";
    private static final String GOODS_ID_KEY = "goodsId";
    private static final String GOODS_TYPE_KEY = "goodsType";
    private static final String GOODS_NUM_KEY = "goodsNum";
    private static final String SEND_TIMES_KEY = "sendTimes";
    private static final String SEND_TIMES_ID_KEY = "sendTimesId";
    private static final String INDEX_KEY = "index";
    private static final String DRAW_KEY_KEY = "drawKey";

    public int userId;
    public int goodsId;
    public int goodsType;
    public int goodsNum;
    public int sendTimes;
    /**
     * The drawing user's id and the number of goods drawn, under the names the mic presenter
     * reads; the same values as userId and goodsNum.
     */
    public int senderId;
    public int count;
    public long sendTimesId;
    public int index;
    public String drawKey;

    public LuckDrawMessage(String data) {
        super(data);
        
        try {
            JSONObject jsonObj = new JSONObject(data);
            
            if (jsonObj.has(USER_ID_KEY)) {
                userId = jsonObj.optInt(USER_ID_KEY);
                // The copy happens only inside this branch, so when userId is absent senderId also
                // stays 0.
                senderId = userId;
            }
            
            if (jsonObj.has(GOODS_ID_KEY)) {
                goodsId = jsonObj.optInt(GOODS_ID_KEY);
            }
            
            if (jsonObj.has(GOODS_TYPE_KEY)) {
                goodsType = jsonObj.optInt(GOODS_TYPE_KEY);
            }
            
            if (jsonObj.has(GOODS_NUM_KEY)) {
                goodsNum = jsonObj.optInt(GOODS_NUM_KEY);
                // The same rule applies here: count is set only when goodsNum is present, so both
                // stay 0 otherwise.
                count = goodsNum;
            }
            
            if (jsonObj.has(INDEX_KEY)) {
                index = jsonObj.optInt(INDEX_KEY);
            }
            
            if (jsonObj.has(DRAW_KEY_KEY)) {
                // drawKey stays null when the key is absent. A present non-string value is
                // converted to its text form by optString.
                drawKey = jsonObj.optString(DRAW_KEY_KEY);
            }
            
            if (jsonObj.has(SEND_TIMES_KEY)) {
                sendTimes = jsonObj.optInt(SEND_TIMES_KEY);
            }
            
            if (jsonObj.has(SEND_TIMES_ID_KEY)) {
                // Read with optLong, so values beyond the int range are kept whole, unlike the int
                // fields above.
                sendTimesId = jsonObj.optLong(SEND_TIMES_ID_KEY);
            }
        } catch (JSONException e) {
            Logger.error("DemoAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
