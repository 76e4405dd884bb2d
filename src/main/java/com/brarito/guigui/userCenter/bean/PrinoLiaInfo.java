/*
 * Builds a goods list-item model from PrinoLiaItemData through getInfo and reports fixed data and
 * item types through UserDetailItem. getItemType picks one of three item types from
 * goodsNoticeType. CompareBySort orders items by goodsShowSort from highest to lowest.
 */
package com.brarito.guigui.userCenter.bean;

import com.brarito.guigui.common.bean.GiftBiographyItem;
import com.brarito.guigui.common.bean.PrinoLiaItemBean;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.login.bean.UserInfo;

import java.util.Comparator;
import java.util.List;

public class PrinoLiaInfo implements UserDetailItem {
    public static final int GOOD_LEVEL_DEFAULT     = 0;
    public static final int GOOD_LEVEL_NOTIFY      = 1;
    public static final int GOOD_LEVEL_HIGH_NOTIFY = 2;

    public int    goodsLockLevel;
    public int    goodsId;
    public String goodsPic;
    public String goodsName;
    public int    goodsType;
    public int    goodsCurrentType;
    public int    goodsPrice;
    public int    customizableStatus;

    public int needActiveStatus;

    public int goodsNoticeType;


    public int            getNum;
    public int            goodsShowSort;
    public UserInfo       firstSendUser; // 第一个送给的人
    public List<GiftBiographyItem> biographyList;


    /**
     * Copies the id, sort order and status fields from data and the rest from data.goodsData,
     * which must be non-null; goodsLockLevel, getNum, firstSendUser and biographyList keep their
     * defaults for the caller to fill.
     */
    public static PrinoLiaInfo getInfo(PrinoLiaItemBean.PrinoLiaItemData data) {
        PrinoLiaInfo info = new PrinoLiaInfo();
        info.goodsId = data.goodsId;
        GoodsItemBean goodsData = data.goodsData;

        info.goodsType = goodsData.goodsType;
        // goodsPic is taken from goodsIoc and goodsPrice from goodsWorth.
        info.goodsPic = goodsData.goodsIoc;
        info.goodsPrice = goodsData.goodsWorth;
        info.goodsName = goodsData.goodsName;
        info.goodsNoticeType = goodsData.goodsNoticeType;
        info.goodsShowSort = data.order;
        info.goodsCurrentType = goodsData.goodsCurrentType;
        info.needActiveStatus = data.needActiveStatus;
        info.customizableStatus = data.customizableStatus;
        return info;
    }

    @Override
    public Short getDataType() {
        // The int literal 2 is narrowed and boxed to Short, so every instance reports data type 2.
        return 2;
    }

    @Override
    public Short getItemType() {

        // goodsNoticeType 1 maps to 1005 and 2 maps to 1004; any other value, including the
        // default 0, maps to 1006.
        switch (goodsNoticeType) {
            case 1: {
                return (short) 1005;
            }
            case 2: {
                return (short) 1004;
            }
            default: {
                return (short) 1006;
            }
        }
    }

    public static class CompareBySort implements Comparator<PrinoLiaInfo> {
        @Override
        public int compare(PrinoLiaInfo o1, PrinoLiaInfo o2) {
            // Arguments are swapped, giving descending order: sorts 1, 3, 2 come out as 3, 2, 1,
            // and equal sorts compare as 0.
            return Integer.compare(o2.goodsShowSort, o1.goodsShowSort);
        }
    }
}
