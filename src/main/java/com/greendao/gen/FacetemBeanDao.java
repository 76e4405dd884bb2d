package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.FacetemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.db.AppDaoSession;

/**
 * DAO for table "FaceDB": room face (emoji) groups; the item list is stored as TEXT through FaceConverter. No primary key.
 */
public class FacetemBeanDao extends AbstractDao<FacetemBean, Void> {

    public static final String TABLENAME = "FaceDB";

    /**
     * Properties of entity FacetemBean.<br/>
     */
    public static class Properties {
        /**
         * The ordinal is the column position in createTable and the cursor offset in readEntity;
         * the bind index is ordinal + 1.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(1, String.class, "icon", false, "ICON");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property FaceResourceInfoList = new Property(3, String.class, "faceResourceInfoList", false, "FACE_RESOURCE_INFO_LIST");
    }

    /**
     * Only faceResourceInfoList needs a converter. The other three columns are stored as plain
     * strings.
     */
    private final FacetemBean.FaceConverter faceResourceInfoListConverter = new FacetemBean.FaceConverter();

    public FacetemBeanDao(DaoConfig config) {
        super(config);
    }

    public FacetemBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Four nullable TEXT columns and no primary key, so duplicate rows are possible.
        db.execSQL("CREATE TABLE " + constraint + "\"FaceDB\" (" +
                "\"NAME\" TEXT ," + // 0: name
                "\"ICON\" TEXT ," + // 1: icon
                "\"DESCRIPTION\" TEXT ," + // 2: description
                "\"FACE_RESOURCE_INFO_LIST\" TEXT);"); // 3: faceResourceInfoList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FaceDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FacetemBean entity) {
        // Clearing first makes a null field stay NULL rather than reuse the previous entity's
        // value.
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }

        // Only null is skipped. An empty list is converted and stored.
        List<FacetemBean.FaceResourceInfo> faceResourceInfoList = entity.getFaceResourceInfoList();
        if (faceResourceInfoList != null) {
            stmt.bindString(4, faceResourceInfoListConverter.convertToDatabaseValue(faceResourceInfoList));
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload; change the two together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FacetemBean entity) {
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }

        List<FacetemBean.FaceResourceInfo> faceResourceInfoList = entity.getFaceResourceInfoList();
        if (faceResourceInfoList != null) {
            stmt.bindString(4, faceResourceInfoListConverter.convertToDatabaseValue(faceResourceInfoList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public FacetemBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal. A NULL string stays null, and a NULL list column
        // gives a null list.
        FacetemBean entity = new FacetemBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // icon
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : faceResourceInfoListConverter.convertToEntityProperty(cursor.getString(offset + 3)) // faceResourceInfoList
        );
        return entity;
    }

    /**
     * Same reading rules as the constructing form, applied to an existing entity.
     */
    @Override
    public void readEntity(Cursor cursor, FacetemBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFaceResourceInfoList(cursor.isNull(offset + 3) ? null : faceResourceInfoListConverter.convertToEntityProperty(cursor.getString(offset + 3)));
    }

    /**
     * The entity has no key field, so rowId is not stored.
     */
    @Override
    public final Void updateKeyAfterInsert(FacetemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(FacetemBean entity) {
        return null;
    }

    /**
     * No key column exists, so a single row cannot be picked out by key.
     */
    @Override
    public boolean hasKey(FacetemBean entity) {
        // The table has no key column.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
