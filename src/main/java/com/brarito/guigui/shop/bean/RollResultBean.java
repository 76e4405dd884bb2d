/*
 * Plain data holder with no parcel or serialization logic. It carries a list of goods counts, a
 * list of LuckListBean entries and an int luckTimes. Accessors store and return the list
 * references as given, so a list passed to a setter stays shared with the caller. Until set, the
 * lists are null and luckTimes is 0.
 */
package com.brarito.guigui.shop.bean;

import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

public class RollResultBean {

    /**
     * Null until setGoodsNumInfoBeanList is called; callers reading it must handle that case.
     */
    private List<GoodsNumInfoBean> goodsNumInfoBeanList;
    private List<LuckListBean> luckList;
    private int luckTimes;

    public List<GoodsNumInfoBean> getGoodsNumInfoBeanList() {
        return goodsNumInfoBeanList;
    }

    public List<LuckListBean> getLuckList() {
        return luckList;
    }

    public int getLuckTimes() {
        return luckTimes;
    }

    public void setGoodsNumInfoBeanList(List<GoodsNumInfoBean> goodsNumInfoBeanList) {
        this.goodsNumInfoBeanList = goodsNumInfoBeanList;
    }

    public void setLuckList(List<LuckListBean> luckList) {
        this.luckList = luckList;
    }

    public void setLuckTimes(int luckTimes) {
        this.luckTimes = luckTimes;
    }

    /**
     * Nested static record for one luck-list entry, holding ids, type, grade, name, picture, count
     * and two long time fields. Like its outer class, it has nothing beyond getters and setters,
     * and its unset fields keep Java defaults: null strings and zero numbers.
     */
    public static class LuckListBean {

        private long createTime;
        private long goodsExpireTime;
        private int goodsGrade;
        private int goodsId;
        private int goodsType;
        private String name;
        private int num;
        private String pic;

        public long getCreateTime() {
            return createTime;
        }

        public long getGoodsExpireTime() {
            return goodsExpireTime;
        }

        public int getGoodsGrade() {
            return goodsGrade;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getPic() {
            return pic;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setGoodsExpireTime(long goodsExpireTime) {
            this.goodsExpireTime = goodsExpireTime;
        }

        public void setGoodsGrade(int goodsGrade) {
            this.goodsGrade = goodsGrade;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
