package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.RandomDoorItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.db.AppDaoSession;

/**
 * DAO for table "RandomDoorDB": the home page's random doors. The entity has no primary key.
 */
public class RandomDoorItemBeanDao extends AbstractDao<RandomDoorItemBean, Void> {

    public static final String TABLENAME = "RandomDoorDB";

    /**
     * Properties of entity RandomDoorItemBean.<br/>
     */
    public static class Properties {
        /**
         * Every column is nullable TEXT and none is a key, so the same door inserted twice is
         * stored as two rows.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Desc = new Property(1, String.class, "desc", false, "DESC");
        public final static Property Pic = new Property(2, String.class, "pic", false, "PIC");
        public final static Property Tag = new Property(3, String.class, "tag", false, "TAG");
    }

    public RandomDoorItemBeanDao(DaoConfig config) {
        super(config);
    }

    public RandomDoorItemBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DESC is an SQL keyword and works as a column name only because it is quoted.
        // Hand-written SQL on this table must quote it too.
        db.execSQL("CREATE TABLE " + constraint + "\"RandomDoorDB\" (" +
                "\"NAME\" TEXT," + // 0: name
                "\"DESC\" TEXT," + // 1: desc
                "\"PIC\" TEXT," + // 2: pic
                "\"TAG\" TEXT );"); // 3: tag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RandomDoorDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RandomDoorItemBean entity) {
        // After clearBindings every unset parameter is NULL. Each null field therefore stores NULL
        // rather than the previous entity's value on the reused statement.
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(2, desc);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(4, tag);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RandomDoorItemBean entity) {
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(2, desc);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(4, tag);
        }
    }

    /**
     * Rows cannot be looked up by key; find them through queries on their columns.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public RandomDoorItemBean readEntity(Cursor cursor, int offset) {
        // Offsets 0 to 3 must match both the column order of createTable and the parameter order
        // of the RandomDoorItemBean constructor.
        RandomDoorItemBean entity = new RandomDoorItemBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // desc
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pic
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // tag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RandomDoorItemBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDesc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * The table has no key, so the rowId from the insert is dropped and the entity is left
     * unchanged.
     */
    @Override
    public final Void updateKeyAfterInsert(RandomDoorItemBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(RandomDoorItemBean entity) {
        return null;
    }

    /**
     * No entity of this type ever has a key.
     */
    @Override
    public boolean hasKey(RandomDoorItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
