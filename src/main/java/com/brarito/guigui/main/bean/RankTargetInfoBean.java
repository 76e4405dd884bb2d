/*
 * Plain data for a ranking target with private fields and pass-through accessors, no checks or
 * copying; the same fields plus totalScore appear in RankTargetInfoBeanListBean. Inside
 * RankTargetsInfoBean the simple name RankTargetInfoBean means that class's own nested type, not
 * this one.
 */
package com.brarito.guigui.main.bean;

import java.util.List;

public class RankTargetInfoBean {

    /**
     * Fields come in pairs such as targetId/targetId1, name/name1 and pic/pic1, each member set
     * and read independently.
     */
    private int roomId;
    private int targetId1;
    private int score;
    private String name;
    private int targetId;
    private int gap;
    private String pic;
    private int rank;
    private String name1;
    private String pic1;
    /**
     * LevelInfoListBean resolves from this package since it is not imported; the getter returns
     * the stored list reference, null until set.
     */
    private List<LevelInfoListBean> levelInfoList;

    public int getRoomId() {
        return roomId;
    }

    public int getTargetId1() {
        return targetId1;
    }

    public int getScore() {
        return score;
    }


    public String getName() {
        return name;
    }

    public int getTargetId() {
        return targetId;
    }

    public int getGap() {
        return gap;
    }

    public String getPic() {
        return pic;
    }

    public int getRank() {
        return rank;
    }

    public String getName1() {
        return name1;
    }

    public String getPic1() {
        return pic1;
    }

    public List<LevelInfoListBean> getLevelInfoList() {
        return levelInfoList;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setTargetId1(int targetId1) {
        this.targetId1 = targetId1;
    }

    public void setScore(int score) {
        this.score = score;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public void setLevelInfoList(List<LevelInfoListBean> levelInfoList) {
        this.levelInfoList = levelInfoList;
    }
}
