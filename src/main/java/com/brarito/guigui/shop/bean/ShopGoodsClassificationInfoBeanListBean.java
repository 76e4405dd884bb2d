/*
 * Parcelable record for one goods classification: a version string, a name, an id, a list of goods
 * info beans and a sort number. writeToParcel emits the two strings, the id, the list and the sort
 * number in that order. readFromParcel must take them in exactly that order, or every later field
 * is read from the wrong place. It is the element type of DressUpMallBean's classification list,
 * so a DressUpMallBean parcel nests these records through writeList.
 */
package com.brarito.guigui.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsClassificationInfoBeanListBean implements Parcelable {

    private String classficationVersion;
    private String classification;
    private int classificationId;
    private List<ShopGoodsInfoListBean> shopGoodsInfoList;
    private int sortNum;

    public ShopGoodsClassificationInfoBeanListBean() {
    }

    public String getClassficationVersion() {
        return classficationVersion;
    }

    public String getClassification() {
        return classification;
    }

    public int getClassificationId() {
        return classificationId;
    }

    public List<ShopGoodsInfoListBean> getShopGoodsInfoList() {
        return shopGoodsInfoList;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void readFromParcel(Parcel in) {

        classficationVersion = in.readString();
        classification = in.readString();
        classificationId = in.readInt();
        // The list is created anew before reading, so repeated reads never append to old data.
        // Elements are rebuilt with ShopGoodsInfoListBean's class loader.
        shopGoodsInfoList = new ArrayList<>();
        in.readList(shopGoodsInfoList, ShopGoodsInfoListBean.class.getClassLoader());
        sortNum = in.readInt();

    }

    public void setClassficationVersion(String classficationVersion) {

        this.classficationVersion = classficationVersion;

    }

    public void setClassification(String classification) {

        this.classification = classification;

    }

    public void setClassificationId(int classificationId) {

        this.classificationId = classificationId;

    }

    public void setShopGoodsInfoList(List<ShopGoodsInfoListBean> shopGoodsInfoListBeanList) {

        this.shopGoodsInfoList = shopGoodsInfoListBeanList;

    }

    public void setSortNum(int sortNum) {

        this.sortNum = sortNum;

    }

    @Override
    public String toString() {
        return "ShopGoodsClassificationInfoBeanListBean{" +
                "classficationVersion='" + classficationVersion + '\'' +
                ", classification='" + classification + '\'' +
                ", classificationId=" + classificationId +
                ", shopGoodsInfoList=" + shopGoodsInfoList +
                ", sortNum=" + sortNum +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(classficationVersion);
        parcel.writeString(classification);
        parcel.writeInt(classificationId);
        // The list is written between the id and sortNum, matching where readFromParcel expects
        // it.
        parcel.writeList(shopGoodsInfoList);
        parcel.writeInt(sortNum);

    }

    /**
     * Used by CREATOR; all field reads go through readFromParcel, so the read order lives in one
     * place.
     */
    public ShopGoodsClassificationInfoBeanListBean(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<ShopGoodsClassificationInfoBeanListBean> CREATOR = new Creator<ShopGoodsClassificationInfoBeanListBean>() {
        @Override
        public ShopGoodsClassificationInfoBeanListBean createFromParcel(Parcel in) {
            return new ShopGoodsClassificationInfoBeanListBean(in);
        }

        @Override
        public ShopGoodsClassificationInfoBeanListBean[] newArray(int size) {
            return new ShopGoodsClassificationInfoBeanListBean[size];
        }
    };

}
