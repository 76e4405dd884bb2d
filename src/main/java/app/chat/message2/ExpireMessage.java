/*
 * Reads an optional long expireTime from a JSON body. It stays 0 when the key is absent or not
 * numeric, and malformed JSON is logged instead of thrown.
 */
package app.chat.message2;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.Logger;

public class ExpireMessage {
    public static final String EXPIRE_TIME_KEY = "expireTime";
    public long expireTime;

    public ExpireMessage(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(EXPIRE_TIME_KEY)) {
                expireTime = jsonObject.optLong(EXPIRE_TIME_KEY);
            }
        } catch (JSONException e) {
            Logger.log("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
