package com.brarito.guigui.main.bean;

/**
 * A room of the friends list in rooms ("friend_list_inroom"); its fields are not read by the app.
 */
public class FollowRoomBean {
}
