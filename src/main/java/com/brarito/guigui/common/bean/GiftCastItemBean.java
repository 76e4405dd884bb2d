/*
 * Holds two lists of gift send entries read from JSON keys "1" (shop) and "2" (package).
 * GiftCastItemDataConverter stores one such list in a database column as JSON items separated by
 * "-:_". A null list stays null in both directions.
 */
package com.brarito.guigui.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

import app.util2.JsonUtils;

public class GiftCastItemBean {

    /**
     * One send entry; its fields are private and are reached through the getters and setters.
     */
    public static class GiftCastItemData {
        private int goodsId;
        private int goodsSendId;
        private int goodsType;
        private int sendId;
        private int sendNum;

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsSendId() {
            return goodsSendId;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getSendId() {
            return sendId;
        }

        public int getSendNum() {
            return sendNum;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsSendId(int goodsSendId) {
            this.goodsSendId = goodsSendId;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setSendId(int sendId) {
            this.sendId = sendId;
        }

        public void setSendNum(int sendNum) {
            this.sendNum = sendNum;
        }
    }

    /**
     * Each item's JSON is followed by "-:_", so two items give "{...}-:_{...}-:_" and an empty
     * list gives "".
     */
    public static class GiftCastItemDataConverter implements PropertyConverter<List<GiftCastItemData>, String> {
        @Override
        public String convertToDatabaseValue(List<GiftCastItemData> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                StringBuilder builder = new StringBuilder();

                for (GiftCastItemData substring : entityProperty) {
                    builder.append(JsonUtils.toJson(substring));
                    builder.append("-:_");
                }

                return builder.toString();
            }
        }

        @Override
        public List<GiftCastItemData> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                // Trailing empty pieces are dropped by split, so the final separator adds no extra
                // item.
                List<String> strings = Arrays.asList(databaseValue.split("-:_"));
                List<GiftCastItemData> act = new ArrayList<>();
                // An empty column splits into one empty piece, so it is skipped and decodes to an
                // empty list.
                if (!databaseValue.isEmpty()) {
                    for (String substring : strings) {
                        act.add(JsonUtils.fromJson(substring, GiftCastItemData.class));
                    }
                }
                return act;
            }
        }
    }

    public GiftCastItemBean() {
    }

    /**
     * The shop list is the first argument and maps to JSON key "1"; the package list is the second
     * and maps to key "2".
     */
    public GiftCastItemBean(List<GiftCastItemData> shopGiftCastList, List<GiftCastItemData> packageGiftCastList) {
        this.shopGiftCastList = shopGiftCastList;
        this.packageGiftCastList = packageGiftCastList;
    }

    /**
     * 商品礼物接收列表
     **/
    @SerializedName("1")
    public List<GiftCastItemData> shopGiftCastList;

    /**
     * 背包列表
     **/
    @SerializedName("2")
    public List<GiftCastItemData> packageGiftCastList;

    public List<GiftCastItemData> getPackageGiftCastList() {
        return packageGiftCastList;
    }

    public List<GiftCastItemData> getShopGiftCastList() {
        return shopGiftCastList;
    }

    public void setPackageGiftCastList(List<GiftCastItemData> packageGiftCastList) {
        this.packageGiftCastList = packageGiftCastList;
    }

    public void setShopGiftCastList(List<GiftCastItemData> shopGiftCastList) {
        this.shopGiftCastList = shopGiftCastList;
    }
}
