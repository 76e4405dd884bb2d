/*
 * Carries a one-to-one chat payload for the Rong IM library. The byte constructor decodes UTF-8
 * JSON, keeps the whole text in jsonStr and copies commandId, userId, message_extern, messageId
 * and uuid into fields. encode and toString hand back that stored text unchanged, while
 * toJsonObject builds a fresh object from the fields alone. writeToParcel and the Parcel
 * constructor move the same six values in one fixed order, and CREATOR gives Android that
 * constructor.
 */
package com.brarito.guigui.bussinessModel.api.message.chat;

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
 * 单聊的基础类
 */
@MessageTag(value = "YT:IM", flag = 3)
public class BaseChatMessage extends MessageContent {

    /**
     * Key names read by the byte constructor and written by toJsonObject; incoming JSON must use
     * these exact strings, including the underscore in message_extern.
     */
    private static final String KEY_COMMAND_ID = "commandId";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_MESSAGE_EXTERN = "message_extern";
    private static final String KEY_MESSAGE_ID = "messageId";
    private static final String KEY_UUID = "uuid";

    /**
     * commandId values say which kind of chat message the JSON carries; a number only has meaning
     * under this class's tag, since 10001 is a friend relation change here but an online state
     * change in BaseSystemMessage.
     */
    public static final int COMMAND_MESSAGE = 1;                //聊天消息
    public static final int COMMAND_GIFT = 2;                   //礼物消息
    public static final int COMMAND_BACK_MESSAGE = 4;           //对方接收消息，服务器返回
    public static final int COMMAND_SAFE_VERIFY = 5;            //安全验证
    public static final int COMMAND_INVITE_ROOM = 100;          //邀请进入房间
    public static final int COMMAND_HELPER_MESSAGE = 1024;      //助手消息


    public static final int COMMAND_FLASH_PHOTO = 311;                      //闪图
    public static final int COMMAND_RELATION = 50006;                       //契约
    public static final int COMMAND_CONTRACT_PROCESS = 1025;                //契约流程
    public static final int COMMAND_FRIEND_RELATION_CHANGE = 10001;         //好友关系发生变化
    public static final int COMMAND_RELATION_7 = 50007;                     //契约业务大类 7
    public static final int COMMAND_RELATION_9 = 50009;                     //契约业务大类 9
    public static final int COMMAND_GIVE_GIFTS = 2048;                      //赠送礼物消息
    public static final int COMMAND_SYSTEM_TITLE = 10002;                   // 系统消息标题
    public static final int COMMAND_NOBLE_LEVEL_CHANGE = 70002;             //贵族等级变化
    public static final int COMMAND_NOBLE_EXP_CHANGE = 70003;                 //贵族下次购买还需经验
    public static final int LOG_UPLOAD = 500;                       //上传本地日志到服务器
    public static final int COMMAND_SYSTEM_RECOMMEND_FRIEND = 10003;                  // 系统匹配好友


    /**
     * Parsed fields keep 0 or null when their key is absent or the JSON fails to parse.
     */
    public int commandId;
    public int userId;
    public String message_extern;
    /**
     * Raw text as received; encode and toString return it, so changing the other fields does not
     * change what is sent or printed.
     */
    public String jsonStr;
    public String messageId;
    public String uuid;

    /**
     * Leaves every field at its default, jsonStr included, and encode reads jsonStr, so it has to
     * be set before encoding.
     */
    public BaseChatMessage() {
    }

    public BaseChatMessage(byte[] bytes) {

        // Decoded before parsing so the text is kept even when it is not valid JSON.
        jsonStr = new String(bytes, StandardCharsets.UTF_8);

        try {

            JSONObject jsonObject = new JSONObject(jsonStr);

            // Each read is guarded by has, so a missing key keeps the field's default instead of
            // being overwritten by optInt's 0 or optString's empty string.
            if (jsonObject.has(KEY_COMMAND_ID)) {
                commandId = jsonObject.optInt(KEY_COMMAND_ID);
            }

            if (jsonObject.has(KEY_USER_ID)) {
                userId = jsonObject.optInt(KEY_USER_ID);
            }

            if (jsonObject.has(KEY_MESSAGE_EXTERN)) {
                message_extern = jsonObject.optString(KEY_MESSAGE_EXTERN);
            }

            if (jsonObject.has(KEY_MESSAGE_ID)) {
                messageId = jsonObject.optString(KEY_MESSAGE_ID);
            }

            if (jsonObject.has(KEY_UUID)) {
                uuid = jsonObject.optString(KEY_UUID);
            }
        } catch (JSONException e) {
            // Parse failures are only logged; the object is still built with jsonStr set and
            // commandId 0, a value no constant above uses.
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // Returns the received bytes unchanged if they were UTF-8: {"commandId":1} comes back as
        // the same 15 bytes.
        return jsonStr.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Built from the current fields, not from jsonStr, so keys in the raw text that are not listed
     * here are dropped, and a null string field leaves its key out because JSONObject.put with
     * null removes the mapping.
     */
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_COMMAND_ID, commandId);
            json.put(KEY_USER_ID, userId);
            json.put(KEY_MESSAGE_EXTERN, message_extern);
            json.put(KEY_MESSAGE_ID, messageId);
            json.put(KEY_UUID, uuid);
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
     * Android calls this to rebuild instances from a Parcel through the Parcel constructor below.
     */
    public static final Parcelable.Creator<BaseChatMessage> CREATOR = new Parcelable.Creator<BaseChatMessage>() {
        public BaseChatMessage createFromParcel(Parcel source) {
            return new BaseChatMessage(source);
        }

        public BaseChatMessage[] newArray(int size) {
            return new BaseChatMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is commandId, userId, message_extern, jsonStr, messageId, uuid; the Parcel
        // constructor reads in this same order, so changing one side alone shifts every later
        // value.
        ParcelUtils.writeToParcel(dest, commandId);
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, message_extern);
        ParcelUtils.writeToParcel(dest, jsonStr);
        ParcelUtils.writeToParcel(dest, messageId);
        ParcelUtils.writeToParcel(dest, uuid);

    }

    public BaseChatMessage(Parcel source) {
        // The cast unboxes the number ParcelUtils returns; reads must stay in writeToParcel's
        // order.
        commandId = (int) ParcelUtils.readIntFromParcel(source);
        userId = (int) ParcelUtils.readIntFromParcel(source);
        message_extern = ParcelUtils.readFromParcel(source);
        jsonStr = ParcelUtils.readFromParcel(source);
        messageId = ParcelUtils.readFromParcel(source);
        uuid = ParcelUtils.readFromParcel(source);
    }


}
