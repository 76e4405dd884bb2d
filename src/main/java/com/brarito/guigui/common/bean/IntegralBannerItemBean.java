/*
 * Holds one entry of the banner_integral resource: an id, an index, a picture, a state, a target
 * URL and a time. Its fields and constructors match HomeBannerItemBean one for one, but it is a
 * separate class with its own DAO, so the two banner lists are stored apart.
 */
package com.brarito.guigui.common.bean;

public class IntegralBannerItemBean {

    public String id;
    public int index;
    public String pic;
    public int state;
    public String targetUrl;
    public int time;

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getPic() {
        return pic;
    }

    public int getState() {
        return state;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public int getTime() {
        return time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public IntegralBannerItemBean(String id, int index, String pic, int state, String targetUrl, int time) {
        this.id = id;
        this.index = index;
        this.pic = pic;
        this.state = state;
        this.targetUrl = targetUrl;
        this.time = time;
    }

    public IntegralBannerItemBean() {
    }
}
