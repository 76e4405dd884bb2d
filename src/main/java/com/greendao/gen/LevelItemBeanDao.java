package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.LevelItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.db.AppDaoSession;

/**
 * DAO for table "LevelDB": wealth, charm and noble level tables, each list stored as TEXT through LevelListConverter. No primary key.
 */
public class LevelItemBeanDao extends AbstractDao<LevelItemBean, Void> {

    public static final String TABLENAME = "LevelDB";

    /**
     * Properties of entity LevelItemBean.<br/>
     */
    public static class Properties {
        /**
         * The type is String because each list is stored as the converter's text. A query on these
         * columns compares against that text, not against list items.
         */
        public final static Property WealthList = new Property(0, String.class, "wealthList", false, "WEALTH_LIST");
        public final static Property CharmList = new Property(1, String.class, "charmList", false, "CHARM_LIST");
        public final static Property NobleLevelList = new Property(2, String.class, "nobleLevelList", false, "NOBLE_LEVEL_LIST");
    }

    /**
     * All three columns use the same converter class, so they share one text format. Each column
     * keeps its own instance.
     */
    private final LevelItemBean.LevelListConverter wealthListConverter = new LevelItemBean.LevelListConverter();
    private final LevelItemBean.LevelListConverter charmListConverter = new LevelItemBean.LevelListConverter();
    private final LevelItemBean.LevelListConverter nobleLevelListConverter = new LevelItemBean.LevelListConverter();

    public LevelItemBeanDao(DaoConfig config) {
        super(config);
    }

    public LevelItemBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is NOT NULL and none is a key. An entity with all three lists null is still
        // inserted, as a row of NULLs.
        db.execSQL("CREATE TABLE " + constraint + "\"LevelDB\" (" +
                "\"WEALTH_LIST\" TEXT ," + // 0: wealthList
                "\"CHARM_LIST\" TEXT ," + // 1: charmList
                "\"NOBLE_LEVEL_LIST\" TEXT);"); // 2: nobleLevelList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LevelDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LevelItemBean entity) {
        stmt.clearBindings();

        // A null list is left unbound and stored as NULL. Any other list, an empty one included,
        // is passed to the converter.
        List<LevelItemBean.LevelContentBean> wealthList = entity.getWealthList();
        if (wealthList != null) {
            // Bind indexes 1 to 3 follow the column order of createTable and the Properties
            // ordinals 0 to 2.
            stmt.bindString(1, wealthListConverter.convertToDatabaseValue(wealthList));
        }

        List<LevelItemBean.LevelContentBean> charmList = entity.getCharmList();
        if (charmList != null) {
            stmt.bindString(2, charmListConverter.convertToDatabaseValue(charmList));
        }

        List<LevelItemBean.LevelContentBean> nobleLevelList = entity.getNobleLevelList();
        if (nobleLevelList != null) {
            stmt.bindString(3, nobleLevelListConverter.convertToDatabaseValue(nobleLevelList));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LevelItemBean entity) {
        stmt.clearBindings();

        List<LevelItemBean.LevelContentBean> wealthList = entity.getWealthList();
        if (wealthList != null) {
            stmt.bindString(1, wealthListConverter.convertToDatabaseValue(wealthList));
        }

        List<LevelItemBean.LevelContentBean> charmList = entity.getCharmList();
        if (charmList != null) {
            stmt.bindString(2, charmListConverter.convertToDatabaseValue(charmList));
        }

        List<LevelItemBean.LevelContentBean> nobleLevelList = entity.getNobleLevelList();
        if (nobleLevelList != null) {
            stmt.bindString(3, nobleLevelListConverter.convertToDatabaseValue(nobleLevelList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public LevelItemBean readEntity(Cursor cursor, int offset) {
        // A NULL column reads back as a null list without calling the converter, so
        // convertToEntityProperty never receives null from here. The offset lets the row's columns
        // start part-way into a wider cursor.
        LevelItemBean entity = new LevelItemBean( //
            cursor.isNull(offset + 0) ? null : wealthListConverter.convertToEntityProperty(cursor.getString(offset + 0)), // wealthList
            cursor.isNull(offset + 1) ? null : charmListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // charmList
            cursor.isNull(offset + 2) ? null : nobleLevelListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // nobleLevelList
        );
        return entity;
    }

    /**
     * This form refreshes an existing entity in place. It must read the same offsets, with the
     * same converters, as the constructor form above.
     */
    @Override
    public void readEntity(Cursor cursor, LevelItemBean entity, int offset) {
        entity.setWealthList(cursor.isNull(offset + 0) ? null : wealthListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setCharmList(cursor.isNull(offset + 1) ? null : charmListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setNobleLevelList(cursor.isNull(offset + 2) ? null : nobleLevelListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
    }

    @Override
    public final Void updateKeyAfterInsert(LevelItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(LevelItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(LevelItemBean entity) {
        // The table has no key column.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
