/*
 * Groups the static resource items, one field per resource, and defines StaticResourceItem, the
 * base class each item extends. An item names its resource type and its DAO. The last version it
 * saw is kept in SharedPrefs under "STATIC_RESOURCE_" plus that type, read by getLastVersion and
 * written by updateVersion. The version and data fields hold what the current payload carries.
 */
package com.brarito.guigui.common.bean;

import org.greenrobot.greendao.AbstractDao;

import app.util2.SharedPrefs;

/**
 * @brief 静态资源类
 */
public class StaticResourceBean {
    //充值列表
    public RechargeListBean recharge_android;
    public HomeBannerBean banner;
    //积分的banner
    public IntegralBannerBean banner_integral;
    //商城的banner
    public ShopBannerBean banner_shop;
    //扭蛋机的版本号
    public MachineNewBean egg_machine;
    public FaceBean face;
    public LabelBean label;
    public IdentificationBean identification;
    public LevelBean level;
    public PolicyBean yt_policy;
    public HomeVoiceTabBean voice_classify;
    public GiftListBean gift;
    public FriendIceBean emoticon_list;
    public GoodsBean goods;
    public GiftBiographyBean goods_lock;
    public GiftCastBean goods_cast_list;
    public PrinoLiaBean goods_wall;
    public FuncSwitchBean list_switch;
    public PersonalLabelBean personal_label;
    //个性装扮
    public PersonalityNewBean personality_dress_up;
    public RandomDoorBean voice_random;
    //商店的版本号
    public ShopNewBean goods_shop;
    public BackgroundResourceBean background;
    public ActivityOpenBean entrance;
    public IntegralCastBean lucky_house;
    //app更新
    public UpgradeInfoBean app_android;
    //话题列表
    public TopicListBean talk;
    //房间类型以及标签
    public RoomTypeTagBean voice_type;
    //商店版本信息
    public ShopVersionBean shop_version;
    public GlobalBean global;

    /**
     * 获取本地上一次保存的版本
     *
     * @return 版本号
     */
    public static String getLastVersion(String staticResourceType) {
        // The key is built from the type, e.g. "STATIC_RESOURCE_level" for LevelBean, and must
        // match the key written in updateVersion.
        String lastVersion = SharedPrefs.getInstance().getString("STATIC_RESOURCE_" + staticResourceType);
        return lastVersion;
    }

    public static abstract class StaticResourceItem<T> {
        public String version;
        public T data;

        public abstract String getStaticResourceType();

        public abstract AbstractDao getDbDao();

        public String getLastVersion() {
            return StaticResourceBean.getLastVersion(getStaticResourceType());
        }

        /**
         * 刷新版本
         *
         * @param version 最新的版本号
         */
        public void updateVersion(String version) {
            // Only the stored last version changes; the version field of this instance stays as it
            // was.
            SharedPrefs.getInstance().putString("STATIC_RESOURCE_" + getStaticResourceType(),
                    version);
        }

        public T getData() {
            return data;
        }

        /**
         * Returns the version carried by this instance, as opposed to getLastVersion, which reads
         * the stored one.
         */
        public String getCurrentVersion() {
            return this.version;
        }
    }
}
