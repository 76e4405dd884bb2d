package com.brarito.guigui.common.bean;

/**
 * One "random door" of the home page: a room match by tag, with its name, text and picture. Kept
 * in the "RandomDoorDB" table (RandomDoorItemBeanDao).
 */
public class RandomDoorItemBean {
    private String name;
    private String desc;
    private String pic;
    private String tag;

    /**
     * Leaves every field null until the setters fill them.
     */
    public RandomDoorItemBean() {
    }

    /**
     * Stores the four values as given, null included, in the order name, desc, pic, tag.
     */
    public RandomDoorItemBean(String name, String desc, String pic, String tag) {
        this.name = name;
        this.desc = desc;
        this.pic = pic;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
