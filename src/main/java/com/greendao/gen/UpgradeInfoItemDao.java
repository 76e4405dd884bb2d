/*
 * Maps UpgradeInfoItem objects to rows of the UpgradeInfoDB table for greenDAO. createTable
 * defines eleven columns: seven INTEGER and four TEXT. That one column order is shared by the bind
 * indexes in both bindValues methods, the cursor positions in both readEntity methods and the
 * ordinals in Properties. Writing goes from the entity's getters into a statement, and reading
 * goes from a cursor into the eleven-argument constructor or the setters. The table declares no
 * primary key, so the key methods return null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.UpgradeInfoItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

import app.db.AppDaoSession;

public class UpgradeInfoItemDao extends AbstractDao<UpgradeInfoItem, Void> {

    public static final String TABLENAME = "UpgradeInfoDB";

    public UpgradeInfoItemDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public UpgradeInfoItemDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The INTEGER columns are NOT NULL, and both bindValues methods always bind them from primitives; only the
        // four TEXT columns can be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"UpgradeInfoDB\" (" + //
                "\"APP_ID\" INTEGER NOT NULL ," + // 0: appId
                "\"APP_URL\" TEXT," + // 1: appUrl
                "\"APP_VERSION_ID\" INTEGER NOT NULL ," + // 2: appVersionId
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: createTime
                "\"FILE_NAME\" TEXT," + // 4: fileName
                "\"STATE\" INTEGER NOT NULL ," + // 5: state
                "\"VERSION_CODE\" INTEGER NOT NULL ," + // 6: versionCode
                "\"VERSION_DESC\" TEXT," + // 7: versionDesc
                "\"VERSION_NAME\" TEXT," + // 8: versionName
                "\"VERSION_STATE\" INTEGER NOT NULL ," + // 9: versionState
                "\"VERSION_TYPE\" INTEGER NOT NULL );"); // 10: versionType
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of raising
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UpgradeInfoDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UpgradeInfoItem entity) {
        // The statement may be reused between entities. Clearing makes each skipped null string
        // column end up NULL instead of carrying the previous entity's value.
        stmt.clearBindings();
        // bindLong takes a long, so the int getters are widened here. createTime is the only field
        // that is a long on the entity side.
        stmt.bindLong(1, entity.getAppId());
 
        // Index 2 is APP_URL, the column readEntity reads at offset + 1. Every bind index is one
        // more than the matching cursor position.
        String appUrl = entity.getAppUrl();
        if (appUrl != null) {
            stmt.bindString(2, appUrl);
        }
        stmt.bindLong(3, entity.getAppVersionId());
        stmt.bindLong(4, entity.getCreateTime());
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
        stmt.bindLong(6, entity.getState());
        stmt.bindLong(7, entity.getVersionCode());
 
        String versionDesc = entity.getVersionDesc();
        if (versionDesc != null) {
            stmt.bindString(8, versionDesc);
        }
 
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(9, versionName);
        }
        stmt.bindLong(10, entity.getVersionState());
        // Eleven indexes are bound, one per column. Adding a column means adding a bind here and
        // in the DatabaseStatement overload at the same index, plus a read in both readEntity
        // methods.
        stmt.bindLong(11, entity.getVersionType());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UpgradeInfoItem entity) {
        // Cleared for the same reason as in the SQLiteStatement bindValues, since null strings below are skipped.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAppId());
 
        String appUrl = entity.getAppUrl();
        if (appUrl != null) {
            stmt.bindString(2, appUrl);
        }
        stmt.bindLong(3, entity.getAppVersionId());
        stmt.bindLong(4, entity.getCreateTime());
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
        stmt.bindLong(6, entity.getState());
        stmt.bindLong(7, entity.getVersionCode());
 
        String versionDesc = entity.getVersionDesc();
        if (versionDesc != null) {
            stmt.bindString(8, versionDesc);
        }
 
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(9, versionName);
        }
        stmt.bindLong(10, entity.getVersionState());
        stmt.bindLong(11, entity.getVersionType());
    }

    @Override
    public Void getKey(UpgradeInfoItem entity) {
        // No key column exists, so there is never a key value to return.
        return null;
    }

    @Override
    public boolean hasKey(UpgradeInfoItem entity) {
        // Returning false tells AbstractDao that no entity of this type carries a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public UpgradeInfoItem readEntity(Cursor cursor, int offset) {
        // The INTEGER columns are read without isNull checks, while each TEXT column maps NULL to
        // null. For example, a row whose VERSION_DESC is NULL gives an entity whose versionDesc is
        // null, not an empty string.
        UpgradeInfoItem entity = new UpgradeInfoItem( //
            cursor.getInt(offset + 0), // appId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appUrl
            cursor.getInt(offset + 2), // appVersionId
            cursor.getLong(offset + 3), // createTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileName
            cursor.getInt(offset + 5), // state
            cursor.getInt(offset + 6), // versionCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // versionDesc
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // versionName
            cursor.getInt(offset + 9), // versionState
            cursor.getInt(offset + 10) // versionType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UpgradeInfoItem entity, int offset) {
        // Same positions and null handling as readEntity(Cursor, int), writing into an existing entity instead of
        // building a new one.
        entity.setAppId(cursor.getInt(offset + 0));
        entity.setAppUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppVersionId(cursor.getInt(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setFileName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setState(cursor.getInt(offset + 5));
        entity.setVersionCode(cursor.getInt(offset + 6));
        entity.setVersionDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVersionName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVersionState(cursor.getInt(offset + 9));
        entity.setVersionType(cursor.getInt(offset + 10));
     }
    
    @Override
    public final Void updateKeyAfterInsert(UpgradeInfoItem entity, long rowId) {
        // Without a key there is nothing to copy from the SQLite row id into the entity, so the
        // row id is ignored.
        return null;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Reading a key from the cursor always yields null because no column holds one.
        return null;
    }

    /** Properties of entity UpgradeInfoItem, with their column names. */
    public static class Properties {
        /**
         * Ordinals 0 to 10 and the Java types here must match the column order in createTable and
         * the getters used in readEntity. CreateTime is the only property declared as long.
         */
        public final static Property AppId = new Property(0, int.class, "appId", false, "APP_ID");
        public final static Property AppUrl = new Property(1, String.class, "appUrl", false, "APP_URL");
        public final static Property AppVersionId = new Property(2, int.class, "appVersionId", false, "APP_VERSION_ID");
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        public final static Property FileName = new Property(4, String.class, "fileName", false, "FILE_NAME");
        public final static Property State = new Property(5, int.class, "state", false, "STATE");
        public final static Property VersionCode = new Property(6, int.class, "versionCode", false, "VERSION_CODE");
        public final static Property VersionDesc = new Property(7, String.class, "versionDesc", false, "VERSION_DESC");
        public final static Property VersionName = new Property(8, String.class, "versionName", false, "VERSION_NAME");
        public final static Property VersionState = new Property(9, int.class, "versionState", false, "VERSION_STATE");
        public final static Property VersionType = new Property(10, int.class, "versionType", false, "VERSION_TYPE");
    }


}
