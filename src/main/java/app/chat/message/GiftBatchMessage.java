/*
 * Parses a batch gift payload: the sender, the goods id, type and count, the send counters, an all
 * flag, and a users object mapping recipient ids to per-recipient counts. The constructor fills
 * userCounts. The overridden getUserInfoList and getUserInfo use that map and userId to pick
 * matching entries out of the userInfoList inherited from BaseUserMessage. getCountForUser answers
 * per-recipient lookups from the same map.
 */
package app.chat.message;

import app.util2.Logger;
import com.brarito.guigui.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import app.chat.base.BaseUserMessage;

/**
 * 功   能: 批量礼物消息
 */
public class GiftBatchMessage extends BaseUserMessage {
    private static final String USER_ID_KEY = "userId";
    private static final String GOODS_ID_KEY = "goodsId";
    private static final String GOODS_TYPE_KEY = "goodsType";
    private static final String GOODS_NUM_KEY = "goodsNum";
    private static final String SEND_TIMES_KEY = "sendTimes";
    private static final String SEND_TIMES_ID_KEY = "sendTimesId";
    private static final String USERS_KEY = "users";
    private static final String ALL_KEY = "all";

    public int userId;
    public int goodsId;
    public int goodsType;
    public int goodsNum;
    public int sendTimes;
    public long sendTimesId;
    /**
     * Maps each recipient id to its count and is filled from the users object. It starts as an
     * empty map, so the lookups below work when users is absent.
     */
    public Map<Integer, Integer> userCounts = new HashMap<>();
    public boolean all;

    public GiftBatchMessage(String data) {
        super(data);
        
        try {
            JSONObject jsonObj = new JSONObject(data);
            
            if (jsonObj.has(USER_ID_KEY)) {
                userId = jsonObj.optInt(USER_ID_KEY);
            }
            
            if (jsonObj.has(GOODS_ID_KEY)) {
                goodsId = jsonObj.optInt(GOODS_ID_KEY);
            }
            
            if (jsonObj.has(GOODS_TYPE_KEY)) {
                goodsType = jsonObj.optInt(GOODS_TYPE_KEY);
            }
            
            if (jsonObj.has(GOODS_NUM_KEY)) {
                goodsNum = jsonObj.optInt(GOODS_NUM_KEY);
            }
            
            if (jsonObj.has(SEND_TIMES_KEY)) {
                sendTimes = jsonObj.optInt(SEND_TIMES_KEY);
            }
            
            if (jsonObj.has(SEND_TIMES_ID_KEY)) {
                sendTimesId = jsonObj.optLong(SEND_TIMES_ID_KEY);
            }
            
            if (jsonObj.has(USERS_KEY)) {
                JSONObject usersJson = jsonObj.optJSONObject(USERS_KEY);
                // names() is null for an empty users object, which ends the loop before any
                // lookup. For example, {"users":{"101":2,"205":1}} yields {101=2, 205=1}.
                for (int i = 0; usersJson != null && usersJson.names() != null
                        && i < usersJson.names().length(); i++) {
                    String userIdStr = usersJson.names().getString(i);
                    // getInt throws for a non-numeric count. The catch below then keeps the pairs
                    // already stored and skips the rest of the parse, including the all flag.
                    int count = usersJson.getInt(userIdStr);
                    userCounts.put(Integer.valueOf(userIdStr), count);
                }
            }
            
            if (jsonObj.has(ALL_KEY)) {
                all = jsonObj.optBoolean(ALL_KEY);
            }
        } catch (JSONException e) {
            Logger.error("DemoAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    @Override
    public List<UserInfo> getUserInfoList() {
        // Returns one UserInfo per recipient that has a match in userInfoList, in HashMap key
        // order rather than payload order. Recipients with no match are left out, so the list can
        // be shorter than userCounts.
        List<UserInfo> targetUsers = new ArrayList<>();
        for (Integer targetUserId : userCounts.keySet()) {
            for (UserInfo userInfo : userInfoList) {
                if (userInfo.getUserId() == targetUserId.intValue()) {
                    targetUsers.add(userInfo);
                    break;
                }
            }
        }
        return targetUsers;
    }

    @Override
    public UserInfo getUserInfo() {
        // Finds the sender by userId and returns null when no entry matches.
        for (UserInfo userInfo : userInfoList) {
            if (userInfo.getUserId() == userId) {
                return userInfo;
            }
        }
        return null;
    }

    public int getCountForUser(int targetUserId) {
        // An unknown id gives 0 rather than null, so callers can use the result directly as a
        // count.
        if (userCounts.containsKey(targetUserId)) {
            return userCounts.get(targetUserId);
        }
        return 0;
    }
}
