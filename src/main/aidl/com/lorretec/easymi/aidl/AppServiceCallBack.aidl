package com.lorretec.easymi.aidl;

// 应用服务进程的回调，由主进程调用
interface AppServiceCallBack {
    void stopAppService(String appID);
}
