/*
 * Downloads application icons in the background on one worker thread, pausing while the data
 * connection is down or the user is not logged in online. init reads the current state, registers
 * a receiver for connection and user-state broadcasts, loads pending tasks from AppDAO and starts
 * the worker. downloadAppIcon stores and queues a new task, and destroy stops the worker and
 * unregisters the receiver. The worker and the receiver share the volatile connected flag, and the
 * worker's lock guards the queue; its notify wakes the worker for new tasks, reconnection or stop.
 * init must run before downloadAppIcon or destroy, since both use the objects it creates.
 */
package com.lorretec.easymi.portal.app;

import KK.GetAppLogoResponse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;

import java.util.LinkedList;
import java.util.List;

/**
 * 监听网络连接，根据网络连接状态后台下载未下载的APP Icon<br>
 *
 */
public class AppIconManager {
    private static final String TAG = "Portal.App";

    private volatile boolean connected = false;
    private WorkThread workThread;
    private InnerBroadcastReceiver receiver;

    public void init(Context context) {
        // Reads the state before the receiver is registered, so the worker starts with the current
        // state even if no broadcast ever arrives.
        connected = checkIsConnected();
        receiver = new InnerBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.app.easyMI.dataConnStateChange");
        filter.addAction("com.example.app.easyMI.userStateChange");
        context.registerReceiver(receiver, filter);

        workThread = new WorkThread();
        // Reloads tasks stored by earlier addTask calls and not yet deleted, so pending downloads
        // resume after the manager is created again.
        List<AppIconDownloadTask> taskList = AppDAO.getInstance().getAppIconTaskList();
        // Fills the queue before start(), so the unsynchronized addAll cannot overlap with run().
        workThread.buildTaskListFrom(taskList);
        workThread.start();
    }

    public void destroy(Context context) {
        if (workThread != null) {
            workThread.stopWork();
            workThread = null;
        }
        context.unregisterReceiver(receiver);
    }

    private boolean checkIsConnected() {
        CommunicatorManagerInterface.ConnState connState = DEngineInterface.getInstance().getCommunicatorManager()
                .getDataConnectState();
        User.UserState userState = DEngineInterface.getInstance().getUserManager().getUserState();
        // Both conditions are required; a connected data link while the user is in any other state
        // counts as not connected.
        return connState == CommunicatorManagerInterface.ConnState.CONNECT && userState == User.UserState.ONLINE_LOGIN;
    }

    public void downloadAppIcon(AppIconDownloadTask task) {
        Log.info(TAG, "downloadAppIcon(" + task.appID + ")");
        workThread.addTask(task);
    }

    private class WorkThread extends Thread {
        /**
         * addTask puts tasks at the front and run() takes them from the back, so new tasks are
         * served in arrival order. A requeued task goes back to the back and is taken again first.
         */
        private LinkedList<AppIconDownloadTask> taskList = new LinkedList<AppIconDownloadTask>();
        private Object lock = new Object();
        private volatile boolean executeFlag = true;

        /**
         * Clears only the in-memory queue, so stored task records stay in AppDAO; the notify wakes
         * a waiting run() so it sees executeFlag false and leaves the loop.
         */
        public void stopWork() {
            executeFlag = false;
            synchronized (lock) {
                taskList.clear();
                lock.notify();
            }
        }

        public void startWork() {
            synchronized (lock) {
                lock.notify();
            }
        }

        public void buildTaskListFrom(List<AppIconDownloadTask> list) {
            taskList.addAll(list);
        }

        /**
         * Saves the task through AppDAO before queueing it. If saving throws, the error is logged
         * and the task is not queued, but the worker is still woken.
         */
        public void addTask(AppIconDownloadTask task) {
            synchronized (lock) {
                try {
                    AppDAO.getInstance().addAppIconTask(task);
                    taskList.addFirst(task);
                } catch (Exception e) {
                    Log.error(TAG, "", e);
                }
                lock.notify();
            }
        }

        @Override
        public void run() {
            while (executeFlag) {
                try {
                    AppIconDownloadTask task = null;
                    synchronized (lock) {
                        if (taskList.size() <= 0) {
                            Log.debug(TAG, "no task,wait...");
                            lock.wait();
                            continue;
                        } else {
                            task = taskList.removeLast();
                            Log.debug(TAG, "get a task:" + task.appID);
                            // Puts this task back and waits until a broadcast, a new task or
                            // stopWork wakes the thread, then re-checks the state and the queue.
                            if (!connected) {
                                Log.debug(TAG, "Data Connection is NOT connected,wait...");
                                taskList.addLast(task);
                                lock.wait();
                                continue;
                            }
                        }
                    }
                    GetAppLogoResponse response = null;
                    Log.info(TAG, "download icon for app:" + task.appID);
                    response = DEngineInterface.getInstance().getAppManager().getAppIcon(task.appID);
                    // Only codes -1 and -3 are retried: the task returns to the end the worker
                    // takes from and is tried again after at most 3 seconds, ahead of other queued
                    // tasks.
                    if (response.retCode == -1 || response.retCode == -3) {
                        // retry later: requeue the task and wait a while
                        synchronized (lock) {
                            taskList.addLast(task);
                            lock.wait(3000);
                        }
                        continue;
                    } else if (response.retCode == 0) {
                        // On success the stored task is removed and the response's middleLogo is
                        // handed to AppModule together with the task's logoServerVersion.
                        AppDAO.getInstance().deleteAppIconTask(String.valueOf(task.appID));
                        AppModule.getInstance().updateAppIcon(String.valueOf(task.appID), response.logoInfo.middleLogo, task.logoServerVersion);
                    } else {
                        AppDAO.getInstance().deleteAppIconTask(String.valueOf(task.appID));
                    }
                } catch (Exception e) {
                    // Errors are logged and the loop goes on; a task taken before the error is no
                    // longer in the queue, while its stored record stays for the next init to
                    // reload.
                    Log.error(TAG, "", e);
                }
            }
            Log.info(TAG, "AppIconManager.WorkThread died...");
        }
    }

    public class InnerBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.info(TAG, "receive broadcast:" + action);
            boolean isConnected = false;
            // Refreshes connected from the engine on every broadcast, so a lost connection is
            // recorded here but only takes effect when the worker next takes a task.
            connected = checkIsConnected();

            if (action.equals("com.example.app.easyMI.userStateChange")) {
                User.UserState userState = (User.UserState) intent
                        .getSerializableExtra("easyMI.userState");
                if (userState == User.UserState.ONLINE_LOGIN) {
                    isConnected = true;
                }

            } else if (action.equals("com.example.app.easyMI.dataConnStateChange")) {
                CommunicatorManagerInterface.ConnState connState = (CommunicatorManagerInterface.ConnState) intent
                        .getSerializableExtra("easyMI.dataConnState");
                if (connState == CommunicatorManagerInterface.ConnState.CONNECT) {
                    isConnected = true;
                }
            }
            // Wakes the worker only when the broadcast itself reports the up state and the engine
            // confirms both conditions; broadcasts reporting a drop never wake it.
            if (isConnected && connected) {
                workThread.startWork();
            }
        }

    }

}
