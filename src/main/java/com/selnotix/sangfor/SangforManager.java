/*
 * Wraps the VPN SDK's auth manager to start password logins in easy-app or L3 mode, report online
 * or offline status, and log out. create must run first, because it stores the Application and the
 * SDK manager in static fields that the other methods use. A volatile vpnConnecting flag is set
 * once a login has been started. Logout or any SDK login callback clears it, so while
 * usePreventRepeat is on a second login attempt is turned away. An inner listener relays the SDK
 * callbacks to the caller's OnLoginListener.
 */
package com.selnotix.sangfor;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.sangfor.ssl.BaseMessage;
import com.sangfor.ssl.IConstants;
import com.sangfor.ssl.LoginResultListener;
import com.sangfor.ssl.SangforAuthManager;
import com.sangfor.ssl.common.ErrorCode;

import java.net.URL;

public class SangforManager {

    /**
     * Values for vpnType in startPasswordAuthLogin.
     */
    public static final int EASY_APP = 1;
    public static final int L3VPN = 2;
    /**
     * Codes returned by getVPNStatus: only the SDK's offline state maps to 1, and every other
     * state maps to 0.
     */
    private static final int VPN_STATS_ONLINE = 0;
    private static final int VPN_STATS_OFFLINE = 1;

    /**
     * Static and set by create; getVPNStatus and logout check it for null, the other methods use
     * it directly.
     */
    private static SangforAuthManager mSFManager;

    /**
     * Volatile so that reads in isVpnConnecting and startPasswordAuthLogin see the writes made by
     * logout and the SDK callbacks.
     */
    private volatile boolean vpnConnecting = false;//VPN是否正在进行连接的标志
    private static Application mApplication;

    /**
     * Replaced by each accepted login, so the inner listener forwards callbacks to the listener
     * stored last.
     */
    private OnLoginListener mListener;

    /**
     * 是否阻止重复登录,默认true:阻止
     * vpn连接过程中,重复连接可能会产生导致vpn意外断开的情况
     */
    private boolean usePreventRepeat = true;

    /**
     * Created eagerly; create returns this same instance every time and only refreshes the static
     * references.
     */
    private static SangforManager instance = new SangforManager();

    private SangforManager() {

    }

    public boolean isVpnConnecting() {
        return vpnConnecting;
    }

    public static SangforManager create(Application mContext) {
        mApplication = mContext;
        mSFManager = SangforAuthManager.getInstance();
        return instance;
    }

    /**
     * 设置超时时间
     */
    public void setAuthConnectTimeOut(int timeOut) {
        mSFManager.setAuthConnectTimeOut(timeOut);
    }

    /**
     * 获取vpn状态
     * @return 1：离线， 0：在线
     */
    public int getVPNStatus() {
        // Before create there is no SDK manager, so the VPN is reported as offline (1).
        if (mSFManager != null) {
            IConstants.VPNStatus status = mSFManager.queryStatus();
            Log.d("vpn_sdk_tag", "getVPNStatus  >> " + status);
            return status == IConstants.VPNStatus.VPNOFFLINE ? VPN_STATS_OFFLINE : VPN_STATS_ONLINE;
        }
        return VPN_STATS_OFFLINE;
    }

    /**
     * 是否阻止重复登録
     *
     * @param isRepeat true:阻止
     */
    public void preventRepeatConnect(boolean isRepeat) {
        usePreventRepeat = isRepeat;
    }

    public void startPasswordAuthLogin(Activity act, URL mVpnAddressURL, String name, String pwd, OnLoginListener listener, int vpnType) throws Exception {
        Log.d("vpn_sdk_tag", "do login (" + usePreventRepeat + "," + vpnConnecting + ")");
        if (usePreventRepeat && vpnConnecting) {
            // A rejected call reports -999 to this listener and leaves mListener and the flag
            // unchanged.
            listener.onLoginFailed(-999, "VPN连接中，请勿重复操作！");
            return;
        }
        mListener = listener;
        mSFManager.setLoginResultListener(loginResultListener);
        // Example: vpnType 1 gives EASYAPP, while 2 or any other value gives L3VPN.
        IConstants.VPNMode vpn_mode=(vpnType == EASY_APP ? IConstants.VPNMode.EASYAPP : IConstants.VPNMode.L3VPN);
        
        mSFManager.startPasswordAuthLogin(mApplication,act, vpn_mode, mVpnAddressURL, name, pwd);
        // Set only after the SDK call returns; if that call throws, the flag keeps its old value
        // and the exception reaches the caller.
        vpnConnecting = true;
        Log.d("vpn_sdk_tag", "login notifyVpnConnecting  >> " + vpnConnecting);

    }

    public void logout() {
        // Cleared before the SDK check, so a new login is accepted even when no SDK manager
        // exists.
        vpnConnecting = false;
        Log.d("vpn_sdk_tag", "logout notifyVpnConnecting  >> " + vpnConnecting);
        if (mSFManager != null) {
            mSFManager.vpnLogout();
        }
    }

    public void onActivityResult(int requestCode,int resultCode)
    {
        // Only request code 1 is forwarded to the SDK; other results are ignored.
        if (requestCode == 1) {
            mSFManager.onActivityResult(requestCode,resultCode);
        }
    }

    /**
     * All three callbacks clear vpnConnecting before notifying mListener, so an intermediate auth
     * step (onLoginProcess) also allows another login call.
     */
    private LoginResultListener loginResultListener = new LoginResultListener() {
        @Override
        public void onLoginFailed(ErrorCode errorCode, String errStr) {
            vpnConnecting = false;
            Log.d("vpn_sdk_tag", "onLoginFailed notifyVpnConnecting  >> " + vpnConnecting);
            // The SDK's ErrorCode is passed on as its int value.
            mListener.onLoginFailed(errorCode.value(), errStr);
        }

        @Override
        public void onLoginProcess(int nextAuthTye, BaseMessage baseMessage) {
            vpnConnecting = false;
            Log.d("vpn_sdk_tag", "onLoginProcess notifyVpnConnecting  >> " + vpnConnecting);
            mListener.onLoginProcess(nextAuthTye);
        }

        @Override
        public void onLoginSuccess() {
            vpnConnecting = false;
            Log.d("vpn_sdk_tag", "onLoginSuccess notifyVpnConnecting  >> " + vpnConnecting);
            mListener.onLoginSuccess();
        }
    };

    public interface OnLoginListener {
        void onLoginSuccess();

        void onLoginFailed(int errorCode, String errmsg);

        void onLoginProcess(int nextAuthTye);
    }
}
