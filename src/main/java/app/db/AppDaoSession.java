/*
 * Builds the per-session set of greenDAO DAO objects for the 30 local tables and exposes them to
 * the rest of the app. The constructor takes the config map prepared by AppDaoMaster, clones each
 * DaoConfig, attaches an identity scope of the requested type, creates one DAO per config and
 * registers it under its entity class with AbstractDaoSession. Callers reach a DAO through a long
 * getter named after its class or, for 17 of the tables, also through a short alias; both return
 * the same instance. clearDaoIdentityScope empties the per-DAO object caches that the constructor
 * set up.
 */
package app.db;

import com.brarito.guigui.base.db.bean.HostUrlData;
import com.brarito.guigui.bussinessModel.bean.SongInfo;
import com.brarito.guigui.bussinessModel.bean.TitleBean;
import com.brarito.guigui.common.bean.ActivityItemBean;
import com.brarito.guigui.common.bean.BackgroundItemBean;
import com.brarito.guigui.common.bean.FacetemBean;
import com.brarito.guigui.common.bean.FriendIceItemBean;
import com.brarito.guigui.common.bean.FuncSwitchItemBean;
import com.brarito.guigui.common.bean.GiftBiographyItem;
import com.brarito.guigui.common.bean.GiftCastItemBean;
import com.brarito.guigui.common.bean.GiftItemBean;
import com.brarito.guigui.common.bean.PrinoLiaItemBean;
import com.brarito.guigui.common.bean.GlobalItemBean;
import com.brarito.guigui.common.bean.GoodsItemBean;
import com.brarito.guigui.common.bean.HomeBannerItemBean;
import com.brarito.guigui.common.bean.HomeVoiceItem;
import com.brarito.guigui.common.bean.IdentificationItemBean;
import com.brarito.guigui.common.bean.IntegralBannerItemBean;
import com.brarito.guigui.common.bean.LabelItemBean;
import com.brarito.guigui.common.bean.LevelItemBean;
import com.brarito.guigui.common.bean.LocalSearchBean;
import com.brarito.guigui.common.bean.PersonalLabelItemBean;
import com.brarito.guigui.common.bean.PolicyItemBean;
import com.brarito.guigui.common.bean.RandomDoorItemBean;
import com.brarito.guigui.common.bean.RechargeListItemBean;
import com.brarito.guigui.common.bean.RoomTypeTagItemBean;
import com.brarito.guigui.common.bean.ShopBannerItemBean;
import com.brarito.guigui.common.bean.TopicItemBean;
import com.brarito.guigui.common.bean.UpgradeInfoItem;
import com.brarito.guigui.login.bean.UserInfo;
import com.greendao.gen.ActivityItemBeanDao;
import com.greendao.gen.BackgroundItemBeanDao;
import com.greendao.gen.FacetemBeanDao;
import com.greendao.gen.FriendIceItemBeanDao;
import com.greendao.gen.FuncSwitchItemBeanDao;
import com.greendao.gen.GiftBiographyItemDao;
import com.greendao.gen.GiftCastItemBeanDao;
import com.greendao.gen.GiftItemBeanDao;
import com.greendao.gen.PrinoLiaItemBeanDao;
import com.greendao.gen.GlobalItemBeanDao;
import com.greendao.gen.GoodsItemBeanDao;
import com.greendao.gen.HomeBannerItemBeanDao;
import com.greendao.gen.HomeVoiceItemDao;
import com.greendao.gen.HostUrlDataDao;
import com.greendao.gen.IdentificationItemBeanDao;
import com.greendao.gen.IntegralBannerItemBeanDao;
import com.greendao.gen.LabelItemBeanDao;
import com.greendao.gen.LevelItemBeanDao;
import com.greendao.gen.LocalSearchBeanDao;
import com.greendao.gen.PersonalLabelItemBeanDao;
import com.greendao.gen.PolicyItemBeanDao;
import com.greendao.gen.RandomDoorItemBeanDao;
import com.greendao.gen.RechargeListItemBeanDao;
import com.greendao.gen.RoomTypeTagItemBeanDao;
import com.greendao.gen.ShopBannerItemBeanDao;
import com.greendao.gen.SongInfoDao;
import com.greendao.gen.TitleBeanDao;
import com.greendao.gen.TopicItemBeanDao;
import com.greendao.gen.UpgradeInfoItemDao;
import com.greendao.gen.UserInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Built by AppDaoMaster.newSession, which supplies the already-registered config map and the
 * identity scope type. The session owns its DAOs and their caches for as long as it lives.
 */
