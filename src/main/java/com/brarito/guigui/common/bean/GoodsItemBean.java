/*
 * Holds one goods record and lets it travel three ways: as a send-goods item through the
 * SendGoodInfoNew getters, across Android Parcels, and as greenDAO column values through the
 * nested converters. The Parcel constructor, readFromParcel and writeToParcel share one fixed
 * field sequence, and the nested GoodsBannerInfo repeats that pattern for its own fields. The
 * consume-level list feeds getUseLevelScore, which picks a score by level type. The converters
 * turn that list and the banner into strings and back using JsonUtils.
 */
package com.brarito.guigui.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarito.guigui.shop.bean.SendGoodInfoNew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;
import app.util2.JsonUtils;

public class GoodsItemBean implements SendGoodInfoNew {
    public String goodsDesc;
    public String goodsSecondName;
    public int goodsSecondNameState;
    public int goodsId;
    /**
     * Picture reference; getSendGoodsPic returns this field, so it is what send-goods code shows
     * as the item image.
     */
    public String goodsIoc;
    public String goodsResource;
    public String goodsResourceAnimation;
    public String goodsName;
    /**
     * The only long in the bean, so it is the one value in the Parcel sequence written with
     * writeLong and read with readLong; reading it with readInt would shift every later field.
     */
    public long createTime;
    public int goodsState;
    public int goodsType;
    public int goodsGrade;
    public int goodsWorth;
    public int goodsAddType;
    public int goodsDelivery;
    public int goodsNoticeType;
    public int goodsCurrentType;
    public int goodsShowSort;
    public int goodsShowType;
    // 是否手绘图
    public int handPaintedStatus;
    public String labelId;
    /**
     * Optional banner details; may be null, and both the JSON converter and writeParcelable carry
     * a null through as null.
     */
    public GoodsBannerInfo giftBannerInfo;

    //消费等级的属性
    public List<ConsumeLevelBean> goodsConsumeLevelInfoBeanList;

    public GoodsBannerInfo getGiftBannerInfo() {
        return giftBannerInfo;
    }

    public void setGiftBannerInfo(GoodsBannerInfo giftBannerInfo) {
        this.giftBannerInfo = giftBannerInfo;
    }

    public List<ConsumeLevelBean> getGoodsConsumeLevelInfoBeanList() {
        return goodsConsumeLevelInfoBeanList;
    }

