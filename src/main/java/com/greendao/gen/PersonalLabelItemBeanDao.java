package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.PersonalLabelItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.db.AppDaoSession;

/**
 * DAO for table "PersonalLabelDB": personal label groups; the children are stored as TEXT through PersonalLabelConverter. No primary key.
 */
public class PersonalLabelItemBeanDao extends AbstractDao<PersonalLabelItemBean, Void> {

    public static final String TABLENAME = "PersonalLabelDB";

    /**
     * Properties of entity PersonalLabelItemBean.<br/>
     */
    public static class Properties {
        /**
         * The children are PersonalLabelItemBean themselves. They are stored as converted text
         * inside the parent's row, not as rows of their own.
         */
        public final static Property ChildrenList = new Property(0, String.class, "childrenList", false, "CHILDREN_LIST");
        /**
         * dataId is not a key, so two groups with the same dataId are stored as two rows.
         */
        public final static Property DataId = new Property(1, int.class, "dataId", false, "DATA_ID");
        public final static Property LabelName = new Property(2, String.class, "labelName", false, "LABEL_NAME");
        public final static Property LabelType = new Property(3, int.class, "labelType", false, "LABEL_TYPE");
    }

    private final PersonalLabelItemBean.PersonalLabelConverter childrenListConverter = new PersonalLabelItemBean.PersonalLabelConverter();

    public PersonalLabelItemBeanDao(DaoConfig config) {
        super(config);
    }

    public PersonalLabelItemBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DATA_ID and LABEL_TYPE are NOT NULL because they come from int fields that are always
        // bound. The two TEXT columns may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PersonalLabelDB\" (" +
                "\"CHILDREN_LIST\" TEXT ," + // 0: childrenList
                "\"DATA_ID\" INTEGER NOT NULL ," + // 1: dataId
                "\"LABEL_NAME\" TEXT ," + // 2: labelName
                "\"LABEL_TYPE\" INTEGER NOT NULL);"); // 3: labelType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PersonalLabelDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PersonalLabelItemBean entity) {
        stmt.clearBindings();

        List<PersonalLabelItemBean> childrenList = entity.getChildrenList();
        if (childrenList != null) {
            stmt.bindString(1, childrenListConverter.convertToDatabaseValue(childrenList));
        }
        // Primitive fields are bound unconditionally, and the int widens to a long with no change
        // of value.
        stmt.bindLong(2, entity.getDataId());

        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(3, labelName);
        }
        stmt.bindLong(4, entity.getLabelType());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PersonalLabelItemBean entity) {
        stmt.clearBindings();

        List<PersonalLabelItemBean> childrenList = entity.getChildrenList();
        if (childrenList != null) {
            stmt.bindString(1, childrenListConverter.convertToDatabaseValue(childrenList));
        }
        stmt.bindLong(2, entity.getDataId());

        String labelName = entity.getLabelName();
        if (labelName != null) {
            stmt.bindString(3, labelName);
        }
        stmt.bindLong(4, entity.getLabelType());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public PersonalLabelItemBean readEntity(Cursor cursor, int offset) {
        // dataId and labelType need no isNull check because their columns are NOT NULL. A NULL
        // CHILDREN_LIST reads back as a null list without calling the converter.
        PersonalLabelItemBean entity = new PersonalLabelItemBean( //
            cursor.isNull(offset + 0) ? null : childrenListConverter.convertToEntityProperty(cursor.getString(offset + 0)), // childrenList
            cursor.getInt(offset + 1), // dataId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // labelName
            cursor.getInt(offset + 3) // labelType
        );
        return entity;
    }

    /**
     * This form refreshes an entity in place. Its offsets and converter use must match the
     * constructor form above.
     */
    @Override
    public void readEntity(Cursor cursor, PersonalLabelItemBean entity, int offset) {
        entity.setChildrenList(cursor.isNull(offset + 0) ? null : childrenListConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setDataId(cursor.getInt(offset + 1));
        entity.setLabelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLabelType(cursor.getInt(offset + 3));
    }

    @Override
    public final Void updateKeyAfterInsert(PersonalLabelItemBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * With no key there is nothing to look a group up by, so rows are reached through queries on
     * their columns.
     */
    @Override
    public Void getKey(PersonalLabelItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(PersonalLabelItemBean entity) {
        // The table has no key column.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
