package com.lorretec.eweixin.portal.attendance;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.started;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUI.login.LoginActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

/**
 * The speed punch (the corp's attendance setting): after the login the app asks the stand-in for the day's
 * rule, punches on the office Wi-Fi the rule lists, and shows its tip over the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedAttendanceTest {
    private AtStandInServer at;

    @After
    public void close() {
        if (at != null) at.close();
    }

    @Test
    public void punchOnTheOfficeWifiShowsItsTip() throws Exception {
        // speed punch all day long; the day starts at 00:00, so a punch at any time of the test counts
        File data = AtStandInServer.data(Collections.singletonMap("ekp_config",
                "{\"attend\":{\"fdSpeedAttend\":true,\"fdSpeedStartTime\":\"00:00\",\"fdSpeedEndTime\":\"23:59\"}}"));
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        json.getAsJsonObject("attendance").addProperty("start", "00:00");
        Files.write(data.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        at = new AtStandInServer(data);

        // the phone is on the office Wi-Fi of the rule
        WifiManager wifi = (WifiManager) at.app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo office = ShadowWifiInfo.newInstance();
        shadowOf(office).setBSSID("00:11:22:33:44:55");
        shadowOf(wifi).setConnectionInfo(office);

        at.pointAtServer();
        LoginActivity login = AtStandInServer.logIn("alice", "alice-pass");
        assertNotNull("the login", await(() -> started(login, KKMainActivity.class), 30000));
        Robolectric.buildActivity(KKMainActivity.class).setup();
        PopupWindow tip = await(() -> {
            PopupWindow p = shadowOf(at.app).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(R.id.attendance_black) != null ? p : null;
        }, 30000);
        assertNotNull("the punch's tip", tip);
    }
}
