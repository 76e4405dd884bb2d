package com.brarito.guigui.main.bean;

import java.util.List;

/**
 * One leaderboard: my own entry and the ranked entries.
 */
public class LeaderBoardBean {
    private RankTargetInfoBean rankTargetInfoBean;
    private List<RankTargetInfoBeanListBean> rankTargetInfoBeanList;

    /**
     * Both getters return the stored objects themselves, so changing a returned list changes this
     * bean.
     */
    public RankTargetInfoBean getRankTargetInfoBean() {
        return rankTargetInfoBean;
    }

    public List<RankTargetInfoBeanListBean> getRankTargetInfoBeanList() {
        return rankTargetInfoBeanList;
    }
}
