package com.brarito.guigui.lantaren.bean.resp;

import com.brarito.guigui.login.bean.UserInfo;

/**
 * 红包领取记录 (red_user_list): who opened a red packet and how much they got.
 */
public class RoomSkyLuckBean {
    private UserInfo user;
    /**
     * The amount this user got from the packet, as a whole number.
     */
    private int balance;

    public UserInfo getUser() {
        return user;
    }

    public int getBalance() {
        return balance;
    }
}
