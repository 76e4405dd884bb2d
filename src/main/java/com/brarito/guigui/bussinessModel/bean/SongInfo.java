/*
 * Describes one song by id, name, singer, file path and owning user id. Identity rests on the id
 * alone: equals and hashCode both read it and ignore every other field.
 */
package com.brarito.guigui.bussinessModel.bean;

import androidx.annotation.Nullable;

public class SongInfo {

    /**
     * 歌曲ID
     */
    private Long id;

    /**
     * 歌曲名称
     */
    private String name;
    /**
     * 歌手
     */
    private String singer;
    /**
     * 歌曲路径
     */
    private String path;
    /**
     * 用户ID
     */
    private int userId;

    public SongInfo(){

    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj instanceof  SongInfo){
            SongInfo info = (SongInfo) obj;
            // Two songs with the same id are equal even when their name, singer or path differ.
            // The id must be set before comparing, because it is dereferenced here.
            return id.equals(info.id);
        }
        return false;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        // Appending an empty string turns a null field into the text "null", so the three string
        // getters never return null.
        return name + "";
    }

    public String getPath() {
        return path + "";
    }

    public String getSinger() {
        return singer + "";
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Hashes the id alone to stay consistent with equals. intValue keeps only the low 32 bits,
        // so two ids that differ only above that range share a hash.
        return this.id.intValue();
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public SongInfo(Long id, String name, String singer, String path, int userId) {
        this.id = id;
        this.name = name;
        this.singer = singer;
        this.path = path;
        this.userId = userId;
    }
}
