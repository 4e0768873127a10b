package com.lorretec.eweixin.portalUIPad.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.eweixin.util.DeviceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;

/** On a pad-sized screen the pad login refuses an empty user name or password. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class PadLoginActivityTest {

    /** The engine that the application starts, and the portal on it, as in the app's main process. */
    @Before
    public void startEngine() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Robolectric.buildService(EngineService.class, shadowOf(app).getNextStartedService()).create();
        PortalInitor.getInstance().init(app);
    }

    /** A device that registration has authorized: its id and its key and certificate files. */
    private void authorizedDevice() throws Exception {
        // DeviceDAO is package-private to the engine; registration stores the id through it.
        Method saveDeviceId = Class.forName("com.lorretec.easymi.engine.modal.device.DeviceDAO")
                .getMethod("saveDeviceId", int.class);
        saveDeviceId.setAccessible(true);
        saveDeviceId.invoke(null, 1001);
        File root = new File(Constants.ROOTDIR);
        root.mkdirs();
        new File(root, "p.dat").createNewFile();
        new File(root, "device_cert.der").createNewFile();
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Starts the pad login and waits until the engine is ready and the login form shows. */
    private PadLoginActivity loginScreen() {
        PadLoginActivity activity = Robolectric.buildActivity(PadLoginActivity.class).setup().get();
        for (int i = 0; i < 100 && activity.findViewById(R.id.pad_login_btn) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull("the login form shows", activity.findViewById(R.id.pad_login_btn));
        return activity;
    }

    private String refusalAfterLogin(String name, String password) {
        PadLoginActivity activity = loginScreen();
        ((EditText) activity.findViewById(R.id.pad_user_name)).setText(name);
        ((EditText) activity.findViewById(R.id.pad_password)).setText(password);
        Button login = (Button) activity.findViewById(R.id.pad_login_btn);
        assertFalse("login stays disabled while a field is empty", login.isEnabled());
        login.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? "" : texts(popup.getContentView());
    }

    @Test
    public void emptyNameOrPasswordIsRefusedWithItsMessage() throws Exception {
        assertTrue("a pad-sized screen runs the pad version", DeviceUtil.isPadVersion());
        authorizedDevice();
        String message = RuntimeEnvironment.getApplication().getString(R.string.m01_login_login_prompt_name_pwd_null);
        assertTrue(refusalAfterLogin("", "secret").contains(message));
        assertTrue(refusalAfterLogin("alice", "").contains(message));
    }

    @Test
    public void loginIsEnabledOnlyWithNameAndPassword() throws Exception {
        authorizedDevice();
        PadLoginActivity activity = loginScreen();
        Button login = (Button) activity.findViewById(R.id.pad_login_btn);
        assertFalse(login.isEnabled());
        ((EditText) activity.findViewById(R.id.pad_user_name)).setText("alice");
        ((EditText) activity.findViewById(R.id.pad_password)).setText("secret");
        assertTrue(login.isEnabled());
        ((EditText) activity.findViewById(R.id.pad_password)).setText("");
        assertEquals(false, login.isEnabled());
    }
}
