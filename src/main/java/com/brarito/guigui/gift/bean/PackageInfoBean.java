/*
 * Represents one item from the user's package in the gift panel and serializes it to and from an
 * Android Parcel. Its fields are stored flat. getGoodsInfo, getGiftBanner and getLabelId instead
 * query GoodsCache by goodsType and goodsId on every call. The Parcel constructor, writeToParcel
 * and readFromParcel must read and write the same fields in the same order. CompareGoodsState
 * sorts items by comparatorid.
 */
package com.brarito.guigui.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.shop.bean.SendGoodInfoNew;

import app.gift.GoodsCache;

import java.util.Comparator;

public class PackageInfoBean implements BaseGiftPanelBean, SendGoodInfoNew {
    /**
     * A boxed value, so it can be null. writeValue and readValue carry null across a parcel, but
     * CompareGoodsState needs it set on both items being compared.
     */
    private Integer comparatorid;
    private int userGoodsId;
    private int goodsId;
    private int goodsNum;
    private long expireTime;
    private long goodsExpireTime;
    private String goodsName;
    private int goodsType;
    private int goodsState;
    /**
     * Serves as the panel price through getGoodsPrice.
     */
    private int goodsWorth;
    private String goodsIoc;
    private String goodsGif;
    /**
     * 资源动画
     */
    private String goodsSvg;
    private int luckType;
    /**
     * 道具第二标题
     */
    private String goodsSecondName;
    /**
     * 道具第二标题状态 0=不显示；1=显示
     */
    private int goodsSecondNameState;

    private int decomposed;
    private int fragmentsNum;
    private int goodsGrade;

    private boolean isHeaderTitle;

    /**
     * Set through the interface method setGraffitiUseNum and carried in the parcel.
     */
    private int graffitiUseNum;

    public PackageInfoBean() {
    }

    /**
     * Parcel data carries no field names, so these reads must match writeToParcel exactly.
     * Swapping two ints would silently exchange their values, and a type mismatch would shift
     * every later read.
     */
    public PackageInfoBean(Parcel in) {
        // Pairs with writeValue so that a null comparatorid is restored as null.
        comparatorid = (Integer) in.readValue(Integer.class.getClassLoader());
        userGoodsId = in.readInt();
        goodsId = in.readInt();
        goodsNum = in.readInt();
        expireTime = in.readLong();
        goodsExpireTime = in.readLong();
        goodsName = in.readString();
        goodsType = in.readInt();
        goodsState = in.readInt();
        goodsWorth = in.readInt();
        goodsIoc = in.readString();
        goodsGif = in.readString();
        goodsSvg = in.readString();
        luckType = in.readInt();
        goodsSecondName = in.readString();
        goodsSecondNameState = in.readInt();
        decomposed = in.readInt();
        fragmentsNum = in.readInt();
        goodsGrade = in.readInt();
        // The boolean travels as a single byte; any non-zero value reads back as true.
        isHeaderTitle = in.readByte() != 0;
        graffitiUseNum = in.readInt();
    }

    public int getDecomposed() {
        return decomposed;
    }

    public void setDecomposed(int decomposed) {
        this.decomposed = decomposed;
    }

    public int getFragmentsNum() {
        return fragmentsNum;
    }

    public void setFragmentsNum(int fragmentsNum) {
        this.fragmentsNum = fragmentsNum;
    }

    public Integer getComparatorid() {
        return comparatorid;
    }

    @Override
    public GoodsItemBean.GoodsBannerInfo getGiftBanner() {
        // Returns null when the cache has no entry for this type and id.
        final GoodsItemBean itemBean = getGoodsInfo();
        if (itemBean == null) {
            return null;
        }
        return itemBean.getGiftBannerInfo();
    }

    public int getGoodsGrade() {
        return goodsGrade;
    }

    public void setGoodsGrade(int goodsGrade) {
        this.goodsGrade = goodsGrade;
    }

    @Override
    public String getGoodsIcon() {
        return goodsIoc;
    }

    @Override
    public int getGoodsId() {
        return goodsId;
    }

    /**
     * Nothing is cached on the bean itself. The result reflects GoodsCache at call time, and
     * changing goodsType or goodsId changes which entry is found.
     */
    @Override
    public GoodsItemBean getGoodsInfo() {
        return GoodsCache.getInstance().getGoods(goodsType, goodsId);
    }

    public String getGoodsIoc() {
        return goodsIoc;
    }

    @Override
    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getGoodsExpireTime() {
        return goodsExpireTime;
    }

    @Override
    public int getGoodsPrice() {
        return goodsWorth;
    }

    /**
     * The send id is simply goodsId, whereas GiftInfo stores a separate send id.
     */
    @Override
    public int getGoodsSendId() {
        return goodsId;
    }

    public String getGoodsSecondName() {
        return goodsSecondName;
    }

    public void setGoodsSecondName(String goodsSecondName) {
        this.goodsSecondName = goodsSecondName;
    }

    public int getGoodsSecondNameState() {
        return goodsSecondNameState;
    }

    @Override
    public String getGoodsSecondTitle() {
        return goodsSecondName;
    }

    public void setGoodsSecondNameState(int goodsSecondNameState) {
        this.goodsSecondNameState = goodsSecondNameState;
    }

    public int getGoodsState() {
        return goodsState;
    }

    public String getGoodsSvg() {
        return goodsSvg;
    }

