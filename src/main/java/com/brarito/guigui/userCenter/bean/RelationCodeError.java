package com.brarito.guigui.userCenter.bean;

/**
 * The data of a relation request the server refused: how long until it may be asked again.
 */
public class RelationCodeError {
    /**
     * Time left before the same request may be made again.
     */
    private long remainTime;

    public long getRemainTime() {
        return remainTime;
    }
}
