/*
 * Stores and reads app data across two SQLite databases from DBHelper: "portalcommon" holds the
 * app_info catalogue plus pre_install and app_logo_task rows, and "portaluser" holds user_apps,
 * user_apps_version, user_app_often and app_new_add. The read methods turn app_info rows into App
 * objects, and some of them merge in the matching user_apps row. Each App gets a status from
 * computeAppState, which compares the app, download and install versions, and a mode from
 * comparisonAppMode, which maps the stored fetchMode. Several writers check whether a row exists
 * and then update it or insert a new one. Instance methods go through getInstance, while static
 * methods need no instance.
 */
package com.lorretec.easymi.portal.app;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.app.App.APP_PLACE;
import com.lorretec.easymi.portal.app.App.AppDownloadStatus;
import com.lorretec.easymi.portal.app.App.AppMode;
import com.lorretec.easymi.portal.app.App.AppStatus;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.LanguageManager.Language;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every method opens its database through DBHelper.getInstance().getDB(...) on each call and
 * closes each cursor it opens before returning, so no cursor or per-call state is kept between
 * calls.
 */
public class AppDAO
{
    /**
     * Created on the first getInstance call and reused afterwards; the static methods below never
     * touch it.
     */
    private static AppDAO instance;
    
    private AppDAO()
    {
    }
    
    /**
     * Checks the field for null, creates the instance only then, and returns the same object on
     * every later call.
     */
    public static AppDAO getInstance()
    {
        if (null == instance)
        {
            instance = new AppDAO();
        }
        return instance;
    }
    
    /**
     * Walks every app_info row and looks up the matching user_apps row for each one, so a
     * catalogue of N apps runs N + 1 queries. An app is returned only when it has a user_apps row
     * and its computed status is not NOTAVAILABLE. Unlike getApp, this also fills the download
     * status, badge counts and places from user_apps.
     */
    public ArrayList<App> getUserApps()
    {
        SQLiteDatabase db_common = DBHelper.getInstance().getDB("portalcommon");
        SQLiteDatabase db_user = DBHelper.getInstance().getDB("portaluser");
        ArrayList<App> list = new ArrayList<App>();
        // Starts as the zh_cn column, so a current language other than the three checked below
        // sorts by app_name.
        String name_columnname = "app_name";
        
        Language currLang = LanguageManager.getInstance().getCurrLanguage();
        if (currLang == Language.en)
        {
            name_columnname = "app_name_en";
        }
        else if (currLang == Language.zh_cn)
        {
            name_columnname = "app_name";
        }
        else if (currLang == Language.zh_hk)
        {
            name_columnname = "app_name_zh_hk";
        }
        
        // Sorts by priority descending, then by the name column for the current language in
        // ascending order. For example, priorities 5, 1 and 5 give the two priority-5 apps first,
        // ordered by name, and then the priority-1 app.
        Cursor cursor_common = db_common.query("app_info",
                                               null,
                                               null,
                                               null,
                                               null,
                                               null,
                                               "priority desc ," + name_columnname);
        
        while (cursor_common.moveToNext())
        {
            String appId = cursor_common.getString(cursor_common.getColumnIndex("app_id"));
            
            // Looks up the per-user row for this catalogue entry; if more than one row matches,
            // only the first one the cursor returns is used.
            Cursor cursor_user = db_user.query("user_apps",
                                               null,
                                               "app_id=?",
                                               new String[] { appId },
                                               null,
                                               null,
                                               null);
            
            // If the user has no user_apps row, the catalogue app is skipped entirely and this
            // method never sees it again.
            if (cursor_user.moveToNext())
            {
                
                int downloadFlag = cursor_user.getInt(cursor_user.getColumnIndex("dl_flag"));
                int iconNum = cursor_user.getInt(cursor_user.getColumnIndex("icon_num"));
                int pullBadge = cursor_user.getInt(cursor_user.getColumnIndex("pullBadge"));
                int pull2Badge = cursor_user.getInt(cursor_user.getColumnIndex("pull2Badge"));
                
                // 将user_apps 表中的应用添加到appList中
                App app = new App();
                app.setAppId(appId);
                // dl_flag is used as the ordinal of AppDownloadStatus, so the stored value must
                // lie between 0 and the number of enum constants minus one, or indexing values()
                // throws ArrayIndexOutOfBoundsException.
                app.setAppDownloadStatus(AppDownloadStatus.values()[downloadFlag]);
                app.setIconNum(iconNum);
                app.setPullBadge(pullBadge);
                app.setPull2Badge(pull2Badge);
                
                // All three localized names are loaded whatever the current language is; the
                // current language only chose the sort column above.
                String_i18n name = new String_i18n();
                name.setValue(Language.en, cursor_common.getString(cursor_common.getColumnIndex("app_name_en")));
                name.setValue(Language.zh_cn, cursor_common.getString(cursor_common.getColumnIndex("app_name")));
                name.setValue(Language.zh_hk, cursor_common.getString(cursor_common.getColumnIndex("app_name_zh_hk")));
                app.setAppName(name);
                
                app.setAppDesc(cursor_common.getString(cursor_common.getColumnIndex("app_desc")));
                app.setPriority(cursor_common.getInt(cursor_common.getColumnIndex("priority")));
                app.setIconPath(cursor_common.getString(cursor_common.getColumnIndex("icon_path")));
                
                int app_version = cursor_common.getInt(cursor_common.getColumnIndex("app_version"));
                int install_version = cursor_common.getInt(cursor_common.getColumnIndex("install_version"));
                int download_version = cursor_common.getInt(cursor_common.getColumnIndex("download_version"));
                String thirdAppOrNot = cursor_common.getString(cursor_common.getColumnIndex("subType"));
                
                app.setType(cursor_common.getInt(cursor_common.getColumnIndex("type")));
                app.setNative_app_id(cursor_common.getString(cursor_common.getColumnIndex("native_app_id")));
                app.setStart_command(cursor_common.getString(cursor_common.getColumnIndex("start_command")));
                app.setOta_url(cursor_common.getString(cursor_common.getColumnIndex("ota_url")));
                app.setVersion(app_version);
                app.setInstall_version(install_version);
                app.setDownload_version(download_version);
                
                // For a subType of "3rd", in any letter case, only the local app_version is
                // zeroed, so computeAppState returns NORMAL. The App has already received the real
                // version through setVersion. A null subType does not match, because
                // equalsIgnoreCase(null) returns false.
                if ("3rd".equalsIgnoreCase(thirdAppOrNot))// 第三方URL应用
                {
                    app_version = 0;
                }
                
                // 计算App状态（新版本，已下载，不可用等）
                app.setAppStatus(computeAppState(app_version, download_version, install_version));
                // This check reads the stored version from the App, not the zeroed local value. A
                // type 2 app stored with version 0 would get NORMAL from computeAppState, but here
                // it becomes NOTAVAILABLE and is then left out of the list.
                if (app.getType() == 2 && app.getVersion() == 0)// NATIVE APP版本号为0，无效
                {
                    app.setAppStatus(AppStatus.NOTAVAILABLE);
                }
                
                app.setAppCode(cursor_common.getString(cursor_common.getColumnIndex("app_code")));
                app.setCategoryID(cursor_common.getString(cursor_common.getColumnIndex("category_id")));
                app.setEnterUrl(cursor_common.getString(cursor_common.getColumnIndex("online_url")));
                // Only a stored 1 counts as forced; 0, 2 or any other value gives false, which
                // matches the 1/0 written by addAppInfo and updateAppInfo.
                app.setForceFavorite(cursor_common.getInt(cursor_common.getColumnIndex("force_often")) == 1);
                app.setLogo_version(cursor_common.getLong(cursor_common.getColumnIndex("c_app_logo_version")));
                app.setInfo_version(cursor_common.getLong(cursor_common.getColumnIndex("c_app_info_version")));
                app.setSubType(thirdAppOrNot);
                
                app.setMode(cursor_common.getInt(cursor_common.getColumnIndex("fetchMode")));
                
                app.setServerBadgeUrl(cursor_common.getString(cursor_common.getColumnIndex("badgeUrl")));
                app.setTodoListUrl(cursor_common.getString(cursor_common.getColumnIndex("fetchUrl")));
                app.setReceiver(cursor_common.getString(cursor_common.getColumnIndex("receiver")));
                
                // Must run after setMode, because it reads the mode back from the App.
                app.setAppMode(comparisonAppMode(app.getMode()));
                
                // places comes from the per-user table, not from app_info, so it reflects what
                // addUserApps or updateUserApps last stored.
                app.setAppPlaces(cursor_user.getString(cursor_user.getColumnIndex("places")));
                
                // This filter runs after the full object is built, so NOTAVAILABLE apps are
                // dropped here whether the status came from a negative app_version or from the
                // type 2 rule.
                if (app.getAppStatus() != AppStatus.NOTAVAILABLE)
                {
                    list.add(app);
                }
            }
            // Closed on every pass, including when no user_apps row matched, so one cursor is open
            // per iteration at most.
            cursor_user.close();
            
        }
        cursor_common.close();
        
        return list;
    }
    
