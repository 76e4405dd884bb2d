package app.chat.base;

import com.brarito.guigui.login.bean.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.util2.Logger;

/**
 * 功   能: 带用户列表的消息基类
 * <p>
 * The message carries the users it names (sender and receivers) under "userInfoList".
 * Subclasses pick the sender and the receivers out of that list by their own ids.
 */
public class BaseUserMessage extends BaseMessage {
    private static final String KEY_USER_INFO_LIST = "userInfoList";

    public List<UserInfo> userInfoList = new ArrayList<>();

    public BaseUserMessage(String content) {
        // The text is parsed a second time here. A failure leaves userInfoList empty, never null.
        super(content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(KEY_USER_INFO_LIST)) {
                JSONArray array = jsonObject.optJSONArray(KEY_USER_INFO_LIST);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        // Empty or unparseable entries are skipped, so list indices need not match
                        // the JSON array's indices.
                        UserInfo userInfo = parseUser(array.optString(i));
                        if (userInfo != null) {
                            userInfoList.add(userInfo);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Logger.error("DemoAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    /**
     * The sender. Without an override it is the user of the message, else the first listed user.
     */
    public UserInfo getUserInfo() {
        if (user != null) {
            return user;
        }
        // For example, with no "userInfo" key and two listed users, the first listed user is the
        // sender. getReceivers returns the whole list, so that sender is also counted among the
        // receivers.
        return userInfoList.isEmpty() ? null : userInfoList.get(0);
    }

    /**
     * The receivers. Without an override every listed user.
     */
    public List<UserInfo> getUserInfoList() {
        return userInfoList;
    }

    public UserInfo getSender() {
        return getUserInfo();
    }

    public List<UserInfo> getUsers() {
        return getUserInfoList();
    }

    public List<UserInfo> getReceivers() {
        return getUserInfoList();
    }
}
