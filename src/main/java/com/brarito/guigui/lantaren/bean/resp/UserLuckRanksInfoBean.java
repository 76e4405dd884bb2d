package com.brarito.guigui.lantaren.bean.resp;

import com.brarito.guigui.login.bean.UserInfo;

import java.util.List;

/**
 * 抽奖用户榜 (luck_user_rank): the ranking and the current user's own entry.
 */
public class UserLuckRanksInfoBean {
    private List<UserLuckRankInfoBean> rankInfoBeanList;
    /**
     * The current user's own entry is held apart from the list. Neither field has a setter, so
     * only the parser fills them.
     */
    private UserLuckRankInfoBean userLuckRankInfoBean;

    public List<UserLuckRankInfoBean> getRankInfoBeanList() {
        return rankInfoBeanList;
    }

    public UserLuckRankInfoBean getUserLuckRankInfoBean() {
        return userLuckRankInfoBean;
    }

    public static class UserLuckRankInfoBean {
        private UserInfo user;
        private int score;

        public UserInfo getUser() {
            return user;
        }

        public int getScore() {
            return score;
        }
    }
}
