package com.lorretec.easymi.was.plugin;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.BaseActivity;
import com.lorretec.easymi.DBManager;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.portal.app.AppDAO;
import com.lorretec.easymi.was.plugin.crypto.FingerprintActivity;
import com.lorretec.easymi.was.plugin.image.EasyMICameraActivity;
import com.lorretec.easymi.was.plugin.voice.AudioPlayer;
import com.lorretec.easymi.was.plugin.voice.AudioRecord;
import com.lorretec.easymi.was.webruntime.JS2JavaProxy;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasAppRuntime;
import com.lorretec.easymi.was.webruntime.WasWebAppTest;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.EWeixinAdditionInitor;
import com.lorretec.eweixin.commonUI.was.App0Activity;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portalUI.chat.SoundPlayer;
import com.lorretec.eweixin.portalUI.phoneContacts.SelectContactsActivity;
import com.lorretec.eweixin.portalUI.utils.brush.SignatureErEnActivity;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.EditImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Plugin jobs of a web app: its page, in the first app window, calls the plugins through the bridge
 * object of its web view with a web app's arguments; screens that a plugin opens are used as the user
 * would, and each plugin's result comes back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginJobsTest {

    private static int nextApp = 7100;

    private EasyMIApplication app;
    private WebView webView;
    private JS2JavaProxy bridge;

    @Before
    public void openAppWindow() throws Exception {
        app = (EasyMIApplication) RuntimeEnvironment.getApplication();
        String appID = String.valueOf(++nextApp);
        File root = Files.createTempDirectory("plugins-test").toFile();
        com.lorretec.easymi.Constants.ROOTDIR = root.getPath() + "/";
        // a new process: no app runs yet
        Was.getInstance().destroy();
        Robolectric.buildService(EngineService.class, new Intent(app, EngineService.class)).create();
        DBManager.getInstance().initCommonDB(app);
        DBManager.getInstance().initUserDB(1, app);
        Was.getInstance().init(app, new EWeixinAdditionInitor().getWASActivityClasses());
        Was.getInstance().initAfterUserLogin(1);
        // both processes check permissions, which the user allows
        PermissonCheckModule.getInstance().init(app);
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS",
                "android.permission.RECORD_AUDIO", "android.permission.WRITE_CALENDAR", "android.permission.CAMERA");
        // the phone's own providers
        DeviceProviders.install("com.android.providers.calendar", CalendarContract.AUTHORITY, DeviceProviders.Calendar.class);
        DeviceProviders.install("com.android.providers.contacts", ContactsContract.AUTHORITY, DeviceProviders.Contacts.class);

        webView = openWindow(app, appID, root);
        bridge = (JS2JavaProxy) shadowOf(webView).getJavascriptInterface(WasWebview.JS_BRIDGE_NAME);
        assertNotNull(bridge);
    }

    /** A hybrid app known to the portal, its package waiting to be installed, opened as from the workspace: its first
     * window (whose process has its runtime), with the page loaded. */
    public static WebView openWindow(EasyMIApplication app, String appID, File root) throws Exception {
        WasWebAppTest.registerApp(appID);
        File zip = new File(root, "pkg" + appID + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("app.xml"));
            out.write("<app><index>index.html</index><command>demo.open</command></app>".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<html><body></body></html>".getBytes(StandardCharsets.UTF_8));
        }
        AppDAO.getInstance().insertPreInstallPkg(appID, 1, zip.getPath());
        assertTrue(Was.getInstance().loadApp(appID));
        Intent started = await(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (App0Activity.class.getName().equals(i.getComponent().getClassName())) return i;
            }
            return null;
        }, 10000);
        app.runtime = new WasAppRuntime(app);
        App0Activity window = Robolectric.buildActivity(App0Activity.class, started).setup().get();
        WebView webView = await(() -> find(window.getWindow().getDecorView(), WebView.class, w -> true), 10000);
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        shadowOf(Looper.getMainLooper()).idle();
        return webView;
    }

    /** the page calls plugin.method with its arguments (name, value, ...) as its script encodes them */
    private void send(String callbackID, String plugin, String method, String... args) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < args.length; i += 2) {
            s.append('\1').append(args[i]).append('\2').append(args[i + 1]);
        }
        bridge.execPlugin(plugin, method, s.toString(), callbackID, null);
    }

    /** the script that answers the page's callback (main looper run until it comes) */
    private String answer(String callbackID) throws InterruptedException {
        String marker = "WasCore.__callback('" + callbackID + "'";
        String js = await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            String last = shadowOf(webView).getLastEvaluatedJavascript();
            return last != null && last.contains(marker) ? last : null;
        }, 10000);
        assertNotNull("no answer to " + callbackID + ", last script: " + shadowOf(webView).getLastEvaluatedJavascript(), js);
        return js;
    }

    private String call(String callbackID, String plugin, String method, String... args) throws InterruptedException {
        send(callbackID, plugin, method, args);
        return answer(callbackID);
    }

    private static String value(String js, String key) {
        Matcher m = Pattern.compile(key + ":[\"']([^\"']*)[\"']").matcher(js);
        assertTrue(key + " in " + js, m.find());
        return m.group(1);
    }

    /** the screen a plugin opened through its bridge screen, created as the system creates it */
    private <T extends Activity> Activity[] opened(Class<T> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent bridgeIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(PluginBridgeActivity.class.getName(), bridgeIntent.getComponent().getClassName());
        Activity bridgeScreen = Robolectric.buildActivity(PluginBridgeActivity.class, bridgeIntent).setup().get();
        Intent target = shadowOf(bridgeScreen).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), target.getComponent().getClassName());
        return new Activity[]{bridgeScreen, Robolectric.buildActivity(screen, target).setup().get()};
    }

    /** the screen has finished: the system hands its result to the bridge screen below it */
    private static void closed(Activity[] screens) {
        assertTrue(screens[1].isFinishing());
        shadowOf(screens[0]).receiveResult(screens[1].getIntent(), shadowOf(screens[1]).getResultCode(),
                shadowOf(screens[1]).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void phoneContactsAreAddedFoundChangedAndRemoved() throws Exception {
        String js = call("c1", "contact", "insertContact", "name", "Carol Smith", "phone", "13800000001,010-5550",
                "email", "carol@example.com", "company", "Acme");
        assertTrue(js, js.contains("'c1',0,''"));
        String id = value(js, "contactId");

        js = call("c2", "contact", "queryContacts", "name", "Carol");
        assertTrue(js, js.contains("count:\"1\""));
        assertTrue(js, js.contains("{name:\"Carol Smith\",contactId:\"" + id + "\",phone:[\"13800000001\",\"010-5550\"],"
                + "email:[\"carol@example.com\"],company:\"Acme\""));

        js = call("c3", "contact", "updateContact", "contactId", id, "name", "Carol Jones", "phone", "13900000002");
        assertTrue(js, js.contains("'c3',0,''"));
        js = call("c4", "contact", "queryContacts", "phone", "139");
        assertTrue(js, js.contains("name:\"Carol Jones\",contactId:\"" + id + "\",phone:[\"13900000002\"],email:[\"carol@example.com\"]"));

        js = call("c5", "contact", "deleteContact", "contactId", id);
        assertTrue(js, js.contains("'c5',0,''"));
        js = call("c6", "contact", "queryContacts", "name", "Carol");
        assertTrue(js, js.contains("count:\"0\",contacts:[]"));
        // a contact that is no longer there
        js = call("c7", "contact", "deleteContact", "contactId", id);
        assertTrue(js, js.contains("'c7',-2,"));
    }

    @Test
    public void phoneContactsArePickedFromThePhoneBook() throws Exception {
        Activity[] picker = phoneBookWithDave();
        ListView list = picker[1].findViewById(R.id.contact_list);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.checkBox)).performClick();
        picker[1].findViewById(R.id.select_complete_text).performClick();
        closed(picker);
        String js = answer("p1");
        assertTrue(js, js.contains("'p1',0,''") && js.contains("name:\"Dave\"")
                && js.contains("phone:[\"13700000003\"],email:[\"dave@example.com\"]"));

        // the user leaves the phone book without a pick
        send("p2", "contact", "choosePhoneContacts");
        picker = opened(SelectContactsActivity.class);
        picker[1].onBackPressed();
        closed(picker);
        assertTrue(answer("p2").contains("'p2',-1,"));
    }

    @Test
    public void voiceClipIsRecordedAndPlayed() throws Exception {
        send("v1", "audio", "getEKPAudio");
        Activity[] recorder = opened(AudioRecord.class);
        View button = recorder[1].findViewById(R.id.record_ekp_button);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
        // held on the button for two seconds (the screen's clock is the wall clock), then let go there
        recorder[1].dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        assertEquals(View.VISIBLE, recorder[1].findViewById(R.id.rcEKPChat_popup).getVisibility());
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idle();
        recorder[1].dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
        closed(recorder);
        String js = answer("v1");
        assertTrue(js, js.contains("'v1',0,''"));
        String clip = value(js, "fullpath");
        assertTrue(clip, clip.endsWith(".amr") && value(js, "name").startsWith("ekp_"));

        // the page plays the clip it got
        File file = new File(clip);
        Files.write(file.toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(1000, 0));
        send("v2", "audio", "playEKPAudio", "path", "ABS://" + clip);
        Activity[] player = opened(AudioPlayer.class);
        player[1].findViewById(R.id.playvoice_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(DataSource.toDataSource(clip), shadowOf(SoundPlayer.getInstance().mCurrentMediaPlayer).getDataSource());
        assertTrue("played to its end", player[1].findViewById(R.id.playvoice_btn).isClickable());
        player[1].findViewById(R.id.ekp_play_back_name).performClick();
        closed(player);
        assertTrue(answer("v2").contains("'v2',0,''"));
    }

    @Test
    public void calendarEventIsWrittenThroughTheCalendarProvider() throws Exception {
        // the app was opened from a screen of the main process
        Robolectric.buildActivity(BaseActivity.class).setup();
        String js = call("e1", "calendar", "addCalendarEvent", "title", "Review", "loc", "Room 2",
                "startT", "20240506093000", "endT", "20240506103000", "alarms", "15,5");
        assertTrue(js, js.contains("'e1',0,''"));
        long eventId = Long.parseLong(value(js, "eventId"));
        // a second event gets its own id
        String js2 = call("e2", "calendar", "addCalendarEvent", "title", "Retro", "startT", "20240507", "endT", "20240507");
        assertTrue(js2, js2.contains("'e2',0,''"));
        assertNotEquals(eventId, Long.parseLong(value(js2, "eventId")));
        try (Cursor c = app.getContentResolver().query(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
                new String[]{"title", "eventLocation", "rrule"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Review", c.getString(0));
            assertEquals("Room 2", c.getString(1));
            assertNull(c.getString(2));
        }
        try (Cursor c = app.getContentResolver().query(CalendarContract.Reminders.CONTENT_URI, new String[]{"minutes"},
                "event_id=?", new String[]{String.valueOf(eventId)}, "minutes")) {
            assertTrue(c.moveToFirst());
            assertEquals(5, c.getInt(0));
            assertTrue(c.moveToNext());
            assertEquals(15, c.getInt(0));
        }
    }

    @Test
    public void signatureIsDrawnWithTheFingerAndSaved() throws Exception {
        // a pen device: the plugin opens its own signature screen
        ShadowBuild.setModel("EBEN T1");
        send("s1", "image", "getSignImage", "penSize", "2", "penColor", "2");
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SignatureErEnActivity.class.getName(), next.getComponent().getClassName());
        SignatureErEnActivity screen = Robolectric.buildActivity(SignatureErEnActivity.class, next).setup().visible().get();
        View ink = screen.findViewById(R.id.ink);
        int[] at = new int[2];
        ink.getLocationInWindow(at);
        // a stroke with the finger across the middle of the pen surface
        float y = at[1] + ink.getHeight() / 2f;
        screen.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, at[0] + 20, y));
        for (int i = 1; i <= 10; i++) {
            screen.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, at[0] + 20 + i * 15, y + (i % 2) * 10));
        }
        screen.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, at[0] + 170, y));
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.penn_complete).performClick();
        assertTrue(screen.isFinishing());
        String js = answer("s1");
        assertTrue(js, js.contains("'s1',0,''"));
        String picture = value(js, "picPath");
        File png = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES),
                picture.substring("sdcard://Pictures/".length()));
        assertTrue(png.getPath(), png.length() > 0);
        assertTrue(BitmapFactory.decodeFile(png.getPath()).getWidth() >= 150);
    }

    @Test
    public void shareAndPayAndOcrAnswerAsTheirOutsideParts() throws Exception {
        // the card scanner's stand-in closes without a result: the user cancelled
        send("o1", "ocr", "scanIDCard");
        Activity[] scanner = opened(com.intsig.idcardscan.sdk.ISCardScanActivity.class);
        closed(scanner);
        assertTrue(answer("o1").contains("'o1',-2,"));
        // WeChat is not installed: each request goes nowhere and the page waits, with no error
        send("w1", "pay", "weixinAppPay", "partnerid", "1", "prepayid", "2", "noncestr", "3", "timestamp", "4",
                "package", "Sign=WXPay", "sign", "5");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String last = shadowOf(webView).getLastEvaluatedJavascript();
        assertFalse(last, last.contains("'w1'"));
        send("w2", "share", "shareUrl", "shareTo", "weixin_msg", "url", "http://127.0.0.1:1/", "title", "T", "summary", "S");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        last = shadowOf(webView).getLastEvaluatedJavascript();
        assertFalse(last, last.contains("'w2'"));
    }

    @Test
    public void calendarEventGoesToAWritableCalendarWhenAReadOnlyOneIsListedFirst() throws Exception {
        // the app was opened from a screen of the main process
        Robolectric.buildActivity(BaseActivity.class).setup();
        // the phone lists a subscribed holiday calendar first, which the user can only read
        ContentValues holidays = new ContentValues();
        holidays.put(CalendarContract.Calendars.NAME, "Holidays");
        holidays.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_READ);
        long holidaysId = ContentUris.parseId(app.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, holidays));
        String js = call("w1", "calendar", "addCalendarEvent", "title", "Review",
                "startT", "20240506093000", "endT", "20240506103000");
        assertTrue(js, js.contains("'w1',0,''"));
        long calendarId;
        try (Cursor c = app.getContentResolver().query(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI,
                Long.parseLong(value(js, "eventId"))), new String[]{"calendar_id"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            calendarId = c.getLong(0);
        }
        assertNotEquals("the event is not put in the read-only calendar", holidaysId, calendarId);
        try (Cursor c = app.getContentResolver().query(ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId),
                new String[]{CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertTrue(c.getInt(0) >= CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR);
        }
    }

    @Test
    public void allDayEventIsStoredOnItsOwnDayOnAPhoneEastOfUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            Robolectric.buildActivity(BaseActivity.class).setup();
            // the phone's own calendar
            ContentValues own = new ContentValues();
            own.put(CalendarContract.Calendars.NAME, "Phone");
            own.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
            app.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, own);
            String js = call("d1", "calendar", "addCalendarEvent", "title", "Team day",
                    "startT", "20240507", "endT", "20240508", "allDay", "true");
            assertTrue(js, js.contains("'d1',0,''"));
            try (Cursor c = app.getContentResolver().query(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI,
                    Long.parseLong(value(js, "eventId"))), new String[]{"dtstart", "dtend", "allDay", "eventTimezone"}, null, null, null)) {
                assertTrue(c.moveToFirst());
                assertEquals(1, c.getInt(2));
                assertEquals("UTC", c.getString(3));
                // an all-day event runs from midnight UTC of its first day (2024-05-07) to midnight UTC of the next
                assertEquals(1715040000000L, c.getLong(0));
                assertEquals(1715126400000L, c.getLong(1));
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void weixinSendAnswersOnceThatWeChatIsMissing() throws Exception {
        // WeChat is not installed here: the page is told so, and nothing is shared after it
        // (the share stops there; a second answer, 9, must not replace the first)
        String js = call("w3", "weixin", "send", "contentType", "1", "text", "hello");
        assertTrue(js, js.contains("'w3',1,"));
    }

    @Test
    public void signatureScreenOpensWithTheDefaultPenWhenThePageNamesNone() throws Exception {
        // getSignImage without penSize/penColor: the screen opens with the default pen (size 2, black)
        // (the missing pen color must not throw and give the page error 999)
        ShadowBuild.setModel("EBEN T1");
        send("s2", "image", "getSignImage");
        shadowOf(Looper.getMainLooper()).idle();
        String last = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(last, last == null || !last.contains("'s2'"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no signature screen", next);
        assertEquals(SignatureErEnActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("black", next.getStringExtra("pen_color"));
        assertEquals(2, next.getIntExtra("pen_size", 0));
    }

    /** The phone book the contact plugin opens (with the page's arguments), with Dave in it, once its list shows him. */
    private Activity[] phoneBookWithDave(String... args) throws Exception {
        assertTrue(call("p0", "contact", "insertContact", "name", "Dave", "phone", "137 0000 0003", "email", "dave@example.com")
                .contains("'p0',0,''"));
        send("p1", "contact", "choosePhoneContacts", args);
        Activity[] picker = opened(SelectContactsActivity.class);
        ListView list = picker[1].findViewById(R.id.contact_list);
        assertNotNull(await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return list.getChildCount() == 1 ? list : null;
        }, 10000));
        return picker;
    }

    /** In the phone book that picks whole contacts, a tap on a row beside its box shows the contact's name; the
     * screen stays. */
    @Test
    public void tapOnARowOfThePhoneBookByNameShowsTheName() throws Exception {
        Activity[] picker = phoneBookWithDave("mode", "1");
        ListView list = picker[1].findViewById(R.id.contact_list);
        shadowOf(list).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Dave", ShadowToast.getTextOfLatestToast());
        assertFalse(picker[1].isFinishing());
    }

    /** A tap on the phone book's background once the search box has let go of the focus hides the keyboard; the
     * screen stays. */
    @Test
    public void tapOnThePhoneBookBackgroundWithNothingFocused() throws Exception {
        Activity[] picker = phoneBookWithDave();
        picker[1].findViewById(com.elnovex.eink.R.id.edit_text).clearFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("nothing holds the focus", picker[1].getCurrentFocus());
        picker[1].findViewById(R.id.ll_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker[1].isFinishing());
    }

    /** The user turns the phone in the picture editor that the image plugin's editImage opens: the rebuilt screen closes, without a crash. */
    @Test
    public void pictureEditorSurvivesARotation() throws Exception {
        File dir = Files.createTempDirectory("edit-image").toFile();
        File source = new File(dir, "source.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, EditImageActivity.class)
                .putExtra("sourPath", source.getPath()).putExtra("targetPath", new File(dir, "target.png").getPath());
        ActivityController<EditImageActivity> editor = Robolectric.buildActivity(EditImageActivity.class, intent).setup();
        assertFalse(editor.get().isFinishing());
        // the system rebuilds the screen and its menu fragment from saved state; a rebuilt screen of the app closes
        // itself (BaseActivity), and the rebuilt menu must not throw NullPointerException for want of its activity
        editor.recreate();
        assertTrue(editor.get().isFinishing());
    }

    /** The user taps the camera preview and presses the shutter while the focus frame still shrinks: a press once it
     * has stopped takes the picture. */
    @Test
    public void shutterWorksAfterAPressDuringTheFocusAnimation() throws Exception {
        send("i1", "image", "getPicture", "sourceType", "camera", "encodingType", "jpeg", "quality", "80",
                "destinationType", "file");
        Activity camera = opened(EasyMICameraActivity.class)[1];
        View preview = camera.findViewById(R.id.camera_preview), shutter = camera.findViewById(R.id.actionButton);
        preview.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        shutter.performClick();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        shutter.performClick();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        Camera device = (Camera) ReflectionHelpers.getField(camera, "mCamera");
        shadowOf(device).invokeAutoFocusCallback(true, device);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.single_menu_layout).getVisibility());
    }

    /** The camera with a time limit closes before the limit: nothing happens to it once the limit is up. */
    @Test
    public void cameraClosedBeforeItsTimeLimitStaysClosed() throws Exception {
        Intent intent = new Intent(app, EasyMICameraActivity.class).putExtra("size", 2).putExtra("limitTime", 2);
        ActivityController<EasyMICameraActivity> camera = Robolectric.buildActivity(EasyMICameraActivity.class, intent)
                .create().start().resume();
        camera.get().finish();
        camera.pause().stop().destroy();
        // the limit is up (the limit runs on the device's clock)
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user taps the camera preview and leaves with Back while the focus frame still shrinks: the app goes on. */
    @Test
    public void cameraLeftDuringTheFocusAnimation() throws Exception {
        EasyMICameraActivity camera = Robolectric.buildActivity(EasyMICameraActivity.class).create().start().resume().get();
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            camera.findViewById(R.id.camera_preview).dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
            camera.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            Thread.sleep(1000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull(crash[0]);
    }

    /** The camera is busy in another app when the page asks for a picture: the page is told that it failed. */
    @Test
    @Config(shadows = BusyCamera.class)
    public void busyCameraAnswersThatThePictureFailed() throws Exception {
        send("i2", "image", "getPicture", "sourceType", "camera", "encodingType", "jpeg", "quality", "80",
                "destinationType", "file");
        shadowOf(Looper.getMainLooper()).idle();
        Activity bridgeScreen = Robolectric.buildActivity(PluginBridgeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // a screen that finishes in its onCreate is neither started nor resumed
        Activity camera = Robolectric.buildActivity(EasyMICameraActivity.class,
                shadowOf(bridgeScreen).getNextStartedActivityForResult().intent).create().get();
        closed(new Activity[]{bridgeScreen, camera});
        assertTrue(answer("i2").contains("get pic from camera is failed"));
    }

    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    /** The user leaves the fingerprint check before its prompt comes up: no prompt shows on the closed screen. */
    @Test
    public void fingerprintCheckLeftAtOnceShowsNoPrompt() {
        // a reader, and no screen lock: the prompt would ask the user to set one
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager reader = Shadow.extract(app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        ActivityController<FingerprintActivity> check = Robolectric.buildActivity(FingerprintActivity.class).setup();
        check.get().finish();
        check.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    /** The page asks about an absolute path outside its folders, the app's own root folder: refused as a bad path. */
    @Test
    public void anAbsolutePathOutsideThePageFoldersIsRefused() throws Exception {
        String js = call("f1", "file", "info", "filepath", "ABS://" + com.lorretec.easymi.Constants.ROOTDIR);
        assertTrue(js, js.contains("'f1',990,"));
    }
}
