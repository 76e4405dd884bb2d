/*
 * Holds a gift wall split into three lists, which Gson binds to the JSON keys "0", "1" and "2",
 * and stores a list of its items in one string column through a greenDAO PropertyConverter. The
 * converter writes each PrinoLiaItemData, its nested goodsData included, as JSON followed by
 * "-:_". It reads the value back by splitting on that separator and parsing each piece, and null
 * maps to null in both directions.
 */
package com.brarito.guigui.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

import app.util2.JsonUtils;

/**
 * 礼物墙 bean
 */

public class PrinoLiaItemBean {
    /**
     * A key absent from the JSON leaves its list null, so each getter can return null.
     */
    @SerializedName("0")
    public List<PrinoLiaItemData> baseGiftList;           //  基础礼物
    @SerializedName("1")
    public List<PrinoLiaItemData> notifyGiftList;         //  通知礼物
    @SerializedName("2")
    public List<PrinoLiaItemData> highGiftList;           //  高级礼物

    public PrinoLiaItemBean(List<PrinoLiaItemData> baseGiftList,
            List<PrinoLiaItemData> notifyGiftList,
            List<PrinoLiaItemData> highGiftList) {
        this.baseGiftList = baseGiftList;
        this.notifyGiftList = notifyGiftList;
        this.highGiftList = highGiftList;
    }

    public PrinoLiaItemBean() {
    }

    public List<PrinoLiaItemData> getBaseGiftList() {
        return baseGiftList;
    }

    public void setBaseGiftList(List<PrinoLiaItemData> baseGiftList) {
        this.baseGiftList = baseGiftList;
    }

    public List<PrinoLiaItemData> getNotifyGiftList() {
        return notifyGiftList;
    }

    public void setNotifyGiftList(List<PrinoLiaItemData> notifyGiftList) {
        this.notifyGiftList = notifyGiftList;
    }

    public List<PrinoLiaItemData> getHighGiftList() {
        return highGiftList;
    }

    public void setHighGiftList(List<PrinoLiaItemData> highGiftList) {
        this.highGiftList = highGiftList;
    }

    //礼物信息
    public static class PrinoLiaItemData {
        public int       goodsId;               //  物品ID
        public int       order;                 //  物品排序序号
        public int       showStatus;            //  显示状态
        public int       needActiveStatus;      //  点亮状态
        public int       customizableStatus;    //  定制状态
        /**
         * Nested object that is serialized inside each item's JSON entry, so the converter stores
         * it together with the item.
         */
        public GoodsItemBean goodsData;             //  商品数据
    }

    /**
     * 自定义转换器，以 "-:_" 分隔各条 JSON
     */
    public static class PrinoLiaListConverter implements PropertyConverter<List<PrinoLiaItemData>, String> {
        @Override
        public List<PrinoLiaItemData> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // Trailing empty strings are dropped by split, so the separator after the last entry
            // adds no element; a value of "" yields one empty element, which is not parsed.
            final List<String>         split = Arrays.asList(databaseValue.split("-:_"));
            final List<PrinoLiaItemData> infoItemBeans = new ArrayList<PrinoLiaItemData>();
            // Tests the raw string rather than the split result; a value made only of separators
            // passes this test but splits to an empty array, so the loop adds nothing.
            if (databaseValue.length() > 0) {
                for (String jsonContent : split) {
                    infoItemBeans.add(JsonUtils.fromJson(jsonContent, PrinoLiaItemData.class));
                }
            }
            return infoItemBeans;
        }

        @Override
        public String convertToDatabaseValue(List<PrinoLiaItemData> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                StringBuilder sb = new StringBuilder();
                // Keeps the list order and ends with a separator after the last item; an empty
                // list is written as "", which the reader turns back into an empty list.
                for (PrinoLiaItemData bean : entityProperty) {
                    sb.append(JsonUtils.toJson(bean));
                    sb.append("-:_");
                }
                return sb.toString();
            }
        }
    }
}
