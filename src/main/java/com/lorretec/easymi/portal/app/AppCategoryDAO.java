/*
 * Persists AppCategory objects in the app_category table of the "portalcommon" database.
 * saveAppCategorys replaces the whole table with the given list, splitting each localized name
 * into one column per language (zh_cn, en, zh_hk). getAppCategorys rebuilds the objects and joins
 * those columns back into one String_i18n.
 */
package com.lorretec.easymi.portal.app;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.util.ArrayList;
import java.util.List;

public class AppCategoryDAO {

    public static void saveAppCategorys(List<AppCategory> mList) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        String sql_delete_all = "delete from app_category";
        // Clearing first makes the save a full replacement, so categories missing from mList
        // disappear from the table, and an empty list leaves it empty.
        db.execSQL(sql_delete_all);

        String sql_insert = "insert into app_category(cid,name,priority,name_en,name_zh_hk) values(?,?,?,?,?)";
        // Collects the ids already inserted in this call; a repeated id is skipped, so only the
        // first category with each id is written.
        List<String> add = new ArrayList<String>();
        for (AppCategory cate : mList) {
            if (!add.contains(cate.getId())) {
                String_i18n temp = cate.getName_i18n();
                db.execSQL(sql_insert, new Object[]{cate.getId(), temp.getValue(LanguageManager.Language.zh_cn), cate.getPriority(), temp.getValue(LanguageManager.Language.en), temp.getValue(LanguageManager.Language.zh_hk)});
                add.add(cate.getId());
            }
        }
        add.clear();
    }

    public static List<AppCategory> getAppCategorys() {
        List<AppCategory> list = new ArrayList<AppCategory>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portalcommon");
        // Sorts by priority, highest first, and orders equal priorities by the Simplified Chinese
        // name; the getters below read columns 0 to 4 by their position in this select list.
        String sql = "select cid,name,priority,name_en,name_zh_hk from app_category order by priority desc,name asc";
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            AppCategory model = new AppCategory();
            model.setId(cursor.getString(0));
            String_i18n name = new String_i18n();
            name.setValue(LanguageManager.Language.zh_cn, cursor.getString(1));
            name.setValue(LanguageManager.Language.en, cursor.getString(3));
            name.setValue(LanguageManager.Language.zh_hk, cursor.getString(4));
            model.setName(name);
            model.setPriority(cursor.getInt(2));
            list.add(model);
        }
        cursor.close();
        return list;
    }

}
