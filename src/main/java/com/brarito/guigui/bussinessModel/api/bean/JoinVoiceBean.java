package com.brarito.guigui.bussinessModel.api.bean;

/**
 * The answer of joining a room's voice: the audio engine token and time, the organ type and
 * whether to show the first-join tips.
 */
public class JoinVoiceBean {
    private String zegoToken;
    private long time;
    private int organType;
    private boolean firstTips;

    public String getZegoToken() {
        return zegoToken;
    }

    public long getTime() {
        return time;
    }

    public int getOrganType() {
        return organType;
    }

    public boolean isFirstTips() {
        return firstTips;
    }
}
