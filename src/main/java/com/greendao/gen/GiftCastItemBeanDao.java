/*
 * Stores GiftCastItemBean entities, each holding two lists of GiftCastItemData, in a two-column
 * table that keeps each list as one TEXT value. On write, bindValues turns each non-null list into
 * a string through its own GiftCastItemDataConverter and binds it. On read, readEntity turns each
 * non-NULL string back into a list with the matching converter. A null list is stored as NULL and
 * read back as null without calling the converter. The Properties ordinals, CREATE TABLE, the bind
 * slots and the cursor reads share one column order, and with no primary key the Void key hooks
 * return null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.GiftCastItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.db.AppDaoSession;

public class GiftCastItemBeanDao extends AbstractDao<GiftCastItemBean, Void> {

    public static final String TABLENAME = "GiftCastItemDB";

    /**
     * Properties of entity GiftCastItemBean.<br/>
     */
    public static class Properties {
        /**
         * Declared as String.class because the property describes the stored TEXT column, not the
         * List field that the converter produces.
         */
        public final static Property ShopGiftCastList = new Property(0, String.class, "shopGiftCastList", false, "SHOP_GIFT_CAST_LIST");
        public final static Property PackageGiftCastList = new Property(1, String.class, "packageGiftCastList", false, "PACKAGE_GIFT_CAST_LIST");
    }

    /**
     * The shop column always converts through this instance and the package column through the one
     * below. Both are created with the DAO and reused for every row.
     */
    private final GiftCastItemBean.GiftCastItemDataConverter shopGiftCastConverter = new GiftCastItemBean.GiftCastItemDataConverter();
    private final GiftCastItemBean.GiftCastItemDataConverter packageGiftCastConverter = new GiftCastItemBean.GiftCastItemDataConverter();

    public GiftCastItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GiftCastItemBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither column is NOT NULL, since either list may be absent and is then left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"GiftCastItemDB\" (" +
                "\"SHOP_GIFT_CAST_LIST\" TEXT," + // 0: shopGiftCastList
                "\"PACKAGE_GIFT_CAST_LIST\" TEXT);"); // 1: packageGiftCastList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GiftCastItemDB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, GiftCastItemBean entity) {
        // If a list on this entity is null, clearing first stops a reused statement from keeping
        // the string bound for the previous entity.
        stmt.clearBindings();

        List<GiftCastItemBean.GiftCastItemData> shopGiftCastList = entity.getShopGiftCastList();
        if (shopGiftCastList != null) {
            // Only a non-null list reaches the converter. A null list leaves slot 1 unbound, so
            // the column is written as NULL.
            stmt.bindString(1, shopGiftCastConverter.convertToDatabaseValue(shopGiftCastList));
        }

        List<GiftCastItemBean.GiftCastItemData> packageGiftCastList = entity.getPackageGiftCastList();
        if (packageGiftCastList != null) {
            stmt.bindString(2, packageGiftCastConverter.convertToDatabaseValue(packageGiftCastList));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GiftCastItemBean entity) {
        stmt.clearBindings();

        List<GiftCastItemBean.GiftCastItemData> shopGiftCastList = entity.getShopGiftCastList();
        if (shopGiftCastList != null) {
            stmt.bindString(1, shopGiftCastConverter.convertToDatabaseValue(shopGiftCastList));
        }

        List<GiftCastItemBean.GiftCastItemData> packageGiftCastList = entity.getPackageGiftCastList();
        if (packageGiftCastList != null) {
            stmt.bindString(2, packageGiftCastConverter.convertToDatabaseValue(packageGiftCastList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public GiftCastItemBean readEntity(Cursor cursor, int offset) {
        // The isNull check runs before the converter, so a NULL column yields a null list and the
        // converter never receives a null string. The shop list is read from offset + 0 and the
        // package list from offset + 1.
        GiftCastItemBean entity = new GiftCastItemBean(
                cursor.isNull(offset + 0) ? null : shopGiftCastConverter.convertToEntityProperty(cursor.getString(offset + 0)), // shopGiftCastList
                cursor.isNull(offset + 1) ? null : packageGiftCastConverter.convertToEntityProperty(cursor.getString(offset + 1)) // packageGiftCastList
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GiftCastItemBean entity, int offset) {
        // Fills an existing entity in place, overwriting both lists with the same NULL handling as
        // the constructor path.
        entity.setShopGiftCastList(cursor.isNull(offset + 0) ? null : shopGiftCastConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setPackageGiftCastList(cursor.isNull(offset + 1) ? null : packageGiftCastConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(GiftCastItemBean entity, long rowId) {
        // Returns null and drops rowId, because the Void key has nothing to receive it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(GiftCastItemBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GiftCastItemBean entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
