package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.aidl.AidlManager;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.eweixin.EWeixinApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EngineServiceTest {

    @Test
    public void applicationStartsEngineServiceWhichReportsEngineReady() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof EWeixinApplication);
        EasyMIApplication easyMI = (EasyMIApplication) app;
        assertTrue(EasyMIApplication.atMainProcess);
        assertFalse(easyMI.isEngineRead());

        // the main process asks for the engine service in onCreate
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(EngineService.class.getName(), started.getComponent().getClassName());

        Robolectric.buildService(EngineService.class, started).create();

        assertTrue(easyMI.isEngineRead());
        boolean readySent = false;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            readySent |= BroadcastSender.ACTION_ENGINE_READY.equals(i.getAction());
        }
        assertTrue(readySent);
    }

    /** In the main process the manager's pause and stop of a transfer go to the engine and return. */
    @Test
    public void mainProcessPauseAndStopOfATransferReturn() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(EngineService.class, shadowOf(app).getNextStartedService()).create();
        AidlManager aidl = new AidlManager();

        aidl.pauseDownLoad("1", "http://files/a.txt");
        aidl.pauseUpLoad("1", "http://files/a.txt");
        aidl.stopDownLoad("1", "http://files/a.txt");
        aidl.stopUpLoad("1", "http://files/a.txt");
    }
}
