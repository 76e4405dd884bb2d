/*
 * Opens the app's SQLite database lazily through a greenDAO helper and hands out a shared DAO
 * session. getDaoSession calls init on first use, and init creates both the helper and the
 * session. resetSession builds a fresh session over the existing helper. A schema upgrade drops
 * every table and clears the HTTP cache before recreating the tables.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brarito.guigui.base.application.App;

import app.util2.Logger;

import app.db.AppDaoMaster;
import app.db.AppDaoSession;

/**
 * 数据库管理器：负责 SQLite 数据库的初始化与会话获取
 */
public class DatabaseManager {

    private static DatabaseManager instance;
    private static final String PREF_NAME = "ganesha_pie";

    private static final String DB_NAME = "paojiao.db";

    private DbOpenHelper helper;
    private AppDaoSession daoSession;

    private DatabaseManager() {
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    public void close() {
        if (helper != null) helper.close();
    }

    public AppDaoSession getDaoSession() {
        // If init failed, daoSession stays null and each later call runs init again, which creates
        // a new helper.
        if (daoSession == null) {
            init();
        }
        return daoSession;
    }

    public void init() {
        // Each init replaces the previous helper without closing it.
        helper = new DbOpenHelper(App.appContext, DB_NAME, null);
        try {
            // Any exception while opening the database is logged, leaving daoSession null for
            // the caller.
            daoSession = new AppDaoMaster(helper.getWritableDb()).newSession();
        } catch (Exception e) {
            Logger.log("greenDAO", "Failed to open database " + DB_NAME + ": " + Log.getStackTraceString(e));
        }
    }

    /**
     * Does nothing until init has created a helper.
     */
    public void resetSession() {
        if (helper != null) {
            daoSession = new AppDaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public class DbOpenHelper extends AppDaoMaster.CreateOpenHelper {
        public DbOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        // 升级时删除全部表、清空 HTTP 缓存后重新建表
        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Logger.log("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // All tables are dropped with the flag set to true and cached HTTP data is cleared,
            // then onCreate rebuilds the schema from scratch. Old rows are not kept.
            AppDaoMaster.dropAllTables(db, true);
            HttpCache.clearAll();
            onCreate(db);
        }
    }
}
