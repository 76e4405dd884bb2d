package com.brarito.guigui.main.bean;

import com.brarito.guigui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

/**
 * The answer of a repair sign-in: the goods given and the user's goods balance after it.
 */
public class RepairSignInfoBean {
    /**
     * The goods this sign-in handed out; balance holds the user's totals after them.
     */
    private List<SignGoodsInfoBean> signGoods;
    /**
     * These are totals after the sign-in, not the amounts added by it.
     */
    private List<GoodsNumInfoBean> balance;

    public List<SignGoodsInfoBean> getSignGoods() {
        return signGoods;
    }

    public List<GoodsNumInfoBean> getBalance() {
        return balance;
    }

    /**
     * One goods item given for signing in.
     */
    public static class SignGoodsInfoBean {
        private String goodsName;
        private String goodsPic;
        private int goodsType;
        /**
         * The user's count of this goods, which may differ from what this sign-in added.
         */
        private int userGoodsNum;
        private long userGoodsExpire;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getUserGoodsNum() {
            return userGoodsNum;
        }

        public long getUserGoodsExpire() {
            return userGoodsExpire;
        }
    }
}
