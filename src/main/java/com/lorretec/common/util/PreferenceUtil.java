package com.lorretec.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 应用默认 SharedPreferences 的读写；先调用 init
 */
public class PreferenceUtil {

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public static int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public static void commitInt(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }
}
