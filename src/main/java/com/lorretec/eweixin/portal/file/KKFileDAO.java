/*
 * Stores KKFile records in the kk_file table of the "portaluser" database, fetching that database
 * from DBHelper on every call. Rows are matched by path: saving inserts only when no row with that
 * path exists, and every update and delete filters on path. Enums are stored as ordinals and
 * booleans as 1 or 0. buildKKFileFromCursor reads the columns by position, so the table's column
 * order must match the order buildKKFileCV writes them. Some queries also check that the file
 * exists on disk before returning it.
 */
package com.lorretec.eweixin.portal.file;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.file.KKFile.FROM_TYPE;
import com.lorretec.eweixin.portal.file.KKFile.MIME_TYPE;
import com.lorretec.eweixin.portal.file.KKFile.ORDER_TYPE;

import java.util.ArrayList;
import java.util.List;

public class KKFileDAO {
    private static final String TAG = "KKFileDAO";
    public static final String TBNAME = "kk_file";

    /**
     * Looks up the row first and inserts only when none has this path. A second save with the same
     * path is silently ignored and does not update the stored row.
     */
    public static void saveKKFile(KKFile kkFile) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        KKFile k = getKKFile(kkFile.path);
        if (k == null) {
            ContentValues cv = buildKKFileCV(kkFile);
            db.insert(TBNAME, null, cv);
        }
    }

    public static KKFile getKKFile(String path) {
        KKFile kkFile = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Null columns selects every column, in table order, which buildKKFileFromCursor depends
        // on. Only the first matching row is used, and null is returned if none match.
        Cursor cursor = db.query(TBNAME, null, "path=?", new String[] { path }, null, null, null);
        if (cursor.moveToNext()) {
            kkFile = buildKKFileFromCursor(cursor);
        }
        cursor.close();
        return kkFile;
    }

    /**
     * 根据uri查询多个文件
     *
     * @param uri
     * @return
     */
    public static List<KKFile> getAllKKFilesByURI(String uri) {
        List<KKFile> list = new ArrayList<KKFile>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Runs the same url query as getKKFileByURI, so both return every row sharing the URI.
        Cursor cursor = db.query(TBNAME, null, "url=?", new String[] { uri }, null, null, null);
        while (cursor.moveToNext()) {
            KKFile kkFile = buildKKFileFromCursor(cursor);
            list.add(kkFile);
        }
        cursor.close();
        return list;
    }

    /**
     * 根据来源获取文件
     *
     * @param type
     *            来源
     * @param fromValue
     * @return
     */
    public static List<KKFile> getKKFilesByFromTypeAndValue(KKFile.FROM_TYPE type, int fromValue) {
        List<KKFile> list = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        //这里针对未下载的文件，不返回结果
        Cursor cursor = db.query(TBNAME, null, "from_type=? and from_value=? and available=?",
                new String[] { type.ordinal() + "", fromValue + "","1" }, null, null, null);
        while (cursor.moveToNext()) {
            KKFile kkFile = buildKKFileFromCursor(cursor);
            // Rows marked available are still dropped when their path no longer exists on disk.
            if(FileUtil.exist(kkFile.path)){
                list.add(kkFile);}
        }
        cursor.close();
        return list;
    }

    /**
     * 根据uri查询文件
     *
     * @param uri
     * @return
     */
    public static List<KKFile> getKKFileByURI(String uri) {
        List<KKFile> list = new ArrayList<KKFile>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME, null, "url=?", new String[] { uri }, null, null, null);
        while (cursor.moveToNext()) {
            KKFile kkFile = buildKKFileFromCursor(cursor);
            list.add(kkFile);
        }
        cursor.close();
        return list;
    }

    /**
     * 按名字模糊查询文件，以名字排序
     *
     * @param keyWord
     * @return
     */
    public static List<KKFile> searchFileByName(String keyWord) {
        List<KKFile> list = new ArrayList<KKFile>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select * from " + TBNAME + " where name like ? order by name,create_time desc";
        // The keyword is wrapped in % without escaping, so any % or _ it contains also act as
        // wildcards. A null keyword becomes "%null%".
        Cursor cursor = db.rawQuery(sql, new String[] { "%" + keyWord + "%" });
        while (cursor.moveToNext()) {
            KKFile file = buildKKFileFromCursor(cursor);

            list.add(file);
        }
        cursor.close();
        return list;
    }

    /**
     * 获得排序过的文件
     *
     * @param orderType
     *            排序类型
     * @param mimeTypes
     *            文件类型
     * @param available
     *            是否存在
     * @param formType
     *            文件来源类型
     * @param fromValue
     *            来源值
     * @param download
     *            是否只查询接收的文件
     * @return
     */
    public static List<KKFile> getSortedKKFile(ORDER_TYPE orderType, MIME_TYPE[] mimeTypes, boolean available,
            KKFile.FROM_TYPE formType, int fromValue, boolean download) {
        List<KKFile> fileList = new ArrayList<>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Builds the SQL by concatenating ordinals and ints. Only the enum ordinals and an int
        // reach the string, and no values are bound.
        String sql = "select * from " + TBNAME + " ";
        // 类型
        String whereStr = "where (";
        int i = 0;
        // Joins the types with "or". For example, {IMAGE, VIDEO} gives "where (mine_type=5 or
        // mine_type=6)". An empty array gives "where ()": rawQuery throws, the catch logs it, and
        // an empty list is returned.
        for (MIME_TYPE mimeType : mimeTypes) {
            whereStr += ("mine_type=" + mimeType.ordinal());
            if (++i < mimeTypes.length) {
                whereStr += " or ";
            }
        }
        whereStr += ")";
        if(download){
            // A value of 0 means RECEIVER, so only received files remain.
            whereStr += " and action_type=0 ";
        }
        // Only true adds a condition, so the ternary always yields "1" here; false leaves
        // availability unfiltered.
        if (available) {
            whereStr += "and available=" + (available ? "1" : "0") + " ";
        }
        // Only GROUP adds a source filter, and any other type, including null, is ignored. For
        // example, GROUP with 42 appends "and from_type=1 and from_value=42 ".
        if (formType == KKFile.FROM_TYPE.GROUP) {
            whereStr += ("and from_type=" + formType.ordinal() + " and from_value=" + fromValue + " ");
        }

        // 排序
        String orderString = KKFile.getOrderString(orderType);
        String ordetStr = "order by " + orderString;
        String finalSql = sql + whereStr + ordetStr;
        Log.info(TAG, finalSql);
        Cursor cursor = null;
        // The flag keeps the loop from touching a null cursor when rawQuery failed. Only rawQuery
        // itself is inside the try.
        boolean query = false;
        try {
            cursor = db.rawQuery(finalSql, null);
            query = true;
        } catch (Exception e) {
            android.util.Log.e(TAG, "", e);
        }

        if (query) {
            while (cursor.moveToNext()) {
                KKFile file = buildKKFileFromCursor(cursor);
                fileList.add(file);
            }
            cursor.close();
        }

        return fileList;
    }

    /**
     * 获取所有文件
     *
     * @return
     */
    public static List<KKFile> getAllKKFiles(ORDER_TYPE orderType) {
        List<KKFile> list = new ArrayList<KKFile>();
        String orderString = KKFile.getOrderString(orderType);
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Returns only available rows with RECEIVER direction, ordered by the fragment from
        // getOrderString. Whether the file still exists on disk is left to KKFileManager.
        Cursor cursor = db.query(TBNAME, null, "available=? and action_type=?", new String[] { "1" ,KKFile.ACTION_TYPE.RECEIVER.ordinal()+""}, null, null, orderString);
        while (cursor.moveToNext()) {
            KKFile kkFile = buildKKFileFromCursor(cursor);

            list.add(kkFile);
        }
        cursor.close();
        return list;
    }

    /**
     * 获取群组最后一个文件
     *
     * @param groupID
     * @return
     */
    public static KKFile getLastGroupKKFile(int groupID) {
        KKFile kkFile = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // The limit "1" with "create_time desc" yields the newest group file, or null when the
        // group has none.
        Cursor cursor = db.query(TBNAME, null, "from_type=? and from_value=?", new String[] { KKFile.FROM_TYPE.GROUP.ordinal() + "", groupID + "" }, null, null, "create_time desc", "1");
        while (cursor.moveToNext()) {
            kkFile = buildKKFileFromCursor(cursor);
        }
        cursor.close();
        return kkFile;
    }

    /**
     * 获取群组文件中的所有文件并倒序排列
     *
     * @param groupID
     * @return
     */
    public static List<KKFile> getGroupKKFiles(int groupID) {
        List<KKFile> list = new ArrayList<KKFile>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME, null, "from_type=? and from_value=?", new String[] { KKFile.FROM_TYPE.GROUP.ordinal() + "", groupID + "" }, null, null, "create_time desc");
        while (cursor.moveToNext()) {
            KKFile kkFile = buildKKFileFromCursor(cursor);
            list.add(kkFile);
        }
        cursor.close();
        return list;
    }

    /**
     * 删除文件
     *
     * @param path
     */
    public static void deleteKKFile(String path) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Removes the row outright. KKFileManager.deleteKKFile instead keeps the row and marks it
        // unavailable.
        db.delete(TBNAME, "path=?", new String[] { path });
    }

    /**
     * 更新文件有效性
     *
     * @param path
     * @param available
     */
    public static void updateKKFileState(String path, boolean available) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        // Like the other path-based updates, this changes nothing when no row has the path.
        cv.put("available", available ? 1 : 0);
        db.update(TBNAME, cv, "path=?", new String[] { path });
    }

    /**
     * 修改新修改时间
     *
     * @param path
     * @param lastUpdate
     */
    public static void updateKKFileLastUpdate(String path, long lastUpdate) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("last_modify_time", lastUpdate);
        db.update(TBNAME, cv, "path=?", new String[] { path });
    }

    /**
     * 更新文件URI
     *
     * @param path
     * @param uri
     */
    public static void updateKKFileURI(String path, String uri) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("url", uri);
        db.update(TBNAME, cv, "path=?", new String[] { path });
    }

    /**
     * 更新文件大小
     *
     * @param path
     * @param size
     */
    public static void updateKKFileSize(String path, long size) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("size", size);
        db.update(TBNAME, cv, "path=?", new String[] { path });
    }

    /**
     * Writes twelve columns. rid and isLocalFile are not stored.
     */
    private static ContentValues buildKKFileCV(KKFile kkFile) {
        ContentValues cv = new ContentValues();
        cv.put("path", kkFile.path);
        cv.put("url", kkFile.url);
        cv.put("available", kkFile.avaiable ? 1 : 0);
        cv.put("mine_type", kkFile.mineType.ordinal());
        cv.put("create_time", kkFile.createTime);
        cv.put("size", kkFile.size);
        cv.put("from_type", kkFile.formType.ordinal());
        cv.put("from_value", kkFile.fromValue);
        cv.put("sub_from", kkFile.subFromValue);
        cv.put("name", kkFile.name);
        cv.put("last_modify_time",kkFile.lastModifyTime);
        cv.put("action_type",kkFile.actionType.ordinal());
        return cv;
    }

    /**
     * Reads columns 0 to 11 by position, in the same order buildKKFileCV writes them. A stored
     * ordinal outside an enum's range throws ArrayIndexOutOfBoundsException. isLocalFile and rid
     * keep their defaults.
     */
    private static KKFile buildKKFileFromCursor(Cursor cursor) {
        KKFile kkFile = new KKFile();
        int index = 0;
        kkFile.path = cursor.getString(index++);
        kkFile.url = cursor.getString(index++);
        kkFile.avaiable = cursor.getInt(index++) == 1 ? true : false;
        kkFile.mineType = MIME_TYPE.values()[cursor.getInt(index++)];
        kkFile.createTime = cursor.getLong(index++);
        kkFile.size = cursor.getLong(index++);
        kkFile.formType = FROM_TYPE.values()[cursor.getInt(index++)];
        kkFile.fromValue = cursor.getInt(index++);
        kkFile.subFromValue = cursor.getInt(index++);
        kkFile.name = cursor.getString(index++);
        kkFile.lastModifyTime = cursor.getLong(index++);
        kkFile.actionType = KKFile.ACTION_TYPE.values()[cursor.getInt(index++)];
        return kkFile;
    }
}
