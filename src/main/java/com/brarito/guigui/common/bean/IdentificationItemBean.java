/*
 * Holds one identification entry: an id, a name, static and dynamic icons and pictures, and a
 * creation time. IdentificationBean uses it as the list element of the identification static
 * resource. createTime is a boxed Long, unlike the primitive time fields of the other beans here,
 * so it can be null, and unboxing a null into a long throws NullPointerException.
 */
package com.brarito.guigui.common.bean;

public class IdentificationItemBean {

    public Long createTime;
    public String dynamicIcon;
    public String dynamicPic;
    public String icon;
    public String id;
    public String ifName;
    public String pic;

    public Long getCreateTime() {
        return createTime;
    }

    public String getDynamicIcon() {
        return dynamicIcon;
    }

    public String getDynamicPic() {
        return dynamicPic;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getIfName() {
        return ifName;
    }

    public String getPic() {
        return pic;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDynamicIcon(String dynamicIcon) {
        this.dynamicIcon = dynamicIcon;
    }

    public void setDynamicPic(String dynamicPic) {
        this.dynamicPic = dynamicPic;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }


    public IdentificationItemBean(Long createTime, String dynamicIcon, String dynamicPic, String icon, String id, String ifName, String pic) {
        this.createTime = createTime;
        this.dynamicIcon = dynamicIcon;
        this.dynamicPic = dynamicPic;
        this.icon = icon;
        this.id = id;
        this.ifName = ifName;
        this.pic = pic;
    }

    /**
     * Leaves every field null, including createTime.
     */
    public IdentificationItemBean() {
    }
}
