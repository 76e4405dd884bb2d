package com.brarito.guigui.friend.bean.resp;

import java.util.HashMap;

/**
 * When each friend was last active (user id to time), and the time of this answer.
 */
public class FriendActiveTimeBean {
    public long time;
    /**
     * Keys are Integer user ids, so look them up with an int, not a String.
     */
    public HashMap<Integer, Long> userTime;
}
