package com.brarito.guigui.userCenter.bean;

import com.brarito.guigui.login.bean.UserInfo;

import java.util.List;

/**
 * One page of bill entries and how many there are in all.
 */
public class BillDealingsBean {
    /**
     * Counts entries over all pages, while list holds only this page.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One bill entry.
     */
    public static class ListBean {
        private UserInfo toUser;
        private long costWorth;
        private long revenueWorth;

        public UserInfo getToUser() {
            return toUser;
        }

        public long getCostWorth() {
            return costWorth;
        }

        public long getRevenueWorth() {
            return revenueWorth;
        }
    }
}
