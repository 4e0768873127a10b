package com.lorretec.eweixin.portalUIPad.main;

import static com.lorretec.eweixin.portalUIPad.PadAtServer.await;
import static com.lorretec.eweixin.portalUIPad.PadAtServer.started;
import static com.lorretec.eweixin.portalUIPad.PadAtServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import KK.EMessageSessionType;

import android.app.Activity;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.commonUI.was.App0Activity;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.newworkspace.PadRoundAppIconAndTitle;
import com.lorretec.eweixin.portalUI.publicservice.KKPublicChatActivity;
import com.lorretec.eweixin.portalUIPad.NotificationCenter.NotificatiorCenterFragment;
import com.lorretec.eweixin.portalUIPad.PadAtServer;
import com.lorretec.eweixin.portalUIPad.h5page.H5PageFragment;
import com.lorretec.eweixin.portalUIPad.hybirdpage.HybirdPageFragment;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.PadWorkSpaceFragment;
import com.lorretec.eweixin.portalUIPad.utils.PadCustomProgressDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * The pad main frame after a login at the stand-in server: its workbench and notification tabs, the
 * tabs that the server configures, a chat opened from a message's notification, its loading overlay and
 * a scanned code that comes back to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class PadKKMainActivityTest {
    private PadAtServer at;

    @After
    public void tearDown() {
        if (at != null) at.close();
    }

    /** The fragment of the main frame's content that shows now. */
    private static Fragment shown(PadKKMainActivity main) {
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void mainFrameOpensTheWorkbenchThenTheNotificationTab() throws Exception {
        at = new PadAtServer(Collections.emptyMap());
        PadKKMainActivity main = at.mainFrame().get();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab_container);
        assertEquals(2, tabs.getChildCount());
        assertEquals("Workbench", ((TextView) tabs.getChildAt(0).findViewById(R.id.tab_name)).getText().toString());
        assertTrue(shown(main) instanceof PadWorkSpaceFragment);

        tabs.getChildAt(1).performClick();
        assertNotNull(await(() -> shown(main) instanceof NotificatiorCenterFragment, 3000));
        // the notification center lists the user's to-dos from the server
        assertNotNull(await(() -> texts(main.findViewById(R.id.container)).contains("Review the design document"), 30000));
        String notify = texts(main.findViewById(R.id.container));
        assertTrue(notify, notify.startsWith("MessageCenter\n"));

        tabs.getChildAt(0).performClick();
        assertNotNull(await(() -> shown(main) instanceof PadWorkSpaceFragment, 3000));
    }

    @Test
    public void touchedMessageNotificationOpensItsChat() throws Exception {
        at = new PadAtServer(Collections.emptyMap());
        ActivityController<PadKKMainActivity> frame = at.mainFrame();
        frame.pause().stop();
        try (PadAtServer.Peer bob = at.peer("bob", "bob-pass")) {
            bob.send(101, "Hello Alice");
            NotificationManager nm = (NotificationManager) at.app.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification n = await(() -> {
                List<Notification> all = shadowOf(nm).getAllNotifications();
                return all.isEmpty() ? null : all.get(0);
            }, 30000);
            assertNotNull("the message is notified", n);
            ChatSession session = await(() -> {
                for (ChatSession s : ChatModule.getInstance().getSessionList(0, 50)) {
                    if (s.typeId == 102) return s;
                }
                return null;
            }, 10000);
            assertNotNull(session);

            n.contentIntent.send();
            Intent chat = await(() -> started(frame.get(), KKChatMessageActivity.class), 10000);
            assertNotNull("the main frame opens the chat", chat);
            assertEquals(session.localSessionId, chat.getStringExtra("sessionID"));
            KKChatMessageActivity screen = Robolectric.buildActivity(KKChatMessageActivity.class, chat).setup().get();
            assertNotNull(await(() -> texts(screen.getWindow().getDecorView()).contains("Hello Alice"), 10000));
        }
    }

    @Test
    public void workbenchShowsTheDefaultFavouriteWhichInstallsAndOpens() throws Exception {
        at = new PadAtServer(Collections.emptyMap());
        PadKKMainActivity main = at.mainFrame().get();
        // the server gives the staff handbook as a default favourite of the workspace
        PadRoundAppIconAndTitle handbook = await(() -> PadAtServer.find(main.getWindow().getDecorView(), PadRoundAppIconAndTitle.class,
                a -> a.getApp() != null && "205".equals(a.getApp().getAppId())), 30000);
        assertNotNull(texts(main.findViewById(R.id.container)), handbook);
        // with an app listed, the workbench has its entry to add more
        assertNotNull(PadAtServer.find(main.getWindow().getDecorView(), TextView.class,
                t -> t.getId() == R.id.admin_setting && t.getVisibility() == View.VISIBLE));
        handbook.performClick();
        assertNotNull(await(() -> AppModule.getInstance().getApp("205").getAppStatus() == App.AppStatus.NORMAL, 30000));
        PadAtServer.find(main.getWindow().getDecorView(), PadRoundAppIconAndTitle.class,
                a -> a.getApp() != null && "205".equals(a.getApp().getAppId())).performClick();
        Intent window = await(() -> {
            for (Intent i; (i = shadowOf(at.app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && App0Activity.class.getName().equals(i.getComponent().getClassName())) return i;
            }
            return null;
        }, 10000);
        assertNotNull("the app opens", window);
        assertEquals("205", window.getStringExtra("appID"));
    }

    @Test
    public void configuredH5AndHybridTabsOpenWithTheirTitles() throws Exception {
        at = new PadAtServer(Collections.singletonMap("kk_tabs_4_pad", "{\"modules\":["
                + "{\"moduleCode\":\"tab_pad_workspace\",\"label\":{\"en\":\"Workbench\",\"zh_CN\":\"工作台\"}},"
                + "{\"moduleCode\":\"news\",\"type\":2,\"moduleUrl\":\"about:blank\",\"label\":{\"en\":\"News\",\"zh_CN\":\"新闻\"},\"title\":{\"en\":\"Company news\",\"zh_CN\":\"公司新闻\"}},"
                + "{\"moduleCode\":\"todo\",\"type\":3,\"moduleAppCode\":\"KK_Todo\",\"moduleUrl\":\"about:blank\",\"label\":{\"en\":\"To-do\",\"zh_CN\":\"待办\"},\"title\":{\"en\":\"My to-dos\",\"zh_CN\":\"我的待办\"}}]}"));
        PadKKMainActivity main = at.mainFrame().get();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab_container);
        assertEquals(3, tabs.getChildCount());

        tabs.getChildAt(1).performClick();
        assertNotNull(await(() -> shown(main) instanceof H5PageFragment, 3000));
        View news = shown(main).getView();
        assertEquals("Company news", ((TextView) news.findViewById(R.id.kk_state)).getText().toString());
        // the shipped data has the VPN off: the page loads
        WebView page = await(() -> PadAtServer.find(news, WebView.class, w -> shadowOf(w).getLastLoadedUrl() != null), 10000);
        assertNotNull("the page", page);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith("about:blank"));

        tabs.getChildAt(2).performClick();
        assertNotNull(await(() -> shown(main) instanceof HybirdPageFragment, 3000));
        assertEquals("My to-dos", ((TextView) shown(main).getView().findViewById(R.id.kk_state)).getText().toString());
    }

    /**
     * A touched notification of a public service's session whose service is not stored on the device:
     * the main frame stays and opens no service chat.
     */
    @Test
    public void touchedNotificationOfAServiceNotStoredKeepsTheMainFrame() throws Exception {
        at = new PadAtServer(Collections.emptyMap());
        ActivityController<PadKKMainActivity> frame = at.mainFrame();
        ChatSession session = ChatModule.getInstance().startChatSession(EMessageSessionType.Service, 9999, "Old news", false);
        assertNotNull(session);

        BroadcastSender.getInstance().sendSessionNotifyTouchBC(session.localSessionId);
        await(() -> false, 1000);

        assertFalse(frame.get().isFinishing());
        assertNull(started(frame.get(), KKPublicChatActivity.class));
    }

    /** The user's last to-do is dealt with at the server: the notification tab, shown again, no longer lists it. */
    @Test
    public void doneToDoLeavesTheListWhenTheNotificationTabIsShownAgain() throws Exception {
        at = new PadAtServer(Collections.emptyMap());
        PadKKMainActivity main = at.mainFrame().get();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab_container);
        tabs.getChildAt(1).performClick();
        assertNotNull(await(() -> texts(main.findViewById(R.id.container)).contains("Review the design document"), 30000));
        // the user's last to-do is dealt with at the server
        Field store = at.server.getClass().getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(at.server);
        Field data = s.getClass().getDeclaredField("data");
        data.setAccessible(true);
        Object d = data.get(s);
        Field todos = d.getClass().getDeclaredField("todos");
        todos.setAccessible(true);
        ((List<?>) todos.get(d)).clear();
        // the notification tab is shown again and reloads its first page, which is empty now
        tabs.getChildAt(0).performClick();
        await(() -> false, 1000);
        tabs.getChildAt(1).performClick();
        assertNotNull(await(() -> !texts(main.findViewById(R.id.container)).contains("Review the design document"), 15000));
    }

    /** A tablet held upright, too narrow for one full 260-pixel column: the workbench still lists its favourite. */
    @Test
    @Config(qualifiers = "w600dp-h960dp-xlarge-port-mdpi")
    public void narrowUprightTabletShowsTheWorkbenchFavourite() throws Exception {
        at = new PadAtServer(Collections.emptyMap());
        PadKKMainActivity main = at.mainFrame().get();
        assertNotNull(await(() -> PadAtServer.find(main.getWindow().getDecorView(), PadRoundAppIconAndTitle.class,
                a -> a.getApp() != null && "205".equals(a.getApp().getAppId())), 30000));
    }

    /** The main frame shows its loading overlay twice (each window focus while the tables migrate): one hide clears the screen. */
    @Test
    public void loadingOverlayShownTwiceGoesWithOneHide() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PadCustomProgressDialog loading = new PadCustomProgressDialog(screen);
        Field pop = PadCustomProgressDialog.class.getDeclaredField("popWindow");
        pop.setAccessible(true);
        loading.show("Loading");
        PopupWindow first = (PopupWindow) pop.get(loading);
        assertTrue(first.isShowing());
        loading.show("Loading");
        loading.hide();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the first overlay stays over the screen", first.isShowing());
    }

    /** A scanned code of a byte-order mark and one character comes back to the main frame: it is refused, not a crash. */
    @Test
    public void scannedCodeOfAMarkAndOneCharacterIsRefused() throws Exception {
        at = new PadAtServer(Collections.emptyMap());
        PadKKMainActivity main = at.mainFrame().get();
        Method result = PadKKMainActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(main, 12346, Activity.RESULT_OK, new Intent().putExtra("code", "\uFEFFa"));
        await(() -> false, 300);
        assertFalse(main.isFinishing());
    }
}
