/*
 * Maps UserInfo objects to rows of the SQLite table UserInfoListDB for greenDAO, using the
 * userIdLong field, stored in the "_id" column, as the row key. Properties gives each field a
 * column index and a column name, and createTable creates the columns in that same order. The two
 * bindValues methods write an entity into a statement's 1-based parameters, and the two readEntity
 * methods read it back from a cursor at 0-based offsets. These indexes must stay aligned: property
 * ordinal n is column n in the CREATE statement, bind parameter n + 1 and cursor position offset +
 * n. After an insert, updateKeyAfterInsert copies the new row id back into the entity as its key.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarito.guigui.login.bean.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import app.db.AppDaoSession;

/**
 * DAO for table "UserInfoListDB".
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * The same table name is written out literally in createTable and dropTable, so renaming the
     * table means changing all three strings together.
     */
    public static final String TABLENAME = "UserInfoListDB";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, an entity field name, a primary-key flag
         * and a column name, in that order. The ordinal is the column's position in the row, so it
         * must match the column order in createTable, the bind positions (ordinal + 1) and the
         * cursor offsets in readEntity. userId sits at ordinal 0 but is not the key.
         */
        public final static Property UserId = new Property(0, int.class, "userId", false, "USER_ID");
        /**
         * This is the only property flagged as the primary key. It maps to the "_id" column, and
         * readKey, getKey and updateKeyAfterInsert all read or write this field.
         */
        public final static Property UserIdLong = new Property(1, long.class, "userIdLong", true, "_id");
        public final static Property Surfing = new Property(2, int.class, "surfing", false, "SURFING");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
        public final static Property HeadPic = new Property(4, String.class, "headPic", false, "HEAD_PIC");
        public final static Property Intro = new Property(5, String.class, "intro", false, "INTRO");
        public final static Property Sex = new Property(6, int.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(7, long.class, "birthday", false, "BIRTHDAY");
        public final static Property MicId = new Property(8, int.class, "micId", false, "MIC_ID");
        public final static Property HeadgearId = new Property(9, int.class, "headgearId", false, "HEADGEAR_ID");
        public final static Property CarId = new Property(10, int.class, "carId", false, "CAR_ID");
        public final static Property ChatBubbleId = new Property(11, int.class, "chatBubbleId", false, "CHAT_BUBBLE_ID");
        public final static Property NickPendantId = new Property(12, int.class, "nickPendantId", false, "NICK_PENDANT_ID");
        public final static Property UserState = new Property(13, int.class, "userState", false, "USER_STATE");
        public final static Property FriendState = new Property(14, int.class, "friendState", false, "FRIEND_STATE");
        public final static Property DeleteUserId = new Property(15, int.class, "deleteUserId", false, "DELETE_USER_ID");
        /**
         * String-typed properties map to nullable TEXT columns, while int and long properties map
         * to INTEGER NOT NULL columns.
         */
        public final static Property Height = new Property(16, String.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(17, String.class, "weight", false, "WEIGHT");
        public final static Property BloodType = new Property(18, String.class, "bloodType", false, "BLOOD_TYPE");
        public final static Property Labels = new Property(19, String.class, "labels", false, "LABELS");
        public final static Property LabelsILike = new Property(20, String.class, "labelsILike", false, "LABELS_ILIKE");
        public final static Property UserDesc = new Property(21, String.class, "userDesc", false, "USER_DESC");
        public final static Property PrivateChatBanTime = new Property(22, long.class, "privateChatBanTime", false, "PRIVATE_CHAT_BAN_TIME");
        public final static Property MessageBanTime = new Property(23, long.class, "messageBanTime", false, "MESSAGE_BAN_TIME");
        public final static Property CurrentIntoVoiceTips = new Property(24, String.class, "currentIntoVoiceTips", false, "CURRENT_INTO_VOICE_TIPS");
        public final static Property VoiceTime = new Property(25, long.class, "voiceTime", false, "VOICE_TIME");
        public final static Property UserBanTime = new Property(26, long.class, "userBanTime", false, "USER_BAN_TIME");
        public final static Property CreditLevel = new Property(27, int.class, "creditLevel", false, "CREDIT_LEVEL");
        public final static Property Color = new Property(28, String.class, "color", false, "COLOR");
        public final static Property Integral = new Property(29, int.class, "integral", false, "INTEGRAL");
        public final static Property IdentifyId = new Property(30, String.class, "identifyId", false, "IDENTIFY_ID");
        public final static Property UserType = new Property(31, int.class, "userType", false, "USER_TYPE");
        public final static Property City = new Property(32, String.class, "city", false, "CITY");
        public final static Property LastActiveTime = new Property(33, long.class, "lastActiveTime", false, "LAST_ACTIVE_TIME");
        /**
         * Both boolean properties are stored as INTEGER 0 or 1; bindValues converts them to 1L or
         * 0L on write, and readEntity treats any non-zero short as true on read.
         */
        public final static Property Online = new Property(34, boolean.class, "online", false, "ONLINE");
        public final static Property OnlineHidden = new Property(35, boolean.class, "onlineHidden", false, "ONLINE_HIDDEN");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session attached.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument constructor, but also attaches the AppDaoSession passed in by the
     * caller.
     */
    public UserInfoDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists = true produces CREATE TABLE IF NOT EXISTS "UserInfoListDB"
        // (...), so the call does nothing if the table already exists. With false, the call fails
        // if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because "_id" is declared INTEGER PRIMARY KEY, SQLite makes it an alias of the rowid, so
        // the key value and the row id are the same number. Primitive fields get NOT NULL, and
        // TEXT columns accept NULL. The trailing comments give each column's ordinal, which the
        // bind and read code depend on.
        db.execSQL("CREATE TABLE " + constraint + "\"UserInfoListDB\" (" +
                "\"USER_ID\" INTEGER NOT NULL ," + // 0: userId
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 1: userIdLong
                "\"SURFING\" INTEGER NOT NULL ," + // 2: surfing
                "\"NICK_NAME\" TEXT," + // 3: nickName
                "\"HEAD_PIC\" TEXT," + // 4: headPic
                "\"INTRO\" TEXT," + // 5: intro
                "\"SEX\" INTEGER NOT NULL ," + // 6: sex
                "\"BIRTHDAY\" INTEGER NOT NULL ," + // 7: birthday
                "\"MIC_ID\" INTEGER NOT NULL ," + // 8: micId
                "\"HEADGEAR_ID\" INTEGER NOT NULL ," + // 9: headgearId
                "\"CAR_ID\" INTEGER NOT NULL ," + // 10: carId
                "\"CHAT_BUBBLE_ID\" INTEGER NOT NULL ," + // 11: chatBubbleId
                "\"NICK_PENDANT_ID\" INTEGER NOT NULL ," + // 12: nickPendantId
                "\"USER_STATE\" INTEGER NOT NULL ," + // 13: userState
                "\"FRIEND_STATE\" INTEGER NOT NULL ," + // 14: friendState
                "\"DELETE_USER_ID\" INTEGER NOT NULL ," + // 15: deleteUserId
                "\"HEIGHT\" TEXT," + // 16: height
                "\"WEIGHT\" TEXT," + // 17: weight
                "\"BLOOD_TYPE\" TEXT," + // 18: bloodType
                "\"LABELS\" TEXT," + // 19: labels
                "\"LABELS_ILIKE\" TEXT," + // 20: labelsILike
                "\"USER_DESC\" TEXT," + // 21: userDesc
                "\"PRIVATE_CHAT_BAN_TIME\" INTEGER NOT NULL ," + // 22: privateChatBanTime
                "\"MESSAGE_BAN_TIME\" INTEGER NOT NULL ," + // 23: messageBanTime
                "\"CURRENT_INTO_VOICE_TIPS\" TEXT," + // 24: currentIntoVoiceTips
                "\"VOICE_TIME\" INTEGER NOT NULL ," + // 25: voiceTime
                "\"USER_BAN_TIME\" INTEGER NOT NULL ," + // 26: userBanTime
                "\"CREDIT_LEVEL\" INTEGER NOT NULL ," + // 27: creditLevel
                "\"COLOR\" TEXT," + // 28: color
                "\"INTEGRAL\" INTEGER NOT NULL ," + // 29: integral
                "\"IDENTIFY_ID\" TEXT," + // 30: identifyId
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 31: userType
                "\"CITY\" TEXT," + // 32: city
                "\"LAST_ACTIVE_TIME\" INTEGER NOT NULL ," + // 33: lastActiveTime
                "\"ONLINE\" INTEGER NOT NULL ," + // 34: online
                "\"ONLINE_HIDDEN\" INTEGER NOT NULL );"); // 35: onlineHidden
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists = false, dropping a missing table makes execSQL fail. With true, the call
        // does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserInfoListDB\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Bindings are cleared first because greenDAO can reuse a statement across entities. A
        // null String field below is simply left unbound, so without this call a parameter would
        // keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        // Parameter positions are 1-based, so USER_ID (ordinal 0) binds at 1. Every later position
        // is its Property ordinal plus one.
        stmt.bindLong(1, entity.getUserId());
        // The key is bound at position 2 as a value, so inserts write the entity's current
        // userIdLong into "_id" rather than leaving it for SQLite to choose.
        stmt.bindLong(2, entity.getUserIdLong());
        stmt.bindLong(3, entity.getSurfing());
 
        // Each String field is bound only when non-null, so a null field is stored as NULL by way
        // of the cleared binding.
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
 
        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(5, headPic);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(6, intro);
        }
        // Int fields are widened to long by bindLong, so the stored value equals the int value,
        // for example 2 stays 2.
        stmt.bindLong(7, entity.getSex());
        stmt.bindLong(8, entity.getBirthday());
        stmt.bindLong(9, entity.getMicId());
        stmt.bindLong(10, entity.getHeadgearId());
        stmt.bindLong(11, entity.getCarId());
        stmt.bindLong(12, entity.getChatBubbleId());
        stmt.bindLong(13, entity.getNickPendantId());
        stmt.bindLong(14, entity.getUserState());
        stmt.bindLong(15, entity.getFriendState());
        stmt.bindLong(16, entity.getDeleteUserId());
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(17, height);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(18, weight);
        }
 
        String bloodType = entity.getBloodType();
        if (bloodType != null) {
            stmt.bindString(19, bloodType);
        }
 
        String labels = entity.getLabels();
        if (labels != null) {
            stmt.bindString(20, labels);
        }
 
        String labelsILike = entity.getLabelsILike();
        if (labelsILike != null) {
            stmt.bindString(21, labelsILike);
        }
 
        String userDesc = entity.getUserDesc();
        if (userDesc != null) {
            stmt.bindString(22, userDesc);
        }
        // Long fields are bound directly with no conversion.
        stmt.bindLong(23, entity.getPrivateChatBanTime());
        stmt.bindLong(24, entity.getMessageBanTime());
 
        String currentIntoVoiceTips = entity.getCurrentIntoVoiceTips();
        if (currentIntoVoiceTips != null) {
            stmt.bindString(25, currentIntoVoiceTips);
        }
        stmt.bindLong(26, entity.getVoiceTime());
        stmt.bindLong(27, entity.getUserBanTime());
        stmt.bindLong(28, entity.getCreditLevel());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(29, color);
        }
        stmt.bindLong(30, entity.getIntegral());
 
        String identifyId = entity.getIdentifyId();
        if (identifyId != null) {
            stmt.bindString(31, identifyId);
        }
        stmt.bindLong(32, entity.getUserType());
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(33, city);
        }
        stmt.bindLong(34, entity.getLastActiveTime());
        // Booleans become 1L for true and 0L for false, which satisfies the NOT NULL INTEGER
        // column; readEntity reverses this mapping.
        stmt.bindLong(35, entity.getOnline() ? 1L: 0L);
        stmt.bindLong(36, entity.getOnlineHidden() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Same binding sequence as the DatabaseStatement overload, but for Android's
        // SQLiteStatement. Both overloads must be kept identical, so a column added to one needs
        // the same position in the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getUserIdLong());
        stmt.bindLong(3, entity.getSurfing());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
 
        String headPic = entity.getHeadPic();
        if (headPic != null) {
            stmt.bindString(5, headPic);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(6, intro);
        }
        stmt.bindLong(7, entity.getSex());
        stmt.bindLong(8, entity.getBirthday());
        stmt.bindLong(9, entity.getMicId());
        stmt.bindLong(10, entity.getHeadgearId());
        stmt.bindLong(11, entity.getCarId());
        stmt.bindLong(12, entity.getChatBubbleId());
        stmt.bindLong(13, entity.getNickPendantId());
        stmt.bindLong(14, entity.getUserState());
        stmt.bindLong(15, entity.getFriendState());
        stmt.bindLong(16, entity.getDeleteUserId());
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(17, height);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(18, weight);
        }
 
        String bloodType = entity.getBloodType();
        if (bloodType != null) {
            stmt.bindString(19, bloodType);
        }
 
        String labels = entity.getLabels();
        if (labels != null) {
            stmt.bindString(20, labels);
        }
 
        String labelsILike = entity.getLabelsILike();
        if (labelsILike != null) {
            stmt.bindString(21, labelsILike);
        }
 
        String userDesc = entity.getUserDesc();
        if (userDesc != null) {
            stmt.bindString(22, userDesc);
        }
        stmt.bindLong(23, entity.getPrivateChatBanTime());
        stmt.bindLong(24, entity.getMessageBanTime());
 
        String currentIntoVoiceTips = entity.getCurrentIntoVoiceTips();
        if (currentIntoVoiceTips != null) {
            stmt.bindString(25, currentIntoVoiceTips);
        }
        stmt.bindLong(26, entity.getVoiceTime());
        stmt.bindLong(27, entity.getUserBanTime());
        stmt.bindLong(28, entity.getCreditLevel());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(29, color);
        }
        stmt.bindLong(30, entity.getIntegral());
 
        String identifyId = entity.getIdentifyId();
        if (identifyId != null) {
            stmt.bindString(31, identifyId);
        }
        stmt.bindLong(32, entity.getUserType());
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(33, city);
        }
        stmt.bindLong(34, entity.getLastActiveTime());
        stmt.bindLong(35, entity.getOnline() ? 1L: 0L);
        stmt.bindLong(36, entity.getOnlineHidden() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column "_id" is the second column, so it is read at offset + 1. The offset lets
        // the entity's columns start later in a wider cursor; for example, with offset 5 the key
        // is read from column 6.
        return cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match the UserInfo constructor's
        // parameter order as well as the column order. A nullable TEXT column becomes null when
        // the cursor reports SQL NULL, instead of going through getString.
        UserInfo entity = new UserInfo(
            cursor.getInt(offset + 0), // userId
            cursor.getLong(offset + 1), // userIdLong
            cursor.getInt(offset + 2), // surfing
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // headPic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // intro
            cursor.getInt(offset + 6), // sex
            cursor.getLong(offset + 7), // birthday
            cursor.getInt(offset + 8), // micId
            cursor.getInt(offset + 9), // headgearId
            cursor.getInt(offset + 10), // carId
            cursor.getInt(offset + 11), // chatBubbleId
            cursor.getInt(offset + 12), // nickPendantId
            cursor.getInt(offset + 13), // userState
            cursor.getInt(offset + 14), // friendState
            cursor.getInt(offset + 15), // deleteUserId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // height
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // weight
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // bloodType
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // labels
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // labelsILike
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // userDesc
            cursor.getLong(offset + 22), // privateChatBanTime
            cursor.getLong(offset + 23), // messageBanTime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // currentIntoVoiceTips
            cursor.getLong(offset + 25), // voiceTime
            cursor.getLong(offset + 26), // userBanTime
            cursor.getInt(offset + 27), // creditLevel
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // color
            cursor.getInt(offset + 29), // integral
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // identifyId
            cursor.getInt(offset + 31), // userType
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // city
            cursor.getLong(offset + 33), // lastActiveTime
            cursor.getShort(offset + 34) != 0, // online
            cursor.getShort(offset + 35) != 0 // onlineHidden
        );
        // A new UserInfo is returned on each call; this overload never reuses an existing
        // instance.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets as the
        // constructor form. This lets a caller refresh an object it already holds without creating
        // a new one.
        entity.setUserId(cursor.getInt(offset + 0));
        entity.setUserIdLong(cursor.getLong(offset + 1));
        entity.setSurfing(cursor.getInt(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeadPic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIntro(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.getInt(offset + 6));
        entity.setBirthday(cursor.getLong(offset + 7));
        entity.setMicId(cursor.getInt(offset + 8));
        entity.setHeadgearId(cursor.getInt(offset + 9));
        entity.setCarId(cursor.getInt(offset + 10));
        entity.setChatBubbleId(cursor.getInt(offset + 11));
        entity.setNickPendantId(cursor.getInt(offset + 12));
        entity.setUserState(cursor.getInt(offset + 13));
        entity.setFriendState(cursor.getInt(offset + 14));
        entity.setDeleteUserId(cursor.getInt(offset + 15));
        // Nullable columns are checked with isNull first, so SQL NULL becomes a null String rather
        // than a value read from an empty cell.
        entity.setHeight(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setWeight(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBloodType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLabels(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLabelsILike(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUserDesc(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPrivateChatBanTime(cursor.getLong(offset + 22));
        entity.setMessageBanTime(cursor.getLong(offset + 23));
        entity.setCurrentIntoVoiceTips(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setVoiceTime(cursor.getLong(offset + 25));
        entity.setUserBanTime(cursor.getLong(offset + 26));
        entity.setCreditLevel(cursor.getInt(offset + 27));
        entity.setColor(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setIntegral(cursor.getInt(offset + 29));
        entity.setIdentifyId(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setUserType(cursor.getInt(offset + 31));
        entity.setCity(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setLastActiveTime(cursor.getLong(offset + 33));
        // Any non-zero stored value counts as true, so a stored 2 reads back as true but is
        // written again as 1.
        entity.setOnline(cursor.getShort(offset + 34) != 0);
        entity.setOnlineHidden(cursor.getShort(offset + 35) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The row id from the insert is stored as the entity's key. Because "_id" aliases the
        // rowid, this is the same value now held in the "_id" column, and the caller's object is
        // updated in place.
        entity.setUserIdLong(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserInfo entity) {
        // A null entity yields a null key instead of throwing. Otherwise the primitive long is
        // boxed into a Long.
        if(entity != null) {
            return entity.getUserIdLong();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that update operations are permitted for this entity.
        return true;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserInfo entity) {
        // The key field is a primitive long, so it has no null state to test. Any call to this
        // method throws UnsupportedOperationException with the message shown.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

}
