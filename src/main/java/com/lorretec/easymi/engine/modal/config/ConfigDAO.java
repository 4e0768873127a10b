/*
 * Persists URLs as rows of the reliable_https_url table in the "portaluser" database obtained from
 * DBHelper, and answers whether a given URL already has a row; both static methods fetch the
 * database again on every call.
 */
package com.lorretec.easymi.engine.modal.config;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;

public class ConfigDAO
{
    public static final String TB_NAME_RELIABLE_HTTPS_URL = "reliable_https_url";

    public static void addReliableHttpsUrl(String url)
    {
        SQLiteDatabase db = DBHelper.getInstance()
                .getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("url", url);
        db.insert(TB_NAME_RELIABLE_HTTPS_URL, null, cv);

    }

    public static boolean isUrlReliable(String url)
    {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TB_NAME_RELIABLE_HTTPS_URL,null,"url=?",new String[]{url},null,null,null);
        // Any exact match, one row or more, gives true; the cursor is closed before returning in
        // both cases.
        boolean isReliable = cursor.moveToNext();
        cursor.close();
        return isReliable;
    }
}