public class AppDaoSession extends AbstractDaoSession {

    /**
     * These are private copies of the master's configs, and each one carries this session's
     * identity cache. That is why clearDaoIdentityScope works on these fields rather than on the
     * DAOs.
     */
    private final DaoConfig hostUrlDataConfig;
    private final DaoConfig songInfoConfig;
    private final DaoConfig titleBeanConfig;
    private final DaoConfig activityItemBeanConfig;
    private final DaoConfig backgroundItemBeanConfig;
    private final DaoConfig facetemBeanConfig;
    private final DaoConfig friendIceItemBeanConfig;
    private final DaoConfig funcSwitchItemBeanConfig;
    private final DaoConfig giftBiographyItemConfig;
    private final DaoConfig giftCastItemBeanConfig;
    private final DaoConfig giftItemBeanConfig;
    private final DaoConfig prinoLiaItemBeanConfig;
    private final DaoConfig globalItemBeanConfig;
    private final DaoConfig goodsItemBeanConfig;
    private final DaoConfig homeBannerItemBeanConfig;
    private final DaoConfig homeVoiceItemConfig;
    private final DaoConfig identificationItemBeanConfig;
    private final DaoConfig integralBannerItemBeanConfig;
    private final DaoConfig labelItemBeanConfig;
    private final DaoConfig levelItemBeanConfig;
    private final DaoConfig localSearchBeanConfig;
    private final DaoConfig personalLabelItemBeanConfig;
    private final DaoConfig policyItemBeanConfig;
    private final DaoConfig randomDoorItemBeanConfig;
    private final DaoConfig rechargeListItemBeanConfig;
    private final DaoConfig roomTypeTagItemBeanConfig;
    private final DaoConfig shopBannerItemBeanConfig;
    private final DaoConfig topicItemBeanConfig;
    private final DaoConfig upgradeInfoItemConfig;
    private final DaoConfig userInfoConfig;

    /**
     * One DAO per table, final and created once in the constructor, so each getter returns the
     * same object for the life of the session.
     */
    private final HostUrlDataDao hostUrlDataDao;
    private final SongInfoDao songInfoDao;
    private final TitleBeanDao titleBeanDao;
    private final ActivityItemBeanDao activityItemBeanDao;
    private final BackgroundItemBeanDao backgroundItemBeanDao;
    private final FacetemBeanDao facetemBeanDao;
    private final FriendIceItemBeanDao friendIceItemBeanDao;
    private final FuncSwitchItemBeanDao funcSwitchItemBeanDao;
    private final GiftBiographyItemDao giftBiographyItemDao;
    private final GiftCastItemBeanDao giftCastItemBeanDao;
    private final GiftItemBeanDao giftItemBeanDao;
    private final PrinoLiaItemBeanDao prinoLiaItemBeanDao;
    private final GlobalItemBeanDao globalItemBeanDao;
    private final GoodsItemBeanDao goodsItemBeanDao;
    private final HomeBannerItemBeanDao homeBannerItemBeanDao;
    private final HomeVoiceItemDao homeVoiceItemDao;
    private final IdentificationItemBeanDao identificationItemBeanDao;
    private final IntegralBannerItemBeanDao integralBannerItemBeanDao;
    private final LabelItemBeanDao labelItemBeanDao;
    private final LevelItemBeanDao levelItemBeanDao;
    private final LocalSearchBeanDao localSearchBeanDao;
    private final PersonalLabelItemBeanDao personalLabelItemBeanDao;
    private final PolicyItemBeanDao policyItemBeanDao;
    private final RandomDoorItemBeanDao randomDoorItemBeanDao;
    private final RechargeListItemBeanDao rechargeListItemBeanDao;
    private final RoomTypeTagItemBeanDao roomTypeTagItemBeanDao;
    private final ShopBannerItemBeanDao shopBannerItemBeanDao;
    private final TopicItemBeanDao topicItemBeanDao;
    private final UpgradeInfoItemDao upgradeInfoItemDao;
    private final UserInfoDao userInfoDao;

