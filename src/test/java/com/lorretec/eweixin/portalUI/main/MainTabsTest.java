package com.lorretec.eweixin.portalUI.main;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import KK.DepartmentMember6;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.was.plugin.DeviceProviders;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.contact.ShowDeptActivity;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.funcplugin.contact.ContactFragment;
import com.lorretec.eweixin.portalUI.funcplugin.discover.DiscoverFragment;
import com.lorretec.eweixin.portalUI.funcplugin.h5page.H5PageFragment;
import com.lorretec.eweixin.portalUI.funcplugin.hybirdpage.HybirdPageFragment;
import com.lorretec.eweixin.portalUI.funcplugin.my.MineTabFragment;
import com.lorretec.eweixin.portalUI.funcplugin.newworkspace.NewWorkSpaceFragment;
import com.lorretec.eweixin.portalUI.funcplugin.newworkspace.RoundAppIconAndTitle;
import com.lorretec.eweixin.portalUI.login.LoginActivity;
import com.lorretec.eweixin.portalUI.app.ShowUserFavAppNewActivity;
import com.lorretec.eweixin.portalUI.setting.ClearSpaceActivity;
import com.lorretec.eweixin.portalUI.setting.MyCollectionActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingAdapter;
import com.lorretec.eweixin.portalUI.setting.PersonDetailActivity;
import com.lorretec.eweixin.portalUI.setting.SettingItemConf;
import com.lorretec.eweixin.portalUI.setting.ShowQRActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

