/*
 * Maps GoodsItemBean objects to and from rows of the GoodsDB SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable issue the table's DDL. The two bindValues overloads write
 * an entity's fields into a prepared statement by 1-based parameter index, and the two readEntity
 * overloads read them back from a cursor by 0-based column offset. The column order in Properties,
 * in the CREATE TABLE string, in the bind indices and in the cursor offsets must stay identical,
 * or values land in the wrong columns. Two fields, a ConsumeLevelBean list and a GoodsBannerInfo,
 * are stored as strings through converter instances that binding and reading share, and the table
 * has no primary key, so the key type is Void.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.common.bean.GoodsItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.db.AppDaoSession;

/**
 * 物品数据库
 */
public class GoodsItemBeanDao extends AbstractDao<GoodsItemBean, Void> {

    /**
     * Must match the quoted table name written into the createTable and dropTable SQL strings.
     */
    public static final String TABLENAME = "GoodsDB";
    /**
     * Turns the entity's ConsumeLevelBean list into the string bound at parameter 22 and turns
     * column offset 21 back into a list; one instance per DAO serves both directions.
     */
    private final GoodsItemBean.ConsumeLevelBeanConverter consumeLevelConverter = new GoodsItemBean.ConsumeLevelBeanConverter();
    /**
     * Turns GoodsBannerInfo into the string bound at parameter 23 and turns column offset 22 back
     * into an object; it is shared by both bindValues overloads and both readEntity overloads.
     */
    private final GoodsItemBean.GoodsBannerBeanConverter goodsBannerConverter = new GoodsItemBean.GoodsBannerBeanConverter();

    /**
     * Each Property's ordinal is the cursor offset used in readEntity, and the bind index is that
     * ordinal plus one; for example GoodsName has ordinal 4, is read at offset + 4 and is bound at
     * index 5. The false flag marks that no property is a primary key, and the column names must
     * match those in createTable.
     */
    public static class Properties {
        /**
         * Primitive int field, so its column is NOT NULL and it is bound and read with no null
         * check.
         */
        public final static Property GoodsId = new Property(0, int.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsIoc = new Property(1, String.class, "goodsIoc", false, "GOODS_IOC");
        public final static Property GoodsResource = new Property(2, String.class, "goodsResource", false, "GOODS_RESOURCE");
        public final static Property GoodsResourceAnimation = new Property(3, String.class, "goodsResourceAnimation", false, "GOODS_RESOURCE_ANIMATION");
        public final static Property GoodsName = new Property(4, String.class, "goodsName", false, "GOODS_NAME");
        /**
         * The only long field; it is bound with bindLong and read with getLong, so a value wider
         * than int survives the round trip.
         */
        public final static Property CreateTime = new Property(5, long.class, "createTime", false, "CREATE_TIME");
        public final static Property GoodsState = new Property(6, int.class, "goodsState", false, "GOODS_STATE");
        public final static Property GoodsType = new Property(7, int.class, "goodsType", false, "GOODS_TYPE");
        public final static Property GoodsGrade = new Property(8, int.class, "goodsGrade", false, "GOODS_GRADE");
        public final static Property GoodsWorth = new Property(9, int.class, "goodsWorth", false, "GOODS_WORTH");
        public final static Property GoodsAddType = new Property(10, int.class, "goodsAddType", false, "GOODS_ADD_TYPE");
        public final static Property GoodsDelivery = new Property(11, int.class, "goodsDelivery", false, "GOODS_DELIVERY");
        public final static Property GoodsNoticeType = new Property(12, int.class, "goodsNoticeType", false, "GOODS_NOTICE_TYPE");
        public final static Property GoodsCurrentType = new Property(13, int.class, "goodsCurrentType", false, "GOODS_CURRENT_TYPE");
        public final static Property GoodsDesc = new Property(14, String.class, "goodsDesc", false, "GOODS_DESC");
        public final static Property GoodsSecondName = new Property(15, String.class, "goodsSecondName", false, "GOODS_SECOND_NAME");
        public final static Property GoodsSecondNameState = new Property(16, int.class, "goodsSecondNameState", false, "GOODS_SECOND_NAME_STATE");
        public final static Property GoodsShowSort = new Property(17, int.class, "goodsShowSort", false, "GOODS_SHOW_SORT");
        public final static Property GoodsShowType = new Property(18, int.class, "goodsShowType", false, "GOODS_SHOW_TYPE");
        public final static Property HandPaintedStatus = new Property(19, int.class, "handPaintedStatus", false, "HAND_PAINTED_STATUS");
        public final static Property LabelId = new Property(20, String.class, "labelId", false, "LABEL_ID");
        /**
         * Typed String because the column holds the converter's string form, while the entity
         * itself holds a list.
         */
        public final static Property GoodsConsumeLevelInfoBeanList = new Property(21, String.class, "goodsConsumeLevelInfoBeanList", false, "GOODS_CONSUME_LEVEL_INFO_BEAN_LIST");
        /**
         * Also a converted column: the entity holds a GoodsBannerInfo, and the database holds its
         * string form.
         */
        public final static Property GiftBannerInfo = new Property(22, String.class, "giftBannerInfo", false, "GIFT_BANNER_INFO");
    }


