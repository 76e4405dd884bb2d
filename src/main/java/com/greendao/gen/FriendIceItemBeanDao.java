package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.FriendIceItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.db.AppDaoSession;

/**
 * DAO for table "FriendIceDB": the ice-breaker pictures of a new private chat. The entity has no
 * primary key.
 */
public class FriendIceItemBeanDao extends AbstractDao<FriendIceItemBean, Void> {

    public static final String TABLENAME = "FriendIceDB";

    /**
     * Properties of entity FriendIceItemBean.<br/>
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor offset of PIC and must stay in step with createTable. Statement
         * bind indexes are one-based, so the same column binds at 1.
         */
        public final static Property Pic = new Property(0, String.class, "pic", false, "PIC");
    }

    public FriendIceItemBeanDao(DaoConfig config) {
        super(config);
    }

    public FriendIceItemBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FriendIceDB\" (" +
                "\"PIC\" TEXT );"); // 0: pic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FriendIceDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FriendIceItemBean entity) {
        // After clearBindings every unset parameter is NULL. A null pic therefore stores NULL
        // instead of a value the previous entity left on the reused statement.
        stmt.clearBindings();

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(1, pic);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FriendIceItemBean entity) {
        stmt.clearBindings();

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(1, pic);
        }
    }

    /**
     * The table has no key column, so no key can be read from a row. Inserting the same picture
     * twice stores two rows.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public FriendIceItemBean readEntity(Cursor cursor, int offset) {
        FriendIceItemBean entity = new FriendIceItemBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // pic
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FriendIceItemBean entity, int offset) {
        entity.setPic(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
    }

    /**
     * The rowId SQLite assigns on insert is dropped, and the entity keeps no link to its row.
     */
    @Override
    public final Void updateKeyAfterInsert(FriendIceItemBean entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(FriendIceItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(FriendIceItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
