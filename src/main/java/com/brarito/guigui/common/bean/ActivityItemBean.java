/*
 * Holds the activity entry lists for each placement, read from JSON whose keys are the numbers
 * "1", "2", "3", "4", "6" and "7". The byte KEY constants carry the same numbers. getAllList
 * merges every non-null list so that findEnterByTaskId and findEnterByUrl can search all
 * placements at once. ActivityItemConverter stores one such list in a single database column as
 * JSON items joined by a separator.
 */
package com.brarito.guigui.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

import app.util2.JsonUtils;

/**
 * 活动入口
 */
public class ActivityItemBean {
    /**
     * Each constant equals the JSON key of one list below; no list uses key 5.
     */
    public static final byte KEY_HOME_ENTER = 1;
    public static final byte KEY_ROOM_ACTION_1 = 2;
    public static final byte KEY_ROOM_FUNC_MENU = 3;
    public static final byte KEY_ROOM_ACTION_2 = 4;
    public static final byte KEY_ROOM_WONDERFUL_ACTION = 6;
    public static final byte KEY_HOME_ME_ACTION = 7;

    @SerializedName("1")
    public List<ActivityEnterItem> homeEnter;
    @SerializedName("2")
    public List<ActivityEnterItem> roomHomeEnter;
    @SerializedName("3")
    public List<ActivityEnterItem> roomFuncMenuEnter;

    @SerializedName("4")
    public List<ActivityEnterItem> roomRoomBlessingBag;
    //房间精彩活动入口
    @SerializedName("6")
    public List<ActivityEnterItem> roomRoomWonderfulActivities;
    //首页"我的"下面的神秘福袋活动
    @SerializedName("7")
    public List<ActivityEnterItem> homeMeBag;


    /**
     * A new list is built on every call, in the order the fields are declared, so a lookup returns
     * the first match in that order. Null lists are skipped, and when all six are null the result
     * is empty.
     */
    private List<ActivityEnterItem> getAllList() {
        List<ActivityEnterItem> list = new ArrayList<>();
        if (homeEnter != null) list.addAll(homeEnter);
        if (roomHomeEnter != null) list.addAll(roomHomeEnter);
        if (roomFuncMenuEnter != null) list.addAll(roomFuncMenuEnter);
        if (roomRoomBlessingBag != null) list.addAll(roomRoomBlessingBag);
        if (roomRoomWonderfulActivities != null) list.addAll(roomRoomWonderfulActivities);
        if (homeMeBag != null) list.addAll(homeMeBag);
        return list;
    }

    /**
     * Linear scan over every placement. A null taskId never matches, because equals(null) is
     * false, so the result is null.
     */
    public ActivityEnterItem findEnterByTaskId(final String taskId) {
        for (ActivityEnterItem item : getAllList()) {
            if (item.taskId.equals(taskId)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Same scan as findEnterByTaskId but compares url; returns null when nothing matches.
     */
    public ActivityEnterItem findEnterByUrl(final String url) {
        for (ActivityEnterItem item : getAllList()) {
            if (item.url.equals(url)) {
                return item;
            }
        }

        return null;
    }

    /**
     * One entry decoded from JSON; its fields are read directly by callers.
     */
    public static class ActivityEnterItem {
        public String pic;
        public String icon;
        public String name;
        public String url;
        public byte showType;
        public long showTime;
        public long hiddenTime;
        public String taskId;
    }

    /**
     * Each item is written as its JSON followed by "-:_", so the string always ends with the
     * separator; two items give "{...}-:_{...}-:_", an empty list gives "" and a null list stays
     * null.
     */
    public static class ActivityItemConverter implements PropertyConverter<List<ActivityEnterItem>, String> {
        @Override
        public String convertToDatabaseValue(List<ActivityEnterItem> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                StringBuilder builder = new StringBuilder();

                for (ActivityEnterItem substring : entityProperty) {
                    builder.append(JsonUtils.toJson(substring));
                    builder.append("-:_");
                }

                return builder.toString();
            }
        }

        @Override
        public List<ActivityEnterItem> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                // String.split drops trailing empty pieces, so "{a}-:_{b}-:_" yields exactly two
                // pieces, one per stored item.
                List<String> strings = Arrays.asList(databaseValue.split("-:_"));
                List<ActivityEnterItem> act = new ArrayList<>();
                // An empty stored string splits into one empty piece, so it is skipped and decodes
                // to an empty list.
                if (!databaseValue.isEmpty()) {
                    for (String substring : strings) {
                        act.add(JsonUtils.fromJson(substring, ActivityEnterItem.class));
                    }
                }
                return act;
            }
        }
    }

    public ActivityItemBean() {
    }

    /**
     * Stores the six lists as passed, in the same order as the JSON keys 1, 2, 3, 4, 6 and 7.
     */
    public ActivityItemBean(List<ActivityEnterItem> homeEnter, List<ActivityEnterItem> roomHomeEnter, List<ActivityEnterItem> roomFuncMenuEnter, List<ActivityEnterItem> roomRoomBlessingBag, List<ActivityEnterItem> roomRoomWonderfulActivities, List<ActivityEnterItem> homeMeBag) {
        this.homeEnter = homeEnter;
        this.roomHomeEnter = roomHomeEnter;
        this.roomFuncMenuEnter = roomFuncMenuEnter;
        this.roomRoomBlessingBag = roomRoomBlessingBag;
        this.roomRoomWonderfulActivities = roomRoomWonderfulActivities;
        this.homeMeBag = homeMeBag;
    }

    public List<ActivityEnterItem> getHomeEnter() {
        return homeEnter;
    }

    public List<ActivityEnterItem> getRoomHomeEnter() {
        return roomHomeEnter;
    }

    public List<ActivityEnterItem> getRoomFuncMenuEnter() {
        return roomFuncMenuEnter;
    }

    public List<ActivityEnterItem> getRoomRoomBlessingBag() {
        return roomRoomBlessingBag;
    }

    public List<ActivityEnterItem> getRoomRoomWonderfulActivities() {
        return roomRoomWonderfulActivities;
    }

    public List<ActivityEnterItem> getHomeMeBag() {
        return homeMeBag;
    }

    public void setHomeEnter(List<ActivityEnterItem> homeEnter) {
        this.homeEnter = homeEnter;
    }

    public void setRoomHomeEnter(List<ActivityEnterItem> roomHomeEnter) {
        this.roomHomeEnter = roomHomeEnter;
    }

    public void setRoomFuncMenuEnter(List<ActivityEnterItem> roomFuncMenuEnter) {
        this.roomFuncMenuEnter = roomFuncMenuEnter;
    }

    public void setRoomRoomBlessingBag(List<ActivityEnterItem> roomRoomBlessingBag) {
        this.roomRoomBlessingBag = roomRoomBlessingBag;
    }

    public void setRoomRoomWonderfulActivities(List<ActivityEnterItem> roomRoomWonderfulActivities) {
        this.roomRoomWonderfulActivities = roomRoomWonderfulActivities;
    }

    public void setHomeMeBag(List<ActivityEnterItem> homeMeBag) {
        this.homeMeBag = homeMeBag;
    }
}
