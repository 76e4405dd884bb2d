package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.ActivityItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.db.AppDaoSession;

/**
 * DAO for table "ActivityItemDB": activity entries per place, each list stored as TEXT through ActivityItemConverter. No primary key.
 */
public class ActivityItemBeanDao extends AbstractDao<ActivityItemBean, Void> {

    public static final String TABLENAME = "ActivityItemDB";

    /**
     * Properties of entity ActivityItemBean.<br/>
     */
    public static class Properties {
        /**
         * The ordinal is the column position. It matches the order in createTable and the cursor
         * offset in readEntity, and the bind index is ordinal + 1.
         */
        public final static Property HomeEnter = new Property(0, String.class, "homeEnter", false, "HOME_ENTER");
        public final static Property RoomHomeEnter = new Property(1, String.class, "roomHomeEnter", false, "ROOM_HOME_ENTER");
        public final static Property RoomFuncMenuEnter = new Property(2, String.class, "roomFuncMenuEnter", false, "ROOM_FUNC_MENU_ENTER");
        public final static Property RoomRoomBlessingBag = new Property(3, String.class, "roomRoomBlessingBag", false, "ROOM_ROOM_BLESSING_BAG");
        public final static Property RoomRoomWonderfulActivities = new Property(4, String.class, "roomRoomWonderfulActivities", false, "ROOM_ROOM_WONDERFUL_ACTIVITIES");
        public final static Property HomeMeBag = new Property(5, String.class, "homeMeBag", false, "HOME_ME_BAG");
    }

    /**
     * There is one converter per list column, and each turns a list of ActivityEnterItem into TEXT
     * and back.
     */
    private final ActivityItemBean.ActivityItemConverter homeEnterConverter = new ActivityItemBean.ActivityItemConverter();
    private final ActivityItemBean.ActivityItemConverter roomHomeEnterConverter = new ActivityItemBean.ActivityItemConverter();
    private final ActivityItemBean.ActivityItemConverter roomFuncMenuEnterConverter = new ActivityItemBean.ActivityItemConverter();
    private final ActivityItemBean.ActivityItemConverter roomRoomBlessingBagConverter = new ActivityItemBean.ActivityItemConverter();
    private final ActivityItemBean.ActivityItemConverter roomRoomWonderfulActivitiesConverter = new ActivityItemBean.ActivityItemConverter();
    private final ActivityItemBean.ActivityItemConverter homeMeBagConverter = new ActivityItemBean.ActivityItemConverter();

    public ActivityItemBeanDao(DaoConfig config) {
        super(config);
    }

    public ActivityItemBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, an existing table is left as it is instead of the statement failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column is nullable TEXT and there is no primary key, so identical rows may
        // coexist.
        db.execSQL("CREATE TABLE " + constraint + "\"ActivityItemDB\" (" +
                "\"HOME_ENTER\" TEXT ," + // 0: homeEnter
                "\"ROOM_HOME_ENTER\" TEXT ," + // 1: roomHomeEnter
                "\"ROOM_FUNC_MENU_ENTER\" TEXT ," + // 2: roomFuncMenuEnter
                "\"ROOM_ROOM_BLESSING_BAG\" TEXT ," + // 3: roomRoomBlessingBag
                "\"ROOM_ROOM_WONDERFUL_ACTIVITIES\" TEXT ," + // 4: roomRoomWonderfulActivities
                "\"HOME_ME_BAG\" TEXT);"); // 5: homeMeBag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ActivityItemDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ActivityItemBean entity) {
        // The statement is reused, so its bindings are cleared first. A null field then stays NULL
        // rather than keeping the previous entity's value.
        stmt.clearBindings();

        // Only null is left unbound. An empty list still goes through the converter and is stored.
        List<ActivityItemBean.ActivityEnterItem> homeEnter = entity.getHomeEnter();
        if (homeEnter != null) {
            // Bind indexes start at 1, so homeEnter (ordinal 0) binds at 1.
            stmt.bindString(1, homeEnterConverter.convertToDatabaseValue(homeEnter));
        }

        List<ActivityItemBean.ActivityEnterItem> roomHomeEnter = entity.getRoomHomeEnter();
        if (roomHomeEnter != null) {
            stmt.bindString(2, roomHomeEnterConverter.convertToDatabaseValue(roomHomeEnter));
        }

        List<ActivityItemBean.ActivityEnterItem> roomFuncMenuEnter = entity.getRoomFuncMenuEnter();
        if (roomFuncMenuEnter != null) {
            stmt.bindString(3, roomFuncMenuEnterConverter.convertToDatabaseValue(roomFuncMenuEnter));
        }

        List<ActivityItemBean.ActivityEnterItem> roomRoomBlessingBag = entity.getRoomRoomBlessingBag();
        if (roomRoomBlessingBag != null) {
            stmt.bindString(4, roomRoomBlessingBagConverter.convertToDatabaseValue(roomRoomBlessingBag));
        }

