/*
 * Holds three level tables (wealth, charm and noble), each a list of LevelContentBean rows. For
 * database storage, LevelListConverter joins each row's JSON into one string with the delimiter
 * "-:_", and splits on it to rebuild the list. LevelComparator orders rows by ascending level.
 */
package com.brarito.guigui.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

import app.util2.JsonUtils;

/**
 * @brief 等级的静态数据
 */
public class LevelItemBean {

    /**
     * Gson fills this list from the JSON key "1"; the keys "2" and "3" below fill the charm and
     * noble lists the same way.
     */
    @SerializedName("1")
    public List<LevelContentBean> wealthList;

    @SerializedName("2")
    public List<LevelContentBean> charmList;

    @SerializedName("3")
    public List<LevelContentBean> nobleLevelList;


    public static class LevelContentBean {

        public int level;
        public String levelName;
        public String levelResource;
        public int levelScore;
        public int levelType;
    }

    public static class LevelListConverter implements PropertyConverter<List<LevelContentBean>, String> {

        @Override
        public List<LevelContentBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // Splitting on "-:_" gives one JSON segment per row, and String.split drops trailing
            // empty strings, so the delimiter after the last row adds no extra segment.
            List<String> itemStorages = Arrays.asList(databaseValue.split("-:_"));

            List<LevelContentBean> list = new ArrayList<>();
            if (itemStorages.size() > 0) {
                for (String jsonContent : itemStorages) {
                    // An empty segment, as from an empty stored string or two delimiters in a row,
                    // is skipped rather than parsed.
                    if (jsonContent.isEmpty()) {
                        continue;
                    }
                    list.add(JsonUtils.fromJson(jsonContent, LevelContentBean.class));
                }
            }
            return list;
        }

        @Override
        public String convertToDatabaseValue(List<LevelContentBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (LevelContentBean values : entityProperty) {
                builder.append(JsonUtils.toJson(values));
                // The delimiter follows every row, so two rows give "{...}-:_{...}-:_" and an
                // empty list gives an empty string rather than null.
                builder.append("-:_");
            }
            return builder.toString();
        }
    }

    public static class LevelComparator implements Comparator<LevelContentBean> {

        @Override
        public int compare(LevelContentBean t1, LevelContentBean t2) {

            // Boxing the first level allows compareTo, e.g. levels 2 and 5 compare as negative so
            // level 2 sorts first.
            return Integer.valueOf(t1.level).compareTo(t2.level);
        }
    }

    public LevelItemBean(List<LevelContentBean> wealthList, List<LevelContentBean> charmList, List<LevelContentBean> nobleLevelList) {
        this.wealthList = wealthList;
        this.charmList = charmList;
        this.nobleLevelList = nobleLevelList;
    }

    public List<LevelContentBean> getCharmList() {
        return charmList;
    }

    public List<LevelContentBean> getNobleLevelList() {
        return nobleLevelList;
    }

    public List<LevelContentBean> getWealthList() {
        return wealthList;
    }

    public void setCharmList(List<LevelContentBean> charmList) {
        this.charmList = charmList;
    }

    public void setNobleLevelList(List<LevelContentBean> nobleLevelList) {
        this.nobleLevelList = nobleLevelList;
    }

    public void setWealthList(List<LevelContentBean> wealthList) {
        this.wealthList = wealthList;
    }

    public LevelItemBean() {
    }


}
