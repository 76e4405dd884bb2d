/*
 * Maps GiftItemBean entities to a six-column table. Scalar fields map directly, and the goods list
 * is held as one TEXT column produced by a GiftItemDataConverter. bindValues always writes the two
 * int fields and binds each string or converted list only when it is non-null, leaving the rest
 * NULL. readEntity reverses this, checking each nullable column with isNull before reading or
 * converting it. Positions 0 to 5 must line up across Properties, CREATE TABLE, the 1-based bind
 * slots and the cursor offsets. No column is a primary key, so the Void key hooks return null and
 * hasKey returns false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.GiftItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.db.AppDaoSession;

public class GiftItemBeanDao extends AbstractDao<GiftItemBean, Void> {

    public static final String TABLENAME = "GiftListDB";

    /**
     * Properties of entity GiftItemBean.<br/>
     */
    public static class Properties {
        /**
         * GOODS_SEND_TYPE_ID is a plain NOT NULL column, not a key: the false flag marks it as no
         * primary key.
         */
        public final static Property GoodsSendTypeId = new Property(0, int.class, "goodsSendTypeId", false, "GOODS_SEND_TYPE_ID");
        public final static Property GoodsSendTypeIoc = new Property(1, String.class, "goodsSendTypeIoc", false, "GOODS_SEND_TYPE_IOC");
        public final static Property SortNum = new Property(2, int.class, "sortNum", false, "SORT_NUM");
        public final static Property GoodsSendShowScene = new Property(3, String.class, "goodsSendShowScene", false, "GOODS_SEND_SHOW_SCENE");
        public final static Property GoodsSendTypeName = new Property(4, String.class, "goodsSendTypeName", false, "GOODS_SEND_TYPE_NAME");
        /**
         * GOODS holds the converted list as text, which is why it is declared as String.class even
         * though the entity field is a List.
         */
        public final static Property Goods = new Property(5, String.class, "goods", false, "GOODS");
    }

    /**
     * This single converter serves both directions for the GOODS column, for every row this DAO
     * writes or reads.
     */
    private final GiftItemBean.GiftItemDataConverter goodsConverter = new GiftItemBean.GiftItemDataConverter();

    public GiftItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GiftItemBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The two INTEGER columns are NOT NULL, matching the two int fields that are always bound.
        // The four TEXT columns accept NULL for the fields that may be skipped.
        db.execSQL("CREATE TABLE " + constraint + "\"GiftListDB\" (" +
                "\"GOODS_SEND_TYPE_ID\" INTEGER NOT NULL ," + // 0: goodsSendTypeId
                "\"GOODS_SEND_TYPE_IOC\" TEXT," + // 1: goodsSendTypeIoc
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 2: sortNum
                "\"GOODS_SEND_SHOW_SCENE\" TEXT," + // 3: goodsSendShowScene
                "\"GOODS_SEND_TYPE_NAME\" TEXT," + // 4: goodsSendTypeName
                "\"GOODS\" TEXT);"); // 5: goods
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GiftListDB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, GiftItemBean entity) {
        // The four nullable slots are bound only when set, so without this reset a reused
        // statement would keep a string from an earlier entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGoodsSendTypeId());

        String goodsSendTypeIoc = entity.getGoodsSendTypeIoc();
        if (goodsSendTypeIoc != null) {
            stmt.bindString(2, goodsSendTypeIoc);
        }
        // sortNum is ordinal 2 and therefore binds to slot 3. The string slots 2, 4 and 5 sit
        // around it.
        stmt.bindLong(3, entity.getSortNum());

        String goodsSendShowScene = entity.getGoodsSendShowScene();
        if (goodsSendShowScene != null) {
            stmt.bindString(4, goodsSendShowScene);
        }

        String goodsSendTypeName = entity.getGoodsSendTypeName();
        if (goodsSendTypeName != null) {
            stmt.bindString(5, goodsSendTypeName);
        }

        List<GiftItemBean.GiftItemData> goods = entity.getGoods();
        if (goods != null) {
            // The list is converted whenever it is non-null, so an empty list still goes through
            // the converter. Only null leaves GOODS as NULL.
            stmt.bindString(6, goodsConverter.convertToDatabaseValue(goods));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GiftItemBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGoodsSendTypeId());

        String goodsSendTypeIoc = entity.getGoodsSendTypeIoc();
        if (goodsSendTypeIoc != null) {
            stmt.bindString(2, goodsSendTypeIoc);
        }
        stmt.bindLong(3, entity.getSortNum());

        String goodsSendShowScene = entity.getGoodsSendShowScene();
        if (goodsSendShowScene != null) {
            stmt.bindString(4, goodsSendShowScene);
        }

        String goodsSendTypeName = entity.getGoodsSendTypeName();
        if (goodsSendTypeName != null) {
            stmt.bindString(5, goodsSendTypeName);
        }

        List<GiftItemBean.GiftItemData> goods = entity.getGoods();
        if (goods != null) {
            stmt.bindString(6, goodsConverter.convertToDatabaseValue(goods));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public GiftItemBean readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinals 0 to 5 and must match GiftItemBean's constructor order. With
        // offset 0, a row whose column 5 is NULL gives goods as null, and the converter is not
        // called.
        GiftItemBean entity = new GiftItemBean(
                cursor.getInt(offset + 0), // goodsSendTypeId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goodsSendTypeIoc
                cursor.getInt(offset + 2), // sortNum
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goodsSendShowScene
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goodsSendTypeName
                cursor.isNull(offset + 5) ? null : goodsConverter.convertToEntityProperty(cursor.getString(offset + 5)) // goods
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GiftItemBean entity, int offset) {
        // Overwrites every field of the passed entity, and sets nullable fields back to null when
        // their columns are NULL.
        entity.setGoodsSendTypeId(cursor.getInt(offset + 0));
        entity.setGoodsSendTypeIoc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSortNum(cursor.getInt(offset + 2));
        entity.setGoodsSendShowScene(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoodsSendTypeName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGoods(cursor.isNull(offset + 5) ? null : goodsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(GiftItemBean entity, long rowId) {
        // The SQLite row id is dropped, because there is no key field to store it in.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(GiftItemBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GiftItemBean entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returns true even though there is no primary key column; the key hooks below still
        // report no key.
        return true;
    }
    
}