        List<ActivityItemBean.ActivityEnterItem> roomRoomWonderfulActivities = entity.getRoomRoomWonderfulActivities();
        if (roomRoomWonderfulActivities != null) {
            stmt.bindString(5, roomRoomWonderfulActivitiesConverter.convertToDatabaseValue(roomRoomWonderfulActivities));
        }

        List<ActivityItemBean.ActivityEnterItem> homeMeBag = entity.getHomeMeBag();
        if (homeMeBag != null) {
            stmt.bindString(6, homeMeBagConverter.convertToDatabaseValue(homeMeBag));
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload; change the two together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ActivityItemBean entity) {
        stmt.clearBindings();

        List<ActivityItemBean.ActivityEnterItem> homeEnter = entity.getHomeEnter();
        if (homeEnter != null) {
            stmt.bindString(1, homeEnterConverter.convertToDatabaseValue(homeEnter));
        }

        List<ActivityItemBean.ActivityEnterItem> roomHomeEnter = entity.getRoomHomeEnter();
        if (roomHomeEnter != null) {
            stmt.bindString(2, roomHomeEnterConverter.convertToDatabaseValue(roomHomeEnter));
        }

        List<ActivityItemBean.ActivityEnterItem> roomFuncMenuEnter = entity.getRoomFuncMenuEnter();
        if (roomFuncMenuEnter != null) {
            stmt.bindString(3, roomFuncMenuEnterConverter.convertToDatabaseValue(roomFuncMenuEnter));
        }

        List<ActivityItemBean.ActivityEnterItem> roomRoomBlessingBag = entity.getRoomRoomBlessingBag();
        if (roomRoomBlessingBag != null) {
            stmt.bindString(4, roomRoomBlessingBagConverter.convertToDatabaseValue(roomRoomBlessingBag));
        }

        List<ActivityItemBean.ActivityEnterItem> roomRoomWonderfulActivities = entity.getRoomRoomWonderfulActivities();
        if (roomRoomWonderfulActivities != null) {
            stmt.bindString(5, roomRoomWonderfulActivitiesConverter.convertToDatabaseValue(roomRoomWonderfulActivities));
        }

        List<ActivityItemBean.ActivityEnterItem> homeMeBag = entity.getHomeMeBag();
        if (homeMeBag != null) {
            stmt.bindString(6, homeMeBagConverter.convertToDatabaseValue(homeMeBag));
        }
    }

    /**
     * There is no key column, so there is no key to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public ActivityItemBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal, so they may follow other columns in the cursor. A
        // NULL column gives a null list, not an empty one.
        ActivityItemBean entity = new ActivityItemBean( //
            cursor.isNull(offset + 0) ? null : homeEnterConverter.convertToEntityProperty(cursor.getString(offset + 0)), // homeEnter
            cursor.isNull(offset + 1) ? null : roomHomeEnterConverter.convertToEntityProperty(cursor.getString(offset + 1)), // roomHomeEnter
            cursor.isNull(offset + 2) ? null : roomFuncMenuEnterConverter.convertToEntityProperty(cursor.getString(offset + 2)), // roomFuncMenuEnter
            cursor.isNull(offset + 3) ? null : roomRoomBlessingBagConverter.convertToEntityProperty(cursor.getString(offset + 3)), // roomRoomBlessingBag
            cursor.isNull(offset + 4) ? null : roomRoomWonderfulActivitiesConverter.convertToEntityProperty(cursor.getString(offset + 4)), // roomRoomWonderfulActivities
            cursor.isNull(offset + 5) ? null : homeMeBagConverter.convertToEntityProperty(cursor.getString(offset + 5)) // homeMeBag
        );
        return entity;
    }

    /**
     * Refills an existing entity in place, with the same rules as the constructing form.
     */
    @Override
    public void readEntity(Cursor cursor, ActivityItemBean entity, int offset) {
        entity.setHomeEnter(cursor.isNull(offset + 0) ? null : homeEnterConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setRoomHomeEnter(cursor.isNull(offset + 1) ? null : roomHomeEnterConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setRoomFuncMenuEnter(cursor.isNull(offset + 2) ? null : roomFuncMenuEnterConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setRoomRoomBlessingBag(cursor.isNull(offset + 3) ? null : roomRoomBlessingBagConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setRoomRoomWonderfulActivities(cursor.isNull(offset + 4) ? null : roomRoomWonderfulActivitiesConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setHomeMeBag(cursor.isNull(offset + 5) ? null : homeMeBagConverter.convertToEntityProperty(cursor.getString(offset + 5)));
    }

    /**
     * rowId is dropped because the entity has no key field to hold it.
     */
    @Override
    public final Void updateKeyAfterInsert(ActivityItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(ActivityItemBean entity) {
        return null;
    }

    /**
     * Without a key, no single row can be picked out by key; rows differ only by content.
     */
    @Override
    public boolean hasKey(ActivityItemBean entity) {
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
