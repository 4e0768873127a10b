package com.lorretec.easymi.was.app;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 已安装应用包的数据(运行信息、命令、后台服务、小部件、设置项定义)，存放在portalcommon库中。
 * 表在第一次使用时建立。
 */
class AppDAO {

    private static final String DB_NAME = "portalcommon";

    private static final String[] CREATE_TABLES = {
            "create table if not exists app_runtime(app_id text primary key, app_code text, index_url text,"
                    + " hardware_accelerated integer default 0, full_screen integer default 0)",
            "create table if not exists app_command(app_id text, command text)",
            "create table if not exists app_service(app_id text, name text, path text)",
            "create table if not exists app_widget(widget_id integer primary key autoincrement, app_id text unique,"
                    + " name text, url text, refresh_interval integer)",
            "create table if not exists app_setting_define(app_id text, setting_key text, name text,"
                    + " setting_type integer, define text, sort_num integer)"
    };

    private static volatile boolean tablesReady = false;

    private static SQLiteDatabase getDB() {
        SQLiteDatabase db = DBHelper.getInstance().getDB(DB_NAME);
        if (!tablesReady) {
            synchronized (AppDAO.class) {
                if (!tablesReady) {
                    for (String sql : CREATE_TABLES) {
                        db.execSQL(sql);
                    }
                    tablesReady = true;
                }
            }
        }
        return db;
    }

    static AppRuntimeInfo getAppRuntimeInfo(String appID) {
        Cursor c = getDB().rawQuery("select app_code,index_url,hardware_accelerated,full_screen from app_runtime where app_id=?",
                new String[]{appID});
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            AppRuntimeInfo info = new AppRuntimeInfo();
            info.setAppID(appID);
            info.setAppCode(c.getString(0));
            info.setIndexURL(c.getString(1));
            info.setisHardwareAccelerated(c.getInt(2));
            info.setFullScreen(c.getInt(3));
            return info;
        } finally {
            c.close();
        }
    }

    static void saveAppRuntimeInfo(AppRuntimeInfo app) {
        ContentValues v = new ContentValues();
        v.put("app_id", app.getAppID());
        v.put("app_code", app.getAppCode());
        v.put("index_url", app.getIndexURL());
        v.put("hardware_accelerated", app.getisHardwareAccelerated());
        v.put("full_screen", app.getFullScreen());
        getDB().replace("app_runtime", null, v);
    }

    static String getAppIDByCommand(String command) {
        return queryString("select app_id from app_command where command=?", command);
    }

    /**
     * 能力即应用在app.xml中声明的命令
     */
    static String getAbilityIDByCode(String code) {
        return getAppIDByCommand(code);
    }

    static void deleteAppCommands(String appID) {
        getDB().execSQL("delete from app_command where app_id=?", new Object[]{appID});
    }

    static void saveAppCommands(String appID, List<String> commands) {
        SQLiteDatabase db = getDB();
        for (String command : commands) {
            db.execSQL("insert into app_command(app_id,command) values(?,?)", new Object[]{appID, command.trim()});
        }
    }

    static void deleteAppService(String appID) {
        getDB().execSQL("delete from app_service where app_id=?", new Object[]{appID});
    }

    static void insertAppService(String appID, String name, String path) {
        getDB().execSQL("insert into app_service(app_id,name,path) values(?,?,?)", new Object[]{appID, name, path});
    }

    static List<AppService> getAppServices(String appID) {
        List<AppService> list = new ArrayList<AppService>();
        Cursor c = getDB().rawQuery("select name,path from app_service where app_id=?", new String[]{appID});
        while (c.moveToNext()) {
            list.add(new AppService(appID, c.getString(0), c.getString(1)));
        }
        c.close();
        return list;
    }

    static int getAppServicesCount(String appID) {
        Cursor c = getDB().rawQuery("select count(*) from app_service where app_id=?", new String[]{appID});
        int count = c.moveToFirst() ? c.getInt(0) : 0;
        c.close();
        return count;
    }

    static void saveWidget(Widget widget) {
        ContentValues v = new ContentValues();
        v.put("name", widget.getName());
        v.put("url", widget.getWidgetURL());
        v.put("refresh_interval", widget.getRefreshInterval());
        SQLiteDatabase db = getDB();
        if (db.update("app_widget", v, "app_id=?", new String[]{widget.getAppID()}) == 0) {
            v.put("app_id", widget.getAppID());
            db.insert("app_widget", null, v);
        }
    }

    static void deleteWidget(String appID) {
        getDB().execSQL("delete from app_widget where app_id=?", new Object[]{appID});
    }

    static Widget getWidget(int widgetID) {
        List<Widget> list = queryWidgets("widget_id=?", new String[]{String.valueOf(widgetID)});
        return list.isEmpty() ? null : list.get(0);
    }

    static List<Widget> getInstallWidgetList() {
        return queryWidgets(null, null);
    }

    private static List<Widget> queryWidgets(String where, String[] args) {
        List<Widget> list = new ArrayList<Widget>();
        Cursor c = getDB().query("app_widget", new String[]{"widget_id", "app_id", "name", "url", "refresh_interval"},
                where, args, null, null, "widget_id");
        while (c.moveToNext()) {
            Widget w = new Widget();
            w.setWidgetID(c.getInt(0));
            w.setAppID(c.getString(1));
            w.setName(c.getString(2));
            w.setWidgetURL(c.getString(3));
            w.setRefreshInterval(c.getInt(4));
            list.add(w);
        }
        c.close();
        return list;
    }

    /**
     * 同一应用的同一key只保留最新的定义
     */
    static void saveAppSettingDefine(AppSettingDefine define) {
        SQLiteDatabase db = getDB();
        db.execSQL("delete from app_setting_define where app_id=? and setting_key=?",
                new Object[]{define.getAppID(), define.getKey()});
        db.execSQL("insert into app_setting_define(app_id,setting_key,name,setting_type,define,sort_num) values(?,?,?,?,?,?)",
                new Object[]{define.getAppID(), define.getKey(), define.getName(), define.getType(), define.getDefine(), define.getSortNum()});
    }

    private static String queryString(String sql, String arg) {
        Cursor c = getDB().rawQuery(sql, new String[]{arg});
        String s = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return s;
    }
}
