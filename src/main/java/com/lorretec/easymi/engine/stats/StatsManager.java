/*
 * Keeps usage statistics as text files under Constants.ROOTDIR/stats. writeDeviceInfo rewrites a
 * single device-info line, and writeActionStats appends ActionStats lines, from a background
 * thread, to one file per day named yyyyMMdd.txt. uploadStatsFile uploads every daily file dated
 * before today on a background thread, then the device-info file, deleting each daily file that
 * uploaded successfully. Each use of the shared date formats is locked on that format instance.
 * The volatile uploadingFlag stops a new upload from starting while one is running.
 */
package com.lorretec.easymi.engine.stats;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.user.UserDataSync;
import com.lorretec.easymi.portal.user.UserDataSyncResult;
import com.lorretec.easymi.portal.user.UserDataSyncTask;
import com.lorretec.easymi.portal.user.UserFileDataSyncTask;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * description: 统计管理
 */
public class StatsManager {

    public static final String TAG = "StatsManager";
    /**
     * App ID passed to every upload task in this class.
     */
    private static final String commonAppID = "0";
    /**
     * These formatters are shared across threads; each use must synchronize on the instance, as
     * the existing calls do.
     */
    public static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    private static volatile boolean uploadingFlag = false;  //是否正在上传

    /** 写入设备信息文件 */
    public static void writeDeviceInfo(){
        String deviceInfoFilePath = Constants.ROOTDIR+"stats/deviceinfo.txt";

        FileUtil.checkAndCreateDirs(deviceInfoFilePath);

        PrintWriter out = null;
        try{
            // Opening with append set to false overwrites the file, so it holds only the latest
            // device line.
            out = new PrintWriter(new FileWriter(deviceInfoFilePath,false));
            StringBuffer sb = new StringBuffer();
            sb.append(DeviceInfo.getOS());
            sb.append(",");
            sb.append(DeviceInfo.getAndroidOsVersion());
            sb.append(",");
            sb.append(DeviceInfo.getManufatory());
            sb.append(",");
            sb.append(DeviceInfo.getOsModel());
            sb.append(",");
            sb.append(DeviceInfo.getDevType());
            sb.append(",");
            sb.append(DeviceInfo.getMosseVersion());
            sb.append("\n");

            out.append(sb.toString());
            out.flush();
        }catch (Exception e){
            Log.error(TAG,"写统设备信息文件出错 ",e);
        }finally {
            if(out!=null)
                out.close();
        }

    }

    /** 写入 操作统计记录 */
    public static void writeActionStats(final ActionStats actionStats){
        // Each record is written on its own new thread, so the caller never blocks on file I/O,
        // but records written close together may land in any order.
        new Thread(){
            @Override
            public void run() {
                String day;
                synchronized (dayFormat) {
                    // The file day comes from the write time, not from actionStats.time.
                    day = dayFormat.format(System.currentTimeMillis());
                }
                String fileName = Constants.ROOTDIR+"stats/action_stats/"+ day+".txt";

                FileUtil.checkAndCreateDirs(fileName);

                PrintWriter out = null;
                try{
                    out = new PrintWriter(new FileWriter(fileName,true));
                    out.append(actionStats.toString());
                    out.flush();
                }catch (Exception e){
                    Log.error(TAG,"写统计文件出错 ",e);
                }finally {
                    if(out!=null)
                        out.close();
                }
            }
        }.start();

    }

    /** 上传当天之前的操作统计记录文件，上传成功后删除对应文件 */
    public static void uploadStatsFile(){
        // Returns immediately while an upload thread is running; the flag is cleared only when
        // that thread finishes.
        if(uploadingFlag)
            return;

        // Uploads run only when the user is logged in online and the command connection is
        // connected.
        if(UserManager.getInstance().getUserState()!= User.UserState.ONLINE_LOGIN
                ||CommunicatorManager.getInstance().getCmdConnectState()!= CommunicatorManagerInterface.ConnState.CONNECT){
            return;
        }

        FileUtil.checkAndCreateDirs(Constants.ROOTDIR+"stats/action_stats/");//保证目录存在

        File file = new File(Constants.ROOTDIR+"stats/action_stats/");
        String[] files = file.list();
        if(files==null||files.length==0){
            Log.error(TAG,"不存在统计文件");
            return;
        }

        final ArrayList<String> needUpdateFiles = new ArrayList<>();
        int today;
        synchronized (dayFormat) {
            // Holds today's yyyyMMdd value as an integer, so file dates compare by plain numeric
            // order.
            today = Integer.parseInt(dayFormat.format(System.currentTimeMillis()));
        }
        for(String f:files){
            //检测格式   日志文件命名规则为： yyyyMMdd,必须小于当前日期
            try {
                // Names shorter than eight characters or not starting with digits throw, are
                // logged and skipped. Today's file is never selected, so a file still being
                // appended to is not uploaded.
                String dayText = f.substring(0, 8);
                int time = Integer.parseInt(dayText);
                if (time < today) {
                    needUpdateFiles.add(f);
                }
            }catch (Exception e){
                Log.error(TAG,"",e);
            }
        }

        if(needUpdateFiles==null||needUpdateFiles.size()==0){
            Log.error(TAG,"不存在统计文件");
            return;
        }

        // Set before the thread starts, so a call arriving during the upload returns at the first
        // check.
        uploadingFlag = true;

        new Thread(){
            @Override
            public void run() {
                for(String path:needUpdateFiles){

                    UserDataSyncTask task = new UserFileDataSyncTask(commonAppID,Constants.ROOTDIR+"stats/action_stats/"+path,getActionStatsURL(path));
                    task.setTaskType(UserDataSyncTask.TaskType.TaskType_SaveData);
                    UserDataSyncResult result = UserDataSync.getInstance().doTask(task);
                    // Only a retCode of 0 deletes the file; failed files stay on disk and are
                    // picked up by the next call.
                    if(result.retCode==0){   //传递成功
                        Log.info(TAG,"上传统计文件成功");
                        File f = new File(Constants.ROOTDIR+"stats/action_stats/"+path);
                        f.delete();
                    }else{
                        Log.error(TAG,"上传统计文件 <"+path+"> 失败 , retCode : "+result.retCode);
                    }
                }

                //设备信息
                String deviceInfoFilePath = Constants.ROOTDIR+"stats/deviceinfo.txt";
                // Device info is uploaded after the daily files on every run, and its file is
                // never deleted.
                UserDataSyncTask task = new UserFileDataSyncTask(commonAppID,deviceInfoFilePath,getDeviceInfoURL());
                task.setTaskType(UserDataSyncTask.TaskType.TaskType_SaveData);
                UserDataSyncResult result = UserDataSync.getInstance().doTask(task);
                if(result.retCode!=0){
                    Log.error(TAG, "上传设备信息文件失败 retCode : " + result.retCode);
                }else{
                    Log.info(TAG,"上传设备信息文件成功");
                }

                uploadingFlag = false;
            }
        }.start();
    }

    private static String getActionStatsURL(String date){
        // Receives the file name rather than a bare date, so the path ends with the device ID, an
        // underscore and the full file name including .txt.
        return "/stats/action/"+ DeviceManager.getInstance().getDeviceID()+"_"+date;
    }

    private static String getDeviceInfoURL(){
        return "/stats/deviceinfo/"+DeviceManager.getInstance().getDeviceID()+".txt";
    }

    public static String getTimeStr(){
        // Locks the shared formatter while formatting, because ActionStats.toString can call this
        // from several writer threads at once.
        synchronized (timeFormat) {
            return timeFormat.format(System.currentTimeMillis());
        }
    }
}
