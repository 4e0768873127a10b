/*
 * Reads and writes the single timestamp that marks the newest offline app message already fetched,
 * kept in table app_message_data_ver of the "portaluser" database.
 */
package com.lorretec.eweixin.portal.messageStack;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;

class MessageStackDAO {
    public static long getAppMessageLastUpdate() {
        // Stays 0 when the table has no row.
        long appMessageLastUpdate = 0;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select timestamp from app_message_data_ver";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToNext()) {
            appMessageLastUpdate = cursor.getLong(0);
        }
        cursor.close();
        return appMessageLastUpdate;
    }

    public static void setAppMessageLastUpdate(long LastUpdate) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Has no WHERE clause, so it updates every row, and it stores nothing when the table is
        // empty.
        String sql = "update app_message_data_ver set timestamp=?";
        db.execSQL(sql,new Object[]{LastUpdate});
    }
}
