package user;

import app.util2.Logger;

import com.brarito.guigui.login.bean.UserInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * The sender's profile carried in a message body under "user"; null when absent.
 */
public class UserInfoContent {

    private static final String KEY_USER = "user";

    public UserInfo userInfo;

    public UserInfoContent(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Without "user" the field stays null; malformed JSON is logged and also leaves it
            // null.
            if (jsonObject.has(KEY_USER)) {
                // optString gives the nested object as JSON text for Gson to parse.
                this.userInfo = new Gson().fromJson(jsonObject.optString(KEY_USER), UserInfo.class);
            }
        } catch (Exception e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
