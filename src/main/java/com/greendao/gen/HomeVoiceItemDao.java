package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.HomeVoiceItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

import app.db.AppDaoSession;

/**
 * <p>
 * DAO for table "HomeVoiceItemDB".
 */
public class HomeVoiceItemDao extends AbstractDao<HomeVoiceItem, Void> {

    /**
     * Table name used in CREATE and DROP below, and it must match them.
     */
    public static final String TABLENAME = "HomeVoiceItemDB";

    /**
     * Properties of entity HomeVoiceItem.
     */
    public static class Properties {
        /**
         * The first argument is the column position, and it must equal the cursor offset used in
         * both readEntity methods and readKey. Bind indices are this value plus one, so TagIndex at 2 binds at 3. Only
         * String columns may hold NULL; the int ones map to NOT NULL columns.
         */
        public final static Property TagColor = new Property(0, String.class, "tagColor", false, "TAG_COLOR");
        public final static Property TagId = new Property(1, String.class, "tagId", false, "TAG_ID");
        public final static Property TagIndex = new Property(2, int.class, "tagIndex", false, "TAG_INDEX");
        public final static Property TagName = new Property(3, String.class, "tagName", false, "TAG_NAME");
        public final static Property TagParentId = new Property(4, int.class, "tagParentId", false, "TAG_PARENT_ID");
        public final static Property TagShowType = new Property(5, int.class, "tagShowType", false, "TAG_SHOW_TYPE");
    }


    public HomeVoiceItemDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public HomeVoiceItemDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals and the bind indices. No column is
        // a primary key, so duplicate rows are not rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"HomeVoiceItemDB\" (" +
                "\"TAG_COLOR\" TEXT," + // 0: tagColor
                "\"TAG_ID\" TEXT," + // 1: tagId
                "\"TAG_INDEX\" INTEGER NOT NULL ," + // 2: tagIndex
                "\"TAG_NAME\" TEXT," + // 3: tagName
                "\"TAG_PARENT_ID\" INTEGER NOT NULL ," + // 4: tagParentId
                "\"TAG_SHOW_TYPE\" INTEGER NOT NULL );"); // 5: tagShowType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HomeVoiceItemDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HomeVoiceItem entity) {
        // Clearing first leaves a null String field as SQL NULL instead of a value from the
        // previous entity.
        stmt.clearBindings();

        String tagColor = entity.getTagColor();
        if (tagColor != null) {
            stmt.bindString(1, tagColor);
        }

        String tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindString(2, tagId);
        }
        // Primitive ints are always bound, which the NOT NULL columns require.
        stmt.bindLong(3, entity.getTagIndex());

        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(4, tagName);
        }
        stmt.bindLong(5, entity.getTagParentId());
        stmt.bindLong(6, entity.getTagShowType());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, HomeVoiceItem entity) {
        // Same binding as the SQLiteStatement bindValues, through the DatabaseStatement statement, so indices and null checks must stay in
        // step with it.
        stmt.clearBindings();

        String tagColor = entity.getTagColor();
        if (tagColor != null) {
            stmt.bindString(1, tagColor);
        }

        String tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindString(2, tagId);
        }
        stmt.bindLong(3, entity.getTagIndex());

        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(4, tagName);
        }
        stmt.bindLong(5, entity.getTagParentId());
        stmt.bindLong(6, entity.getTagShowType());
    }

    @Override
    public Void getKey(HomeVoiceItem entity) {
        // The key type is Void, so every entity gives null here.
        return null;
    }

    @Override
    public boolean hasKey(HomeVoiceItem entity) {
        // Always false, since this table has no key column.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public HomeVoiceItem readEntity(Cursor cursor, int offset) {
        // Nullable text columns are checked with isNull first. The int columns are read directly
        // because they are declared NOT NULL.
        HomeVoiceItem entity = new HomeVoiceItem(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tagColor
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tagId
                cursor.getInt(offset + 2), // tagIndex
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tagName
                cursor.getInt(offset + 4), // tagParentId
                cursor.getInt(offset + 5) // tagShowType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeVoiceItem entity, int offset) {
        // Fills an existing entity field by field, using the same offsets as readEntity(Cursor, int).
        entity.setTagColor(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTagId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTagIndex(cursor.getInt(offset + 2));
        entity.setTagName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTagParentId(cursor.getInt(offset + 4));
        entity.setTagShowType(cursor.getInt(offset + 5));
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column, so there is nothing to read.
        return null;
    }

    @Override
    public final Void updateKeyAfterInsert(HomeVoiceItem entity, long rowId) {
        return null;
    }

}
