package com.brarito.guigui.userCenter.bean;

import com.brarito.guigui.login.bean.UserInfo;

/**
 * One entry of a contribution ranking.
 */
public class UserWorthTopInfoBean {
    public UserInfo user;
    /**
     * The contribution amount this entry ranks by.
     */
    public long worth;
}