/**
 * The phone main frame's tabs that the corp setting kk_tabs_4_mobile chooses, logged in as alice at the
 * stand-in server: contacts, discover, me (with its clear space and settings rows), the new workspace and
 * the H5 and hybrid page tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private static final String TABS = "{\"modules\":["
            + "{\"moduleCode\":\"tab_mobile_ent_contacts\",\"label\":{\"en\":\"Contacts\",\"zh_CN\":\"通讯录\"}},"
            + "{\"moduleCode\":\"tab_mobile_discover\",\"label\":{\"en\":\"Discover\",\"zh_CN\":\"发现\"},\"title\":{\"en\":\"Discover\",\"zh_CN\":\"发现\"}},"
            + "{\"moduleCode\":\"tab_mobile_workspace2\",\"label\":{\"en\":\"Work\",\"zh_CN\":\"工作\"},\"title\":{\"en\":\"Work\",\"zh_CN\":\"工作\"}},"
            + "{\"moduleCode\":\"tab_mobile_my\",\"label\":{\"en\":\"Me\",\"zh_CN\":\"我\"}},"
            + "{\"moduleCode\":\"news\",\"type\":2,\"moduleUrl\":\"about:blank\",\"label\":{\"en\":\"News\",\"zh_CN\":\"新闻\"},\"title\":{\"en\":\"Company news\",\"zh_CN\":\"公司新闻\"}},"
            + "{\"moduleCode\":\"todo\",\"type\":3,\"moduleAppCode\":\"KK_Todo\",\"moduleUrl\":\"about:blank\",\"label\":{\"en\":\"To-do\",\"zh_CN\":\"待办\"},\"title\":{\"en\":\"My to-dos\",\"zh_CN\":\"我的待办\"}}]}";

    private AtStandInServer at;
    private KKMainActivity main;

    @After
    public void tearDown() {
        if (at != null) at.close();
    }

    /** Alice logged in at a stand-in whose corp setting names the tabs; the main frame started. */
    private void mainFrame() throws Exception {
        mainFrame(new java.util.HashMap<>());
    }

    private void mainFrame(java.util.Map<String, String> config) throws Exception {
        config.put("kk_tabs_4_mobile", TABS);
        at = new AtStandInServer(AtStandInServer.data(config));
        at.pointAtServer();
        LoginActivity login = AtStandInServer.logIn("alice", "alice-pass");
        assertNotNull("the login", await(() -> AtStandInServer.started(login, KKMainActivity.class), 30000));
        assertNotNull("the contacts", await(() -> ContactModule.getInstance().getPerson(103), 30000));
        assertNotNull("the department sync", await(() -> at.deptSynced, 30000));
        main = Robolectric.buildActivity(KKMainActivity.class).setup().get();
    }

    /** Taps the tab of that plugin id and gives the fragment that then shows. */
    private <T extends Fragment> T tab(String id, Class<T> fragment) throws Exception {
        View tab = main.getWindow().getDecorView().findViewWithTag(id);
        assertNotNull(id, tab);
        tab.performClick();
        return await(() -> {
            for (Fragment f : main.getFragmentManager().getFragments()) {
                if (f.isVisible() && fragment.isInstance(f)) return fragment.cast(f);
            }
            return null;
        }, 10000);
    }

    private Intent next(Class<?> activity) throws InterruptedException {
        return await(() -> {
            for (Intent i; (i = shadowOf(at.app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(activity.getName())) return i;
            }
            return null;
        }, 10000);
    }

    /** Taps the row of the list whose item the test names. */
    private static void tapRow(ListView list, java.util.function.Predicate<Object> which) throws Exception {
        Integer row = await(() -> {
            for (int i = 0; i < list.getCount(); i++) if (which.test(list.getItemAtPosition(i))) return i;
            return null;
        }, 10000);
        assertNotNull(row);
        shadowOf(list).performItemClick(row);
    }

    @Test
    public void contactsTabWalksTheOrgTreeToAPersonAndStartsAChat() throws Exception {
        mainFrame();
        ContactFragment contacts = tab("tab_mobile_ent_contacts", ContactFragment.class);
        assertNotNull(contacts);
        ListView list = (ListView) contacts.getView().findViewById(R.id.contactor_list);
        tapRow(list, o -> ((PersonInfo) o).userID == ContactFragment.ACTION_DEPT_ROOT);

        ShowDeptActivity dept = Robolectric.buildActivity(ShowDeptActivity.class, next(ShowDeptActivity.class)).setup().get();
        ListView tree = (ListView) dept.findViewById(R.id.dept_list);
        tapRow(tree, o -> "Lorretec Demo".equals(((DepartmentMember6) o).memberName));
        tapRow(tree, o -> "Research".equals(((DepartmentMember6) o).memberName));
        tapRow(tree, o -> "Bob Li".equals(((DepartmentMember6) o).memberName));

        Intent person = next(ShowPersonDetailActivity.class);
        assertEquals(102, person.getIntExtra("userID", 0));
        ShowPersonDetailActivity detail = Robolectric.buildActivity(ShowPersonDetailActivity.class, person).setup().get();
        assertEquals("Bob Li", ((TextView) detail.findViewById(R.id.person_name)).getText().toString());
        detail.findViewById(R.id.person_detail_top_msg).performClick();

        Intent chat = next(KKChatMessageActivity.class);
        assertNotNull("the chat opens", chat);
        ChatSession session = ChatModule.getInstance().getChatSession(chat.getStringExtra("sessionID"));
        assertEquals(102, session.typeId);
        KKChatMessageActivity screen = Robolectric.buildActivity(KKChatMessageActivity.class, chat).setup().get();
        assertNotNull(await(() -> texts(screen.getWindow().getDecorView()).contains("Bob Li"), 10000));
    }

    @Test
    public void discoverTabAddsAnAppFromItsAppSetting() throws Exception {
        mainFrame();
        DiscoverFragment discover = tab("tab_mobile_discover", DiscoverFragment.class);
        assertNotNull(discover);
        assertEquals("Discover", ((TextView) discover.getView().findViewById(R.id.kk_state)).getText().toString());
        ListView apps = (ListView) discover.getView().findViewById(R.id.app_list);
        assertEquals(0, apps.getCount());
        discover.getView().findViewById(R.id.more_setting).performClick();
        Intent setting = next(ShowUserFavAppNewActivity.class);
        assertNotNull(setting);
        assertEquals(App.APP_PLACE.DISCOVER.value(), setting.getStringExtra("place"));
        // the server gives Demo the Discover area: the setting lists it, and the app added there shows in the tab
        ShowUserFavAppNewActivity fav = Robolectric.buildActivity(ShowUserFavAppNewActivity.class, setting).setup().get();
        ListView list = fav.findViewById(R.id.applist);
        View row = await(() -> AtStandInServer.find(list, ViewGroup.class, g -> g.findViewById(R.id.app_name) != null
                && "Demo".equals(((TextView) g.findViewById(R.id.app_name)).getText().toString())), 10000);
        assertNotNull(texts(list), row);
        row.findViewById(R.id.control_button).performClick();
        fav.onBackPressed();
        assertNotNull(await(() -> texts(apps).contains("Demo"), 10000));
    }

    @Test
    public void meTabShowsTheUserAndOpensItsEntries() throws Exception {
        // the corp lets its users have red packets: the wallet row shows (the module is in the package)
        mainFrame(new java.util.HashMap<>(Collections.singletonMap("kk_config_im_redpacket", "1")));
        MineTabFragment me = tab("tab_mobile_my", MineTabFragment.class);
        assertNotNull(me);
        View v = me.getView();
        assertEquals("Alice Chen", ((TextView) v.findViewById(R.id.person_name)).getText().toString());
        assertTrue(((TextView) v.findViewById(R.id.person_dept)).getText().toString().contains("Research"));
        v.findViewById(R.id.person_main_info_ll).performClick();
        assertNotNull(next(PersonDetailActivity.class));
        v.findViewById(R.id.layout_collection_msg).performClick();
        assertNotNull(next(MyCollectionActivity.class));
        assertEquals(View.VISIBLE, v.findViewById(R.id.layout_wallet).getVisibility());
        v.findViewById(R.id.layout_wallet).performClick();

        // the QR card row: its label shows, and a tap opens the card with the user's QR code
        View card = v.findViewById(R.id.electronic_card_rl);
        assertTrue(card.isShown());
        assertTrue(texts(card).contains(main.getString(R.string.r_m05_l_show_qr_code)));
        card.performClick();
        Intent qr = next(ShowQRActivity.class);
        assertNotNull("the QR card opens", qr);
        ShowQRActivity shown = Robolectric.buildActivity(ShowQRActivity.class, qr).setup().get();
        assertEquals("Alice Chen", ((TextView) shown.findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(((android.graphics.drawable.BitmapDrawable) ((ImageView) shown.findViewById(R.id.qr_icon)).getDrawable()).getBitmap());
    }

    @Test
    public void newWorkspaceTabOpensItsAppSetting() throws Exception {
        mainFrame();
        NewWorkSpaceFragment work = tab("tab_mobile_workspace2", NewWorkSpaceFragment.class);
        assertNotNull(work);
        View v = work.getView();
        assertEquals("Work", ((TextView) v.findViewById(R.id.kk_state)).getText().toString());
        v.findViewById(R.id.admin_setting).performClick();
        Intent setting = next(ShowUserFavAppNewActivity.class);
        assertNotNull(setting);
        assertEquals(App.APP_PLACE.WORKSPACE.value(), setting.getStringExtra("place"));
        // the server's default favourite (Staff handbook) shows at first, Demo only once added from the setting
        assertNotNull(await(() -> AtStandInServer.find(v, RoundAppIconAndTitle.class, a -> a.getApp() != null && "205".equals(a.getApp().getAppId())), 10000));
        assertNull(AtStandInServer.find(v, RoundAppIconAndTitle.class, a -> a.getApp() != null && "203".equals(a.getApp().getAppId())));
        ShowUserFavAppNewActivity fav = Robolectric.buildActivity(ShowUserFavAppNewActivity.class, setting).setup().get();
        ListView list = fav.findViewById(R.id.applist);
        View row = await(() -> AtStandInServer.find(list, ViewGroup.class, g -> g.findViewById(R.id.app_name) != null
                && "Demo".equals(((TextView) g.findViewById(R.id.app_name)).getText().toString())), 10000);
        assertNotNull(row);
        row.findViewById(R.id.control_button).performClick();
        fav.onBackPressed();
        assertNotNull(await(() -> AtStandInServer.find(v, RoundAppIconAndTitle.class, a -> a.getApp() != null && "203".equals(a.getApp().getAppId())), 10000));
    }

    @Test
    public void configuredH5AndHybridTabsOpenWithTheirTitles() throws Exception {
        mainFrame(new java.util.HashMap<>(Collections.singletonMap("kk_config_client_vpn", "2")));
        H5PageFragment h5 = tab("tab_mobile_h5page_news", H5PageFragment.class);
        assertNotNull(h5);
        assertEquals("Company news", ((TextView) h5.getView().findViewById(R.id.kk_state)).getText().toString());
        // these settings turn the VPN on and it is offline: the tab asks for a VPN login first; the user goes on without
        View vpn = await(() -> h5.getView().findViewById(R.id.vpn_setting).getVisibility() == View.VISIBLE ? h5.getView().findViewById(R.id.vpn_setting) : null, 10000);
        assertNotNull(vpn);
        vpn.findViewById(R.id.btn_cancel).performClick();
        WebView page = await(() -> AtStandInServer.find(h5.getView(), WebView.class, w -> shadowOf(w).getLastLoadedUrl() != null), 10000);
        assertNotNull("the page", page);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith("about:blank"));
        // a load that fails at once (as at an unreachable host): the error page with its retry stays on the tab
        WebViewClient client = shadowOf(page).getWebViewClient();
        String url = "http://unreachable.invalid/news";
        client.onPageStarted(page, url, null);
        client.onReceivedError(page, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View retry = h5.getView().findViewById(R.id.c3);
        assertNotNull("the error page stays", retry);
        assertTrue("its retry shows", retry.isShown());

        HybirdPageFragment hybrid = tab("tab_mobile_hybridpage_todo", HybirdPageFragment.class);
        assertNotNull(hybrid);
        assertEquals("My to-dos", ((TextView) hybrid.getView().findViewById(R.id.kk_state)).getText().toString());
        WebView todo = await(() -> AtStandInServer.find(hybrid.getView(), WebView.class, w -> shadowOf(w).getLastLoadedUrl() != null), 10000);
        assertNotNull("the hybrid page", todo);
        assertTrue(shadowOf(todo).getLastLoadedUrl(), shadowOf(todo).getLastLoadedUrl().startsWith("about:blank"));
    }

    private static int count(ContentResolver cr, Uri uri) {
        try (Cursor c = cr.query(uri, null, null, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }

    /** Alice saves Bob, who has a mobile and a desk number, to the phone book: one contact holds both numbers. */
    @Test
    public void personWithTwoNumbersIsSavedToThePhoneBookAsOneContact() throws Exception {
        DeviceProviders.install("com.android.providers.contacts", ContactsContract.AUTHORITY, DeviceProviders.Contacts.class);
        at = new AtStandInServer("alice", "alice-pass");
        assertNotNull("the contacts", await(() -> ContactModule.getInstance().getPerson(102), 30000));
        shadowOf(at.app).grantPermissions(Manifest.permission.WRITE_CONTACTS);

        ShowPersonDetailActivity detail = Robolectric.buildActivity(ShowPersonDetailActivity.class,
                new Intent().putExtra("userID", 102)).setup().get();
        assertEquals("Bob Li", ((TextView) detail.findViewById(R.id.person_name)).getText().toString());
        detail.findViewById(R.id.plus_icon).performClick();
        String save = detail.getString(R.string.m03_add_to_phonebook);
        TextView item = AtStandInServer.find(shadowOf(at.app).getLatestPopupWindow().getContentView(), TextView.class,
                t -> save.contentEquals(t.getText()));
        assertNotNull(item);
        item.performClick();
        await(() -> false, 300);

        ContentResolver cr = detail.getContentResolver();
        assertEquals(1, count(cr, ContactsContract.RawContacts.CONTENT_URI));
        assertEquals(2, count(cr, ContactsContract.CommonDataKinds.Phone.CONTENT_URI));
    }

    /** With cached pictures on a device whose locale writes decimals with a comma, the clear-space screen opens and shows the total. */
    @Test
    public void clearSpaceOpensWithACommaDecimalLocale() throws Exception {
        Locale before = Locale.getDefault();
        at = new AtStandInServer("alice", "alice-pass");
        try {
            Locale.setDefault(Locale.GERMANY);
            File pic = new File(Constants.ROOTDIR + "messageRes/1/s1/img/a.png");
            pic.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(pic)) {
                out.write(new byte[3 * 1024 * 1024]);
            }
            ClearSpaceActivity screen = Robolectric.buildActivity(ClearSpaceActivity.class).setup().get();
            String tip = ((TextView) screen.findViewById(R.id.tv_cleartip)).getText().toString();
            assertTrue(tip, tip.endsWith("3.0 MB"));
        } finally {
            Locale.setDefault(before);
        }
    }

    /** A settings row first bound to a spacer-only item (no name) and then recycled for a named item shows that name. */
    @Test
    public void aRecycledSettingsRowShowsTheNameOfItsNewItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SettingItemConf spacer = new SettingItemConf();
        spacer.setSpaceItemHeight(10);
        SettingItemConf named = new SettingItemConf();
        named.setStrSettingName("Clear space");
        MySettingAdapter adapter = new MySettingAdapter(activity, Arrays.asList(spacer, named));
        FrameLayout parent = new FrameLayout(activity);
        View row = adapter.getView(0, null, parent);
        row = adapter.getView(1, row, parent);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_iteminfo).getVisibility());
        assertEquals("Clear space", ((TextView) row.findViewById(R.id.tv_settingname)).getText().toString());
    }
}
