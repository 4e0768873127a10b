package com.lorretec.eweixin.portal.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.commonUI.NetStateTips;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.user.UserSettingModule;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话消息提醒
 * */
public class NotificationModule implements ActivityManager.ForeGroundObserver {

    private static final int MAX_NOTIFICATION = 5;//最大同时显示通知条数
    private static final String NOTIFICATION_TAG = "SESSION";
    private static final String EXTRA_SESSIONID = "SESSIONID";
    private static final String EXTRA_TOKEN = "TOKEN";
    private static final String ACTION_TOUCH = "cn.com.cyrotor.learning.SESSION_NOTI_TOUCH";
    private static final String ACTION_REMOVE = "cn.com.cyrotor.learning.SESSION_NOTI_REMOVE";
    private static final int CONN_STATE_CHANGE = 6 ;
    private static final String TAG = "NotificationModule" ;
    //单例
    private static NotificationModule instance = new NotificationModule();

    private Context context;

    //通知点击/删除广播的校验值
    private final String notificationToken = Long.toHexString(new SecureRandom().nextLong());

    private NotificationManager NM;

    //通知数据
    private Map<String, NotificationData> savedNotificationMap = new HashMap<String, NotificationData>();
    //正在显示的通知
    private Map<String, NotificationData> showedNotificationMap = new HashMap<String, NotificationData>();

    //获取通知信息内部广播
    private InnerReceiver innerReceiver;

    //接受本地广播
    private LocalBroadcastManager localBroadcastManager;
    private InnerLocalReceiver localReceiver;