    public void setGoodsConsumeLevelInfoBeanList(List<ConsumeLevelBean> goodsConsumeLevelInfoBeanList) {
        this.goodsConsumeLevelInfoBeanList = goodsConsumeLevelInfoBeanList;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsSecondName() {
        return goodsSecondName;
    }

    public int getGoodsSecondNameState() {
        return goodsSecondNameState;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsIoc() {
        return goodsIoc;
    }

    public String getGoodsResource() {
        return goodsResource;
    }

    public String getGoodsResourceAnimation() {
        return goodsResourceAnimation;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getGoodsState() {
        return goodsState;
    }

    /**
     * The four send-goods getters return goodsId, goodsName, goodsIoc and goodsType unchanged, so
     * this bean can be handed to code expecting SendGoodInfoNew without any conversion.
     */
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

    /**
     * This bean carries no shop, so the shop id is always 0 whatever the other fields hold.
     */
    @Override
    public int getSendGoodShopId() {
        return 0;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getGoodsGrade() {
        return goodsGrade;
    }

    public int getGoodsWorth() {
        return goodsWorth;
    }

    public int getGoodsAddType() {
        return goodsAddType;
    }

    public int getGoodsDelivery() {
        return goodsDelivery;
    }

    public int getGoodsNoticeType() {
        return goodsNoticeType;
    }

    public int getGoodsCurrentType() {
        return goodsCurrentType;
    }

    public int getGoodsShowSort() {
        return goodsShowSort;
    }

    public int getGoodsShowType() {
        return goodsShowType;
    }

    public int getHandPaintedStatus() {
        return handPaintedStatus;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsSecondName(String goodsSecondName) {
        this.goodsSecondName = goodsSecondName;
    }

    public void setGoodsSecondNameState(int goodsSecondNameState) {
        this.goodsSecondNameState = goodsSecondNameState;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsIoc(String goodsIoc) {
        this.goodsIoc = goodsIoc;
    }

    public void setGoodsResource(String goodsResource) {
        this.goodsResource = goodsResource;
    }

    public void setGoodsResourceAnimation(String goodsResourceAnimation) {
        this.goodsResourceAnimation = goodsResourceAnimation;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoodsGrade(int goodsGrade) {
        this.goodsGrade = goodsGrade;
    }

    public void setGoodsWorth(int goodsWorth) {
        this.goodsWorth = goodsWorth;
    }

    public void setGoodsAddType(int goodsAddType) {
        this.goodsAddType = goodsAddType;
    }

    public void setGoodsDelivery(int goodsDelivery) {
        this.goodsDelivery = goodsDelivery;
    }

    public void setGoodsNoticeType(int goodsNoticeType) {
        this.goodsNoticeType = goodsNoticeType;
    }

    public void setGoodsCurrentType(int goodsCurrentType) {
        this.goodsCurrentType = goodsCurrentType;
    }

    public void setGoodsShowSort(int goodsShowSort) {
        this.goodsShowSort = goodsShowSort;
    }

    public void setGoodsShowType(int goodsShowType) {
        this.goodsShowType = goodsShowType;
    }

    public void setHandPaintedStatus(int handPaintedStatus) {
        this.handPaintedStatus = handPaintedStatus;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    /**
     * Sets every field directly from its parameter. The list and banner are stored as the same
     * references passed in, not copied, so later changes the caller makes to them show through
     * this bean.
     */
    public GoodsItemBean(int goodsId, String goodsIoc, String goodsResource, String goodsResourceAnimation, String goodsName, long createTime, int goodsState, int goodsType, int goodsGrade, int goodsWorth, int goodsAddType, int goodsDelivery, int goodsNoticeType, int goodsCurrentType, String goodsDesc, String goodsSecondName, int goodsSecondNameState, int goodsShowSort, int goodsShowType, int handPaintedStatus,  String labelId, List<ConsumeLevelBean> goodsConsumeLevelInfoBeanList, GoodsBannerInfo giftBannerInfo) {
        this.goodsId = goodsId;
        this.goodsIoc = goodsIoc;
        this.goodsResource = goodsResource;
        this.goodsResourceAnimation = goodsResourceAnimation;
        this.goodsName = goodsName;
        this.createTime = createTime;
        this.goodsState = goodsState;
        this.goodsType = goodsType;
        this.goodsGrade = goodsGrade;
        this.goodsWorth = goodsWorth;
        this.goodsAddType = goodsAddType;
        this.goodsDelivery = goodsDelivery;
        this.goodsNoticeType = goodsNoticeType;
        this.goodsCurrentType = goodsCurrentType;
        this.goodsDesc = goodsDesc;
        this.goodsSecondName = goodsSecondName;
        this.goodsSecondNameState = goodsSecondNameState;
        this.goodsShowSort = goodsShowSort;
        this.goodsShowType = goodsShowType;
        this.handPaintedStatus = handPaintedStatus;
        this.labelId = labelId;
        this.goodsConsumeLevelInfoBeanList = goodsConsumeLevelInfoBeanList;
        this.giftBannerInfo = giftBannerInfo;
    }

    /**
     * 获取消耗等级经验值
     */
    public int getUseLevelScore(int useType) {
        // Scans the consume-level list in order and returns the score of the first non-null entry
        // whose levelType equals useType. A null or empty list, or no matching entry, leaves the
        // result at 0. Example: entries (type 1, score 5), (type 2, score 8), (type 2, score 9)
        // with useType 2 give 8, because the loop breaks at the first match and never sees the 9.
        int levelScore = 0;
        if (goodsConsumeLevelInfoBeanList != null && goodsConsumeLevelInfoBeanList.size() != 0) {
            for (ConsumeLevelBean bean : goodsConsumeLevelInfoBeanList) {
                if (bean != null) {
                    if (bean.levelType == useType) {
                        levelScore = bean.levelScore;
                        break;
                    }

                }

            }
        }
        return levelScore;
    }

    /**
     * Pairs a level type with its score. It is Serializable because Parcel.writeList writes
     * elements that are not Parcelable through Java serialization, and that is how this list
     * crosses a Parcel in writeToParcel.
     */
    public static class ConsumeLevelBean implements java.io.Serializable {
        public int levelType;
        public int levelScore;
    }

    /**
     * Banner text, colors and status flags for a goods item. It is written as a nested Parcelable
     * by the outer bean's writeToParcel and rebuilt through its own CREATOR.
     */
    public static class GoodsBannerInfo implements Parcelable {
        public String bannerBackgroundIcon;
        public String bannerContent;
        public String bannerContextColor;
        public int bannerStatus;
        public String explainContent;
        public String explainContextColor;
        public int explainStatus;
        public int goodsSendId;
        public String namingContent;
        public String namingContextColor;
        public String explainLink;
        public int namingStatus;

        public GoodsBannerInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. The Parcel constructor
         * repeats the same sequence, so adding, removing or moving a field means changing all
         * three together.
         */
        public void readFromParcel(Parcel source) {
            bannerBackgroundIcon = source.readString();
            bannerContent = source.readString();
            bannerContextColor = source.readString();
            bannerStatus = source.readInt();
            explainContent = source.readString();
            explainContextColor = source.readString();
            explainStatus = source.readInt();
            goodsSendId = source.readInt();
            namingContent = source.readString();
            namingContextColor = source.readString();
            explainLink = source.readString();
            namingStatus = source.readInt();
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the wire format: Parcel strings and ints carry no field names, so a
            // reader that differs by even one step puts every later value into the wrong field.
            dest.writeString(this.bannerBackgroundIcon);
            dest.writeString(this.bannerContent);
            dest.writeString(this.bannerContextColor);
            dest.writeInt(this.bannerStatus);
            dest.writeString(this.explainContent);
            dest.writeString(this.explainContextColor);
            dest.writeInt(this.explainStatus);
            dest.writeInt(this.goodsSendId);
            dest.writeString(this.namingContent);
            dest.writeString(this.namingContextColor);
            dest.writeString(this.explainLink);
            dest.writeInt(this.namingStatus);
        }

        public GoodsBannerInfo(Parcel in) {
            this.bannerBackgroundIcon = in.readString();
            this.bannerContent = in.readString();
            this.bannerContextColor = in.readString();
            this.bannerStatus = in.readInt();
            this.explainContent = in.readString();
            this.explainContextColor = in.readString();
            this.explainStatus = in.readInt();
            this.goodsSendId = in.readInt();
            this.namingContent = in.readString();
            this.namingContextColor = in.readString();
            this.explainLink = in.readString();
            this.namingStatus = in.readInt();
        }

        /**
         * Lets readParcelable rebuild a banner through the Parcel constructor; newArray only
         * allocates, leaving every slot null.
         */
        public static final Creator<GoodsBannerInfo> CREATOR = new Creator<GoodsBannerInfo>() {
            @Override
            public GoodsBannerInfo createFromParcel(Parcel source) {
                return new GoodsBannerInfo(source);
            }

            @Override
            public GoodsBannerInfo[] newArray(int size) {
                return new GoodsBannerInfo[size];
            }
        };
    }

    /**
     * Stores the whole banner as one JSON string column and parses it back into a GoodsBannerInfo.
     * A null on either side maps to null without calling JsonUtils.
     */
    public static class GoodsBannerBeanConverter implements PropertyConverter<GoodsBannerInfo, String> {
        @Override
        public String convertToDatabaseValue(GoodsBannerInfo entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            return JsonUtils.toJson(entityProperty);
        }

        @Override
        public GoodsBannerInfo convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return JsonUtils.fromJson(databaseValue, GoodsBannerInfo.class);
        }
    }

    public static class ConsumeLevelBeanConverter implements PropertyConverter<List<ConsumeLevelBean>, String> {
        @Override
        public String convertToDatabaseValue(List<ConsumeLevelBean> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            // Appends each entry's JSON followed by the separator -:_, so two entries give
            // json1-:_json2-:_, with a separator after the last entry as well.
            StringBuilder stringBuilder = new StringBuilder();
            for (ConsumeLevelBean bean : entityProperty) {
                stringBuilder.append(JsonUtils.toJson(bean));
                stringBuilder.append("-:_");

            }
            return stringBuilder.toString();
        }

        @Override
        public List<ConsumeLevelBean> convertToEntityProperty(String databaseValue) {
            // A null column maps back to null rather than to an empty list.
            if (databaseValue == null) {
                return null;
            }
            // String.split drops trailing empty pieces, so the final separator yields no extra
            // element: json1-:_json2-:_ splits into json1 and json2. The separator is read by
            // split as a regular expression, but none of its three characters has a special
            // meaning there.
            List<String> splitStringList = Arrays.asList(databaseValue.split("-:_"));
            List<ConsumeLevelBean> consumeLevelBeanList = new ArrayList<>();
            if (splitStringList.size() > 0) {
                for (String jsonContent : splitStringList) {
                    ConsumeLevelBean bean = JsonUtils.fromJson(jsonContent, ConsumeLevelBean.class);
                    consumeLevelBeanList.add(bean);
                }
            }


            return consumeLevelBeanList;
        }
    }


    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance from a Parcel in the same order writeToParcel and the Parcel
     * constructor use.
     */
    public void readFromParcel(Parcel source) {
        this.goodsId = source.readInt();
        this.goodsIoc = source.readString();
        this.goodsResource = source.readString();
        this.goodsResourceAnimation = source.readString();
        this.goodsName = source.readString();
        this.createTime = source.readLong();
        this.goodsState = source.readInt();
        this.goodsType = source.readInt();
        this.goodsGrade = source.readInt();
        this.goodsWorth = source.readInt();
        this.goodsAddType = source.readInt();
        this.goodsDelivery = source.readInt();
        this.goodsNoticeType = source.readInt();
        this.goodsCurrentType = source.readInt();
        this.goodsDesc = source.readString();
        this.goodsSecondName = source.readString();
        this.goodsSecondNameState = source.readInt();
        this.goodsShowSort = source.readInt();
        this.goodsShowType = source.readInt();
        this.handPaintedStatus = source.readInt();
        this.labelId = source.readString();
        // A fresh ArrayList is assigned before readList because readList adds into the list it is
        // given. The field is therefore never null after this call, even if it was null when
        // written.
        this.goodsConsumeLevelInfoBeanList = new ArrayList<>();
        source.readList(this.goodsConsumeLevelInfoBeanList, ConsumeLevelBean.class.getClassLoader());
        // Passing the banner class loader lets readParcelable find GoodsBannerInfo's CREATOR; a
        // banner written as null reads back as null.
        this.giftBannerInfo = source.readParcelable(GoodsBannerInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the scalar fields first, then the list, then the banner. Any change here needs
        // the same change in readFromParcel and the Parcel constructor.
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsIoc);
        dest.writeString(this.goodsResource);
        dest.writeString(this.goodsResourceAnimation);
        dest.writeString(this.goodsName);
        dest.writeLong(this.createTime);
        dest.writeInt(this.goodsState);
        dest.writeInt(this.goodsType);
        dest.writeInt(this.goodsGrade);
        dest.writeInt(this.goodsWorth);
        dest.writeInt(this.goodsAddType);
        dest.writeInt(this.goodsDelivery);
        dest.writeInt(this.goodsNoticeType);
        dest.writeInt(this.goodsCurrentType);
        dest.writeString(this.goodsDesc);
        dest.writeString(this.goodsSecondName);
        dest.writeInt(this.goodsSecondNameState);
        dest.writeInt(this.goodsShowSort);
        dest.writeInt(this.goodsShowType);
        dest.writeInt(this.handPaintedStatus);
        dest.writeString(this.labelId);
        // Each ConsumeLevelBean goes into the Parcel as a Serializable value.
        dest.writeList(this.goodsConsumeLevelInfoBeanList);
        dest.writeParcelable(this.giftBannerInfo, flags);
    }

    /**
     * Leaves every number at 0 and every string, the list and the banner at null.
     */
    public GoodsItemBean() {
    }

    /**
     * Same read sequence as readFromParcel, including the fresh list before readList; CREATOR uses
     * it to build a new bean.
     */
    public GoodsItemBean(Parcel in) {
        this.goodsId = in.readInt();
        this.goodsIoc = in.readString();
        this.goodsResource = in.readString();
        this.goodsResourceAnimation = in.readString();
        this.goodsName = in.readString();
        this.createTime = in.readLong();
        this.goodsState = in.readInt();
        this.goodsType = in.readInt();
        this.goodsGrade = in.readInt();
        this.goodsWorth = in.readInt();
        this.goodsAddType = in.readInt();
        this.goodsDelivery = in.readInt();
        this.goodsNoticeType = in.readInt();
        this.goodsCurrentType = in.readInt();
        this.goodsDesc = in.readString();
        this.goodsSecondName = in.readString();
        this.goodsSecondNameState = in.readInt();
        this.goodsShowSort = in.readInt();
        this.goodsShowType = in.readInt();
        this.handPaintedStatus = in.readInt();
        this.labelId = in.readString();
        this.goodsConsumeLevelInfoBeanList = new ArrayList<ConsumeLevelBean>();
        in.readList(this.goodsConsumeLevelInfoBeanList, ConsumeLevelBean.class.getClassLoader());
        this.giftBannerInfo = in.readParcelable(GoodsBannerInfo.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild a GoodsItemBean from a Parcel; newArray only allocates, leaving
     * the slots null.
     */
    public static final Parcelable.Creator<GoodsItemBean> CREATOR = new Parcelable.Creator<GoodsItemBean>() {
        @Override
        public GoodsItemBean createFromParcel(Parcel source) {
            return new GoodsItemBean(source);
        }

        @Override
        public GoodsItemBean[] newArray(int size) {
            return new GoodsItemBean[size];
        }
    };
}
