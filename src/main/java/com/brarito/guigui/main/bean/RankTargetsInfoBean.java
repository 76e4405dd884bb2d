/*
 * Groups one ranking entry with a list of entries, both typed by the static nested
 * RankTargetInfoBean declared below. That nested name shadows the top-level RankTargetInfoBean of
 * the same package inside this file, so these fields never hold the top-level type, and outside
 * code must write RankTargetsInfoBean.RankTargetInfoBean to reach it.
 */
package com.brarito.guigui.main.bean;

import com.brarito.guigui.login.bean.UserLevelBean;

import java.util.List;

public class RankTargetsInfoBean {

    public RankTargetInfoBean rankTargetInfoBean;
    /**
     * Null until set; the getter and setter pass the list reference through unchanged.
     */
    public List<RankTargetInfoBean> rankTargetInfoBeanList;

    public RankTargetInfoBean getRankTargetInfoBean() {
        return rankTargetInfoBean;
    }

    public List<RankTargetInfoBean> getRankTargetInfoBeanList() {
        return rankTargetInfoBeanList;
    }

    public void setRankTargetInfoBean(RankTargetInfoBean rankTargetInfoBean) {
        this.rankTargetInfoBean = rankTargetInfoBean;
    }

    public void setRankTargetInfoBeanList(List<RankTargetInfoBean> rankTargetInfoBeanList) {
        this.rankTargetInfoBeanList = rankTargetInfoBeanList;
    }

    /**
     * Static, unlike the nested beans in the sign-in classes, so it can be created without an
     * enclosing instance.
     */
    public static class RankTargetInfoBean {

        private int roomId;
        private int score;
        private int totalScore;
        private String name;
        private int targetId;
        private String pic;
        /**
         * Element type is UserLevelBean from the login package, unlike the LevelInfoListBean lists
         * in the top-level rank beans.
         */
        private List<UserLevelBean> levelInfoList;

        public int getRoomId() {
            return roomId;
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

        public String getPic() {
            return pic;
        }

        public List<UserLevelBean> getLevelInfoList() {
            return levelInfoList;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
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

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setLevelInfoList(List<UserLevelBean> levelInfoList) {
            this.levelInfoList = levelInfoList;
        }

    }
}
