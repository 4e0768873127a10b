package com.lorretec.eweixin.portalUI.metting;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.was.plugin.PluginJobsTest;
import com.lorretec.easymi.was.webruntime.JS2JavaProxy;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.metting.InvitedPersonEntity;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.suirui.srpaas.video.passsdk.manages.impl.HuiJianSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.file.Files;

/**
 * Joining a video meeting at the stand-in server, as alice: from the invite screen's Join and from a web app page's
 * meeting plugin; both log in to the meeting service and hand its answer to the meeting SDK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MeetingJoinTest.SdkJoins.class)
public class MeetingJoinTest {

    /** What the meeting SDK is handed on a join (its stand-in opens no meeting). */
    @Implements(HuiJianSdk.class)
    public static class SdkJoins {
        static volatile String[] joined;

        @Implementation
        protected void joinMeeting(Context context, String appId, String secret, String serverUrl, String userId,
                String token, String userName, String confId, String pwd) {
            joined = new String[]{appId, serverUrl, userId, userName, confId, token.isEmpty() ? null : "token"};
        }
    }

    private static final String[] JOIN = {"stand-in-meeting-app", "https://meeting.lorretec.example", "101", "Alice Chen", "880001", "token"};

    @Before
    public void noJoinYet() {
        SdkJoins.joined = null;
    }

    @Test
    public void joinOnTheInviteReachesTheMeetingSdkAndClosesTheInvite() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass")) {
            InvitedPersonEntity invite = new InvitedPersonEntity();
            invite.confId = "880001";
            invite.inviterName = "Bob Li";
            invite.subject = "Weekly review";
            SRMeetingActivity screen = Robolectric.buildActivity(SRMeetingActivity.class,
                    new Intent(at.app, SRMeetingActivity.class).putExtra("invitedPerson", invite)).setup().get();
            screen.findViewById(R.id.sr_meeting_accept).performClick();
            assertNotNull("the invite closes", await(screen::isFinishing, 30000));
            assertArrayEquals(JOIN, SdkJoins.joined);
        }
    }

    @Test
    public void enterMeetingFromAPageJoinsAndAnswersSuccess() throws Exception {
        try (AtStandInServer at = new AtStandInServer("alice", "alice-pass")) {
            // a web app's window, as the workspace opens it
            WebView page = PluginJobsTest.openWindow((EasyMIApplication) at.app, "7401", Files.createTempDirectory("meeting").toFile());
            JS2JavaProxy bridge = (JS2JavaProxy) shadowOf(page).getJavascriptInterface(WasWebview.JS_BRIDGE_NAME);

            // without a conference id the meeting service refuses: the page gets the network error
            bridge.execPlugin("meeting", "enterMeeting", "", "m0", null);
            assertNotNull(await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("'m0',-8,"), 30000));
            assertNull(SdkJoins.joined);
            bridge.execPlugin("meeting", "enterMeeting", "\1confId\2880001", "m1", null);
            assertNotNull(await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("'m1',0,''"), 30000));
            assertArrayEquals(JOIN, SdkJoins.joined);
        }
    }
}
