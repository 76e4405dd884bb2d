/*
 * One entry in the room's chat stream, implementing ChatMessage: a type code picks what kind of
 * event it is, and the other fields hold the content, sender, receiver, counts, emoji id, contract
 * data, mentions and prebuilt styled text that the type needs. The ChatMessage methods draw their
 * bubble data from the sender, which getSender replaces with a blank UserInfo when none was set.
 */
package com.brarito.guigui.lantaren.bean;

import android.text.SpannableStringBuilder;

import com.brarito.guigui.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import chat.ChatMessage;

public class RoomMessage implements ChatMessage {

    /**
     * Codes stored in type through setType; they run from 0 to 43 with 25 unused, and setType
     * accepts any int without checking against them.
     */
    public static final int TYPE_WELCOME = 0;
    public static final int TYPE_CHAT = 1;
    public static final int TYPE_EMOJ = 2;
    public static final int TYPE_PIC = 3;
    public static final int TYPE_LOCK_ROOM = 4;
    public static final int TYPE_FOLLOW = 5;
    public static final int TYPE_GIFT = 6;
    public static final int TYPE_FIRST_ENTER_ROOM = 7;
    public static final int TYPE_ROOM_ANNOUNCE = 8;
    public static final int TYPE_ANNOUNCE = 9;
    public static final int TYPE_CLOSE_CHAT = 10;
    public static final int TYPE_OPEN_CHAT = 11;
    public static final int TYPE_OPEN_TOPIC_CARD = 12;
    public static final int TYPE_REFUSE = 13;
    public static final int TYPE_GIFT_ALL_MICS = 14;
    public static final int TYPE_PIC_RES = 15;
    // 解锁房间
    public static final int TYPE_UNLOCK_ROOM = 16;
    // 房间上锁提示
    public static final int TYPE_ROOM_IS_LOCKED = 17;
    public static final int TYPE_ANNOUNCE_CONTRACT_APPLY = 18;
    public static final int TYPE_ANNOUNCE_CONTRACT_ACCEPT = 19;
    public static final int TYPE_CONTRACT_APPLY_REJECT = 20;
    public static final int TYPE_ROLL_GLOBAL_NOTIFY = 21;
    public static final int TYPE_ROOM_ROLL_GLOBAL_NOTIFY_LOWER = 22;
    public static final int TYPE_ROOM_ROLL_GLOBAL_NOTIFY_HIGH = 23;
    public static final int TYPE_ROOM_REQUEST_FOLLOW = 24;
    // 开启变声(提示)
    public static final int TYPE_OPEN_CHANGE_VOICE = 26;
    // 关闭变声(提示)
    public static final int TYPE_CLOSE_CHANGE_VOICE = 27;
    // 开启混响(提示)
    public static final int TYPE_OPEN_REVERBERATION = 28;
    // 关闭混响(提示)
    public static final int TYPE_CLOSE_REVERBERATION = 29;
    // 房间红包
    public static final int TYPE_ROOM_RED_ENVELOPES = 30;
    public static final int TYPE_LUCK_BAG = 31;
    public static final int TYPE_GLOBAL_NOTIFY_LUCK_BAG = 32;
    public static final int TYPE_JOIN_ROOM = 33;
    public static final int TYPE_NOBLE_UPGRADE = 34;
    public static final int TYPE_NOBLE_EXP_TIP = 35;
    public static final int TYPE_WEALTH_UPGRADE = 36;
    public static final int TYPE_CHARM_UPGRADE = 37;
    public static final int TYPE_GRAFFITI_GIFT = 38;
    public static final int TYPE_GRAFFITI_NOTICE = 39;
    public static final int TYPE_FACE = 40;

    public static final int TYPE_MX_LOGIN = 41;

    public static final int TYPE_PUBLIC_SCREEN_MUTE = 42;//公屏提示 --- 禁言

    public static final int TYPE_RELATIONSHIP_BUILDING = 43;


    /**
     * Null until setAtUserList runs; after that it is a private copy of the list passed in.
     */
    private List<AtUser> atUserList;

    private String content;
    private UserInfo sender;
    private UserInfo receiver;
    /**
     * Kept apart from messageType below; the two are set and read through separate accessors, and
     * nothing here ties one to the other.
     */
    private int type;
    private int messageType;
    private int num;
    private String luckBagName;
    private int emojId;
    private int contractType;
    private RoomContractInfo contractInfo;
    /**
     * Holds already-built styled text for display; the builder is kept as set, so later edits to
     * it show through this message.
     */
    private SpannableStringBuilder spannableStringBuilder;

    private int mxIconResource;

    @Override
    public List<AtUser> getAtUserList() {
        return atUserList;
    }

    @Override
    public int getBubbleFlag() {
        // Uses the sender's user id, e.g. a message from user 501 returns 501, so messages from
        // one sender share a flag; with no sender it is the id of a fresh UserInfo.
        return getSender().getUserId();
    }

    @Override
    public int getChatBubbleId() {
        // Also goes through getSender, so a missing sender yields a new UserInfo's bubble id
        // instead of a NullPointerException.
        return getSender().getChatBubbleId();
    }

    @Override
    public String getContent() {
        return content;
    }

    public RoomContractInfo getContractInfo() {
        return contractInfo;
    }

    public int getContractType() {
        return contractType;
    }

    public int getEmojId() {
        return emojId;
    }

    public String getLuckBagName() {
        return luckBagName;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getMxIconResource() {
        return mxIconResource;
    }

    public int getNum() {
        return num;
    }

    public UserInfo getReceiver() {
        return receiver;
    }

    public UserInfo getSender() {
        // Creates a new empty UserInfo on every call when sender is null, so setting fields on the
        // returned object has no lasting effect in that case.
        return sender == null ? new UserInfo() : sender;
    }

    public SpannableStringBuilder getSpannableStringBuilder() {
        return spannableStringBuilder;
    }

    public int getType() {
        return type;
    }

    public void setAtUserList(List<AtUser> atUserList) {
        // Copies into a new ArrayList so later changes to the caller's list do not reach this
        // message; passing null throws NullPointerException from the ArrayList constructor.
        this.atUserList = new ArrayList<>(atUserList);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContractInfo(RoomContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public void setEmojId(int emojId) {
        this.emojId = emojId;
    }

    public void setLuckBagName(String luckBagName) {
        this.luckBagName = luckBagName;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMxIconResource(int mxIconResource) {
        this.mxIconResource = mxIconResource;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setReceiver(UserInfo receiver) {
        this.receiver = receiver;
    }

    public void setSender(UserInfo sender) {
        this.sender = sender;
    }

    public void setSpannableStringBuilder(SpannableStringBuilder spannableStringBuilder) {
        this.spannableStringBuilder = spannableStringBuilder;
    }

    public void setType(int type) {
        this.type = type;
    }
}
