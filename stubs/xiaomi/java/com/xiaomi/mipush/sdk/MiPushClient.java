// Stand-in for the Xiaomi push client (com.xiaomi.mipush.sdk.MiPushClient): no push service here, so
// registering is taken and no registration id ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }

    public static void clearNotification(Context context) {
    }
}
