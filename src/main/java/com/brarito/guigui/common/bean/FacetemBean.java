/*
 * Describes one emoji group: a name, an icon, a description and the emoji options in it.
 * FaceResourceInfo is one option, and toEmojInfo turns it into the EmojInfo form. FaceConverter
 * stores the option list in a database column as JSON items separated by "-:_".
 */
package com.brarito.guigui.common.bean;

import android.text.TextUtils;

import com.brarito.guigui.lantaren.bean.EmojInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

import app.util2.JsonUtils;

public class FacetemBean {
    public String name;
    public String icon;
    /** 分组描述 **/
    public String description;

    /**
     * May be null; getFaceResourceInfoList hides that from readers.
     */
    public List<FaceResourceInfo> faceResourceInfoList;

    public FacetemBean() {
    }

    public FacetemBean(String name, String icon, String description, List<FaceResourceInfo> faceResourceInfoList) {
        this.name = name;
        this.icon = icon;
        this.description = description;
        this.faceResourceInfoList = faceResourceInfoList;
    }

    public String getDescription() {
        return description;
    }

    /**
     * When the field is null a new empty list is returned and not stored, so items added to it are
     * lost; call setFaceResourceInfoList to keep them.
     */
    public List<FaceResourceInfo> getFaceResourceInfoList() {
        if (faceResourceInfoList == null) return new ArrayList<>();
        return faceResourceInfoList;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFaceResourceInfoList(List<FaceResourceInfo> faceResourceInfoList) {
        this.faceResourceInfoList = faceResourceInfoList;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class FaceResourceInfo {
        public int type;
        public String name;//选项的名称
        public String ioc;//选项的图片
        public String svga;//对应动画的url
        public String description;// 描述
        public int code;//编码
        public int showType;
        public String pic;
        public long time;//动画展示时长

        /**
         * Maps code, name and ioc to the emoji id, name and picture, always marking the emoji as
         * online.
         */
        public EmojInfo toEmojInfo() {
            EmojInfo info = new EmojInfo();
            info.setOnline(true);
            info.setEmojId(code);
            info.setEmojName(name);
            info.setEmojPic(ioc);
            // With an empty or null pic, neither the animation nor the type is set.
            if (!TextUtils.isEmpty(pic)) {
                // pic becomes the animation either way; only the type differs: 1 when it ends in
                // "gif" or "png", such as "a.gif", and 0 for anything else, such as "a.svga".
                if (pic.endsWith("gif") || pic.endsWith("png")) {
                    info.setAnim(pic);
                    info.setEmojType(1);
                } else {
                    info.setAnim(pic);
                    info.setEmojType(0);
                }
            }
            // The long duration is narrowed to int, so values above Integer.MAX_VALUE wrap.
            info.setResultShowTime((int) time);
            return info;
        }
    }

    /**
     * Uses the shared "-:_" item format. A null list is stored as null, and an empty string
     * decodes to no entries.
     */
    public static class FaceConverter implements PropertyConverter<List<FaceResourceInfo>, String> {
        @Override
        public String convertToDatabaseValue(List<FaceResourceInfo> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                StringBuilder builder = new StringBuilder();

                for (FaceResourceInfo substring : entityProperty) {
                    builder.append(JsonUtils.toJson(substring));
                    builder.append("-:_");
                }

                return builder.toString();
            }
        }

        @Override
        public List<FaceResourceInfo> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                List<String> strings = Arrays.asList(databaseValue.split("-:_"));
                List<FaceResourceInfo> act = new ArrayList<>();
                // split always returns at least one piece, so this check always passes.
                if (strings.size() > 0) {
                    for (String substring : strings) {
                        // Empty pieces are skipped one by one, so a doubled separator such as
                        // "{a}-:_-:_{b}" still yields only two items.
                        if (TextUtils.isEmpty(substring)) continue;
                        act.add(JsonUtils.fromJson(substring, FaceResourceInfo.class));
                    }
                }
                return act;
            }
        }
    }

}
