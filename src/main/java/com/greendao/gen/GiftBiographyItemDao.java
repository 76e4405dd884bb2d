/*
 * Persists GiftBiographyItem entities in a four-column greenDAO table. GOODS_ID, LOCK_LEVEL and
 * LOCK_NUM are required integers, and LOCK_DESC is nullable text. Writes go through bindValues,
 * which copies getters into a prepared statement by 1-based slot. Reads go through readEntity,
 * which takes values from a cursor at offset plus ordinal, either into a new object or into an
 * existing one. The Properties ordinals, the CREATE TABLE columns, the bind slots and the cursor
 * reads must keep the same order. No column is a primary key, so the Void key hooks return null
 * and hasKey returns false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.GiftBiographyItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.db.AppDaoSession;

public class GiftBiographyItemDao extends AbstractDao<GiftBiographyItem, Void> {

    public static final String TABLENAME = "GiftBiographyDB";

    /**
     * Properties of entity GiftBiographyItem.<br/>
     */
    public static class Properties {
        /**
         * Ordinal 0 means cursor column offset + 0 and bind slot 1. The false flag keeps GOODS_ID
         * from being a primary key.
         */
        public final static Property GoodsId = new Property(0, int.class, "goodsId", false, "GOODS_ID");
        public final static Property LockLevel = new Property(1, int.class, "lockLevel", false, "LOCK_LEVEL");
        public final static Property LockDesc = new Property(2, String.class, "lockDesc", false, "LOCK_DESC");
        public final static Property LockNum = new Property(3, int.class, "lockNum", false, "LOCK_NUM");
    }


    public GiftBiographyItemDao(DaoConfig config) {
        super(config);
    }
    
    public GiftBiographyItemDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only LOCK_DESC lacks NOT NULL, matching the only field the write path may leave unbound.
        // With ifNotExists false the statement is a plain CREATE TABLE, which SQLite rejects if
        // the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"GiftBiographyDB\" (" +
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 0: goodsId
                "\"LOCK_LEVEL\" INTEGER NOT NULL ," + // 1: lockLevel
                "\"LOCK_DESC\" TEXT," + // 2: lockDesc
                "\"LOCK_NUM\" INTEGER NOT NULL );"); // 3: lockNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GiftBiographyDB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, GiftBiographyItem entity) {
        // When this entity's description is null, clearing first keeps a reused statement from
        // writing the LOCK_DESC of a previous entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGoodsId());
        stmt.bindLong(2, entity.getLockLevel());

        String lockDesc = entity.getLockDesc();
        if (lockDesc != null) {
            stmt.bindString(3, lockDesc);
        }
        // LOCK_NUM is ordinal 3, so it binds to slot 4.
        stmt.bindLong(4, entity.getLockNum());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GiftBiographyItem entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGoodsId());
        stmt.bindLong(2, entity.getLockLevel());

        String lockDesc = entity.getLockDesc();
        if (lockDesc != null) {
            stmt.bindString(3, lockDesc);
        }
        stmt.bindLong(4, entity.getLockNum());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public GiftBiographyItem readEntity(Cursor cursor, int offset) {
        // Arguments must follow GiftBiographyItem's constructor parameter order. The integer
        // columns are read with getInt without a null check, because the schema declares them NOT
        // NULL.
        GiftBiographyItem entity = new GiftBiographyItem(
                cursor.getInt(offset + 0), // goodsId
                cursor.getInt(offset + 1), // lockLevel
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lockDesc
                cursor.getInt(offset + 3) // lockNum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GiftBiographyItem entity, int offset) {
        // Overwrites all four fields of the given entity. LOCK_DESC is set back to null when its
        // column is NULL.
        entity.setGoodsId(cursor.getInt(offset + 0));
        entity.setLockLevel(cursor.getInt(offset + 1));
        entity.setLockDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLockNum(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(GiftBiographyItem entity, long rowId) {
        // The rowId is ignored because there is no key field to receive it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(GiftBiographyItem entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GiftBiographyItem entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
