package com.lorretec.easymi.engine.thirdpartpush.hw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import com.huawei.android.pushagent.api.PushManager;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.modal.device.DeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HWControlerTest.PushAgent.class)
public class HWControlerTest {

    /** The tokens the push SDK is asked to deregister (its stand-in keeps none). */
    @Implements(PushManager.class)
    public static class PushAgent {
        static final List<String> deregistered = new ArrayList<>();

        @Implementation
        protected static void deregisterToken(Context context, String token) {
            deregistered.add(token);
        }
    }

    /** Unregistering push hands the SDK the token the device had. */
    @Test
    public void unregisterDeregistersTheStoredToken() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(EngineService.class, shadowOf(app).getNextStartedService()).create();
        DeviceManager.getInstance().savePushToken("hw-token");

        new HWControler(app).unregisterPush();

        assertEquals(Collections.singletonList("hw-token"), PushAgent.deregistered);
    }
}
