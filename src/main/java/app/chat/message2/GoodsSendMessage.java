/*
 * Parses a goods-sending notice, usable as a banner message, into flat public fields plus two
 * UserInfo profiles for sender and receiver. Scalar keys go through has() and opt readers, so
 * absent or non-numeric values become 0 or null. The two profiles go through parseUser, whose
 * strict get readers throw on a wrong type. That exception ends the whole constructor and is
 * logged, leaving every field read after it at its default.
 */
package app.chat.message2;

import com.brarito.guigui.login.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.Logger;
import notice.banner.BannerMessage;

public class GoodsSendMessage implements BannerMessage {
    public int commandId;
    public int goodsId;
    public int goodsNum;
    public int bagId;
    public int goodsType;
    public int roomId;
    public int globalSendType;
    public int goodsWorth;
    public UserInfo toUser;
    public UserInfo user;
    public int noticeType;
    public int contractType;
    public int globalType;
    /** The notice text stored in the chat for the receiver. */
    public String tips;
    public GoodsSendMessage(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has("commandId")) {
                commandId = jsonObject.optInt("commandId");
            }
            if (jsonObject.has("goodsId")) {
                goodsId = jsonObject.optInt("goodsId");
            }
            if (jsonObject.has("goodsNum")) {
                goodsNum = jsonObject.optInt("goodsNum");
            }
            if (jsonObject.has("bagId")) {
                bagId = jsonObject.optInt("bagId");
            }
            if (jsonObject.has("goodsType")) {
                goodsType = jsonObject.optInt("goodsType");
            }
            if (jsonObject.has("roomId")) {
                roomId = jsonObject.optInt("roomId");
            }
            if (jsonObject.has("globalSendType")) {
                globalSendType = jsonObject.optInt("globalSendType");
            }
            if (jsonObject.has("goodsWorth")) {
                goodsWorth = jsonObject.optInt("goodsWorth");
            }
            // toUser is read before noticeType, user, contractType, globalType and tips, so a bad
            // toUser profile leaves all of those unset.
            if (jsonObject.has("toUser")) {
                toUser = parseUser(jsonObject.getString("toUser"));
            }
            if (jsonObject.has("noticeType")) {
                noticeType = jsonObject.optInt("noticeType");
            }
            if (jsonObject.has("user")) {
                // A failure here keeps toUser and noticeType but drops contractType, globalType
                // and tips.
                user = parseUser(jsonObject.getString("user"));
            }
            if (jsonObject.has("contractType")) {
                contractType = jsonObject.optInt("contractType");
            }
            if (jsonObject.has("globalType")) {
                globalType = jsonObject.optInt("globalType");
            }
            if (jsonObject.has("tips")) {
                tips = jsonObject.optString("tips");
            }
        } catch (JSONException e) {
            Logger.log("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    /**
     * Builds a UserInfo from a JSON profile string, setting only the keys that are present. Unlike
     * the constructor's opt reads, getInt fails on a non-numeric value such as "sex":"m". The
     * resulting JSONException propagates to the caller.
     */
    private UserInfo parseUser(String user) throws JSONException {
        UserInfo userInfo = new UserInfo();
        JSONObject object = new JSONObject(user);
        if (object.has("headPic")) {
            userInfo.setHeadPic(object.getString("headPic"));
        }
        if (object.has("nickName")) {
            userInfo.setNickName(object.getString("nickName"));
        }
        if (object.has("sex")) {
            userInfo.setSex(object.getInt("sex"));
        }
        if (object.has("surfing")) {
            userInfo.setSurfing(object.getInt("surfing"));
        }
        if (object.has("userId")) {
            userInfo.setUserId(object.getInt("userId"));
        }
        if (object.has("headgearId")) {
            userInfo.setHeadgearId(object.getInt("headgearId"));
        }
        return userInfo;
    }
}
