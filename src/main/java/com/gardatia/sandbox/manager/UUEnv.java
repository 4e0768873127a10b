/*
 * Holds the process-wide application context in a static field, which sc sets and gc reads. It
 * also defines the module keys that UUModuleCacher maps to classes it loads by name.
 */
package com.gardatia.sandbox.manager;

import android.content.Context;

public final class UUEnv {

    // app context
    private static Context sAppContext = null;

    // 沙盒模块
    public static final String MODULE_SANDBOX = "sandbox";
    // vpn包装模块
    public static final String MODULE_VPN = "vpn";
    // upn包装模块
    public static final String MODULE_UPN = "upn";
    // 守护服务中控模块
    public static final String MODULE_GUARD = "guard";
    // vpn APP中控服务模块
    public static final String MODULE_VPNSVR = "vpnsvr";
    // DeviceOwner中控模块
    public static final String MODULE_DEVICEOWNER = "devowner";
    // UPN APP中控服务模块
    public static final String MODULE_UPNSVR = "upnsvr";
    // 网络APP中控服务模块
    public static final String MODULE_NETSVR = "netsvr";
    // VPN SDK包装模块
    public static final String MODULE_VPNSDK = "vpnsdk";

    /**
     * @return AppContext
     */
    public static Context gc() {
        return sAppContext;
    }

    /**
     * Overwrites any earlier context. UUModuleCacher.create passes whatever is stored here to each
     * module constructor, and that value is null until this is first called.
     */
    public static void sc(Context appContext) {
        UUEnv.sAppContext = appContext;
    }

    public static void p(Throwable tm) {
        tm.printStackTrace();
    }

}
