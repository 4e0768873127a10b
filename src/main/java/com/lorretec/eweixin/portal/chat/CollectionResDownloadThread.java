/*
 * Runs a background worker that downloads the resources of collected items one at a time. addTask
 * queues a MessageRes and wakes the worker. run takes tasks in first-in, first-out order and
 * downloads each from a web URL or through the app transfer service. It then records the resulting
 * state through CollectModule and sends a download-over broadcast. The worker waits and wakes on
 * lockObj, while the queue is guarded by taskList's own monitor. kill clears the run flag and
 * wakes the worker so the loop ends at its next check.
 */
package com.lorretec.eweixin.portal.chat;

import KK.EContentType;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.transfer.TransferPrivateHelper;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.collect.CollectModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 收藏资源下载线程
 */
public class CollectionResDownloadThread extends Thread{
    public static final String TAG = "CollectionResDownloadThread";
    /**
     * Volatile, so the false value set by kill on another thread is seen by the loop condition in
     * run.
     */
    private volatile boolean executeFlag = true ;
    /**
     * Used only for wait and notify. taskList is guarded by its own monitor; the worker takes it
     * inside lockObj only to check for queued tasks, and nothing takes lockObj inside taskList.
     */
    private Object lockObj = new Object() ;
    private List<MessageRes> taskList = new ArrayList<MessageRes>() ;

    /**
     * 通知唤醒休眠线程
     */
    public void nofityToWork(){
        // Wakes the worker without queuing anything, so it re-reads the connection state and the
        // queue.
        synchronized (lockObj) {
            lockObj.notifyAll() ;
        }
    }

    /**
     * 添加收藏下载任务
     * @param msgRes
     */
    public void addTask(MessageRes msgRes){
        // The task is queued before lockObj is notified, so a worker woken by this notify finds
        // it. The two locks are taken one after the other and never nested.
        synchronized (taskList) {
            taskList.add(msgRes) ;
        }
        synchronized (lockObj) {
            lockObj.notifyAll() ;
        }
    }
    /**
     * 终止下载线程
     */
    public void kill(){
        // Notifying after clearing the flag lets a worker blocked in wait return and see
        // executeFlag as false.
        executeFlag = false ;
        synchronized (lockObj) {
            lockObj.notifyAll() ;
        }
    }

