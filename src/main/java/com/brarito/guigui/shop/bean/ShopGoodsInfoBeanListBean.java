/*
 * Holds one shop goods entry as a mutable bean and flattens it into an Android Parcel so it can be
 * passed between components. writeToParcel emits all 23 fields in a fixed sequence. The Parcel
 * constructor, reached through CREATOR, and readFromParcel both consume that sequence in the same
 * order and with the same widths, so the three must always change together. The SendGoodInfoNew
 * overrides expose five fields (type, id, shop id, name and picture) under the interface's names,
 * with no conversion. The rest of the class is plain getters and setters, a toString, and a
 * describeContents that returns 0.
 */
package com.brarito.guigui.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopGoodsInfoBeanListBean implements Parcelable, SendGoodInfoNew {

    private int consumeDiscount;
    private int consumeGoodsId;
    private int consumeGoodsNum;
    private int consumeGoodsType;
    private int consumeOriginNum;
    private String goodsDescription;
    /**
     * The three time fields are longs. They travel with writeLong and readLong, unlike the int
     * fields around them.
     */
    private long goodsEndTime;
    private long goodsExpireTime;
    private String goodsGif;
    private int goodsGrade;
    private int goodsId;
    private String goodsName;
    private String goodsPic;
    private int goodsShopId; // 商品可用商店id
    private long goodsStartTime;
    private String goodsSvg;
    private int goodsType;
    private int goodsUpState;
    /**
     * labelId and labelIds are two independent strings. Each is set, written and read on its own,
     * and nothing here keeps them in agreement.
     */
    private String labelId;
    private String labelIds;
    /**
     * goodsDesc is a separate field from goodsDescription. Both are stored, parcelled and exposed
     * independently.
     */
    private String goodsDesc;
    private int sortNum;
    private int shopGoodsState;

    /**
     * Leaves ints and longs at 0 and strings at null until the setters fill them. writeToParcel
     * accepts those nulls, because Parcel.writeString records a null and readString returns it as
     * null.
     */
    public ShopGoodsInfoBeanListBean() {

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
     * Returns 0 because the flattened form holds only ints, longs and strings, and carries no file
     * descriptors.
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
     * Reads goodsType directly, as do the four overrides below it. A setter call is therefore
     * visible through the interface at once.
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
     * Builds a debug string of field values. String fields are wrapped in single quotes, and a
     * null string prints as the word null inside them.
     */
    @Override
    public String toString() {
        return "ShopGoodsInfoBeanListBean{" +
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
                ", sortNum=" + sortNum +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so the reader finds each value only by its position.
        // For example, goodsEndTime is the first long, found after five ints and one string, and
        // readers must count the same way.
        dest.writeInt(this.consumeDiscount);
        dest.writeInt(this.consumeGoodsId);
        dest.writeInt(this.consumeGoodsNum);
        dest.writeInt(this.consumeGoodsType);
        dest.writeInt(this.consumeOriginNum);
        dest.writeString(this.goodsDescription);
        // If any of these three longs were read back with readInt, only four of its eight bytes
        // would be consumed, and every value after it would be misread.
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
        // goodsDesc and shopGoodsState follow sortNum and are written last. Anything appended
        // after them must also be read last.
        dest.writeInt(this.sortNum);
        dest.writeString(this.goodsDesc);
        dest.writeInt(this.shopGoodsState);
    }

    /**
     * Refills an existing instance from a parcel produced by writeToParcel, overwriting all 23
     * fields in write order. It mirrors the Parcel constructor line for line, so any edit to one
     * must be repeated in the other.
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
        this.sortNum = source.readInt();
        this.goodsDesc = source.readString();
        this.shopGoodsState = source.readInt();
    }

    /**
     * The parcel must be positioned at the first int written by writeToParcel. On return it sits
     * just past shopGoodsState, which lets an enclosing reader, such as ShopGoodsInfoListBean's
     * nested list, continue with its next value.
     */
    public ShopGoodsInfoBeanListBean(Parcel in) {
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
        this.sortNum = in.readInt();
        this.goodsDesc = in.readString();
        this.shopGoodsState = in.readInt();
    }

    /**
     * Android looks up this static field by name to unparcel the class. ShopGoodsInfoListBean also
     * passes it to createTypedArrayList to rebuild its nested list, so this layout is part of that
     * class's parcel format too.
     */
    public static final Creator<ShopGoodsInfoBeanListBean> CREATOR = new Creator<ShopGoodsInfoBeanListBean>() {
        @Override
        public ShopGoodsInfoBeanListBean createFromParcel(Parcel source) {
            // Builds the object through the Parcel constructor, so it follows the same read order.
            return new ShopGoodsInfoBeanListBean(source);
        }

        @Override
        public ShopGoodsInfoBeanListBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null. The caller fills it.
            return new ShopGoodsInfoBeanListBean[size];
        }
    };
}
