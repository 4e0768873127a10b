package com.lorretec.eweixin.portalUI.main;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.find;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.plugin.barcode.CaptureActivity;
import com.lorretec.eweixin.portal.adviertisement.AdModule;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePluginManager;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUI.chat.CreateGroupActivity;
import com.lorretec.eweixin.portalUI.email.EmailSignatureConfigActivity;
import com.lorretec.eweixin.portalUI.featurePlugin.FeaturePluginListActivity;
import com.lorretec.eweixin.portalUI.todo.ToDoFragment;
import com.lorretec.eweixin.portalUI.todo.ToDoMainActivity;
import com.lorretec.eweixin.portalUI.todo.xlistview.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The main frame's other jobs, logged in as alice against the stand-in server: the "+" menu, scan login,
 * the to-do centre, the feature plugin list and the workspace banner.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFrameJobsTest {

    private static Intent next(AtStandInServer at, Class<?> activity) throws InterruptedException {
        return await(() -> {
            for (Intent i; (i = shadowOf(at.app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(activity.getName())) return i;
            }
            return null;
        }, 10000);
    }


    @Test
    public void plusMenuOpensCreateGroup() throws Exception {
        // the shipped data lets users create groups (kk_perm_create_group)
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass")) {
            KKMainActivity main = Robolectric.buildActivity(KKMainActivity.class).setup().get();
            View plus = main.findViewById(R.id.tab_plus_icon);
            assertEquals(View.VISIBLE, plus.getVisibility());
            plus.performClick();
            PopupWindow menu = shadowOf(at.app).getLatestPopupWindow();
            assertTrue(menu.isShowing());
            GridView grid = menu.getContentView().findViewById(R.id.menu_grid);
            String createGroup = main.getString(R.string.m02_create_group);
            Integer row = await(() -> {
                for (int i = 0; i < grid.getChildCount(); i++) if (texts(grid.getChildAt(i)).contains(createGroup)) return i;
                return null;
            }, 10000);
            assertNotNull(texts(grid), row);
            shadowOf(grid).performItemClick(row);
            assertNotNull(next(at, CreateGroupActivity.class));
            assertFalse(menu.isShowing());
        }
    }

    @Test
    public void scannedLoginCodeConfirmedLetsTheWebSideIn() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass")) {
            shadowOf(at.app).grantPermissions("android.permission.CAMERA");
            KKMainActivity main = Robolectric.buildActivity(KKMainActivity.class).setup().get();
            main.scanQR();
            Intent capture = next(at, CaptureActivity.class);
            assertNotNull(capture);
            String code = "32web-login-7f3a";
            String web = ConfigManager.getInstance().getGlobalConfig("kk_config_webserver_http_url", "");
            assertEquals(404, status(web + "/sso/qrcode?code=" + code));

            shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("code", code));
            Intent confirm = next(at, ScanLoginActivity.class);
            assertNotNull(confirm);
            ScanLoginActivity scan = Robolectric.buildActivity(ScanLoginActivity.class, confirm).setup().get();
            scan.findViewById(R.id.login_btn).performClick();
            assertNotNull(await(scan::isFinishing, 30000));
            assertEquals(200, status(web + "/sso/qrcode?code=" + code));
        }
    }

    /** Alice's to-do centre, once the app list holds the to-do app. */
    private static ToDoMainActivity toDoCentre() throws Exception {
        assertNotNull("the to-do app", await(() -> AppModule.getInstance().getApp("202"), 30000));
        return Robolectric.buildActivity(ToDoMainActivity.class,
                new Intent().putExtra("appId", 202).putExtra("localSessionId", "")).setup().get();
    }

    /** The to-do list of the to-do centre, once it shows alice's first to-do. */
    private static XListView toDoList(ToDoMainActivity todo) throws Exception {
        XListView list = await(() -> find(todo.getWindow().getDecorView(), XListView.class,
                l -> texts(l).contains("Review the design document")), 30000);
        assertNotNull(list);
        return list;
    }

    private static int status(String url) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(url).openConnection();
        return c.getResponseCode();
    }

    @Test
    public void toDoCentreListsTheUsersToDos() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass")) {
            ToDoMainActivity todo = toDoCentre();
            assertNotNull(await(() -> texts(todo.getWindow().getDecorView()).contains("Review the design document"), 30000));
            todo.findViewById(R.id.todo_read).performClick();
            assertNotNull(await(() -> texts(todo.getWindow().getDecorView()).contains("Read the sales report"), 30000));
        }
    }

    /**
     * Alice's to-do list of 25 items: the footer asks for the next page, and while it is on its way she pulls the list
     * down to refresh it: the list shows the first page again, not that next page alone.
     */
    @Test
    public void toDoRefreshWhileTheNextPageLoadsShowsTheFirstPage() throws Exception {
        File data = AtStandInServer.data(Collections.emptyMap());
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (int i = 3; i <= 26; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", i);
            t.addProperty("user", 101);
            t.addProperty("type", 1);
            t.addProperty("creater", 102);
            t.addProperty("subject", "Task " + i);
            json.getAsJsonArray("todos").add(t);
        }
        Files.write(data.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        try (AtStandInServer at = new AtStandInServer(data, "alice", "alice-pass")) {
            ToDoMainActivity todo = toDoCentre();
            XListView list = toDoList(todo);
            // the screen's first loads have all answered
            await(() -> false, 2000);
            Field f = ToDoMainActivity.class.getDeclaredField("mToDoFragment");
            f.setAccessible(true);
            ToDoFragment toDos = (ToDoFragment) f.get(todo);
            f = ToDoFragment.class.getDeclaredField("mHandler");
            f.setAccessible(true);
            Handler answers = (Handler) f.get(toDos);

            // as the footer at the list's end asks for the next page; its answer arrives, not yet handled
            shadowOf(Looper.getMainLooper()).idle();
            toDos.onLoadMore();
            shadowOf(Looper.getMainLooper()).runOneTask();
            for (int i = 0; i < 200 && !answers.hasMessages(1); i++) Thread.sleep(50);
            assertTrue("the next page answered", answers.hasMessages(1));
            AtStandInServer.pullDown(list);
            await(() -> false, 2000);
            assertTrue(texts(list), texts(list).contains("Review the design document"));
        }
    }

    /** Alice's last to-do is dealt with at the server and she pulls her list down: it no longer lists that to-do. */
    @Test
    public void toDoRefreshWithNoToDosLeftEmptiesTheList() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass")) {
            ToDoMainActivity todo = toDoCentre();
            XListView list = toDoList(todo);
            Field f = at.server.getClass().getDeclaredField("store");
            f.setAccessible(true);
            Object store = f.get(at.server);
            f = store.getClass().getDeclaredField("data");
            f.setAccessible(true);
            Object data = f.get(store);
            f = data.getClass().getDeclaredField("todos");
            f.setAccessible(true);
            ((List<?>) f.get(data)).clear();
            AtStandInServer.pullDown(list);
            assertNotNull(texts(list), await(() -> !texts(list).contains("Review the design document"), 15000));
        }
    }

    /**
     * Alice asks for the next page of her to-dos and turns the device before it answers: the screen, made again from
     * its saved state, finishes itself, and the late page finds the old one gone; neither brings the app down.
     */
    @Test
    public void toDoCentreTurnedWhileTheNextPageLoadsStaysUp() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass")) {
            assertNotNull("the to-do app", await(() -> AppModule.getInstance().getApp("202"), 30000));
            ActivityController<ToDoMainActivity> screen = Robolectric.buildActivity(ToDoMainActivity.class,
                    new Intent().putExtra("appId", 202).putExtra("localSessionId", "")).setup();
            assertNotNull(await(() -> texts(screen.get().getWindow().getDecorView()).contains("Review the design document"), 30000));
            await(() -> false, 2000);
            Field f = ToDoMainActivity.class.getDeclaredField("mToDoFragment");
            f.setAccessible(true);
            ToDoFragment toDos = (ToDoFragment) f.get(screen.get());
            f = ToDoFragment.class.getDeclaredField("mHandler");
            f.setAccessible(true);
            Handler answers = (Handler) f.get(toDos);
            toDos.onLoadMore();
            shadowOf(Looper.getMainLooper()).runOneTask();
            for (int i = 0; i < 200 && !answers.hasMessages(1); i++) Thread.sleep(50);
            assertTrue("the next page answered", answers.hasMessages(1));
            screen.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.get().isFinishing());
            screen.destroy();
        }
    }

    @Test
    public void featurePluginListOpensThePlugin() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass")) {
            FeaturePluginListActivity list = Robolectric.buildActivity(FeaturePluginListActivity.class).setup().get();
            ListView plugins = list.findViewById(R.id.listview_feature_plugin);
            assertNotNull(await(() -> plugins.getChildCount() > 0, 10000));
            shadowOf(plugins).performItemClick(0);
            Intent opened = next(at, EmailSignatureConfigActivity.class);
            assertNotNull(opened);
            assertEquals("emailAssit", opened.getStringExtra(FeaturePluginManager.EXTRA_PLUGIN_CODE));
        }
    }

    @Test
    public void workspaceBannerShowsTheAdAndOpensItsLink() throws Exception {
        File data = AtStandInServer.data(Collections.emptyMap());
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject ad = new JsonObject();
        ad.addProperty("id", 1);
        ad.addProperty("title", "News");
        ad.addProperty("image", "banner.png");
        ad.addProperty("url", "http://news.example/today");
        JsonArray ads = new JsonArray();
        ads.add(ad);
        json.add("ads", ads);
        Files.write(data.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        ImageIO.write(new BufferedImage(30, 10, BufferedImage.TYPE_INT_RGB), "png", new File(data.getParentFile(), "banner.png"));
        try (AtStandInServer at = new AtStandInServer(data, "alice", "alice-pass")) {
            assertNotNull("ad downloaded", await(() -> !AdModule.getInstance().getAdinfoFromDao().isEmpty(), 30000));
            KKMainActivity main = Robolectric.buildActivity(KKMainActivity.class).setup().get();
            main.getWindow().getDecorView().findViewWithTag("tab_mobile_workspace").performClick();
            View pager = await(() -> main.findViewById(R.id.ad_viewPager), 10000);
            assertNotNull(pager);
            ImageView page = await(() -> find(pager, ImageView.class, v -> v.hasOnClickListeners() && v.getDrawable() != null), 10000);
            assertNotNull(page);
            page.performClick();
            Intent opened = await(() -> shadowOf(at.app).getNextStartedActivity(), 10000);
            assertNotNull(opened);
            assertTrue(String.valueOf(opened.getExtras()), String.valueOf(opened.getExtras()).contains("http://news.example/today"));
        }
    }
}
