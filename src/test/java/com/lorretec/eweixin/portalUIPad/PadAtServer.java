package com.lorretec.eweixin.portalUIPad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.notification.NotificationModule;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUIPad.login.PadIndexServerSettingActivity;
import com.lorretec.eweixin.portalUIPad.login.PadLoginActivity;
import com.lorretec.eweixin.portalUIPad.main.PadKKMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The pad app (a test with {@code @Config(qualifiers = "xlarge-land")}) at the stand-in of the company's
 * server (stubs/server), started as AtStandInServer starts the app: the engine service and the portal.
 * The server gets a copy of its data file with the global settings that a test names.
 */
public final class PadAtServer extends AtStandInServer {

    public PadAtServer(Map<String, String> config) throws Exception {
        super(forgetApplication(data(config)));
    }

    /**
     * The notification module takes the first application it is given (in the app, the one of its
     * process); each test has an application of its own. Gives the data file back.
     */
    private static File forgetApplication(File data) throws ReflectiveOperationException {
        Field notifications = NotificationModule.class.getDeclaredField("context");
        notifications.setAccessible(true);
        notifications.set(NotificationModule.getInstance(), null);
        return data;
    }

    /**
     * The pad login on a new device: it tries the server address it comes with (not reachable here), so
     * it opens the server setting; the address of the stand-in authorizes the device, and the login form
     * shows.
     */
    public PadLoginActivity loginForm() throws Exception {
        PadLoginActivity login = Robolectric.buildActivity(PadLoginActivity.class).setup().get();
        Intent settingIntent = await(() -> started(login, PadIndexServerSettingActivity.class), 30000);
        assertNotNull("the server setting opens", settingIntent);
        PadIndexServerSettingActivity setting = Robolectric.buildActivity(PadIndexServerSettingActivity.class, settingIntent).setup().get();
        ((EditText) setting.findViewById(R.id.endpoint)).setText("127.0.0.1");
        ((EditText) setting.findViewById(R.id.port)).setText(String.valueOf(server.port()));
        setting.findViewById(R.id.sure).performClick();
        assertNotNull("the device is authorized", await(setting::isFinishing, 30000));
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        shadowOf(login).receiveResult(settingIntent, Activity.RESULT_OK, null);
        assertNotNull("the login form shows", await(() -> login.findViewById(R.id.pad_login_btn), 10000));
        return login;
    }

    /** Types the name and password into the login form and presses the button. */
    public static void logIn(PadLoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.pad_user_name)).setText(name);
        ((EditText) login.findViewById(R.id.pad_password)).setText(password);
        login.findViewById(R.id.pad_login_btn).performClick();
    }

    /** Alice logged in: the main frame that the login starts, shown. */
    public ActivityController<PadKKMainActivity> mainFrame() throws Exception {
        PadLoginActivity login = loginForm();
        logIn(login, "alice", "alice-pass");
        Intent main = await(() -> started(login, PadKKMainActivity.class), 60000);
        assertNotNull("the login opens the main frame", main);
        ActivityController<PadKKMainActivity> frame = Robolectric.buildActivity(PadKKMainActivity.class, main).setup();
        await(() -> false, 1000);
        return frame;
    }
}
