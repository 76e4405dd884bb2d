/*
 * Wraps a list of friend entries of element type T with a long time value; both fields are public
 * and also have accessors.
 */
package com.brarito.guigui.bussinessModel.api.bean;

import java.util.List;

/**
 * 好友列表返回
 */
public class UserFriendListInfoBean<T> {

    public List<T> friendList;
    public long time;

    public List<T> getFriendList() {
        return friendList;
    }

    public long getTime() {
        return time;
    }

    public void setFriendList(List<T> friendList) {
        this.friendList = friendList;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
