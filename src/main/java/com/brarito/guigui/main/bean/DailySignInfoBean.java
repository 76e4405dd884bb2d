/*
 * Carries the daily sign-in reply as three parts: sign, a list of per-day entries; signTotal, a
 * single count; and box, a list of cumulative entries whose goods reuse the goods type nested in
 * RepairSignInfoBean. Every class here is plain data with public fields and pass-through
 * accessors, with no checks or copying, so a caller may replace or mutate the lists freely. The
 * two nested classes are non-static, so creating one by hand needs an enclosing DailySignInfoBean
 * instance.
 */
package com.brarito.guigui.main.bean;

import java.util.List;

/**
 * Description 每日签名接口返回数据
 */
public class DailySignInfoBean {

    /**
     * Null until assigned; nothing in this class ties its size to signTotal, so code that reads
     * both should not assume they agree.
     */
    public List<DailySignAndUserInfoBean> sign;
    public int signTotal;
    public List<SignUserCumulativeBean> box;

    public List<DailySignAndUserInfoBean> getSign() {
        return sign;
    }

    public void setSign(List<DailySignAndUserInfoBean> sign) {
        this.sign = sign;
    }

    public int getSignTotal() {
        return signTotal;
    }

    public void setSignTotal(int signTotal) {
        this.signTotal = signTotal;
    }

    public List<SignUserCumulativeBean> getBox() {
        return box;
    }

    public void setBox(List<SignUserCumulativeBean> box) {
        this.box = box;
    }

    /**
     * 描述  单日签到信息
     */
    public class DailySignAndUserInfoBean {

        /**
         * Flag-like fields such as isSign and checkHighlight are plain ints with no range check
         * here, so any value assigned is kept as is.
         */
        public int dsId;
        public int isSign;
        public int goodsId;
        public String goodsIoc;
        public String goodsName;
        /**
         * The only long field in this type, so it can hold values past the int limit of
         * 2,147,483,647, such as millisecond timestamps.
         */
        public long goodsExpirationTime;
        public int goodsDays;
        public int goodsType;
        public int goodsCount;
        public int checkHighlight;
        public int goldCoin;

        public int getDsId() {
            return dsId;
        }

        public void setDsId(int dsId) {
            this.dsId = dsId;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsIoc() {
            return goodsIoc;
        }

        public void setGoodsIoc(String goodsIoc) {
            this.goodsIoc = goodsIoc;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public long getGoodsExpirationTime() {
            return goodsExpirationTime;
        }

        public void setGoodsExpirationTime(long goodsExpirationTime) {
            this.goodsExpirationTime = goodsExpirationTime;
        }

        public int getGoodsDays() {
            return goodsDays;
        }

        public void setGoodsDays(int goodsDays) {
            this.goodsDays = goodsDays;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public int getCheckHighlight() {
            return checkHighlight;
        }

        public void setCheckHighlight(int checkHighlight) {
            this.checkHighlight = checkHighlight;
        }

        public int getGoldCoin() {
            return goldCoin;
        }

        public void setGoldCoin(int goldCoin) {
            this.goldCoin = goldCoin;
        }
    }

    /**
     * Holds one cumulative entry; goods uses RepairSignInfoBean.SignGoodsInfoBean, so changing
     * that type changes what this list can carry.
     */
    public class SignUserCumulativeBean {

        public int signDays;
        public int treasureBoxStatus;
        /**
         * Null until set; the getter and setter pass the list reference straight through.
         */
        public List<RepairSignInfoBean.SignGoodsInfoBean> goods;

        public int getSignDays() {
            return signDays;
        }

        public void setSignDays(int signDays) {
            this.signDays = signDays;
        }

        public int getTreasureBoxStatus() {
            return treasureBoxStatus;
        }

        public void setTreasureBoxStatus(int treasureBoxStatus) {
            this.treasureBoxStatus = treasureBoxStatus;
        }

        public List<RepairSignInfoBean.SignGoodsInfoBean> getGoods() {
            return goods;
        }

        public void setGoods(List<RepairSignInfoBean.SignGoodsInfoBean> goods) {
            this.goods = goods;
        }

    }
}
