package com.brarito.guigui.userCenter.bean;

import java.util.Comparator;

public interface UserDetailItem {
    short DATA_TYPE_TITLE = 1;
    short DATA_TYPE_DATA = 2;
    short DATA_TYPE_NO_DATA = 3;
    /**
     * 数据类型
     */
    Short getDataType();

    short ITEM_TYPE_NULL = 501;//null
    short ITEM_TYPE_TITLE = 500;//title
    short ITEM_TYPE_USER_INFO = 1000;//用户基本信息
    short ITEM_TYPE_CONTRACT = 1002;//契约
    short ITEM_TYPE_PIC_LIST = 1003;//图片数据
    short ITEM_TYPE_GIFT_HIGH_NOTIFY = 1004;//超大礼物
    short ITEM_TYPE_GIFT_NOTIFY = 1005;//默认视图数据
    short ITEM_TYPE_GIFT_LOW = 1006;//空礼物墙数据

    /**
     * item 类型
     */
    Short getItemType();

    /**
     * Items sort by item type ascending. Within the same item type a title comes before its data
     * rows, and items that are both titles or both non-titles compare equal.
     */
    class CompareByItemType implements Comparator<UserDetailItem> {
        @Override
        public int compare(UserDetailItem o1, UserDetailItem o2) {
            // The data types are compared with == on boxed Short against a short constant, which
            // unboxes, so this is a value comparison.
            return o1.getItemType().equals(o2.getItemType())?((o1.getDataType() == DATA_TYPE_TITLE?0:1) - (o2.getDataType() == DATA_TYPE_TITLE?0:1)):o1.getItemType().compareTo( o2.getItemType());
        }
    }

}
