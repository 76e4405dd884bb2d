/*
 * Holds index, total and a list of entries, each with a creation time, head picture, nickname and
 * integer sex, surfing and userId values; all fields are public with no accessors.
 */
package com.brarito.guigui.userCenter.bean;

import java.util.List;

public class BlackListBean {

    public int                        index;
    public int                        total;
    public List<BlackItemBean> list;

    public static class BlackItemBean {

        public long createTime;
        public String headPic;
        public String nickName;
        public int    sex;
        public int    surfing;
        public int    userId;

    }
}