    /**
     * Precondition: daoConfigMap holds an entry for each of the 30 DAO classes. The map from
     * AppDaoMaster meets this because its constructor registers exactly these classes. A missing
     * entry makes get return null and the clone call throw a NullPointerException.
     */
    public AppDaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The base class keeps db for its own helpers, such as getDatabase and runInTx, so those
        // work on the same handle the master opened.
        super(db);
        // Cloning before initIdentityScope keeps the cache out of the master's shared config, so
        // two sessions never see each other's cached entities. With Session scope, loading the
        // same primary key twice returns one object, and an edit to it is seen by every holder in
        // this session.
        this.hostUrlDataConfig = daoConfigMap.get(HostUrlDataDao.class).clone();
        this.hostUrlDataConfig.initIdentityScope(identityScopeType);
        // The clone-then-scope pair repeats for each entity. A new entity needs both lines,
        // because a clone without initIdentityScope runs with no object cache.
        this.songInfoConfig = daoConfigMap.get(SongInfoDao.class).clone();
        this.songInfoConfig.initIdentityScope(identityScopeType);
        this.titleBeanConfig = daoConfigMap.get(TitleBeanDao.class).clone();
        this.titleBeanConfig.initIdentityScope(identityScopeType);
        this.activityItemBeanConfig = daoConfigMap.get(ActivityItemBeanDao.class).clone();
        this.activityItemBeanConfig.initIdentityScope(identityScopeType);
        this.backgroundItemBeanConfig = daoConfigMap.get(BackgroundItemBeanDao.class).clone();
        this.backgroundItemBeanConfig.initIdentityScope(identityScopeType);
        this.facetemBeanConfig = daoConfigMap.get(FacetemBeanDao.class).clone();
        this.facetemBeanConfig.initIdentityScope(identityScopeType);
        this.friendIceItemBeanConfig = daoConfigMap.get(FriendIceItemBeanDao.class).clone();
        this.friendIceItemBeanConfig.initIdentityScope(identityScopeType);
        this.funcSwitchItemBeanConfig = daoConfigMap.get(FuncSwitchItemBeanDao.class).clone();
        this.funcSwitchItemBeanConfig.initIdentityScope(identityScopeType);
        this.giftBiographyItemConfig = daoConfigMap.get(GiftBiographyItemDao.class).clone();
        this.giftBiographyItemConfig.initIdentityScope(identityScopeType);
        this.giftCastItemBeanConfig = daoConfigMap.get(GiftCastItemBeanDao.class).clone();
        this.giftCastItemBeanConfig.initIdentityScope(identityScopeType);
        this.giftItemBeanConfig = daoConfigMap.get(GiftItemBeanDao.class).clone();
        this.giftItemBeanConfig.initIdentityScope(identityScopeType);
        this.prinoLiaItemBeanConfig = daoConfigMap.get(PrinoLiaItemBeanDao.class).clone();
        this.prinoLiaItemBeanConfig.initIdentityScope(identityScopeType);
        this.globalItemBeanConfig = daoConfigMap.get(GlobalItemBeanDao.class).clone();
        this.globalItemBeanConfig.initIdentityScope(identityScopeType);
        this.goodsItemBeanConfig = daoConfigMap.get(GoodsItemBeanDao.class).clone();
        this.goodsItemBeanConfig.initIdentityScope(identityScopeType);
        this.homeBannerItemBeanConfig = daoConfigMap.get(HomeBannerItemBeanDao.class).clone();
        this.homeBannerItemBeanConfig.initIdentityScope(identityScopeType);
        this.homeVoiceItemConfig = daoConfigMap.get(HomeVoiceItemDao.class).clone();
        this.homeVoiceItemConfig.initIdentityScope(identityScopeType);
        this.identificationItemBeanConfig = daoConfigMap.get(IdentificationItemBeanDao.class).clone();
        this.identificationItemBeanConfig.initIdentityScope(identityScopeType);
        this.integralBannerItemBeanConfig = daoConfigMap.get(IntegralBannerItemBeanDao.class).clone();
        this.integralBannerItemBeanConfig.initIdentityScope(identityScopeType);
        this.labelItemBeanConfig = daoConfigMap.get(LabelItemBeanDao.class).clone();
        this.labelItemBeanConfig.initIdentityScope(identityScopeType);
        this.levelItemBeanConfig = daoConfigMap.get(LevelItemBeanDao.class).clone();
        this.levelItemBeanConfig.initIdentityScope(identityScopeType);
        this.localSearchBeanConfig = daoConfigMap.get(LocalSearchBeanDao.class).clone();
        this.localSearchBeanConfig.initIdentityScope(identityScopeType);
        this.personalLabelItemBeanConfig = daoConfigMap.get(PersonalLabelItemBeanDao.class).clone();
        this.personalLabelItemBeanConfig.initIdentityScope(identityScopeType);
        this.policyItemBeanConfig = daoConfigMap.get(PolicyItemBeanDao.class).clone();
        this.policyItemBeanConfig.initIdentityScope(identityScopeType);
        this.randomDoorItemBeanConfig = daoConfigMap.get(RandomDoorItemBeanDao.class).clone();
        this.randomDoorItemBeanConfig.initIdentityScope(identityScopeType);
        this.rechargeListItemBeanConfig = daoConfigMap.get(RechargeListItemBeanDao.class).clone();
        this.rechargeListItemBeanConfig.initIdentityScope(identityScopeType);
        this.roomTypeTagItemBeanConfig = daoConfigMap.get(RoomTypeTagItemBeanDao.class).clone();
        this.roomTypeTagItemBeanConfig.initIdentityScope(identityScopeType);
        this.shopBannerItemBeanConfig = daoConfigMap.get(ShopBannerItemBeanDao.class).clone();
        this.shopBannerItemBeanConfig.initIdentityScope(identityScopeType);
        this.topicItemBeanConfig = daoConfigMap.get(TopicItemBeanDao.class).clone();
        this.topicItemBeanConfig.initIdentityScope(identityScopeType);
        this.upgradeInfoItemConfig = daoConfigMap.get(UpgradeInfoItemDao.class).clone();
        this.upgradeInfoItemConfig.initIdentityScope(identityScopeType);
        this.userInfoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        this.userInfoConfig.initIdentityScope(identityScopeType);
        // DAOs are built only after every config is ready. Each takes its config, which fixes the
        // table, columns and cache, and this session as its owner.
        this.hostUrlDataDao = new HostUrlDataDao(this.hostUrlDataConfig, this);
        this.songInfoDao = new SongInfoDao(this.songInfoConfig, this);
        this.titleBeanDao = new TitleBeanDao(this.titleBeanConfig, this);
        this.activityItemBeanDao = new ActivityItemBeanDao(this.activityItemBeanConfig, this);
        this.backgroundItemBeanDao = new BackgroundItemBeanDao(this.backgroundItemBeanConfig, this);
        this.facetemBeanDao = new FacetemBeanDao(this.facetemBeanConfig, this);
        this.friendIceItemBeanDao = new FriendIceItemBeanDao(this.friendIceItemBeanConfig, this);
        this.funcSwitchItemBeanDao = new FuncSwitchItemBeanDao(this.funcSwitchItemBeanConfig, this);
        this.giftBiographyItemDao = new GiftBiographyItemDao(this.giftBiographyItemConfig, this);
        this.giftCastItemBeanDao = new GiftCastItemBeanDao(this.giftCastItemBeanConfig, this);
        this.giftItemBeanDao = new GiftItemBeanDao(this.giftItemBeanConfig, this);
        this.prinoLiaItemBeanDao = new PrinoLiaItemBeanDao(this.prinoLiaItemBeanConfig, this);
        this.globalItemBeanDao = new GlobalItemBeanDao(this.globalItemBeanConfig, this);
        this.goodsItemBeanDao = new GoodsItemBeanDao(this.goodsItemBeanConfig, this);
        this.homeBannerItemBeanDao = new HomeBannerItemBeanDao(this.homeBannerItemBeanConfig, this);
        this.homeVoiceItemDao = new HomeVoiceItemDao(this.homeVoiceItemConfig, this);
        this.identificationItemBeanDao = new IdentificationItemBeanDao(this.identificationItemBeanConfig, this);
        this.integralBannerItemBeanDao = new IntegralBannerItemBeanDao(this.integralBannerItemBeanConfig, this);
        this.labelItemBeanDao = new LabelItemBeanDao(this.labelItemBeanConfig, this);
        this.levelItemBeanDao = new LevelItemBeanDao(this.levelItemBeanConfig, this);
        this.localSearchBeanDao = new LocalSearchBeanDao(this.localSearchBeanConfig, this);
        this.personalLabelItemBeanDao = new PersonalLabelItemBeanDao(this.personalLabelItemBeanConfig, this);
        this.policyItemBeanDao = new PolicyItemBeanDao(this.policyItemBeanConfig, this);
        this.randomDoorItemBeanDao = new RandomDoorItemBeanDao(this.randomDoorItemBeanConfig, this);
        this.rechargeListItemBeanDao = new RechargeListItemBeanDao(this.rechargeListItemBeanConfig, this);
        this.roomTypeTagItemBeanDao = new RoomTypeTagItemBeanDao(this.roomTypeTagItemBeanConfig, this);
        this.shopBannerItemBeanDao = new ShopBannerItemBeanDao(this.shopBannerItemBeanConfig, this);
        this.topicItemBeanDao = new TopicItemBeanDao(this.topicItemBeanConfig, this);
        this.upgradeInfoItemDao = new UpgradeInfoItemDao(this.upgradeInfoItemConfig, this);
        // The last DAO is built before any registerDao call, so no null DAO is ever put into the
        // entity map.
        this.userInfoDao = new UserInfoDao(this.userInfoConfig, this);

