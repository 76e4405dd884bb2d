/*
 * Carries a room message for the Rong IM library. The byte constructor decodes UTF-8 JSON, keeps
 * the raw text in jsonStr and pulls out commandId, roomId and uuid. encode and toString return the
 * stored text unchanged, so editing the parsed fields does not change what is sent. writeToParcel
 * and the Parcel constructor move commandId, roomId, jsonStr and uuid in that order, and CREATOR
 * hands Android the constructor to use.
 */
package com.brarito.guigui.bussinessModel.api.message.room;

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
 * 房间基本类型
 */
@MessageTag(value = "YT:ROOM", flag = MessageTag.NONE)
public class BaseRoomMessage extends MessageContent {

    /**
     * Keys read from the incoming JSON; the text must use these exact names.
     */
    private static final String KEY_ROOM_ID = "roomId";
    private static final String KEY_COMMAND_ID = "commandId";
    private static final String KEY_UUID = "uuid";

    /**
     * commandId values for room events; numbers overlap with other message classes, as 1 is
     * joining a room here but a chat message in BaseChatMessage, so a value is read against this
     * class's tag.
     */
    public static final int COMMAND_JOIN = 1;                       //进入房间
    public static final int COMMAND_OUT = 2;                        //离开房间
    public static final int COMMAND_MESSAGE = 3;                    //房间内文本消息
    public static final int COMMAND_GIFT = 4;                       //房间内礼物消息
    public static final int COMMAND_MICROPHONE = 5;                 //麦位操作消息，上麦，收麦，锁麦，禁麦消息
    public static final int COMMAND_ADMIN = 6;                      //设置，取消管理员
    public static final int COMMAND_USER_OPERATE = 7;               //用户操作。禁言，踢出房间
    public static final int COMMAND_MICROPHONE_STATE = 8;           //麦位状态
    public static final int COMMAND_MICROPHONE_FIRE = 9;            //踢下麦位
    public static final int COMMAND_MICROPHONE_TIME = 10;           //剩余上麦时间
    public static final int COMMAND_GIFTS = 11;                     //连击送礼
    public static final int COMMAND_MICROPHONE_APPLY = 12;          //麦位申请
    public static final int COMMAND_ROOM_UPDATE_ATTR = 13;          //房间属性更新
    public static final int COMMAND_MUSIC = 14;                     //房间内点歌
    public static final int COMMAND_TOPIC_APPLY = 15;               //话题申请
    public static final int COMMAND_TOPIC_SELECT = 16;              //话题选择
    public static final int COMMAND_MICROPHONE_INVITATION = 17;     //麦位邀请
    public static final int COMMAND_MICROPHONE_INVITATION_REFUSE = 18;   //麦位拒绝
    public static final int COMMAND_ROOM_FOLLOW = 19;                    //房间关注
    public static final int COMMAND_MUSIC_STOP = 20;                     //停止音乐播放
    public static final int COMMAND_COMBO_FINISH = 21;                     //连击赠送礼物 关闭动画连击
    public static final int COMMAND_MIC_NAMEORIMGCHANGE = 22;               //修改麦位名称
    public static final int COMMAND_MIC_HIDE_STATE_CHANGE = 23;               //麦位隐藏状态变更
    public static final int COMMAND_LUCK_BAG = 24;               //幸运礼物背包推送
    public static final int COMMAND_GRAFFITI_GIFT = 25;               //涂鸦礼物
    public static final int COMMAND_NEW_USER_LOGIN = 26;               //新用户进入房间推送
    public static final int COMMAND_ROOM_WARNING = 27;               //房间警告

    /**
     * Contract commands in the 50000 range; 50003 and 50004 carry the same values and labels as
     * the contract constants in BaseSystemMessage.
     */
    public static final int COMMAND_CONTRACT_REJECT = 50002;//房间内契约拒绝
    public static final int COMMAND_CONTRACT_DELETE = 50003;//房间内契约删除
    public static final int COMMAND_CONTRACT_CHANGE = 50004;//契约组头变化
    public static final int COMMAND_ROOM_RELATION = 50005;  //房间内契约发起
    public static final int COMMAND_ROOM_RELATION_ACCEPT = 50008;  //房间内契约发起接受



    /**
     * Commands in the 60000 range for the new-room code word and room red envelopes.
     */
    public static final int COMMAND_NEW_ROOM_SKY = 60001;            //新房间发暗号
    public static final int COMMAND_NEW_ROOM_PKG_CLEAR = 60002;      //新房间暗号清除来源标识
    public static final int COMMAND_ROOM_RED_ENVELOPES = 60003; //房间红包

    /**
     * Raw received text, returned by encode and toString; the parsed fields below keep 0 or null
     * when a key is missing or parsing fails.
     */
    public String jsonStr;
    public int commandId;
    public int roomId;
    public String uuid;

    /**
     * Apart from the Parcel constructor this is the only way to build one, so an instance always
     * comes from bytes or a Parcel.
     */
    public BaseRoomMessage(byte[] bytes) {

        // Decoded before the try so jsonStr is kept even when the text is not valid JSON.
        jsonStr = new String(bytes, StandardCharsets.UTF_8);

        try {

            JSONObject jsonObject = new JSONObject(jsonStr);

            // has guards each read, so an absent key keeps the default rather than taking optInt's
            // 0 or optString's empty string.
            if (jsonObject.has(KEY_COMMAND_ID)) {
                commandId = jsonObject.optInt(KEY_COMMAND_ID);
            }

            if (jsonObject.has(KEY_ROOM_ID)) {
                roomId = jsonObject.optInt(KEY_ROOM_ID);
            }

            if (jsonObject.has(KEY_UUID)) {
                uuid = jsonObject.optString(KEY_UUID);
            }

        } catch (JSONException e) {
            // Failures are logged and swallowed; the object still exists with jsonStr set,
            // commandId 0 and roomId 0, and no command constant above equals 0.
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // Sends the stored text, not a fresh serialisation of commandId, roomId and uuid.
        return jsonStr.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return jsonStr;
    }

    /**
     * Lets Android recreate instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<BaseRoomMessage> CREATOR = new Parcelable.Creator<BaseRoomMessage>() {
        public BaseRoomMessage createFromParcel(Parcel source) {
            return new BaseRoomMessage(source);
        }

        public BaseRoomMessage[] newArray(int size) {
            return new BaseRoomMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order commandId, roomId, jsonStr, uuid must match the reads in the Parcel
        // constructor exactly, or later values land in the wrong fields.
        ParcelUtils.writeToParcel(dest, commandId);
        ParcelUtils.writeToParcel(dest, roomId);
        ParcelUtils.writeToParcel(dest, jsonStr);
        ParcelUtils.writeToParcel(dest, uuid);
    }

    public BaseRoomMessage(Parcel source) {
        // Reads in writeToParcel's order; the cast unboxes the returned number.
        commandId = (int) ParcelUtils.readIntFromParcel(source);
        roomId = (int) ParcelUtils.readIntFromParcel(source);
        jsonStr = ParcelUtils.readFromParcel(source);
        uuid = ParcelUtils.readFromParcel(source);

    }
}
