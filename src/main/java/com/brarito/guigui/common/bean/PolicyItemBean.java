/*
 * Holds one policy record: a nullable numeric id, a title, body text, a show flag, and creation
 * and update times as long values. It has plain getters and setters and a no-argument constructor.
 */
package com.brarito.guigui.common.bean;

/**
 * @brief 协议管理静态资源表
 */
public class PolicyItemBean {

    /**
     * The id is a boxed Long so it can be null, unlike the primitive long times below, which
     * default to 0.
     */
    public Long id;

    /**
     * 协议正文
     */
    public String contents;
    /**
     * 协议创建时间
     */
    public long createTime;

    /**
     * 协议标题
     */
    public String title;

    /**
     * 展示或隐藏
     */
    public boolean show;

    /**
     * 修改时间
     */
    public long updateTime;

    /**
     * Arguments come in the order id, title, contents, show, createTime, updateTime, which differs
     * from the field declaration order, so callers must follow this parameter list.
     */
    public PolicyItemBean(Long id, String title, String contents, boolean show, long createTime, long updateTime) {
        this.id = id;
        this.title = title;
        this.contents = contents;
        this.show = show;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public String getContents() {
        return contents;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public boolean getShow() {
        return show;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public PolicyItemBean() {
    }


}
