/*
 * Holds a daily sign-in response as plain data: the top object carries reSignCoins and a list of
 * Result entries, and each Result carries a list of Item entries. All fields are public, so
 * callers can read or write them directly as well as through the accessors, and no method
 * validates or copies anything. Result and Item are non-static inner classes, so building one in
 * code needs an enclosing instance, as in outer.new Result().
 */
package com.brarito.guigui.main.bean;

import java.util.List;

/**
 * 描述  每日签到
 */
public class AutoGraphBean {

    public int reSignCoins;
    /**
     * Stays null until set; the getter hands back this same list object, so changes made through
     * it show up in the bean.
     */
    public List<Result> result;

    public int getReSignCoins() {
        return reSignCoins;
    }

    public void setReSignCoins(int reSignCoins) {
        this.reSignCoins = reSignCoins;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * Some fields here (signDate, isToday, signedTips, lists) have a getter but no setter, so they
     * can only be filled by assigning the public field.
     */
    public class Result {

        public int status;
        public String signDate;
        public String currentDay;
        public int isToday;
        public String signedTips;
        public List<Item> lists;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSignDate() {
            return signDate;
        }

        public void setCurrentDay(String currentDay) {
            this.currentDay = currentDay;
        }

        public String getCurrentDay() {
            return currentDay;
        }

        public int getIsToday() {
            return isToday;
        }

        public String getSignedTips() {
            return signedTips;
        }

        public List<Item> getLists() {
            return lists;
        }
    }

    /**
     * Declared directly inside AutoGraphBean, not inside Result, although Result.lists holds
     * these; Item has its own signDate alongside the one in Result.
     */
    public class Item {

        /**
         * Numeric fields default to 0 and String fields to null when never assigned.
         */
        public int goodsExpireTime;
        public int goodsType;
        public String goodsId;
        public String goodsName;
        public String rewardId;
        public String signDate;
        public String goodsIoc;
        public int specialEffectStatus;
        public int goodsNum;

        public int getGoodsExpireTime() {
            return goodsExpireTime;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getRewardId() {
            return rewardId;
        }

        public String getSignDate() {
            return signDate;
        }

        public String getGoodsIoc() {
            return goodsIoc;
        }

        public int getSpecialEffectStatus() {
            return specialEffectStatus;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsExpireTime(int goodsExpireTime) {
            this.goodsExpireTime = goodsExpireTime;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setRewardId(String rewardId) {
            this.rewardId = rewardId;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public void setGoodsIoc(String goodsIoc) {
            this.goodsIoc = goodsIoc;
        }

        public void setSpecialEffectStatus(int specialEffectStatus) {
            this.specialEffectStatus = specialEffectStatus;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }
    }
}
