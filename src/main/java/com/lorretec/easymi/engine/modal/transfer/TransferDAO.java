package com.lorretec.easymi.engine.modal.transfer;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.db.DBHelper;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.ClientPkgTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.PackageTaskInfo;

import java.util.ArrayList;

/**
 * 传输任务在engine库中的记录：file_task（资源上传下载）、pkg_task（应用包）、client_pkg_task（客户端安装包）。
 * 枚举值按序号保存。客户端安装包的finish_part为-2表示下载完成。
 */
public class TransferDAO {
    private static final String FILE = "file_task";
    private static final String PKG = "pkg_task";
    private static final String CLIENT = "client_pkg_task";
    private static final String WHERE_ID = "task_id=?";

    private static TransferDAO instance = new TransferDAO();
    private SQLiteDatabase checkedDB;

    private TransferDAO() {
    }

    public static TransferDAO getInstance() {
        return instance;
    }

    private synchronized SQLiteDatabase db() {
        SQLiteDatabase db = DBHelper.getInstance().getDB("engine");
        if (db != checkedDB) {
            db.execSQL("create table if not exists " + FILE + "(task_id text primary key,app_id text,url text,save_path text,"
                    + "task_type integer,exec_type integer,resource_id text,cookie text,size integer,finish_part integer,"
                    + "server_endflag integer default 0,add_time integer,user_action integer,task_result integer default 0)");
            db.execSQL("create table if not exists " + PKG + "(task_id text primary key,app_id text,version text,task_type integer,"
                    + "size integer,finish_part integer,add_time integer,net_type integer,user_action integer)");
            db.execSQL("create table if not exists " + CLIENT + "(task_id text primary key,version text,size integer,"
                    + "finish_part integer,add_time integer,user_action integer)");
            checkedDB = db;
        }
        return db;
    }

    private static String[] id(String taskId) {
        return new String[]{taskId};
    }

    private static int ord(Enum<?> e) {
        return e == null ? 0 : e.ordinal();
    }

    private void update(String table, String taskId, String column, Object value) {
        ContentValues cv = new ContentValues();
        if (value instanceof String) {
            cv.put(column, (String) value);
        } else {
            cv.put(column, ((Number) value).longValue());
        }
        db().update(table, cv, WHERE_ID, id(taskId));
    }

    /** 查询单个整数列，没有记录时返回null */
    private Integer queryInt(String table, String column, String taskId) {
        Cursor c = db().query(table, new String[]{column}, WHERE_ID, id(taskId), null, null, null);
        try {
            return c.moveToFirst() ? c.getInt(0) : null;
        } finally {
            c.close();
        }
    }

    private FileTaskInfo.TranferUserAction userAction(String table, String taskId) {
        Integer v = queryInt(table, "user_action", taskId);
        return v == null ? null : FileTaskInfo.TranferUserAction.values()[v];
    }

    // ---------------- file_task ----------------

    public void insertFileTask(FileTaskInfo info) {
        ContentValues cv = new ContentValues();
        cv.put("task_id", info.getTaskId());
        cv.put("app_id", info.getAppId());
        cv.put("url", info.getUrl());
        cv.put("save_path", info.getSave_path());
        cv.put("task_type", info.getTaskType());
        cv.put("exec_type", ord(info.getFileTaskType()));
        cv.put("resource_id", info.getResourceId());
        cv.put("cookie", info.getCookie());
        cv.put("size", info.getSize());
        cv.put("finish_part", info.getFinish_part());
        cv.put("server_endflag", info.getServer_endflag());
        cv.put("add_time", info.getAdd_time());
        cv.put("user_action", ord(info.getUser_action()));
        cv.put("task_result", ord(info.getTaskResult()));
        db().replace(FILE, null, cv);
    }

