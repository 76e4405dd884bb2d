package com.brarito.guigui.lantaren.bean.resp;

/**
 * 房间玩法 (voice_paly_list): a play's name and description.
 */
public class RoomPlayInfo {
    /**
     * Plain holder: both fields stay null until they are set or parsed, and nothing checks them.
     */
    private String playName;
    private String playDesc;

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getPlayDesc() {
        return playDesc;
    }

    public void setPlayDesc(String playDesc) {
        this.playDesc = playDesc;
    }
}
