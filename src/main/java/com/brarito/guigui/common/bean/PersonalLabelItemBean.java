/*
 * Describes one personal label with an id, name and type, plus a childrenList of nested labels of
 * the same class, so labels can form a tree. PersonalLabelConverter stores a list of these as one
 * string of per-label JSON separated by "-:_". It rebuilds the list by splitting on that
 * delimiter.
 */
package com.brarito.guigui.common.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

import app.util2.JsonUtils;

/**
 * @brief 个人标签vo
 */
public class PersonalLabelItemBean {

    /**
     * 多级标签数据
     */
    public List<PersonalLabelItemBean> childrenList;

    /**
     * 标签id
     */
    public int dataId;

    /**
     * 标签名
     */
    public String labelName;

    /**
     * 标签属性
     */
    public int labelType;

    public PersonalLabelItemBean(List<PersonalLabelItemBean> childrenList, int dataId, String labelName, int labelType) {
        this.childrenList = childrenList;
        this.dataId = dataId;
        this.labelName = labelName;
        this.labelType = labelType;
    }

    public List<PersonalLabelItemBean> getChildrenList() {
        return childrenList;
    }

    public int getDataId() {
        return dataId;
    }

    public String getLabelName() {
        return labelName;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setChildrenList(List<PersonalLabelItemBean> childrenList) {
        this.childrenList = childrenList;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public PersonalLabelItemBean() {
    }

    public static class PersonalLabelConverter implements PropertyConverter<List<PersonalLabelItemBean>, String> {

        @Override
        public List<PersonalLabelItemBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            List<String> itemStorages = Arrays.asList(databaseValue.split("-:_"));

            List<PersonalLabelItemBean> items = new ArrayList<>();
            // A null stored value yields null, but an empty string yields an empty list: split
            // returns one empty segment for "", and this isEmpty check keeps that segment from
            // being parsed.
            if (itemStorages.size() > 0 && !databaseValue.isEmpty()) {
                for (String jsonContent : itemStorages) {
                    // Segments are not filtered one by one here; the trailing delimiter leaves no
                    // empty final segment because split drops trailing empty strings.
                    items.add(JsonUtils.fromJson(jsonContent, PersonalLabelItemBean.class));
                }
            }
            return items;
        }

        @Override
        public String convertToDatabaseValue(List<PersonalLabelItemBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (PersonalLabelItemBean values : entityProperty) {
                builder.append(JsonUtils.toJson(values));
                // The delimiter is written after every label, e.g. two labels give "A-:_B-:_",
                // which matches the split in convertToEntityProperty.
                builder.append("-:_");
            }
            return builder.toString();
        }
    }

}