    /**
     * 查询应用信息
     * 
     * @return
     */
    public App getApp(String appId)
    {
        // Returns null unless both an app_info row and a user_apps row exist for appId. It sets
        // neither the status, the download status, the badge counts nor places, and it applies no
        // "3rd" or type 2 handling, so callers needing those fields must use getUserApps or set
        // them themselves.
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        SQLiteDatabase db_user = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query("app_info", null, "app_id=?", new String[] { appId }, null, null, null);
        App app = null;
        
        // Only the first matching app_info row is read; the user table is consulted only after the
        // catalogue row is found.
        if (cursor.moveToNext())
        {
            Cursor cursor_user = db_user.query("user_apps",
                                               null,
                                               "app_id=?",
                                               new String[] { appId },
                                               null,
                                               null,
                                               null);
            // The user_apps row only acts as an existence check here; none of its columns are
            // read.
            if (cursor_user.moveToNext())
            {
                app = new App();
                app.setAppId(appId);
                
                String_i18n name = new String_i18n();
                name.setValue(Language.en, cursor.getString(cursor.getColumnIndex("app_name_en")));
                name.setValue(Language.zh_cn, cursor.getString(cursor.getColumnIndex("app_name")));
                name.setValue(Language.zh_hk, cursor.getString(cursor.getColumnIndex("app_name_zh_hk")));
                app.setAppName(name);
                
                app.setAppDesc(cursor.getString(cursor.getColumnIndex("app_desc")));
                app.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
                app.setIconPath(cursor.getString(cursor.getColumnIndex("icon_path")));
                
                int app_version = cursor.getInt(cursor.getColumnIndex("app_version"));
                int install_version = cursor.getInt(cursor.getColumnIndex("install_version"));
                int download_version = cursor.getInt(cursor.getColumnIndex("download_version"));
                String thirdAppOrNot = cursor.getString(cursor.getColumnIndex("subType"));
                
                app.setType(cursor.getInt(cursor.getColumnIndex("type")));
                app.setNative_app_id(cursor.getString(cursor.getColumnIndex("native_app_id")));
                app.setStart_command(cursor.getString(cursor.getColumnIndex("start_command")));
                app.setOta_url(cursor.getString(cursor.getColumnIndex("ota_url")));
                app.setVersion(app_version);
                app.setInstall_version(install_version);
                app.setDownload_version(download_version);
                
                app.setAppCode(cursor.getString(cursor.getColumnIndex("app_code")));
                app.setCategoryID(cursor.getString(cursor.getColumnIndex("category_id")));
                app.setEnterUrl(cursor.getString(cursor.getColumnIndex("online_url")));
                app.setForceFavorite(cursor.getInt(cursor.getColumnIndex("force_often")) == 1);
                app.setLogo_version(cursor.getLong(cursor.getColumnIndex("c_app_logo_version")));
                app.setInfo_version(cursor.getLong(cursor.getColumnIndex("c_app_info_version")));
                app.setSubType(thirdAppOrNot);
                
                app.setMode(cursor.getInt(cursor.getColumnIndex("fetchMode")));
                
                app.setServerBadgeUrl(cursor.getString(cursor.getColumnIndex("badgeUrl")));
                app.setTodoListUrl(cursor.getString(cursor.getColumnIndex("fetchUrl")));
                app.setReceiver(cursor.getString(cursor.getColumnIndex("receiver")));
                
                app.setAppMode(comparisonAppMode(app.getMode()));
            }
            cursor_user.close();
            
        }
        cursor.close();
        return app;
    }
    
