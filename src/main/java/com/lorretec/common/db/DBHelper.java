package com.lorretec.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.log.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按名字管理打开的数据库；打开时按 AssetDBVersionManager 的脚本升级到所要的版本
 */
public class DBHelper {

    private static final String TAG = "DBHelper";

    private static DBHelper instance = new DBHelper();

    private final Map<String, SQLiteDatabase> dbs = new ConcurrentHashMap<String, SQLiteDatabase>();
    private AssetDBVersionManager versionManager;

    private DBHelper() {
    }

    public static DBHelper getInstance() {
        return instance;
    }

    public void init(Context context, AssetDBVersionManager versionManager) {
        this.versionManager = versionManager;
    }

    public void initDB(String name, int version, DBPathBuilder pathBuilder) {
        initDB(name, version, pathBuilder, null);
    }

    /**
     * Opens (creating if need be) the database at the builder's path under name, brings it up to
     * version in one transaction, then runs the processor. A failed upgrade leaves the database
     * unopened and is rethrown.
     */
    public void initDB(String name, int version, DBPathBuilder pathBuilder, AddtionalDBProcessor processor) {
        synchronized (this) {
            String path = pathBuilder.getDBPath(name);
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
            int old = db.getVersion();
            Log.info(TAG, "initDB " + name + " at " + path + ", version " + old + " -> " + version);
            if (old < version) {
                try {
                    db.beginTransaction();
                    try {
                        if (versionManager == null) {
                            throw new IllegalStateException("DBHelper.init was not called");
                        }
                        for (String sql : versionManager.getUpgradeSQLs(name, old, version)) {
                            db.execSQL(sql);
                        }
                        db.setVersion(version);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                } catch (Exception e) {
                    db.close();
                    Log.error(TAG, "upgrade " + name + " failed", e);
                    throw new RuntimeException(e);
                }
            }
            SQLiteDatabase prev = dbs.put(name, db);
            if (prev != null && prev != db) {
                prev.close();
            }
        }
        if (processor != null) {
            processor.doAddtionalProcess();
        }
    }

    /**
     * Null when the database is not open.
     */
    public SQLiteDatabase getDB(String name) {
        return dbs.get(name);
    }

    public synchronized void closeDB(String name) {
        SQLiteDatabase db = dbs.remove(name);
        if (db != null) {
            db.close();
        }
    }
}
