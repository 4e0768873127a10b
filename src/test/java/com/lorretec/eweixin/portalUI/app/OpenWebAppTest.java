package com.lorretec.eweixin.portalUI.app;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface.NetType;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.was.Constants;
import com.lorretec.easymi.was.webruntime.WasAppRuntime;
import com.lorretec.eweixin.commonUI.was.App0Activity;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.appview.AppIconAndTitle;
import com.lorretec.eweixin.portalUI.login.LoginActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingNormal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Logged in against the stand-in server (its apps 203 "Demo", a packaged web app, and 204 "Broken", whose
 * package is no zip): the user adds the app to the workspace, taps its icon, the package comes from the
 * server and is installed, and a second tap opens the app's window on its start page. A newer package of an
 * installed app (205, a default favourite) is offered as an update.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenWebAppTest {

    private static AppIconAndTitle icon(Activity a, String appId) {
        return find(a.getWindow().getDecorView(), AppIconAndTitle.class, x -> x.getApp().getAppId().equals(appId));
    }

    private static Intent started(AtStandInServer at, Class<?> activity) throws InterruptedException {
        return await(() -> {
            for (Intent i; (i = shadowOf(at.app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(activity.getName())) return i;
            }
            return null;
        }, 10000);
    }

    /**
     * The login's app sync has ended: it builds the app cache anew from the database, so a package installed
     * while it runs may still show as not installed.
     */
    private static void awaitAppSync() throws Exception {
        Field finished = AppModule.class.getDeclaredField("appSyncFinish");
        finished.setAccessible(true);
        assertNotNull(await(() -> {
            try {
                return finished.getBoolean(AppModule.getInstance());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }, 30000));
    }

    /** The main frame on its workspace tab, with the app added to the workspace from the add-app screen. */
    private static KKMainActivity workspaceWith(AtStandInServer at, String appId, String name) throws Exception {
        awaitAppSync();
        assertNotNull(AppModule.getInstance().getApp(appId));
        KKMainActivity main = Robolectric.buildActivity(KKMainActivity.class).setup().get();
        main.getWindow().getDecorView().findViewWithTag("tab_mobile_workspace").performClick();
        AppIconAndTitle add = await(() -> icon(main, "special"), 10000);
        add.performClick();
        Intent addScreen = started(at, ShowUserFavAppActivity.class);
        assertNotNull(addScreen);
        ShowUserFavAppActivity fav = Robolectric.buildActivity(ShowUserFavAppActivity.class, addScreen).setup().get();
        ListView list = fav.findViewById(R.id.applist);
        View row = await(() -> find(list, ViewGroup.class, g -> g.findViewById(R.id.app_name) != null
                && name.equals(((TextView) g.findViewById(R.id.app_name)).getText().toString())), 10000);
        row.findViewById(R.id.control_button).performClick();
        fav.onBackPressed();
        return main;
    }


    @Test
    public void tappedAppIsDownloadedInstalledAndOpensOnItsStartPage() throws Exception {
        try (AtStandInServer at = new AtStandInServer(AtStandInServer.data(Collections.singletonMap("kk_config_client_vpn", "2")), "alice", "alice-pass")) {
            KKMainActivity main = workspaceWith(at, "203", "Demo");
            AppIconAndTitle demo = await(() -> icon(main, "203"), 10000);
            assertEquals(App.AppStatus.NOT_INSTALL, demo.getApp().getAppStatus());

            demo.performClick();
            assertNotNull(await(() -> AppModule.getInstance().getApp("203").getAppStatus() == App.AppStatus.NORMAL, 30000));
            File index = new File(Constants.APPDIR + "203/index.html");
            assertTrue(index.exists());

            icon(main, "203").performClick();
            Intent window = started(at, App0Activity.class);
            assertNotNull(window);
            assertEquals("203", window.getStringExtra("appID"));

            // the window's process: its application gives it a runtime (EasyMIApplication.onCreate, ":app0")
            ((EasyMIApplication) at.app).runtime = new WasAppRuntime(at.app);
            App0Activity app0 = Robolectric.buildActivity(App0Activity.class, window).setup().get();
            // these settings turn the VPN on and it is offline: the window asks for a VPN login first; the user goes on without
            View vpn = await(() -> app0.findViewById(R.id.vpn_setting).getVisibility() == View.VISIBLE ? app0.findViewById(R.id.vpn_setting) : null, 10000);
            assertNotNull(vpn);
            vpn.findViewById(R.id.btn_cancel).performClick();
            WebView page = await(() -> find(app0.getWindow().getDecorView(), WebView.class, w -> shadowOf(w).getLastLoadedUrl() != null), 10000);
            String url = shadowOf(page).getLastLoadedUrl();
            assertTrue(url, url.startsWith("kkapp://app.o-203-o.kk/index.html"));
            WebResourceResponse served = shadowOf(page).getWebViewClient().shouldInterceptRequest(page, url);
            assertTrue(new String(served.getData().readAllBytes(), StandardCharsets.UTF_8).contains("Demo app"));
        }
    }

    @Test
    public void aPackageThatIsNoZipIsNotInstalled() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass")) {
            KKMainActivity main = workspaceWith(at, "204", "Broken");
            AppIconAndTitle broken = await(() -> icon(main, "204"), 10000);
            assertTrue(TransferDAO.getInstance().queryPkgTask().stream().anyMatch(t -> "204".equals(t.getAppId())));
            // the install tells the app's observers while the finished task is still queued: the tap made it one
            // for any network
            AtomicReference<Boolean> tappedTask = new AtomicReference<>();
            AppObserver installed = new AppObserver() {
                @Override
                public void notifyAppsChange() {
                }

                @Override
                public void notifyAppChange(String appID) {
                    if ("204".equals(appID)) tappedTask.compareAndSet(null, TransferDAO.getInstance().queryPkgTask()
                            .stream().anyMatch(t -> "204".equals(t.getAppId()) && t.getNetType() == NetType.ALL));
                }
            };
            AppModule.getInstance().addAppObserver(installed);
            broken.performClick();
            assertEquals(Boolean.TRUE, await(tappedTask::get, 30000));
            AppModule.getInstance().removeAppObserver(installed);
            // downloaded from the server, refused by the install: the tapped task is done (the app, still not
            // installed, may be queued again for Wi-Fi) and the app stays not installed
            assertNotNull(await(() -> TransferDAO.getInstance().queryPkgTask().stream()
                    .noneMatch(t -> "204".equals(t.getAppId()) && t.getNetType() == NetType.ALL), 30000));
            App app = AppModule.getInstance().getApp("204");
            assertEquals(App.AppStatus.NOT_INSTALL, app.getAppStatus());
            assertEquals(0, app.getInstall_version());
            assertFalse(new File(Constants.APPDIR + "204/index.html").exists());
        }
    }

    /** The company publishes another package of an app: the running stand-in's data names it for the app. */
    private static void publish(AtStandInServer at, int appId, int pkgVersion) throws ReflectiveOperationException {
        Object data = field(field(at.server, "store"), "data");
        for (Object app : (List<?>) field(data, "apps")) {
            if ((int) field(app, "id") == appId) {
                Field f = app.getClass().getDeclaredField("pkgVersion");
                f.setAccessible(true);
                f.set(app, pkgVersion);
            }
        }
    }

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void newerPackageOfAnInstalledAppIsOfferedAsAnUpdate() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass")) {
            // the staff handbook is a default favourite: it is on the workspace from the start
            awaitAppSync();
            ActivityController<KKMainActivity> frame = Robolectric.buildActivity(KKMainActivity.class).setup();
            KKMainActivity main = frame.get();
            main.getWindow().getDecorView().findViewWithTag("tab_mobile_workspace").performClick();
            await(() -> icon(main, "205"), 10000).performClick();
            assertNotNull(await(() -> AppModule.getInstance().getApp("205").getAppStatus() == App.AppStatus.NORMAL, 30000));
            int installed = AppModule.getInstance().getApp("205").getInstall_version();

            // a newer package of it is published; the user logs out and in again
            publish(at, 205, installed + 1);
            AtStandInServer.awaitGroupIconSyncs();
            MySettingNormal settings = Robolectric.buildActivity(MySettingNormal.class).setup().get();
            settings.findViewById(R.id.layout_exit).performClick();
            String logout = at.app.getString(R.string.m05_str_mysettingnormal_logout);
            find(shadowOf(at.app).getLatestPopupWindow().getContentView(), TextView.class,
                    t -> logout.contentEquals(t.getText()) && t.hasOnClickListeners()).performClick();
            assertNotNull(await(settings::isFinishing, 30000));
            // the logout goes back to the root screen: the main frame closes
            assertTrue(main.isFinishing());
            frame.pause().stop().destroy();
            LoginActivity login = AtStandInServer.logIn("alice", "alice-pass");
            assertNotNull(await(() -> AtStandInServer.started(login, KKMainActivity.class), 30000));
            assertNotNull(await(() -> AppModule.getInstance().getApp("205").getAppStatus() == App.AppStatus.NEW_VERSION, 30000));

            // the workspace offers the update off Wi-Fi; taken, the installed version opens and the new package
            // comes, to be installed when the app next starts
            KKMainActivity again = Robolectric.buildActivity(KKMainActivity.class).setup().get();
            again.getWindow().getDecorView().findViewWithTag("tab_mobile_workspace").performClick();
            AppIconAndTitle handbook = await(() -> icon(again, "205"), 10000);
            assertNotNull(handbook);
            handbook.performClick();
            String update = at.app.getString(R.string.str_app_new_version_please_install);
            AlertDialog offer = await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && update.contentEquals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())
                    ? (AlertDialog) ShadowDialog.getLatestDialog() : null, 10000);
            assertNotNull("the update is offered", offer);
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent window = started(at, App0Activity.class);
            assertNotNull(window);
            assertEquals("205", window.getStringExtra("appID"));
            assertNotNull(await(() -> AppModule.getInstance().getApp("205").getAppStatus() == App.AppStatus.DOWNLOADED_NOT_INSTALL, 30000));
            assertEquals(installed + 1, AppModule.getInstance().getApp("205").getDownload_version());
        }
    }
}