    public GoodsItemBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the AppDaoSession on to AbstractDao together with the config.
     */
    public GoodsItemBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the statement succeeds on a database that already has GoodsDB; with false,
        // SQLite raises an error if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields become INTEGER NOT NULL and object fields become nullable TEXT. With no
        // PRIMARY KEY clause, SQLite's implicit rowid is the only row identity, which is why the
        // key methods below return null or false.
        db.execSQL("CREATE TABLE " + constraint + "\"GoodsDB\" (" +
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 0: goodsId
                "\"GOODS_IOC\" TEXT," + // 1: goodsIoc
                "\"GOODS_RESOURCE\" TEXT," + // 2: goodsResource
                "\"GOODS_RESOURCE_ANIMATION\" TEXT," + // 3: goodsResourceAnimation
                "\"GOODS_NAME\" TEXT," + // 4: goodsName
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 5: createTime
                "\"GOODS_STATE\" INTEGER NOT NULL ," + // 6: goodsState
                "\"GOODS_TYPE\" INTEGER NOT NULL ," + // 7: goodsType
                "\"GOODS_GRADE\" INTEGER NOT NULL ," + // 8: goodsGrade
                "\"GOODS_WORTH\" INTEGER NOT NULL ," + // 9: goodsWorth
                "\"GOODS_ADD_TYPE\" INTEGER NOT NULL ," + // 10: goodsAddType
                "\"GOODS_DELIVERY\" INTEGER NOT NULL ," + // 11: goodsDelivery
                "\"GOODS_NOTICE_TYPE\" INTEGER NOT NULL ," + // 12: goodsNoticeType
                "\"GOODS_CURRENT_TYPE\" INTEGER NOT NULL ," + // 13: goodsCurrentType
                "\"GOODS_DESC\" TEXT," + // 14: goodsDesc
                "\"GOODS_SECOND_NAME\" TEXT," + // 15: goodsSecondName
                "\"GOODS_SECOND_NAME_STATE\" INTEGER NOT NULL ," + // 16: goodsSecondNameState
                "\"GOODS_SHOW_SORT\" INTEGER NOT NULL ," + // 17: goodsShowSort
                "\"GOODS_SHOW_TYPE\" INTEGER NOT NULL ," + // 18: goodsShowType
                "\"HAND_PAINTED_STATUS\" INTEGER NOT NULL ," + // 19: handPaintedStatus
                "\"LABEL_ID\" TEXT," + // 20: labelId
                "\"GOODS_CONSUME_LEVEL_INFO_BEAN_LIST\" TEXT," + // 21: goodsConsumeLevelInfoBeanList
                "\"GIFT_BANNER_INFO\" TEXT);"); // 22: giftBannerInfo
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error; with true,
        // the call does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GoodsDB\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GoodsItemBean entity) {
        // The statement may be reused across entities, and a null field skips its bind. Clearing
        // first is what makes a skipped parameter NULL instead of the previous entity's value.
        stmt.clearBindings();
        // Index 1 is Properties ordinal 0; every bind index below is its ordinal plus one.
        stmt.bindLong(1, entity.getGoodsId());

        String goodsIoc = entity.getGoodsIoc();
        // A null String is left unbound, which after clearBindings writes NULL into the nullable
        // TEXT column.
        if (goodsIoc != null) {
            stmt.bindString(2, goodsIoc);
        }

        String goodsResource = entity.getGoodsResource();
        if (goodsResource != null) {
            stmt.bindString(3, goodsResource);
        }

