/*
 * Carries one friend application entry: a user id, a cached user profile, a friend state code and
 * a creation time. All four fields are public, so they can be read or set directly as well as
 * through the accessors, and none is checked.
 */
package com.brarito.guigui.bussinessModel.api.bean;

public class UserFriendApplyInfoBean {
    public int userId;
    public CacheUserSimpleInfo user;
    public int friendState;
    public long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public CacheUserSimpleInfo getUser() {
        return user;
    }

    public void setUser(CacheUserSimpleInfo user) {
        this.user = user;
    }

    public int getFriendState() {
        return friendState;
    }

    public void setFriendState(int friendState) {
        this.friendState = friendState;
    }
}
