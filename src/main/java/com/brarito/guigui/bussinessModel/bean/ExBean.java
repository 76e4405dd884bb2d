/*
 * Plain holder with getters and setters for a UserInfo, two long values and a passive flag.
 * Nothing is validated, and each field stays at zero, false or null until it is set.
 */
package com.brarito.guigui.bussinessModel.bean;

import com.brarito.guigui.login.bean.UserInfo;

public class ExBean {

    private long breakTime;
    private long friendTime;
    /**
     * The accessors drop the "is" prefix, so isPassive() and setPassive(boolean) read and write
     * this field.
     */
    private boolean isPassive;
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public long getBreakTime() {
        return breakTime;
    }

    public void setBreakTime(long breakTime) {
        this.breakTime = breakTime;
    }

    public long getFriendTime() {
        return friendTime;
    }

    public void setFriendTime(long friendTime) {
        this.friendTime = friendTime;
    }

    public boolean isPassive() {
        return isPassive;
    }

    public void setPassive(boolean passive) {
        isPassive = passive;
    }
}