    /**
     * Returns one App for each app_info row, in the order SQLite returns them because no ORDER BY
     * is given. There is no user_apps lookup and no NOTAVAILABLE filter, so unavailable apps and
     * apps the user has not enabled are included.
     */
    public List<App> getAllAppInfo()
    {
        List<App> allList = new ArrayList<App>();
        // 从COMMON 数据库查询应用信息
        Cursor cursor = DBHelper.getInstance()
                                .getDB("portalcommon")
                                .query("app_info", null, null, null, null, null, null);
        // Priority, category, entry URL and the force-favorite flag are not read in this loop, so
        // they stay unset on the returned objects.
        while (cursor.moveToNext())
        {
            App app = new App();
            
            String_i18n name = new String_i18n();
            name.setValue(Language.en, cursor.getString(cursor.getColumnIndex("app_name_en")));
            name.setValue(Language.zh_cn, cursor.getString(cursor.getColumnIndex("app_name")));
            name.setValue(Language.zh_hk, cursor.getString(cursor.getColumnIndex("app_name_zh_hk")));
            app.setAppName(name);
            app.setAppId(cursor.getString(cursor.getColumnIndex("app_id")));
            app.setAppDesc(cursor.getString(cursor.getColumnIndex("app_desc")));
            app.setIconPath(cursor.getString(cursor.getColumnIndex("icon_path")));
            
            int app_version = cursor.getInt(cursor.getColumnIndex("app_version"));
            int install_version = cursor.getInt(cursor.getColumnIndex("install_version"));
            int download_version = cursor.getInt(cursor.getColumnIndex("download_version"));
            
            app.setVersion(app_version);
            app.setInstall_version(install_version);
            app.setDownload_version(download_version);
            
            String thirdAppOrNot = cursor.getString(cursor.getColumnIndex("subType"));
            // As in getUserApps, a "3rd" subType zeroes only the value passed to computeAppState,
            // so such apps come out NORMAL while getVersion still returns the stored number.
            if ("3rd".equalsIgnoreCase(thirdAppOrNot))// 第三方URL应用
            {
                app_version = 0;
            }
            // 计算App状态（新版本，已下载，不可用等）
            app.setAppStatus(computeAppState(app_version, download_version, install_version));
            
            app.setAppCode(cursor.getString(cursor.getColumnIndex("app_code")));
            app.setType(cursor.getInt(cursor.getColumnIndex("type")));
            app.setNative_app_id(cursor.getString(cursor.getColumnIndex("native_app_id")));
            app.setStart_command(cursor.getString(cursor.getColumnIndex("start_command")));
            app.setOta_url(cursor.getString(cursor.getColumnIndex("ota_url")));
            app.setLogo_version(cursor.getLong(cursor.getColumnIndex("c_app_logo_version")));
            app.setInfo_version(cursor.getLong(cursor.getColumnIndex("c_app_info_version")));
            app.setSubType(cursor.getString(cursor.getColumnIndex("subType")));
            
            app.setMode(cursor.getInt(cursor.getColumnIndex("fetchMode")));
            app.setServerBadgeUrl(cursor.getString(cursor.getColumnIndex("badgeUrl")));
            app.setTodoListUrl(cursor.getString(cursor.getColumnIndex("fetchUrl")));
            app.setReceiver(cursor.getString(cursor.getColumnIndex("receiver")));
            app.setAppMode(comparisonAppMode(app.getMode()));
            
            // Every row is added, including those whose status came out NOTAVAILABLE.
            allList.add(app);
        }
        cursor.close();
        return allList;
    }
    
    /**
     * Reads one catalogue row by id without requiring a user_apps row, so it can return apps the
     * user has not enabled. It returns null when the id is absent, and it fills the same subset of
     * fields as getAllAppInfo.
     */
    public App getSingleApp(String appId)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor = db.query("app_info", null, "app_id=?", new String[] { appId }, null, null, null);
        App app = null;
        
