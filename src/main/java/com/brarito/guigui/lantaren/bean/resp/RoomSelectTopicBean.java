package com.brarito.guigui.lantaren.bean.resp;

import com.brarito.guigui.login.bean.UserInfo;

import app.util2.JsonUtils;

/**
 * 房间已选话题 (voice_select_talk_list): a chosen topic, when it was chosen and its extra text.
 */
public class RoomSelectTopicBean {
    private int talkId;
    private long selectTime;
    private String talkExtern;

    public int getTalkId() {
        return talkId;
    }

    public void setTalkId(int talkId) {
        this.talkId = talkId;
    }

    public long getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(long selectTime) {
        this.selectTime = selectTime;
    }

    public String getTalkExtern() {
        return talkExtern;
    }

    public void setTalkExtern(String talkExtern) {
        this.talkExtern = talkExtern;
    }
    /**
     * The user who picked the topic, read back from talkExtern (the JSON the topic presenter
     * writes: userId, surfing, nickName, headPic, birthday, sex, intro); null when there is none.
     */
    public UserInfo parseUserExtern() {
        // A missing or empty talkExtern means no picker was stored, so it never reaches the JSON
        // parser.
        if (talkExtern == null || talkExtern.length() == 0) {
            return null;
        }
        // Only fields named as in UserInfo are read back; any others in the text are dropped.
        return JsonUtils.fromJson(talkExtern, UserInfo.class);
    }
}
