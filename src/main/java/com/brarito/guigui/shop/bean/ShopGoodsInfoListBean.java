/*
 * Carries one shop goods entry with the same 23 scalar fields as ShopGoodsInfoBeanListBean, plus a
 * nested list of those beans, and parcels the whole tree for Android. writeToParcel writes the
 * scalars in order and inserts the nested list between labelIds and sortNum. The Parcel
 * constructor, reached through CREATOR, and readFromParcel read back in that same order and must
 * stay aligned with it. The list is written with writeTypedList and rebuilt with
 * ShopGoodsInfoBeanListBean.CREATOR, so each element's own parcel layout is embedded inside this
 * one. The SendGoodInfoNew overrides return goodsType, goodsId, goodsShopId, goodsName and
 * goodsPic unchanged.
 */
package com.brarito.guigui.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopGoodsInfoListBean implements Parcelable, SendGoodInfoNew {

    private int consumeDiscount;
    private int consumeGoodsId;
    private int consumeGoodsNum;
    private int consumeGoodsType;
    private int consumeOriginNum;
    private String goodsDescription;
    /**
     * Like goodsExpireTime and goodsStartTime, this is a long and is parcelled with writeLong and
     * readLong. Reading it as an int would shift every later value.
     */
    private long goodsEndTime;
    private long goodsExpireTime;
    private String goodsGif;
    private int goodsGrade;
    private int goodsId;
    private String goodsName;
    private String goodsPic;
    private int goodsShopId; //商品可用商店id
    private long goodsStartTime;
    private String goodsSvg;
    private int goodsType;
    private int goodsUpState;
    private String labelId;
    private String labelIds;
    /**
     * goodsDesc is kept apart from goodsDescription. Both are parcelled, but only goodsDescription
     * appears in toString.
     */
    private String goodsDesc;
    private int sortNum;
    private int shopGoodsState;

    /**
     * Nested entries. Nothing here creates the list, so it stays null until
     * setShopGoodsInfoBeanList or a parcel read assigns it. A null list is written as a null
     * marker and comes back as null.
     */
    private List<ShopGoodsInfoBeanListBean> shopGoodsInfoBeanList;

    /**
     * Numbers start at 0, and strings and the nested list start at null.
     */
    public ShopGoodsInfoListBean() {

    }

    public int getConsumeDiscount() {
        return consumeDiscount;
    }

    public void setConsumeDiscount(int consumeDiscount) {
        this.consumeDiscount = consumeDiscount;
    }

    public int getConsumeGoodsId() {
        return consumeGoodsId;
    }

    public void setConsumeGoodsId(int consumeGoodsId) {
        this.consumeGoodsId = consumeGoodsId;
    }

    public int getConsumeGoodsNum() {
        return consumeGoodsNum;
    }

    public void setConsumeGoodsNum(int consumeGoodsNum) {
        this.consumeGoodsNum = consumeGoodsNum;
    }

    public int getConsumeGoodsType() {
        return consumeGoodsType;
    }

    public void setConsumeGoodsType(int consumeGoodsType) {
        this.consumeGoodsType = consumeGoodsType;
    }

    public int getConsumeOriginNum() {
        return consumeOriginNum;
    }

    public void setConsumeOriginNum(int consumeOriginNum) {
        this.consumeOriginNum = consumeOriginNum;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }

    public long getGoodsEndTime() {
        return goodsEndTime;
    }

    public void setGoodsEndTime(long goodsEndTime) {
        this.goodsEndTime = goodsEndTime;
    }

    public long getGoodsExpireTime() {
        return goodsExpireTime;
    }

    public void setGoodsExpireTime(long goodsExpireTime) {
        this.goodsExpireTime = goodsExpireTime;
    }

    public String getGoodsGif() {
        return goodsGif;
    }

    public void setGoodsGif(String goodsGif) {
        this.goodsGif = goodsGif;
    }

    public int getGoodsGrade() {
        return goodsGrade;
    }

    public void setGoodsGrade(int goodsGrade) {
        this.goodsGrade = goodsGrade;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public int getGoodsShopId() {
        return goodsShopId;
    }

    public void setGoodsShopId(int goodsShopId) {
        this.goodsShopId = goodsShopId;
    }

    public long getGoodsStartTime() {
        return goodsStartTime;
    }

    public void setGoodsStartTime(long goodsStartTime) {
        this.goodsStartTime = goodsStartTime;
    }

    public String getGoodsSvg() {
        return goodsSvg;
    }

    public void setGoodsSvg(String goodsSvg) {
        this.goodsSvg = goodsSvg;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsUpState() {
        return goodsUpState;
    }

    public void setGoodsUpState(int goodsUpState) {
        this.goodsUpState = goodsUpState;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(String labelIds) {
        this.labelIds = labelIds;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    /**
     * Returns 0 because neither this bean nor its nested entries write file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getShopGoodsState() {
        return shopGoodsState;
    }

    public void setShopGoodsState(int shopGoodsState) {
        this.shopGoodsState = shopGoodsState;
    }

    /**
     * Returns the stored list itself, not a copy. A caller's edits therefore change this bean's
     * state and what writeToParcel later writes.
     */
    public List<ShopGoodsInfoBeanListBean> getShopGoodsInfoBeanList() {
        return shopGoodsInfoBeanList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show up here.
     */
    public void setShopGoodsInfoBeanList(List<ShopGoodsInfoBeanListBean> shopGoodsInfoBeanList) {
        this.shopGoodsInfoBeanList = shopGoodsInfoBeanList;
    }

    /**
     * Reads goodsType directly, as do the four overrides that follow. Values set on this outer
     * bean are reported, never those of the nested entries.
     */
    @Override
    public int getSendGoodsType() {
        return goodsType;
    }

    @Override
    public int getSendGoodsId() {
        return goodsId;
    }

    @Override
    public int getSendGoodShopId() {
        return goodsShopId;
    }

    @Override
    public String getSendGoodsName() {
        return goodsName;
    }

    @Override
    public String getSendGoodsPic() {
        return goodsPic;
    }

    /**
     * The nested list prints through List.toString, which calls each element's own toString. The
     * output therefore grows with the number of entries.
     */
    @Override
    public String toString() {
        return "ShopGoodsInfoListBean{" +
                "consumeDiscount=" + consumeDiscount +
                ", consumeGoodsId=" + consumeGoodsId +
                ", consumeGoodsNum=" + consumeGoodsNum +
                ", consumeGoodsType=" + consumeGoodsType +
                ", consumeOriginNum=" + consumeOriginNum +
                ", goodsDescription='" + goodsDescription + '\'' +
                ", goodsEndTime=" + goodsEndTime +
                ", goodsExpireTime=" + goodsExpireTime +
                ", goodsGif='" + goodsGif + '\'' +
                ", goodsGrade=" + goodsGrade +
                ", goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                ", goodsPic='" + goodsPic + '\'' +
                ", goodsShopId=" + goodsShopId +
                ", goodsStartTime=" + goodsStartTime +
                ", goodsSvg='" + goodsSvg + '\'' +
                ", goodsType=" + goodsType +
                ", goodsUpState=" + goodsUpState +
                ", labelId='" + labelId + '\'' +
                ", labelIds='" + labelIds + '\'' +
                ", shopGoodsInfoBeanList=" + shopGoodsInfoBeanList +
                ", sortNum=" + sortNum +
                '}';
    }

    /**
     * Up to labelIds, the order matches ShopGoodsInfoBeanListBean. From the list onward the two
     * layouts differ, so a parcel written by one class cannot be read with the other's CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.consumeDiscount);
        dest.writeInt(this.consumeGoodsId);
        dest.writeInt(this.consumeGoodsNum);
        dest.writeInt(this.consumeGoodsType);
        dest.writeInt(this.consumeOriginNum);
        dest.writeString(this.goodsDescription);
        dest.writeLong(this.goodsEndTime);
        dest.writeLong(this.goodsExpireTime);
        dest.writeString(this.goodsGif);
        dest.writeInt(this.goodsGrade);
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsPic);
        dest.writeInt(this.goodsShopId);
        dest.writeLong(this.goodsStartTime);
        dest.writeString(this.goodsSvg);
        dest.writeInt(this.goodsType);
        dest.writeInt(this.goodsUpState);
        dest.writeString(this.labelId);
        dest.writeString(this.labelIds);
        // writeTypedList writes the list size (or a null marker) and then each element through its
        // own writeToParcel. The reader must walk every element before it reaches sortNum. For
        // example, two entries mean two full 23-field records sit between labelIds and sortNum.
        dest.writeTypedList(this.shopGoodsInfoBeanList);
        dest.writeInt(this.sortNum);
        // goodsDesc and shopGoodsState come last, after the list. Any new field should be appended
        // here and read last in both readers.
        dest.writeString(this.goodsDesc);
        dest.writeInt(this.shopGoodsState);
    }

    /**
     * Refills an existing instance in the same order as writeToParcel. It duplicates the Parcel
     * constructor, so a change to one must be made in the other.
     */
    public void readFromParcel(Parcel source) {
        this.consumeDiscount = source.readInt();
        this.consumeGoodsId = source.readInt();
        this.consumeGoodsNum = source.readInt();
        this.consumeGoodsType = source.readInt();
        this.consumeOriginNum = source.readInt();
        this.goodsDescription = source.readString();
        this.goodsEndTime = source.readLong();
        this.goodsExpireTime = source.readLong();
        this.goodsGif = source.readString();
        this.goodsGrade = source.readInt();
        this.goodsId = source.readInt();
        this.goodsName = source.readString();
        this.goodsPic = source.readString();
        this.goodsShopId = source.readInt();
        this.goodsStartTime = source.readLong();
        this.goodsSvg = source.readString();
        this.goodsType = source.readInt();
        this.goodsUpState = source.readInt();
        this.labelId = source.readString();
        this.labelIds = source.readString();
        // createTypedArrayList returns a new list, not the existing one refilled. A list a caller
        // obtained earlier from getShopGoodsInfoBeanList is therefore no longer the one held here.
        this.shopGoodsInfoBeanList = source.createTypedArrayList(ShopGoodsInfoBeanListBean.CREATOR);
        this.sortNum = source.readInt();
        this.goodsDesc = source.readString();
        this.shopGoodsState = source.readInt();
    }

    /**
     * Used by CREATOR. The parcel must start at the first int written by writeToParcel. The nested
     * read consumes each element through ShopGoodsInfoBeanListBean's Parcel constructor before
     * sortNum is read.
     */
    public ShopGoodsInfoListBean(Parcel in) {
        this.consumeDiscount = in.readInt();
        this.consumeGoodsId = in.readInt();
        this.consumeGoodsNum = in.readInt();
        this.consumeGoodsType = in.readInt();
        this.consumeOriginNum = in.readInt();
        this.goodsDescription = in.readString();
        this.goodsEndTime = in.readLong();
        this.goodsExpireTime = in.readLong();
        this.goodsGif = in.readString();
        this.goodsGrade = in.readInt();
        this.goodsId = in.readInt();
        this.goodsName = in.readString();
        this.goodsPic = in.readString();
        this.goodsShopId = in.readInt();
        this.goodsStartTime = in.readLong();
        this.goodsSvg = in.readString();
        this.goodsType = in.readInt();
        this.goodsUpState = in.readInt();
        this.labelId = in.readString();
        this.labelIds = in.readString();
        // The list must be read at exactly this point. Reading sortNum first would take the list's
        // size word as sortNum and misalign everything after it.
        this.shopGoodsInfoBeanList = in.createTypedArrayList(ShopGoodsInfoBeanListBean.CREATOR);
        this.sortNum = in.readInt();
        this.goodsDesc = in.readString();
        this.shopGoodsState = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild the class from a parcel.
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<ShopGoodsInfoListBean> CREATOR = new Creator<ShopGoodsInfoListBean>() {
        @Override
        public ShopGoodsInfoListBean createFromParcel(Parcel source) {
            return new ShopGoodsInfoListBean(source);
        }

        @Override
        public ShopGoodsInfoListBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the caller to fill.
            return new ShopGoodsInfoListBean[size];
        }
    };
}
