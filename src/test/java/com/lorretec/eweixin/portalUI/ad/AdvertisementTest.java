package com.lorretec.eweixin.portalUI.ad;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface.ConnState;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.easymi.server.StandInServer;
import com.lorretec.eweixin.portal.ad.AdvertisementDAO;
import com.lorretec.eweixin.portalUI.login.AdvertisementActivity;
import com.lorretec.eweixin.portalUI.login.IndexServerSettingActivity;
import com.lorretec.eweixin.portalUI.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import javax.imageio.ImageIO;

/**
 * The splash ad of the corp setting kk_config_advert_config: the first login downloads its picture from the
 * stand-in server; the next start (auto-login of the device's user) shows it, and after its countdown the main
 * screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementTest {

    @Test
    public void adOfTheSettingShowsOnTheNextStartThenTheMainScreen() throws Exception {
        Path dir = Files.createTempDirectory("ad-server");
        for (File f : new File("stubs/server").listFiles()) {
            if (f.isFile()) Files.copy(f.toPath(), dir.resolve(f.getName()));
        }
        ImageIO.write(new BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB), "png", dir.resolve("splash-ad.png").toFile());
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(dir.resolve("data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonObject("config").addProperty("kk_config_advert_config",
                "{\"phone\":{\"id\":7,\"page_url\":\"\",\"pic_url\":\"/res/splash-ad.png\",\"last_update\":1700000000}}");
        Files.write(dir.resolve("data.json"), data.toString().getBytes(StandardCharsets.UTF_8));

        Application app = RuntimeEnvironment.getApplication();
        try (StandInServer server = new StandInServer(dir.resolve("data.json").toFile(), 0)) {
            shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE");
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
            assertNotNull("main screen after the first login", await(() -> started(login, "KKMainActivity"), 30000));
            assertNotNull("ad downloaded", await(AdvertisementDAO::queryAdInformation, 30000));

            LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
            Intent next = await(() -> started(again, "AdvertisementActivity"), 30000);
            assertNotNull("splash ad on the next start", next);
            AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class, next).setup().get();
            Bitmap pic = ((BitmapDrawable) ((ImageView) ad.findViewById(R.id.ad_image)).getDrawable()).getBitmap();
            assertEquals(24, pic.getWidth());
            assertEquals(16, pic.getHeight());
            assertTrue("skip shows", ad.findViewById(R.id.ad_skip).isShown());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            assertNotNull("main screen after the ad", started(ad, "KKMainActivity"));
            assertTrue(ad.isFinishing());
            PortalInitor.getInstance().release(app);
        }
    }

    /** The next started activity of that name, skipping others. */
    private static Intent started(Activity from, String name) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().endsWith(name)) return i;
        }
        return null;
    }
}
