package com.brarito.guigui.friend.bean;

/**
 * A friend list refresh waiting its turn: whose entry, and whether a new message came.
 */
public class FriendRefreshItemWaitBean {
    /**
     * Public and mutable; the constructor stores both values as given, without checks.
     */
    public String sendUserId;
    public boolean isNewMessage;

    public FriendRefreshItemWaitBean(String sendUserId, boolean isNewMessage) {
        this.sendUserId = sendUserId;
        this.isNewMessage = isNewMessage;
    }
}
