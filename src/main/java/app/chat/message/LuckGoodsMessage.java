/*
 * Parses a lucky-draw result payload: the drawing user, a bag id, an index, a send id, and a
 * goodsInfo list turned into LuckResultMessageBean objects by JsonUtils.parseList. The two
 * overrides then match those results and userId against the userInfoList inherited from
 * BaseUserMessage, giving the winners' and the drawer's UserInfo.
 */
package app.chat.message;

import app.util2.JsonUtils;
import app.util2.Logger;
import com.brarito.guigui.bussinessModel.api.bean.LuckResultMessageBean;
import com.brarito.guigui.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import app.chat.base.BaseUserMessage;

/**
 * 功   能: 幸运奖品消息
 */
public class LuckGoodsMessage extends BaseUserMessage {
    private static final String USER_ID_KEY = "userId";
    private static final String SEND_TIMES_ID_KEY = "sendTimesId";
    private static final String GOODS_INFO_KEY = "goodsInfo";
    private static final String INDEX_KEY = "index";
    private static final String BAG_ID_KEY = "bagId";

    public int userId;
    public int bagId;
    public long sendTimesId;
    public List<LuckResultMessageBean> luckResults;
    public int index;

    public LuckGoodsMessage(String data) {
        super(data);
        
        try {
            JSONObject jsonObj = new JSONObject(data);
            
            if (jsonObj.has(USER_ID_KEY)) {
                userId = jsonObj.optInt(USER_ID_KEY);
            }
            
            if (jsonObj.has(GOODS_INFO_KEY)) {
                // goodsInfo is passed to JsonUtils.parseList as text. luckResults holds whatever
                // that call returns, and stays null when the key is absent.
                luckResults = JsonUtils.parseList(jsonObj.optString(GOODS_INFO_KEY), LuckResultMessageBean.class);
            }
            
            if (jsonObj.has(BAG_ID_KEY)) {
                bagId = jsonObj.optInt(BAG_ID_KEY);
            }
            
            if (jsonObj.has(INDEX_KEY)) {
                index = jsonObj.optInt(INDEX_KEY);
            }
            
            if (jsonObj.has(SEND_TIMES_ID_KEY)) {
                sendTimesId = jsonObj.optLong(SEND_TIMES_ID_KEY);
            }
        } catch (JSONException e) {
            Logger.error("DemoAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    @Override
    public List<UserInfo> getUserInfoList() {
        // Walks luckResults in order and adds the first matching UserInfo for each result. A user
        // who appears in two results is therefore added twice, and results whose user is not in
        // userInfoList are skipped. A null luckResults gives an empty list, not null.
        List<UserInfo> targetUsers = new ArrayList<>();
        if (luckResults == null) {
            return targetUsers;
        }
        for (LuckResultMessageBean result : luckResults) {
            for (UserInfo userInfo : userInfoList) {
                if (userInfo.getUserId() == result.getUserId()) {
                    targetUsers.add(userInfo);
                    break;
                }
            }
        }
        return targetUsers;
    }

    @Override
    public UserInfo getUserInfo() {
        // Looks up the drawing user by userId and returns null when no entry matches.
        for (UserInfo userInfo : userInfoList) {
            if (userInfo.getUserId() == userId) {
                return userInfo;
            }
        }
        return null;
    }
}
