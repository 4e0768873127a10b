// Stand-in for the Sangfor SSL VPN SDK's older API (com.sangfor.ssl.SangforAuth): no VPN server can be reached
// here, so vpnInit takes the address and then tells the delegate RESULT_VPN_INIT_FAIL on the main thread; logins
// are refused, the status stays offline (0) and vpnGeterr says why.
package com.sangfor.ssl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SangforAuth {
    private static final SangforAuth INSTANCE = new SangforAuth();
    private static final int STATUS_OFFLINE = 0;
    private final Map<String, String> loginParams = new HashMap<String, String>();
    private IVpnDelegate delegate;
    private String error = "";

    public static SangforAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, IVpnDelegate delegate, int mode) {
        this.delegate = delegate;
    }

    public void setLoginParam(String key, String value) {
        loginParams.put(key, value);
    }

    public boolean vpnInit(long ip, int port) {
        final IVpnDelegate d = delegate;
        error = "cannot connect to VPN server " + ((ip >> 24) & 255) + "." + ((ip >> 16) & 255) + "."
                + ((ip >> 8) & 255) + "." + (ip & 255) + ":" + port;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (d != null) {
                    d.vpnCallback(IVpnDelegate.RESULT_VPN_INIT_FAIL, 0);
                }
            }
        });
        return true;
    }

    public boolean vpnLogin(int authType) {
        error = "not connected to a VPN server";
        return false;
    }

    public boolean vpnLogout() {
        return true;
    }

    public int vpnQueryStatus() {
        return STATUS_OFFLINE;
    }

    public String vpnGeterr() {
        return error;
    }

    public String getTwfid() {
        return null;
    }
}
