package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.ShopBannerItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.db.AppDaoSession;

/**
 * DAO for table "ShopBannerDB": shop banners, keyed by banner id.
 */
public class ShopBannerItemBeanDao extends AbstractDao<ShopBannerItemBean, String> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ShopBannerDB";

    /**
     * Properties of entity ShopBannerItemBean.<br/>
     */
    public static class Properties {
        /**
         * The true flag marks id as the primary key. It is a TEXT key carried by the entity, not
         * assigned by the database.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Index = new Property(1, int.class, "index", false, "INDEX");
        public final static Property Pic = new Property(2, String.class, "pic", false, "PIC");
        public final static Property State = new Property(3, int.class, "state", false, "STATE");
        public final static Property TargetUrl = new Property(4, String.class, "targetUrl", false, "TARGET_URL");
        public final static Property Time = new Property(5, int.class, "time", false, "TIME");
    }

    public ShopBannerItemBeanDao(DaoConfig config) {
        super(config);
    }

    public ShopBannerItemBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT PRIMARY KEY NOT NULL, so inserting an entity whose id is null leaves
        // parameter 1 NULL and the insert fails the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"ShopBannerDB\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"INDEX\" INTEGER NOT NULL ," + // 1: index
                "\"PIC\" TEXT ," + // 2: pic
                "\"STATE\" INTEGER NOT NULL ," + // 3: state
                "\"TARGET_URL\" TEXT ," + // 4: targetUrl
                "\"TIME\" INTEGER NOT NULL);"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ShopBannerDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ShopBannerItemBean entity) {
        // Clearing first means a null pic or targetUrl stays NULL instead of keeping the previous
        // entity's value on a reused statement.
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
        // time is an int widened to long for binding. It is read back with getInt.
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ShopBannerItemBean entity) {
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
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset 0, the same position as Properties.Id.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ShopBannerItemBean readEntity(Cursor cursor, int offset) {
        ShopBannerItemBean entity = new ShopBannerItemBean( //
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
    public void readEntity(Cursor cursor, ShopBannerItemBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIndex(cursor.getInt(offset + 1));
        entity.setPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.getInt(offset + 3));
        entity.setTargetUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getInt(offset + 5));
    }

    @Override
    public final String updateKeyAfterInsert(ShopBannerItemBean entity, long rowId) {
        // The database assigns nothing here. The key is the id the entity already carries, and
        // rowId is ignored.
        return entity.getId();
    }

    @Override
    public String getKey(ShopBannerItemBean entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShopBannerItemBean entity) {
        // The entity must be non-null. Unlike getKey, there is no null guard.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
