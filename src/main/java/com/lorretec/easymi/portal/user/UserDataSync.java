/*
 * Background worker that runs queued UserDataSyncTask jobs only while the user state is
 * ONLINE_LOGIN. start registers a user-state receiver, reads the state and launches the loop
 * thread. addTask and the receiver wake that thread through lock, and stop ends the loop. doTask
 * instead runs a task at once on the caller's thread.
 */
package com.lorretec.easymi.portal.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.util.LinkedList;

/*
* 用户数据同步工具
* user登录后才会同步数据
* */
public class UserDataSync implements Runnable{
    private static UserDataSync instance;

    public static UserDataSync getInstance(){
        if( instance == null )
            instance = new UserDataSync();
        return instance;
    }

    private static final String TAG = "UserDataSync";
    private volatile boolean runFlag = true;
    /**
     * Guarded by its own monitor. Tasks are taken from the end, so the newest queued task runs
     * first.
     */
    protected LinkedList<UserDataSyncTask> taskList = new LinkedList<UserDataSyncTask>();
    private BroadcastReceiver receiver;
    /**
     * Monitor the worker waits on; addTask, a login broadcast and stop notify it.
     */
    private Object lock = new Object();
    private Context context;
    private User.UserState state;

    private UserDataSync(){}

    public void init( Context context ){

    }

    public void doInit(){

    }

    public void start( Context context ){
        Log.info( TAG,"start" );
        this.context = context;
        receiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.easyMI.userStateChange");
        context.registerReceiver( receiver,filter );
        taskList.clear();
        state = UserManager.getInstance().getUserState();
        // Set before the thread starts, so an earlier stop does not end the new loop at once.
        runFlag = true;
        Thread thread = new Thread( this );
        thread.start();
    }

    public void stop(){
        Log.info(TAG, "stop");
        if( receiver!=null ){
            context.unregisterReceiver( receiver );
            receiver = null;
        }
        // Clearing the flag and then notifying wakes a waiting worker so it leaves the loop; a
        // task that is already running finishes first.
        runFlag = false;
        synchronized (lock){
            lock.notifyAll();
        }
    }

    class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if( intent.getAction().equals( "cn.com.cyrotor.learning.easyMI.userStateChange" ) )
                receiveUserStateChange();
        }
    }

    /*
    * 同步返回数据
    * */
    public UserDataSyncResult doTask( UserDataSyncTask task ){
        UserDataSyncResult result;
        try{
            if( task.getTaskType()== UserDataSyncTask.TaskType.TaskType_GetData ) {
                result = task.getData();
            }else{
                result = task.setData();
            }
        }catch ( Exception e ){
            Log.error( TAG,"",e );
            result = new UserDataSyncResult();
            result.isAccessServerSucc = false;
            result.retCode = -2;
            result.errMsgString = e.getLocalizedMessage();
        }
        return result;
    }

    /*
    * 增加异步任务
    * 异步数据任务结果返回，由任务自带结果处理器来进行处理
    * */
    public void addTask( UserDataSyncTask task ){
        synchronized (taskList){
            taskList.add( task );
        }
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    private void receiveUserStateChange(){
        state = UserManager.getInstance().getUserState();
        // Only ONLINE_LOGIN wakes the worker; other states are just recorded, and the worker stops
        // taking tasks on its next pass.
        if( state == User.UserState.ONLINE_LOGIN ){
            synchronized (lock){
                lock.notifyAll();
            }
        }
    }

    @Override
    public void run() {
        while ( runFlag ){
            try{
                if( state != User.UserState.ONLINE_LOGIN ){
                    synchronized (lock) {
                        // The state and flag are checked again under lock, so a login notify sent
                        // after the outer check is not missed; continue then re-checks everything.
                        if( runFlag && state != User.UserState.ONLINE_LOGIN )
                            lock.wait();
                        continue;
                    }
                }
                UserDataSyncTask task = null;
                synchronized (taskList){
                    if( taskList.size()!=0 )
                        task = taskList.removeLast();
                }
                if( task== null ){
                    synchronized (lock) {
                        boolean empty;
                        synchronized (taskList){
                            empty = taskList.isEmpty();
                        }
                        // Emptiness is re-read under lock because addTask notifies under lock
                        // after adding, so a task added meanwhile is seen.
                        if( runFlag && empty )
                            lock.wait();
                        continue;
                    }
                }

                UserDataSyncResult result;
                try{
                    if( task.getTaskType()== UserDataSyncTask.TaskType.TaskType_GetData )
                        result = task.getData();
                    else
                        result = task.setData();
                }catch ( Exception e ){
                    Log.error( TAG,"",e );
                    // A task that throws is logged and dropped, and its processor is not called.
                    continue;
                }
                if( result == null ) continue;

                // isAccessServerSucc picks the callback, which runs on the worker thread. onResult
                // gets retCode and data, and onFailed gets retCode and errMsgString.
                if( result.isAccessServerSucc ){
                    if( task.getResultProcessor()!=null )
                        task.getResultProcessor().onResult( task,result.retCode,result.data );
                }else{
                    if( task.getResultProcessor()!=null )
                        task.getResultProcessor().onFailed( task,result.retCode,result.errMsgString );
                }
            }catch (Exception e ){
                Log.error( TAG,"",e );
            }
        }
    }

}
