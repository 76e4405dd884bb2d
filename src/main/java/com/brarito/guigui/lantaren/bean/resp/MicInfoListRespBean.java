package com.brarito.guigui.lantaren.bean.resp;

import com.brarito.guigui.login.bean.UserInfo;
import com.brarito.guigui.lantaren.bean.MicInfo;

/**
 * One seat of voice_microphone_list, turned into the room's MicInfo.
 */
public class MicInfoListRespBean {
    public int micId;
    public String micName;
    public String micPic;
    /**
     * These initial values stand whenever nothing overwrites them, as when a field is absent from
     * the answer.
     */
    public int micState = 2;
    public UserInfo micUser;
    public int micShowEditState = 1;
    public int micShowState = 1;
    public long takeUpTime;
    public String miccustomName;
    public long time;
    public int profits;
    public int giffits;

    /**
     * Copies every field one to one. A field added to this class must also be copied here, or
     * MicInfo keeps its own default.
     */
    public MicInfo toMicInfo() {
        MicInfo info = new MicInfo();
        info.setMicId(micId);
        info.setMicName(micName);
        info.setMicPic(micPic);
        info.setMicState(micState);
        info.setMicUser(micUser);
        info.setMicShowEditState(micShowEditState);
        info.setMicShowState(micShowState);
        info.setTakeUpTime(takeUpTime);
        info.setMiccustomName(miccustomName);
        info.setTime(time);
        info.setProfits(profits);
        info.setGiffits(giffits);
        return info;
    }
}