    //网络/连接状态通知
    private NetStateTips netStateTips;

    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class, which
     * creates the singleton.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == CONN_STATE_CHANGE){
                if(context == null) return;
                // From API 23 on, nothing is done without the overlay permission, and an existing
                // tip is left as it is.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)){
                    boolean isForeGround = ActivityManager.getInstance().isForeGround();
                    // The tip appears only while the app is in front and showing has been enabled
                    // through isShowNetState. Otherwise any tip is removed.
                    if(isForeGround && showNetState){
                        boolean hasNet = NetworkUtil.CheckNetWork(context);
                        if(!hasNet){
                            Log.debug(TAG, "executeShowTask - not_Net");
                            netStateTips.executeShowTask(context.getResources().getString(R.string.m01_str_common_not_net_top_popup));
                        }else {
                            CommunicatorManagerInterface.ConnState cmdConnState = CommunicatorManager.getInstance().getCmdConnectState();
                            // The tip stays up while the command connection is down or still
                            // connecting. Any other state removes it.
                            if(cmdConnState == CommunicatorManagerInterface.ConnState.UN_CONNECT
                                    ||cmdConnState == CommunicatorManagerInterface.ConnState.CONNECTING) {
                                netStateTips.executeShowTask(context.getResources().getString(R.string.m01_str_common_not_conn_top_popup));
                                Log.debug(TAG, "executeShowTask");
                            }else{
                                netStateTips.cancelPopupWindow();
                                Log.debug(TAG, "cancelPopupWindow ");
                            }
                        }

                    }else{
                        netStateTips.cancelPopupWindow();
                    }
                }

            }
        };
    };

    public static NotificationModule getInstance(){
        return instance;
    }

    private NotificationModule(){
    }

    public void init(Context context)
    {
        // Only the first call initialises, and later calls are ignored. release sets context back
        // to null, which lets init run again.
        if(this.context == null) {
            this.context = context.getApplicationContext();
            NM = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Clears anything still shown from before, since its token would no longer be
            // accepted.
            NM.cancelAll();
            savedNotificationMap.clear();
            showedNotificationMap.clear();
            //第一注册全局广播
            innerReceiver = new InnerReceiver();

            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_TOUCH);
            filter.addAction(ACTION_REMOVE);
            // Connectivity changes share this receiver and only trigger a refresh of the tip.
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            this.context.registerReceiver(innerReceiver, filter);
            //注册本地广播
            localBroadcastManager = LocalBroadcastManager.getInstance(context);
            localReceiver = new InnerLocalReceiver();
            IntentFilter localFilter = new IntentFilter();
            localFilter.addAction("kk.connstate.change");
            localBroadcastManager.registerReceiver(localReceiver,localFilter);
            netStateTips = new NetStateTips(context);
            if(!foreGroundObserverAdded){
                ActivityManager.getInstance().addForeGroundObserver(this);
                foreGroundObserverAdded = true;
            }
        }
    }

    private boolean foreGroundObserverAdded = false ;
    private boolean showNetState = false ;
    public void isShowNetState(boolean isShowNetState){
        this.showNetState = isShowNetState ;
    }


    /**
     * Must follow init, because context and the receivers are used without null checks.
     */
    public void release()
    {
        context.unregisterReceiver(innerReceiver);
        innerReceiver = null;
        handler.removeMessages(CONN_STATE_CHANGE);
        context = null;
        NM = null;
        if(localReceiver != null){
            localBroadcastManager.unregisterReceiver(localReceiver);
        }
    }

    /**
     * 会话消息提醒
     * */
    synchronized public void postNotification(String sessionID, String title, String msg, Bitmap icon){
        //如果在离线消息获取中调用此接口，这里缓存记录，在离线消息获取结束时做清理
        android.util.Log.d("NotificationModule","postNotification("+sessionID+")");
        // Posting only buffers the entry, and notifyMessageGetEnd shows it. Nothing is buffered
        // when hints are off, or when the PC is online and the PC-online hint is off. A later post
        // for the same session overwrites the earlier one, keeping its text and time.
        boolean newMsgHint = UserSettingModule.getInstance().getNewMsgHint();
        if(newMsgHint){
            User.PCState userPCState = UserManager.getInstance().getUserPCState();
            if(userPCState == User.PCState.ONLINE){
                newMsgHint = UserSettingModule.getInstance().getNewMsgHintWhenPCOnline();
                if(!newMsgHint) return ;
            }

            NotificationData n = new NotificationData();
            n.lastUpdate = System.currentTimeMillis();
            n.title = title;
            n.msg = msg;
            n.icon = icon;
            n.iconRes = 0;
            n.sessionID = sessionID;
            savedNotificationMap.put(sessionID, n);
        }
    }

    /**
     * 会话消息提醒
     * */
    synchronized public void postNotification(String sessionID, String title, String msg, int iconRes){
        //如果在离线消息获取中调用此接口，这里缓存记录，在离线消息获取结束时做清理
        android.util.Log.d("NotificationModule","postNotification("+sessionID+")");
        boolean newMsgHint = UserSettingModule.getInstance().getNewMsgHint();
        if(newMsgHint){
            User.PCState userPCState = UserManager.getInstance().getUserPCState();
            if(userPCState == User.PCState.ONLINE){
                newMsgHint = UserSettingModule.getInstance().getNewMsgHintWhenPCOnline();
                if(!newMsgHint) return ;
            }

            NotificationData n = new NotificationData();
            n.lastUpdate = System.currentTimeMillis();
            n.title = title;
            n.msg = msg;
            n.icon = null;
            n.iconRes = iconRes;
            n.sessionID = sessionID;
            savedNotificationMap.put(sessionID, n);
        }
    }

    synchronized public void clearAllNotification() {
        android.util.Log.e("NotificationModule","clearAllNotification()");
        __clearAllNotification();
    }

    private void __clearAllNotification() {
        // Only shown entries are cleared. Entries still buffered in savedNotificationMap survive
        // and are shown at the next flush.
        if(NM!=null) NM.cancelAll();
        showedNotificationMap.clear();


        if(context!=null)
            DeviceManager.getInstance().clearThirdPartyNotification(context);
    }

    /**
     * 离线消息主动进行离线消息获取结束的时候调用次方法。
     * 这里将触发通知提醒
     * */
    synchronized public void notifyMessageGetEnd(){
        android.util.Log.d("NotificationModule","notifyMessageGetEnd()");
        if(NM == null ){
            return ;
        }
        // With nothing buffered there is nothing to do. If NM is null (before init or after
        // release), buffered entries stay until a later call.
        if( savedNotificationMap.size()==0) return;

        boolean newMsgHint = UserSettingModule.getInstance().getNewMsgHint();
        if(newMsgHint){
            User.PCState userPCState = UserManager.getInstance().getUserPCState();
            if(userPCState == User.PCState.ONLINE){
                newMsgHint = UserSettingModule.getInstance().getNewMsgHintWhenPCOnline();
            }
        }
        // The hint settings are read again at flush time. If hints were turned off after posting,
        // the buffered entries are dropped without showing anything.
        if(!newMsgHint){
            savedNotificationMap.clear();
            return ;
        }

        boolean playSound = UserSettingModule.getInstance().getPlaySoundHint();
        boolean vibrate = UserSettingModule.getInstance().getVibrateHint();
        boolean isFront = ActivityManager.getInstance().isForeGround();
		//当前用户正在聊天的窗口SessionID
        String currSessionID = ChatModule.getInstance().getCurrentLocalSessionId();
        android.util.Log.i("NotificationModule", "isFront:"
                + isFront
                + ",currSessionID:"
                + currSessionID);
        List<NotificationData> savedNotificationList = new ArrayList<NotificationData>();
        savedNotificationList.addAll(savedNotificationMap.values());
        //按更新时间升序排序
        Collections.sort(savedNotificationList);
        for(int i =0 ; i<savedNotificationList.size();i++)
        {
            NotificationData n = savedNotificationList.get(i);
            //如果app再前台，那么不在会话窗口依旧会有提醒。
			//用户正在查看该会话
            if(isFront && n.sessionID.equals(currSessionID)) continue;
            // After the sort, index 0 is the oldest entry, and only it may play sound and vibrate.
            // If that entry is skipped because the user is viewing it, none of the others makes a
            // sound.
            if(i == 0){
                //只有第一个节点需要播放声音
				//播放声音震动，会阻塞，特意分开区分对待
                showNotification(n, playSound, vibrate, !isFront);
            }else{
                showNotification(n, false, false, !isFront);
            }

        }
        savedNotificationMap.clear();

    }

    private void showNotification(NotificationData data, boolean playSound,
                                  boolean vibrate, boolean showInNotifacationCenter) {
        Notification n = buildNotification(data, playSound, vibrate, showInNotifacationCenter);
        // Tag plus sessionID hash identifies the notification, so a newer message for the same
        // session replaces the older one in place.
        int id = data.sessionID.hashCode();
        NM.notify(NOTIFICATION_TAG, id, n);
        // Only background notifications are tracked and count toward MAX_NOTIFICATION. In the
        // foreground the notification is posted so its sound or vibration plays, then cancelled
        // 1.4 s later so nothing stays in the shade. The calling thread sleeps while holding the
        // module lock, so other synchronized calls wait.
        if(showInNotifacationCenter){
            showedNotificationMap.put(data.sessionID, data);
            android.util.Log.e("NotificationModule", "showedNotificationMap:" +
                    showedNotificationMap);
            //最大同时显示个数检查
            if(showedNotificationMap.size() > MAX_NOTIFICATION){
                //查找不需要显示的通知，清理掉
                String delSessionID = null;
                long oldestUpdate = 0;
                for(NotificationData d: showedNotificationMap.values()){
                    if(delSessionID == null){
                        delSessionID = d.sessionID;
                        oldestUpdate = d.lastUpdate;
                    }else{
                        if(d.lastUpdate < oldestUpdate){
                            delSessionID = d.sessionID;
                            oldestUpdate = d.lastUpdate;
                        }
                    }
                }
                android.util.Log.e("NotificationModule", "delSessionID:" +
                        delSessionID);
                NotificationData delData = showedNotificationMap.remove(delSessionID);
                NM.cancel(NOTIFICATION_TAG, delData.sessionID.hashCode());
            }
        }else{
            //否则，它是在前台用户未读消息
            try {
                //震动和声音阻塞
                if(playSound){
                    Thread.sleep(1400);
                }else{
                    Thread.sleep(1400);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            NM.cancel(NOTIFICATION_TAG, id);
            showedNotificationMap.remove(data.sessionID);
        }
    }

    private Notification buildNotification(NotificationData data, boolean playSound, boolean vibrate,
                                           boolean trackEvent){
        android.util.Log.e(TAG, "playSound:" +
                playSound
                + ",vibrate:" + vibrate);
        return buildOppoNotification(data, playSound, vibrate, trackEvent);
    }


    private Notification buildOppoNotification(NotificationData data, boolean playSound,
                                               boolean vibrate, boolean trackEvent) {

        String msgContent = data.msg;
        ChatSession session = ChatModule.getInstance().getSessionInfo(data.sessionID);
        // The unread count is the difference of the two indexes. For example, 12 and 9 give the
        // text "[3] hello". A count of 1 or less adds no prefix.
        int unSessionReadCount = session.maxMessageIndex - session.userReadIndex;
        if(unSessionReadCount > 1){
            msgContent = "[" + unSessionReadCount + "] " + msgContent;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
		        .setContentTitle(data.title)
                .setContentText(msgContent)
                .setWhen(data.lastUpdate)
                .setSmallIcon(R.drawable.ic_launcher);

        if(playSound){
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }

        if(vibrate){
            // The pattern alternates off and on in milliseconds: wait 100, vibrate 10, wait 100,
            // vibrate 500.
            builder.setVibrate(new long[]{100, 10, 100, 500});
        }

        if(data.icon != null){
            // A recycled bitmap cannot be drawn, so the notification goes without a large icon.
            if(!data.icon.isRecycled())
                builder.setLargeIcon(data.icon);
        }else if(data.iconRes != 0){
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), data.iconRes));
        }

        if(true){
            //touch行为
            Intent intentTouch = new Intent(ACTION_TOUCH);
            // Limits delivery of the broadcast to this app's own package.
            intentTouch.setPackage(context.getPackageName());
            intentTouch.putExtra(EXTRA_SESSIONID, data.sessionID);
            intentTouch.putExtra(EXTRA_TOKEN, notificationToken);
            // The request code is the session hash and FLAG_UPDATE_CURRENT is set, so a session
            // reuses one PendingIntent with fresh extras. Touch and remove use different actions,
            // so they stay separate PendingIntents.
            PendingIntent contentIntent = PendingIntent.getBroadcast(context, data.sessionID.hashCode(),
                    intentTouch, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(contentIntent);
            //删除行为
            Intent intentRemove = new Intent(ACTION_REMOVE);
            intentRemove.setPackage(context.getPackageName());
            intentRemove.putExtra(EXTRA_SESSIONID, data.sessionID);
            intentRemove.putExtra(EXTRA_TOKEN, notificationToken);
            PendingIntent deleteIntent = PendingIntent.getBroadcast(context, data.sessionID.hashCode(),
                    intentRemove, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setDeleteIntent(deleteIntent);
        }


        return builder.build();
    }


    /**
     * A notification the user swiped away no longer counts toward the display limit.
     */
    synchronized public void notifyDelete(String sessionID){
        showedNotificationMap.remove(sessionID);
    }

    synchronized public void notifyTouchByUser(String sessionID){
        //1 跳转页面
        Intent launchIntent = new Intent();
        launchIntent.setAction(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.setComponent(new ComponentName(
                context.getPackageName(),
                "com.lorretec.eweixin.commonUI.EntranceActivity"));
        // A new-task flag is needed to start an activity from the application context.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.getApplicationContext().startActivity(launchIntent);
        //2 发送广播，识别进入的通知
        try{
            // Failures in the follow-up broadcast are ignored, so the launch above still stands.
            BroadcastSender.getInstance().sendSessionNotifyTouchBC(sessionID);
        }catch(Exception e){}
    }


    private static final class NotificationData implements Comparable<NotificationData>{
        public String title;
        public String msg;
        public int iconRes;
        public Bitmap icon;
        public String sessionID;
        public long lastUpdate;

        @Override
        public int compareTo(NotificationData another) {
            return (int)(lastUpdate - another.lastUpdate);
        }

        @Override
        public String toString() {
            return sessionID + "@" + lastUpdate;
        }

    }

    /**接收到系统广播*/
    private class InnerReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            android.util.Log.i("NotificationModule",
                    "BroadcastReceiver.onReceive(" + intent.getAction() + ")");
            String action = intent.getAction();
            String sessionID = intent.getStringExtra(EXTRA_SESSIONID);
            android.util.Log.i("NotificationModule","sessionID:"+sessionID);
            // Touch and remove broadcasts must carry the random token created for this process, so
            // only PendingIntents built by this instance get through. Notifications left over from
            // an earlier process carry a different token and are ignored. Connectivity broadcasts
            // are not checked.
            if((action.equals(ACTION_TOUCH) || action.equals(ACTION_REMOVE))
                    && !notificationToken.equals(intent.getStringExtra(EXTRA_TOKEN))){
                return;
            }
            if(action.equals(ACTION_TOUCH)){
                //点击通知栏的处理
                notifyTouchByUser(sessionID);
            }else if(action.equals(ACTION_REMOVE)){
                //通知栏删除的处理
                notifyDelete(sessionID);
            }else if(action.equals("android.net.conn.CONNECTIVITY_CHANGE")){
                //连接状态变化的回调
                handler.sendEmptyMessage(CONN_STATE_CHANGE);
            }
        }
    }

    @Override
    public void notifyForeGround(boolean isForeGround) {
        //网络连接状态提醒
        handler.sendEmptyMessage(CONN_STATE_CHANGE);
    }

    private class InnerLocalReceiver extends  BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("kk.connstate.change")){
                //连接状态变化的回调
                handler.sendEmptyMessage(CONN_STATE_CHANGE);
            }
        }
    }
}
