package com.lorretec.eweixin.portalUI.email;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.started;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePluginManager;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The mail assistant (the email feature plugin; mail is on in the stand-in's data file), logged in as
 * alice: from the mail list she writes a mail (a malformed address is not taken) to bob and to herself and
 * sends it; the server takes it,
 * her inbox lists it as it comes in, and it opens with its text from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailJobsTest {

    /** Longer than the summary the list keeps: its end comes with the mail's page. */
    private static final String BODY = "The figures of the quarter are in the shared folder; the summary "
            + "of the meeting follows on Friday. Regards, Alice";

    private static void typeAddress(EditText field, String address) {
        field.setText(address);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void writtenMailIsSentAndTheInboxListsAndOpensIt() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass")) {
            assertNotNull("the mail account", await(() -> EmailModule.getInstance().isEnabled(), 30000));
            EmailListActivity inbox = Robolectric.buildActivity(EmailListActivity.class,
                    new Intent().putExtra(FeaturePluginManager.EXTRA_PLUGIN_CODE, EmailModule.Code)).setup().get();
            ListView list = inbox.findViewById(R.id.listview_email_record);
            assertEquals(0, list.getAdapter().getCount());

            inbox.findViewById(R.id.btn_send).performClick();
            Intent writeScreen = started(inbox, EmailWriteActivity.class);
            assertNotNull(writeScreen);
            EmailWriteActivity write = Robolectric.buildActivity(EmailWriteActivity.class, writeScreen).setup().get();
            View send = write.findViewById(R.id.plus_icon);
            // the address areas are laid out after the screen; until there is a receiver, send is off
            assertNotNull(await(() -> write.findViewById(R.id.iv_add_rec).getVisibility() == View.VISIBLE, 10000));
            assertFalse(send.isEnabled());
            EditText rec = write.findViewById(R.id.et_rec);
            // no address, no receiver: the text stays in the field and send stays off
            typeAddress(rec, "bob.lorretec.example");
            assertEquals("bob.lorretec.example", rec.getText().toString());
            ((EditText) write.findViewById(R.id.et_subject)).setText("Quarterly figures");
            assertFalse(send.isEnabled());
            typeAddress(rec, "bob@lorretec.example");
            typeAddress(rec, "alice@lorretec.example");
            ((EditText) write.findViewById(R.id.et_content)).setText(BODY);
            assertTrue(send.isEnabled());
            send.performClick();
            // the server answers the send with its id, then tells the result; the screen closes on success
            assertNotNull("sent", await(write::isFinishing, 30000));

            // alice, one of the receivers, gets the mail in her inbox
            assertNotNull(await(() -> texts(list).contains("Quarterly figures"), 30000));
            View row = list.getChildAt(0);
            assertTrue(texts(row).contains("Alice Chen"));
            row.findViewById(R.id.ll_email_item).performClick();
            Intent detailScreen = started(inbox, EmailDetailActivity.class);
            assertNotNull(detailScreen);
            EmailDetailActivity detail = Robolectric.buildActivity(EmailDetailActivity.class, detailScreen).setup().get();
            assertEquals("Quarterly figures", ((TextView) detail.findViewById(R.id.email_subject)).getText().toString());
            assertTrue(((TextView) detail.findViewById(R.id.email_rec)).getText().toString().contains("bob@lorretec.example"));
            // the mail's page on the server gives its text
            assertNotNull(await(() -> ((TextView) detail.findViewById(R.id.email_content)).getText().toString()
                    .contains("Regards, Alice"), 30000));
        }
    }
}
