/*
 * Tracks how long the signed-in user has been idle and, once a configured number of minutes
 * passes, marks the user as timed out and broadcasts a long-idle event that leads to a gesture or
 * fingerprint check screen. start() loads the last interaction time from the "portalcommon"
 * database and polls it once a second on a Timer, while updateUserTime() writes each new
 * interaction back to that table. The timed-out flag is kept in a SharedPreferences file so it
 * survives restarts. The inner receiver reacts to the idle broadcast by opening the check screen,
 * and to config-refresh and sync broadcasts by starting or stopping detection or by opening the
 * gesture setup screen.
 */
package com.lorretec.common.activity;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.text.TextUtils;

import com.lorretec.common.config.Config;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.eweixin.portal.user.GestureCheckPwdActivity;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.setting.gesture.FingerCheckView;
import com.lorretec.eweixin.portalUI.setting.gesture.FingerprintManager;
import com.lorretec.eweixin.portalUI.setting.gesture.SettingGestureView;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine.PadCommonHitaActivity;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine.PadGestureCheckPwdActivity;
import com.lorretec.eweixin.util.CommonHitaActivity;
import com.lorretec.eweixin.util.DeviceUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 超时检测模块，主要负责检测用户是否超时并处理相应逻辑
 */
public class TimerDetectedModule implements ActivityManager.ForeGroundObserver {

    private static final String TAG = "TimerDetectedModule";

    /** 用户上次操作时间表名 */
    private static final String USER_INTERACTION_LASTTIME="user_interaction_lasttime";

    private InnerBroadcastReceiver innerBroadcastReceiver;
    /**
     * Eagerly created single instance; the constructor is private, so getInstance() is the only
     * way in, and init() must run first to supply the context used for preferences and launching
     * activities.
     */
    private static TimerDetectedModule instance = new TimerDetectedModule();
    private Context context;
    /**
     * Volatile because the Timer thread reads it while callers of enterNotTimeoutView and
     * exitNotTimeoutView write it. Only one name is held, so entering a second exempt view
     * overwrites the first.
     */
    private volatile String notTimeoutView; //当前不需要超时检测的界面名
    /**
     * Epoch milliseconds of the last recorded interaction; stopTimer() sets it back to 0.
     */
    private long lastUserActionTime=0;//用户上次操作时间
    private Timer timer;
    private boolean time_out_flag=false;

    /**
     * One-shot flags set through the public setters and consumed, then cleared, by the long-idle
     * branch of InnerBroadcastReceiver.
     */
    private boolean isThirdAppFlag =false;
    private boolean isOffLineAutologineFlag =false;
    private boolean ishasAppRuingFlag =false;
    private boolean isShowDialogFlag=false;

    /**
     * Set to true when the sync broadcast opens the forced gesture setup screen; nothing in this
     * class sets it back.
     */
    public boolean isSettingGesturePwd=false;



    public static TimerDetectedModule getInstance(){
        return instance;
    }

    private TimerDetectedModule() {
    }

    /**
     * Registers the receiver for the idle, config-refresh, department-sync, session-sync and
     * new-version actions, and adds this object as a foreground observer; recovery() undoes both.
     */
    public void init(Context context){
        notTimeoutView=null;
        this.context = context;
        innerBroadcastReceiver = new InnerBroadcastReceiver();
        IntentFilter f = new IntentFilter("cn.com.cyrotor.learning.easyMI.userLongTimeNoAction");
        f.addAction("cn.com.cyrotor.learning.easyMI.refreshConfigFromServerSucc");
        f.addAction("cn.com.cyrotor.learning.departmentSyncFinish");
        f.addAction("kk.session.sync.complete");
        f.addAction("cn.com.cyrotor.learning.easymi.clientNewVersion");
        context.registerReceiver(innerBroadcastReceiver,f);
        ActivityManager.getInstance().addForeGroundObserver(this);

    }

    /**
     * 回收资源
     */
    public void recovery(){
        stopTimer();
        if(innerBroadcastReceiver!=null) {
            // Unregistering only when a receiver was created keeps recovery() from throwing if
            // init() never ran.
            context.unregisterReceiver(innerBroadcastReceiver);
        }
        ActivityManager.getInstance().removeForeGroundObserver(this);

    }

    /**
     * 进入不需要超时检测的页面
     * @param viewName 页面名
     */
    public void enterNotTimeoutView(String viewName){
        Log.info(TAG,"enterNotTimeoutView("+viewName+"),old view:"+notTimeoutView);
        notTimeoutView=viewName;
    }

    /**
     * 退出不需要超时检测的页面
     * @param viewName 页面名
     */
    public void exitNotTimeoutView(String viewName){
        Log.info(TAG,"exitNotTimeoutView("+viewName+"),old view:"+notTimeoutView);
        // Clears the exempt view whatever viewName is passed; the argument is only logged.
        notTimeoutView=null;
    }

