/*
 * Maps HostUrlData objects to rows of the two-column "host" table through greenDAO, keyed by the
 * urlName string. createTable and dropTable build the schema with quoted names. The bindValues
 * pair writes an entity into a statement at bind indices 1 and 2, and the readEntity pair and
 * readKey turn cursor columns back into entities, starting at an offset the caller gives. Column
 * positions in Properties, the CREATE TABLE order, bind indices and cursor offsets all have to
 * agree: position p is bound at p + 1 and read at offset + p.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.base.db.bean.HostUrlData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

import app.db.AppDaoSession;

/**
 * <p>
 * DAO for table "host".
 */
public class HostUrlDataDao extends AbstractDao<HostUrlData, String> {

    public static final String TABLENAME = "host";

    /**
     * Properties of entity HostUrlData.
     */
    public static class Properties {
        /**
         * Flag true marks urlName as the primary key, and the column name is the same as the field
         * name, matching the CREATE TABLE text.
         */
        public final static Property UrlName = new Property(0, String.class, "urlName", true, "urlName");
        public final static Property UrlValue = new Property(1, String.class, "urlValue", false, "urlValue");
    }


    public HostUrlDataDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public HostUrlDataDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // urlName is TEXT PRIMARY KEY NOT NULL, so inserting an entity whose urlName is null fails
        // with a constraint error, while urlValue may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"host\" (" +
                "\"urlName\" TEXT PRIMARY KEY NOT NULL ," + // 0: urlName
                "\"urlValue\" TEXT);"); // 1: urlValue
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"host\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HostUrlData entity) {
        // Clearing first matters because the statement is reused: a null field is simply not
        // bound, and after clearBindings an unbound parameter is NULL rather than the previous
        // entity's value.
        stmt.clearBindings();

        String urlName = entity.getUrlName();
        if (urlName != null) {
            stmt.bindString(1, urlName);
        }

        String urlValue = entity.getUrlValue();
        if (urlValue != null) {
            stmt.bindString(2, urlValue);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HostUrlData entity) {
        stmt.clearBindings();

        String urlName = entity.getUrlName();
        if (urlName != null) {
            stmt.bindString(1, urlName);
        }

        String urlValue = entity.getUrlValue();
        if (urlValue != null) {
            stmt.bindString(2, urlValue);
        }
    }

    @Override
    public String getKey(HostUrlData entity) {
        if(entity != null) {
            return entity.getUrlName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HostUrlData entity) {
        // Unlike getKey, this call throws on a null entity.
        return entity.getUrlName() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public HostUrlData readEntity(Cursor cursor, int offset) {
        HostUrlData entity = new HostUrlData(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // urlName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // urlValue
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HostUrlData entity, int offset) {
        entity.setUrlName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrlValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public final String updateKeyAfterInsert(HostUrlData entity, long rowId) {
        // The key is the urlName the caller sets, so the SQLite rowId is ignored and the entity's
        // own name is returned as its key.
        return entity.getUrlName();
    }

}