    public ArrayList<FileTaskInfo> queryFileTask() {
        ArrayList<FileTaskInfo> list = new ArrayList<FileTaskInfo>();
        Cursor c = db().rawQuery("select task_id,app_id,url,save_path,task_type,resource_id,size,finish_part,add_time,user_action,"
                + "exec_type,cookie,server_endflag,task_result from " + FILE + " order by add_time", null);
        try {
            while (c.moveToNext()) {
                FileTaskInfo info = new FileTaskInfo(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4),
                        c.getString(5), c.getInt(6), c.getInt(7), c.getLong(8), FileTaskInfo.TranferUserAction.values()[c.getInt(9)]);
                info.setFileTaskType(FileTaskInfo.ExecuteTaskType.values()[c.getInt(10)]);
                info.setCookie(c.getString(11));
                info.setServer_endflag(c.getInt(12));
                info.setTaskResult(FileTaskInfo.TaskExecResult.values()[c.getInt(13)]);
                list.add(info);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public void deleteFileTask(String taskId) {
        db().delete(FILE, WHERE_ID, id(taskId));
    }

    public FileTaskInfo.TranferUserAction getUserAction(String taskId) {
        return userAction(FILE, taskId);
    }

    public void updateFileTaskUserAction(String taskId, FileTaskInfo.TranferUserAction action) {
        update(FILE, taskId, "user_action", action.ordinal());
    }

    public void updateFileTaskFinishPart(String taskId, int finishPart) {
        update(FILE, taskId, "finish_part", finishPart);
    }

    public void updateFileTaskSizeAndResourceId(String taskId, int size, String resourceId) {
        ContentValues cv = new ContentValues();
        cv.put("size", size);
        cv.put("resource_id", resourceId);
        db().update(FILE, cv, WHERE_ID, id(taskId));
    }

    /**
     * @param result FileTaskInfo.TaskExecResult的序号
     */
    public void updateTaskResult(String taskId, int result) {
        update(FILE, taskId, "task_result", result);
    }

    public void changeFileTaskServerEndFlag(String taskId, int flag) {
        update(FILE, taskId, "server_endflag", flag);
    }

    public int getFileTaskServerEndflag(String taskId) {
        Integer v = queryInt(FILE, "server_endflag", taskId);
        return v == null ? 0 : v;
    }

    public ArrayList<String> getAllServerEndflagTask() {
        ArrayList<String> list = new ArrayList<String>();
        Cursor c = db().query(FILE, new String[]{"task_id"}, "server_endflag=?", new String[]{"1"}, null, null, null);
        try {
            while (c.moveToNext()) {
                list.add(c.getString(0));
            }
        } finally {
            c.close();
        }
        return list;
    }

    public int getFileTaskSize(String taskId) {
        Integer v = queryInt(FILE, "size", taskId);
        return v == null ? 0 : v;
    }

    /**
     * @return {进度百分比, 任务结果序号}；没有该任务时为{-1, 0}
     */
    public int[] getFileTaskFinishPart(String appID, String url) {
        Cursor c = db().query(FILE, new String[]{"finish_part", "size", "task_result"}, "app_id=? and url=?",
                new String[]{appID, url}, null, null, null);
        try {
            if (!c.moveToFirst()) {
                return new int[]{-1, 0};
            }
            int finish = c.getInt(0);
            int size = c.getInt(1);
            int progress = size > 0 ? (int) ((long) finish * 100 / size) : 0;
            return new int[]{Math.min(progress, 100), c.getInt(2)};
        } finally {
            c.close();
        }
    }

    // ---------------- pkg_task ----------------

    public void insertPkgTask(PackageTaskInfo info) {
        ContentValues cv = new ContentValues();
        cv.put("task_id", info.getTaskId());
        cv.put("app_id", info.getAppId());
        cv.put("version", info.getVersion());
        cv.put("task_type", info.getTaskType());
        cv.put("size", info.getSize());
        cv.put("finish_part", info.getFinish_part());
        cv.put("add_time", info.getAdd_time());
        cv.put("net_type", ord(info.getNetType()));
        cv.put("user_action", ord(info.getUser_action()));
        db().replace(PKG, null, cv);
    }

    public ArrayList<PackageTaskInfo> queryPkgTask() {
        ArrayList<PackageTaskInfo> list = new ArrayList<PackageTaskInfo>();
        Cursor c = db().rawQuery("select task_id,app_id,version,task_type,size,finish_part,add_time,net_type,user_action from "
                + PKG + " order by add_time", null);
        try {
            while (c.moveToNext()) {
                PackageTaskInfo info = new PackageTaskInfo();
                info.setTaskId(c.getString(0));
                info.setAppId(c.getString(1));
                info.setVersion(c.getString(2));
                info.setTaskType(c.getInt(3));
                info.setSize(c.getInt(4));
                info.setFinish_part(c.getInt(5));
                info.setAdd_time(c.getLong(6));
                info.setNetType(TransferManagerInterface.NetType.values()[c.getInt(7)]);
                info.setUser_action(FileTaskInfo.TranferUserAction.values()[c.getInt(8)]);
                list.add(info);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public void deletePkgTask(String taskId) {
        db().delete(PKG, WHERE_ID, id(taskId));
    }

    public FileTaskInfo.TranferUserAction getPkgUserAction(String taskId) {
        return userAction(PKG, taskId);
    }

    public void updatePkgTaskUserAction(String taskId, FileTaskInfo.TranferUserAction action) {
        update(PKG, taskId, "user_action", action.ordinal());
    }

    public void updatePkgTaskFinishPart(String taskId, int finishPart) {
        update(PKG, taskId, "finish_part", finishPart);
    }

    public void updatePkgTaskSize(String taskId, int size) {
        update(PKG, taskId, "size", size);
    }

    public void updatePkgDLFlag(String taskId, TransferManagerInterface.NetType netType) {
        update(PKG, taskId, "net_type", netType.ordinal());
    }

    // ---------------- client_pkg_task ----------------

    public void insertClientPkgTask(ClientPkgTaskInfo info) {
        ContentValues cv = new ContentValues();
        cv.put("task_id", info.getTaskId());
        cv.put("version", info.getVersion());
        cv.put("size", info.getSize());
        cv.put("finish_part", info.getFinish_part());
        cv.put("add_time", info.getAdd_time());
        cv.put("user_action", ord(info.getUser_action()));
        db().replace(CLIENT, null, cv);
    }

    public ArrayList<ClientPkgTaskInfo> queryClientPkgTask() {
        ArrayList<ClientPkgTaskInfo> list = new ArrayList<ClientPkgTaskInfo>();
        Cursor c = db().rawQuery("select task_id,version,size,finish_part,add_time,user_action from " + CLIENT + " order by add_time", null);
        try {
            while (c.moveToNext()) {
                ClientPkgTaskInfo info = new ClientPkgTaskInfo();
                info.setTaskId(c.getString(0));
                info.setVersion(c.getString(1));
                info.setSize(c.getInt(2));
                info.setFinish_part(c.getInt(3));
                info.setAdd_time(c.getLong(4));
                info.setUser_action(FileTaskInfo.TranferUserAction.values()[c.getInt(5)]);
                list.add(info);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public void deleteClientPkgTask(String taskId) {
        db().delete(CLIENT, WHERE_ID, id(taskId));
    }

    public FileTaskInfo.TranferUserAction getClientPkgUserAction(String taskId) {
        return userAction(CLIENT, taskId);
    }

    public void updateClientPkgTaskFinishPart(String taskId, int finishPart) {
        update(CLIENT, taskId, "finish_part", finishPart);
    }

    public void updateClientPkgTaskSize(String taskId, int size) {
        update(CLIENT, taskId, "size", size);
    }

    /**
     * 安装包下载进度：没有任务时<0，已完成为0，下载中为进度百分比（至少为1）
     */
    public int getClientPkgProgress(String taskId) {
        Cursor c = db().query(CLIENT, new String[]{"finish_part", "size"}, WHERE_ID, id(taskId), null, null, null);
        try {
            if (!c.moveToFirst()) {
                return -1;
            }
            int finish = c.getInt(0);
            int size = c.getInt(1);
            if (finish == -2) {
                return 0;
            }
            // http下载时finish_part即百分比，按包下载时为已下载字节
            int progress = size > 0 ? (int) ((long) finish * 100 / size) : finish;
            return Math.max(1, Math.min(progress, 100));
        } finally {
            c.close();
        }
    }

    /**
     * 任务状态，为TransferManagerInterface.TaskState的序号：客户端安装包或文件任务已完成为FINISH，
     * 有记录为DOWNLOADING，否则NOT_EXIST
     */
    public int getTaskState(String taskId) {
        Integer finish = queryInt(CLIENT, "finish_part", taskId);
        if (finish != null) {
            return finish == -2 ? TransferManagerInterface.TaskState.FINISH.ordinal() : TransferManagerInterface.TaskState.DOWNLOADING.ordinal();
        }
        Integer result = queryInt(FILE, "task_result", taskId);
        if (result != null) {
            return result == FileTaskInfo.TaskExecResult.FINISH.ordinal() ? TransferManagerInterface.TaskState.FINISH.ordinal() : TransferManagerInterface.TaskState.DOWNLOADING.ordinal();
        }
        return TransferManagerInterface.TaskState.NOT_EXIST.ordinal();
    }
}
