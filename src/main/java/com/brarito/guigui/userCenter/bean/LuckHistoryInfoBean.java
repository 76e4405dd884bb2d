package com.brarito.guigui.userCenter.bean;

import com.brarito.guigui.login.bean.UserInfo;

/**
 * One prize someone won in a lucky draw.
 */
public class LuckHistoryInfoBean {
    private UserInfo user;
    private String name;
    /**
     * How many of this prize the user won.
     */
    private int num;

    public UserInfo getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
