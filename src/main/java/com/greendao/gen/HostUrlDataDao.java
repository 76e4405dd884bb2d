package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.base.db.bean.HostUrlData;

import fr.a_2;
import fr.h_2;

import kr.c_2;

import qi.b_2;

/**
 * <p>
 * DAO for table "host".
 */
public class HostUrlDataDao extends a_2<HostUrlData, String> {

    /**
     * Table name used in CREATE and DROP below, and it must match them.
     */
    public static final String TABLENAME = "host";

    /**
     * Properties of entity HostUrlData.
     */
    public static class Properties {
        /**
         * urlName is the primary key; the column names are the field names unchanged.
         */
        public final static h_2 UrlName = new h_2(0, String.class, "urlName", true, "urlName");
        public final static h_2 UrlValue = new h_2(1, String.class, "urlValue", false, "urlValue");
    }


    public HostUrlDataDao(mr.a_2 config) {
        super(config);
    }

    public HostUrlDataDao(mr.a_2 config, b_2 daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(kr.a_2 db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // urlName is TEXT PRIMARY KEY NOT NULL, so inserting with a null name fails and a
        // duplicate name conflicts.
        db.b("CREATE TABLE " + constraint + "\"host\" (" +
                "\"urlName\" TEXT PRIMARY KEY NOT NULL ," + // 0: urlName
                "\"urlValue\" TEXT);"); // 1: urlValue
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(kr.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"host\"";
        db.b(sql);
    }

    @Override
    public final void d(SQLiteStatement stmt, HostUrlData entity) {
        // Clearing first leaves an unset urlValue as SQL NULL and not a stale value.
        stmt.clearBindings();

        String urlName = entity.getUrlName();
        // A null urlName is left unbound, which the NOT NULL key then rejects.
        if (urlName != null) {
            stmt.bindString(1, urlName);
        }

        String urlValue = entity.getUrlValue();
        if (urlValue != null) {
            stmt.bindString(2, urlValue);
        }
    }

    @Override
    public final void e(c_2 stmt, HostUrlData entity) {
        stmt.g();

        String urlName = entity.getUrlName();
        if (urlName != null) {
            stmt.b(1, urlName);
        }

        String urlValue = entity.getUrlValue();
        if (urlValue != null) {
            stmt.b(2, urlValue);
        }
    }

    @Override
    public String v(HostUrlData entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getUrlName();
        } else {
            return null;
        }
    }

    @Override
    public boolean E(HostUrlData entity) {
        // Unlike v, this call throws on a null entity.
        return entity.getUrlName() != null;
    }

    @Override
    public final boolean P() {
        return true;
    }

    @Override
    public HostUrlData f0(Cursor cursor, int offset) {
        HostUrlData entity = new HostUrlData(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // urlName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // urlValue
        );
        return entity;
    }

    @Override
    public void g0(Cursor cursor, HostUrlData entity, int offset) {
        entity.setUrlName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrlValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    public String h0(Cursor cursor, int offset) {
        // The key is column 0, urlName.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public final String t0(HostUrlData entity, long rowId) {
        // The key is the text urlName, so rowId is not used.
        return entity.getUrlName();
    }

}
