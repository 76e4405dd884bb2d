package com.brarito.guigui.lantaren.bean.resp;

import java.util.List;

/**
 * 抽奖次数 (luck_times): the user's draw count and the price of each draw tier.
 */
public class UserLuckTimesInfoBean {
    /**
     * How many draws the user has; this is not the per-tier luckTimes of the same name below.
     */
    private int luckTimes;
    private List<LuckTimesInfoBean> luckTimesInfoBeans;

    public int getLuckTimes() {
        return luckTimes;
    }

    public void setLuckTimes(int luckTimes) {
        this.luckTimes = luckTimes;
    }

    public List<LuckTimesInfoBean> getLuckTimesInfoBeans() {
        return luckTimesInfoBeans;
    }

    /**
     * One draw tier: drawing luckTimes times costs goodsNum.
     */
    public static class LuckTimesInfoBean {
        /**
         * Example: a tier with luckTimes 10 and goodsNum 100 means ten draws cost 100.
         */
        public int luckTimes;
        public int goodsNum;

        public int getLuckTimes() {
            return luckTimes;
        }

        public int getGoodsNum() {
            return goodsNum;
        }
    }
}
