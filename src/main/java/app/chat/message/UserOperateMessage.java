/*
 * Parses a user operation payload into the acting and target user ids, an operation type, a
 * display status and a time read as a long, after handing the text to BaseUserMessage. getUserInfo
 * and getToUserInfo look up the two ids in the inherited userInfoList. OPERATE_1 to OPERATE_3 are
 * public int constants; this class does not branch on them.
 */
package app.chat.message;

import app.util2.Logger;
import com.brarito.guigui.login.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;
import app.chat.base.BaseUserMessage;

/**
 * 功   能: 用户操作消息
 */
public class UserOperateMessage extends BaseUserMessage {
    private static final String USER_ID_KEY = "userId";
    private static final String TO_USER_ID_KEY = "toUserId";
    private static final String OPERATE_TYPE_KEY = "operateType";
    private static final String DISPLAY_STATUS_KEY = "displayStatus";
    private static final String TIME_KEY = "time";

    public static final int OPERATE_1 = 1;
    public static final int OPERATE_2 = 2;
    public static final int OPERATE_3 = 3;

    public int userId;
    public int toUserId;
    public int operateType;
    /**
     * The operation type under the name the ban presenter reads; the same value as operateType.
     */
    public int type;
    public int displayStatus;
    public long time;

    public UserOperateMessage(String data) {
        super(data);
        try {
            JSONObject jsonObj = new JSONObject(data);
            if (jsonObj.has(USER_ID_KEY)) {
                userId = jsonObj.optInt(USER_ID_KEY);
            }
            if (jsonObj.has(TO_USER_ID_KEY)) {
                toUserId = jsonObj.optInt(TO_USER_ID_KEY);
            }
            if (jsonObj.has(OPERATE_TYPE_KEY)) {
                operateType = jsonObj.optInt(OPERATE_TYPE_KEY);
                type = operateType;
            }
            if (jsonObj.has(DISPLAY_STATUS_KEY)) {
                displayStatus = jsonObj.optInt(DISPLAY_STATUS_KEY);
            }
            if (jsonObj.has(TIME_KEY)) {
                // Read with optLong, so values beyond the int range are kept whole.
                time = jsonObj.optLong(TIME_KEY);
            }
        } catch (JSONException e) {
            Logger.error("DemoAppRongYun", "RCUserOperateMessage：：创建消息失败：" + e.getMessage());
        }
    }

    @Override
    public UserInfo getUserInfo() {
        // Returns the first entry whose id equals userId, or null when none does.
        for (UserInfo userInfo : userInfoList) {
            if (userInfo.getUserId() == userId) {
                return userInfo;
            }
        }
        return null;
    }

    /**
     * Does the same lookup for toUserId. The two methods are independent, so either can return
     * null while the other does not.
     */
    public UserInfo getToUserInfo() {
        for (UserInfo userInfo : userInfoList) {
            if (userInfo.getUserId() == toUserId) {
                return userInfo;
            }
        }
        return null;
    }
}
