package com.brarito.guigui.userCenter.bean.resp;

import com.brarito.guigui.login.bean.UserInfo;

/**
 * One user who praised me and how many times.
 */
public class UserPraiseListBean {
    private UserInfo user;
    /**
     * Named worth, but it holds the praise count.
     */
    private int worth;

    public UserInfo getUser() {
        return user;
    }

    public int getWorth() {
        return worth;
    }
}
