/*
 * Holds three lists of background entries read from JSON keys "1", "2" and "3": splash, room and
 * user-detail backgrounds. BackListConverter stores one such list in a database column as JSON
 * items separated by "-:_". A null list maps to a null column, and the reverse also holds.
 */
package com.brarito.guigui.common.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

import app.util2.JsonUtils;

public class BackgroundItemBean {
    /**
     * Same column format as the other bean converters: each item's JSON is followed by "-:_".
     */
    public static class BackListConverter implements PropertyConverter<List<BackgroundContentBean>, String> {
        @Override
        public String convertToDatabaseValue(List<BackgroundContentBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                StringBuilder builder = new StringBuilder();

                for (BackgroundContentBean substring : entityProperty) {
                    builder.append(JsonUtils.toJson(substring));
                    // The separator follows every item, including the last, so one item gives
                    // "{...}-:_".
                    builder.append("-:_");
                }

                return builder.toString();
            }
        }

        @Override
        public List<BackgroundContentBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                // Trailing empty pieces are dropped by split, so the final separator adds no extra
                // piece.
                List<String> strings = Arrays.asList(databaseValue.split("-:_"));
                List<BackgroundContentBean> act = new ArrayList<>();
                // An empty column string would split into one empty piece, so it is skipped and
                // decodes to an empty list.
                if (!databaseValue.isEmpty()) {
                    for (String substring : strings) {
                        act.add(JsonUtils.fromJson(substring, BackgroundContentBean.class));
                    }
                }
                return act;
            }
        }
    }

    @SerializedName("1")
    public List<BackgroundContentBean> splashBackList;

    @SerializedName("2")
    public List<BackgroundContentBean> roomBgList;
    @SerializedName("3")
    public List<BackgroundContentBean> userDetailBackList;

    /**
     * One background entry as decoded from JSON.
     */
    public static class BackgroundContentBean {
        public String backgroundIcon;//背景图片
        public int backgroundStatus;//背景状态
        public int backgroundType;
        public long createTime;
        public String id;//背景id
        public String backgroundSvga;
        public String linkUrl;//对应的跳转地址
        public int sort;//排序

        /**
         * True only when backgroundSvga is non-empty and ends with ".mp4": "bg.mp4" gives true,
         * while "bg.svga", "" and null give false.
         */
        public boolean isActive() {
            return !TextUtils.isEmpty(backgroundSvga) && backgroundSvga.endsWith(".mp4");
        }
    }

    public List<BackgroundContentBean> getRoomBgList() {
        return roomBgList;
    }

    public List<BackgroundContentBean> getSplashBackList() {
        return splashBackList;
    }

    public List<BackgroundContentBean> getUserDetailBackList() {
        return userDetailBackList;
    }

    public void setRoomBgList(List<BackgroundContentBean> roomBgList) {
        this.roomBgList = roomBgList;
    }

    public void setSplashBackList(List<BackgroundContentBean> splashBackList) {
        this.splashBackList = splashBackList;
    }

    public void setUserDetailBackList(List<BackgroundContentBean> userDetailBackList) {
        this.userDetailBackList = userDetailBackList;
    }

    public BackgroundItemBean() {
    }

    /**
     * Stores the lists in JSON key order: splash, room, user detail.
     */
    public BackgroundItemBean(List<BackgroundContentBean> splashBackList, List<BackgroundContentBean> roomBgList, List<BackgroundContentBean> userDetailBackList) {
        this.splashBackList = splashBackList;
        this.roomBgList = roomBgList;
        this.userDetailBackList = userDetailBackList;
    }
}
