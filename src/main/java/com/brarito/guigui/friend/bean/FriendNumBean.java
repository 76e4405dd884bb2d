package com.brarito.guigui.friend.bean;

/**
 * The answer of the friend count request; its fields are not read by the app.
 */
public class FriendNumBean {
}
