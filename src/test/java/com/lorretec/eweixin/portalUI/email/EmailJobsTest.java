package com.lorretec.eweixin.portalUI.email;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.find;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.started;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.email.Attachment;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePluginManager;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUI.file.FileBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The mail assistant (the email feature plugin; mail is on in the stand-in's data file), logged in as
 * alice: from the mail list she writes a mail (a malformed address is not taken) to bob and to herself and
 * sends it; the server takes it,
 * her inbox lists it as it comes in, and it opens with its text from the server. An attachment chosen
 * "from files" is picked in the file browser and uploaded to the server.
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
            assertNotNull("the mail module started", await(EmailJobsTest::mailStarted, 30000));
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

    /** The mail module has started for this login (its signature reads the app's resources then); null before. */
    public static String mailStarted() {
        try {
            return EmailModule.getInstance().isEnabled() ? EmailModule.getInstance().getEmailSignature() : null;
        } catch (NullPointerException notYet) {
            return null;
        }
    }

    @Test
    public void attachmentFromFilesIsPickedInTheFileBrowserAndUploaded() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass")) {
            assertNotNull("the mail module started", await(EmailJobsTest::mailStarted, 30000));
            File doc = new File(at.app.getExternalFilesDir(null), "figures.txt");
            Files.write(doc.toPath(), "Figures of the quarter".getBytes(StandardCharsets.UTF_8));
            EmailWriteActivity write = Robolectric.buildActivity(EmailWriteActivity.class).setup().get();
            write.findViewById(R.id.ll_attachment).performClick();
            View content = shadowOf(at.app).getLatestPopupWindow().getContentView();
            find(content, View.class, v -> v.hasOnClickListeners() && texts(v).contains("从文件中选择")).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(write).getNextStartedActivityForResult();
            assertEquals(FileBrowserActivity.class.getName(), pick.intent.getComponent().getClassName());

            // from the device's root down the file's folders to the file
            FileBrowserActivity browser = Robolectric.buildActivity(FileBrowserActivity.class, pick.intent).setup().get();
            browser.findViewById(R.id.tv_device_1).performClick();
            ListView files = browser.findViewById(R.id.listview_record);
            for (Path name : doc.toPath().toAbsolutePath()) {
                int row = -1;
                for (int i = 0; i < files.getAdapter().getCount() && row < 0; i++) {
                    View v = files.getAdapter().getView(i, null, files);
                    if (((TextView) v.findViewById(R.id.tv_time)).getText().toString().equals(name.toString())) row = i;
                }
                assertTrue(name.toString(), row >= 0);
                shadowOf(files).performItemClick(row);
            }
            assertTrue(browser.isFinishing());
            shadowOf(write).receiveResult(pick.intent, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());

            // the size is confirmed, and the file goes up to the server
            shadowOf(at.app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_sure).performClick();
            LinearLayout attachments = write.findViewById(R.id.ll_attachment_list);
            assertEquals(1, attachments.getChildCount());
            View item = attachments.getChildAt(0);
            assertEquals("figures.txt", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
            assertNotNull("uploaded", await(() -> item.findViewById(R.id.iv_loading).getVisibility() == View.INVISIBLE, 30000));
            assertFalse(((Attachment) item.getTag()).url.startsWith("mail/upload/"));
        }
    }

    /** Subject first, then a receiver typed and confirmed with Enter: send is on at once. */
    @Test
    public void sendIsOnOnceAReceiverFollowsTheSubject() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass")) {
            assertNotNull("the mail module started", await(EmailJobsTest::mailStarted, 30000));
            EmailWriteActivity write = Robolectric.buildActivity(EmailWriteActivity.class).setup().get();
            View send = write.findViewById(R.id.plus_icon);
            assertNotNull(await(() -> write.findViewById(R.id.iv_add_rec).getVisibility() == View.VISIBLE, 10000));
            ((EditText) write.findViewById(R.id.et_subject)).setText("Quarterly figures");
            assertFalse(send.isEnabled());
            typeAddress((EditText) write.findViewById(R.id.et_rec), "bob@lorretec.example");
            assertTrue(send.isEnabled());
        }
    }

    /** An edited signature is kept once the screen goes to the background, before any destroy. */
    @Test
    public void editedSignatureIsKeptWhenTheScreenGoesToTheBackground() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass")) {
            assertNotNull("the mail module started", await(EmailJobsTest::mailStarted, 30000));
            ActivityController<EmailSignatureConfigActivity> screen = Robolectric.buildActivity(EmailSignatureConfigActivity.class).setup();
            ((EditText) screen.get().findViewById(R.id.signature_text)).setText("Alice Chen, Research");
            screen.pause().stop();
            assertEquals("Alice Chen, Research", EmailModule.getInstance().getEmailSignature());
        }
    }
}
