/*
 * Describes one room type with its code, name, sort index and a list of tags, each tag holding a
 * color string, index, name and id. The class also acts as the converter for its own tag list,
 * turning it into a single JSON string through JsonUtils and back. Two room types count as equal
 * when their codes match.
 */
package com.brarito.guigui.common.bean;

import androidx.annotation.Nullable;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

import app.util2.JsonUtils;

public class RoomTypeTagItemBean implements PropertyConverter<List<RoomTypeTagItemBean.TagInfoBeansBean>, String> {

    private int roomType;
    private String name;
    private int index;

    private List<TagInfoBeansBean> tagInfoBeans;

    public RoomTypeTagItemBean(int roomType, String name, int index, List<TagInfoBeansBean> tagInfoBeans) {
        this.roomType = roomType;
        this.name = name;
        this.index = index;
        this.tagInfoBeans = tagInfoBeans;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Equality looks only at roomType, so two items with different names or tags but the same
        // code, e.g. 3 and 3, are equal.
        if (obj instanceof RoomTypeTagItemBean) {
            return this.getRoomType() == ((RoomTypeTagItemBean) obj).getRoomType();
        } else {
            // Any other object falls back to Object identity, which is false here since obj is not
            // this instance.
            return super.equals(obj);
        }
    }

    public static class TagInfoBeansBean {

        private String color;
        private int index;
        private String name;
        private String roomTagId;

        public String getColor() {
            return color;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public String getRoomTagId() {
            return roomTagId;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRoomTagId(String roomTagId) {
            this.roomTagId = roomTagId;
        }

        public String getTagColor(){
            // Only the first comma-separated entry is used, e.g. "#FF8800,#FFAA00" yields
            // "#FF8800"; a color made only of commas splits to no entries and gives null.
            String[] colors = color.split(",");
            if(colors.length>0){
                return colors[0];
            }
            return null;
        }

    }


    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getRoomType() {
        return roomType;
    }

    public List<TagInfoBeansBean> getTagInfoBeans() {
        return tagInfoBeans;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setTagInfoBeans(List<TagInfoBeansBean> tagInfoBeans) {
        this.tagInfoBeans = tagInfoBeans;
    }

    public RoomTypeTagItemBean() {
    }

    @Override
    public String convertToDatabaseValue(List<TagInfoBeansBean> tagInfoBeansBeans) {
        // Unlike the delimiter-based converters in the other beans, the whole tag list is written
        // as one JSON value.
        return JsonUtils.toJson(tagInfoBeansBeans);
    }

    @Override
    public List<TagInfoBeansBean> convertToEntityProperty(String databaseValue) {
        return JsonUtils.fromJsonList(databaseValue,TagInfoBeansBean.class);
    }
}
