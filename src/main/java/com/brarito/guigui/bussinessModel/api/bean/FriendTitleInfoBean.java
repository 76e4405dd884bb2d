/*
 * Pairs a list of title strings with an integer version; both fields are public and can be set
 * directly or through the accessors.
 */
package com.brarito.guigui.bussinessModel.api.bean;

import java.util.List;

public class FriendTitleInfoBean {

    public int version;
    public List<String> titles;

    public List<String> getTitles() {
        return titles;
    }

    public int getVersion() {
        return version;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
