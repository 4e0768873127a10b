/*
 * Draws a single text line for event messages: a recall notice, an admin-deletion notice, or the
 * message's own text, all passed through FaceModule.convertStringNew. Unlike the other items it
 * does not call super.drawContentView, and it offers no menu.
 */
package com.lorretec.eweixin.portalUIPad.item;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.language.LanguageManager;

public class EventItem extends MessageItem{
	TextView content;
	public EventItem(Context context) {
        super(context);
    }
	@Override
	View getContentView() {
		View contentView = View.inflate(context, R.layout.item_event, null);
		content = (TextView) contentView.findViewById(R.id.content);
		return contentView;
	}
	@Override
	void drawContentView(ChatSessionMessage msg) {
		if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RECALL){
			String textcontent;
			// A message the current user sent is worded with the "you" alias instead of the
			// sender's name.
			if(msg.senderId == UserManager.getInstance().getCurrUserID()){
				
				String s = "";
				// Only English inserts a space between alias and phrase; other languages join them
				// directly.
				if(LanguageManager.getInstance().getCurrLanguage()==LanguageManager.Language.en){
					s = " ";
				}
				textcontent = context.getResources().getString(R.string.m02_you_alias)+s+context.getResources().getString(R.string.m02_cancel_a_message);
			}else{
				textcontent = msg.senderName+context.getResources().getString(R.string.m02_cancel_a_message);
			}
			SpannableString sn = FaceModule.convertStringNew(context, textcontent);
			content.setText(sn);
		}else if(msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_DELETE_BY_ADMIN){
			String textcontent;
			if(msg.senderId == UserManager.getInstance().getCurrUserID()){
				textcontent = context.getResources().getString(R.string.m02_cancel_a_message_by_admin);
			}else{
				// The resource is used as a format string with the sender name as its argument.
				textcontent = context.getResources().getString(R.string.m02_cancel_a_message_by_admin_for);
				textcontent = String.format(textcontent, msg.senderName);
			}
			SpannableString sn = FaceModule.convertStringNew(context, textcontent);
			content.setText(sn);
		}else{
			// Other event types must carry their text as a String in contentObj; any other type
			// fails the cast.
			String textcontent = (String)msg.contentObj;
			SpannableString sn = FaceModule.convertStringNew(context, textcontent);
			content.setText(sn);
		}
	}
	
	@Override
	String[] getSupportMenu() throws Exception {
		// Returns null rather than an empty array, so callers must handle null.
		return null;
	}
}
