/*
 * Holds the state of one mic seat: who sits on it, its display states, name and picture, timing
 * values and two counters. The only logic is isOnMic; every other method reads or writes one
 * field.
 */
package com.brarito.guigui.lantaren.bean;

import com.brarito.guigui.login.bean.UserInfo;

public class MicInfo {
    private String micName;
    private String micPic;
    /**
     * Starts at 2, and both show-state fields start at 1, so a new MicInfo carries these values
     * before any setter runs.
     */
    private int micState = 2;
    private UserInfo micUser;
    private int micShowEditState = 1;
    private int micShowState = 1;
    private long takeUpTime;
    private String miccustomName;
    private long time;
    private int profits;
    private int giffits;

    /**
     * False when the seat has no user, even for id 0; otherwise compares the given id with the
     * seated user's id.
     */
    public boolean isOnMic(int userId) {
        return micUser != null && micUser.getUserId() == userId;
    }

    public int getGiffits() {
        return giffits;
    }

    public int getMicId() {
        return micId;
    }

    public String getMicName() {
        return micName;
    }

    public String getMicPic() {
        return micPic;
    }

    public int getMicShowEditState() {
        return micShowEditState;
    }

    public int getMicShowState() {
        return micShowState;
    }

    public int getMicState() {
        return micState;
    }

    public UserInfo getMicUser() {
        return micUser;
    }

    public String getMiccustomName() {
        return miccustomName;
    }

    public int getProfits() {
        return profits;
    }

    public long getTakeUpTime() {
        return takeUpTime;
    }

    public long getTime() {
        return time;
    }

    public void setGiffits(int giffits) {
        this.giffits = giffits;
    }

    public void setMicId(int micId) {
        this.micId = micId;
    }

    public void setMicName(String micName) {
        this.micName = micName;
    }

    public void setMicPic(String micPic) {
        this.micPic = micPic;
    }

    public void setMicShowEditState(int micShowEditState) {
        this.micShowEditState = micShowEditState;
    }

    public void setMicShowState(int micShowState) {
        this.micShowState = micShowState;
    }

    public void setMicState(int micState) {
        this.micState = micState;
    }

    public void setMicUser(UserInfo micUser) {
        this.micUser = micUser;
    }

    public void setMiccustomName(String miccustomName) {
        this.miccustomName = miccustomName;
    }

    public void setProfits(int profits) {
        this.profits = profits;
    }

    public void setTakeUpTime(long takeUpTime) {
        this.takeUpTime = takeUpTime;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Used by getMicId and setMicId above; being declared last changes nothing, and it is 0 until
     * set.
     */
    private int micId;
}
