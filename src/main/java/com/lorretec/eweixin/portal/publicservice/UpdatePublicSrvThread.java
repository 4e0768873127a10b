/*
 * Runs a background loop that refreshes public-service menus one pending entry at a time, but only
 * while the user is logged in online and the command connection is up. It waits on stateLock while
 * either condition fails, and on lock while PublicServiceDAO has no pending entry. A receiver
 * registered in the constructor wakes both waits when the connection reaches CONNECT or the user
 * reaches ONLINE_LOGIN. addTask wakes only the queue wait, while closeThread clears exeFlag and
 * wakes both. run unregisters the receiver when the loop ends, so a constructed thread must be
 * started for that to happen.
 */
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
 * 更新公共号菜单线程
 * */
public class UpdatePublicSrvThread extends Thread {
    public static final String TAG = "UpdatePublicSrvThread";

    /**
     * volatile so that a closeThread call from another thread is seen by the loop without locking.
     * The constructor sets it to true.
     */
    public volatile boolean exeFlag = false;//更新线程执行表识

    /**
     * lock guards the wait for pending entries, and stateLock guards the wait for login and
     * connection.
     */
    private Object lock = new Object();
    private Object stateLock = new Object();

    private InnerReceiver innerReceiver = new InnerReceiver();
    private Context context;

    class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("cn.com.cyrotor.learning.easyMI.dataConnStateChange")){
                Log.debug(TAG, "收到了连接状态变化的广播");
                CommunicatorManagerInterface.ConnState connState = (CommunicatorManagerInterface.ConnState) intent.getSerializableExtra("easyMI.dataConnState");
                Log.debug(TAG, "当前网络状态为 :" + connState);

                // Other states of either broadcast are ignored, so a lost connection or a logout
                // wakes nothing. The run loop sees those changes only on its next pass.
                if(connState==CommunicatorManagerInterface.ConnState.CONNECT){
                    //通讯通道建立时回复工作
                    //这里要通知检查
                    synchronized (lock) {
                        lock.notifyAll();
                    }
                    synchronized (stateLock) {
                        stateLock.notifyAll();
                    }
                }

            }
            //收到用户状态改变广播
            else if(intent.getAction().equals("cn.com.cyrotor.learning.easyMI.userStateChange")){
                Log.debug(TAG, "收到用户状态变化的广播");
                // 获取userState对象
                User.UserState userState = (User.UserState) intent.getSerializableExtra("easyMI.userState");
                Log.debug(TAG, "当前用户状态 : " + userState);

                if(userState == User.UserState.ONLINE_LOGIN){

                    synchronized (lock) {
                        lock.notifyAll();
                    }
                    synchronized (stateLock) {
                        stateLock.notifyAll();
                    }
                }
            }
        }
    }

    public UpdatePublicSrvThread(Context context) {
        this.exeFlag = true;
        this.context = context;

        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.easyMI.userStateChange");//用户状态改变广播
        filter.addAction("cn.com.cyrotor.learning.easyMI.dataConnStateChange");//通讯状态改变广播
        // The receiver is active from construction, before start. A wake-up at that point does
        // nothing, because no thread is waiting yet.
        context.registerReceiver(innerReceiver, filter);

    }


    /**
     * 关闭更新线程
     */
    public void closeThread() {
        this.exeFlag = false;

        synchronized (lock) {
            lock.notifyAll();
        }

        synchronized (stateLock) {
            stateLock.notifyAll();
        }

    }

    /**
     * 添加一个立即可以执行的新任务
     * */
    public void addTask(){
        // Wakes only the queue wait. A thread blocked on stateLock keeps waiting until a login or
        // connection broadcast, or closeThread.
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void run() {

        while (exeFlag) {

            //检查网络状态，上线状态
            if(UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN
                    ||CommunicatorManager.getInstance().getCmdConnectState()!= CommunicatorManagerInterface.ConnState.CONNECT){
                try {
                    synchronized (stateLock){
                        Log.debug(TAG, "NetState Or UserState Illegal ...Wait");
                        // There is no timeout here. Only a CONNECT or ONLINE_LOGIN broadcast or
                        // closeThread wakes it, so flag and state are checked again under the lock.
                        if (exeFlag && (UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN
                                || CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT)) {
                            stateLock.wait();
                        }
                        Log.debug(TAG, "Release StateLock!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                continue;
            }

            //取得待更新的公共号
            NeedPublicSrv entity = PublicServiceDAO.getLastNeedPublicSrv();

            if(entity == null){
                // 当前获取不到待更新的公共号, 暂停
                synchronized (lock) {
                    try {
                        Log.debug(TAG,
                                "Get A Null PreUpdate Contactor...Wait");
                        // Checking again inside the lock means an addTask call between the null
                        // check above and wait is not lost, as long as the entry is stored before
                        // addTask is called.
                        if (exeFlag && PublicServiceDAO.getLastNeedPublicSrv() == null) {
                            lock.wait();
                        }
                        Log.debug(TAG, "Release Lock!");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }else{
                //执行网络同步操作
                PublicServiceNetAccess.getInstance().syncPublicServeMenu(entity.sid);
                // The entry is deleted here as well as inside syncPublicServeMenu, so it is
                // dropped even when the menu call stopped on a null proxy or an exception. Failed
                // entries are not retried.
                PublicServiceDAO.deleteNeedPublicSrv(entity.sid);
            }

        }

        // innerReceiver is never reassigned, so this check always passes and the receiver is
        // unregistered.
        if (innerReceiver != null) {
            context.unregisterReceiver(innerReceiver);
        }

        Log.info(TAG, "UpdateContactorThread End..");

    }

}
