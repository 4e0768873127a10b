package com.lorretec.eweixin.portalUI.search;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The global search of a logged-in user: typing finds a contact, a group and a message, each under its
 * section; a word found nowhere leaves every section saying there is no local result.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchMultiActivityTest {

    /** What the result list shows once the search for the typed word has come back with the expected text. */
    private static String search(SearchMultiActivity screen, String word, String expected) throws Exception {
        ((EditText) screen.findViewById(com.elnovex.eink.R.id.edit_text)).setText(word);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // typing starts the search after a pause
        View results = screen.findViewById(R.id.multi_search_rl);
        String shown = await(() -> texts(results).contains(expected) ? texts(results) : null, 10000);
        assertNotNull(word + " shows " + expected + ", not " + texts(results), shown);
        return shown;
    }

    @Test
    public void findsAContactAGroupAndAMessageAndSaysWhenNothingIsFound() throws Exception {
        try (AtStandInServer app = new AtStandInServer("alice", "alice-pass");
             AtStandInServer.Peer bob = app.peer("bob", "bob-pass")) {
            assertEquals(0, bob.send(101, "Lunch at noon?"));
            // polled from the test's thread: the session can be there a moment before its message table
            assertNotNull(await(() -> {
                try {
                    return !ChatModule.getInstance().searchMsgLocal("Lunch", 5).isEmpty();
                } catch (SQLiteException notYet) {
                    return null;
                }
            }, 30000));

            SearchMultiActivity screen = Robolectric.buildActivity(SearchMultiActivity.class).setup().get();
            String none = screen.getString(R.string.str_search_no_result_local) + screen.getString(R.string.str_search_no_result_local_more);
            search(screen, "Bob", screen.getString(R.string.str_search_contacts) + "\nBob Li\n");
            search(screen, "Research", screen.getString(R.string.str_search_group) + "\nResearch team\n");
            search(screen, "Lunch", screen.getString(R.string.str_search_chat_history) + "\nBob Li\nLunch at noon?\n");

            String nothing = search(screen, "Zebra", screen.getString(R.string.str_search_contacts) + "\n" + none + "\n"
                    + screen.getString(R.string.str_search_group) + "\n" + none + "\n");
            assertFalse(nothing.contains("Bob Li") || nothing.contains("Research team") || nothing.contains("Lunch"));
        }
    }

    /** A found message whose text in front of the word holds a dollar sign is shown cut in front, like any other
     * (carol searches: the stand-in tests of a class share the device, and each gets a new server). */
    @Test
    public void findsAMessageWithADollarSignBeforeTheWord() throws Exception {
        try (AtStandInServer app = new AtStandInServer("carol", "carol-pass");
             AtStandInServer.Peer bob = app.peer("bob", "bob-pass")) {
            assertEquals(0, bob.send(103, "Paid $12 so far, lunch is on me"));
            assertNotNull(await(() -> {
                try {
                    return !ChatModule.getInstance().searchMsgLocal("lunch", 5).isEmpty();
                } catch (SQLiteException notYet) {
                    return null;
                }
            }, 30000));

            SearchMultiActivity screen = Robolectric.buildActivity(SearchMultiActivity.class).setup().get();
            search(screen, "lunch", screen.getString(R.string.str_search_chat_history) + "\nBob Li\n...far, lunch is on me\n");
        }
    }
}
