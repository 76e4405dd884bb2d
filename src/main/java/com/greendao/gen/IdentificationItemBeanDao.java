/*
 * Maps IdentificationItemBean objects to the seven-column "IdentificationDB" table through
 * greenDAO, keyed by the text id column. The same column order is used in Properties, the CREATE
 * TABLE text, both bindValues methods and both readEntity methods: position p binds at p + 1 and
 * reads at offset + p. Every column except id accepts NULL. The key sits in the middle rather than
 * first, so readKey reads it by position 4 and updateKeyAfterInsert takes it from getId.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.IdentificationItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

import app.db.AppDaoSession;

/**
 * <p>
 * DAO for table "IdentificationDB".
 */
public class IdentificationItemBeanDao extends AbstractDao<IdentificationItemBean, String> {

    public static final String TABLENAME = "IdentificationDB";

    /**
     * Properties of entity IdentificationItemBean.
     */
    public static class Properties {
        /**
         * createTime uses the boxed Long type so that a NULL column can round-trip as null, which
         * a primitive long could not do.
         */
        public final static Property CreateTime = new Property(0, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property DynamicIcon = new Property(1, String.class, "dynamicIcon", false, "DYNAMIC_ICON");
        public final static Property DynamicPic = new Property(2, String.class, "dynamicPic", false, "DYNAMIC_PIC");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        /**
         * The key is at position 4, not 0. readKey must read offset + 4.
         */
        public final static Property Id = new Property(4, String.class, "id", true, "ID");
        public final static Property IfName = new Property(5, String.class, "ifName", false, "IF_NAME");
        public final static Property Pic = new Property(6, String.class, "pic", false, "PIC");
    }


    public IdentificationItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public IdentificationItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only ID carries NOT NULL; the other six columns accept NULL, which the null checks in
        // bindValues and the isNull checks in readEntity rely on.
        db.execSQL("CREATE TABLE " + constraint + "\"IdentificationDB\" (" +
                "\"CREATE_TIME\" INTEGER," + // 0: createTime
                "\"DYNAMIC_ICON\" TEXT," + // 1: dynamicIcon
                "\"DYNAMIC_PIC\" TEXT," + // 2: dynamicPic
                "\"ICON\" TEXT," + // 3: icon
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 4: id
                "\"IF_NAME\" TEXT," + // 5: ifName
                "\"PIC\" TEXT);"); // 6: pic
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IdentificationDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, IdentificationItemBean entity) {
        // Clearing resets every parameter to NULL, so each null field skipped below is stored as
        // NULL instead of keeping a value bound for an earlier entity.
        stmt.clearBindings();

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            // createTime is unboxed only after the null check, so a null Long never reaches
            // bindLong.
            stmt.bindLong(1, createTime);
        }

        String dynamicIcon = entity.getDynamicIcon();
        if (dynamicIcon != null) {
            stmt.bindString(2, dynamicIcon);
        }

        String dynamicPic = entity.getDynamicPic();
        if (dynamicPic != null) {
            stmt.bindString(3, dynamicPic);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }

        String id = entity.getId();
        if (id != null) {
            // id binds at index 5 because its column position is 4; an entity with a null id
            // leaves that parameter NULL, and the insert then fails the NOT NULL primary key.
            stmt.bindString(5, id);
        }

        String ifName = entity.getIfName();
        if (ifName != null) {
            stmt.bindString(6, ifName);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(7, pic);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, IdentificationItemBean entity) {
        // Mirrors the SQLiteStatement bindValues through DatabaseStatement. Indices and null checks must stay in step with it.
        stmt.clearBindings();

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(1, createTime);
        }

        String dynamicIcon = entity.getDynamicIcon();
        if (dynamicIcon != null) {
            stmt.bindString(2, dynamicIcon);
        }

        String dynamicPic = entity.getDynamicPic();
        if (dynamicPic != null) {
            stmt.bindString(3, dynamicPic);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }

        String ifName = entity.getIfName();
        if (ifName != null) {
            stmt.bindString(6, ifName);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(7, pic);
        }
    }

    /**
     * Returns null for a null entity instead of throwing, and otherwise the id, which may itself
     * be null for an entity that has not been given one.
     */
    @Override
    public String getKey(IdentificationItemBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IdentificationItemBean entity) {
        // This call throws on a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public IdentificationItemBean readEntity(Cursor cursor, int offset) {
        IdentificationItemBean entity = new IdentificationItemBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // createTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dynamicIcon
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dynamicPic
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ifName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // pic
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IdentificationItemBean entity, int offset) {
        // Reuses an existing object and overwrites every field, including id, so the object takes
        // on the row's key.
        entity.setCreateTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDynamicIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDynamicPic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIfName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPic(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // With a nonzero offset, for instance 3 when this entity's columns follow three others in
        // a joined row, the key is read from cursor column 7.
        return cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }

    @Override
    public final String updateKeyAfterInsert(IdentificationItemBean entity, long rowId) {
        // The primary key is text supplied by the entity, so rowId is not used and the existing id
        // is returned.
        return entity.getId();
    }

}