        // registerDao maps an entity class to its DAO, so the base class's generic calls resolve
        // by the object's class. For example, session.insert(userInfo) finds userInfoDao through
        // UserInfo.class. Each entity class must be paired with the DAO of its own table.
        registerDao(HostUrlData.class, this.hostUrlDataDao);
        registerDao(SongInfo.class, this.songInfoDao);
        registerDao(TitleBean.class, this.titleBeanDao);
        registerDao(ActivityItemBean.class, this.activityItemBeanDao);
        registerDao(BackgroundItemBean.class, this.backgroundItemBeanDao);
        registerDao(FacetemBean.class, this.facetemBeanDao);
        registerDao(FriendIceItemBean.class, this.friendIceItemBeanDao);
        registerDao(FuncSwitchItemBean.class, this.funcSwitchItemBeanDao);
        registerDao(GiftBiographyItem.class, this.giftBiographyItemDao);
        registerDao(GiftCastItemBean.class, this.giftCastItemBeanDao);
        registerDao(GiftItemBean.class, this.giftItemBeanDao);
        registerDao(PrinoLiaItemBean.class, this.prinoLiaItemBeanDao);
        registerDao(GlobalItemBean.class, this.globalItemBeanDao);
        registerDao(GoodsItemBean.class, this.goodsItemBeanDao);
        registerDao(HomeBannerItemBean.class, this.homeBannerItemBeanDao);
        registerDao(HomeVoiceItem.class, this.homeVoiceItemDao);
        registerDao(IdentificationItemBean.class, this.identificationItemBeanDao);
        registerDao(IntegralBannerItemBean.class, this.integralBannerItemBeanDao);
        registerDao(LabelItemBean.class, this.labelItemBeanDao);
        registerDao(LevelItemBean.class, this.levelItemBeanDao);
        registerDao(LocalSearchBean.class, this.localSearchBeanDao);
        registerDao(PersonalLabelItemBean.class, this.personalLabelItemBeanDao);
        registerDao(PolicyItemBean.class, this.policyItemBeanDao);
        registerDao(RandomDoorItemBean.class, this.randomDoorItemBeanDao);
        registerDao(RechargeListItemBean.class, this.rechargeListItemBeanDao);
        registerDao(RoomTypeTagItemBean.class, this.roomTypeTagItemBeanDao);
        registerDao(ShopBannerItemBean.class, this.shopBannerItemBeanDao);
        registerDao(TopicItemBean.class, this.topicItemBeanDao);
        registerDao(UpgradeInfoItem.class, this.upgradeInfoItemDao);
        // The base class keeps this mapping in a map keyed by class, so registering a class twice
        // would keep only the later DAO.
        registerDao(UserInfo.class, this.userInfoDao);
    }

    /**
     * Long-form getters return the field set in the constructor, never rebuilt, so callers may
     * hold the reference for the whole session. This one is also reachable as getGiftBiographyDao.
     */
    public GiftBiographyItemDao getGiftBiographyItemDao() {
        return giftBiographyItemDao;
    }

    /**
     * getGiftCastDao and getGiftCastListDao return this same instance, so the gift-cast table has
     * three accessors sharing one cache.
     */
    public GiftCastItemBeanDao getGiftCastItemBeanDao() {
        return giftCastItemBeanDao;
    }

    /**
     * Same object as getGiftListDao.
     */
    public GiftItemBeanDao getGiftItemBeanDao() {
        return giftItemBeanDao;
    }

    /**
     * getPrinoLiaDao returns this same DAO.
     */
    public PrinoLiaItemBeanDao getPrinoLiaItemBeanDao() {
        return prinoLiaItemBeanDao;
    }

    /**
     * Also reachable as getGlobalDao.
     */
    public GlobalItemBeanDao getGlobalItemBeanDao() {
        return globalItemBeanDao;
    }

    /**
     * Also reachable as getGoodsDao.
     */
    public GoodsItemBeanDao getGoodsItemBeanDao() {
        return goodsItemBeanDao;
    }

    /**
     * getHomeBannerDao returns the same instance.
     */
    public HomeBannerItemBeanDao getHomeBannerItemBeanDao() {
        return homeBannerItemBeanDao;
    }

    /**
     * getHomeVoiceTabDao returns the same instance.
     */
    public HomeVoiceItemDao getHomeVoiceItemDao() {
        return homeVoiceItemDao;
    }

    /**
     * getHostUrlDao returns this same object.
     */
    public HostUrlDataDao getHostUrlDataDao() {
        return hostUrlDataDao;
    }

    /**
     * Also reachable as getIdentificationDao.
     */
    public IdentificationItemBeanDao getIdentificationItemBeanDao() {
        return identificationItemBeanDao;
    }

    /**
     * Also reachable as getIntegralBannerDao.
     */
    public IntegralBannerItemBeanDao getIntegralBannerItemBeanDao() {
        return integralBannerItemBeanDao;
    }

    /**
     * getLabelDao returns the same DAO.
     */
    public LabelItemBeanDao getLabelItemBeanDao() {
        return labelItemBeanDao;
    }

    /**
     * This getter and every one after it, down to getUserInfoDao, has no short alias, so it is the
     * only way to reach its DAO.
     */
    public LevelItemBeanDao getLevelItemBeanDao() {
        return levelItemBeanDao;
    }

    public LocalSearchBeanDao getLocalSearchBeanDao() {
        return localSearchBeanDao;
    }

    public PersonalLabelItemBeanDao getPersonalLabelItemBeanDao() {
        return personalLabelItemBeanDao;
    }

    public PolicyItemBeanDao getPolicyItemBeanDao() {
        return policyItemBeanDao;
    }

    public RandomDoorItemBeanDao getRandomDoorItemBeanDao() {
        return randomDoorItemBeanDao;
    }

    public RechargeListItemBeanDao getRechargeListItemBeanDao() {
        return rechargeListItemBeanDao;
    }

    public RoomTypeTagItemBeanDao getRoomTypeTagItemBeanDao() {
        return roomTypeTagItemBeanDao;
    }

    public ShopBannerItemBeanDao getShopBannerItemBeanDao() {
        return shopBannerItemBeanDao;
    }

    public SongInfoDao getSongInfoDao() {
        return songInfoDao;
    }

    public TitleBeanDao getTitleBeanDao() {
        return titleBeanDao;
    }

    public TopicItemBeanDao getTopicItemBeanDao() {
        return topicItemBeanDao;
    }

    public UpgradeInfoItemDao getUpgradeInfoItemDao() {
        return upgradeInfoItemDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    // The short names the static-resource beans and the login code call the DAOs by.

    public ActivityItemBeanDao getActivityOpenDao() {
        // Returns activityItemBeanDao, the same object as getActivityItemBeanDao below, so records
        // loaded through either name share one cache.
        return activityItemBeanDao;
    }

    public BackgroundItemBeanDao getBackgroundDao() {
        // The long form of this accessor is getBackgroundItemBeanDao, near the end of the class.
        return backgroundItemBeanDao;
    }

    public FacetemBeanDao getFaceDao() {
        // Returns facetemBeanDao; the long form is getFacetemBeanDao.
        return facetemBeanDao;
    }

    public FriendIceItemBeanDao getFriendIceDao() {
        // Same instance as getFriendIceItemBeanDao.
        return friendIceItemBeanDao;
    }

    public FuncSwitchItemBeanDao getFuncSwitchDao() {
        // Same instance as getFuncSwitchItemBeanDao.
        return funcSwitchItemBeanDao;
    }

    public GiftBiographyItemDao getGiftBiographyDao() {
        return giftBiographyItemDao;
    }

    public GiftCastItemBeanDao getGiftCastDao() {
        return giftCastItemBeanDao;
    }

    public GiftCastItemBeanDao getGiftCastListDao() {
        // A second alias for giftCastItemBeanDao, identical to getGiftCastDao.
        return giftCastItemBeanDao;
    }

    public GiftItemBeanDao getGiftListDao() {
        // Returns giftItemBeanDao, not the gift-cast DAO, despite the list wording it shares with
        // getGiftCastListDao.
        return giftItemBeanDao;
    }

    public GlobalItemBeanDao getGlobalDao() {
        return globalItemBeanDao;
    }

    public GoodsItemBeanDao getGoodsDao() {
        return goodsItemBeanDao;
    }

    public HomeBannerItemBeanDao getHomeBannerDao() {
        return homeBannerItemBeanDao;
    }

    public HomeVoiceItemDao getHomeVoiceTabDao() {
        return homeVoiceItemDao;
    }

    public HostUrlDataDao getHostUrlDao() {
        return hostUrlDataDao;
    }

    public IdentificationItemBeanDao getIdentificationDao() {
        return identificationItemBeanDao;
    }

    public IntegralBannerItemBeanDao getIntegralBannerDao() {
        return integralBannerItemBeanDao;
    }

    public LabelItemBeanDao getLabelDao() {
        return labelItemBeanDao;
    }

    public PrinoLiaItemBeanDao getPrinoLiaDao() {
        return prinoLiaItemBeanDao;
    }

    /**
     * Empties the per-DAO object caches of all 30 configs without touching the database. After
     * this, loading a row builds a new entity object, so objects handed out earlier are no longer
     * the cached identity, and unsaved edits to them do not show in later loads. A config with no
     * cache, such as one using scope None, is left as it is.
     */
    public void clearDaoIdentityScope() {
        // Order does not matter here, because each call touches only its own config.
        this.hostUrlDataConfig.clearIdentityScope();
        this.songInfoConfig.clearIdentityScope();
        this.titleBeanConfig.clearIdentityScope();
        this.activityItemBeanConfig.clearIdentityScope();
        this.backgroundItemBeanConfig.clearIdentityScope();
        this.facetemBeanConfig.clearIdentityScope();
        this.friendIceItemBeanConfig.clearIdentityScope();
        this.funcSwitchItemBeanConfig.clearIdentityScope();
        this.giftBiographyItemConfig.clearIdentityScope();
        this.giftCastItemBeanConfig.clearIdentityScope();
        this.giftItemBeanConfig.clearIdentityScope();
        this.prinoLiaItemBeanConfig.clearIdentityScope();
        this.globalItemBeanConfig.clearIdentityScope();
        this.goodsItemBeanConfig.clearIdentityScope();
        this.homeBannerItemBeanConfig.clearIdentityScope();
        this.homeVoiceItemConfig.clearIdentityScope();
        this.identificationItemBeanConfig.clearIdentityScope();
        this.integralBannerItemBeanConfig.clearIdentityScope();
        this.labelItemBeanConfig.clearIdentityScope();
        this.levelItemBeanConfig.clearIdentityScope();
        this.localSearchBeanConfig.clearIdentityScope();
        this.personalLabelItemBeanConfig.clearIdentityScope();
        this.policyItemBeanConfig.clearIdentityScope();
        this.randomDoorItemBeanConfig.clearIdentityScope();
        this.rechargeListItemBeanConfig.clearIdentityScope();
        this.roomTypeTagItemBeanConfig.clearIdentityScope();
        this.shopBannerItemBeanConfig.clearIdentityScope();
        this.topicItemBeanConfig.clearIdentityScope();
        this.upgradeInfoItemConfig.clearIdentityScope();
        this.userInfoConfig.clearIdentityScope();
    }

    public ActivityItemBeanDao getActivityItemBeanDao() {
        // These long getters for the first five entities sit after the alias block. Each also has
        // a short alias above, such as getActivityOpenDao for this DAO.
        return activityItemBeanDao;
    }

    public BackgroundItemBeanDao getBackgroundItemBeanDao() {
        // Returns the same object as getBackgroundDao.
        return backgroundItemBeanDao;
    }

    public FacetemBeanDao getFacetemBeanDao() {
        // Returns the same object as getFaceDao.
        return facetemBeanDao;
    }

    public FriendIceItemBeanDao getFriendIceItemBeanDao() {
        // Returns the same object as getFriendIceDao.
        return friendIceItemBeanDao;
    }

    public FuncSwitchItemBeanDao getFuncSwitchItemBeanDao() {
        // Returns the same object as getFuncSwitchDao.
        return funcSwitchItemBeanDao;
    }

}
