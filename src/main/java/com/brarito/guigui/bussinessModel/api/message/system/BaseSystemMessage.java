/*
 * Carries a system message for the Rong IM library. The byte constructor decodes UTF-8 JSON, keeps
 * the text in jsonStr and pulls out only commandId and uuid. encode and toString return the stored
 * text, while toJsonObject emits commandId alone. The Parcel constructor reads commandId, jsonStr
 * and uuid in the order writeToParcel writes them, and SystemMicViolationMessage extends this
 * class through its no-argument constructor.
 */
package com.brarito.guigui.bussinessModel.api.message.system;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.Logger;

/*
 * 系统消息的基础类型
 */
@MessageTag(value = "YT:SYSTEM", flag = 1)
public class BaseSystemMessage extends MessageContent {

    /**
     * Keys read from the incoming JSON; only these two are parsed at this level.
     */
    private static final String KEY_COMMAND_ID = "commandId";
    private static final String KEY_UUID = "uuid";


    /**
     * commandId codes for system events; 10001 here is an online state change while the same
     * number is a friend relation change in BaseChatMessage, so the tag decides the meaning.
     */
    public static final int COMMAND_VERIFY = 600;                           //收到不合法数据，回执服务器验证会话有效

    public static final int COMMAND_TASK_RED_DOT_TIPS = 10000;              //有新的可以领取的任务
    public static final int FRIEND_STATE_CHANGE = 10001;                      //用户在线状态变更

    public static final int PUSH = 100;

    public static final int MATCH_ROOM_SUCCESS = 20001;
    public static final int MATCH_ROOM_TIME_OUT = 20002;

    public static final int GLOBAL_NOTIFICATION = 30002;
    public static final int REFRESH_USER_BALANCE = 30003;//余额发生变化
    public static final int REFRESH_PACKAGE    = 30007;  //背包发生变化
    public static final int REFRESH_GIFT_PACKAGE = 30008;  //礼物列表发生变化
    public static final int USER_DETAIL_RECEIVE_GIFT = 30001;  //个人主页收到礼物


    public static final int FIRST_RECHARGE_FINISH = 30004; //首冲完成
    public static final int FIRST_DAY_RECHARGE_FINISH = 30005; //当天首冲完成
    public static final int FIRST_WEEK_RECHARGE_FINISH = 30006; //当周首冲完成

    /**
     * Contract codes share values with BaseRoomMessage, where 50003, 50004 and 50008 also appear.
     */
    public static final int COMMAND_RELATION_ACCEPT = 50008;         //契约接受
    public static final int COMMAND_CONTRACT_DELETE = 50003;  //契约删除
    public static final int COMMAND_CONTRACT_CHANGE = 50004;   //契约组头变化
    public static final int COMMAND_CONTRACT_ACCEPT = 50001;   //契约接受(组头)

    public static final int COMMAND_USER_BAN = 10;                                  //禁用账号推送消息
    public static final int COMMAND_ROOM_RANDOM_INVITE = 101;                       //随机匹配房间 邀请
    public static final int COMMAND_H5MESSAGE_CHANGE = 512;                         //发送改变消息到h5


    //审核相关的bc消息
    public static final int EXAMINE_AVATAR_PIC = 301;               //审核如修改头像成功的消息
    /**
     * Review results use codes in the 300s: 301, 302, 304, 305, 308, 309 and 311.
     */
    public static final int VERIFY_IMG_IM = 302;                    //七鱼聊图审核通过
    public static final int EXAMINE_ROOM_BG = 304;                  //房间背景审核结果
    public static final int EXAMINE_USER_DETAIL_BG = 309;           //主页背景审核结果
    public static final int EXAMINE_ROOM_PIC_MESSAGE = 305;         //房间封面，房间公告，话题审核结果

    public static final int ROLL_RESULT_GLOBAL_NOTIFY = 40001; //扭蛋获取奖品全局通知

    public static final int VERIFY_FLASH_PIC_IM = 311;                    //闪图审核成功
    public static final int COMMAND_MIC_VIOLATION = 308;                    //麦位图片审核结果

    /**
     * Keep 0 or null when a key is missing or the JSON fails to parse.
     */
    public int commandId;
    public String jsonStr;
    public String uuid;

    /**
     * Leaves jsonStr null; SystemMicViolationMessage reaches this constructor implicitly and fills
     * only its own fields.
     */
    public BaseSystemMessage() {
    }

    public BaseSystemMessage(byte[] bytes) {

        // Decoded first so the text survives even if parsing fails.
        jsonStr = new String(bytes, StandardCharsets.UTF_8);

        try {

            JSONObject jsonObject = new JSONObject(jsonStr);
            // has guards each read, so a missing key keeps the default instead of optInt's 0 or
            // optString's empty string.
            if (jsonObject.has(KEY_COMMAND_ID)) {
                commandId = jsonObject.optInt(KEY_COMMAND_ID);
            }

            if (jsonObject.has(KEY_UUID)) {
                uuid = jsonObject.optString(KEY_UUID);
            }
        } catch (JSONException e) {
            // Logged and swallowed; commandId then stays 0, which matches none of the codes above.
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // Returns the stored text, not anything rebuilt from the fields.
        return jsonStr.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Only commandId is written, so uuid and any other keys in jsonStr are absent: commandId 600
     * gives {"commandId":600}.
     */
    public JSONObject toJsonObject() {

        JSONObject json = new JSONObject();

        try {
            json.put(KEY_COMMAND_ID, commandId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    @Override
    public String toString() {
        return jsonStr;
    }

    /**
     * Lets Android recreate instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<BaseSystemMessage> CREATOR = new Parcelable.Creator<BaseSystemMessage>() {
        public BaseSystemMessage createFromParcel(Parcel source) {
            return new BaseSystemMessage(source);
        }

        public BaseSystemMessage[] newArray(int size) {
            return new BaseSystemMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // commandId, jsonStr, uuid; the Parcel constructor reads in exactly this order.
        ParcelUtils.writeToParcel(dest, commandId);
        ParcelUtils.writeToParcel(dest, jsonStr);
        ParcelUtils.writeToParcel(dest, uuid);
    }

    public BaseSystemMessage(Parcel source) {
        // Reads in writeToParcel's order; the cast unboxes the returned number.
        commandId = (int) ParcelUtils.readIntFromParcel(source);
        jsonStr = ParcelUtils.readFromParcel(source);
        uuid = ParcelUtils.readFromParcel(source);
    }
}
