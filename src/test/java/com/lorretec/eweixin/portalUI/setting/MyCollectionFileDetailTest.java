package com.lorretec.eweixin.portalUI.setting;

import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.await;
import static com.lorretec.eweixin.portalUI.chat.AtStandInServer.texts;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import KK.EContentType;

import android.content.Intent;
import android.widget.PopupWindow;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portalUI.chat.AtStandInServer;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** A favourite file's screen, logged in as bob at the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionFileDetailTest {

    /** While bob looks at a favourite file, another file of a chat is recalled: his favourite stays open, with no recall notice. */
    @Test
    public void recallOfAnotherFileLeavesTheFavouriteOpen() throws Exception {
        try (AtStandInServer at = new AtStandInServer("bob", "bob-pass")) {
            // a favourite file, as the favourites' sync stores it
            CollectionMsg favourite = new CollectionMsg();
            favourite.setMsgId("9001");
            favourite.setContentType(EContentType.File);
            favourite.setContent("{\"filename\":\"minutes.doc\",\"size\":\"29\",\"uri\":\"/file/minutes.doc\"}");
            favourite.setSender(101);
            favourite.setSenderName("Alice Chen");
            favourite.setLastUpdate(System.currentTimeMillis());
            CollectModule.getInstance().updateCollectionMsg(favourite);
            MyCollectionFileDetail detail = Robolectric.buildActivity(MyCollectionFileDetail.class,
                    new Intent().putExtra("msg_id", "9001")).setup().get();

            EWeixinBroadcastSender.getInstance().sendFileRecallBC(
                    new File(at.app.getExternalFilesDir(null), "imFiles/0_101/1700000000000_report.pdf").getPath());
            await(() -> false, 500);
            PopupWindow tip = shadowOf(at.app).getLatestPopupWindow();
            assertFalse("no recall notice", tip != null && tip.isShowing()
                    && texts(tip.getContentView()).contains(detail.getString(R.string.m02_str_chat_file_has_recall)));
            assertFalse(detail.isFinishing());
        }
    }
}
