package util;

import com.brarito.guigui.login.bean.UserInfo;
import com.greendao.gen.UserInfoDao;

import java.util.HashMap;
import java.util.Map;

import app.db.AppDaoSession;
import app.storage.DatabaseManager;
import app.util2.Logger;

/**
 * Profiles of other users seen in chats and friend lists, by user id: kept in memory and in the
 * UserInfoListDB table, so a conversation can show the peer before the server answers.
 */
public class UserInfoCache {

    private static final String TAG = "UserInfoCache";

    /**
     * Guarded by the class lock, because every access is inside a synchronized static method.
     */
    private static final Map<Integer, UserInfo> USERS = new HashMap<>();

    /**
     * The cached profile, or null when the user was never saved.
     */
    public static synchronized UserInfo get(int userId) {
        UserInfo userInfo = USERS.get(userId);
        // Memory comes first; a miss reads the table and fills the map, so later reads skip the
        // database.
        if (userInfo == null) {
            UserInfoDao dao = dao();
            // With no database session, the answer comes from memory only, and a miss gives null.
            if (dao != null) {
                try {
                    userInfo = dao.queryBuilder().where(UserInfoDao.Properties.UserId.eq(userId)).limit(1).unique();
                } catch (Exception e) {
                    // A failed read is logged and treated as absent.
                    Logger.e(TAG, "read failed: " + e.getMessage());
                }
                if (userInfo != null) {
                    // Misses are not stored, so a user saved later is still found.
                    USERS.put(userId, userInfo);
                }
            }
        }
        return userInfo;
    }

    /**
     * Saves or replaces the profile of userInfo's user.
     */
    public static synchronized void put(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // Memory is updated even when no session exists or the database write fails.
        USERS.put(userInfo.getUserId(), userInfo);
        UserInfoDao dao = dao();
        if (dao != null) {
            try {
                // One row per user: the row id is the user id.
                userInfo.setUserIdLong(userInfo.getUserId());
                dao.insertOrReplace(userInfo);
            } catch (Exception e) {
                Logger.e(TAG, "write failed: " + e.getMessage());
            }
        }
    }

    // The names the friend list and the chat settings page use.

    public static UserInfo findUser(int userId) {
        return get(userId);
    }

    public static UserInfo getUserInfo(int userId) {
        return get(userId);
    }

    public static void saveUser(UserInfo userInfo) {
        put(userInfo);
    }

    public static void saveUserInfo(UserInfo userInfo) {
        put(userInfo);
    }

    private static UserInfoDao dao() {
        try {
            AppDaoSession session = DatabaseManager.getInstance().getDaoSession();
            // Null while no session exists; any failure also gives null, so callers fall back to
            // memory.
            return session == null ? null : session.getUserInfoDao();
        } catch (Exception e) {
            return null;
        }
    }
}
