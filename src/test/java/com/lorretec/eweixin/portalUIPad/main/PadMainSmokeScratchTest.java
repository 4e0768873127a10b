package com.lorretec.eweixin.portalUIPad.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface.ConnState;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.easymi.server.StandInServer;
import com.lorretec.eweixin.portalUIPad.login.PadIndexServerSettingActivity;
import com.lorretec.eweixin.portalUIPad.login.PadLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class PadMainSmokeScratchTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(new File("stubs/server/data.json"), 0);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Robolectric.buildService(EngineService.class, shadowOf(app).getNextStartedService()).create();
        PortalInitor.getInstance().init(app);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static <T> T await(Supplier<T> value, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(50);
        }
        return null;
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                if (c.getVisibility() == View.VISIBLE) sb.append(texts(c));
            }
        }
        return sb.toString();
    }

    @Test
    public void padFlow() throws Exception {
        com.lorretec.easymi.engine.interfaceLayer.bean.user.User u = new com.lorretec.easymi.engine.interfaceLayer.bean.user.User();
        u.setUserId(101); u.setUserName("alice"); u.setUserRealName("Alice");
        java.lang.reflect.Field f = UserManager.class.getDeclaredField("currUser");
        f.setAccessible(true); f.set(UserManager.getInstance(), u);
        PortalInitor.getInstance().afterLoginInit(app, 101);
        await(() -> false, 1000);
        com.lorretec.eweixin.portal.contact.ContactDAO.insertPersonInfo(101, 1, "Alice", "Alice", "Engineer", "Engineer", 1L);
        PadKKMainActivity activity = Robolectric.buildActivity(PadKKMainActivity.class).setup().get();
        await(() -> false, 3000);
        LinearLayout tabs = (LinearLayout) activity.findViewById(R.id.tab_container);
        System.out.println("TABS " + tabs.getChildCount() + " : " + texts(tabs));
        System.out.println("SCREEN1 " + texts(activity.findViewById(R.id.container)));
        tabs.getChildAt(1).performClick();
        await(() -> false, 3000);
        System.out.println("SCREEN2 " + texts(activity.findViewById(R.id.container)));
        activity.findViewById(R.id.person_icon).performClick();
        await(() -> false, 3000);
        System.out.println("SCREEN3 " + texts(activity.findViewById(R.id.container)));
        tabs.getChildAt(0).performClick();
        await(() -> false, 2000);
        System.out.println("SCREEN4 " + texts(activity.findViewById(R.id.container)));
        activity.findViewById(R.id.person_icon).performClick();
        await(() -> false, 1000);
        View mine = activity.findViewById(R.id.layout_setting);
        mine.performClick();
        await(() -> false, 2000);
        System.out.println("SCREEN5 " + texts(activity.findViewById(R.id.container)));
        activity.findViewById(R.id.layout_pattern).performClick();
        await(() -> false, 2000);
        System.out.println("SCREEN6 " + texts(activity.findViewById(R.id.container)));
        activity.findViewById(R.id.gestureenty_switch_btn).performClick();
        await(() -> false, 2000);
        System.out.println("SCREEN7 " + texts(activity.findViewById(R.id.container)));
        activity.findViewById(R.id.layout_fuction).performClick();
        await(() -> false, 2000);
        System.out.println("SCREEN8 " + texts(activity.findViewById(R.id.container)));
        activity.findViewById(R.id.layout_setting).performClick();
        await(() -> false, 2000);
        activity.findViewById(R.id.layout_help).performClick();
        await(() -> false, 2000);
        System.out.println("SCREEN9 " + texts(activity.findViewById(R.id.container)));
        new com.lorretec.eweixin.portalUIPad.utils.PadNormalDoubleDialog.Builder(activity).setTitle("T").setMessage("M")
            .setNegativeButton("No", null).setPositiveButton("Yes", null).create().show();
        await(() -> false, 500);
        System.out.println("DIALOG " + texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }
}
