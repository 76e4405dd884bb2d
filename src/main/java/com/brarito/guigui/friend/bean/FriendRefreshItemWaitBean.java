package com.brarito.guigui.friend.bean;

/**
 * A friend list refresh waiting its turn: whose entry, and whether a new message came.
 */
public class FriendRefreshItemWaitBean {
    public int sendUserId;
    public boolean isNewMessage;

    public FriendRefreshItemWaitBean(int sendUserId, boolean isNewMessage) {
        this.sendUserId = sendUserId;
        this.isNewMessage = isNewMessage;
    }
}
