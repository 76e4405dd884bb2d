package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.LocalSearchBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.db.AppDaoSession;

/**
 * DAO for table "LocalSearchDB": the search history, keyed by the searched text.
 */
public class LocalSearchBeanDao extends AbstractDao<LocalSearchBean, String> {

    public static final String TABLENAME = "LocalSearchDB";

    /**
     * Properties of entity LocalSearchBean.<br/>
     */
    public static class Properties {
        /**
         * Name is the primary key. A plain insert of a text already stored fails on the key
         * constraint, while insertOrReplace overwrites the existing row.
         */
        public final static Property Name = new Property(0, String.class, "Name", true, "NAME");
    }

    public LocalSearchBeanDao(DaoConfig config) {
        super(config);
    }

    public LocalSearchBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NOT NULL means an entity with a null name cannot be inserted: bindValues leaves the
        // parameter NULL and SQLite rejects the row.
        db.execSQL("CREATE TABLE " + constraint + "\"LocalSearchDB\" (" +
                "\"NAME\" TEXT PRIMARY KEY NOT NULL);"); // 0: Name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LocalSearchDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LocalSearchBean entity) {
        stmt.clearBindings();

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(1, Name);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LocalSearchBean entity) {
        stmt.clearBindings();

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(1, Name);
        }
    }

    /**
     * The key is also the only column, so readKey and readEntity read the same offset.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LocalSearchBean readEntity(Cursor cursor, int offset) {
        LocalSearchBean entity = new LocalSearchBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // Name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalSearchBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    /**
     * The key is the searched text itself. The rowId from the insert is ignored and the entity is
     * left unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(LocalSearchBean entity, long rowId) {
        return entity.getName();
    }

    @Override
    public String getKey(LocalSearchBean entity) {
        if (entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }

    /**
     * The entity must not be null here; only getKey tolerates null.
     */
    @Override
    public boolean hasKey(LocalSearchBean entity) {
        return entity.getName() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
