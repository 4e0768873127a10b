package com.lorretec.eweixin.portalUI.chat;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.find;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import KK.SessionMessage;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.contact.ChooseForwardActivity;
import com.lorretec.eweixin.portalUI.contact.SelectContactorActivity;
import com.lorretec.eweixin.portalUI.item.MessageItem;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.setting.MyCollectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A message's long-press menu in the chat screen, logged in as bob at the stand-in server with alice's
 * message open: bob recalls his own text (alice gets the recall, the chat shows the hint), forwards alice's
 * text to carol through the forward picker, and favourites it and finds it in the favourites list; the chat closed
 * and opened again from the sessions list opens the menu too.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageMenuTest {
    private AtStandInServer at;
    private AtStandInServer.Peer alice;
    private KKChatMessageActivity chat;
    private View list;

    @Before
    public void setUp() throws Exception {
        at = new AtStandInServer("bob", "bob-pass");
        alice = at.peer("alice", "alice-pass");
        assertEquals(0, alice.send(102, "Minutes of the meeting"));
        chat = AtStandInServer.chatWith(101, "Minutes of the meeting");
        list = chat.findViewById(R.id.chat_session_listview);
    }

    @After
    public void tearDown() throws Exception {
        if (alice != null) alice.close();
        at.close();
    }

    /** Long-presses the message showing the text and taps the menu entry. */
    private void menu(String text, String entry) throws Exception {
        MessageItem item = await(() -> find(list, MessageItem.class, i -> texts(i).contains(text)), 10000);
        assertNotNull(text, item);
        item.findViewById(R.id.chat_item_content).performLongClick();
        PopupWindow menu = shadowOf(at.app).getLatestPopupWindow();
        assertNotNull("the menu shows", menu != null && menu.isShowing() ? menu : null);
        TextView tap = find(menu.getContentView(), TextView.class, t -> t.getText().toString().equals(entry));
        assertNotNull(texts(menu.getContentView()), tap);
        tap.performClick();
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) throws Exception {
        Intent next = await(() -> AtStandInServer.started(from, type), 10000);
        assertNotNull(type.getSimpleName(), next);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The chat closed and opened again from the sessions list: the menu opens in the new chat screen. */
    @Test
    public void menuOpensInTheChatOpenedAgain() throws Exception {
        KKMainActivity main = Robolectric.buildActivity(KKMainActivity.class).setup().get();
        ListView sessions = (ListView) main.findViewById(R.id.im_session_list);
        Integer alicesRow = await(() -> {
            for (int i = 0; i < sessions.getChildCount(); i++) {
                if (texts(sessions.getChildAt(i)).contains("Alice Chen")) return i;
            }
            return null;
        }, 30000);
        assertNotNull(texts(sessions), alicesRow);
        chat.findViewById(R.id.back).performClick();
        shadowOf(sessions).performItemClick(sessions.getFirstVisiblePosition() + alicesRow);
        chat = started(main, KKChatMessageActivity.class);
        list = chat.findViewById(R.id.chat_session_listview);
        menu("Minutes of the meeting", chat.getString(R.string.m02_msg_control_collection));
        assertNotNull(await(() -> !CollectModule.getInstance().getCollectionMsgList(0, 20).isEmpty(), 30000));
    }

    @Test
    public void recallsASentMessage() throws Exception {
        EditText input = (EditText) chat.findViewById(R.id.chat_input);
        input.setText("Wrong chat, sorry");
        chat.findViewById(R.id.chat_send_btn).performClick();
        SessionMessage sent = alice.await(c -> c.contains("Wrong chat, sorry"), 30000);
        assertNotNull(sent);

        menu("Wrong chat, sorry", chat.getString(R.string.m02_msg_control_cancel));
        SessionMessage recall = alice.await(c -> c.contains("CancelMessage") && c.contains(String.valueOf(sent.msgID)), 30000);
        assertNotNull(recall);
        assertEquals(102, recall.sender);
        assertNotNull(await(() -> !texts(list).contains("Wrong chat, sorry")
                && texts(list).contains(chat.getString(R.string.m02_cancel_a_message)), 10000));
    }

    @Test
    public void forwardsAReceivedMessageToAnotherContact() throws Exception {
        try (AtStandInServer.Peer carol = at.peer("carol", "carol-pass")) {
            menu("Minutes of the meeting", chat.getString(R.string.m02_msg_control_forward));
            ChooseForwardActivity forward = started(chat, ChooseForwardActivity.class);
            // the first row: choose people from the contacts
            shadowOf((ListView) forward.findViewById(R.id.forward_listview)).performItemClick(0);
            SelectContactorActivity pick = started(forward, SelectContactorActivity.class);
            ((EditText) pick.findViewById(com.elnovex.eink.R.id.edit_text)).setText("Carol");
            ListView found = (ListView) pick.findViewById(R.id.contactor_list);
            assertNotNull(await(() -> found.getChildCount() == 1, 5000));
            found.getChildAt(0).findViewById(R.id.checkBox).performClick();
            pick.findViewById(R.id.select_complete_text).performClick();
            // the forward is confirmed, naming the chosen contact
            PopupWindow confirm = shadowOf(at.app).getLatestPopupWindow();
            assertNotNull(await(() -> confirm.isShowing() && texts(confirm.getContentView()).contains("Carol Wang"), 5000));
            confirm.getContentView().findViewById(R.id.btn_sure).performClick();

            SessionMessage got = carol.await(c -> c.contains("Minutes of the meeting"), 30000);
            assertNotNull(got);
            assertEquals(102, got.sender);
        }
    }

    @Test
    public void favouritesAMessageAndListsIt() throws Exception {
        menu("Minutes of the meeting", chat.getString(R.string.m02_msg_control_collection));
        assertNotNull(await(() -> !CollectModule.getInstance().getCollectionMsgList(0, 20).isEmpty(), 30000));
        // the favourites list, as the "me" tab opens it
        MyCollectionActivity favourites = Robolectric.buildActivity(MyCollectionActivity.class, new Intent()).setup().get();
        View shown = favourites.findViewById(R.id.collection_msg_listview);
        assertNotNull(await(() -> texts(shown).contains("Minutes of the meeting") && texts(shown).contains("Alice Chen"), 10000));
    }

    /**
     * The multi-select screen of a long chat: the last message checked, then the list scrolled to its top (the
     * checked row's view now shows another message), and the checked messages favourited: the one checked, only it.
     */
    @Test
    public void multiSelectFavouritesTheCheckedMessageAfterItsRowScrolledAway() throws Exception {
        int before = favourites().size();
        EditText input = (EditText) chat.findViewById(R.id.chat_input);
        for (int i = 1; i <= 20; i++) {
            String note = String.format("Note %02d", i);
            input.setText(note);
            chat.findViewById(R.id.chat_send_btn).performClick();
            assertNotNull(note, alice.await(c -> c.contains(note), 30000));
        }
        menu("Note 20", chat.getString(R.string.m02_msg_control_more));

        KKChatMessageMoreActivity select = started(chat, KKChatMessageMoreActivity.class);
        ListView list = select.findViewById(R.id.chat_session_listview);
        list.setSelection(list.getCount() - 1);
        MessageItem row = await(() -> find(list, MessageItem.class, i -> texts(i).contains("Note 20")), 10000);
        assertNotNull(texts(list), row);
        CheckBox cb = (CheckBox) row.findViewById(R.id.more_select_cb);
        cb.performClick();
        assertTrue(cb.isChecked());
        // the user scrolls up to the top: the checked row's view is reused for a message above
        for (int i = 0; i < 100 && list.getFirstVisiblePosition() > 0; i++) {
            list.scrollListBy(-list.getHeight() / 4);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, list.getFirstVisiblePosition());
        assertTrue("the row shows another message", row.getParent() == list && !texts(row).contains("Note 20"));
        select.findViewById(R.id.dofav_ll).performClick();
        assertNotNull("a favourite is saved", await(() -> favourites().size() > before ? Boolean.TRUE : null, 20000));
        shadowOf(Looper.getMainLooper()).idle();
        List<CollectionMsg> favourites = favourites();
        assertEquals("the checked message only", before + 1, favourites.size());
        assertTrue(favourites.stream().anyMatch(f -> f.getContent().contains("Note 20")));
    }

    /** The favourites saved on the device so far (earlier tests of this class save some too). */
    private static List<CollectionMsg> favourites() {
        List<CollectionMsg> l = CollectModule.getInstance().getCollectionMsgList(0, 100);
        return l == null ? java.util.Collections.emptyList() : l;
    }
}
