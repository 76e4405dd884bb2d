package com.brarito.guigui.lantaren.bean.resp;

import com.brarito.guigui.login.bean.UserInfo;
import com.google.gson.Gson;

/**
 * A room user as the room endpoints send it (user lists, admin list, black and ban lists).
 */
public class UserInfoRespBean {
    private int userId;
    private String nickName;
    private String headPic;
    private int sex;
    private int surfing;
    private long messageBanTime;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getMessageBanTime() {
        return messageBanTime;
    }

    public void setMessageBanTime(long messageBanTime) {
        this.messageBanTime = messageBanTime;
    }

    /**
     * The same user as a UserInfo; fields of the same name are carried over.
     */
    public UserInfo toUserInfo() {
        // This round-trips through JSON, so only fields whose names and types match land in
        // UserInfo. Fields UserInfo lacks are dropped, and its other fields keep their defaults. A
        // new Gson is built on each call.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), UserInfo.class);
    }
}
