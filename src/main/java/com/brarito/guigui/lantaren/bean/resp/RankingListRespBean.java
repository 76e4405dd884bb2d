package com.brarito.guigui.lantaren.bean.resp;

import com.brarito.guigui.login.bean.UserInfo;

/**
 * 房间贡献榜 entry: a user and their ranking value.
 */
public class RankingListRespBean {
    private UserInfo user;
    /**
     * This is a long, so large contribution totals do not overflow an int.
     */
    private long rankVal;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public long getRankVal() {
        return rankVal;
    }

    public void setRankVal(long rankVal) {
        this.rankVal = rankVal;
    }
}
