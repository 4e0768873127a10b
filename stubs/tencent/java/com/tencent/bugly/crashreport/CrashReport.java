// Stand-in for the Bugly crash-report SDK (com.tencent.bugly.crashreport.CrashReport): reports nothing,
// installs no crash handler and sends nothing anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    }

    public static class UserStrategy {
        private String appVersion;

        public UserStrategy(Context context) {
        }

        public UserStrategy setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }
    }
}
