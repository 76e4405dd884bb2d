package com.brarito.guigui.chat.bean;

/**
 * A ban from sending or viewing flash pictures: its status (2: banned) and when it ends.
 */
public class FlashShotBanDetailsBean {
    private int status;
    private long unBanTime;

    public int getStatus() {
        return status;
    }

    public long getUnBanTime() {
        return unBanTime;
    }
}
