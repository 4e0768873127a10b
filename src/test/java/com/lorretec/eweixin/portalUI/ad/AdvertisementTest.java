package com.lorretec.eweixin.portalUI.ad;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.data;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.ad.AdvertisementDAO;
import com.lorretec.eweixin.portal.ad.AdvertisementModule;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUI.login.AdvertisementActivity;
import com.lorretec.eweixin.portalUI.login.LoginActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Collections;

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
        File data = data(Collections.singletonMap("kk_config_advert_config",
                "{\"phone\":{\"id\":7,\"page_url\":\"\",\"pic_url\":\"/res/splash-ad.png\",\"last_update\":1700000000}}"));
        ImageIO.write(new BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB), "png", new File(data.getParentFile(), "splash-ad.png"));
        try (AtStandInServer at = new AtStandInServer(data)) {
            at.pointAtServer();
            LoginActivity login = AtStandInServer.logIn("alice", "alice-pass");
            assertNotNull("main screen after the first login", await(() -> started(login, KKMainActivity.class), 30000));
            assertNotNull("ad downloaded", await(AdvertisementDAO::queryAdInformation, 30000));

            LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
            Intent next = await(() -> started(again, AdvertisementActivity.class), 30000);
            assertNotNull("splash ad on the next start", next);
            AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class, next).setup().get();
            Bitmap pic = ((BitmapDrawable) ((ImageView) ad.findViewById(R.id.ad_image)).getDrawable()).getBitmap();
            assertEquals(24, pic.getWidth());
            assertEquals(16, pic.getHeight());
            assertTrue("skip shows", ad.findViewById(R.id.ad_skip).isShown());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            assertNotNull("main screen after the ad", started(ad, KKMainActivity.class));
            assertTrue(ad.isFinishing());
        }
    }

    /** An ad setting for other devices only (no "phone" entry) leaves the phone's stored ad as it is. */
    @Test
    public void adSettingWithoutAPhoneEntryIsIgnored() throws Exception {
        File data = data(Collections.singletonMap("kk_config_advert_config",
                "{\"pad\":{\"id\":7,\"page_url\":\"\",\"pic_url\":\"/res/splash-ad.png\",\"last_update\":1700000000}}"));
        try (AtStandInServer at = new AtStandInServer(data)) {
            at.pointAtServer();
            LoginActivity login = AtStandInServer.logIn("alice", "alice-pass");
            assertNotNull("main screen after the login", await(() -> started(login, KKMainActivity.class), 30000));
            String stored = String.valueOf(AdvertisementDAO.queryAdInformation());
            AdvertisementModule.getInstance().initAdModule(login);
            assertEquals("the stored ad stays as it is", stored, String.valueOf(AdvertisementDAO.queryAdInformation()));
        }
    }
}
