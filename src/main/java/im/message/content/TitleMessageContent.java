/*
 * Parses a JSON string for its title; a missing key leaves title null, and invalid JSON is logged
 * with title still null.
 */
package im.message.content;

import app.util2.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class TitleMessageContent {
    private static final String KEY_TITLE = "title";

    public String title;


    public TitleMessageContent(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);

            if (jsonObject.has(KEY_TITLE)) {
                this.title = jsonObject.optString(KEY_TITLE);
            }

        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
