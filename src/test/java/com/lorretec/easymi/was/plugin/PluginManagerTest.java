package com.lorretec.easymi.was.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.webruntime.WasWebview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * Plugins are found by the name a page calls them by; an unknown name answers the page with an
 * error instead of leaving its callback waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {

    private static final String[][] NAMES = {
            {"app", "AppPlugin"}, {"nativeView", "NativeViewPlugin"}, {"config", "ConfigPlugin"},
            {"clock", "ClockPlugin"}, {"contact", "ContactPlugin"}, {"workspace", "WorkspacePlugin"}, {"barcode", "BarcodePlugin"},
            {"calendar", "CalendarPlugin"}, {"crypto", "CryptoPlugin"}, {"sdb", "SqlitedbPlugin"},
            {"device", "DevicePlugin"}, {"download", "DownloadPlugin"}, {"upload", "UploadPlugin"},
            {"file", "FilePlugin"}, {"im", "ImPlugin"}, {"image", "ImagePlugin"},
            {"contactor", "ContactorsPlugin"}, {"kuaishua", "KuaishuaPlugin"}, {"location", "LocationPlugin"},
            {"meeting", "MeetingPlugin"}, {"message", "MessagePlugin"}, {"ocr", "OCRPlugin"},
            {"pay", "PayPlugin"}, {"phone", "PhonePlugin"}, {"share", "SharePlugin"}, {"sms", "SmsPlugin"},
            {"audio", "AudioPlugin"}, {"ai", "VoicePlugin"}, {"weixin", "WeixinPlugin"}, {"wps", "WPSPlugin"}, {"zip", "ZipPlugin"}
    };

    @Test
    public void everyPluginAnswersToItsJavaScriptName() {
        PluginManager.getInstance().loadPlugins();
        for (String[] n : NAMES) {
            Plugin p = PluginManager.getInstance().getPlugin(n[0]);
            assertNotNull("no plugin for " + n[0], p);
            assertEquals(n[1], p.getClass().getSimpleName());
            assertEquals(n[0], p.getName());
        }
        assertNull(PluginManager.getInstance().getPlugin("Zip"));
        assertNull(PluginManager.getInstance().getPlugin(null));
    }

    @Test
    public void anUnknownPluginAnswersThePageWithAnError() {
        Application app = RuntimeEnvironment.getApplication();
        AppRuntimeInfo info = new AppRuntimeInfo();
        info.setAppID("t1");
        WasWebview webview = new WasWebview(null, "t1", app, WasWebview.Mode.Application, "", info);

        PluginManager.getInstance().exec("nosuch", "run", new HashMap<String, String>(), "cb7", webview, null);

        String js = shadowOf(webview.getWebview()).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("WasCore.__callback('cb7'," + PluginManager.ERR_PLUGIN_NOT_FOUND + ","));
        assertTrue(js, js.contains("nosuch"));
    }
}
