/*
 * Defines the greenDAO schema for the app's local SQLite store and the two ways it is opened. The
 * class creates, drops and registers the same 30 DAO classes, and the open helpers create them on
 * a new database or wipe and recreate them when the stored version is older than SCHEMA_VERSION.
 * The constructor fills a shared config map that newSession hands to AppDaoSession, which builds
 * the DAO objects callers use. openDevSession chains these steps: the helper opens the file, the
 * master wraps it, and a session is returned. A new entity has to be added to the create, drop and
 * register lists here and to AppDaoSession.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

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

import org.greenrobot.greendao.AbstractDaoMaster;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Keeps the database handle and schema version in AbstractDaoMaster, plus one DaoConfig per
 * registered DAO class in daoConfigMap; every session made here reads that map.
 */
public class AppDaoMaster extends AbstractDaoMaster {
    /**
     * 数据库版本
     */
    public static final int SCHEMA_VERSION = 66;

    /**
     * 创建表格
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // onCreate passes false here, which issues a plain CREATE TABLE that fails if the table
        // already exists. Each DAO listed here must also appear in the constructor's
        // registerDaoClass list, or that DAO's queries meet a missing table.
        HostUrlDataDao.createTable(db, ifNotExists);
        SongInfoDao.createTable(db, ifNotExists);
        TitleBeanDao.createTable(db, ifNotExists);
        ActivityItemBeanDao.createTable(db, ifNotExists);
        BackgroundItemBeanDao.createTable(db, ifNotExists);
        FacetemBeanDao.createTable(db, ifNotExists);
        FriendIceItemBeanDao.createTable(db, ifNotExists);
        FuncSwitchItemBeanDao.createTable(db, ifNotExists);
        GiftBiographyItemDao.createTable(db, ifNotExists);
        GiftCastItemBeanDao.createTable(db, ifNotExists);
        GiftItemBeanDao.createTable(db, ifNotExists);
        PrinoLiaItemBeanDao.createTable(db, ifNotExists);
        GlobalItemBeanDao.createTable(db, ifNotExists);
        GoodsItemBeanDao.createTable(db, ifNotExists);
        HomeBannerItemBeanDao.createTable(db, ifNotExists);
        HomeVoiceItemDao.createTable(db, ifNotExists);
        IdentificationItemBeanDao.createTable(db, ifNotExists);
        IntegralBannerItemBeanDao.createTable(db, ifNotExists);
        LabelItemBeanDao.createTable(db, ifNotExists);
        LevelItemBeanDao.createTable(db, ifNotExists);
        LocalSearchBeanDao.createTable(db, ifNotExists);
        PersonalLabelItemBeanDao.createTable(db, ifNotExists);
        PolicyItemBeanDao.createTable(db, ifNotExists);
        RandomDoorItemBeanDao.createTable(db, ifNotExists);
        RechargeListItemBeanDao.createTable(db, ifNotExists);
        RoomTypeTagItemBeanDao.createTable(db, ifNotExists);
        ShopBannerItemBeanDao.createTable(db, ifNotExists);
        TopicItemBeanDao.createTable(db, ifNotExists);
        UpgradeInfoItemDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
    }

    /**
     * 删除表格
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, an absent table is skipped instead of raising an error. This lets
        // the upgrade path wipe databases from older schemas that lack some of these tables.
        HostUrlDataDao.dropTable(db, ifExists);
        SongInfoDao.dropTable(db, ifExists);
        TitleBeanDao.dropTable(db, ifExists);
        ActivityItemBeanDao.dropTable(db, ifExists);
        BackgroundItemBeanDao.dropTable(db, ifExists);
        FacetemBeanDao.dropTable(db, ifExists);
        FriendIceItemBeanDao.dropTable(db, ifExists);
        FuncSwitchItemBeanDao.dropTable(db, ifExists);
        GiftBiographyItemDao.dropTable(db, ifExists);
        GiftCastItemBeanDao.dropTable(db, ifExists);
        GiftItemBeanDao.dropTable(db, ifExists);
        PrinoLiaItemBeanDao.dropTable(db, ifExists);
        GlobalItemBeanDao.dropTable(db, ifExists);
        GoodsItemBeanDao.dropTable(db, ifExists);
        HomeBannerItemBeanDao.dropTable(db, ifExists);
        HomeVoiceItemDao.dropTable(db, ifExists);
        IdentificationItemBeanDao.dropTable(db, ifExists);
        IntegralBannerItemBeanDao.dropTable(db, ifExists);
        LabelItemBeanDao.dropTable(db, ifExists);
        LevelItemBeanDao.dropTable(db, ifExists);
        LocalSearchBeanDao.dropTable(db, ifExists);
        PersonalLabelItemBeanDao.dropTable(db, ifExists);
        PolicyItemBeanDao.dropTable(db, ifExists);
        RandomDoorItemBeanDao.dropTable(db, ifExists);
        RechargeListItemBeanDao.dropTable(db, ifExists);
        RoomTypeTagItemBeanDao.dropTable(db, ifExists);
        ShopBannerItemBeanDao.dropTable(db, ifExists);
        TopicItemBeanDao.dropTable(db, ifExists);
        UpgradeInfoItemDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
    }

    /**
     * Opens a session through an {@link UpgradeOpenHelper}, which drops all tables on upgrade.
     */
    public static AppDaoSession openDevSession(Context context, String dbName) {
        // getWritableDb opens or creates the file, and that call is when onCreate or onUpgrade
        // runs, so the tables exist before the master is built. Each call makes a new helper,
        // master and session, so sessions from separate calls share no identity cache.
        Database db = new UpgradeOpenHelper(context, dbName).getWritableDb();
        AppDaoMaster daoMaster = new AppDaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * 以会话级身份范围创建session
     */
    @Override
    public AppDaoSession newSession() {
        // Passes this master's daoConfigMap. The session clones each entry, so its identity caches
        // belong to it and not to the master or to other sessions.
        return new AppDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * 按指定的身份范围类型创建session
     */
    @Override
    public AppDaoSession newSession(IdentityScopeType identityScopeType) {
        // IdentityScopeType.None gives DAOs with no object cache, so every load builds a fresh
        // entity. Session reuses one object per primary key within the returned session.
        return new AppDaoSession(db, identityScopeType, daoConfigMap);
    }

    public AppDaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase adapter, so both constructors
        // end in the Database-based one.
        this(new StandardDatabase(db));
    }

    public AppDaoMaster(Database db) {
        // The base class stores db and SCHEMA_VERSION. Each registerDaoClass then builds a
        // DaoConfig (table, columns, key) and stores it in daoConfigMap. AppDaoSession calls
        // get(...).clone() on this map for each DAO, so a class missing from this list makes
        // session construction throw a NullPointerException.
        super(db, SCHEMA_VERSION);
        registerDaoClass(HostUrlDataDao.class);
        registerDaoClass(SongInfoDao.class);
        registerDaoClass(TitleBeanDao.class);
        registerDaoClass(ActivityItemBeanDao.class);
        registerDaoClass(BackgroundItemBeanDao.class);
        registerDaoClass(FacetemBeanDao.class);
        registerDaoClass(FriendIceItemBeanDao.class);
        registerDaoClass(FuncSwitchItemBeanDao.class);
        registerDaoClass(GiftBiographyItemDao.class);
        registerDaoClass(GiftCastItemBeanDao.class);
        registerDaoClass(GiftItemBeanDao.class);
        registerDaoClass(PrinoLiaItemBeanDao.class);
        registerDaoClass(GlobalItemBeanDao.class);
        registerDaoClass(GoodsItemBeanDao.class);
        registerDaoClass(HomeBannerItemBeanDao.class);
        registerDaoClass(HomeVoiceItemDao.class);
        registerDaoClass(IdentificationItemBeanDao.class);
        registerDaoClass(IntegralBannerItemBeanDao.class);
        registerDaoClass(LabelItemBeanDao.class);
        registerDaoClass(LevelItemBeanDao.class);
        registerDaoClass(LocalSearchBeanDao.class);
        registerDaoClass(PersonalLabelItemBeanDao.class);
        registerDaoClass(PolicyItemBeanDao.class);
        registerDaoClass(RandomDoorItemBeanDao.class);
        registerDaoClass(RechargeListItemBeanDao.class);
        registerDaoClass(RoomTypeTagItemBeanDao.class);
        registerDaoClass(ShopBannerItemBeanDao.class);
        registerDaoClass(TopicItemBeanDao.class);
        registerDaoClass(UpgradeInfoItemDao.class);
        registerDaoClass(UserInfoDao.class);
    }

    /**
     * Supplies only table creation and leaves onUpgrade to subclasses. Both constructors pass
     * SCHEMA_VERSION, the number SQLite stores in the file and compares against on later opens.
     */
    public static abstract class CreateOpenHelper extends DatabaseOpenHelper {
        public CreateOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public CreateOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is safe because this runs only for a new file (stored version 0) or from
            // onUpgrade after every table has been dropped.
            createAllTables(db, false);
        }

    }

    /**
     * Drops all tables on upgrade and recreates them.
     */
    public static class UpgradeOpenHelper extends CreateOpenHelper {
        public UpgradeOpenHelper(Context context, String name) {
            super(context, name);
        }

        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Example: a device that stored version 65 opens with SCHEMA_VERSION 66, so this runs
            // with (65, 66), drops all 30 tables and recreates them empty. Raising SCHEMA_VERSION
            // therefore wipes the local rows on every installed copy.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // This is the inherited CreateOpenHelper.onCreate, so the recreated tables match the
            // current createAllTables list.
            onCreate(db);
        }
    }

}
