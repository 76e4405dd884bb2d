package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.RoomTypeTagItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.db.AppDaoSession;

/**
 * DAO for table "RoomTypeTagDB": room types and their tags; the tag list is stored as TEXT through the bean's own converter. No primary key.
 */
public class RoomTypeTagItemBeanDao extends AbstractDao<RoomTypeTagItemBean, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "RoomTypeTagDB";

    /**
     * Properties of entity RoomTypeTagItemBean.<br/>
     */
    public static class Properties {
        /**
         * Property ordinals 0 to 3 follow the column order in createTable. They are the cursor
         * offsets in readEntity, and the bind index is ordinal + 1.
         */
        public final static Property RoomType = new Property(0, int.class, "roomType", false, "ROOM_TYPE");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Index = new Property(2, int.class, "index", false, "INDEX");
        public final static Property TagInfoBeans = new Property(3, String.class, "tagInfoBeans", false, "TAG_INFO_BEANS");
    }

    /**
     * This instance is used only for its list-to-text converter methods. One instance serves every
     * bind and read of this DAO.
     */
    private final RoomTypeTagItemBean tagInfoBeansConverter = new RoomTypeTagItemBean();

    public RoomTypeTagItemBeanDao(DaoConfig config) {
        super(config);
    }

    public RoomTypeTagItemBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RoomTypeTagDB\" (" +
                "\"ROOM_TYPE\" INTEGER NOT NULL ," + // 0: roomType
                "\"NAME\" TEXT ," + // 1: name
                "\"INDEX\" INTEGER NOT NULL ," + // 2: index
                "\"TAG_INFO_BEANS\" TEXT);"); // 3: tagInfoBeans
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RoomTypeTagDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RoomTypeTagItemBean entity) {
        // Clearing first means a null name or tag list leaves its parameter NULL rather than
        // keeping the previous entity's value on a reused statement.
        stmt.clearBindings();
        // roomType and index are primitive ints, so they are always bound, which satisfies their
        // NOT NULL columns.
        stmt.bindLong(1, entity.getRoomType());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIndex());

        List<RoomTypeTagItemBean.TagInfoBeansBean> tagInfoBeans = entity.getTagInfoBeans();
        if (tagInfoBeans != null) {
            // A null list leaves column 4 NULL. Otherwise the converter's text is what gets
            // stored.
            stmt.bindString(4, tagInfoBeansConverter.convertToDatabaseValue(tagInfoBeans));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RoomTypeTagItemBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRoomType());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIndex());

        List<RoomTypeTagItemBean.TagInfoBeansBean> tagInfoBeans = entity.getTagInfoBeans();
        if (tagInfoBeans != null) {
            stmt.bindString(4, tagInfoBeansConverter.convertToDatabaseValue(tagInfoBeans));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is never a key to read.
        return null;
    }

    @Override
    public RoomTypeTagItemBean readEntity(Cursor cursor, int offset) {
        // A NULL tag column gives a null list without calling the converter.
        RoomTypeTagItemBean entity = new RoomTypeTagItemBean( //
            cursor.getInt(offset + 0), // roomType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // index
            cursor.isNull(offset + 3) ? null : tagInfoBeansConverter.convertToEntityProperty(cursor.getString(offset + 3)) // tagInfoBeans
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RoomTypeTagItemBean entity, int offset) {
        entity.setRoomType(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIndex(cursor.getInt(offset + 2));
        entity.setTagInfoBeans(cursor.isNull(offset + 3) ? null : tagInfoBeansConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    /**
     * The row id is ignored because there is no key field to fill in.
     */
    @Override
    public final Void updateKeyAfterInsert(RoomTypeTagItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(RoomTypeTagItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(RoomTypeTagItemBean entity) {
        // The table has no key column.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
