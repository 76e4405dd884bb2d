/*
 * Maps IntegralBannerItemBean objects to the "IntegralBannerDB" table through greenDAO, keyed by
 * the text id in column 0. The three String columns (id, pic, targetUrl) may be null in the
 * entity, and the three int columns (index, state, time) are stored as NOT NULL integers. Column
 * positions in Properties, the CREATE TABLE order, bind indices and cursor offsets agree, with
 * position p bound at p + 1 and read at offset + p. String and int columns alternate, so each
 * index must be checked against its type.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.IntegralBannerItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

import app.db.AppDaoSession;

/**
 * <p>
 * DAO for table "IntegralBannerDB".
 */
public class IntegralBannerItemBeanDao extends AbstractDao<IntegralBannerItemBean, String> {

    public static final String TABLENAME = "IntegralBannerDB";

    /**
     * Properties of entity IntegralBannerItemBean.
     */
    public static class Properties {
        /**
         * id is the primary key and sits at position 0, so readKey reads offset + 0 while
         * readEntity reads the same column as its first field.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Index = new Property(1, int.class, "index", false, "INDEX");
        public final static Property Pic = new Property(2, String.class, "pic", false, "PIC");
        public final static Property State = new Property(3, int.class, "state", false, "STATE");
        public final static Property TargetUrl = new Property(4, String.class, "targetUrl", false, "TARGET_URL");
        public final static Property Time = new Property(5, int.class, "time", false, "TIME");
    }


    public IntegralBannerItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public IntegralBannerItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column name is double-quoted; this matters for INDEX, an SQL keyword that could
        // not be used bare as a column name.
        db.execSQL("CREATE TABLE " + constraint + "\"IntegralBannerDB\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"INDEX\" INTEGER NOT NULL ," + // 1: index
                "\"PIC\" TEXT," + // 2: pic
                "\"STATE\" INTEGER NOT NULL ," + // 3: state
                "\"TARGET_URL\" TEXT," + // 4: targetUrl
                "\"TIME\" INTEGER NOT NULL );"); // 5: time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IntegralBannerDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, IntegralBannerItemBean entity) {
        // After clearBindings every parameter is NULL, so a null pic or targetUrl is stored as
        // NULL, while the int fields are always bound.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // The int getters are widened to long for bindLong, so index, state and time are always
        // written and satisfy their NOT NULL columns.
        stmt.bindLong(2, entity.getIndex());

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
        stmt.bindLong(4, entity.getState());

        String targetUrl = entity.getTargetUrl();
        if (targetUrl != null) {
            stmt.bindString(5, targetUrl);
        }
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, IntegralBannerItemBean entity) {
        // Mirrors the SQLiteStatement bindValues through DatabaseStatement. Indices and null checks must stay in step with it.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getIndex());

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(3, pic);
        }
        stmt.bindLong(4, entity.getState());

        String targetUrl = entity.getTargetUrl();
        if (targetUrl != null) {
            stmt.bindString(5, targetUrl);
        }
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    public String getKey(IntegralBannerItemBean entity) {
        // A null entity yields null here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IntegralBannerItemBean entity) {
        // This call throws on a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public IntegralBannerItemBean readEntity(Cursor cursor, int offset) {
        IntegralBannerItemBean entity = new IntegralBannerItemBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // index
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pic
            cursor.getInt(offset + 3), // state
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // targetUrl
            cursor.getInt(offset + 5) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IntegralBannerItemBean entity, int offset) {
        // Overwrites every field of an existing object, using the same offsets as the constructor
        // call in the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIndex(cursor.getInt(offset + 1));
        entity.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.getInt(offset + 3));
        entity.setTargetUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getInt(offset + 5));
     }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public final String updateKeyAfterInsert(IntegralBannerItemBean entity, long rowId) {
        // The text id set by the caller is the key, so the rowId that SQLite assigns is ignored.
        return entity.getId();
    }

}
