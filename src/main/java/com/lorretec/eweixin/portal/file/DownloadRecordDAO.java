/*
 * Reads and writes download records in the download_record table of the portaluser database, one
 * row per rid. Enum fields are written as ordinals by buildRecordCV and read back by
 * buildRecordVO, which reads columns by position, so the table's column order and the enum orders
 * must stay fixed. The update methods each change only the named columns of the row with that rid
 * and do nothing when no row matches. The list queries split rows by task_state into finished
 * (SUCCESS) and all the rest.
 */
package com.lorretec.eweixin.portal.file;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载记录数据库操作类
 *
 */
public class DownloadRecordDAO {

    public static final String TBNAME = "download_record";
    public static final String TAG = "DownloadRecordDAO";

    /**
     * 下载记录持久化
     * @param record
     */
    public static void saveDownloadRecord(DownloadRecord record){
        // Insert only: when a row with this rid already exists nothing is written, so later
        // changes must go through the update methods.
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME,null, "rid=?",new String[]{record.rid},null,null,null);
        boolean isExist = cursor.moveToNext();
        cursor.close();
        if(isExist){
            //已存在、略过
        }else{
            //记录不存在，插入
            ContentValues cv = buildRecordCV(record);
            db.insert(TBNAME,null,cv);
        }
    }

    /**
     * 获取下载记录
     * @param rid
     * @return
     */
    public static DownloadRecord getDownloadRecord(String rid){
        // Returns null when no row has this rid; only the first matching row is used.
        DownloadRecord record = null;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        Cursor cursor = db.query(TBNAME,null,"rid=?",new String[]{rid},null,null,null);
        if(cursor.moveToNext()){
            record = buildRecordVO(cursor);
        }
        cursor.close();
        return record;
    }

    public static long getDownloadRecordFinishPart(String rid){
        long finish_part = 0;
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        // Reads only the finish_part column; a missing rid gives 0, the same as a record with
        // nothing finished yet.
        Cursor cursor = db.query(TBNAME,new String[]{"finish_part"},"rid=?",new String[]{rid},null,null,null);
        if(cursor.moveToNext()){
            finish_part = cursor.getLong(0);
        }
        cursor.close();

        return finish_part;
    }

    /**
     * 更新记录状态
     * @param rid
     * @param state
     */
    public static void updateRecordState(String rid,DownloadRecord.DOWNLOAD_RECORD_STATE state){
        Log.info(TAG,"updateRecordState rid >> "+rid+" state >> "+state.toString() );
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        // Stored as the enum ordinal; for example, PAUSE is written as 3.
        cv.put("task_state",state.ordinal());
        db.update(TBNAME,cv, "rid=?",new String[]{rid});
    }

    /**
     * 更新记录大小
     * @param rid
     * @param size
     */
    public static void updateRecordSize(String rid,long size){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("size",size);
        db.update(TBNAME,cv, "rid=?",new String[]{rid});
    }

    /**
     * 更新记录的已完成部分
     * @param rid
     * @param finishPart
     */
    public static void updateRecordFinishPart(String rid,long finishPart){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("finish_part",finishPart);
        db.update(TBNAME,cv, "rid=?",new String[]{rid});
    }

    /**
     * 更新下载记录创建时间
     * @param rid
     * @param time
     */
    public static void updateRecordCreateTime(String rid,long time){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("create_time",time);
        db.update(TBNAME,cv, "rid=?",new String[]{rid});
    }

    /**
     * 更新文件保存地址
     * @param rid
     * @param savePath
     * @param name
     */
    public static void updateRecordSavePath(String rid,String savePath,String name){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        ContentValues cv = new ContentValues();
        cv.put("save_path",savePath);
        cv.put("name",name);
        db.update(TBNAME,cv, "rid=?",new String[]{rid});
    }

    /**
     * 删除指定任务
     * @param rid
     */
    public static void deleteRecord(String rid){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        db.delete(TBNAME, "rid=?",new String[]{rid});
    }

    /**
     * 获取正在执行的任务
     * @param order 排序方式
     * @return
     */
    public static List<DownloadRecord> getExecutingDownloadRecords(KKFile.ORDER_TYPE order){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String orderStr = getOrderString(order);
        List<DownloadRecord> list = new ArrayList<DownloadRecord>();
        // Any state other than SUCCESS counts as executing, including NOT_START, FAILED and PAUSE.
        // The bound argument is the ordinal as text, "1".
        Cursor cursor = db.query(TBNAME,null, "task_state!=?",new String[]{DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS.ordinal()+""},null,null,orderStr);
        while(cursor.moveToNext()){
            DownloadRecord record = buildRecordVO(cursor);
            list.add(record);
        }
        cursor.close();
        return list;
    }

    /**
     * 获取已完成的任务
     * @param order 排序方式
     * @return
     */
    public static List<DownloadRecord> getFinishedDownloadRecords(KKFile.ORDER_TYPE order){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        String orderStr = getOrderString(order);
        List<DownloadRecord> list = new ArrayList<DownloadRecord>();
        // The inverse of the executing filter: only rows whose state is SUCCESS.
        Cursor cursor = db.query(TBNAME,null, "task_state==?",new String[]{DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS.ordinal()+""},null,null,orderStr);
        while(cursor.moveToNext()){
            DownloadRecord record = buildRecordVO(cursor);
            list.add(record);
        }
        cursor.close();
        return list;
    }

    /**
     * 获取已下载的文件(过滤mimiTypes 类型的文件)
     * @param order 排序方式
     * @param mimiTypes
     * @return
     */
    public static List<DownloadRecord> getFinishedDownloadRecords(KKFile.ORDER_TYPE order,KKFile.MIME_TYPE[] mimiTypes){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        List<DownloadRecord> list = new ArrayList<DownloadRecord>();
        // Built as raw SQL because the number of MIME types varies. Example: two types with
        // ordinals 2 and 5 and ORDER_TYPE.NAME give "select * from download_record where
        // (mine_type=2 or mine_type=5) and task_state=1 order by name".
        String sql = "select * from "+TBNAME+" ";
        String whereStr = "where (";
        int count = 0;
        for(KKFile.MIME_TYPE type : mimiTypes){
            whereStr += "mine_type="+type.ordinal();
            count++;
            // The counter puts " or " between terms but not after the last one.
            if(count<mimiTypes.length){
                whereStr+=" or ";
            }
        }
        whereStr += ") ";
        whereStr +="and task_state="+ DownloadRecord.DOWNLOAD_RECORD_STATE.SUCCESS.ordinal()+" ";

        String orderStr = getOrderString(order);
        // Unlike the db.query callers, raw SQL needs the ORDER BY keyword added here.
        orderStr = "order by "+orderStr;
        String queryStr = sql+whereStr+orderStr;
        Log.info(TAG,queryStr);
        Cursor cursor = null;
        // A query error is swallowed and an empty list is returned.
        try{
            cursor = db.rawQuery(queryStr,null);
        }catch(Exception e){
        	if(cursor != null){
        		cursor.close();
        	}
            return list;
        }
        while(cursor.moveToNext()){
            DownloadRecord record = buildRecordVO(cursor);
            list.add(record);
        }
        cursor.close();
        return list;
    }

    /**
     * 获取正在下载中的任务
     * @return
     */
    public static List<DownloadRecord> getDownloadingRecords(){
        SQLiteDatabase db = DBHelper.getInstance().getDB("portaluser");
        List<DownloadRecord> list = new ArrayList<DownloadRecord>();
        // Only rows in DOWNLOADING (ordinal 4), with no ordering given.
        Cursor cursor = db.query(TBNAME,null, "task_state==?",new String[]{DownloadRecord.DOWNLOAD_RECORD_STATE.DOWNLOADING.ordinal()+""},null,null,null);
        while(cursor.moveToNext()){
            DownloadRecord record = buildRecordVO(cursor);
            list.add(record);
        }
        cursor.close();
        return list;
    }

    /**
     * 将下载记录转换为ContentValues
     * @param record
     * @return
     */
    private static ContentValues buildRecordCV(DownloadRecord record){
        // These column names must match the positions that buildRecordVO reads.
        ContentValues cv = new ContentValues();
        cv.put("rid",record.rid);
        cv.put("task_type",record.recordType.ordinal());
        cv.put("save_path",record.savePath);
        cv.put("name",record.name);
        cv.put("create_time",record.createTime);
        cv.put("mine_type",record.mineType.ordinal());
        cv.put("task_state",record.state.ordinal());
        cv.put("size",record.size);
        cv.put("finish_part",record.finishPart);

        return cv;
    }

    /**
     * 从游标当前行构建下载记录
     * @param cursor
     * @return
     */
    private static DownloadRecord buildRecordVO(Cursor cursor){
        DownloadRecord record = new DownloadRecord();
        // Indexes 0 to 8 assume the columns come back as rid, task_type, save_path, name,
        // create_time, mine_type, task_state, size and finish_part, the order in which select *
        // and a null column list return them.
        record.rid = cursor.getString(0);
        // values()[n] throws ArrayIndexOutOfBoundsException when a stored ordinal lies outside the
        // enum.
        record.recordType = DownloadRecord.DOWNLOAD_RECORD_TYPE.values()[cursor.getInt(1)];
        record.savePath = cursor.getString(2);
        record.name = cursor.getString(3);
        record.createTime = cursor.getLong(4);
        record.mineType = KKFile.MIME_TYPE.values()[cursor.getInt(5)];
        record.state = DownloadRecord.DOWNLOAD_RECORD_STATE.values()[cursor.getInt(6)];
        record.size = cursor.getLong(7);
        record.finishPart = cursor.getLong(8);
        return record;
    }

    /**
     * 构建orderString
     * @param type
     * @return
     */
    public static String getOrderString(KKFile.ORDER_TYPE type){
        // Returns the ORDER BY clause body without the keyword; any order type not listed gives an
        // empty string.
        String orderStr = "";
        switch (type){
            case NAME:
                orderStr = "name";
                break;
            case NAME_DESC:
                orderStr = "name desc";
                break;
            case TIME:
                orderStr = "create_time";
                break;
            case TIME_DESC:
                orderStr = "create_time desc";
                break;
        }
        return orderStr;
    }

}
