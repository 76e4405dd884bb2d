/*
 * Persists PrinoLiaItemBean entities whose three lists of PrinoLiaItemData, named base, notify and
 * high, are each kept as one TEXT column. Each list has its own PrinoLiaListConverter. bindValues
 * uses it to turn a non-null list into a string for its slot, and readEntity uses it to turn a
 * non-NULL column back into a list. Null lists and NULL columns map to each other without touching
 * the converter. The three positions line up across Properties, CREATE TABLE, bind slots 1 to 3
 * and cursor offsets 0 to 2. No column is a primary key, so the Void key hooks return null and
 * hasKey returns false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.PrinoLiaItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.db.AppDaoSession;

/**
 * DAO for table "PrinoLiaDb".
*/
public class PrinoLiaItemBeanDao extends AbstractDao<PrinoLiaItemBean, Void> {

    /**
     * Must match the name quoted in createTable and dropTable, which repeat it as literals rather
     * than using this constant.
     */
    public static final String TABLENAME = "PrinoLiaDb";

    /**
     * Properties of entity PrinoLiaItemBean.<br/>
     */
    public static class Properties {
        /**
         * String.class describes the stored TEXT column. The entity field is a list converted
         * through baseGiftListConverter.
         */
        public final static Property BaseGiftList = new Property(0, String.class, "baseGiftList", false, "BASE_GIFT_LIST");
        public final static Property NotifyGiftList = new Property(1, String.class, "notifyGiftList", false, "NOTIFY_GIFT_LIST");
        public final static Property HighGiftList = new Property(2, String.class, "highGiftList", false, "HIGH_GIFT_LIST");
    }

    /**
     * The three converters are the same type, one per column. They are created with the DAO and
     * reused for every row.
     */
    private final PrinoLiaItemBean.PrinoLiaListConverter baseGiftListConverter = new PrinoLiaItemBean.PrinoLiaListConverter();
    private final PrinoLiaItemBean.PrinoLiaListConverter notifyGiftListConverter = new PrinoLiaItemBean.PrinoLiaListConverter();
    private final PrinoLiaItemBean.PrinoLiaListConverter highGiftListConverter = new PrinoLiaItemBean.PrinoLiaListConverter();

    public PrinoLiaItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PrinoLiaItemBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All three columns are nullable TEXT, because any of the lists may be null and is then
        // left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"PrinoLiaDb\" (" +
                "\"BASE_GIFT_LIST\" TEXT," + // 0: baseGiftList
                "\"NOTIFY_GIFT_LIST\" TEXT," + // 1: notifyGiftList
                "\"HIGH_GIFT_LIST\" TEXT);"); // 2: highGiftList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PrinoLiaDb\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, PrinoLiaItemBean entity) {
        // Any of the three slots may be left unbound, so clearing first stops a list string from a
        // previously bound entity from leaking into this row.
        stmt.clearBindings();

        List<PrinoLiaItemBean.PrinoLiaItemData> baseGiftList = entity.getBaseGiftList();
        if (baseGiftList != null) {
            stmt.bindString(1, baseGiftListConverter.convertToDatabaseValue(baseGiftList));
        }

        List<PrinoLiaItemBean.PrinoLiaItemData> notifyGiftList = entity.getNotifyGiftList();
        if (notifyGiftList != null) {
            stmt.bindString(2, notifyGiftListConverter.convertToDatabaseValue(notifyGiftList));
        }

        List<PrinoLiaItemBean.PrinoLiaItemData> highGiftList = entity.getHighGiftList();
        if (highGiftList != null) {
            // highGiftList is ordinal 2, so it binds to slot 3.
            stmt.bindString(3, highGiftListConverter.convertToDatabaseValue(highGiftList));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PrinoLiaItemBean entity) {
        stmt.clearBindings();

        List<PrinoLiaItemBean.PrinoLiaItemData> baseGiftList = entity.getBaseGiftList();
        if (baseGiftList != null) {
            stmt.bindString(1, baseGiftListConverter.convertToDatabaseValue(baseGiftList));
        }

        List<PrinoLiaItemBean.PrinoLiaItemData> notifyGiftList = entity.getNotifyGiftList();
        if (notifyGiftList != null) {
            stmt.bindString(2, notifyGiftListConverter.convertToDatabaseValue(notifyGiftList));
        }

        List<PrinoLiaItemBean.PrinoLiaItemData> highGiftList = entity.getHighGiftList();
        if (highGiftList != null) {
            stmt.bindString(3, highGiftListConverter.convertToDatabaseValue(highGiftList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public PrinoLiaItemBean readEntity(Cursor cursor, int offset) {
        // Offsets 0 to 2 follow the constructor's parameter order. For example, if only
        // NOTIFY_GIFT_LIST is NULL, the entity gets base and high lists from their converters and
        // a null notify list.
        PrinoLiaItemBean entity = new PrinoLiaItemBean(
                cursor.isNull(offset + 0) ? null : baseGiftListConverter.convertToEntityProperty(cursor.getString(offset + 0)), // baseGiftList
                cursor.isNull(offset + 1) ? null : notifyGiftListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // notifyGiftList
                cursor.isNull(offset + 2) ? null : highGiftListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // highGiftList
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PrinoLiaItemBean entity, int offset) {
        // Replaces all three lists on an existing entity, setting a list to null when its column
        // is NULL.
        entity.setBaseGiftList(cursor.isNull(offset + 0) ? null : baseGiftListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setNotifyGiftList(cursor.isNull(offset + 1) ? null : notifyGiftListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setHighGiftList(cursor.isNull(offset + 2) ? null : highGiftListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(PrinoLiaItemBean entity, long rowId) {
        // Returns null and ignores rowId, because the Void key has nothing to update.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(PrinoLiaItemBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PrinoLiaItemBean entity) {
        // Returns false, telling greenDAO the entity carries no key, in line with a table that has
        // no primary key column.
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
