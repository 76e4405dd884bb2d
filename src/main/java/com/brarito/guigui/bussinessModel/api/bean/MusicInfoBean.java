/*
 * Holds one music entry tied to a user: its name, its singer, the user's id and the entry's own
 * userMusicId. All four are plain properties with no logic or checks, each starting at null or 0
 * until set.
 */
package com.brarito.guigui.bussinessModel.api.bean;

public class MusicInfoBean {

    private String musicName;
    private String musicSinger;
    private int userId;
    private int userMusicId;

    public String getMusicName() {
        return musicName;
    }

    public String getMusicSinger() {
        return musicSinger;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserMusicId() {
        return userMusicId;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setMusicSinger(String musicSinger) {
        this.musicSinger = musicSinger;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserMusicId(int userMusicId) {
        this.userMusicId = userMusicId;
    }
}