    @Override
    public void run() {
        // Each pass re-reads the connection state, so a drop between tasks fails the remaining
        // queue before the next download starts.
        while(executeFlag){
            MessageRes res = null ;
            CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState() ;
            /*
             网络断开状态，丢弃所有任务并标记任务失败
             */
            if(connState != CommunicatorManagerInterface.ConnState.CONNECT){
                // Each queued task is marked FAILED, saved and broadcast before the queue is
                // cleared, so listeners hear about every dropped resource. Tasks added after this
                // block remain queued for a later pass.
                synchronized (taskList) {
                    for (MessageRes msgRes : taskList) {
                        msgRes.resState = ResState.FAILED ;
                        CollectModule.getInstance().updateCollectionRes(msgRes) ;

                        //通知下载完成回调事件
                        EWeixinBroadcastSender.getInstance().sendCollectImageDownloadOverBC(msgRes.localSessionId
                                ,msgRes.resId) ;
                    }
                    taskList.clear() ;
                }

                synchronized (lockObj) {
                    try {
                        Log.debug("ChatModule", "MessageResDownloadThread Wait..");
                        // Waits without a timeout; the worker resumes when addTask, nofityToWork
                        // or kill notifies lockObj.
                        lockObj.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                continue ;
            }

            /*
             * 网络正常
             * 检测是否有下载任务在等待，如有先处理任务
             */
            synchronized (taskList) {
                if(taskList.size() > 0){
                    res = taskList.remove(0) ;
                }
            }

            if(res == null){
                synchronized (lockObj) {
                    try {
                        // The flag and queue are rechecked while holding lockObj, and addTask
                        // notifies under lockObj after queuing. A task added before this check is
                        // therefore seen here, and one added after it wakes the wait, so no
                        // notification is lost.
                        if (executeFlag && isTaskListEmpty()) {
                            Log.debug("ChatModule", "MessageResDownloadThread Wait..");
                            lockObj.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                continue ;
            }


            /*
             * 自定义表情文件已存在时，不需要重新下载，直接返回
             */
            if (res.resType == EContentType.ChatMsgCustomEmoji) {
                File file = new File(res.savePath) ;
                if(file.exists()){
                    res.resState = ResState.SUCCESS ;
                    CollectModule.getInstance().updateCollectionRes(res) ;

                    EWeixinBroadcastSender.getInstance().sendCollectImageDownloadOverBC(res.localSessionId
                            ,res.resId) ;

                    Log.debug("CollectionResDownloadThread", "MessageResDownloadThread Wait.. emoticon ");
                    continue ;
                }
            }

            try {
                String appId = AppModule.getInstance().getPlatformInnerAppID();
                int ret ;

                // http, https and www addresses use the plain web download. Any other serverURL is
                // treated as an app resource and fetched for the platform's inner app ID.
                if(isHttpURL(res.serverURL)){
                    ret = TransferPrivateHelper.downloadWebRes(res.serverURL, res.savePath) ;
                }else{
                    ret = TransferManager.getInstance().downloadAppRes(appId, res.serverURL, res.savePath, true) ;
                }

                // A return code of 0 becomes SUCCESS, -210 becomes INVALID and any other code
                // FAILED; for example, a return of -1 marks the task FAILED.
                if(ret == 0){
                    res.resState = ResState.SUCCESS;
                }
                else if(ret == -210){
                    res.resState = ResState.INVALID ;
                }
                else{
                    res.resState = ResState.FAILED;
                }
                CollectModule.getInstance().updateCollectionRes(res) ;
                //通知下载完成回调事件
                EWeixinBroadcastSender.getInstance().sendCollectImageDownloadOverBC(res.localSessionId
                        ,res.resId) ;

            }
            catch (Exception e) {
                // On an exception the task is marked FAILED, saved and broadcast.
                Log.error(TAG, "DownloadMessageRes failed!" , e) ;
                res.resState = ResState.FAILED;
                CollectModule.getInstance().updateCollectionRes(res) ;
                EWeixinBroadcastSender.getInstance().sendCollectImageDownloadOverBC(res.localSessionId
                        ,res.resId) ;
            }

        }
    }

    private boolean isTaskListEmpty() {
        synchronized (taskList) {
            return taskList.isEmpty();
        }
    }

    private boolean isHttpURL(String url) {
        boolean isHttpURL = false ;
        if(url.startsWith("http://") ||url.startsWith("https://") || url.startsWith("www")){
            isHttpURL = true ;
        }
        return isHttpURL ;
    }

    /**
     * 缩图处理
     * @param path
     */
    private void checkImageSize(String path){
        // Rewrites the file in place with the scaled bytes from ChatModule.getScaledBitmap only
        // when it exceeds 800 * 1024 = 819200 bytes; smaller or missing files are left untouched.
        // Errors are logged, and the stream is closed in finally.
        Log.info(TAG, "checkImageSize path >> "+path);
        File file = new File(path);
        FileOutputStream fos = null;
        try{
            if (file.exists()) {
                long srcSize = file.length();
                Log.debug(TAG, "before compressed size >> " + srcSize);
                if (srcSize > 800 * 1024) {
                    byte[] scaledBts = ChatModule.getInstance().getScaledBitmap(path, 800, 0);

                    fos = new FileOutputStream(file);
                    fos.write(scaledBts);
                    fos.flush();

                    Log.debug(TAG, "after compressed size >> " + scaledBts.length);
                }else {
                    Log.debug(TAG,"src size < 100KB just use the src");
                }
            }
        }catch (Exception e){
            Log.error(TAG,"",e);
        }finally {
            if(fos != null){
                try{
                    fos.close();
                }catch (Exception e){
                    Log.error(TAG,"",e);
                }
            }
        }
    }

    /**
     * Crops the image to a centered strip twice as wide as it is high and overwrites the file as a
     * JPEG at quality 100. For a 1000x800 image, width < 2*height, so it keeps 1000x500 from
     * y=(800-500)/2=150. For 1000x400 it keeps 800x400 from x=(1000-800)/2=100. For a 600x900
     * portrait it keeps 600x300 from y=300.
     */
    public void cropImage(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap resizeBmp = null;
        FileOutputStream fileOutputStream = null;
        try {
            if (width > height) {
                if (width < 2 * height) {
                    resizeBmp = Bitmap.createBitmap(bitmap, 0, (height - width / 2) / 2, width, width / 2);
                } else {
                    resizeBmp = Bitmap.createBitmap(bitmap, (width - 2 * height) / 2, 0, 2 * height, height);
                }
            } else {
                resizeBmp = Bitmap.createBitmap(bitmap, 0, (height - width / 2) / 2, width, width / 2);
            }
            fileOutputStream = new FileOutputStream(new File(path));
            resizeBmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            Log.error("", "\u538b\u7f29\u7b49\u6bd4\u7f29\u7565\u56fe\u5931\u8d25", e);
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (resizeBmp != null) {
                if (!resizeBmp.isRecycled()) {
                    resizeBmp.recycle();
                }
            }
        }
    }
}
