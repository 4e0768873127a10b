/*
 * Shows a message that cannot be displayed as a fixed localized error hint. Tapping the hint opens
 * ShowMsgContentActivity with the message's index, the content type's name, the raw content and
 * the sender's name.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portalUI.chat.ShowMsgContentActivity;

public class ResErrorItem extends EventItem{

    public ResErrorItem(Context context){
        super(context);
    }

    @Override
    void drawContentView(final ChatSessionMessage msg){
        super.drawContentView(msg);
        content.setText(context.getResources().getString(R.string.m02_last_msg_hint_error_msg));
        content.setOnClickListener(null);
        // The listener captures the final msg, so each redraw replaces it and binds the current
        // message.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowMsgContentActivity.class);
                intent.putExtra("msgIndex",msg.msgIndex);
                intent.putExtra("contentType",msg.contentType.toString());
                intent.putExtra("contentJson",msg.content);




                intent.putExtra("sender",msg.senderName);

                context.startActivity(intent);
            }
        });
    }
}
