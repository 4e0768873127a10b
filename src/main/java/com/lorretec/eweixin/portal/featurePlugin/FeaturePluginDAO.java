package com.lorretec.eweixin.portal.featurePlugin;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能插件定义（表 feature_plugin）与用户的开关状态（表 feature_plugin_status），均在 portaluser 库
 */
class FeaturePluginDAO {
    private static SQLiteDatabase db() {
        return DBHelper.getInstance().getDB("portaluser");
    }

    static List<FeaturePlugin> getAllFeaturePlugin() {
        return queryPlugins(null, null);
    }

    static FeaturePlugin getFeaturePlugin(String pluginCode) {
        List<FeaturePlugin> list = queryPlugins("plugin_code=?", new String[]{pluginCode});
        return list.isEmpty() ? null : list.get(0);
    }

    private static List<FeaturePlugin> queryPlugins(String where, String[] args) {
        List<FeaturePlugin> list = new ArrayList<FeaturePlugin>();
        Cursor c = db().query("feature_plugin",
                new String[]{"plugin_code", "display_name", "icon_res_name", "config_activity", "main_activity"},
                where, args, null, null, "priority asc");
        while (c.moveToNext()) {
            FeaturePlugin p = new FeaturePlugin();
            p.pluginCode = c.getString(0);
            p.displayName = c.getString(1);
            p.iconResName = c.getString(2);
            p.configActivity = c.getString(3);
            p.mainActivity = c.getString(4);
            list.add(p);
        }
        c.close();
        return list;
    }

    static boolean getDefaultPluginStatus(String pluginCode) {
        Cursor c = db().query("feature_plugin", new String[]{"default_status"}, "plugin_code=?", new String[]{pluginCode}, null, null, null);
        boolean on = c.moveToNext() && c.getInt(0) == 1;
        c.close();
        return on;
    }

    static Map<String, Boolean> getAllFeaturePluginStatus() {
        Map<String, Boolean> map = new HashMap<String, Boolean>();
        Cursor c = db().query("feature_plugin_status", new String[]{"plugin_code", "status"}, null, null, null, null, null);
        while (c.moveToNext()) {
            map.put(c.getString(0), c.getInt(1) == 1);
        }
        c.close();
        return map;
    }

    /** 未写入过状态时为 false */
    static boolean getFeaturePluginStatus(String pluginCode) {
        Boolean on = getAllFeaturePluginStatus().get(pluginCode);
        return on != null && on;
    }

    static boolean isFeaturePluginStatusInited(String pluginCode) {
        return getAllFeaturePluginStatus().containsKey(pluginCode);
    }

    static void turnFeaturePlugin(String pluginCode, boolean isTurnOn) {
        ContentValues cv = new ContentValues();
        cv.put("plugin_code", pluginCode);
        cv.put("status", isTurnOn ? 1 : 0);
        db().insertWithOnConflict("feature_plugin_status", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
