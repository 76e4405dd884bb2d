package com.brarito.guigui.main.bean;

/**
 * One task of the user (state 3: reward received).
 */
public class UserTaskInfoBean {
    public String id;
    public String groupId;
    /**
     * Only the value 3 is given a meaning here: the reward was received.
     */
    public int state;
}
