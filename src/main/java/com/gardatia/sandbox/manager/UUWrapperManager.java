/*
 * Stores the Application as UUEnv's context from either lifecycle hook and forwards module lookups
 * to UUModuleCacher, which builds and caches each module on first request.
 */
package com.gardatia.sandbox.manager;

import android.app.Application;

public final class UUWrapperManager {

    /**
     * 沙盒SDK必须在 Application#onCreate() 调用
     */
    public static void onCreate(final Application application) {
        UUEnv.sc(application);
    }

    /**
     * 沙盒SDK必须在 Application#attachBaseContext() 调用
     */
    public static void attachBaseContext(final Application application) {
        UUEnv.sc(application);
    }

    public static Object getModule(final String type) {
        return UUModuleCacher.getModule(type);
    }

}
