/*
 * Wraps a VPN helper SDK behind one instance per Context: each method checks its string arguments,
 * forwards the call and turns any failure into a fixed negative result instead of throwing. Only
 * connect calls the helper class directly, because it needs the Context and callback. Every login,
 * logout and status method instead looks the helper up by name with reflection on each call and
 * invokes a static-style method with the same arguments. Each wrapper has its own fallback from -1
 * to -12, so a caller can tell which call fell back, unless the helper itself returned that
 * number.
 */
package com.gardatia.wrapper.sdk.vpn;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.gardatia.sandbox.vpn.SangforHelperSdk;

import java.lang.reflect.Method;

public class UUModuleVpn {
    /**
     * Resolved with Class.forName on every reflective call; if the helper class is renamed, those
     * methods keep compiling but only ever return their sentinels.
     */
    private final static String sVcls = "com.gardatia.sandbox.vpn.SangforHelperSdk";
    private final static String TAG = UUModuleVpn.class.getSimpleName();

    private static IUUVpnCallback mObserver = null;

    public final static int VPN_APP = 1;
    public final static int VPN_SERVICE = 2;

    /**
     * Only connect reads the context; the reflective methods never pass it on.
     */
    private final Context mCtx;

    public UUModuleVpn(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Invalid arguments throw a RuntimeException to the caller, but anything the helper throws,
     * including Errors, is logged and swallowed, so only -1 reports the failure.
     */
    public int connect(String ip, String port, IUUVpnCallback callback, int type) {
        Log.d(TAG, "ip: " + ip + ", port: " + port);
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port) || null == callback) {
            throw new RuntimeException(TAG + "connect invalid argument");
        }
        int result = -1;
        try {
            result = SangforHelperSdk.connect(mCtx, ip, port, callback, type);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The token is not checked and may reach the helper as null or empty; only name and password
     * are required.
     */
    public int loginByName(String name, String pwd, String token) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            throw new RuntimeException(TAG + "loginByName invalid argument");
        }

        int err = -2;
        try {
            // Nothing is cached, so the class and method lookup cost is paid on every login
            // attempt.
            Class cls = Class.forName(sVcls);
            Method m = cls.getDeclaredMethod("loginByName", String.class, String.class, String.class);
            // The cast unboxes the result, so a null return raises a NullPointerException, which
            // is caught and leaves err at -2.
            err = (Integer) m.invoke(cls, name, pwd, token);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return err;
    }

    public int loginByCert(String cert, String pwd) {
        if (TextUtils.isEmpty(cert) || TextUtils.isEmpty(pwd)) {
            throw new RuntimeException(TAG + "loginByCert invalid argument");
        }

        int err = -3;
        try {
            Class cls = Class.forName(sVcls);
            Method m = cls.getDeclaredMethod("loginByCert", String.class, String.class);
            err = (Integer) m.invoke(cls, cert, pwd);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return err;
    }

    /**
     * The cmd value is passed through unchecked; only an empty msg is rejected.
     */
    public int loginBySms(int cmd, String msg) {
        if (TextUtils.isEmpty(msg)) {
            throw new RuntimeException(TAG + "loginBySms invalid argument");
        }

        int result = -4;
        try {
            Class cls = Class.forName(sVcls);
            Method m = cls.getDeclaredMethod("loginBySms", int.class, String.class);
            result = (Integer) m.invoke(cls, cmd, msg);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    public int loginByHardID(String psw) {
        if (TextUtils.isEmpty(psw)) {
            throw new RuntimeException(TAG + "loginByHardID invalid argument");
        }

        int result = -5;
        try {
            Class cls = Class.forName(sVcls);
            Method m = cls.getDeclaredMethod("loginByHardID", String.class);
            result = (Integer) m.invoke(cls, psw);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    public int loginByToken(String token) {
        if (TextUtils.isEmpty(token)) {
            throw new RuntimeException(TAG + "loginByToken invalid argument");
        }
        int result = -6;
        try {
            Class cls = Class.forName(sVcls);
            Method m = cls.getDeclaredMethod("loginByToken", String.class);
            result = (Integer) m.invoke(cls, token);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    public int loginBySessionId(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            throw new RuntimeException(TAG + "loginBySessionId invalid argument");
        }

        int result = -7;
        try {
            Class cls = Class.forName(sVcls);
            Method m = cls.getDeclaredMethod("loginBySessionId", String.class);
            result = (Integer) m.invoke(cls, sessionId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    public int loginByRadius(String psw) {
        if (TextUtils.isEmpty(psw)) {
            throw new RuntimeException(TAG + "loginByRadius invalid argument");
        }
        int result = -8;
        try {
            Class cls = Class.forName(sVcls);
            Method m = cls.getDeclaredMethod("loginByRadius", String.class);
            result = (Integer) m.invoke(cls, psw);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Static, unlike the other login methods, so it can be called without a Context or instance;
     * it takes no input and has no argument check.
     */
    public static int loginByHardIdAuth() {
        int result = -9;
        try {
            Class cls = Class.forName(sVcls);
            Method m = cls.getDeclaredMethod("loginByHardIdAuth");
            result = (Integer) m.invoke(cls);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int loginByHardIdCollect() {
        int result = -10;
        try {
            Class cls = Class.forName(sVcls);
            Method m = cls.getDeclaredMethod("loginByHardIdCollect");
            result = (Integer) m.invoke(cls);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Takes no arguments, so it can be called in any state; on any reflective or helper failure it
     * yields -11.
     */
    public int logout() {
        int result = -11;
        try {
            Class cls = Class.forName(sVcls);
            Method m = cls.getDeclaredMethod("logout");
            result = (Integer) m.invoke(cls);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Forwards to the helper method named vpnStatus rather than getStatus; any lookup or invoke
     * failure yields -12.
     */
    public int getStatus() {
        int result = -12;
        try {
            Class cls = Class.forName(sVcls);
            Method m = cls.getDeclaredMethod("vpnStatus");
            result = (Integer) m.invoke(cls);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

}
