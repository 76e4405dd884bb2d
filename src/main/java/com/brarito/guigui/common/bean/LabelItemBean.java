/*
 * Holds one label's id, icon and name as public fields with matching getters and setters; the
 * no-argument constructor allows creation without values, and the three-argument constructor sets
 * all three fields in one call.
 */
package com.brarito.guigui.common.bean;

/**
 * @brief 标签实体bean类
 */
public class LabelItemBean {

    /**
     * labelIcon : 标签图标
     * labelName : 标签名字
     */

    public String id;
    public String labelIcon;
    public String labelName;

    public LabelItemBean(String id, String labelIcon, String labelName) {
        this.id = id;
        this.labelIcon = labelIcon;
        this.labelName = labelName;
    }

    public String getId() {
        return id;
    }

    public String getLabelIcon() {
        return labelIcon;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelIcon(String labelIcon) {
        this.labelIcon = labelIcon;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public LabelItemBean() {
    }
}
