package com.lorretec.eweixin.portalUI.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface.ConnState;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.easymi.server.StandInServer;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.login.IndexServerSettingActivity;
import com.lorretec.eweixin.portalUI.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.function.Supplier;

/**
 * For the screen tests of contacts, search and settings: the app with alice (101) of the stand-in
 * server's data file (stubs/server/data.json) logged in, the way a user gets there: the server setting
 * screen names the stand-in, the login screen logs in, and the org data arrives.
 */
public final class LoggedInApp implements AutoCloseable {
    public final StandInServer server;
    public final Application app;

    public LoggedInApp() throws Exception {
        server = new StandInServer(new File("stubs/server/data.json"), 0);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Robolectric.buildService(EngineService.class, shadowOf(app).getNextStartedService()).create();
        PortalInitor.getInstance().init(app);

        Activity setting = Robolectric.buildActivity(IndexServerSettingActivity.class).setup().get();
        ((EditText) setting.findViewById(R.id.endpoint)).setText("127.0.0.1");
        ((EditText) setting.findViewById(R.id.port)).setText(String.valueOf(server.port()));
        setting.findViewById(R.id.sure).performClick();
        assertNotNull(await(() -> CommunicatorManager.getInstance().getCmdConnectState() == ConnState.CONNECT, 30000));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText user = await(() -> (EditText) login.findViewById(R.id.login_username), 10000);
        user.setText("alice");
        ((EditText) login.findViewById(R.id.login_userpass)).setText("alice-pass");
        login.findViewById(R.id.B_login).performClick();
        assertNotNull(await(() -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().endsWith("KKMainActivity");
        }, 30000));
        assertEquals(101, UserManager.getInstance().getCurrUserID());
        assertNotNull(await(() -> ContactModule.getInstance().getPerson(103), 30000));
    }

    @Override
    public void close() {
        PortalInitor.getInstance().release(app);
        server.close();
    }

    /** Lets the main looper and the app's threads run until the value is there (not null, not false). */
    public static <T> T await(Supplier<T> value, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(50);
        }
        return null;
    }

    /** The texts a view shows, one a line. */
    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