        String goodsResourceAnimation = entity.getGoodsResourceAnimation();
        if (goodsResourceAnimation != null) {
            stmt.bindString(4, goodsResourceAnimation);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(5, goodsName);
        }
        // Primitive fields are bound with no null check; int getters are widened to long by
        // bindLong.
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getGoodsState());
        stmt.bindLong(8, entity.getGoodsType());
        stmt.bindLong(9, entity.getGoodsGrade());
        stmt.bindLong(10, entity.getGoodsWorth());
        stmt.bindLong(11, entity.getGoodsAddType());
        stmt.bindLong(12, entity.getGoodsDelivery());
        stmt.bindLong(13, entity.getGoodsNoticeType());
        stmt.bindLong(14, entity.getGoodsCurrentType());

        String goodsDesc = entity.getGoodsDesc();
        if (goodsDesc != null) {
            stmt.bindString(15, goodsDesc);
        }

        String goodsSecondName = entity.getGoodsSecondName();
        if (goodsSecondName != null) {
            stmt.bindString(16, goodsSecondName);
        }
        stmt.bindLong(17, entity.getGoodsSecondNameState());
        stmt.bindLong(18, entity.getGoodsShowSort());
        stmt.bindLong(19, entity.getGoodsShowType());
        stmt.bindLong(20, entity.getHandPaintedStatus());

        String labelId = entity.getLabelId();
        if (labelId != null) {
            stmt.bindString(21, labelId);
        }

        List<GoodsItemBean.ConsumeLevelBean> goodsConsumeLevelInfoBeanList = entity.getGoodsConsumeLevelInfoBeanList();
        // A null list leaves column 22 NULL; otherwise the converter's string form is stored, and
        // readEntity skips the converter for NULL, so null round-trips as null.
        if (goodsConsumeLevelInfoBeanList != null) {
            stmt.bindString(22, consumeLevelConverter.convertToDatabaseValue(goodsConsumeLevelInfoBeanList));
        }

        GoodsItemBean.GoodsBannerInfo giftBannerInfo = entity.getGiftBannerInfo();
        if (giftBannerInfo != null) {
            // Index 23 is the last column, ordinal 22 GiftBannerInfo.
            stmt.bindString(23, goodsBannerConverter.convertToDatabaseValue(giftBannerInfo));
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GoodsItemBean entity) {
        // Does the same binding as the SQLiteStatement overload but through greenDAO's
        // DatabaseStatement wrapper, so any change to columns or order must be made in both
        // overloads.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGoodsId());

        String goodsIoc = entity.getGoodsIoc();
        if (goodsIoc != null) {
            stmt.bindString(2, goodsIoc);
        }

        String goodsResource = entity.getGoodsResource();
        if (goodsResource != null) {
            stmt.bindString(3, goodsResource);
        }

        String goodsResourceAnimation = entity.getGoodsResourceAnimation();
        if (goodsResourceAnimation != null) {
            stmt.bindString(4, goodsResourceAnimation);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(5, goodsName);
        }
        stmt.bindLong(6, entity.getCreateTime());
        stmt.bindLong(7, entity.getGoodsState());
        stmt.bindLong(8, entity.getGoodsType());
        stmt.bindLong(9, entity.getGoodsGrade());
        stmt.bindLong(10, entity.getGoodsWorth());
        stmt.bindLong(11, entity.getGoodsAddType());
        stmt.bindLong(12, entity.getGoodsDelivery());
        stmt.bindLong(13, entity.getGoodsNoticeType());
        stmt.bindLong(14, entity.getGoodsCurrentType());

        String goodsDesc = entity.getGoodsDesc();
        if (goodsDesc != null) {
            stmt.bindString(15, goodsDesc);
        }

        String goodsSecondName = entity.getGoodsSecondName();
        if (goodsSecondName != null) {
            stmt.bindString(16, goodsSecondName);
        }
        stmt.bindLong(17, entity.getGoodsSecondNameState());
        stmt.bindLong(18, entity.getGoodsShowSort());
        stmt.bindLong(19, entity.getGoodsShowType());
        stmt.bindLong(20, entity.getHandPaintedStatus());

        String labelId = entity.getLabelId();
        if (labelId != null) {
            stmt.bindString(21, labelId);
        }

        List<GoodsItemBean.ConsumeLevelBean> goodsConsumeLevelInfoBeanList = entity.getGoodsConsumeLevelInfoBeanList();
        if (goodsConsumeLevelInfoBeanList != null) {
            stmt.bindString(22, consumeLevelConverter.convertToDatabaseValue(goodsConsumeLevelInfoBeanList));
        }

        GoodsItemBean.GoodsBannerInfo giftBannerInfo = entity.getGiftBannerInfo();
        if (giftBannerInfo != null) {
            stmt.bindString(23, goodsBannerConverter.convertToDatabaseValue(giftBannerInfo));
        }
    }

