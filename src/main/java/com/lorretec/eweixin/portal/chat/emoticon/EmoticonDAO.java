/*
 * Reads and writes emoticon rows in the "portaluser" database obtained from DBHelper. It uses
 * three tables: collection_face for collected emoticons, custom_face, and face_last_update for a
 * sync time. Queries map rows to EmoticonBean by column position, and writes use ContentValues
 * matched on the identify column. State is stored as EmoticonState.value(), and timestamp is
 * stored in the seconds the bean holds. EmoticonDownloadThread writes download results back
 * through updateCollectionFace.
 */
package com.lorretec.eweixin.portal.chat.emoticon;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and the class keeps no state of its own. Each call fetches the database
 * from DBHelper again.
 */
public class EmoticonDAO {
    //收藏表情表
    private static final String TABLE_NAME_COLLECION_FACE = "collection_face";
    //自定义表情表
    private static final String TABLE_NAME_CUSTOM_FACE = "custom_face";
    //最后更新表
    private static final String TABLE_NAME_FACE_LAST_UPDATE = "face_last_update";

    /**
     * 获取表情按sort_id排列的列表
     */
    public static List<EmoticonBean> getCollectionFaceListBySort() {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_NAME_COLLECION_FACE, null, null, null, null, null, "sort_id asc");
        List<EmoticonBean> result = new ArrayList<>();
        EmoticonBean emoticonBean = null;
        while(cursor.moveToNext()) {
            emoticonBean = buildEmoticonBean(cursor);
            // Rows arrive in ascending sort_id order, and only rows whose state reads INVALID are
            // skipped. A stored state outside 0 to 4 becomes null, which is not INVALID, so that
            // row is kept.
            if (emoticonBean.getState() != EmoticonBean.EmoticonState.INVALID) {
                result.add(emoticonBean);
            }
        }
        cursor.close();
        return result;
    }

    /**
     * 获取所有可用的收藏表情图片identify
     */
    public static List<String> getCollectionFaceIdListBySort() {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_NAME_COLLECION_FACE, null, null, null, null, null, "sort_id asc");
        List<String> result = new ArrayList<>();
        while(cursor.moveToNext()) {
            // Reads state from column 3 and identify from column 4, the same positions
            // buildEmoticonBean uses, without building a full bean. Only the identify strings of
            // non-INVALID rows are returned, in sort_id order.
            EmoticonBean.EmoticonState state = EmoticonBean.EmoticonState.valueOf(cursor.getInt(3));
            if (state != EmoticonBean.EmoticonState.INVALID) {
                result.add(cursor.getString(4));
            }
        }
        cursor.close();
        return result;
    }

    /**
     * Column positions 0 to 9 must match the collection_face column order, because the query
     * passes a null projection. The stored seconds are turned back into milliseconds for
     * setTimestamp, which divides by 1000.
     */
    private static EmoticonBean buildEmoticonBean(Cursor cursor) {
        EmoticonBean emoticonBean = new EmoticonBean();
        emoticonBean.setUri(cursor.getString(0));
        emoticonBean.setSave_path(cursor.getString(1));
        emoticonBean.setSave_path_h(cursor.getString(2));
        emoticonBean.setState(EmoticonBean.EmoticonState.valueOf(cursor.getInt(3)));
        emoticonBean.setIdentify(cursor.getString(4));
        emoticonBean.setTimestamp(cursor.getLong(5) * 1000);
        emoticonBean.setSize(cursor.getInt(6));
        emoticonBean.setWidth(cursor.getInt(7));
        emoticonBean.setHeight(cursor.getInt(8));
        emoticonBean.setSort_id(cursor.getInt(9));
        return emoticonBean;
    }

    /**
     * 根据identify获取收藏表情对象（当前未实现，始终返回null）
     */
    public static EmoticonBean getCollectionFace(String identify) {

        return null;
    }

    public static boolean collectionFaceIsExists(String identify) {
        boolean isExist = false;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Only existence matters, so the first row is enough. identify is bound as an argument
        // rather than placed into the SQL text.
        Cursor cursor = db.query(TABLE_NAME_COLLECION_FACE, null, "identify=?", new String[]{identify}, null, null, null);
        if(cursor.moveToNext()) {
            isExist = true;
        }
        cursor.close();

        return isExist;
    }

    /**
     * 更新收藏表情
     */
    public static void replaceCollectionFace(EmoticonBean emoticonBean) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_NAME_COLLECION_FACE, null, "identify=?", new String[]{emoticonBean.getIdentify()}, null, null, null);
        ContentValues cv = getEmoticonCV(emoticonBean);
        // A row with this identify is updated in place. Otherwise replace inserts the row, or
        // swaps out any row that clashes with a unique key of the table.
        if(cursor.moveToNext()) {
            // The existing row keeps its stored download paths, so refreshing its details does not
            // overwrite where a finished download sits. All other columns, state and sort_id
            // included, are overwritten.
            cv.remove("save_path");
            cv.remove("save_path_h");
            db.update(TABLE_NAME_COLLECION_FACE, cv, "identify=?", new String[]{emoticonBean.getIdentify()});
        } else {
            //新增
            db.replace(TABLE_NAME_COLLECION_FACE, null, cv);
        }
        cursor.close();
    }

    /**
     * 获取对象ContentValues
     */
    private static ContentValues getEmoticonCV(EmoticonBean emoticonBean) {
        // Puts the ten collection_face columns and leaves out type. getState().value() requires a
        // non-null state, so the bean's state must be set.
        ContentValues cv = new ContentValues();
        cv.put("uri", emoticonBean.getUri());
        cv.put("identify", emoticonBean.getIdentify());
        cv.put("save_path", emoticonBean.getSave_path());
        cv.put("save_path_h", emoticonBean.getSave_path_h());
        cv.put("state", emoticonBean.getState().value());
        // Stored in seconds, as the bean holds it; buildEmoticonBean multiplies by 1000 on the way
        // back.
        cv.put("timestamp", emoticonBean.getTimestamp());
        cv.put("size", emoticonBean.getSize());
        cv.put("width", emoticonBean.getWidth());
        cv.put("height", emoticonBean.getHeight());
        cv.put("sort_id", emoticonBean.getSort_id());

        return cv;
    }

    /**
     * Touches only sort_id, so reordering leaves paths and state as they are.
     */
    public static void updateCollectionFaceSortId(EmoticonBean emoticonBean) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("sort_id", emoticonBean.getSort_id());
        db.update(TABLE_NAME_COLLECION_FACE, cv, "identify=?", new String[]{emoticonBean.getIdentify()});
    }

    /**
     * 更新表情下载路径
     */
    public static void updateCollectionFace(EmoticonBean emoticon) {
        // Writes only the columns the download thread changes. On success these are the final path
        // and SUCCESS; on failure they are the unchanged temporary path and FAILED.
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("save_path", emoticon.getSave_path());
        cv.put("state", emoticon.getState().value());
        db.update(TABLE_NAME_COLLECION_FACE, cv, "identify=?", new String[]{emoticon.getIdentify()});
    }

    /**
     * Changes only the state column of rows matching identify; an unknown identify updates
     * nothing.
     */
    public static void updateCollectionFaceState(String identify, EmoticonBean.EmoticonState state) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("state", state.value());
        db.update(TABLE_NAME_COLLECION_FACE, cv, "identify=?", new String[]{identify});
    }

    /**
     * Removes every collection_face row with this identify.
     */
    public static void deleteCollectionFace(String identify) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.delete(TABLE_NAME_COLLECION_FACE, "identify=?", new String[]{identify});
    }
    /**
     * 获取表情最后更新时间
     * */
    public static long getCollectionLastUpdate() {
        // The table is read with no filter or order, and only column 0 of the first row is used.
        // An empty table gives 0.
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TABLE_NAME_FACE_LAST_UPDATE, null, null, null, null, null, null);
        long lastUpdate = 0;
        if(cursor.moveToFirst()) {
            lastUpdate = cursor.getLong(0);
        }
        cursor.close();
        return lastUpdate;
    }

    public static void updateLastUpdate(long lastUpdate) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("last_update", lastUpdate);
        // No where clause, so every row gets the new value. On an empty table update writes
        // nothing, and getCollectionLastUpdate keeps returning 0.
        db.update(TABLE_NAME_FACE_LAST_UPDATE, cv, null, null);
    }

    /**
     * 获取自定义表情列表（当前始终返回空列表）
     */
    public static List<EmoticonBean> getCustomFaceList() {
        return new ArrayList<>();
    }

    public static EmoticonBean getCustomFaceByIdentify(String identify) {
        return null;
    }

    /**
     * Works like updateCollectionFaceState, but on custom_face and with the state taken from the
     * bean.
     */
    public static void updateCustomFaceState(EmoticonBean emoticonBean) {
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("state", emoticonBean.getState().value());
        db.update(TABLE_NAME_CUSTOM_FACE, cv, "identify=?", new String[]{emoticonBean.getIdentify()});
    }

    /**
     * 添加自定义图片
     */
    public static void addCustomFace(EmoticonBean emoticonBean) {
        // Unlike collection_face rows, this row includes type, while save_path_h and sort_id are
        // not stored. replace inserts the row, or swaps out a row that clashes with a unique key
        // of custom_face.
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        //更新自定义表
        ContentValues cv = new ContentValues();
        cv.put("uri", emoticonBean.getUri());
        cv.put("identify", emoticonBean.getIdentify());
        cv.put("save_path", emoticonBean.getSave_path());
        cv.put("state", emoticonBean.getState().value());
        cv.put("type", emoticonBean.getType());
        cv.put("timestamp", emoticonBean.getTimestamp());
        cv.put("size", emoticonBean.getSize());
        cv.put("width", emoticonBean.getWidth());
        cv.put("height", emoticonBean.getHeight());
        db.replace(TABLE_NAME_CUSTOM_FACE, null, cv);
    }
}
