package com.lorretec.easymi.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lorretec.easymi.EasyMIApplication;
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
}
