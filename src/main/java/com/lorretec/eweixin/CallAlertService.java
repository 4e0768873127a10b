/*
 * Shows and closes an on-screen alert naming the contact on the other end of a phone call. A
 * BroadcastReceiver registered in onCreate turns outgoing-call and phone-state broadcasts into
 * Handler messages, and the Handler looks the number up with ContactModule and drives CallAlert.
 * The Handler is built without an explicit Looper, so it runs on the looper of the thread that
 * constructs the service. The receiver writes incomingFlag and the Handler reads it to pick the
 * alert type; every handled message code is stored in alertState, which the polling thread of
 * startCheck reads. onDestroy unregisters the receiver and starts the service again.
 */
package com.lorretec.eweixin;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.StringUtil;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.utils.CallAlert;

import java.util.List;

public class CallAlertService extends Service{

    private static final String TAG = "CallAlertService";
    private boolean incomingFlag;
    private CallAlertReceiver receiver;

    /**
     * Starts at 1112, the same code the Handler treats as call ended, so the loop in startCheck
     * does no polling until some other message has been handled.
     */
    private int alertState = 1112;

    /**
     * Both the receiver and the phone-state listener only post messages here; all CallAlert calls
     * happen in this handler.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Every message, including codes the switch ignores, overwrites alertState, so it
            // always holds the code of the last message handled.
            alertState = msg.what;
            switch (msg.what) {
                case 1111: // 收到号码，查找联系人并显示提醒
                    String phoneNum_f = (String)msg.obj;
                    PersonInfo personInfo = ContactModule.getInstance().getPersonByPhoneNum(phoneNum_f);
                    // A found person must still own the number: matchPhoneNum formats it and needs
                    // an exact entry in phone_arr. Otherwise only an error is logged and no alert
                    // is shown.
                    if(personInfo != null && matchPhoneNum(personInfo,phoneNum_f)){
                        int alertType;
                        // incomingFlag is read when the message is handled, not when it was
                        // posted, so a broadcast that changes the flag before this runs also
                        // changes the alert type.
                        if(incomingFlag){
                            alertType = 1116;
                        }else{
                            alertType = 1115;
                        }
                        CallAlert.getInstance().showAlert(alertType, personInfo);
                    }else{
                        Log.error(TAG,"Not find Person by phoneNum !");
                    }
                    break;
                case 1112: // 通话结束，关闭提醒
                case 1113:
                    CallAlert.getInstance().closeAlert();
                    break;
                // 1114 shows the alert through the no-argument overload and then falls into
                // default, which only breaks.
                case 1114:
                    CallAlert.getInstance().showAlert();
                default:
                    break;
            }
        }

    };

    /**
     * Binding is not supported; the service works only in started mode.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.error(TAG,"onCreate ");
        receiver = new CallAlertReceiver(this);
        IntentFilter ift = new IntentFilter();
        // NEW_OUTGOING_CALL supplies the dialed number; PHONE_STATE covers ringing, off-hook and
        // idle, which are handled in CallAlertReceiver.onReceive.
        ift.addAction("android.intent.action.NEW_OUTGOING_CALL");
        ift.addAction("android.intent.action.PHONE_STATE");
        registerReceiver(receiver, ift);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.error(TAG,"onStartCommand ");
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then registers the receiver again.
        return START_STICKY;
    }

    @Override
    public void onStart(Intent intent, int startId) {

        super.onStart(intent, startId);
        Log.error(TAG,"onStart ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.error(TAG,"onDestroy ");
        // The receiver is unregistered before the restart below, whose new instance registers a
        // receiver of its own in onCreate.
        this.unregisterReceiver(receiver);
        // Starting the service from its own onDestroy brings it back after a stop.
        Intent intent = new Intent(getApplicationContext(),CallAlertService.class);
        startService(intent);
    }

    /**
     * Shares incomingFlag and handler with the enclosing service, and keeps the last dialed number
     * in outgoingNumber for the off-hook case.
     */
    private class CallAlertReceiver extends BroadcastReceiver{
        private final TelephonyManager telephonyManager;
        private  Context mcontext;
        private String outgoingNumber;
        public CallAlertReceiver(Context c){
            mcontext = c;
            telephonyManager = (TelephonyManager) mcontext.getSystemService(Service.TELEPHONY_SERVICE);
        }
        /**
         * Maps call states to the same messages that onReceive posts: idle posts 1112, ringing
         * posts 1111 with the incoming number, and off-hook only logs. Unlike onReceive, it never
         * changes incomingFlag.
         */
        PhoneStateListener listener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                Log.error(TAG, "state >> " + state);

                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        Log.error(TAG, "挂断");
                        handler.sendEmptyMessage(1112);
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        Log.error(TAG, "响铃: " + incomingNumber);
                        Message msg = handler.obtainMessage(1111, incomingNumber);
                        handler.sendMessage(msg);
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        Log.error(TAG, "摘机");
                        break;
                }
            }
        };

        @Override
        public void onReceive(Context context, Intent intent) {
            mcontext = context;
            Log.error(TAG,"action" +intent.getAction());
            // Outgoing-call broadcasts carry the number directly. The only other action in the
            // filter is PHONE_STATE, and for it the current state is read from TelephonyManager
            // instead of the intent.
            if(intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)){
                incomingFlag = false;//去电
                String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
                Log.error(TAG,"OUTGOING_CALL >> " + phoneNumber);
                // Saved because the later off-hook broadcast for the same call goes to the else
                // branch, which posts this number again.
                outgoingNumber = phoneNumber;
                Message msg = handler.obtainMessage(1111, phoneNumber);
                handler.sendMessage(msg);
            }else{
                switch (telephonyManager.getCallState()) {
                    case TelephonyManager.CALL_STATE_RINGING:


                        Log.error(TAG,"CALL_STATE_RINGING");
                        incomingFlag = true;//来电

                        // The number comes from the raw "incoming_number" extra and is posted as
                        // is. getStringExtra returns null when the extra is absent, and the
                        // contact lookup then receives null.
                        String incoming_number = intent.getStringExtra("incoming_number");
                        Log.error(TAG,"来电 RINGING :" + incoming_number);
                        Message msg = handler.obtainMessage(1111, incoming_number);
                        handler.sendMessage(msg);
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:

                        Log.error(TAG,"CALL_STATE_OFFHOOK");
                        // An answered incoming call needs no new alert. Only a call still marked
                        // outgoing posts its number again, the one kept from the outgoing-call broadcast.
                        if (incomingFlag) {
                            Log.error(TAG,"incoming :");
                        } else {
                            String outcoming_number = outgoingNumber;
                            Log.error(TAG,"去电 number :" +outcoming_number);
                            Message msg_out = handler.obtainMessage(1111, outcoming_number);
                            handler.sendMessage(msg_out);
                        }
                        break;

                    case TelephonyManager.CALL_STATE_IDLE:

                        Log.error(TAG,"CALL_STATE_IDLE");
                        // Resetting here means the next call counts as outgoing unless a ringing
                        // broadcast sets the flag.
                        incomingFlag = false;

                        handler.sendEmptyMessage(1112);
                        break;
                }
            }
        }
    }

    /**
     * Example: if phone_arr holds two numbers and the formatted input equals the second, the loop
     * sets match on the second pass and stops. An empty phone_arr returns false.
     */
    private boolean matchPhoneNum(PersonInfo person,String phoneNum_f){
        boolean match = false;
        String phoneNum = StringUtil.formatPhoneNum(phoneNum_f);
        for(String num : person.phone_arr){
            if(num.equals(phoneNum)){
                match = true;
                break;
            }
        }
        return match;
    }

    /**
     * Starts a thread that loops without end. While alertState differs from 1112, it logs the
     * foreground process name and sleeps about one second per pass.
     */
    private void startCheck() {
        new Thread(){
            public void run(){
                while(true){
                    if(alertState != 1112){
                        String actname = getRunningActivityName();
                        Log.error(TAG, "actname " +actname);
                        Log.error(TAG, " -------------------------------------------------- ");

                        if ("com.android.dialer".equals(actname)){

                        }
                        try{
                            Thread.sleep(1000);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * Returns the process name of the first running process with foreground importance,
     * or an empty string if there is none.
     */
    private String getRunningActivityName(){
        String pkgName = "";
        ActivityManager activityManager=(ActivityManager)getSystemService (Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcess = activityManager.getRunningAppProcesses();
        // The first foreground entry in list order wins; later entries are not checked.
        for (ActivityManager.RunningAppProcessInfo info:runningAppProcess){
            Log.error(TAG, " >>  pkgName = " + info.processName + " ,importance = " + info.importance);
            if(info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
                pkgName = info.processName;
                break;
            }
        }
        return pkgName;
    }
}
