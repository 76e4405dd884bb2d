/*
 * Holds one topic group with a name, a color string and a list of TopicBean entries, each holding
 * a topic text and an int id. TalkListConverter stores that list as one string of per-topic JSON
 * separated by "-:_", and splits it back into entries when loading.
 */
package com.brarito.guigui.common.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

import app.util2.JsonUtils;

/**
 * @brief 话题数据列表
 */
public class TopicItemBean {
    public String groupName;
    public String color;
    public List<TopicBean> talkList;

    public TopicItemBean(String groupName, String color, List<TopicBean> talkList) {
        this.groupName = groupName;
        this.color = color;
        this.talkList = talkList;
    }

    public String getColor() {
        return color;
    }


    public String getGroupName() {
        return groupName;
    }


    public List<TopicBean> getTalkList() {
        return talkList;
    }


    public void setColor(String color) {
        this.color = color;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }


    public void setTalkList(List<TopicBean> talkList) {
        this.talkList = talkList;
    }


    public TopicItemBean() {
    }

    public static class TopicBean {
        public String talk;
        public int talkId;
    }

    public static class TalkListConverter implements PropertyConverter<List<TopicBean>, String> {

        @Override
        public List<TopicBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            List<String> itemStorages = Arrays.asList(databaseValue.split("-:_"));

            List<TopicBean> items = new ArrayList<>();
            // A null stored value gives null and an empty string gives an empty list; without this
            // check, the single empty segment that split returns for "" would be parsed.
            if (!databaseValue.isEmpty()) {
                for (String jsonContent : itemStorages) {
                    items.add(JsonUtils.fromJson(jsonContent, TopicBean.class));
                }
            }
            return items;
        }

        @Override
        public String convertToDatabaseValue(List<TopicBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (TopicBean values : entityProperty) {
                builder.append(JsonUtils.toJson(values));
                // The delimiter follows each topic, e.g. two topics give "A-:_B-:_"; split drops
                // the trailing empty segment when the string is read back.
                builder.append("-:_");
            }
            return builder.toString();
        }
    }

}
