package com.brarito.guigui.friend.bean;

import com.brarito.guigui.friend.bean.resp.FriendInfoBean;

import java.util.List;

/**
 * The friend applications and the friends they came from.
 */
public class ApplyListBean {
    /**
     * Never assigned here; it may be null if the answer lacks it.
     */
    private List<FriendInfoBean> friendList;

    public List<FriendInfoBean> getFriendList() {
        return friendList;
    }
}
