package com.brarito.guigui.lantaren.bean;

import java.util.List;

/**
 * 中奖记录 (luck_user_history_group): one draw and the goods it won.
 */
public class WinningHistoryBean {
    public int times;
    public long createTime;
    /**
     * The goods of this one draw; goodsNum counts the copies of each goodsId.
     */
    public List<LuckGoodsInfo> luckGoodsInfos;

    public static class LuckGoodsInfo {
        public int goodsId;
        public int goodsNum;
    }
}
