package com.brarito.guigui.userCenter.bean;

import java.util.List;

/**
 * 抽奖结果 (luck draw): the goods won, the draws left and the changed goods counts.
 */
public class UserLuckGoodsInfoBean {
    /**
     * Draws left after this one.
     */
    private int luckTimes;
    private List<LuckInfoBean> luckList;
    private List<GoodsNumInfoBean> goodsNumInfoBeanList;
    /**
     * A separate list from goodsNumInfoBeanList; the two are not merged here.
     */
    private List<GoodsNumInfoBean> luckRewardGoodsInfoBeanList;

    public int getLuckTimes() {
        return luckTimes;
    }

    public List<LuckInfoBean> getLuckList() {
        return luckList;
    }

    public List<GoodsNumInfoBean> getGoodsNumInfoBeanList() {
        return goodsNumInfoBeanList;
    }

    public List<GoodsNumInfoBean> getLuckRewardGoodsInfoBeanList() {
        return luckRewardGoodsInfoBeanList;
    }

    /**
     * One won goods item.
     */
    public static class LuckInfoBean {
        public int goodsId;
        public int goodsType;
        public int num;
        public String name;
        public String pic;
        public int goodsWorth;
        public int goodsNoticeType;
        public int drawPosition;

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