    // The table has no primary key, so entities carry no key.
    @Override
    public Void getKey(GoodsItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(GoodsItemBean entity) {
        // Matches getKey returning null, since no entity of this table has a key value.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // The entity has setters for every column, which the in-place readEntity overload relies
        // on to refresh an existing object.
        return true;
    }

    @Override
    public GoodsItemBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the constructor, whose parameter order must follow the
        // column order. The offset is where this entity's columns start in the cursor; with offset
        // 3, goodsId comes from column 3 and giftBannerInfo from column 25. Nullable TEXT columns
        // are checked with isNull so NULL becomes null, and the converters are applied only to
        // non-NULL strings.
        GoodsItemBean entity = new GoodsItemBean(
                cursor.getInt(offset + 0), // goodsId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goodsIoc
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // goodsResource
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goodsResourceAnimation
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goodsName
                cursor.getLong(offset + 5), // createTime
                cursor.getInt(offset + 6), // goodsState
                cursor.getInt(offset + 7), // goodsType
                cursor.getInt(offset + 8), // goodsGrade
                cursor.getInt(offset + 9), // goodsWorth
                cursor.getInt(offset + 10), // goodsAddType
                cursor.getInt(offset + 11), // goodsDelivery
                cursor.getInt(offset + 12), // goodsNoticeType
                cursor.getInt(offset + 13), // goodsCurrentType
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // goodsDesc
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // goodsSecondName
                cursor.getInt(offset + 16), // goodsSecondNameState
                cursor.getInt(offset + 17), // goodsShowSort
                cursor.getInt(offset + 18), // goodsShowType
                cursor.getInt(offset + 19), // handPaintedStatus
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // labelId
                cursor.isNull(offset + 21) ? null : consumeLevelConverter.convertToEntityProperty(cursor.getString(offset + 21)), // goodsConsumeLevelInfoBeanList
                cursor.isNull(offset + 22) ? null : goodsBannerConverter.convertToEntityProperty(cursor.getString(offset + 22)) // giftBannerInfo
        );
        // Every field has been filled from the row, so the returned object holds no default
        // values.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GoodsItemBean entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets and NULL
        // handling as the constructor path above.
        entity.setGoodsId(cursor.getInt(offset + 0));
        entity.setGoodsIoc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoodsResource(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodsResourceAnimation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoodsName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.getLong(offset + 5));
        entity.setGoodsState(cursor.getInt(offset + 6));
        entity.setGoodsType(cursor.getInt(offset + 7));
        entity.setGoodsGrade(cursor.getInt(offset + 8));
        entity.setGoodsWorth(cursor.getInt(offset + 9));
        entity.setGoodsAddType(cursor.getInt(offset + 10));
        entity.setGoodsDelivery(cursor.getInt(offset + 11));
        entity.setGoodsNoticeType(cursor.getInt(offset + 12));
        entity.setGoodsCurrentType(cursor.getInt(offset + 13));
        entity.setGoodsDesc(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setGoodsSecondName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setGoodsSecondNameState(cursor.getInt(offset + 16));
        entity.setGoodsShowSort(cursor.getInt(offset + 17));
        entity.setGoodsShowType(cursor.getInt(offset + 18));
        entity.setHandPaintedStatus(cursor.getInt(offset + 19));
        entity.setLabelId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // The converter runs only when the column is non-NULL, so a NULL column sets the list to
        // null.
        entity.setGoodsConsumeLevelInfoBeanList(cursor.isNull(offset + 21) ? null : consumeLevelConverter.convertToEntityProperty(cursor.getString(offset + 21)));
        // The banner converter is likewise bypassed for NULL, leaving giftBannerInfo null.
        entity.setGiftBannerInfo(cursor.isNull(offset + 22) ? null : goodsBannerConverter.convertToEntityProperty(cursor.getString(offset + 22)));
    }

    @Override
    public final Void updateKeyAfterInsert(GoodsItemBean entity, long rowId) {
        // The generated rowId is discarded because the entity has no key field to receive it.
        return null;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so null is returned whatever the cursor holds.
        return null;
    }
}
