/*
 * Shows one chat message's text enlarged in a scrolling view, with emoji codes converted by
 * FaceModule, and closes on a tap. The text arrives in the "messageContent" intent extra; a tap on
 * the surrounding layout or on the text itself finishes the activity.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;

public class DoubleViewMessageActivity extends EWeixinManagedActivity{

    private String messageContent;
    private LinearLayout doublelinearlayout;
    private TextView mTextView;
    private ScrollView scrollview_chatmsg_zoom_in;

    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_chatmsg_textview_zoom_in);
        mTextView = (TextView) findViewById(R.id.chatmsg_content_zoom_in);
        scrollview_chatmsg_zoom_in = (ScrollView) findViewById(R.id.scrollview_chatmsg_zoom_in);
        // If the extra is absent, messageContent is null and is passed on to FaceModule unchanged.
        messageContent = getIntent().getStringExtra("messageContent");
        SpannableString sn = FaceModule.convertStringNew(this,messageContent,true,false);
        mTextView.setText(sn);
        doublelinearlayout = (LinearLayout) findViewById(R.id.doublelinearlayout);
        doublelinearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("TAG", "onClick");
                finish();
            }
        });

        //点击结束
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the parent from intercepting the rest of this touch before the activity
                // closes.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                finish();
            }
        });
    }


}
