package com.brarito.guigui.main.bean;

import java.util.List;

/**
 * How many are online, with a few of their pictures.
 */
public class OnlineNumBean {
    private int num;
    /**
     * Only a few pictures are kept, so the list's size may be below num.
     */
    private List<String> headPicList;

    public int getNum() {
        return num;
    }

    public List<String> getHeadPicList() {
        return headPicList;
    }
}
