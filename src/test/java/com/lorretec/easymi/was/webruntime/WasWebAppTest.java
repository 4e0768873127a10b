package com.lorretec.easymi.was.webruntime;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.BaseActivity;
import com.lorretec.common.db.DBHelper;
import com.lorretec.easymi.DBManager;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.portal.app.AppDAO;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.Constants;
import com.lorretec.eweixin.EWeixinAdditionInitor;
import com.lorretec.eweixin.commonUI.was.App0Activity;
import com.lorretec.eweixin.portalUI.system.EnterPointActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A web app's offline package, downloaded while nothing runs it, is installed when the app is
 * started, opens in the first app window, and its page reaches two plugins through the bridge
 * object on its web view; each plugin's result comes back to the page as a callback script. An outside
 * app that the page started answers through its callback URI, which opens the app's enter point.
 */
@RunWith(RobolectricTestRunner.class)
public class WasWebAppTest {

    private static final String APP_ID = "7001";
    private static File root;

    private EasyMIApplication app;

    @Before
    public void setUp() throws Exception {
        app = (EasyMIApplication) RuntimeEnvironment.getApplication();
        if (root == null) {
            root = Files.createTempDirectory("was-test").toFile();
        }
        // the app's files stay in the test's folder
        com.lorretec.easymi.Constants.ROOTDIR = root.getPath() + "/";
        // the main process: its engine, databases and web runtime, as after a login
        Robolectric.buildService(EngineService.class, new Intent(app, EngineService.class)).create();
        DBManager.getInstance().initCommonDB(app);
        DBManager.getInstance().initUserDB(1, app);
        Was.getInstance().init(app, new EWeixinAdditionInitor().getWASActivityClasses());
        Was.getInstance().initAfterUserLogin(1);
    }

    /** the app known to the portal: a hybrid (type 1) app at version 1, not installed yet */
    public static void registerApp(String appID) {
        SQLiteDatabase common = DBHelper.getInstance().getDB("portalcommon");
        common.delete("app_info", "app_id=?", new String[]{appID});
        ContentValues info = new ContentValues();
        info.put("app_id", appID);
        info.put("app_name", "Demo");
        info.put("app_code", "demo");
        info.put("type", 1);
        info.put("app_version", 1);
        info.put("download_version", 1);
        info.put("install_version", 0);
        common.insert("app_info", null, info);
        SQLiteDatabase user = DBHelper.getInstance().getDB("portaluser");
        user.delete("user_apps", "app_id=?", new String[]{appID});
        ContentValues ua = new ContentValues();
        ua.put("app_id", appID);
        ua.put("places", "");
        user.insert("user_apps", null, ua);
        AppModule.getInstance().notifyAppOrderChange();
    }

