/*
 * Parcelable holder for a shop's list of goods classifications, with a shop type int and a version
 * string. writeToParcel writes the list, the int and the string in that order, and readFromParcel
 * reads them back in the same order, so a new field must be added at the same position in both.
 * The Parcel constructor, used by CREATOR, delegates to readFromParcel.
 */
package com.brarito.guigui.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DressUpMallBean implements Parcelable {

    private List<ShopGoodsClassificationInfoBeanListBean> shopGoodsClassificationInfoBeanList;
    private int shopType;
    private String shopTypeVersion;

    public DressUpMallBean() {
    }

    public List<ShopGoodsClassificationInfoBeanListBean> getShopGoodsClassificationInfoBeanList() {
        return shopGoodsClassificationInfoBeanList;
    }

    public int getShopType() {
        return shopType;
    }

    public String getShopTypeVersion() {
        return shopTypeVersion;
    }

    public void readFromParcel(Parcel in) {

        // A fresh list is made before readList fills it, so a read replaces any earlier contents.
        // Elements are rebuilt with ShopGoodsClassificationInfoBeanListBean's class loader.
        shopGoodsClassificationInfoBeanList = new ArrayList<>();
        in.readList(shopGoodsClassificationInfoBeanList, ShopGoodsClassificationInfoBeanListBean.class.getClassLoader());
        shopType = in.readInt();
        shopTypeVersion = in.readString();

    }

    public void setShopGoodsClassificationInfoBeanList(List<ShopGoodsClassificationInfoBeanListBean> shopGoodsClassificationInfoBeanListBean) {

        this.shopGoodsClassificationInfoBeanList = shopGoodsClassificationInfoBeanListBean;

    }

    public void setShopType(int shopType) {

        this.shopType = shopType;

    }

    public void setShopTypeVersion(String shopTypeVersion) {

        this.shopTypeVersion = shopTypeVersion;

    }

    @Override
    public String toString() {
        return "DressUpMallBean{" +
                "shopGoodsClassificationInfoBeanList=" + shopGoodsClassificationInfoBeanList +
                ", shopType=" + shopType +
                ", shopTypeVersion='" + shopTypeVersion + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // writeList writes each element as a generic value, which works here because each element
        // is itself Parcelable.
        parcel.writeList(shopGoodsClassificationInfoBeanList);
        parcel.writeInt(shopType);
        parcel.writeString(shopTypeVersion);

    }

    public DressUpMallBean(Parcel in) {
        readFromParcel(in);
    }

    /**
     * CREATOR is what Parcel readers use to rebuild single instances and arrays of this class.
     */
    public static final Creator<DressUpMallBean> CREATOR = new Creator<DressUpMallBean>() {
        @Override
        public DressUpMallBean createFromParcel(Parcel in) {
            return new DressUpMallBean(in);
        }

        @Override
        public DressUpMallBean[] newArray(int size) {
            return new DressUpMallBean[size];
        }
    };

}
