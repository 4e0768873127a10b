package com.lorretec.easymi.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.eweixin.portalUI.login.IndexServerSettingActivity;
import com.lorretec.eweixin.portalUI.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppAgainstServerTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(new File("stubs/server/data.json"), 0);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(EngineService.class, started).create();
        PortalInitor.getInstance().init(app);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static boolean await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void explore() throws Exception {
        Activity setting = Robolectric.buildActivity(IndexServerSettingActivity.class).setup().get();
        ((EditText) setting.findViewById(R.id.endpoint)).setText("127.0.0.1");
        ((EditText) setting.findViewById(R.id.port)).setText(String.valueOf(server.port()));
        setting.findViewById(R.id.sure).performClick();
        System.out.println("authed: " + await(() -> DeviceManager.getInstance().getDeviceID() > 0, 30000) + " id " + DeviceManager.getInstance().getDeviceID());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.login_username)).setText("alice");
        ((EditText) login.findViewById(R.id.login_userpass)).setText("alice-pass");
        System.out.println("connected: " + await(() -> com.lorretec.easymi.engine.modal.communicator.CommunicatorManager.getInstance().getCmdConnectState()
                == com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface.ConnState.CONNECT, 30000));
        login.findViewById(R.id.B_login).performClick();
        boolean main = await(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith("KKMainActivity");
        }, 30000);
        System.out.println("main: " + main + " user " + UserManager.getInstance().getCurrUserID());
        assertEquals(101, UserManager.getInstance().getCurrUserID());
        assertTrue(main);
    }
}
