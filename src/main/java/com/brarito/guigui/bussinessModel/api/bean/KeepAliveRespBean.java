package com.brarito.guigui.bussinessModel.api.bean;

import java.util.Map;

/**
 * The answer of the room keep-alive: who sits on each mic (mic id to user id), my mic state, the
 * online count, the organ type and the mic status text.
 */
public class KeepAliveRespBean {
    private Map<Integer, Integer> microphones;
    private int microphoneState;
    private int online;
    private int organType;
    private String displayStatusStr;

    public Map<Integer, Integer> getMicrophones() {
        return microphones;
    }

    public int getMicrophoneState() {
        return microphoneState;
    }

    public int getOnline() {
        return online;
    }

    public int getOrganType() {
        return organType;
    }

    public String getDisplayStatusStr() {
        return displayStatusStr;
    }
}
