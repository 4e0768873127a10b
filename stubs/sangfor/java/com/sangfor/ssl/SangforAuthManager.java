// Stand-in for the Sangfor SSL VPN SDK (com.sangfor.ssl.SangforAuthManager): no VPN server can be reached here,
// so every login fails with SF_ERROR_CONNECT_VPN_FAILED, told on the main thread; the status stays offline.
package com.sangfor.ssl;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.sangfor.ssl.common.ErrorCode;

import java.net.URL;

public class SangforAuthManager {
    private static final SangforAuthManager INSTANCE = new SangforAuthManager();
    private LoginResultListener listener;
    private int connectTimeOut;

    public static SangforAuthManager getInstance() {
        return INSTANCE;
    }

    public void setAuthConnectTimeOut(int seconds) {
        connectTimeOut = seconds;
    }

    public IConstants.VPNStatus queryStatus() {
        return IConstants.VPNStatus.VPNOFFLINE;
    }

    public void setLoginResultListener(LoginResultListener listener) {
        this.listener = listener;
    }

    public void startPasswordAuthLogin(Application app, Activity activity, IConstants.VPNMode mode, URL vpnAddress,
            String userName, String password) {
        final LoginResultListener l = listener;
        final String host = vpnAddress == null ? null : vpnAddress.getHost();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onLoginFailed(ErrorCode.SF_ERROR_CONNECT_VPN_FAILED, "cannot connect to VPN server " + host);
                }
            }
        });
    }

    public void vpnLogout() {
    }

    public void onActivityResult(int requestCode, int resultCode) {
    }
}
