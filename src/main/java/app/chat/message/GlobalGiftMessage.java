/*
 * Turns a JSON gift broadcast into public fields: command, goods and bag ids, room, worth, several
 * type codes, and the sender and receiver as UserInfo objects. The constructor reads the flat ints
 * itself. It hands the text under user and toUser to parseUserInfo, which builds a UserInfo from
 * that text's own JSON. The class extends nothing and keeps no raw text.
 */
package app.chat.message;

import app.util2.Logger;
import com.brarito.guigui.login.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功   能: 全局礼物消息
 */
public class GlobalGiftMessage {
    public int commandId;
    public int goodsId;
    public int goodsNum;
    public int bagId;
    public int goodsType;
    public int roomId;
    public int globalSendType;
    public int goodsWorth;
    public UserInfo toUser;
    public int noticeType;
    public UserInfo user;
    public int contractType;
    public int globalType;

    public GlobalGiftMessage(String data) {
        try {
            JSONObject jsonObj = new JSONObject(data);
            
            if (jsonObj.has("commandId")) {
                commandId = jsonObj.optInt("commandId");
            }
            
            if (jsonObj.has("goodsId")) {
                goodsId = jsonObj.optInt("goodsId");
            }
            
            if (jsonObj.has("goodsNum")) {
                goodsNum = jsonObj.optInt("goodsNum");
            }
            
            if (jsonObj.has("bagId")) {
                bagId = jsonObj.optInt("bagId");
            }
            
            if (jsonObj.has("goodsType")) {
                goodsType = jsonObj.optInt("goodsType");
            }
            
            if (jsonObj.has("roomId")) {
                roomId = jsonObj.optInt("roomId");
            }
            
            if (jsonObj.has("globalSendType")) {
                globalSendType = jsonObj.optInt("globalSendType");
            }
            
            if (jsonObj.has("goodsWorth")) {
                goodsWorth = jsonObj.optInt("goodsWorth");
            }
            
            if (jsonObj.has("toUser")) {
                // getString and parseUserInfo can both throw JSONException, which the catch below
                // handles. When that happens, the fields read afterwards (noticeType, user,
                // contractType and globalType) stay at their defaults.
                toUser = parseUserInfo(jsonObj.getString("toUser"));
            }
            
            if (jsonObj.has("noticeType")) {
                noticeType = jsonObj.optInt("noticeType");
            }
            
            if (jsonObj.has("user")) {
                user = parseUserInfo(jsonObj.getString("user"));
            }
            
            if (jsonObj.has("contractType")) {
                contractType = jsonObj.optInt("contractType");
            }
            
            if (jsonObj.has("globalType")) {
                globalType = jsonObj.optInt("globalType");
            }
        } catch (JSONException e) {
            Logger.error("DemoAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    /**
     * Builds a fresh UserInfo from a JSON text, setting only the properties whose keys are
     * present. Unlike the constructor, it uses the throwing getters, so a wrong-typed value such
     * as a non-numeric sex aborts the whole user parse.
     */
    private UserInfo parseUserInfo(String userStr) throws JSONException {
        UserInfo userInfo = new UserInfo();
        JSONObject jsonObj = new JSONObject(userStr);
        
        if (jsonObj.has("headPic")) {
            userInfo.setHeadPic(jsonObj.getString("headPic"));
        }
        
        if (jsonObj.has("nickName")) {
            userInfo.setNickName(jsonObj.getString("nickName"));
        }
        
        if (jsonObj.has("sex")) {
            userInfo.setSex(jsonObj.getInt("sex"));
        }
        
        if (jsonObj.has("surfing")) {
            userInfo.setSurfing(jsonObj.getInt("surfing"));
        }
        
        if (jsonObj.has("userId")) {
            userInfo.setUserId(jsonObj.getInt("userId"));
        }
        
        if (jsonObj.has("headgearId")) {
            userInfo.setHeadgearId(jsonObj.getInt("headgearId"));
        }
        
        return userInfo;
    }
}