    @Override
    public int getGoodsType() {
        return goodsType;
    }

    public int getGoodsWorth() {
        return goodsWorth;
    }

    public int getGraffitiUseNum() {
        return graffitiUseNum;
    }

    @Override
    public void setGraffitiUseNum(int graffitiUseNum) {
        this.graffitiUseNum = graffitiUseNum;
    }

    @Override
    public String getLabelId() {
        // Returns null when the cache lookup finds nothing.
        final GoodsItemBean itemBean = getGoodsInfo();
        if (itemBean == null) {
            return null;
        }
        return itemBean.getLabelId();
    }

    @Override
    public int getNobleUseLevelScore() {
        // Package items always report 0 here, with no level lookup.
        return 0;
    }

    @Override
    public int getSendGoodShopId() {
        // There is no shop id for a package item, so this is always 0.
        return 0;
    }

    @Override
    public int getSendGoodsId() {
        return goodsId;
    }

    @Override
    public String getSendGoodsName() {
        return goodsName;
    }

    @Override
    public String getSendGoodsPic() {
        return goodsIoc;
    }

    @Override
    public int getSendGoodsType() {
        return goodsType;
    }

    @Override
    public int getSpecialType() {
        return luckType;
    }

    @Override
    public int getTabType() {
        // Constant for every instance, regardless of field values.
        return TAB_TYPE_PACKAGE;
    }

    public int getUserGoodsId() {
        return userGoodsId;
    }

    @Override
    public boolean isShowEffectTag() {
        // Always false; goodsGrade is not consulted here, unlike GiftInfo.
        return false;
    }

    public boolean isHeaderTitle() {
        return isHeaderTitle;
    }

    @Override
    public boolean isShowGoodsSecondTitle() {
        // Follows the field's documented states: 1 shows the second title, 0 hides it.
        return goodsSecondNameState == 1;
    }

    public void setComparatorid(Integer comparatorid) {
        this.comparatorid = comparatorid;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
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

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsIoc(String goodsIoc) {
        this.goodsIoc = goodsIoc;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    public void setGoodsSvg(String goodsSvg) {
        this.goodsSvg = goodsSvg;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoodsWorth(int goodsWorth) {
        this.goodsWorth = goodsWorth;
    }

    public void setHeaderTitle(boolean headerTitle) {
        isHeaderTitle = headerTitle;
    }

    public void setLuckType(int luckType) {
        this.luckType = luckType;
    }

    public void setUserGoodsId(int userGoodsId) {
        this.userGoodsId = userGoodsId;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel contains no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the layout that both the constructor and readFromParcel
        // read back.
        dest.writeValue(comparatorid);
        dest.writeInt(userGoodsId);
        dest.writeInt(goodsId);
        dest.writeInt(goodsNum);
        dest.writeLong(expireTime);
        dest.writeLong(goodsExpireTime);
        dest.writeString(goodsName);
        dest.writeInt(goodsType);
        dest.writeInt(goodsState);
        dest.writeInt(goodsWorth);
        dest.writeString(goodsIoc);
        dest.writeString(goodsGif);
        dest.writeString(goodsSvg);
        dest.writeInt(luckType);
        dest.writeString(goodsSecondName);
        dest.writeInt(goodsSecondNameState);
        dest.writeInt(decomposed);
        dest.writeInt(fragmentsNum);
        dest.writeInt(goodsGrade);
        dest.writeByte((byte) (isHeaderTitle ? 1 : 0));
        dest.writeInt(graffitiUseNum);
    }

    /**
     * Android rebuilds instances from a parcel through this static CREATOR field; it delegates to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<PackageInfoBean> CREATOR = new Parcelable.Creator<PackageInfoBean>() {
        @Override
        public PackageInfoBean createFromParcel(Parcel in) {
            return new PackageInfoBean(in);
        }

        @Override
        public PackageInfoBean[] newArray(int size) {
            return new PackageInfoBean[size];
        }
    };

    /**
     * Repeats the constructor's reads into an existing instance. Any field added or reordered must
     * change here, in the constructor and in writeToParcel together.
     */
    public void readFromParcel(Parcel in) {
        comparatorid = (Integer) in.readValue(Integer.class.getClassLoader());
        userGoodsId = in.readInt();
        goodsId = in.readInt();
        goodsNum = in.readInt();
        expireTime = in.readLong();
        goodsExpireTime = in.readLong();
        goodsName = in.readString();
        goodsType = in.readInt();
        goodsState = in.readInt();
        goodsWorth = in.readInt();
        goodsIoc = in.readString();
        goodsGif = in.readString();
        goodsSvg = in.readString();
        luckType = in.readInt();
        goodsSecondName = in.readString();
        goodsSecondNameState = in.readInt();
        decomposed = in.readInt();
        fragmentsNum = in.readInt();
        goodsGrade = in.readInt();
        isHeaderTitle = in.readByte() != 0;
        graffitiUseNum = in.readInt();
    }

    /**
     * Orders package items ascending by comparatorid.
     */
    public static class CompareGoodsState implements Comparator<PackageInfoBean> {
        @Override
        public int compare(PackageInfoBean o1, PackageInfoBean o2) {
            // Integer.compareTo is called on both boxed ids, so either being null throws a
            // NullPointerException. For example, ids 2 and 5 give a negative result, placing 2
            // first.
            return o1.getComparatorid().compareTo(o2.getComparatorid());
        }
    }
}
