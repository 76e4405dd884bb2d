package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.RechargeListItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.db.AppDaoSession;

/**
 * DAO for table "RechargeListDB": recharge price list, keyed by item id.
 */
public class RechargeListItemBeanDao extends AbstractDao<RechargeListItemBean, String> {

    public static final String TABLENAME = "RechargeListDB";

    /**
     * Properties of entity RechargeListItemBean.<br/>
     */
    public static class Properties {
        /**
         * Id is a TEXT key carried by the entity, not the SQLite rowid. A plain insert of an id
         * already stored fails, while insertOrReplace overwrites that row.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Balance = new Property(1, int.class, "balance", false, "BALANCE");
        public final static Property BalanceType = new Property(2, int.class, "balanceType", false, "BALANCE_TYPE");
        public final static Property CurrentPrice = new Property(3, int.class, "currentPrice", false, "CURRENT_PRICE");
        /**
         * INDEX is an SQL keyword and works as a column name only because it is quoted.
         * Hand-written SQL on this table must quote it too.
         */
        public final static Property Index = new Property(4, int.class, "index", false, "INDEX");
        public final static Property OriginalPrice = new Property(5, int.class, "originalPrice", false, "ORIGINAL_PRICE");
        public final static Property PlatformType = new Property(6, String.class, "platformType", false, "PLATFORM_TYPE");
        public final static Property RewardBalance = new Property(7, int.class, "rewardBalance", false, "REWARD_BALANCE");
        public final static Property RechargeType = new Property(8, int.class, "rechargeType", false, "RECHARGE_TYPE");
        public final static Property State = new Property(9, int.class, "state", false, "STATE");
    }

    public RechargeListItemBeanDao(DaoConfig config) {
        super(config);
    }

    public RechargeListItemBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every int field maps to an INTEGER NOT NULL column because primitives are always bound.
        // Besides the key, only PLATFORM_TYPE may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RechargeListDB\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"BALANCE\" INTEGER NOT NULL ," + // 1: balance
                "\"BALANCE_TYPE\" INTEGER NOT NULL ," + // 2: balanceType
                "\"CURRENT_PRICE\" INTEGER NOT NULL ," + // 3: currentPrice
                "\"INDEX\" INTEGER NOT NULL ," + // 4: index
                "\"ORIGINAL_PRICE\" INTEGER NOT NULL ," + // 5: originalPrice
                "\"PLATFORM_TYPE\" TEXT ," + // 6: platformType
                "\"REWARD_BALANCE\" INTEGER NOT NULL ," + // 7: rewardBalance
                "\"RECHARGE_TYPE\" INTEGER NOT NULL ," + // 8: rechargeType
                "\"STATE\" INTEGER NOT NULL);"); // 9: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RechargeListDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RechargeListItemBean entity) {
        stmt.clearBindings();

        // A null id leaves the parameter NULL, which the NOT NULL key column rejects, so the id
        // must be set before insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Prices and balances are ints widened to long. Values within the int range round-trip
        // unchanged through getInt.
        stmt.bindLong(2, entity.getBalance());
        stmt.bindLong(3, entity.getBalanceType());
        // The bind index is the ordinal plus one: platformType has ordinal 6, binds at 7 and reads
        // back at offset + 6. A new column must take the same position in Properties, createTable,
        // both bindValues and both readEntity.
        stmt.bindLong(4, entity.getCurrentPrice());
        stmt.bindLong(5, entity.getIndex());
        stmt.bindLong(6, entity.getOriginalPrice());

        String platformType = entity.getPlatformType();
        if (platformType != null) {
            stmt.bindString(7, platformType);
        }
        stmt.bindLong(8, entity.getRewardBalance());
        stmt.bindLong(9, entity.getRechargeType());
        stmt.bindLong(10, entity.getState());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RechargeListItemBean entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getBalance());
        stmt.bindLong(3, entity.getBalanceType());
        stmt.bindLong(4, entity.getCurrentPrice());
        stmt.bindLong(5, entity.getIndex());
        stmt.bindLong(6, entity.getOriginalPrice());

        String platformType = entity.getPlatformType();
        if (platformType != null) {
            stmt.bindString(7, platformType);
        }
        stmt.bindLong(8, entity.getRewardBalance());
        stmt.bindLong(9, entity.getRechargeType());
        stmt.bindLong(10, entity.getState());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public RechargeListItemBean readEntity(Cursor cursor, int offset) {
        // Only id and platformType are checked for NULL, because the int columns are NOT NULL.
        RechargeListItemBean entity = new RechargeListItemBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // balance
            cursor.getInt(offset + 2), // balanceType
            cursor.getInt(offset + 3), // currentPrice
            cursor.getInt(offset + 4), // index
            cursor.getInt(offset + 5), // originalPrice
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // platformType
            cursor.getInt(offset + 7), // rewardBalance
            cursor.getInt(offset + 8), // rechargeType
            cursor.getInt(offset + 9) // state
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RechargeListItemBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBalance(cursor.getInt(offset + 1));
        entity.setBalanceType(cursor.getInt(offset + 2));
        entity.setCurrentPrice(cursor.getInt(offset + 3));
        entity.setIndex(cursor.getInt(offset + 4));
        entity.setOriginalPrice(cursor.getInt(offset + 5));
        entity.setPlatformType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRewardBalance(cursor.getInt(offset + 7));
        entity.setRechargeType(cursor.getInt(offset + 8));
        entity.setState(cursor.getInt(offset + 9));
    }

    /**
     * The key is the id carried by the entity. The rowId from the insert is ignored and the entity
     * is left unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(RechargeListItemBean entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(RechargeListItemBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must not be null here, unlike in getKey.
     */
    @Override
    public boolean hasKey(RechargeListItemBean entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