        if (cursor.moveToNext())
        {
            app = new App();
            app.setAppId(appId);
            
            String_i18n name = new String_i18n();
            name.setValue(Language.en, cursor.getString(cursor.getColumnIndex("app_name_en")));
            name.setValue(Language.zh_cn, cursor.getString(cursor.getColumnIndex("app_name")));
            name.setValue(Language.zh_hk, cursor.getString(cursor.getColumnIndex("app_name_zh_hk")));
            app.setAppName(name);
            
            app.setAppDesc(cursor.getString(cursor.getColumnIndex("app_desc")));
            app.setIconPath(cursor.getString(cursor.getColumnIndex("icon_path")));
            
            int app_version = cursor.getInt(cursor.getColumnIndex("app_version"));
            int install_version = cursor.getInt(cursor.getColumnIndex("install_version"));
            int download_version = cursor.getInt(cursor.getColumnIndex("download_version"));
            
            app.setVersion(app_version);
            app.setInstall_version(install_version);
            app.setDownload_version(download_version);
            
            String thirdAppOrNot = cursor.getString(cursor.getColumnIndex("subType"));
            // The "3rd" check affects only the status calculation on the next line, not the stored
            // version.
            if ("3rd".equalsIgnoreCase(thirdAppOrNot))// 第三方URL应用
            {
                app_version = 0;
            }
            app.setAppStatus(computeAppState(app_version, download_version, install_version));
            
            app.setAppCode(cursor.getString(cursor.getColumnIndex("app_code")));
            app.setType(cursor.getInt(cursor.getColumnIndex("type")));
            app.setNative_app_id(cursor.getString(cursor.getColumnIndex("native_app_id")));
            app.setStart_command(cursor.getString(cursor.getColumnIndex("start_command")));
            app.setOta_url(cursor.getString(cursor.getColumnIndex("ota_url")));
            app.setLogo_version(cursor.getLong(cursor.getColumnIndex("c_app_logo_version")));
            app.setInfo_version(cursor.getLong(cursor.getColumnIndex("c_app_info_version")));
            app.setSubType(cursor.getString(cursor.getColumnIndex("subType")));
            
            app.setMode(cursor.getInt(cursor.getColumnIndex("fetchMode")));
            app.setServerBadgeUrl(cursor.getString(cursor.getColumnIndex("badgeUrl")));
            app.setTodoListUrl(cursor.getString(cursor.getColumnIndex("fetchUrl")));
            app.setReceiver(cursor.getString(cursor.getColumnIndex("receiver")));
            
            app.setAppMode(comparisonAppMode(app.getMode()));
            
        }
        cursor.close();
        return app;
    }
    
    /**
     * Looks up by app_code instead of app_id and fills the same fields as getSingleApp. When
     * several rows share a code, the first one the cursor returns is used. It returns null when
     * none match.
     */
    public App getAppByCode(String code)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor = db.query("app_info", null, "app_code=?", new String[] { code }, null, null, null);
        App app = null;
        
        if (cursor.moveToNext())
        {
            app = new App();
            // The id comes from the row here, because the caller supplied only the code.
            app.setAppId(cursor.getString(cursor.getColumnIndex("app_id")));
            
            String_i18n name = new String_i18n();
            name.setValue(Language.en, cursor.getString(cursor.getColumnIndex("app_name_en")));
            name.setValue(Language.zh_cn, cursor.getString(cursor.getColumnIndex("app_name")));
            name.setValue(Language.zh_hk, cursor.getString(cursor.getColumnIndex("app_name_zh_hk")));
            app.setAppName(name);
            
            app.setAppDesc(cursor.getString(cursor.getColumnIndex("app_desc")));
            app.setIconPath(cursor.getString(cursor.getColumnIndex("icon_path")));
            
            int app_version = cursor.getInt(cursor.getColumnIndex("app_version"));
            int install_version = cursor.getInt(cursor.getColumnIndex("install_version"));
            int download_version = cursor.getInt(cursor.getColumnIndex("download_version"));
            
            app.setVersion(app_version);
            app.setInstall_version(install_version);
            app.setDownload_version(download_version);
            
            String thirdAppOrNot = cursor.getString(cursor.getColumnIndex("subType"));
            if ("3rd".equalsIgnoreCase(thirdAppOrNot))// 第三方URL应用
            {
                app_version = 0;
            }
            app.setAppStatus(computeAppState(app_version, download_version, install_version));
            
            app.setAppCode(cursor.getString(cursor.getColumnIndex("app_code")));
            app.setType(cursor.getInt(cursor.getColumnIndex("type")));
            app.setNative_app_id(cursor.getString(cursor.getColumnIndex("native_app_id")));
            app.setStart_command(cursor.getString(cursor.getColumnIndex("start_command")));
            app.setOta_url(cursor.getString(cursor.getColumnIndex("ota_url")));
            app.setLogo_version(cursor.getLong(cursor.getColumnIndex("c_app_logo_version")));
            app.setInfo_version(cursor.getLong(cursor.getColumnIndex("c_app_info_version")));
            app.setSubType(cursor.getString(cursor.getColumnIndex("subType")));
            
            app.setMode(cursor.getInt(cursor.getColumnIndex("fetchMode")));
            app.setServerBadgeUrl(cursor.getString(cursor.getColumnIndex("badgeUrl")));
            app.setTodoListUrl(cursor.getString(cursor.getColumnIndex("fetchUrl")));
            app.setReceiver(cursor.getString(cursor.getColumnIndex("receiver")));
            
            app.setAppMode(comparisonAppMode(app.getMode()));
        }
        cursor.close();
        return app;
    }
    
    /**
     * 更新应用安装版本
     * 
     * @param appId
     * @param version
     */
    public void updateAppInstallVersion(String appId, long version)
    {
        // The long value is stored as given. If no app_info row has this id, nothing changes and
        // no error is raised, because the affected-row count is ignored.
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        ContentValues cv = new ContentValues();
        cv.put("install_version", version);
        db.update("app_info", cv, "app_id=?", new String[] { appId });
    }
    
    /**
     * 更新应用下载版本
     * 
     * @param appId
     * @param version
     */
    public void updateAppDownloadVersion(String appId, long version)
    {
        // The value written here becomes the download_version that computeAppState compares with
        // app_version. For example, writing 4 when app_version is 4 and install_version is 3 turns
        // the status into DOWNLOADED_NOT_INSTALL on the next read.
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        ContentValues cv = new ContentValues();
        cv.put("download_version", version);
        db.update("app_info", cv, "app_id=?", new String[] { appId });
    }
    
    /**
     * 插入用户启用应用
     * 
     * @param appId
     */
    public static void addUserApps(String appId, String appPlaces)
    {
        // Works as an upsert on user_apps. An existing row has only its places replaced, and its
        // icon_num, dl_flag and badge counts are kept. A new row gets icon_num 0, and its
        // remaining columns take whatever the table defines by default.
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query("user_apps", null, "app_id=?", new String[] { appId }, null, null, null);
        // The cursor is closed before the write below, so no read cursor stays open while the row
        // is updated or inserted.
        boolean flag = cursor.moveToNext();
        cursor.close();
        if (flag)
        {
            updateUserApps(appId, appPlaces);
        }
        else
        {
            // Only app_id, icon_num and places are named, so the other columns are not set by this
            // insert.
            String sql = "insert into user_apps(app_id,icon_num,places) " + "values(?,?,?)";
            db.execSQL(sql, new Object[] { appId, 0, appPlaces });
        }
    }
    
    /**
     * 更新用户启用应用
     * 
     * @param appId
     * @param appPlaces
     */
    public static void updateUserApps(String appId, String appPlaces)
    {
        // Replaces places on every user_apps row with this app_id; with no such row it is a silent
        // no-op.
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "update user_apps set places=? where app_id=?";
        db.execSQL(sql, new Object[] { appPlaces, appId });
    }
    
    /**
     * 删除启用应用
     * 
     * @param appId
     */
    public static void deleteUserApps(String appId)
    {
        // Removing the row makes getUserApps skip the app and makes getApp return null for it,
        // while the app_info row stays in place.
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "delete from user_apps where app_id=?";
        db.execSQL(sql, new Object[] { appId });
    }
    
    /**
     * Returns true only when the user_apps row exists and its dl_flag equals 2. A missing row and
     * any other flag value both give false.
     */
    public boolean isAppLoad(String appId)
    {
        boolean z;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query("user_apps", null, "app_id=?", new String[] { appId }, null, null, null);
        if (cursor.moveToNext())
        {
            // The flag is read before the cursor is closed, because a closed cursor can no longer
            // be read.
            int flag = cursor.getInt(cursor.getColumnIndex("dl_flag"));
            cursor.close();
            Log.debug("ZHD", "flag>" + flag);
            if (flag == 2)
            {
                z = true;
            }
            else
            {
                z = false;
            }
        }
        else
        {
            cursor.close();
            System.out.println("没找到~！！");
            z = false;
        }
        return z;
    }
    
    /**
     * Works as an upsert on app_info keyed by app_id. Neither the insert nor the update touches
     * install_version, download_version, app_version, c_app_logo_version or the package columns,
     * which are set only by their own update methods.
     */
    public static void addAppInfo(App app)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor = db.query("app_info", null, "app_id=?", new String[] { app.getAppId() }, null, null, null);
        boolean flag = cursor.moveToNext();
        cursor.close();
        if (flag)
        {
            updateAppInfo(app);
        }
        else
        {
            String sql = "insert into app_info(app_id,app_name,app_name_en,app_name_zh_hk,app_code,icon_path,"
                         + "priority,type,force_often,online_url,category_id,c_app_info_version,subType,fetchMode,badgeUrl,fetchUrl,receiver,app_desc) "
                         + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            String_i18n name = app.getAppName_i18n();
            
            // The 18 slots must follow the column order of the insert statement above exactly,
            // because execSQL binds them by position to the ? placeholders.
            Object[] obj = new Object[18];
            obj[0] = app.getAppId();
            obj[1] = name.getValue(Language.zh_cn);
            obj[2] = name.getValue(Language.en);
            obj[3] = name.getValue(Language.zh_hk);
            obj[4] = app.getAppCode();
            obj[5] = app.getIconPath();
            obj[6] = app.getPriority();
            obj[7] = app.getType();
            // The boolean is stored as 1 or 0, which is what the readers compare with 1 when they
            // rebuild forceFavorite.
            obj[8] = app.isForceFavorite() ? 1 : 0;
            obj[9] = app.getEnterUrl();
            obj[10] = app.getCategoryID();
            obj[11] = app.getInfo_version();
            obj[12] = app.getSubType();
            
            obj[13] = app.getMode();
            obj[14] = app.getServerBadgeUrl();
            obj[15] = app.getTodoListUrl();
            obj[16] = app.getReceiver();
            // Last slot, so it binds to app_desc, the final column in the list.
            obj[17] = app.getAppDesc();
            
            db.execSQL(sql, obj);
        }
    }
    
    /**
     * Overwrites the descriptive columns of the app_info row whose id matches. If no row matches,
     * nothing changes, and execSQL reports no count.
     */
    public static void updateAppInfo(App app)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        String sql = "update app_info set app_name=?,app_name_en=?,app_name_zh_hk=?,app_code=?," + "priority=?,type=?,"
                     + "force_often=?,online_url=?," + "category_id=?,c_app_info_version=?,subType=?,fetchMode=?,"
                     + "badgeUrl=?,fetchUrl=?,receiver=?,app_desc=?" + " where app_id=?";
        String_i18n name = app.getAppName_i18n();
        
        // Holds 16 SET values followed by the id for the WHERE clause, 17 in total, in the same
        // order as the placeholders in the statement.
        Object[] obj = new Object[17];
        obj[0] = name.getValue(Language.zh_cn);
        obj[1] = name.getValue(Language.en);
        obj[2] = name.getValue(Language.zh_hk);
        obj[3] = app.getAppCode();
        obj[4] = app.getPriority();
        obj[5] = app.getType();
        obj[6] = app.isForceFavorite() ? 1 : 0;
        obj[7] = app.getEnterUrl();
        obj[8] = app.getCategoryID();
        obj[9] = app.getInfo_version();
        obj[10] = app.getSubType();
        
        obj[11] = app.getMode();
        obj[12] = app.getServerBadgeUrl();
        obj[13] = app.getTodoListUrl();
        obj[14] = app.getReceiver();
        obj[15] = app.getAppDesc();

        // Must stay the last slot, because the where app_id=? placeholder comes after all the SET
        // placeholders.
        obj[16] = app.getAppId();
        
        db.execSQL(sql, obj);
        
    }
    
    /**
     * Writes the package fields together with app_version. The new app_version drives
     * computeAppState on the next read: a negative value makes the app NOTAVAILABLE, 0 makes it
     * NORMAL, and a positive value is compared with the download and install versions.
     */
    public static void updateAppPackageInfo(String appID, String native_app_id, String start_command, String ota_url,
            int app_version)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        String sql = "update app_info set native_app_id=?,start_command=?,ota_url=?,app_version=? where app_id=?";
        Object[] obj = new Object[5];
        obj[0] = native_app_id;
        obj[1] = start_command;
        obj[2] = ota_url;
        obj[3] = app_version;
        obj[4] = appID;
        db.execSQL(sql, obj);
        
    }
    
    /**
     * Stores the client logo version that the readers load through setLogo_version. Other columns
     * of the row are untouched.
     */
    public static void updateAppLogoVersion(String appID, long logoVersion)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        String sql = "update app_info set c_app_logo_version=? where app_id=?";
        Object[] obj = new Object[2];
        obj[0] = logoVersion;
        obj[1] = appID;
        
        db.execSQL(sql, obj);
        
    }
    
    /**
     * Returns true when at least one user_apps row was updated. False means the user has no row
     * for this app, and no row is created.
     */
    public boolean updateAppNum(String appId, int num)
    {
        SQLiteDatabase db_user = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("icon_num", num);
        return db_user.update("user_apps", cv, "app_id=?", new String[] { appId }) > 0;
    }
    
    /**
     * Writes pullBadge, which getUserApps and getToDoNum read back. It returns false when there is
     * no user_apps row to update.
     */
    public boolean updateToDoNum(String appId, int num)
    {
        SQLiteDatabase db_user = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("pullBadge", num);
        return db_user.update("user_apps", cv, "app_id=?", new String[] { appId }) > 0;
    }

    /**
     * Same pattern for pull2Badge, the value read by getToDoReadNum and loaded by getUserApps.
     */
    public boolean updateToDoReadNum(String appId, int num)
    {
        SQLiteDatabase db_user = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("pull2Badge", num);
        return db_user.update("user_apps", cv, "app_id=?", new String[] { appId }) > 0;
    }
    
    /**
     * Returns 0 both when the stored pullBadge is 0 and when the user has no row, so callers
     * cannot tell these two cases apart from the result.
     */
    public int getToDoNum(String app_id)
    {
    	SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
    	int todo = 0;
        Cursor cursor = db.query("user_apps",
                                           null,
                                           "app_id=?",
                                           new String[] { app_id },
                                           null,
                                           null,
                                           null);
        if (cursor.moveToNext())
        {
        	todo = cursor.getInt(cursor.getColumnIndex("pullBadge"));
        }
        cursor.close();
		return todo;
    }

    /**
     * Reads pull2Badge from the first matching row, and falls back to 0 when there is none.
     */
    public int getToDoReadNum(String app_id)
    {
    	SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
    	int todo_read = 0;
        Cursor cursor = db.query("user_apps",
                                           null,
                                           "app_id=?",
                                           new String[] { app_id },
                                           null,
                                           null,
                                           null);
        if (cursor.moveToNext())
        {
        	todo_read = cursor.getInt(cursor.getColumnIndex("pull2Badge"));
        }
        cursor.close();
		return todo_read;
    }
    
    /**
     * Reads the timestamp of the first row in user_apps_version. An empty table gives 0.
     */
    public static long getAppInfoVersion()
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        long user_apps_version = 0;
        Cursor cursor = db.query("user_apps_version", null, null, null, null, null, null);
        if (cursor.moveToNext())
        {
            user_apps_version = cursor.getLong(cursor.getColumnIndex("timestamp"));
        }
        cursor.close();
        return user_apps_version;
    }
    
    /**
     * The update has no WHERE clause, so it rewrites every row of user_apps_version. If the table
     * is empty, nothing is written and getAppInfoVersion keeps returning 0, so a row must already
     * exist for this value to stick.
     */
    public static void updateAppInfoVersion(long app_version)
    {
    	Log.error("===","updateAppInfoVersion("+app_version+")");
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "update user_apps_version set timestamp=?";
        Object[] obj = new Object[1];
        obj[0] = app_version;
        
        db.execSQL(sql, obj);
        
    }
    
    /**
     * 更新应用下载标志
     * 
     * @param appID
     * @param downloadType
     */
    public void updateAppDownlaodFlag(String appID, int downloadType)
    {
        // The stored dl_flag is later used as an AppDownloadStatus ordinal in getUserApps and
        // compared with 2 in isAppLoad, so the value passed must fit both readers.
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "update user_apps set dl_flag=? where app_id=?";
        Object[] obj = new Object[2];
        
        obj[0] = downloadType;
        obj[1] = appID;
        db.execSQL(sql, obj);
    }
    
    /**
     * Returns null for a null appId without querying. It also returns null when no pre_install row
     * exists for the app.
     */
    public PreInstallApp getPreInstallApp(String appId)
    {
        PreInstallApp pkg = null;
        if (null != appId)
        {
            SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
            // Ordering by down_version descending makes the first row the highest version. For
            // example, rows with versions 2 and 5 yield the package with version 5.
            Cursor cursor = db.query("pre_install",
                                     null,
                                     "app_id=?",
                                     new String[] { appId },
                                     null,
                                     null,
                                     "down_version desc");
            if (cursor.moveToNext())
            {
                pkg = new PreInstallApp();
                pkg.setAppId(cursor.getString(cursor.getColumnIndex("app_id")));
                // The int version is turned into a string by concatenation, so 5 becomes "5".
                pkg.setVer(cursor.getInt(cursor.getColumnIndex("down_version")) + "");
                pkg.setPath(cursor.getString(cursor.getColumnIndex("path")));
            }
            cursor.close();
        }
        
        return pkg;
    }
    
    /**
     * Plain insert with no existence check, so repeated calls for one app add more rows.
     * getPreInstallApp then picks the one with the highest down_version.
     */
    public void insertPreInstallPkg(String app_id, int down_version, String path)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        String sql = "insert into pre_install(app_id,down_version,path) values(?,?,?)";
        Object[] obj = new Object[3];
        obj[0] = app_id;
        obj[1] = down_version;
        obj[2] = path;
        db.execSQL(sql, obj);
        
    }
    
    /**
     * Removes every pre_install row for the app, whatever its version.
     */
    public void deletePreInstallPkg(String app_id)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        String sql = "delete from pre_install where app_id=?";
        Object[] obj = new Object[1];
        obj[0] = app_id;
        db.execSQL(sql, obj);
        
    }
    
    /**
     * 计算应用状态
     * 
     * @param app_version
     * @param download_version
     * @param install_verison
     * @return
     */
    public AppStatus computeAppState(int app_version, int download_version, int install_verison)
    {
        // The checks run in order and the first match wins. app_version 0 gives NORMAL, and a
        // negative app_version gives NOTAVAILABLE. For a positive app_version, download 0 gives
        // NOT_INSTALL. A download version different from the app version gives NEW_VERSION,
        // whether it is lower or higher. Equal download and app versions with the download newer
        // than the install give DOWNLOADED_NOT_INSTALL, and anything else gives NORMAL. Examples
        // as (app, download, install): (3,0,0) gives NOT_INSTALL, (3,2,2) gives NEW_VERSION,
        // (3,3,2) gives DOWNLOADED_NOT_INSTALL, and (3,3,3) gives NORMAL.
        AppStatus status = null;
        
        if (app_version == 0)// 正常应用
        {
            status = AppStatus.NORMAL;
        }
        else if (app_version < 0)// 不可用
        {
            status = AppStatus.NOTAVAILABLE;
        }
        else if (download_version == 0)// 未下载
        {
            status = AppStatus.NOT_INSTALL;
        }
        else if (download_version != app_version)// 新版本
        {
            status = AppStatus.NEW_VERSION;
        }
        else if (download_version == app_version && download_version > install_verison)// 已下载
        {
            status = AppStatus.DOWNLOADED_NOT_INSTALL;
        }
        else
        // 默认为正常应用
        {
            status = AppStatus.NORMAL;
        }
        
        return status;
    }
    
    /**
     * Adds a pending logo task without checking for an existing one, so one app can have several
     * queued rows until deleteAppIconTask removes them.
     */
    public void addAppIconTask(AppIconDownloadTask task)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        
        String sql = "insert into app_logo_task(app_id,s_app_logo_version) values(?,?)";
        Object[] obj = new Object[2];
        obj[0] = task.appID;
        obj[1] = task.logoServerVersion;
        
        db.execSQL(sql, obj);
    }
    
    /**
     * Deletes every queued logo task for the app at once.
     */
    public void deleteAppIconTask(String appID)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        String sql = "delete from app_logo_task where app_id=?";
        Object[] obj = new Object[1];
        obj[0] = appID;
        db.execSQL(sql, obj);
    }
    
    /**
     * Returns all queued logo tasks in the order the table yields them, and an empty list when
     * there are none.
     */
    public List<AppIconDownloadTask> getAppIconTaskList()
    {
        ArrayList<AppIconDownloadTask> list = new ArrayList<AppIconDownloadTask>();
        
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        // The columns are named explicitly, so index 0 is app_id and index 1 is s_app_logo_version
        // in the reads below.
        String sql = "select app_id,s_app_logo_version from app_logo_task";
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext())
        {
            AppIconDownloadTask task = new AppIconDownloadTask();
            
            task.appID = cursor.getInt(0);
            task.logoServerVersion = cursor.getLong(1);
            list.add(task);
        }
        cursor.close();
        return list;
    }
    
    /**
     * The places column can hold several place values in one string. LIKE with '%value%' matches
     * when the place value appears anywhere in it, not only as an exact whole.
     */
    public static boolean isFavoriteApp(String appID, APP_PLACE place)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query("user_app_often",
                                 null,
                                 "app_id=? and places like ?",
                                 new String[] { appID, "%" + place.value() + "%" },
                                 null,
                                 null,
                                 null);
        boolean isFlag = cursor.moveToNext();
        cursor.close();
        return isFlag;
    }
    
    /**
     * count(*) always produces exactly one row, so the result is true exactly when at least one
     * app_new_add row's places contains the place value.
     */
    public static boolean hasNewAppFlag(APP_PLACE place)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select count(*) from app_new_add where places like ?";
        String key = "%" + place.value() + "%";
        Cursor cursor = db.rawQuery(sql, new String[] { key });
        boolean flag = false;
        
        if (cursor.moveToNext())
        {
            
            if (cursor.getInt(0) > 0)
            {
                flag = true;
            }
            else
            {
                flag = false;
            }
        }
        
        cursor.close();
        
        return flag;
    }
    
    /**
     * Does nothing for a null or empty map. Each entry runs as its own statement with no
     * surrounding transaction, so a failure part way leaves the earlier entries written. "insert
     * or replace" replaces a row that breaks a uniqueness constraint and otherwise adds a new one.
     */
    public static void updateNewApp(Map<String, String> newApps)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        if (null != newApps && newApps.size() > 0)
        {
            String appID, placesStr;
            Set<String> keySet = newApps.keySet();
            for (String key : keySet)
            {
                appID = key;
                placesStr = newApps.get(key);
                db.execSQL("insert or replace into app_new_add(app_id,places) " + "values(?,?)",
                           new Object[] { appID, placesStr });
            }
        }
    }
    
    /**
     * Builds a map keyed by app_id from the app_new_add rows whose places contain the place value.
     * Only id and places are set on each App, so these objects are markers rather than full
     * catalogue entries.
     */
    public static Map<String, App> getNewApps(APP_PLACE place)
    {
        String key = "%" + place.value() + "%";
        Map<String, App> map = new HashMap<String, App>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query("app_new_add", null, "places like ?", new String[] { key }, null, null, null);
        while (cursor.moveToNext())
        {
            String appId = cursor.getString(cursor.getColumnIndex("app_id"));
            App app = new App();
            app.setAppId(appId);
            app.setAppPlaces(cursor.getString(cursor.getColumnIndex("places")));
            // If two rows share an app_id, the one read later overwrites the earlier one in the
            // map.
            map.put(appId, app);
        }
        cursor.close();
        return map;
    }
    
    public AppMode comparisonAppMode(int mode)
    {
        
        return mode == 0 ? AppMode.NO_TODO
                : ((1 == mode) ? AppMode.TODO_MESSAGE
                : ((2 == mode) ? AppMode.TODO_LIST : ((3 == mode) ? AppMode.TODO_URL : AppMode.NO_TODO)));
    }
    
    /**
     * Returns an App with only id and places from the first user_app_often row for appId, or null
     * when there is none. The cursor is closed in both branches before returning.
     */
    public static App getFavoriteApp(String appId)
    {
        App app = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query("user_app_often", null, "app_id=?", new String[] { appId }, null, null, null);
        
        if (cursor.moveToNext())
        {
            app = new App();
            app.setAppId(cursor.getString(cursor.getColumnIndex("app_id")));
            app.setAppPlaces(cursor.getString(cursor.getColumnIndex("places")));
            cursor.close();
        }
        else
        {
            cursor.close();
        }
        return app;
    }
    
    /**
     * Collects favourites whose places string contains the place value, keyed by app_id. As with
     * getNewApps, a later row with the same id replaces an earlier one.
     */
    public static Map<String, App> getFavoriteAppsByPlace(APP_PLACE place)
    {
        String key = "%" + place.value() + "%";
        Map<String, App> map = new HashMap<String, App>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query("user_app_often", null, "places like ?", new String[] { key }, null, null, null);
        while (cursor.moveToNext())
        {
            String appId = cursor.getString(cursor.getColumnIndex("app_id"));
            App app = new App();
            app.setAppId(appId);
            app.setAppPlaces(cursor.getString(cursor.getColumnIndex("places")));
            map.put(appId, app);
        }
        cursor.close();
        return map;
    }
    
    /**
     * Works as an upsert on user_app_often. The whole places string is replaced, not appended to,
     * so callers must pass the full combined value they want stored.
     */
    public static void updataUserFavoriteAppPlace(String appId, String place)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query("user_app_often", null, "app_id=?", new String[] { appId }, null, null, null);
        boolean flag = cursor.moveToNext();
        cursor.close();
        if (flag)
        {
            ContentValues cv = new ContentValues();
            cv.put("places", place);
            db.update("user_app_often", cv, "app_id=?", new String[] { appId });
        }
        else
        {
            String sql = "insert into user_app_often(app_id,places) values(?,?)";
            String[] value = { appId, place };
            // The String array is passed as the Object[] bind arguments of execSQL, so the values
            // are bound in order to app_id and places.
            db.execSQL(sql, value);
        }
    }
}
