package com.lorretec.eweixin.portalUI.setting;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jrmf360.rplib.R;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

/** The client update, logged in as alice at a stand-in server that offers a newer client package. */
@RunWith(RobolectricTestRunner.class)
public class ClientUpdateActivityTest {

    /** The server offers v10.0.0 to this v6.0.2 client: the update screen offers the download. */
    @Test
    public void newerClientWithATwoDigitPartIsOffered() throws Exception {
        File data = AtStandInServer.data(new HashMap<>());
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject version = new JsonObject();
        version.addProperty("version", "v10.0.0");
        version.addProperty("file", "easymica.der");
        json.add("version", version);
        Files.write(data.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        try (AtStandInServer at = new AtStandInServer(data, "alice", "alice-pass")) {
            assertNotNull("the server's answer", await(() -> ClientUpdateModule.getInstance().getNewVersion(), 30000));
            ClientUpdateActivity screen = Robolectric.buildActivity(ClientUpdateActivity.class).setup().get();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.download_sure).getVisibility());
        }
    }
}
