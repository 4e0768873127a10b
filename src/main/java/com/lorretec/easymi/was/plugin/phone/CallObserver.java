package com.lorretec.easymi.was.plugin.phone;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CallObserver {

    private static CallObserver instance=new CallObserver();

    String TAG="CallObserver";
    Context context;
    ContentResolver cr;
    List<CallLogListener> callLogListeners=new ArrayList<>();
    Object lockObject=new Object();

    BroadcastReceiver phoneStateReceiver;
    CallLogListener listener;

    SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");

    String lastPhoneState= TelephonyManager.EXTRA_STATE_IDLE;

    private CallObserver(){
    }

    public static CallObserver getInstance(){
        return instance;
    }

    public void init(Context context){
        this.context=context;
        phoneStateReceiver=new BroadcastReceiver(){

            public void onReceive(Context context, Intent intent) {
                if(intent.getAction().equals("android.intent.action.PHONE_STATE")){
                    String nowNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                    String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                    Log.i(TAG, "receive ACTION_PHONE_STATE_CHANGED \nState : " + state + "  incomingNumber : " + nowNumber);
                    boolean needCallBack=false;
                    if(lastPhoneState.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)
                            &&state.equals(TelephonyManager.EXTRA_STATE_IDLE)){
                        //电话挂断
                        needCallBack=true;
                    }else if(lastPhoneState.equals(TelephonyManager.EXTRA_STATE_RINGING)
                            &&state.equals(TelephonyManager.EXTRA_STATE_IDLE)){
                        //电话被挂断
                        needCallBack=true;
                    }
                    if(needCallBack){
                        Timer timer=new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                //先2s在获取通话记录
                                CallLog callLog=getCallLog();
                                if(listener!=null)
                                    listener.onReceiveCallLog(callLog);
                            }
                        },2000);
                    }
                    lastPhoneState=state;
                }
            }
        };
        cr=context.getContentResolver();
    }

    public void release(){
        try {
            synchronized (lockObject) {
                callLogListeners.clear();
            }
            context.unregisterReceiver(phoneStateReceiver);
        }catch(Exception e){
            Log.e(TAG,"",e);
        }finally{
            context=null;
            phoneStateReceiver=null;
        }
    }

    public void startListen(CallLogListener listener){
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PHONE_STATE");
        context.registerReceiver(phoneStateReceiver, filter);
        this.listener=listener;
    }

    public void stopListen(){
        try {
            lastPhoneState = TelephonyManager.EXTRA_STATE_IDLE;
            listener = null;
            context.unregisterReceiver(phoneStateReceiver);
        }catch (Exception e){
            Log.e(TAG,"",e);
        }
    }

    public CallLog getCallLog(){
        CallLog log=null;

        Cursor callLogCursor=cr.query(android.provider.CallLog.Calls.CONTENT_URI,null,null,
                null,"date DESC ");

        //查询到最新一条记录
        if(callLogCursor.moveToNext()){
            log=new CallLog();
            //get the call info
            long date=callLogCursor.getLong(callLogCursor.getColumnIndex(android.provider.CallLog.Calls.DATE));
            String duration=callLogCursor.getString(callLogCursor.getColumnIndex(android.provider.CallLog.Calls.DURATION));
            String number = callLogCursor.getString(callLogCursor.getColumnIndex(android.provider.CallLog.Calls.NUMBER));
            int type=callLogCursor.getInt(callLogCursor.getColumnIndex(android.provider.CallLog.Calls.TYPE));
            long endTime=(Integer.parseInt(duration)*1000L)+date;

            //fill data to object
            log.number=number;
            log.time=sdf.format(date);
            log.endTime=sdf.format(endTime);
            log.type=type;
            log.duration=duration;
        }
        callLogCursor.close();

        return log;
    }

}
