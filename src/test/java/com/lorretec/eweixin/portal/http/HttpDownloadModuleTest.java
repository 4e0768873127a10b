package com.lorretec.eweixin.portal.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpDownloadModuleTest {

    /** The web view's download request is taken from this app alone. */
    @Test
    public void downloadReceiverIsNotExported() {
        Application app = RuntimeEnvironment.getApplication();
        HttpDownloadModule.getInstance().init(app);

        int receivers = 0;
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.getIntentFilter().hasAction("cn.com.cyrotor.learning.easyMI.webviewDownload")) {
                receivers++;
                assertEquals(Context.RECEIVER_NOT_EXPORTED, w.flags & Context.RECEIVER_NOT_EXPORTED);
            }
        }
        assertEquals(1, receivers);
    }
}
