package com.brarito.guigui.bussinessModel.api.bean;

/**
 * One (former) friend: the user, when the friendship began and ended, and who ended it.
 */
public class UserFriendInfoBean {
    private UserSimpleInfoBean user;
    private long friendTime;
    private long createTime;
    private int deleteUserId;

    public UserSimpleInfoBean getUser() {
        return user;
    }

    public long getFriendTime() {
        return friendTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDeleteUserId() {
        return deleteUserId;
    }
}
