/*
 * Maps GlobalItemBean objects to rows of the GlobalDB table, which has eleven nullable TEXT
 * columns and no primary key. createTable and dropTable manage the schema. The two bindValues
 * methods copy the bean's getters into statement parameters 1 to 11, and the two readEntity
 * methods copy cursor columns back, either into a new bean or into an existing one. Column order
 * must agree in four places: the Properties ordinals, the CREATE TABLE list, the bind indices and
 * the cursor offsets. Changing one without the others silently shifts values into the wrong
 * fields. The key methods return null or false, so the DAO tracks no identity for rows.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.GlobalItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.AppDaoSession;

/**
 * DAO for table "GlobalDB".
 */
public class GlobalItemBeanDao extends AbstractDao<GlobalItemBean, Void> {

    /**
     * The same literal is written again inside createTable and dropTable instead of using this
     * constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "GlobalDB";

    /**
     * Properties of entity GlobalItemBean.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal and matches its position in CREATE TABLE.
         * false marks a non-key column, and the last argument is the SQL column name. The
         * statement bind index is always the ordinal plus one, so ordinal 0 binds as parameter 1.
         */
        public final static Property Contract_type = new Property(0, String.class, "contract_type", false, "CONTRACT_TYPE");
        public final static Property Extract_goods_type = new Property(1, String.class, "extract_goods_type", false, "EXTRACT_GOODS_TYPE");
        public final static Property Web_chat = new Property(2, String.class, "web_chat", false, "WEB_CHAT");
        public final static Property Recharge_contact_desc = new Property(3, String.class, "recharge_contact_desc", false, "RECHARGE_CONTACT_DESC");
        public final static Property Friend_integral_level = new Property(4, String.class, "friend_integral_level", false, "FRIEND_INTEGRAL_LEVEL");
        public final static Property Conversion_goods_type = new Property(5, String.class, "conversion_goods_type", false, "CONVERSION_GOODS_TYPE");
        public final static Property Conversion_proportion = new Property(6, String.class, "conversion_proportion", false, "CONVERSION_PROPORTION");
        public final static Property User_ban_time = new Property(7, String.class, "user_ban_time", false, "USER_BAN_TIME");
        public final static Property Patrol_ban_time = new Property(8, String.class, "patrol_ban_time", false, "PATROL_BAN_TIME");
        public final static Property Hand_painted_max_num = new Property(9, String.class, "hand_painted_max_num", false, "HAND_PAINTED_MAX_NUM");
        /**
         * This is the last column: ordinal 10 here, bind index 11 in bindValues and cursor offset
         * plus 10 in readEntity.
         */
        public final static Property Hand_painted_min_num = new Property(10, String.class, "hand_painted_min_num", false, "HAND_PAINTED_MIN_NUM");
    }

    /**
     * Builds a DAO from the configuration alone, without a session.
     */
    public GlobalItemBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session through to the base class together with the configuration.
     */
    public GlobalItemBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts "CREATE TABLE IF NOT EXISTS "; with false,
        // SQLite raises an error when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is declared PRIMARY KEY and none is NOT NULL, which fits the Void key type and
        // the null-tolerant reads below.
        db.execSQL("CREATE TABLE " + constraint + "\"GlobalDB\" (" + //
                "\"CONTRACT_TYPE\" TEXT," + // 0: contract_type
                "\"EXTRACT_GOODS_TYPE\" TEXT," + // 1: extract_goods_type
                "\"WEB_CHAT\" TEXT," + // 2: web_chat
                "\"RECHARGE_CONTACT_DESC\" TEXT," + // 3: recharge_contact_desc
                "\"FRIEND_INTEGRAL_LEVEL\" TEXT," + // 4: friend_integral_level
                "\"CONVERSION_GOODS_TYPE\" TEXT," + // 5: conversion_goods_type
                "\"CONVERSION_PROPORTION\" TEXT," + // 6: conversion_proportion
                "\"USER_BAN_TIME\" TEXT," + // 7: user_ban_time
                "\"PATROL_BAN_TIME\" TEXT," + // 8: patrol_ban_time
                "\"HAND_PAINTED_MAX_NUM\" TEXT," + // 9: hand_painted_max_num
                "\"HAND_PAINTED_MIN_NUM\" TEXT);"); // 10: hand_painted_min_num
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement is just DROP TABLE "GlobalDB", and SQLite reports an
        // error if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GlobalDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GlobalItemBean entity) {
        // Statements can be reused across entities, so old bindings are cleared first. A field
        // that is null now is left unbound, SQLite treats it as NULL, and it does not inherit the
        // previous entity's value.
        stmt.clearBindings();

        // Each field is bound only when non-null. Parameter numbers are 1-based: contract_type,
        // ordinal 0, goes to parameter 1.
        String contract_type = entity.getContract_type();
        if (contract_type != null) {
            stmt.bindString(1, contract_type);
        }

        String extract_goods_type = entity.getExtract_goods_type();
        if (extract_goods_type != null) {
            stmt.bindString(2, extract_goods_type);
        }

        String web_chat = entity.getWeb_chat();
        if (web_chat != null) {
            stmt.bindString(3, web_chat);
        }

        String recharge_contact_desc = entity.getRecharge_contact_desc();
        if (recharge_contact_desc != null) {
            stmt.bindString(4, recharge_contact_desc);
        }

        String friend_integral_level = entity.getFriend_integral_level();
        if (friend_integral_level != null) {
            stmt.bindString(5, friend_integral_level);
        }

        String conversion_goods_type = entity.getConversion_goods_type();
        if (conversion_goods_type != null) {
            stmt.bindString(6, conversion_goods_type);
        }

        String conversion_proportion = entity.getConversion_proportion();
        if (conversion_proportion != null) {
            stmt.bindString(7, conversion_proportion);
        }

        String user_ban_time = entity.getUser_ban_time();
        if (user_ban_time != null) {
            stmt.bindString(8, user_ban_time);
        }

        String patrol_ban_time = entity.getPatrol_ban_time();
        if (patrol_ban_time != null) {
            stmt.bindString(9, patrol_ban_time);
        }

        String hand_painted_max_num = entity.getHand_painted_max_num();
        if (hand_painted_max_num != null) {
            stmt.bindString(10, hand_painted_max_num);
        }

        // hand_painted_min_num, ordinal 10, binds as parameter 11, the last placeholder the base
        // class's insert statement expects for this table.
        String hand_painted_min_num = entity.getHand_painted_min_num();
        if (hand_painted_min_num != null) {
            stmt.bindString(11, hand_painted_min_num);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GlobalItemBean entity) {
        // This overload repeats the DatabaseStatement version for the platform SQLiteStatement.
        // Both must stay identical in indices and null handling, or the two insert paths would
        // store different rows.
        stmt.clearBindings();

        String contract_type = entity.getContract_type();
        if (contract_type != null) {
            stmt.bindString(1, contract_type);
        }

        String extract_goods_type = entity.getExtract_goods_type();
        if (extract_goods_type != null) {
            stmt.bindString(2, extract_goods_type);
        }

        String web_chat = entity.getWeb_chat();
        if (web_chat != null) {
            stmt.bindString(3, web_chat);
        }

        String recharge_contact_desc = entity.getRecharge_contact_desc();
        if (recharge_contact_desc != null) {
            stmt.bindString(4, recharge_contact_desc);
        }

        String friend_integral_level = entity.getFriend_integral_level();
        if (friend_integral_level != null) {
            stmt.bindString(5, friend_integral_level);
        }

        String conversion_goods_type = entity.getConversion_goods_type();
        if (conversion_goods_type != null) {
            stmt.bindString(6, conversion_goods_type);
        }

        String conversion_proportion = entity.getConversion_proportion();
        if (conversion_proportion != null) {
            stmt.bindString(7, conversion_proportion);
        }

        String user_ban_time = entity.getUser_ban_time();
        if (user_ban_time != null) {
            stmt.bindString(8, user_ban_time);
        }

        String patrol_ban_time = entity.getPatrol_ban_time();
        if (patrol_ban_time != null) {
            stmt.bindString(9, patrol_ban_time);
        }

        String hand_painted_max_num = entity.getHand_painted_max_num();
        if (hand_painted_max_num != null) {
            stmt.bindString(10, hand_painted_max_num);
        }

        String hand_painted_min_num = entity.getHand_painted_min_num();
        if (hand_painted_min_num != null) {
            stmt.bindString(11, hand_painted_min_num);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void, so there is no key column to read and the result is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public GlobalItemBean readEntity(Cursor cursor, int offset) {
        // offset lets the entity's columns start partway through a cursor row. With offset 3,
        // contract_type comes from column 3 and hand_painted_min_num from column 13. isNull turns
        // SQL NULL into Java null, and the argument order must match the bean constructor's
        // parameter order.
        GlobalItemBean entity = new GlobalItemBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // contract_type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // extract_goods_type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // web_chat
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // recharge_contact_desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // friend_integral_level
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // conversion_goods_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // conversion_proportion
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // user_ban_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // patrol_ban_time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hand_painted_max_num
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // hand_painted_min_num
        );
        // The new bean is returned holding exactly the values found in the eleven columns.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GlobalItemBean entity, int offset) {
        // Refills an existing bean in place using the same offset arithmetic as the constructing
        // readEntity. Every setter is called, so a NULL column overwrites any earlier value with
        // null.
        entity.setContract_type(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setExtract_goods_type(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeb_chat(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRecharge_contact_desc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFriend_integral_level(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setConversion_goods_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setConversion_proportion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUser_ban_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPatrol_ban_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHand_painted_max_num(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHand_painted_min_num(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(GlobalItemBean entity, long rowId) {
        // The bean has no key field, so the SQLite row id is not stored anywhere and the result is
        // always null.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(GlobalItemBean entity) {
        // Always null, so the base class has no identity to look up, cache or delete by for these
        // beans.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GlobalItemBean entity) {
        // Always false, matching getKey, so every bean reports that it has no key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Tells the base class that beans of this type may be updated. With getKey always null, no
        // key is available for those operations.
        return true;
    }
    
}
