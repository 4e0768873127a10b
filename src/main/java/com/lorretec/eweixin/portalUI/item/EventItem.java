/*
 * Renders event rows as one line of text. The text is either a recall or admin-deletion notice
 * built from string resources, or the event's own text; each passes through
 * FaceModule.convertStringNew before display. getContentView must run first because it assigns the
 * content view that drawContentView writes to.
 */
package com.lorretec.eweixin.portalUI.item;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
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
		content = (TextView)contentView.findViewById(R.id.content);	
		return contentView;
	}

	@Override
	void drawContentView(ChatSessionMessage msg) {
		if (msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_RECALL) { // 撤消
			String textcontent="";
			// For your own recall, the alias and the recall phrase are joined with a space only
			// when the current language is English, and with nothing otherwise; for anyone else,
			// senderName is put directly in front of the phrase.
			if(msg.senderId==UserManager.getInstance().getCurrUserID()){//自己
				String s=" ";
				
				if(LanguageManager.getInstance().getCurrLanguage()== LanguageManager.Language.en){
					s=" ";
				}else{
					s="";
				}
				textcontent+=context.getResources().getString(R.string.m02_you_alias)+s+context.getResources().getString(R.string.m02_cancel_a_message);
			}else{
				textcontent= msg.senderName + context.getResources().getString(R.string.m02_cancel_a_message);
			}
			SpannableString sn = FaceModule.convertStringNew(context, textcontent);
			content.setText(sn);
		} else if (msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_DELETE_BY_ADMIN) { // 管理员撤消
			String textcontent="";
			if(msg.senderId==UserManager.getInstance().getCurrUserID()){//管理员撤消自己的消息
				textcontent+=context.getResources().getString(R.string.m02_cancel_a_message_by_admin);
			}else{//管理员 撤消别人的消息
				// This resource is a format pattern, and String.format puts senderName into its
				// placeholder; the own-message case uses its string unformatted.
				textcontent= context.getResources().getString(R.string.m02_cancel_a_message_by_admin_for);
				textcontent=String.format(textcontent, msg.senderName);
			}
			SpannableString sn = FaceModule.convertStringNew(context, textcontent);
			content.setText(sn);
		} else {
			// Any other type expects contentObj to be a String. A null leaves the TextView's
			// current text unchanged, and only this branch applies the size-12 text strategy.
			String textcontent = (String) msg.contentObj;
			if (textcontent != null) {
				SpannableString sn = FaceModule.convertStringNew(context, textcontent);
				content.setText(sn);
				BaseRefreshStrategy strategy=new TextSizeStrategy(12);
				strategy.refreshSelf(content);
			}
		}
	}

	/**
	 * Returns null rather than an empty array, so callers must handle null for event rows.
	 */
	@Override
	String[] getSupportMenu() throws Exception {
		return null;
	}

}
