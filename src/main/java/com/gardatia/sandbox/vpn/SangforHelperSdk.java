/*
 * Wraps the SangforAuth singleton in static methods that return integer codes instead of throwing.
 * connect must run first: it stores the result observer, wraps the context and initialises the
 * library with the server address. Each login method then sets its named login parameters and
 * calls vpnLogin with one auth type. Library callbacks reach HVpnDelegate, which packs the status
 * into a Bundle and hands it by reflection to the observer's vpnCallback(Bundle). Codes use a band
 * per method; for example, loginByToken returns -154 for an empty token, -150 when vpnLogin
 * returns false and -159 for any caught Throwable.
 */
package com.gardatia.sandbox.vpn;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.sangfor.ssl.IVpnDelegate;
import com.sangfor.ssl.SangforAuth;

import java.lang.reflect.Method;

public class SangforHelperSdk {

    private static final String TAG = SangforHelperSdk.class.getSimpleName();

    private static ApplicationWrapper baseContext = null;

    private static final int VPN_APP = 1;

    private static final int VPN_SERVICE = 2;

    /**
     * Receives result Bundles. connect sets it and sendCallback reads it, doing nothing while it
     * is null.
     */
    private static Object sObserver = null;

    public static final IVpnDelegate HVpnDelegate = new IVpnDelegate() {
        public void vpnCallback(int res, int type) {
            SangforAuth sa = SangforAuth.getInstance();
            Log.w(TAG, "vpnCallback: " + res + ", " + type + "status:" + sa.vpnQueryStatus() + "err:" + sa.vpnGeterr());
            // Matched by position, res is stored under "status", type under "authType", the
            // queried status under "errCode", the error text under "errMsg" and getTwfid() under
            // "sessionMsg".
            sendTosdkCall(res, type, sa.vpnQueryStatus(), sa.vpnGeterr(), sa.getTwfid());
        }

        // Empty, so nothing from this callback reaches the observer.
        public void vpnRndCodeCallback(byte[] rndCode) {

        }

        public void reloginCallback(int value, int code) {
            Log.d(TAG, " reloginCallback" + value + "arg1" + code);
        }
    };

    /**
     * type selects library mode 1 or 2, and any other value returns -101. The method returns -100
     * when vpnInit returns false, and -109 on any Throwable, including a null or non-numeric port
     * rejected by Integer.valueOf.
     */
    public static int connect(Context context, String ip, String port, Object observer, int type) {
        int ret = 0;
        Log.w(TAG, "connect: " + ip + ", port:" + port);
        try {
            // Both fields are set before the type check, so even a call that returns -101 replaces
            // the previous observer and context.
            sObserver = observer;
            baseContext = new ApplicationWrapper(context);
            SangforAuth sa = SangforAuth.getInstance();
            if (VPN_APP == type) {
                sa.init(baseContext, HVpnDelegate, 1);
            } else if (VPN_SERVICE == type) {
                sa.init(baseContext, HVpnDelegate, 2);
            } else {
                return -101;
            }
            // 初始化vpn的一些参数
            sa.setLoginParam("Auth.Connect.timeout",   // key
                String.valueOf(5));                   // connect timeout
            // An unparsable address arrives here as -1 from ipToLong and is passed to vpnInit
            // unchanged.
            if (false == sa.vpnInit(ipToLong(ip), Integer.valueOf(port))) {
                ret = -100;
                return ret;
            }
        } catch (Throwable tw) {
            tw.printStackTrace();
            ret = -109;
        }

        return ret;

    }

