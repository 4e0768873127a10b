/*
 * Chat message screen for a plugin call, built on the inherited chat activity. On creation it
 * hides two title icons, fills the message box from the "words" intent extra with emoji
 * conversion, and may show the session's type name as the title. It also switches the list's item
 * adapter into item form. Each time the window gains focus, it points the inherited viewRefresher
 * at the decor view and refreshes it.
 */
package com.lorretec.easymi.was.plugin.chat;

import KK.EMessageSessionType;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.item.BaseItemAdapter;

public class KKChatPlugActivity extends KKChatMessageActivity
{

    private EditText sendCount;
    private String im_plug_words;

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        // Acts only when focus is gained and a refresher exists; the decor view is set again each
        // time so the refresh works on the window's current root.
        if(hasFocus && viewRefresher!=null)
        {
            viewRefresher.setRootView(getWindow().getDecorView());
            viewRefresher.doRefresh();
        }
    }

    @Override
    protected void childOnCreate()
    {
        super.childOnCreate();
        // Set only after the parent setup has run, so code inside super.childOnCreate still sees
        // the earlier value.
        inPluginCall = true;

        TextView icon = (TextView)findViewById(R.id.icon);
        TextView plusIcon = (TextView)findViewById(R.id.plus_icon);
        icon.setVisibility(View.GONE);
        plusIcon.setVisibility(View.INVISIBLE);
        im_plug_words = getIntent().getStringExtra("words");
        // A missing or empty extra leaves the input box as the parent left it.
        if(!TextUtils.isEmpty(im_plug_words))
        {
            SpannableString sn = FaceModule.convertStringNew(this,im_plug_words, false, true);
            sendMsgContent.setText(sn);
            // Puts the cursor after the inserted text.
            sendMsgContent.setSelection(sendMsgContent.getText().length());
        }

        ChatSession sessionInfo = ChatModule.getInstance().getSessionInfo(sessionID);

        typeName = sessionInfo.typeName;

        // The title changes only for a one-to-one session whose pID is the current user.
        if (pID == UserManager.getInstance().getCurrUserID() && sessionType == EMessageSessionType.P2P)
        {
            titleSessionName.setText(typeName);
        }

        init();
    }

    private void init()
    {
        // The list adapter must be a HeaderViewListAdapter wrapping a BaseItemAdapter, or these
        // casts throw ClassCastException.
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) chatList.getAdapter();
        ((BaseItemAdapter)adapter.getWrappedAdapter()).setItemForm(true);
    }
}
