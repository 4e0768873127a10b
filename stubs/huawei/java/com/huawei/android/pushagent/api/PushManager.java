// Stand-in for the Huawei push agent (com.huawei.android.pushagent.api.PushManager): no push service here,
// so a token request is taken and no token ever arrives.
package com.huawei.android.pushagent.api;

import android.content.Context;

public class PushManager {

    public static void requestToken(Context context) {
    }

    public static void deregisterToken(Context context, String token) {
    }
}
