package com.lorretec.easymi.was.plugin.phone;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;

import java.util.Map;

public class PhonePlugin extends Plugin {
    private static final String TAG="Plugin";


    public PhonePlugin(){
        name="phone";
    }

    @Override
    public void doMethod(final String appID, final String method, final Map<String, String> args, final String callbackID, final WasWebview webview) {
        Log.debug(TAG,"PhonePlugin.doMethod("+method+")");

        if("call".equals(method)){
            PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CALL_PHONE, new PermissionResultCallBack() {
                @Override
                public void onResult(boolean result) {
                    if(result) {
                        String needCallSessionInfo=args.get("needCallSessionInfo");
                        if(null==needCallSessionInfo){needCallSessionInfo="0";}

                        if(needCallSessionInfo.equals("1")) {
                            PermissonCheckModule.getInstance().checkPermission(Manifest.permission.READ_CALL_LOG, new PermissionResultCallBack() {
                                @Override
                                public void onResult(boolean result) {
                                    if(result) {
                                        //输入的电话号码
                                        String number = args.get("number");
                                        Log.debug(TAG, "phone number:" + number);
                                        call(webview,number,callbackID,true);
                                    } else {
                                        sendError(callbackID, -99, "Android系统未获得相关授权",webview);
                                    }
                                }
                            });
                        } else {
                            //输入的电话号码
                            String number = args.get("number");
                            call(webview,number,callbackID,false);
                        }
                    }
                    else {
                        sendError(callbackID, -99, "Android系统未获得相关授权",webview);
                    }
                }
            });
        }
    }

    public void call(final WasWebview webview,final String number,final String callbackID,boolean needInfo){
        //需要通话记录信息
        if(needInfo) {
            CallObserver.getInstance().startListen(new CallLogListener() {
                @Override
                public void onReceiveCallLog(CallLog log) {
                    CallObserver.getInstance().stopListen();
                    if (log == null) {
                        //没有找到相关记录
                        Log.info(TAG, "没有找到任何通话记录");
                        sendError(callbackID, -1, "没有找到任何通话记录", webview);
                    } else {
                        if (!log.number.equals(number)) {
                            //返回的电话号码与日志中的不相符
                            Log.info(TAG, "返回记录的电话号码，和拨打出去的号码不符合");
                            sendError(callbackID, -1, "没有找到任何通话记录", webview);
                        } else {
                            PluginResult r = new PluginResult();
                            if (log.duration.equals("0") //未通话
                                    || log.type == android.provider.CallLog.Calls.MISSED_TYPE) { //未接来电
                                //callState是1 表示，未接通通话
                                r.addParam("callState", "1");
                            } else {
                                //已通话,添加返回字段
                                r.addParam("callState", "2");
                                r.addParam("startTime", log.time);
                                r.addParam("endTime", log.endTime);
                                //单位s
                                r.addParam("sessionTime", log.duration);
                            }
                            //返回call plugin处理的结果
                            sendResult(callbackID, r,webview);
                        }
                    }
                }
            });
        }

        //调用系统拨号
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        webview.getWasEngine().getActivityContext().startActivity(intent);
    }

}
