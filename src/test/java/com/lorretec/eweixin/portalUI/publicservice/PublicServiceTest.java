package com.lorretec.eweixin.portalUI.publicservice;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.find;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.started;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Public services at the stand-in server (its data file's "Company news", with a welcome message and a
 * "Today" menu), logged in as alice: her list of followed services is empty; from the services on offer
 * she follows it, it shows in her list, its chat shows its message and the answer to its menu, and the service's
 * page opened from its chat offers to unfollow it.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicServiceTest {

    private static View row(ListView list, String name) {
        return find(list, TextView.class, t -> t.getId() == R.id.public_serv_name && name.equals(t.getText().toString()));
    }

    @Test
    public void followedServiceShowsItsMessagesAndAnswersItsMenu() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass")) {
            ShowPublicServActivity mine = Robolectric.buildActivity(ShowPublicServActivity.class).setup().get();
            ListView followed = mine.findViewById(R.id.show_list);
            assertEquals(0, followed.getAdapter().getCount());
            assertEquals(View.VISIBLE, mine.findViewById(R.id.no_result_return).getVisibility());

            mine.findViewById(R.id.plus_icon).performClick();
            Intent offerScreen = started(mine, AddPublicServActivity.class);
            assertNotNull(offerScreen);
            AddPublicServActivity offer = Robolectric.buildActivity(AddPublicServActivity.class, offerScreen).setup().get();
            ListView offered = offer.findViewById(R.id.add_public_serv_list);
            assertNotNull(await(() -> row(offered, "Company news"), 30000));
            shadowOf(offered).performItemClick(0);
            Intent detailScreen = started(offer, FollowPublicServActivity.class);
            assertNotNull(detailScreen);
            FollowPublicServActivity detail = Robolectric.buildActivity(FollowPublicServActivity.class, detailScreen).setup().get();
            assertEquals("News of the company", ((TextView) detail.findViewById(R.id.public_serv_content)).getText().toString());
            detail.findViewById(R.id.public_btn_follow).performClick();
            assertNotNull("followed", await(detail::isFinishing, 30000));
            // no longer on offer
            assertNotNull(await(() -> row(offered, "Company news") == null, 10000));

            // the followed service shows in alice's list and opens its chat
            assertNotNull(await(() -> row(followed, "Company news"), 30000));
            shadowOf(followed).performItemClick(0);
            Intent chatScreen = started(mine, KKPublicChatActivity.class);
            assertNotNull(chatScreen);
            KKPublicChatActivity chat = Robolectric.buildActivity(KKPublicChatActivity.class, chatScreen).setup().get();
            ListView messages = chat.findViewById(R.id.public_chat_list);
            assertNotNull(await(() -> texts(messages).contains("Welcome to the company news."), 30000));

            TextView today = find(chat.findViewById(R.id.public_menu_bar), TextView.class, t -> "Today".equals(t.getText().toString()));
            assertNotNull(today);
            today.performClick();
            assertNotNull(await(() -> texts(messages).contains("No news today."), 30000));
            assertTrue(texts(messages).indexOf("Welcome") < texts(messages).indexOf("No news today."));

            // the service's page, from its chat, offers to unfollow it
            chat.findViewById(R.id.icon).performClick();
            Intent pageScreen = started(chat, FollowPublicServActivity.class);
            assertNotNull(pageScreen);
            FollowPublicServActivity page = Robolectric.buildActivity(FollowPublicServActivity.class, pageScreen).setup().get();
            assertEquals(page.getString(R.string.m03_public_servic_unfollow),
                    ((TextView) page.findViewById(R.id.public_btn_follow)).getText().toString());
        }
    }

    @Test
    public void detailRefreshKeepsTheServiceName() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass")) {
            // the stand-in's "Company news" (801), stored by the sync after the login
            PublicSrv synced = await(() -> PublicServiceModule.getInstance().getPublicSrv(801), 30000);
            assertNotNull(synced);
            assertEquals("Company news", synced.name);

            // its details fetched again (as when a code of the service is scanned or a message comes for it)
            assertEquals(0, PublicServiceModule.getInstance().syncPublicServeDetail(801));
            assertEquals("Company news", PublicServiceModule.getInstance().getPublicSrv(801).name);
        }
    }
}
