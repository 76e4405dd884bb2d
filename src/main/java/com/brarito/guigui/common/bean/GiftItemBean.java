/*
 * Models one gift category as a mutable bean whose goods list holds the gifts in that category,
 * and converts such a list to and from a single string column through greenDAO's
 * PropertyConverter. Writing serializes each GiftItemData to JSON with JsonUtils and appends "-:_"
 * after it. Reading splits the stored string on that same separator and parses each piece back
 * into a GiftItemData. The two converter methods must keep the same separator, since a value
 * written by one is only read correctly by the other, and null passes through as null in both
 * directions.
 */
package com.brarito.guigui.common.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

import app.util2.JsonUtils;

/**
 * 礼物的分类
 */
public class GiftItemBean {
    //礼物分类属性
    public int     goodsSendTypeId;      //  分类ID
    public String  goodsSendTypeIoc;     //  分类icon
    public int     sortNum;              //  分类排序
    public String  goodsSendShowScene;   //  送礼场景
    public String  goodsSendTypeName;    //  分类名称
    /**
     * Same element type that GiftItemDataConverter reads and writes; null until it is set by the
     * full constructor or by setGoods.
     */
    public List<GiftItemData> goods;     //  分类下礼物list
    /**
     * Stores the given list reference as it is, so later changes to the caller's list show through
     * getGoods.
     */
    public GiftItemBean(int goodsSendTypeId, String goodsSendTypeIoc, int sortNum,
            String goodsSendShowScene, String goodsSendTypeName,
            List<GiftItemData> goods) {
        this.goodsSendTypeId = goodsSendTypeId;
        this.goodsSendTypeIoc = goodsSendTypeIoc;
        this.sortNum = sortNum;
        this.goodsSendShowScene = goodsSendShowScene;
        this.goodsSendTypeName = goodsSendTypeName;
        this.goods = goods;
    }
    /**
     * Leaves both ints at 0 and every reference, goods included, null until the setters are
     * called.
     */
    public GiftItemBean() {
    }
    public List<GiftItemData> getGoods() {
        return this.goods;
    }
    public String getGoodsSendShowScene() {
        return this.goodsSendShowScene;
    }
    public int getGoodsSendTypeId() {
        return this.goodsSendTypeId;
    }
    public String getGoodsSendTypeIoc() {
        return this.goodsSendTypeIoc;
    }
    public String getGoodsSendTypeName() {
        return this.goodsSendTypeName;
    }
    public int getSortNum() {
        return this.sortNum;
    }
    public void setGoods(List<GiftItemData> goods) {
        this.goods = goods;
    }
    public void setGoodsSendShowScene(String goodsSendShowScene) {
        this.goodsSendShowScene = goodsSendShowScene;
    }
    public void setGoodsSendTypeId(int goodsSendTypeId) {
        this.goodsSendTypeId = goodsSendTypeId;
    }
    public void setGoodsSendTypeIoc(String goodsSendTypeIoc) {
        this.goodsSendTypeIoc = goodsSendTypeIoc;
    }
    public void setGoodsSendTypeName(String goodsSendTypeName) {
        this.goodsSendTypeName = goodsSendTypeName;
    }
    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    //礼物属性
    public static class GiftItemData {
        public String labelId;              //  标签id
        public int    goodsSendId;          //  赠送ID
        public int    goodsSendTypeId;      //  分类ID
        public String goodsSendTypeName;    //  分类名称
        public int    goodsId;              //  物品ID
        public int    consumeGoodsId;       //  消耗物品ID
        public int    consumeGoodsNum;      //  消耗物品数量
        public int    consumeGoodsType;     //  消耗物品的类型
    }

    /**
     * 礼物列表(GiftItemData)转换器，以 "-:_" 分隔各条 JSON
     */
    public static class GiftItemDataConverter implements PropertyConverter<List<GiftItemBean.GiftItemData>, String> {
        @Override
        public List<GiftItemData> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            if (databaseValue.isEmpty()) {
                return new ArrayList<GiftItemBean.GiftItemData>();
            }
            // Each JSON entry is followed by "-:_", and String.split drops trailing empty strings,
            // so a stored value of "{a}-:_{b}-:_" yields two entries. An empty string is read back
            // as an empty list.
            final List<String>         split = Arrays.asList(databaseValue.split("-:_"));
            final List<GiftItemBean.GiftItemData> goodsItemBeans = new ArrayList<GiftItemBean.GiftItemData>();
            // Guards the case where the value holds only separators: "-:_".split("-:_") returns an
            // empty array, so the result is an empty list.
            if (split.size() > 0) {
                for (String jsonContent : split) {
                    // Each parsed piece is added as returned and in stored order, so the list
                    // order matches the order in which convertToDatabaseValue wrote the entries.
                    goodsItemBeans.add(JsonUtils.fromJson(jsonContent, GiftItemBean.GiftItemData.class));
                }
            }
            return goodsItemBeans;
        }

        @Override
        public String convertToDatabaseValue(List<GiftItemBean.GiftItemData> entityProperty) {
            if (entityProperty == null) {
                // A null list is stored as null, while an empty list is stored as "", which reads
                // back as an empty list.
                return null;
            } else {
                StringBuilder sb = new StringBuilder();
                // The separator is appended after every element, the last one included, so a
                // single item is stored as its JSON followed by "-:_".
                for (GiftItemData bean : entityProperty) {
                    sb.append(JsonUtils.toJson(bean));
                    sb.append("-:_");
                }
                return sb.toString();
            }
        }
    }
}
