package com.lorretec.eweixin.portalUI.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lorretec.common.db.AssetDBVersionManager;
import com.lorretec.common.db.DBHelper;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;

/** The phone meeting screen against a meeting URL that answers with an error. */
@RunWith(RobolectricTestRunner.class)
public class PhoneMeetingViewTest {

    /** The meeting server's error message reaches the user instead of a wait for a call that never comes. */
    @Test
    public void meetingErrorIsShown() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        File dir = new File(ctx.getFilesDir(), "pm" + System.nanoTime());
        dir.mkdirs();
        DBHelper.getInstance().init(ctx, new AssetDBVersionManager(ctx));
        DBHelper.getInstance().initDB("portaluser", 100, name -> new File(dir, name + ".db").getPath());
        DBHelper.getInstance().initDB("portalcommon", 100, name -> new File(dir, name + ".db").getPath());
        DeviceInfo.init(ctx);
        ContactModule.getInstance().doInit(ctx);
        User me = new User();
        me.setUserId(100);
        me.setUserRealName("Me");
        Field user = UserManager.class.getDeclaredField("currUser");
        user.setAccessible(true);
        user.set(UserManager.getInstance(), me);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            byte[] b = "{\"error\":\"1\",\"msg\":\"line busy\"}".getBytes("utf-8");
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
        ConfigManager.getInstance().initCorpConfig(ctx);
        ctx.getSharedPreferences("config.corp", 0).edit()
                .putString("kk_sysconfig_tel_meeting_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/m")
                .putString("kk_sysconfig_tel_meeting_phone", "12345").commit();
        try {
            Robolectric.buildActivity(PhoneMeetingView.class, new Intent().putExtra("peopleList", new ArrayList<>())).setup();
            for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("line busy", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop(0);
            ConfigManager.getInstance().releaseCorpConfig();
            user.set(UserManager.getInstance(), null);
            DBHelper.getInstance().closeDB("portaluser");
            DBHelper.getInstance().closeDB("portalcommon");
        }
    }
}
