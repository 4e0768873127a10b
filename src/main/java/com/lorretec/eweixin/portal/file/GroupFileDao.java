/*
 * Reads and writes group_file rows in the "portaluser" database. Each row is a GroupFile, stored
 * by buildGroupFileCV and rebuilt by buildGroupFile through fixed column positions. Enum fields
 * are stored as ordinals, so changing the order of the MIME_TYPE or ACTION_TYPE constants changes
 * what existing rows mean. Queries that return lists are ordered newest first by create_time.
 */
package com.lorretec.eweixin.portal.file;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组文件数据库.
 */
public class GroupFileDao {
    public final static String TB_NAME = "group_file";
    /**
     * 保存群组文件
     * 如果存在不会重复保存相同的群组文件
     */
    public static void saveGroupFile(GroupFile gf) {
        if (gf != null) {
            SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
            // The local_id is checked first, so saving an id that is already stored does nothing,
            // and the existing row is not updated.
            if (!exist(gf.localId)) {
                ContentValues cv = buildGroupFileCV(gf);
                db.insert(TB_NAME, null, cv);
            }
        }
    }

    /**
     * 判断该群组文件记录是否存在
     */
    public static boolean exist(String localID) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TB_NAME, null, "local_id=?", new String[]{localID}, null, null, null);
        boolean exist = false;
        // Only whether a first row exists matters; the cursor is closed in both cases.
        if (c.moveToNext()) {
            exist = true;
        }
        c.close();
        return exist;
    }

    /**
     * 获取指定群组中指定文件类型的群组文件
     */
    public static List<GroupFile> getGroupFilesByMimeType(int groupID, KKFile.MIME_TYPE[] mimetypes) {
        List<GroupFile> list = new ArrayList<GroupFile>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String sql = "select * from " + TB_NAME + " ";
        String whereStr = "where (";
        int i = 0;
        // Builds an OR over the ordinals; e.g. ordinals 1 and 3 with group 7 give "where
        // (mime_type=1 or mime_type=3) and group_id=7 order by create_time desc".
        for (KKFile.MIME_TYPE mime : mimetypes) {
            whereStr += "mime_type=" + mime.ordinal();
            i++;
            if (i < mimetypes.length) {
                whereStr += " or ";
            }
        }
        whereStr += ") and group_id=" + groupID + " order by create_time desc";
        sql += whereStr;

        Cursor c = db.rawQuery(sql, null);
        while (c.moveToNext()) {
            GroupFile gf = buildGroupFile(c);
            list.add(gf);
        }
        c.close();
        return list;
    }

    /**
     * 获取指定群组的所有群组文件
     */
    public static List<GroupFile> getAllGroupFiles(int groupID) {
        List<GroupFile> list = new ArrayList<GroupFile>();
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor c = db.query(TB_NAME, null, "group_id=?", new String[]{String.valueOf(groupID)}, null, null, "create_time desc");
        while (c.moveToNext()) {
            GroupFile gf = buildGroupFile(c);
            list.add(gf);
        }
        c.close();

        return list;
    }

    public static GroupFile getLastGroupFile(int groupID){
        GroupFile gf = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // The limit "1" with a descending create_time returns only the newest file, or null when
        // the group has none.
        Cursor c = db.query(TB_NAME, null, "group_id=?", new String[]{String.valueOf(groupID)}, null, null, "create_time desc", "1");
        if(c.moveToNext()){
            gf = buildGroupFile(c);
        }
        c.close();
        return gf;
    }

    public static void deleteGroupFile(String localID){
        System.out.println(localID);
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        int row = db.delete(TB_NAME, "local_id=?", new String[]{localID});
        System.out.println(row);
    }

    public static GroupFile buildGroupFile(Cursor c){
        GroupFile gf = new GroupFile();
        // The positions assume the table's columns follow the same order as buildGroupFileCV:
        // local_id, path, name, url, mime_type, create_time, size, action_type, group_id,
        // sender_id.
        gf.localId = c.getString(0);
        gf.path = c.getString(1);
        gf.name = c.getString(2);
        gf.url = c.getString(3);
        // A stored ordinal outside the current enum range throws ArrayIndexOutOfBoundsException.
        gf.mimeType = KKFile.MIME_TYPE.values()[c.getInt(4)];
        gf.createTime = c.getLong(5);
        gf.size = c.getLong(6);
        gf.actionType = KKFile.ACTION_TYPE.values()[c.getInt(7)];
        gf.groupId = c.getInt(8);
        gf.senderId = c.getInt(9);
        return gf;
    }

    public static ContentValues buildGroupFileCV(GroupFile gf) {
        ContentValues cv = new ContentValues();
        cv.put("local_id", gf.localId);
        cv.put("path", gf.path);
        cv.put("name", gf.name);
        cv.put("url", gf.url);
        cv.put("mime_type", gf.mimeType.ordinal());
        cv.put("create_time", gf.createTime);
        cv.put("size", gf.size);
        cv.put("action_type", gf.actionType.ordinal());
        cv.put("group_id", gf.groupId);
        cv.put("sender_id", gf.senderId);

        return cv;
    }
}
