package com.brarito.guigui.level.bean;

import java.util.List;

/**
 * 贵族奖励: the goods granted with one noble level (shown by NobleRewardDialog).
 */
public class NobleRewardInfo {
    public List<NobleRewardItem> reward;

    /**
     * One granted goods entry, as the dialog lists it.
     */
    public static class NobleRewardItem {
        public String pic;
        public int num;
        public String name;
    }
}
