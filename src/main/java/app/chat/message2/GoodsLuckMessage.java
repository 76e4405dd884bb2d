/*
 * Turns a JSON body describing a goods win into public fields. Integer and string goods attributes
 * come from the top level, and an optional nested sender profile is built into a UserInfo. Every
 * key is guarded by has(), so absent keys leave ints at 0, strings at null and user at null. The
 * opt readers coerce rather than throw: goodsNum "3" gives 3 and "x" gives 0. Only malformed JSON,
 * at the top level or nested, aborts parsing, and that case is logged.
 */
package app.chat.message2;

import com.brarito.guigui.login.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.Logger;

public class GoodsLuckMessage {
    private final static String GOODS_GRADE_KEY = "goodsGrade";
    private final static String GOODS_ID_KEY = "goodsId";
    private final static String GOODS_NAME_KEY = "goodsName";
    private final static String GOODS_NUM_KEY = "goodsNum";
    private final static String GOODS_PIC_KEY = "goodsPic";
    private final static String GOODS_TYPE_KEY = "goodsType";
    private final static String USER_KEY = "user";
    private final static String HEAD_PIC_KEY = "headPic";
    private final static String NICK_NAME_KEY = "nickName";
    private final static String USER_ID_KEY = "userId";
    private final static String SEX_KEY = "sex";
    private final static String SURFING_KEY = "surfing";
    private final static String LUCK_TYPE_KEY = "luckType";
    private final static String SEND_GOODS_TYPE_KEY = "sendGoodsType";
    private final static String GOODS_WORTH_KEY = "goodsWorth";

    public int goodsId;
    public int goodsGrade;
    public int goodsNum;
    public int goodsType;
    public String goodsName;
    public String goodsPic;
    public int luckType;

    public UserInfo user;
    public int sendGoodsType;
    public int goodsWorth;

    public GoodsLuckMessage(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has(GOODS_ID_KEY)) {
                goodsId = jsonObject.optInt(GOODS_ID_KEY);
            }
            if (jsonObject.has(GOODS_GRADE_KEY)) {
                goodsGrade = jsonObject.optInt(GOODS_GRADE_KEY);
            }

            if (jsonObject.has(GOODS_NUM_KEY)) {
                goodsNum = jsonObject.optInt(GOODS_NUM_KEY);
            }
            if (jsonObject.has(GOODS_TYPE_KEY)) {
                goodsType = jsonObject.optInt(GOODS_TYPE_KEY);
            }
            if (jsonObject.has(GOODS_NAME_KEY)) {
                goodsName = jsonObject.optString(GOODS_NAME_KEY);
            }
            if (jsonObject.has(GOODS_PIC_KEY)) {
                goodsPic = jsonObject.optString(GOODS_PIC_KEY);
            }
            if (jsonObject.has(LUCK_TYPE_KEY)) {
                luckType = jsonObject.optInt(LUCK_TYPE_KEY);
            }
            if (jsonObject.has(SEND_GOODS_TYPE_KEY)) {
                sendGoodsType = jsonObject.optInt(SEND_GOODS_TYPE_KEY);
            }
            if (jsonObject.has(GOODS_WORTH_KEY)) {
                goodsWorth = jsonObject.optInt(GOODS_WORTH_KEY);
            }

            if (jsonObject.has(USER_KEY)) {
                // The user value may be a nested object or a string of JSON, because optString
                // yields the object's JSON text, which is parsed again on the next line.
                String userContent = jsonObject.optString(USER_KEY);
                // If that text is not JSON, this throws before user is created. user then stays
                // null while every goods field above is already set.
                JSONObject userJsonObject = new JSONObject(userContent);
                // Created only once the nested JSON has parsed; profile keys missing from it are
                // never set on this object.
                user = new UserInfo();
                if (userJsonObject.has(HEAD_PIC_KEY)) {
                    user.setHeadPic(userJsonObject.optString(HEAD_PIC_KEY));
                }
                if (userJsonObject.has(NICK_NAME_KEY)) {
                    user.setNickName(userJsonObject.optString(NICK_NAME_KEY));
                }
                if (userJsonObject.has(USER_ID_KEY)) {
                    user.setUserId(userJsonObject.optInt(USER_ID_KEY));
                }
                if (userJsonObject.has(SEX_KEY)) {
                    user.setSex(userJsonObject.optInt(SEX_KEY));
                }
                if (userJsonObject.has(SURFING_KEY)) {
                    user.setSurfing(userJsonObject.optInt(SURFING_KEY));
                }
            }
        } catch (JSONException e) {
            Logger.log("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }

    }
}
