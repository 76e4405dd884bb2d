package com.brarito.guigui.bussinessModel.bean;

/**
 * A title a user gave a friend, kept in the local database (id assigned on insert).
 */
public class TitleBean {
    /**
     * Boxed so it stays null until the database assigns it on insert.
     */
    private Long id;
    private int userId;
    private String title;

    public TitleBean() {
    }

    public TitleBean(Long id, int userId, String title) {
        this.id = id;
        this.userId = userId;
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
