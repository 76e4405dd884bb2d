package com.brarito.guigui.lantaren.bean.resp;

import java.util.List;

/**
 * 抽奖房间榜 (luck_room_rank): the ranking and the current room's own entry.
 */
public class RoomLuckRanksInfoBean {
    private List<RoomLuckRankInfoBean> rankInfoBeanList;
    /**
     * The current room's own entry comes separately from the list, so it can be shown even when
     * the list lacks it.
     */
    private RoomLuckRankInfoBean roomLuckRankInfoBean;

    public List<RoomLuckRankInfoBean> getRankInfoBeanList() {
        return rankInfoBeanList;
    }

    public RoomLuckRankInfoBean getRoomLuckRankInfoBean() {
        return roomLuckRankInfoBean;
    }

    public static class RoomLuckRankInfoBean {
        public int roomId;
        public int roomType;
        public String roomName;
        public String roomPic;
        public int score;
    }
}
