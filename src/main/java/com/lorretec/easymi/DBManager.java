/*
 * Opens and closes two SQLite databases through DBHelper: a shared common database and a per-user
 * database. It loads the matching corporate and user config alongside them. All four methods hold
 * the same lock. currUserID records whose user database is open, with 0 meaning none. The common
 * database is built with path builder 0, the user database with the user's id and the portal's
 * dynamic table upgrader.
 */
package com.lorretec.easymi;

import android.content.Context;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.PortalInitor;

/**
 * 门户应用的db管理类 需要按两种情况来管理 1.只需要公共DB 2.需要公共DB和用户DB
 */
public class DBManager
{
    private static final String LOG_TAG = "EntranceActivity";
    private static DBManager instance = new DBManager();
    /**
     * Shared monitor so that opening, switching and releasing databases never interleave across
     * threads.
     */
    private Object lock = new Object();
    /** 当前初始化的用户id */
    public int currUserID = 0;

    private DBManager()
    {}

    public static DBManager getInstance()
    {
        return instance;
    }

    /**
     * 初始化用户库
     * 
     * @param userID
     * @param context
     */
    public void initUserDB(int userID, final Context context)
    {
        synchronized (lock)
        {
            /**公共库没有初始化则初始化*/
            if (DBHelper.getInstance().getDB(DBManager.CommonDBName) == null)
            {
                // The common database is opened here too, so initUserDB works even when
                // initCommonDB was not called first.
                DBHelper.getInstance().initDB(CommonDBName,
                        PortalInitor.getInstance().getPortalCommonDBVer(), new PortalInitor.MyDBPathBuilder(0));
            }

            /**第一次启动用户库*/
            if (currUserID == 0)
            {
                // currUserID 0 means no user database is open yet, so it is opened for this user.
                DBHelper.getInstance().initDB(UserDBName,
                        PortalInitor.getInstance().getPortalUserDBVer(), new PortalInitor.MyDBPathBuilder(userID),PortalInitor.getInstance().dynamicTableUpgrader);
            }
            else if (currUserID != 0 && currUserID != userID)
            {
                /**换用户登录*/
                DBHelper.getInstance().closeDB(UserDBName);
                // Switching users, e.g. currUserID 5 and userID 7, closes the open user database
                // and opens the one from path builder 7; when userID equals currUserID nothing is
                // reopened.
                DBHelper.getInstance().initDB(UserDBName,
                        PortalInitor.getInstance().getPortalUserDBVer(), new PortalInitor.MyDBPathBuilder(userID),PortalInitor.getInstance().dynamicTableUpgrader);
                
            }
            // Recorded after the open, so a later call with the same id skips reopening.
            currUserID = userID;

            /**初始化configMgr*/
            ConfigManager.getInstance().initCorpConfig(context);
            // Both configs are reloaded on every call, even when the open database was kept.
            ConfigManager.getInstance().initUserConfig(userID, context);
        }
    }

    /**
     * 释放用户库
     */
    public void releaseUserDB()
    {
        synchronized (lock)
        {
            // Resetting currUserID to 0 afterwards makes the next initUserDB open a user database
            // again, whatever the id.
            DBHelper.getInstance().closeDB(UserDBName);
            /**恢复标志位*/
            currUserID = 0;
            ConfigManager.getInstance().releaseUserConfig();
        }
    }

    public static final String CommonDBName = "portalcommon";
    public static final String UserDBName = "portaluser";

    /**
     * 初始化公共库
     * 
     * @param context
     */
    public void initCommonDB(Context context)
    {
        Log.info(LOG_TAG, "DBManager.initCommonDB");
        synchronized (lock)
        {
            Log.info(LOG_TAG, "DBManager.initCommonDB -- unlock");
            // Opens the common database only when DBHelper has none under that name, so repeated
            // calls do not reopen it.
            if (DBHelper.getInstance().getDB(CommonDBName) == null)
            {
                DBHelper.getInstance().initDB(CommonDBName,
                        PortalInitor.getInstance().getPortalCommonDBVer(), new PortalInitor.MyDBPathBuilder(0));
            }
            ConfigManager.getInstance().initCorpConfig(context);
        }
    }

    /**
     * 释放公共库
     */
    public void releaseCommonDB()
    {
        synchronized (lock)
        {
            DBHelper.getInstance().closeDB(CommonDBName);
            ConfigManager.getInstance().releaseCorpConfig();
        }
    }
}