    /**
     * Only an empty name or password returns -114 early. RandCode is not checked and is set even
     * when it is null or empty.
     */
    public static int loginByName(String userName, String password, String RandCode) {
        int ret = 0;
        // 用户名密码登录
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            ret = -114;
            return ret;
        }
        try {
            SangforAuth sa = SangforAuth.getInstance();
            sa.setLoginParam("NamePasswordAuth.name", userName);
            sa.setLoginParam("NamePasswordAuth.password", password);
            sa.setLoginParam("NamePasswordAuth.svpn_rand_code", RandCode);

            if (false == sa.vpnLogin(1)) {
                ret = -110;
                return ret;
            }
        } catch (Throwable tw) {
            tw.printStackTrace();
            ret = -119;
        }
        return ret;
    }

    public static int loginByCert(String cert, String pwd) {
        int ret = 0;
        if (TextUtils.isEmpty(cert) || TextUtils.isEmpty(pwd)) {
            ret = -124;
            return ret;
        }
        try {
            SangforAuth sa = SangforAuth.getInstance();
            sa.setLoginParam("CertAuth.Certs.P12File", cert);
            sa.setLoginParam("CertAuth.Certs.PassWord", pwd);
            if (false == sa.vpnLogin(0)) {
                ret = -120;
                return ret;
            }
        } catch (Throwable tw) {
            tw.printStackTrace();
            ret = -129;
        }
        return ret;

    }

    /**
     * Mode 2 sets the token under Message.Auth.Code and uses auth type 2. Any other mode uses auth
     * type 3 without checking or setting the token, and returns -131 on failure instead of -130.
     */
    public static int loginBySms(int mode, String token) {
        int ret = 0;
        if (2 == mode && TextUtils.isEmpty(token)) {
            ret = -134;
            return ret;
        }

        try {
            SangforAuth sa = SangforAuth.getInstance();
            if (2 == mode) {
                sa.setLoginParam("Message.Auth.Code", token);

                if (false == sa.vpnLogin(2)) {
                    ret = -130;
                    return ret;
                }
            } else {
                if (false == sa.vpnLogin(3)) {
                    ret = -131;
                    return ret;
                }
            }
        } catch (Throwable tw) {
            tw.printStackTrace();
            ret = -139;
        }

        return ret;
    }

    public static int loginByHardID(String hardID) {
        int ret = 0;
        if (TextUtils.isEmpty(hardID)) {
            ret = -144;
            return ret;
        }

        try {
            SangforAuth sa = SangforAuth.getInstance();
            sa.setLoginParam("HardIdAuth.harid", hardID);
            if (false == sa.vpnLogin(4)) {
                ret = -140;
                return ret;
            }
        } catch (Throwable tw) {
            tw.printStackTrace();
            ret = -149;
        }

        return ret;
    }

    public static int loginByToken(String token) {
        int ret = 0;

        if (TextUtils.isEmpty(token)) {
            ret = -154;
            return ret;
        }

        try {
            SangforAuth sa = SangforAuth.getInstance();
            sa.setLoginParam("Token.Auth.Code", token);
            if (false == sa.vpnLogin(7)) {
                ret = -150;
                return ret;
            }
        } catch (Throwable tw) {
            tw.printStackTrace();
            ret = -159;
        }
        return ret;
    }

    public static int loginByRadius(String radius) {
        int ret = 0;

        if (TextUtils.isEmpty(radius)) {
            ret = -164;
            return ret;
        }

        try {
            SangforAuth sa = SangforAuth.getInstance();
            sa.setLoginParam("Challenge.Auth.Reply", radius);
            if (false == sa.vpnLogin(6)) {
                ret = -160;
                return ret;
            }
        } catch (Throwable tw) {
            tw.printStackTrace();
            ret = -169;
        }
        return ret;
    }

    public static int loginBySessionId(String sessionId) {
        int ret = 0;

        if (TextUtils.isEmpty(sessionId)) {
            ret = -174;
            return ret;
        }

        try {
            SangforAuth sa = SangforAuth.getInstance();
            sa.setLoginParam("ZkyTwfidAuth.twfid", sessionId);
            if (false == sa.vpnLogin(16)) {
                ret = -170;
                return ret;
            }
        } catch (Throwable tw) {
            tw.printStackTrace();
            ret = -179;
        }
        return ret;
    }

    /**
     * Sets no parameters and checks no input before calling auth type 8, so the only codes are 0,
     * -180 and -189. loginByHardIdCollect follows the same pattern with type 9.
     */
    public static int loginByHardIdAuth() {
        int ret = 0;

        try {
            SangforAuth sa = SangforAuth.getInstance();
            if (false == sa.vpnLogin(8)) {
                ret = -180;
                return ret;
            }
        } catch (Throwable tw) {
            tw.printStackTrace();
            ret = -189;
        }
        return ret;
    }

    public static int loginByHardIdCollect() {
        int ret = 0;

        try {
            SangforAuth sa = SangforAuth.getInstance();
            if (false == sa.vpnLogin(9)) {
                ret = -190;
                return ret;
            }
        } catch (Throwable tw) {
            tw.printStackTrace();
            ret = -199;
        }
        return ret;
    }

    /**
     * The observer and context fields are left in place after logout.
     */
    public static int logout() {
        int ret = 0;
        try {
            SangforAuth sa = SangforAuth.getInstance();
            if (false == sa.vpnLogout()) {
                ret = -200;
                return ret;
            }

        } catch (Throwable tw) {
            tw.printStackTrace();
            ret = -209;
        }

        return ret;
    }

    /**
     * Unlike the other methods, this has no try block, so a Throwable from the library reaches the
     * caller.
     */
    public static int vpnStatus() {
        SangforAuth sa = SangforAuth.getInstance();
        return sa.vpnQueryStatus();
    }

    private static void sendTosdkCall(int status, int authType, int errCode, String errMsg, String sessionMsg) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putInt("authType", authType);
        bundle.putInt("errCode", errCode);
        bundle.putString("errMsg", errMsg);
        bundle.putString("sessionMsg", sessionMsg);

        sendCallback(bundle);
    }

    /**
     * getDeclaredMethod finds only methods declared on the observer's own runtime class, not
     * inherited ones, and needs an exact vpnCallback(Bundle) signature. A failure to find or
     * invoke the method is printed and dropped.
     */
    private static void sendCallback(Bundle res) {
        if (null == sObserver) {
            return;
        }

        try {
            Class cls = (Class) sObserver.getClass();
            Method method = cls.getDeclaredMethod("vpnCallback", new Class[] {Bundle.class});
            method.invoke(sObserver, res);
        } catch(Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static long ipToLong(String strIp) {

        long[] _ip = new long[4]; // 先找到IP地址字符串中.的位置
        long ret = -1;
        if (TextUtils.isEmpty(strIp)) {
            return ret;
        }

        try {
            int position1 = strIp.indexOf(".");
            int position2 = strIp.indexOf(".", position1 + 1);
            int position3 = strIp.indexOf(".", position2 + 1);

            if (position1 == 0 || position2 <= position1 || position3 <= position2) {
                return ret;
            }

            _ip[0] = Long.parseLong(strIp.substring(0, position1));
            _ip[1] = Long.parseLong(strIp.substring(position1 + 1, position2));
            _ip[2] = Long.parseLong(strIp.substring(position2 + 1, position3));
            _ip[3] = Long.parseLong(strIp.substring(position3 + 1));

            // 将每个.之间的字符串转换成整型
            return (_ip[0] << 24) + (_ip[1] << 16) + (_ip[2] << 8) + _ip[3];
        } catch (Throwable th) {

        }

        return ret;
    }

    /**
     * getApplicationContext returns the wrapped context itself. Code holding this wrapper
     * therefore gets the context passed to connect, not that context's own application context.
     */
    private static class ApplicationWrapper extends ContextWrapper {
        public ApplicationWrapper(Context base) {
            super(base);
        }

        @Override
        public Context getApplicationContext() {
            return this.getBaseContext();
        }
    }
}
