package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.BackgroundItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.db.AppDaoSession;

/**
 * DAO for table "BackgroundDB": splash, room and profile backgrounds, each list stored as TEXT through BackListConverter. No primary key.
 */
public class BackgroundItemBeanDao extends AbstractDao<BackgroundItemBean, Void> {

    public static final String TABLENAME = "BackgroundDB";

    /**
     * Properties of entity BackgroundItemBean.<br/>
     */
    public static class Properties {
        /**
         * The ordinal is the column position in createTable and the cursor offset in readEntity;
         * the bind index is ordinal + 1.
         */
        public final static Property SplashBackList = new Property(0, String.class, "splashBackList", false, "SPLASH_BACK_LIST");
        public final static Property RoomBgList = new Property(1, String.class, "roomBgList", false, "ROOM_BG_LIST");
        public final static Property UserDetailBackList = new Property(2, String.class, "userDetailBackList", false, "USER_DETAIL_BACK_LIST");
    }

    /**
     * Three separate converters of one type, one per list column.
     */
    private final BackgroundItemBean.BackListConverter splashBackListConverter = new BackgroundItemBean.BackListConverter();
    private final BackgroundItemBean.BackListConverter roomBgListConverter = new BackgroundItemBean.BackListConverter();
    private final BackgroundItemBean.BackListConverter userDetailBackListConverter = new BackgroundItemBean.BackListConverter();

    public BackgroundItemBeanDao(DaoConfig config) {
        super(config);
    }

    public BackgroundItemBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Three nullable TEXT columns and no primary key, so duplicate rows are possible.
        db.execSQL("CREATE TABLE " + constraint + "\"BackgroundDB\" (" +
                "\"SPLASH_BACK_LIST\" TEXT ," + // 0: splashBackList
                "\"ROOM_BG_LIST\" TEXT ," + // 1: roomBgList
                "\"USER_DETAIL_BACK_LIST\" TEXT);"); // 2: userDetailBackList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BackgroundDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BackgroundItemBean entity) {
        // Clearing first makes a null list stay NULL instead of keeping the value bound for the
        // previous entity.
        stmt.clearBindings();

        // Only a null list is skipped. An empty one is converted and stored.
        List<BackgroundItemBean.BackgroundContentBean> splashBackList = entity.getSplashBackList();
        if (splashBackList != null) {
            stmt.bindString(1, splashBackListConverter.convertToDatabaseValue(splashBackList));
        }

        List<BackgroundItemBean.BackgroundContentBean> roomBgList = entity.getRoomBgList();
        if (roomBgList != null) {
            stmt.bindString(2, roomBgListConverter.convertToDatabaseValue(roomBgList));
        }

        List<BackgroundItemBean.BackgroundContentBean> userDetailBackList = entity.getUserDetailBackList();
        if (userDetailBackList != null) {
            stmt.bindString(3, userDetailBackListConverter.convertToDatabaseValue(userDetailBackList));
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload; keep both in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BackgroundItemBean entity) {
        stmt.clearBindings();

        List<BackgroundItemBean.BackgroundContentBean> splashBackList = entity.getSplashBackList();
        if (splashBackList != null) {
            stmt.bindString(1, splashBackListConverter.convertToDatabaseValue(splashBackList));
        }

        List<BackgroundItemBean.BackgroundContentBean> roomBgList = entity.getRoomBgList();
        if (roomBgList != null) {
            stmt.bindString(2, roomBgListConverter.convertToDatabaseValue(roomBgList));
        }

        List<BackgroundItemBean.BackgroundContentBean> userDetailBackList = entity.getUserDetailBackList();
        if (userDetailBackList != null) {
            stmt.bindString(3, userDetailBackListConverter.convertToDatabaseValue(userDetailBackList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public BackgroundItemBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 to offset + 2. A NULL column becomes a null list.
        BackgroundItemBean entity = new BackgroundItemBean( //
            cursor.isNull(offset + 0) ? null : splashBackListConverter.convertToEntityProperty(cursor.getString(offset + 0)), // splashBackList
            cursor.isNull(offset + 1) ? null : roomBgListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // roomBgList
            cursor.isNull(offset + 2) ? null : userDetailBackListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // userDetailBackList
        );
        return entity;
    }

    /**
     * Same reading rules as the constructing form, applied to an existing entity.
     */
    @Override
    public void readEntity(Cursor cursor, BackgroundItemBean entity, int offset) {
        entity.setSplashBackList(cursor.isNull(offset + 0) ? null : splashBackListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setRoomBgList(cursor.isNull(offset + 1) ? null : roomBgListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setUserDetailBackList(cursor.isNull(offset + 2) ? null : userDetailBackListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
    }

    /**
     * The entity has no key field, so rowId is not stored.
     */
    @Override
    public final Void updateKeyAfterInsert(BackgroundItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BackgroundItemBean entity) {
        return null;
    }

    /**
     * No key column exists, so rows can be told apart only by content.
     */
    @Override
    public boolean hasKey(BackgroundItemBean entity) {
        // The table has no key column.
        return false;
    }

    /**
     * True allows the in-place readEntity overload to refresh an existing object.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
