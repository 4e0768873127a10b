/*
 * Runs a single background worker that downloads emoticon files one at a time from a first-in,
 * first-out queue. addTask appends under the taskList lock and then wakes the worker through
 * lockObj; kill clears executeFlag and wakes the worker so the loop ends. The worker sleeps while
 * the command connection is not CONNECT or the queue is empty. It skips beans whose save_path file
 * already exists. It downloads over the web for http, https or www URIs and otherwise as an app
 * resource. On success the file is moved to a path built from identify, the row is set to SUCCESS
 * and a broadcast is sent; on failure the bean is queued again after a pause.
 */
package com.lorretec.eweixin.portal.chat.emoticon;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.transfer.TransferPrivateHelper;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.BitmapUtil;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class EmoticonDownloadThread extends Thread {
    /**
     * volatile because kill writes it from another thread while run reads it outside any lock.
     * Clearing it ends the loop at its next check.
     */
    private volatile boolean executeFlag = true;
    /**
     * Monitor for every wait and notify. taskList has its own lock, and the one place both are
     * held takes lockObj first.
     */
    private Object lockObj = new Object();
    /**
     * Pending beans in arrival order: new and retried tasks go to the end and the worker takes
     * index 0. Every access is made under taskList's own lock.
     */
    private List<EmoticonBean> taskList = new ArrayList<>();

    public EmoticonDownloadThread() {
    }

    /**
     * Wakes the worker from any wait without adding a task, for example so it can check the
     * connection again.
     */
    public void nofityToWork() {
        synchronized (lockObj) {
            lockObj.notifyAll();
        }
    }

    public void addTask(EmoticonBean emoticon) {
        synchronized (taskList) {
            taskList.add(emoticon);
        }
        //通知线程执行
        synchronized (lockObj) {
            lockObj.notifyAll();
        }
    }

    /**
     * kill does not interrupt the thread, so a download already running finishes before the flag
     * is seen.
     */
    public void kill() {
        executeFlag = false;
        synchronized (lockObj) {
            lockObj.notifyAll();
        }
    }

    @Override
    public void run() {
        // Each pass checks the connection first, then takes one task, so nothing is dequeued while
        // disconnected.
        while (executeFlag) {
            //状态判断,首先如果链接不可用Sleep
            CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
            if (connState != CommunicatorManagerInterface.ConnState.CONNECT) {
                //链接断开时
                synchronized (taskList) {
                }
                synchronized (lockObj) {
                    try {
                        Log.debug("EmoticonModule", "EmoticonDownloadThread Wait..");
                        // Waits with no timeout, so only nofityToWork, addTask or kill can wake
                        // the thread; state and flag are checked again under the lock first.
                        if (executeFlag && CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
                            lockObj.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                //等待下次执行
                continue;
            }

            //取出一个要下载的文件
            EmoticonBean emoticon = null;
            synchronized (taskList) {
                if (taskList.size() > 0) {
                    emoticon = taskList.remove(0);
                }
            }

            //任务队列为空
            if (emoticon == null) {
                synchronized (lockObj) {
                    try {
                        Log.debug("EmoticonModule", "EmoticonDownloadThread Wait..");
                        // Emptiness is checked again while lockObj is held. addTask notifies under
                        // lockObj, so a task added after the poll above is either seen here or its
                        // notify arrives after wait has begun, and it is not missed.
                        boolean empty;
                        synchronized (taskList) {
                            empty = taskList.isEmpty();
                        }
                        if (empty && executeFlag) {
                            lockObj.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                //等待下次执行
                continue;
            }
            //如果已经下载继续
            File saveFile = new File(emoticon.getSave_path());
            // A file already at save_path counts as done. The task is dropped with no download and
            // no database update.
            if (saveFile.exists()) {
                Log.debug("EmoticonModule", "EmoticonDownloadThread Wait.. emoticon exists");
                continue;
            }

            try {
                //文件下载
                String appID = AppModule.getInstance().getPlatformInnerAppID();
                int ret;
                if (isHttpURL(emoticon.getUri())) {
                    ret = TransferPrivateHelper.downloadWebRes(emoticon.getUri(), emoticon.getSave_path());
                } else {
                    ret = TransferManager.getInstance().downloadAppRes(appID, emoticon.getUri(), emoticon.getSave_path(), true);
                }
                // A return of 0 from either download call is the only result treated as success;
                // any other value takes the retry path.
                if (ret == 0) {
                    //文件重命名 使用identify作为文件名
                    String realPath = getEmoticonRealPath(emoticon);
                    Log.debug("EmoticonModule", "EmoticonDownload Succ！ realPath >> " + realPath);
                    emoticon.setSave_path(realPath);
                    emoticon.setState(EmoticonBean.EmoticonState.SUCCESS);
                    EmoticonDAO.updateCollectionFace(emoticon);
                    //通知下载表情
                    EWeixinBroadcastSender.getInstance().sendEmoticonDownloadOverBC(emoticon.getIdentify());
                } else {
                    Log.debug("EmoticonModule", "EmoticonDownload failed >> " + ret);
                    emoticon.setState(EmoticonBean.EmoticonState.FAILED);
                    // Goes back to the tail of the queue, so queued tasks run before this one is
                    // retried, and the retry waits a while.
                    synchronized (taskList) {
                        taskList.add(emoticon);
                    }
                    // The row records FAILED and keeps the temporary path, because
                    // updateCollectionFace writes only save_path and state.
                    EmoticonDAO.updateCollectionFace(emoticon);
                    waitBeforeRetry();
                }
            } catch (Exception e) {
                //处理异常，重新加入队列
                synchronized (taskList) {
                    // An exception re-queues the bean but writes nothing to the database, so the
                    // stored state stays as it was.
                    taskList.add(emoticon);
                }
                Log.error("EmoticonModule", "EmoticonDownloadThread failed!", e);
                waitBeforeRetry();
            }
        }
    }

    /**
     * Waits up to 3 seconds after a failed download, so a task that keeps failing is not retried
     * at once; addTask, nofityToWork and kill wake the thread sooner.
     */
    private void waitBeforeRetry() {
        synchronized (lockObj) {
            try {
                if (executeFlag) {
                    lockObj.wait(3000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the downloaded file to the path createLocaPath returns for identify and "x." plus the
     * extension BitmapUtil reads, then deletes the temporary file. For example, identify abc and
     * extension png give createLocaPath("abc", "x.png").
     */
    private String getEmoticonRealPath(EmoticonBean emoticon) throws IOException {
        //拿到扩展名
        String fileExt = BitmapUtil.getBitmapFileExt(emoticon.getSave_path());
        String realPath = EmoticonModule.getInstance().createLocaPath(emoticon.getIdentify(), "x." + fileExt);
        FileUtil.copyFile(emoticon.getSave_path(), realPath);
        FileUtil.deleteFile(emoticon.getSave_path());
        return realPath;
    }

    private boolean isHttpURL(String url) {
        return url.startsWith("http://") || url.startsWith("https://") || url.startsWith("www");
    }
}
