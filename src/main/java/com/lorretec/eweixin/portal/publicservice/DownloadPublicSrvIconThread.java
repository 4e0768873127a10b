package com.lorretec.eweixin.portal.publicservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;

/**
 * 下载公共号头像线程：依次取出 need_public_srv_icon 中的任务下载，在线且连接正常时工作，无任务时等待 addTask
 */
public class DownloadPublicSrvIconThread extends Thread {
    public static final String TAG = "DownloadPublicSrvIconThread";

    private volatile boolean exeFlag = true;
    private final Object lock = new Object();
    private final Object stateLock = new Object();
    private final Context context;
    private final InnerReceiver innerReceiver = new InnerReceiver();

    class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean wake;
            if ("cn.com.cyrotor.learning.easyMI.dataConnStateChange".equals(intent.getAction())) {
                wake = intent.getSerializableExtra("easyMI.dataConnState") == CommunicatorManagerInterface.ConnState.CONNECT;
            } else {
                wake = intent.getSerializableExtra("easyMI.userState") == User.UserState.ONLINE_LOGIN;
            }
            if (wake) {
                wakeAll();
            }
        }
    }

    public DownloadPublicSrvIconThread(Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.easyMI.userStateChange");
        filter.addAction("cn.com.cyrotor.learning.easyMI.dataConnStateChange");
        context.registerReceiver(innerReceiver, filter);
    }

    private void wakeAll() {
        synchronized (lock) {
            lock.notifyAll();
        }
        synchronized (stateLock) {
            stateLock.notifyAll();
        }
    }

    public void closeThread() {
        exeFlag = false;
        wakeAll();
    }

    /** 有新的下载任务 */
    public void addTask() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void run() {
        while (exeFlag) {
            if (UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN
                    || CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
                synchronized (stateLock) {
                    try {
                        if (exeFlag && (UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN
                                || CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT)) {
                            stateLock.wait();
                        }
                    } catch (InterruptedException e) {
                        Log.error(TAG, "", e);
                    }
                }
                continue;
            }
            NeedDownloadPublicSrvIcon task = PublicServiceDAO.getLastNeedDownloadPublicSrvIcon();
            if (task == null) {
                synchronized (lock) {
                    try {
                        if (exeFlag && PublicServiceDAO.getLastNeedDownloadPublicSrvIcon() == null) {
                            lock.wait();
                        }
                    } catch (InterruptedException e) {
                        Log.error(TAG, "", e);
                    }
                }
            } else {
                String savePath = PublicServiceModule.getInstance().getPublicServiceIconPath(task.sid);
                int ret = PublicServiceNetAccess.getInstance().syncPublicServiceIcon(task.sid, task.download_url, savePath);
                Log.info(TAG, "download icon of " + task.sid + " ret:" + ret);
                PublicServiceDAO.deleteNeedDownloadPublicSrvIcon(task.sid);
            }
        }
        context.unregisterReceiver(innerReceiver);
    }
}
