// Stand-in for the video meeting SDK (com.suirui.srpaas.video.passsdk.manages.impl.HuiJianSdk): no meeting
// engine here, so joining a meeting opens nothing.
package com.suirui.srpaas.video.passsdk.manages.impl;

import android.content.Context;

public class HuiJianSdk {
    private static final HuiJianSdk INSTANCE = new HuiJianSdk();

    public static HuiJianSdk getInstance() {
        return INSTANCE;
    }

    public void joinMeeting(Context context, String appId, String secret, String serverUrl, String userId,
            String token, String userName, String confId, String pwd) {
    }
}
