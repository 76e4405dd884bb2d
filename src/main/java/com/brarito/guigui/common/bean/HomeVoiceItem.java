/*
 * Holds one voice-room category tag: its id, name, color, index, display type and parent id, all
 * private behind getters and setters. HomeVoiceTabBean uses it as the list element of the
 * voice_classify static resource. The full constructor takes its parameters in alphabetical field
 * order, not in the order the fields are declared, so positional calls must follow the
 * constructor.
 */
package com.brarito.guigui.common.bean;

public class HomeVoiceItem {
    /**
     * // 房间类型标签颜色
     */
    private String tagColor;
    private String tagName;
    /**
     * The tag id is a String while tagParentId is an int, so matching a child tag to its parent
     * needs a type conversion.
     */
    private String tagId;
    /**
     * 标签索引
     */
    private int tagIndex;
    private int tagShowType;
    /**
     * 标签父id
     */
    private int tagParentId;

    public String getTagColor() {
        return tagColor;
    }

    public String getTagId() {
        return tagId;
    }

    public int getTagIndex() {
        return tagIndex;
    }

    public String getTagName() {
        return tagName;
    }

    public int getTagParentId() {
        return tagParentId;
    }

    public int getTagShowType() {
        return tagShowType;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagIndex(int tagIndex) {
        this.tagIndex = tagIndex;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagParentId(int tagParentId) {
        this.tagParentId = tagParentId;
    }

    public void setTagShowType(int tagShowType) {
        this.tagShowType = tagShowType;
    }

    public HomeVoiceItem(String tagColor, String tagId, int tagIndex, String tagName, int tagParentId, int tagShowType) {
        this.tagColor = tagColor;
        this.tagId = tagId;
        this.tagIndex = tagIndex;
        this.tagName = tagName;
        this.tagParentId = tagParentId;
        this.tagShowType = tagShowType;
    }

    public HomeVoiceItem() {
    }
}
