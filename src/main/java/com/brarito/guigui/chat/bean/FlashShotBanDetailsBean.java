package com.brarito.guigui.chat.bean;

/**
 * A ban from sending flash pictures: when it ends.
 */
public class FlashShotBanDetailsBean {
    private long unBanTime;

    public long getUnBanTime() {
        return unBanTime;
    }
}
