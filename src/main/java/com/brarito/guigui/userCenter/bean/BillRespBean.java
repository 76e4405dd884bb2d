/*
 * Holds a list of bill entries with the index, length and total counts sent alongside it, plus the
 * per-entry and per-revenue-item shapes. Entries keep goods details in nested GoodsNumInfoBean
 * fields and a revenueGoods list. Their extend field is a raw JSON string that the entry parses on
 * demand into a map or into a GoodsNumInfo list. Nothing here checks the counts against the list
 * size.
 */
package com.brarito.guigui.userCenter.bean;

import com.brarito.guigui.login.bean.UserInfo;

import model.GoodsNumInfo;

import java.util.HashMap;
import java.util.List;

import app.util2.JsonUtils;

public class BillRespBean {

    private int                    index;
    private int                    length;
    private int                    total;
    /**
     * Null until set, so callers that iterate it need a null check.
     */
    private List<BillDetailBean> list;

    public int getIndex() {
        return index;
    }

    public int getLength() {
        return length;
    }

    public List<BillDetailBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setList(List<BillDetailBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Declared without static, so every instance belongs to an enclosing BillRespBean; the other
     * nested class is static.
     */
    public class BillDetailBean {

        private long                   createTime;
        /**
         * Raw JSON text kept as a string and parsed only when one of the two parse methods is
         * called.
         */
        private String                 extend;
        private int                    extractState;
        private String                 foreignType;
        private int                    goodsId;
        private int                    goodsNum;
        private int                    goodsType;
        private int                    isAdd;

        /**
         * goods and consumeGoods share the GoodsNumInfoBean shape but are separate fields set
         * independently.
         */
        private GoodsNumInfoBean goods;
        private GoodsNumInfoBean consumeGoods;
        private List<BillRevenueGoodsBean> revenueGoods;

        /**
         * toUser and toUserId are set separately; nothing here keeps them in agreement.
         */
        private UserInfo toUser;
        private int               toUserId;
        private int               userId;

        public long getCreateTime() {
            return createTime;
        }

        public String getExtend() {
            return extend;
        }

        public String getForeignType() {
            return foreignType;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getIsAdd() {
            return isAdd;
        }

        public UserInfo getToUser() {
            return toUser;
        }

        public int getToUserId() {
            return toUserId;
        }

        public int getUserId() {
            return userId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public void setForeignType(String foreignType) {
            this.foreignType = foreignType;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setIsAdd(int isAdd) {
            this.isAdd = isAdd;
        }

        public void setToUser(UserInfo toUser) {
            this.toUser = toUser;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getExtractState() {
            return extractState;
        }

        public void setExtractState(int extractState) {
            this.extractState = extractState;
        }

        public GoodsNumInfoBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsNumInfoBean goods) {
            this.goods = goods;
        }

        public GoodsNumInfoBean getConsumeGoods() {
            return consumeGoods;
        }

        public void setConsumeGoods(GoodsNumInfoBean consumeGoods) {
            this.consumeGoods = consumeGoods;
        }

        public List<BillRevenueGoodsBean> getRevenueGoods() {
            return revenueGoods;
        }

        public void setRevenueGoods(List<BillRevenueGoodsBean> revenueGoods) {
            this.revenueGoods = revenueGoods;
        }

        /**
         * Parses extend afresh on every call into a raw HashMap with no caching, so repeated calls
         * repeat the parse.
         */
        public HashMap getGoodsNumInfo() {
            return JsonUtils.fromJson(extend, HashMap.class);
        }

        /**
         * Reads the same extend JSON as a list of GoodsNumInfo. Use it when extend holds an array
         * rather than an object.
         */
        public List<GoodsNumInfo> getGoodsNumInfoList() {
            return JsonUtils.fromJsonList(extend, GoodsNumInfo.class);
        }
    }

    /**
     * Static, so it can be created without a BillRespBean; charmValue and diamondsNum are kept as
     * strings, unlike the integer goods fields.
     */
    public static class BillRevenueGoodsBean {
        private String charmValue;
        private String diamondsNum;
        private int    goodsId;
        private int    goodsNum;
        private int    goodsType;

        public String getCharmValue() {
            return charmValue;
        }

        public String getDiamondsNum() {
            return diamondsNum;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setCharmValue(String charmValue) {
            this.charmValue = charmValue;
        }

        public void setDiamondsNum(String diamondsNum) {
            this.diamondsNum = diamondsNum;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }
    }
}
