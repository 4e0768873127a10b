package com.lorretec.eweixin.portalUI.chat;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import KK.EContentType;
import KK.EMessageSessionType;
import KK.P2PMessagePrxHelper;
import KK.SendUserMessageRequest;
import KK.SendUserMessageResponseHolder;
import KK.SessionMessage;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portalUI.chat.map.ChatLocationMsgActivity;
import com.lorretec.eweixin.portalUI.file.FileOnlineReaderActivity;
import com.lorretec.eweixin.portalUI.file.ShowFileContentActivity;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pictures and files in the chat against the stand-in server, logged in as bob: a picture picked in the album
 * from the chat's tool panel reaches alice; a local file chosen from the tool panel reaches alice, and the same
 * file sent back by her is downloaded from bob's chat onto local storage; a file from an app's message offers no
 * online preview; the location tool sends the place it highlights.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFilesTest {
    private AtStandInServer at;
    private AtStandInServer.Peer alice;
    private KKChatMessageActivity chat;

    @Before
    public void setUp() throws Exception {
        at = new AtStandInServer("bob", "bob-pass");
        alice = at.peer("alice", "alice-pass");
        // as alice's card opens the chat with her
        ChatSession s = ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, 101, "Alice", false);
        chat = Robolectric.buildActivity(KKChatMessageActivity.class, new Intent().putExtra("sessionID", s.localSessionId)).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        alice.close();
        at.close();
    }

    /** Opens the tool of the chat's panel at that position; gives the screen it starts. */
    private <T extends Activity> ActivityController<T> tool(int position, Class<T> type) throws Exception {
        chat.findViewById(R.id.chat_tools_btn).performClick();
        GridView tools = (GridView) chat.findViewById(R.id.chat_tool_grid);
        assertNotNull(await(() -> tools.getChildCount() == 4, 5000));
        shadowOf(tools).performItemClick(position);
        Intent next = AtStandInServer.started(chat, type);
        assertNotNull(type.getSimpleName(), next);
        return Robolectric.buildActivity(type, next).setup();
    }

    private byte[] fromServer(String uri) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + at.server.httpPort() + uri).openStream()) {
            return in.readAllBytes();
        }
    }

    private static String uri(String content) {
        Matcher m = Pattern.compile("\"uri\"\\s*:\\s*\"([^\"]+)\"").matcher(content);
        assertTrue(content, m.find());
        return m.group(1).replace("\\/", "/");
    }

    @Test
    public void sendsAPictureFromTheAlbum() throws Exception {
        File pic = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/lake.png");
        pic.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the device's media store holds that picture in its camera album
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                MatrixCursor c = new MatrixCursor(columns);
                c.addRow(new Object[]{1, pic.getAbsolutePath(), "camera", "Camera"});
                return c;
            }
            @Override public String getType(Uri uri) { return "image/png"; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });

        ShowAlbumActivity albums = tool(0, ShowAlbumActivity.class).get();
        ListView list = (ListView) albums.findViewById(R.id.album_list);
        assertNotNull(await(() -> list.getChildCount() == 1, 5000));
        shadowOf(list).performItemClick(0);
        Intent next = AtStandInServer.started(albums, ShowAlbumDetailActivity.class);
        assertNotNull(next);
        ShowAlbumDetailActivity detail = Robolectric.buildActivity(ShowAlbumDetailActivity.class, next).setup().get();
        GridView wall = (GridView) detail.findViewById(R.id.photo_wall);
        assertNotNull(await(() -> wall.getChildCount() == 1, 5000));
        wall.getChildAt(0).findViewById(R.id.photo_check).performClick();
        assertEquals("1", ((TextView) detail.findViewById(R.id.sendCount)).getText().toString());
        detail.findViewById(R.id.sendText).performClick();

        SessionMessage got = alice.await(c -> c.contains("\"type\":1"), 30000);
        assertNotNull("alice gets the picture", got);
        assertEquals(102, got.sender);
        assertTrue(fromServer(uri(new String(got.content, StandardCharsets.UTF_8))).length > 0);
    }

    @Test
    public void sendsALocalFileAndDownloadsOneReceived() throws Exception {
        byte[] bytes = "Minutes of the Monday meeting".getBytes(StandardCharsets.UTF_8);
        File doc = new File(at.app.getExternalFilesDir(null), "minutes.doc");
        Files.write(doc.toPath(), bytes);

        ActivityController<ChooseFileActivity> choose = tool(2, ChooseFileActivity.class);
        View files = ((ViewGroup) choose.get().findViewById(R.id.container)).getChildAt(0);
        // the WORD group is open: its one file below the group's row
        shadowOf((android.widget.AdapterView<?>) files).performItemClick(1);
        View sure = shadowOf(at.app).getLatestPopupWindow().getContentView().findViewById(R.id.sure);
        sure.performClick();
        assertTrue(choose.get().isFinishing());
        choose.pause().stop().destroy();

        SessionMessage got = alice.await(c -> c.contains("minutes.doc"), 30000);
        assertNotNull("alice gets the file", got);
        assertEquals(EContentType.File, got.contentType);
        String uri = uri(new String(got.content, StandardCharsets.UTF_8));
        assertArrayEquals(bytes, fromServer(uri));

        // alice sends it back; bob downloads it from the chat's file item
        JsonObject json = JsonParser.parseString(new String(got.content, StandardCharsets.UTF_8)).getAsJsonObject();
        json.addProperty("filename", "minutes-alice.doc");
        assertEquals(0, send(alice, 102, EContentType.File, json.toString()));
        ListView list = (ListView) chat.findViewById(R.id.chat_session_listview);
        assertNotNull(await(() -> texts(list).contains("minutes-alice.doc"), 30000));
        View item = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains("minutes-alice.doc")) item = row.findViewById(R.id.file_layout);
        }
        assertNotNull(item);
        item.performClick();
        Intent open = AtStandInServer.started(chat, ShowFileContentActivity.class);
        assertNotNull(open);
        ShowFileContentActivity show = Robolectric.buildActivity(ShowFileContentActivity.class, open).setup().get();
        String path = open.getStringExtra(ShowFileContentActivity.EXTRA_FILE);
        assertFalse(new File(path).exists());
        show.findViewById(R.id.btn_action).performClick();
        assertNotNull(await(() -> new File(path).length() == bytes.length, 30000));
        assertArrayEquals(bytes, Files.readAllBytes(new File(path).toPath()));
    }

    /** The reader cannot convert a file the server does not have: the wait ends instead of spinning on. */
    @Test
    public void onlineReaderEndsTheWaitWhenTheServerCannotConvertTheFile() throws Exception {
        String web = ConfigManager.getInstance().getGlobalConfig("kk_config_webserver_http_url", "");
        Intent open = new Intent().putExtra("filename", "minutes.doc").putExtra("filepath", web + "/file/gone.doc");
        Robolectric.buildActivity(FileOnlineReaderActivity.class, open).setup();
        assertNotNull("the wait shows", WaittingDialog.dialog);
        assertNotNull("the wait ends", await(() -> WaittingDialog.dialog == null ? Boolean.TRUE : null, 15000));
    }

    /** A file from an app's message, of a type the reader takes and not downloaded yet, offers no online preview. */
    @Test
    public void fileFromAnAppOffersNoOnlinePreview() {
        KKFile file = new KKFile();
        file.name = "plan.doc";
        file.url = "/file/plan.doc";
        file.path = new File(at.app.getExternalFilesDir(null), "plan.doc").getPath();
        file.formType = KKFile.FROM_TYPE.APP;
        file.fromValue = 202;
        ShowFileContentActivity show = Robolectric.buildActivity(ShowFileContentActivity.class,
                new Intent().putExtra(ShowFileContentActivity.EXTRA_FILE_OBJ, file)).setup().get();
        assertEquals(View.GONE, show.findViewById(R.id.online_visit).getVisibility());
    }

    /** The location tool sends the place highlighted: after a row tapped, the map dragged to another area or moved
     * back to the device's fix highlights the first place there, and that one is sent. */
    @Test
    public void locationSentIsTheHighlightedPlaceAfterTheMapMoves() throws Exception {
        File places = new File(at.app.getExternalFilesDir(null), "places.txt");
        // two offices beside the fix (the nearby search's keyword is one of their tags), a third 5 km north
        Files.write(places.toPath(), ("Desk One\t1 Main St\t39.9000\t116.4000\t\u5199\u5b57\u697c\n"
                + "Desk Two\t2 Main St\t39.9009\t116.4000\t\u5199\u5b57\u697c\n"
                + "Far Tower\t9 North Rd\t39.9450\t116.4000\t\u5199\u5b57\u697c\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty("baidu.places", places.getPath());
        System.setProperty("baidu.location", "39.9000,116.4000");
        try {
            assertEquals("Far Tower", placeSentAfterTappingDeskTwo(true));
            assertEquals("Desk One", placeSentAfterTappingDeskTwo(false));
        } finally {
            System.clearProperty("baidu.places");
            System.clearProperty("baidu.location");
        }
    }

    private String placeSentAfterTappingDeskTwo(boolean dragToTheFarArea) throws Exception {
        ChatLocationMsgActivity picker = tool(3, ChatLocationMsgActivity.class).get();
        ListView rows = (ListView) picker.findViewById(R.id.list_view);
        assertNotNull(await(() -> places(rows) == 2, 5000));
        shadowOf(rows).performItemClick(rows.getHeaderViewsCount() + 1);
        if (dragToTheFarArea) {
            MapView map = (MapView) picker.findViewById(R.id.bmapView);
            map.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.9450, 116.4000)));
            long t = SystemClock.uptimeMillis();
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        } else {
            picker.findViewById(R.id.current_position).performClick();
        }
        assertNotNull(await(() -> places(rows) == (dragToTheFarArea ? 1 : 2), 5000));
        picker.findViewById(R.id.plus_icon).performClick();
        PoiInfo sent = shadowOf(picker).getResultIntent().getParcelableExtra("location");
        return sent.name;
    }

    private static int places(ListView rows) {
        // the list gets its adapter with the first places found
        return rows.getAdapter() == null ? 0 : rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
    }

    /** A message of another type from the peer's client (its text sender sends only texts). */
    private static int send(AtStandInServer.Peer peer, int to, EContentType type, String json) throws Exception {
        Object k = field(peer, "client");
        SessionMessage m = new SessionMessage();
        m.receiver = to;
        m.sender = (Integer) field(k, "userID");
        m.deviceID = (Integer) field(k, "deviceID");
        m.contentType = type;
        m.sessionType = EMessageSessionType.P2P;
        m.msgFlag = "";
        m.senderName = "";
        m.notifyMsg = "";
        m.content = json.getBytes(StandardCharsets.UTF_8);
        SendUserMessageResponseHolder h = new SendUserMessageResponseHolder();
        P2PMessagePrxHelper.uncheckedCast(((Ice.Communicator) field(k, "cmd")).stringToProxy("KK.P2PMessage.ID"))
                .sendUserMessage(new SendUserMessageRequest(m.deviceID, m.sender, (byte[]) field(k, "voucher"), m), h);
        return h.value.retCode;
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
