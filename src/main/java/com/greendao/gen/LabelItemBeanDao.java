/*
 * Maps LabelItemBean objects to the three-column "LabelItemDB" table of text fields through
 * greenDAO, with no primary key, so the DAO's key type is Void. Writing goes through the
 * bindValues pair at bind indices 1 to 3, and reading goes through the readEntity pair at offsets
 * 0 to 2 from the caller's offset. getKey, readKey and updateKeyAfterInsert all return null and
 * hasKey returns false, so entities carry no key for greenDAO to look up or track.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.LabelItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

import app.db.AppDaoSession;

/**
 * <p>
 * DAO for table "LabelItemDB".
 */
public class LabelItemBeanDao extends AbstractDao<LabelItemBean, Void> {

    public static final String TABLENAME = "LabelItemDB";

    /**
     * Properties of entity LabelItemBean.
     */
    public static class Properties {
        /**
         * Despite its name, id is not flagged as a key (fourth argument false), and its column has
         * no PRIMARY KEY or UNIQUE constraint, so several rows may share one id.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property LabelIcon = new Property(1, String.class, "labelIcon", false, "LABEL_ICON");
        public final static Property LabelName = new Property(2, String.class, "labelName", false, "LABEL_NAME");
    }


    public LabelItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public LabelItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All three columns are plain nullable TEXT, so any field of a LabelItemBean, or all of
        // them at once, may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LabelItemDB\" (" +
                "\"ID\" TEXT," + // 0: id
                "\"LABEL_ICON\" TEXT," + // 1: labelIcon
                "\"LABEL_NAME\" TEXT);"); // 2: labelName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LabelItemDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LabelItemBean entity) {
        // Clearing turns every parameter back to NULL, so a null field that is skipped is written
        // as NULL rather than as a value from the previously bound entity.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String labelIcon = entity.getLabelIcon();
        if (labelIcon != null) {
            stmt.bindString(2, labelIcon);
        }

        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(3, labelName);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LabelItemBean entity) {
        // Mirrors the SQLiteStatement bindValues through DatabaseStatement. Indices and null checks must stay in step with it.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String labelIcon = entity.getLabelIcon();
        if (labelIcon != null) {
            stmt.bindString(2, labelIcon);
        }

        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(3, labelName);
        }
    }

    @Override
    public Void getKey(LabelItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(LabelItemBean entity) {
        // Always false, since the table has no key column to check.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public LabelItemBean readEntity(Cursor cursor, int offset) {
        // Each nullable text column is checked with isNull first so that NULL comes back as null;
        // arguments go in column order: id, labelIcon, labelName.
        LabelItemBean entity = new LabelItemBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // labelIcon
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // labelName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LabelItemBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLabelIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLabelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public final Void updateKeyAfterInsert(LabelItemBean entity, long rowId) {
        // There is no key to derive from rowId, so null is returned whatever rowId SQLite
        // assigned.
        return null;
    }

}