    /**
     * 启动检测程序，在启动程序之前最好使用updateUserTime()来更新用户操作时间
     */
    public synchronized void start(){
        Log.info(TAG,"TimerDetectedModule.start()");
        boolean timeOutSupport=Config.getInstance().getMoudle("Engine").getBooleanItem("secure.activityTimeOutSupport2",false);
        if(timeOutSupport){
            if (getUserTimeoutState()) {
                Log.info("dsw","getUserTimeoutState():"+getUserTimeoutState());
            } else {
                if (timer == null) {
                    timer = new Timer();
                    final Timer currentTimer = timer;
                    String lockTimeString = UserSettingModule.getInstance().getLockScreenTimeConfig();
                    // An empty lock time setting falls back to 10 minutes; a non-numeric value
                    // makes parseInt below throw.
                    if (TextUtils.isEmpty(lockTimeString)) {
                        lockTimeString = "10";
                    }

                    final int count = Integer.parseInt(lockTimeString);
                    // Resuming from the stored time makes idle time before a restart count: with a
                    // count of 10 and a stored time 9 minutes old, the timeout fires about a
                    // minute later. An empty table yields "", so idling starts from now.
                    String userInteractionTime=getUserInteractionTime();
                    if(!TextUtils.isEmpty(userInteractionTime)){
                        lastUserActionTime=Long.parseLong(userInteractionTime);
                    }else{
                        lastUserActionTime=System.currentTimeMillis();
                    }

                    // Runs immediately and then every 1000 ms until the timeout fires or the timer
                    // is cancelled.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // While an exempt view is open, ticks return early but keep running,
                            // so the idle time still grows and can fire at once after the view
                            // exits.
                            if (notTimeoutView != null) {
                                return; //如果当前的界面不需要超时检测，不需要进行下面的逻辑
                            }

                            long current = System.currentTimeMillis();
                            Log.info(TAG, "TimerDetectedModule check...,lastUserActionTime:" + (lastUserActionTime) + ",current:" + current + ",count:" + count+",getNeedUserTimeout:"+ UserSettingModule.getInstance().getNeedUserTimeout());
                            // Minutes become milliseconds in int arithmetic: a count of 10 gives
                            // 10 * 1000 * 60 = 600000. Counts above about 35791 overflow an int.
                            if (current - lastUserActionTime > count * 1000 * 60) {
                                // The flag and broadcast depend on the user's timeout setting, but
                                // the timer is stopped either way, so each start() checks for at
                                // most one timeout.
                                if (UserSettingModule.getInstance().getNeedUserTimeout()) {
                                    saveUserTimeoutState(true);
                                    BroadcastSender.getInstance().sendUserLongTimeNoActionBC();
                                }
                                synchronized (TimerDetectedModule.this) {
                                    // If reset() replaced the timer while this tick ran, only this
                                    // old timer is cancelled, leaving the new timer and its time
                                    // untouched; the nested stopTimer() call reuses the same lock.
                                    if (timer == currentTimer) {
                                        stopTimer();
                                    } else {
                                        currentTimer.cancel();
                                    }
                                }
                            }
                        }
                    }, 0, 1000);
                }
            }
        }

    }

    /**
     * 重新启动超时检测
     */
    public void reset(){
        // stop() clears the timed-out flag and records now as the last interaction, so the start()
        // that follows begins a full new period.
        stop();
        start();
    }
	
	/**
     * 更新用户最后一次操作时间
     */
    public void updateUserTime(long currentTime){
        // Without a current user neither the in-memory time nor the database row is updated.
        User currUser= UserManager.getInstance().getCurrUser();
        if(currUser!=null) {
            lastUserActionTime=currentTime;
            String last_time=String.valueOf(lastUserActionTime);
            saveUserInteractionTime(last_time);
        }
    }

    /**
     * 当前用户是否已经超时
     */
    public boolean isCurrUserTimeout(){
        return getUserTimeoutState();
    }

    /**
     * 清除超时记录
     */
    public void clearUserTimeoutState(){
        saveUserTimeoutState(false);
    }

    /**
     * 保存当前用户的timeout状态
     */
    private void saveUserTimeoutState(boolean state) {
        // The file and key names must match getUserTimeoutState().
        SharedPreferences config = context.getSharedPreferences("engine.userActionTimeOut", Context.MODE_PRIVATE);
        // commit() writes synchronously, so getUserTimeoutState() sees the new value as soon as
        // this returns.
        SharedPreferences.Editor editor = config.edit();
        editor.putBoolean("isTimeout", state);
        editor.commit();
    }

    /**
     * 获取当前用户tiemout的状态
     */
    private boolean getUserTimeoutState() {
        // Before init() the context is null and the user counts as not timed out.
        if (context != null) {
            SharedPreferences config = context.getSharedPreferences("engine.userActionTimeOut", Context.MODE_PRIVATE);
            return config.getBoolean("isTimeout", false);
        }
        return false;
    }

    /**
     * 停止计时器
     */
    private synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Zeroing the in-memory time does not touch the stored row; start() reloads from the
        // database.
        lastUserActionTime = 0 ;
    }

    /**
     * 停止超时检测
     */
    public void stop(){
        Log.info(TAG,"TimerDetectedModule.stop()");
        // Order matters: the flag is cleared so a later start() is not blocked, the current time
        // is stored so the next period starts fresh, then the timer is cancelled.
        saveUserTimeoutState(false);//取消超时状态
        updateUserTime(System.currentTimeMillis());
        time_out_flag=false;
        stopTimer();
    }
	
	  /*
   * 保存用户上次操作时间
   * */
    private void saveUserInteractionTime(String last_time){

        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        ContentValues cv=new ContentValues();
        // Always written under id 1; db.replace inserts the row or replaces one that conflicts on
        // a key, and getUserInteractionTime() reads the last row.
        cv.put("id",1);
        cv.put("last_time",last_time);
        // When the database is unavailable the time is simply not persisted.
        if(db!=null){
            db.replace(USER_INTERACTION_LASTTIME,null,cv);
        }

    }

    /**
     * 获取用户上次操作时间
     */
    private String getUserInteractionTime(){
        String last_time="";
        SQLiteDatabase db=DBHelper.getInstance().getDB("portalcommon");
        Cursor cursor=db.query(USER_INTERACTION_LASTTIME,null,null,null,null,null,null);
        try {
            // moveToLast() returns false on an empty table, leaving the empty string as the
            // result.
            if(cursor.moveToLast()){
                last_time =cursor.getString(cursor.getColumnIndex("last_time"));
            }
        } finally {
            cursor.close();
        }
        return last_time;
    }

    /**
     * Broadcasts registered without a handler are delivered on the main thread, so the 500 ms
     * sleep in showCheckPwdActivity() blocks that thread.
     */
    public class  InnerBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            //用户长时间无操作时弹出验证界面
            if(action.equals("cn.com.cyrotor.learning.easyMI.userLongTimeNoAction")){
                String gesturePwd= UserSettingModule.getInstance().getGesturePwd();
                boolean foreGround = ActivityManager.getInstance().isForeGround();
                boolean needUpdate = ClientUpdateModule.getInstance().checkNeedUpdateClient();
                boolean isFingerPring = FingerprintManager.getInstance(context).isFingerPring();
                FingerprintManagerCompat managerCompat = FingerprintManagerCompat.from(EasyMIApplication.getInstance());
                Log.error(TAG,"action:"+action+"  foreGround:"+foreGround+"  gesturePwd:"+gesturePwd+"  isThirdAppFlag:"+isThirdAppFlag+" isOffLineAutologineFlag:"+isOffLineAutologineFlag+" TimerDetectedModule.getInstance().isCurrUserTimeout(): "+TimerDetectedModule.getInstance().isCurrUserTimeout()+" needUpdate:"+needUpdate);

                User currUser = UserManager.getInstance().getCurrUser();
                // A pending dialog flag turns this idle event into a stop of detection, clearing
                // the timed-out state, instead of showing a check screen.
                if (isShowDialogFlag) {
                    isShowDialogFlag = false;
                    stop();
                }else if(currUser!=null&&!needUpdate&&foreGround&&(!TextUtils.isEmpty(gesturePwd)||isFingerPring)
                        &&(!TextUtils.isEmpty(gesturePwd)||!isFingerPring||managerCompat.hasEnrolledFingerprints())){
                    //只开启指纹时，还需设备已录入指纹
                    if (isThirdAppFlag) {//处于其他应用界面
                        // Returning from another app restarts detection with a fresh period
                        // instead of locking.
                        isThirdAppFlag = false;
                        reset();
                    } else if (isOffLineAutologineFlag) {
                        showCheckPwdActivity();
                        isOffLineAutologineFlag = false;
                    } else if (TimerDetectedModule.getInstance().isCurrUserTimeout()) {
                        showCheckPwdActivity();
                    } else {
                        showCheckPwdActivity();
                    }
                }
            }

            //加载配置后启动/停止超时检测
            else if(action.equals("cn.com.cyrotor.learning.easyMI.refreshConfigFromServerSucc")){
                if(UserSettingModule.getInstance().getNeedUserTimeout()) {
                    getInstance().start();
                }else{
                    getInstance().stop();
                }
            }

            //同步完成时，按配置强制设置手势密码
            else if (action.equals("cn.com.cyrotor.learning.departmentSyncFinish")||action.equals("kk.session.sync.complete")){
                String force_gesture_pwd_value= ConfigManager.getInstance().getGlobalConfig("kk_config_force_gesture_pwd", "0");
                // Only the exact value "1" forces gesture setup; the default "0" and any other
                // value do not.
                boolean force_gesture_pwd_falg="1".equals(force_gesture_pwd_value)? true:false;

                String gesturePwd= UserSettingModule.getInstance().getGesturePwd();
                if(force_gesture_pwd_falg && TextUtils.isEmpty(gesturePwd)){
                    // Gesture setup is skipped while a client update is pending.
                    boolean needUpdate=ClientUpdateModule.getInstance().checkNeedUpdateClient();
                    if(!needUpdate){
                        isSettingGesturePwd = true;
                        Intent intent_new=new Intent(context,SettingGestureView.class);
                        intent_new.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Marks the setup screen as opened because of the server-side setting.
                        intent_new.putExtra("form_server",true);
                        context.startActivity(intent_new);

                    }
                }
            }

        }
    }

    @Override
    public void notifyForeGround(boolean bForeGround) {
    }

    private void showPwdEditDialog() {
        if (DeviceUtil.isPadVersion()) {
            Intent intent_new = new Intent(context, PadCommonHitaActivity.class);
            intent_new.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent_new);
        } else {
            Intent intent_new = new Intent(context, CommonHitaActivity.class);
            intent_new.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent_new);
        }
    }




    /**
     * 弹出验证手势框
     * */
    private void showCheckPwdActivity(){

        //稍作延迟后再弹出验证界面
        try {
            // Sleeps on the calling thread for 500 ms before launching the screen.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The pad version always uses the gesture check screen, whatever the fingerprint setting.
        if (DeviceUtil.isPadVersion()) {
            Intent intent_new = new Intent(context, PadGestureCheckPwdActivity.class);
            intent_new.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent_new);
        } else {
            boolean isFingerPring = FingerprintManager.getInstance(context).isFingerPring();
            String gesturePwd = UserSettingModule.getInstance().getGesturePwd();
            //只开启指纹且未设置手势密码时使用指纹验证
            if(isFingerPring&&TextUtils.isEmpty(gesturePwd)){
                Intent intent_new = new Intent(context, FingerCheckView.class);
                intent_new.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent_new);
            }else {
                Intent intent_new = new Intent(context, GestureCheckPwdActivity.class);
                intent_new.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent_new);
            }
        }
    }


    /**
     * Consumed by the next idle broadcast, which then resets detection instead of showing a check.
     */
    public void setThirdAppFlag(boolean isThirdAppFlag){
        Log.error(TAG,"isThirdAppFlag :"+isThirdAppFlag);
        this.isThirdAppFlag = isThirdAppFlag;
    }

    /**
     * When set, the next qualifying idle broadcast shows the check screen and clears this flag.
     */
    public void setisAutoOfflineLoginFlag(boolean isOffLineAutologineFlag){
        Log.error(TAG,"isOffLineAutologineFlag :"+isOffLineAutologineFlag);
        this.isOffLineAutologineFlag = isOffLineAutologineFlag;
    }

    public void setishasAppRuingFlag(boolean ishasAppRuingFlag){
        Log.error(TAG,"ishasAppRuingFlag :"+ishasAppRuingFlag);
        this.ishasAppRuingFlag = ishasAppRuingFlag;
    }

    /**
     * When set, the next idle broadcast stops detection instead of showing a check.
     */
    public void setisShowDialogFlag(boolean isShowDialogFlag){
        this.isShowDialogFlag = isShowDialogFlag;
    }
    /**
     *判断是否需要弹出验证手势框
     * */
    public void setBackstageTimeDiff(Long stateChangeInterval) {
        Log.error(TAG,"从后台进入前台了并超过了" + stateChangeInterval/1000 + "秒");
        if (stateChangeInterval > 30 * 1000) {
            boolean backgroundSwitchForeGround = ActivityManager.getInstance().isForeGround();
            if (backgroundSwitchForeGround) {
                User.UserState userState = UserManager.getInstance().getUserState();
                String gesturePwd = UserSettingModule.getInstance().getGesturePwd();
                boolean isFingerPring = FingerprintManager.getInstance(context).isFingerPring();
                if (userState == User.UserState.ONLINE_LOGIN || userState == User.UserState.OFFLINE_LOGIN || !TextUtils.isEmpty(gesturePwd)||isFingerPring) {
                    BroadcastSender.getInstance().sendUserLongTimeNoActionBC();
                }
            }
        }
    }
}
