/*
 * Plain data for one ranking entry: the same fields as RankTargetInfoBean plus totalScore, all
 * private behind pass-through getters and setters with no validation. The two classes are
 * unrelated types, so converting between them means copying each field by hand.
 */
package com.brarito.guigui.main.bean;

import java.util.List;

public class RankTargetInfoBeanListBean {

    private int roomId;
    private int targetId1;
    private int score;
    /**
     * Sits next to score; both are plain ints set independently, so nothing here keeps totalScore
     * in step with score.
     */
    private int totalScore;
    private String name;
    private int targetId;
    private int gap;
    private String pic;
    /**
     * Int fields default to 0 when never set, so a rank or gap of 0 cannot be told apart from a
     * missing value here.
     */
    private int rank;
    private String name1;
    private String pic1;
    /**
     * Null until set; uses LevelInfoListBean from this package, while the nested class in
     * RankTargetsInfoBean uses UserLevelBean for its level list.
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

    public int getTotalScore() {
        return totalScore;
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

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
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
