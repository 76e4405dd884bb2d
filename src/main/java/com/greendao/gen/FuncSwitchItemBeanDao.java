/*
 * Maps FuncSwitchItemBean objects to rows of a two-column SQLite table, using greenDAO's
 * AbstractDao. The columns are a nullable text KEY and a required integer STATE. createTable and
 * dropTable manage the schema, the bindValues overloads copy an entity into a prepared statement
 * for writes, and the readEntity overloads copy a cursor row back out. Column positions must stay
 * aligned across the Properties ordinals, the CREATE TABLE order, the 1-based bind slots and the
 * cursor offsets. The table has no primary key, so the key type is Void and every key hook returns
 * null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.FuncSwitchItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.db.AppDaoSession;

public class FuncSwitchItemBeanDao extends AbstractDao<FuncSwitchItemBean, Void> {

    /**
     * Must match the table name written as a literal in createTable and dropTable, which do not
     * use this constant.
     */
    public static final String TABLENAME = "FuncSwitchDB";

    /**
     * Properties of entity FuncSwitchItemBean.<br/>
     */
    public static class Properties {
        /**
         * Although named Key, this is not a primary key: the fourth argument is false, and the
         * column may hold NULL.
         */
        public final static Property Key = new Property(0, String.class, "key", false, "KEY");
        public final static Property State = new Property(1, int.class, "state", false, "STATE");
    }


    public FuncSwitchItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FuncSwitchItemBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FuncSwitchDB\" (" +
                "\"KEY\" TEXT," + // 0: Key
                "\"STATE\" INTEGER NOT NULL );"); // 1: State
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FuncSwitchDB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, FuncSwitchItemBean entity) {
        // A null key skips its bind, so clearing first keeps a key bound for an earlier entity
        // from being written again when the statement is reused.
        stmt.clearBindings();

        String Key = entity.getKey();
        if (Key != null) {
            stmt.bindString(1, Key);
        }
        // Bind slots are 1-based, so STATE, which is ordinal 1, goes to slot 2.
        stmt.bindLong(2, entity.getState());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FuncSwitchItemBean entity) {
        stmt.clearBindings();

        String Key = entity.getKey();
        if (Key != null) {
            stmt.bindString(1, Key);
        }
        stmt.bindLong(2, entity.getState());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public FuncSwitchItemBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal. With offset 3, KEY is cursor column 3 and STATE
        // is column 4. The isNull check turns SQL NULL into a null key.
        FuncSwitchItemBean entity = new FuncSwitchItemBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Key
                cursor.getInt(offset + 1) // State
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FuncSwitchItemBean entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setState(cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(FuncSwitchItemBean entity, long rowId) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(FuncSwitchItemBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FuncSwitchItemBean entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