    private File makePackage(String index) throws Exception {
        File zip = new File(root, "pkg_" + System.nanoTime() + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("app.xml"));
            out.write(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF});
            out.write(("<app><index>" + index + "</index><command>demo.open</command></app>").getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
            out.putNextEntry(new ZipEntry(index));
            out.write("<html><body><script>Was.execPlugin('sdb','open',{})</script></body></html>".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        return zip;
    }

    /** runs the main looper until the page's web view has been handed a callback for callbackID */
    private static String awaitCallback(WebView webView, String callbackID) throws InterruptedException {
        String marker = "WasCore.__callback('" + callbackID + "'";
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            if (js != null && js.contains(marker)) {
                return js;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no callback " + callbackID + ", last script: " + shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void packagedAppIsInstalledLoadedAndItsPageReachesPlugins() throws Exception {
        registerApp(APP_ID);
        AppDAO.getInstance().insertPreInstallPkg(APP_ID, 1, makePackage("index.html").getPath());

        // started as from the workspace: installed first, then opened in the first app window
        assertTrue(Was.getInstance().loadApp(APP_ID));
        assertTrue(new File(Constants.APPDIR + APP_ID + "/index.html").exists());
        assertTrue(new File(Constants.APPDIR + APP_ID + "/easymicore.js").exists());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(App0Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(APP_ID, started.getStringExtra("appID"));

        // the window's process has its runtime, as the application gives an app process
        app.runtime = new WasAppRuntime(app);
        App0Activity window = Robolectric.buildActivity(App0Activity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = find(window.getWindow().getDecorView(), WebView.class, w -> true);
        assertNotNull(webView);
        assertTrue(shadowOf(webView).getLastLoadedUrl(),
                shadowOf(webView).getLastLoadedUrl().startsWith("kkapp://app.o-" + APP_ID + "-o.kk/index.html"));
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        shadowOf(Looper.getMainLooper()).idle();

        JS2JavaProxy bridge = (JS2JavaProxy) shadowOf(webView).getJavascriptInterface(WasWebview.JS_BRIDGE_NAME);
        assertNotNull(bridge);

        // the page opens a database: the sdb plugin answers with the connection
        bridge.execPlugin("sdb", "open", "\1dbname\2demo", "cb1", null);
        String js = awaitCallback(webView, "cb1");
        assertTrue(js, js.contains("'cb1',0,''") && js.matches("(?s).*connID:'1\\d{4}'.*"));

        // the page zips its index page into its private folder: the zip plugin answers with the path
        bridge.execPlugin("zip", "zip", "\1toZipFiles\2app://index.html\1zipFilePath\2private://page.zip", "cb2", null);
        js = awaitCallback(webView, "cb2");
        assertTrue(js, js.contains("'cb2',0,''") && js.contains("zipFilePath:'private://page.zip'"));
        assertTrue(new File(Constants.APPTRANSFILE + APP_ID + "/page.zip").length() > 0);
    }

    @Test
    public void aFinishedDownloadIsInstalledOnlyWhenNewerThanTheInstalledVersion() throws Exception {
        String appID = "7002";
        registerApp(appID);
        Field f = AppModule.class.getDeclaredField("dispatcher");
        f.setAccessible(true);
        TransferCallBack downloads = (TransferCallBack) f.get(AppModule.getInstance());

        File v1 = makePackage("v1.html");
        downloads.onFinish(appID + "_1", v1.getPath());
        assertTrue(new File(Constants.APPDIR + appID + "/v1.html").exists());
        assertFalse(v1.exists());
        assertEquals(1, AppModule.getInstance().getApp(appID).getInstall_version());

        // the same version once more: dropped, nothing replaced
        File again = makePackage("again.html");
        downloads.onFinish(appID + "_1", again.getPath());
        assertFalse(again.exists());
        assertFalse(new File(Constants.APPDIR + appID + "/again.html").exists());
        assertTrue(new File(Constants.APPDIR + appID + "/v1.html").exists());

        // a newer one replaces the installed files
        File v2 = makePackage("v2.html");
        downloads.onFinish(appID + "_2", v2.getPath());
        assertTrue(new File(Constants.APPDIR + appID + "/v2.html").exists());
        assertFalse(new File(Constants.APPDIR + appID + "/v1.html").exists());
        assertEquals(2, AppModule.getInstance().getApp(appID).getInstall_version());
    }

    @Test
    public void payAppAnswersThePageThroughTheEnterPoint() throws Exception {
        String appID = "7003";
        registerApp(appID);
        AppDAO.getInstance().insertPreInstallPkg(appID, 1, makePackage("index.html").getPath());
        assertTrue(Was.getInstance().loadApp(appID));
        Intent started = shadowOf(app).getNextStartedActivity();
        app.runtime = new WasAppRuntime(app);
        App0Activity window = Robolectric.buildActivity(App0Activity.class, started).setup().get();
        WebView webView = find(window.getWindow().getDecorView(), WebView.class, w -> true);
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        shadowOf(Looper.getMainLooper()).idle();
        JS2JavaProxy bridge = (JS2JavaProxy) shadowOf(webView).getJavascriptInterface(WasWebview.JS_BRIDGE_NAME);

        // the page pays by card: the pay app is started with the page's callback URI
        bridge.execPlugin("pay", "quickSwipeOQSPay", "\1orderId\2o-1\1brushType\0022", "cb3", null);
        Intent payApp = null;
        for (int i = 0; i < 200 && payApp == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            payApp = shadowOf(app).getNextStartedActivity();
            Thread.sleep(25);
        }
        assertNotNull(payApp);
        String callback = payApp.getData().getQueryParameter("callbackUri");

        // the pay app answers "paid" through that URI: the system finds the enter point, which hands it to the page
        Intent answer = new Intent(Intent.ACTION_VIEW, Uri.parse(callback + "?payResult=00&orderId=o-1"));
        ResolveInfo found = app.getPackageManager().resolveActivity(answer, 0);
        assertNotNull(found);
        assertEquals(EnterPointActivity.class.getName(), found.activityInfo.name);
        Robolectric.buildActivity(EnterPointActivity.class, answer).setup();
        String js = awaitCallback(webView, "cb3");
        assertTrue(js, js.contains("'cb3',0,''") && js.contains("orderId:'o-1'"));
    }

    /** an app whose ID ends with another app's ID stays the app in front when that other app exits */
    @Test
    public void exitOfAnAppDoesNotClearTheFrontAppWhoseIdEndsWithIt() throws Exception {
        registerApp("17004");
        registerApp("7004");
        assertTrue(Was.getInstance().loadApp("7004"));
        Was.getInstance().notifyAppStart("7004", String.valueOf(android.os.Process.myPid()), null);
        assertTrue(Was.getInstance().loadApp("17004"));
        Was.getInstance().notifyAppStart("17004", String.valueOf(android.os.Process.myPid()), null);
        assertEquals("17004", Was.getInstance().getCurrAppID());

        Was.getInstance().notifyAppExited("7004", false, false);
        assertEquals("17004", Was.getInstance().getCurrAppID());
    }

    /** a page whose certificate does not check out is not shown when no setting accepts such certificates */
    @Test
    public void aCertificateErrorIsCancelledWhenNoSettingAcceptsIt() throws Exception {
        registerApp("7005");
        AppDAO.getInstance().insertPreInstallPkg("7005", 1, makePackage("index.html").getPath());
        assertTrue(Was.getInstance().loadApp("7005"));
        app.runtime = new WasAppRuntime(app);
        App0Activity window = Robolectric.buildActivity(App0Activity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView webView = find(window.getWindow().getDecorView(), WebView.class, w -> true);
        final String[] answer = {null};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override public void proceed() { answer[0] = "proceed"; }
            @Override public void cancel() { answer[0] = "cancel"; }
        };
        SslCertificate cert = new SslCertificate("site.example", "Self", "20240101000000Z", "20350101000000Z");
        shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler,
                new SslError(SslError.SSL_UNTRUSTED, cert, "https://site.example/"));
        assertEquals("cancel", answer[0]);
    }

    /** a web app that must be updated over WIFI says so in its dialog, which offers only "later" */
    @Test
    public void theForceUpdateDialogShowsItsMessage() {
        Robolectric.buildActivity(BaseActivity.class).setup();
        Was.getInstance().showForceUpdateDialogForWIFI("Update over WIFI", "7006");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Update over WIFI", ((TextView) dialog.findViewById(R.id.msg_title)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_button_ok).getVisibility());
    }
}
