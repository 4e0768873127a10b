package com.lorretec.eweixin.portalUI.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import KK.EMessageSessionType;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jrmf360.rplib.R;
import com.lorretec.common.db.AssetDBVersionManager;
import com.lorretec.common.db.DBHelper;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * The chat screen's send rule: text that is empty or only blanks is not sent (the input keeps it
 * and no message is made), real text becomes a message of the session and the input is cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KKChatMessageActivityTest {
    private final ChatModule chat = ChatModule.getInstance();

    @Before
    public void setUp() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        File dbDir = new File(ctx.getFilesDir(), "db" + System.nanoTime());
        dbDir.mkdirs();
        DBHelper.getInstance().init(ctx, new AssetDBVersionManager(ctx));
        DBHelper.getInstance().initDB("portaluser", 100, name -> new File(dbDir, name + ".db").getPath());
        DBHelper.getInstance().initDB("portalcommon", 100, name -> new File(dbDir, name + ".db").getPath());
        User me = new User();
        me.setUserId(100);
        me.setUserName("me");
        me.setUserRealName("Me");
        set(UserManager.class, UserManager.getInstance(), "currUser", me);
        EWeixinBroadcastSender.getInstance().init(ctx);
        set(ChatModule.class, chat, "context", ctx);
    }

    @After
    public void tearDown() throws Exception {
        set(UserManager.class, UserManager.getInstance(), "currUser", null);
        DBHelper.getInstance().closeDB("portaluser");
        DBHelper.getInstance().closeDB("portalcommon");
    }

    private static void set(Class<?> c, Object o, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    @Test
    public void blankTextIsNotSentAndTextIs() throws Exception {
        ChatSession s = chat.startChatSession(EMessageSessionType.P2P, 200, "Peer", false);
        KKChatMessageActivity activity = Robolectric.buildActivity(KKChatMessageActivity.class,
                new Intent().putExtra("sessionID", s.localSessionId)).setup().get();
        EditText input = (EditText) activity.findViewById(R.id.chat_input);

        input.setText("  \n ");
        activity.findViewById(R.id.chat_send_btn).performClick();
        assertEquals("  \n ", input.getText().toString());
        assertEquals(0, chat.getSessionMessages(s.localSessionId, 0f, 100f).size());

        input.setText("hello");
        activity.findViewById(R.id.chat_send_btn).performClick();
        assertEquals("", input.getText().toString());
        // The message is made on the screen's worker thread.
        for (int i = 0; i < 50 && chat.getSessionMessages(s.localSessionId, 0f, 100f).isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, chat.getSessionMessages(s.localSessionId, 0f, 100f).size());
        assertTrue(chat.getSessionMessages(s.localSessionId, 0f, 100f).get(0).content.contains("hello"));
    }
}
