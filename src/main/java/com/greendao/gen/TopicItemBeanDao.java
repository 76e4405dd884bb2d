/*
 * Maps TopicItemBean objects to rows of the TopicListDB table for greenDAO. The group name and
 * color are stored as text, and the talk list is stored as one TEXT value produced by
 * TalkListConverter. The two bindValues methods write an entity into a statement, and the two
 * readEntity methods rebuild an entity from a cursor. The table declares no key column, so every
 * key method returns null or false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.TopicItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

import app.db.AppDaoSession;

public class TopicItemBeanDao extends AbstractDao<TopicItemBean, Void> {

    public static final String TABLENAME = "TopicListDB";

    /**
     * One converter instance serves both the write path and both read paths. It turns the talk
     * list into a string for TALK_LIST and turns that string back into a list.
     */
    private final TopicItemBean.TalkListConverter talkListConverter = new TopicItemBean.TalkListConverter();

    public TopicItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public TopicItemBeanDao(org.greenrobot.greendao.internal.DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the cursor positions read in both readEntity methods and the ordinals in
        // Properties; reordering columns means changing all three.
        db.execSQL("CREATE TABLE " + constraint + "\"TopicListDB\" (" + //
                "\"GROUP_NAME\" TEXT," + // 0: groupName
                "\"COLOR\" TEXT," + // 1: color
                "\"TALK_LIST\" TEXT);"); // 2: talkList
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TopicListDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TopicItemBean entity) {
        // A statement can be reused for several entities. Without clearing, a null field skipped
        // below would keep the value bound for the previous entity instead of being written as
        // NULL.
        stmt.clearBindings();
 
        java.lang.String groupName = entity.getGroupName();
        if (groupName != null) {
            // Bind indexes are 1-based and cursor positions are 0-based, so bind index 1 here is
            // the column that readEntity reads at offset + 0.
            stmt.bindString(1, groupName);
        }
 
        java.lang.String color = entity.getColor();
        if (color != null) {
            stmt.bindString(2, color);
        }
 
        java.util.List<com.brarito.guigui.common.bean.TopicItemBean.TopicBean> talkList = entity.getTalkList();
        if (talkList != null) {
            // Only a null list is left as NULL; an empty list still passes through the converter
            // and is stored as whatever string the converter returns for it.
            stmt.bindString(3, talkListConverter.convertToDatabaseValue(talkList));
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TopicItemBean entity) {
        // Cleared for the same reason as in the SQLiteStatement bindValues: skipped null fields must not keep an earlier row's
        // value.
        stmt.clearBindings();
 
        java.lang.String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(1, groupName);
        }
 
        java.lang.String color = entity.getColor();
        if (color != null) {
            stmt.bindString(2, color);
        }
 
        java.util.List<com.brarito.guigui.common.bean.TopicItemBean.TopicBean> talkList = entity.getTalkList();
        if (talkList != null) {
            stmt.bindString(3, talkListConverter.convertToDatabaseValue(talkList));
        }
    }

    @Override
    public Void getKey(TopicItemBean entity) {
        // With no key column there is no key value to return, and hasKey, readKey and
        // updateKeyAfterInsert likewise report none.
        return null;
    }

    @Override
    public boolean hasKey(TopicItemBean entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public TopicItemBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor position of GROUP_NAME, and the other two columns follow at offset
        // + 1 and offset + 2. NULL columns become null fields rather than empty strings.
        TopicItemBean entity = new TopicItemBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // groupName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // color
            cursor.isNull(offset + 2) ? null : talkListConverter.convertToEntityProperty(cursor.getString(offset + 2)) // talkList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TopicItemBean entity, int offset) {
        // Fills an existing entity in place, using the same column positions and null handling as
        // readEntity(Cursor, int).
        entity.setGroupName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setColor(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTalkList(cursor.isNull(offset + 2) ? null : talkListConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    @Override
    public final Void updateKeyAfterInsert(TopicItemBean entity, long rowId) {
        return null;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** Properties of entity TopicItemBean, with their column names. */
    public static class Properties {
        public final static Property GroupName = new Property(0, String.class, "groupName", false, "GROUP_NAME");
        public final static Property Color = new Property(1, String.class, "color", false, "COLOR");
        /**
         * TalkList is typed String because the column holds the converter's text, not the List
         * that the entity exposes.
         */
        public final static Property TalkList = new Property(2, String.class, "talkList", false, "TALK_LIST");
    }


}
