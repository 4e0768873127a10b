/*
 * Renders a received link card whose msg.content is JSON with title, summary and linkUrl keys. A
 * tap on the card opens the link, passed through FaceModule.fitWWW, in the web runtime under the
 * default app id, and a long press goes to checkLongClickEvent. Both are wired only when linkUrl
 * is non-empty. The menu offers forward only, and forwarding stores a new message with the same
 * JSON.
 */
package com.lorretec.eweixin.portalUIPad.item;

import KK.EMessageSessionType;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;

import java.util.Map;

public class CardItemReceive extends ItemWithNameAndHeadIcon{
	LinearLayout msgcontent_linearlayout;
	ImageView file_logo;
	TextView title;
	TextView summary;
	public CardItemReceive(Context context) {
        super(context);
    }
	@Override
	View getContentView() {
		// drawContentView relies on the views found here, so this must have run before it draws.
		View convertView=View.inflate(context, R.layout.item_card_receive,null);
		file_logo=(ImageView)convertView.findViewById(R.id.iv_pic);
		title=(TextView)convertView.findViewById(R.id.tv_title);
		summary=(TextView)convertView.findViewById(R.id.tv_content);
		msgcontent_linearlayout=(LinearLayout)convertView.findViewById(R.id.msgcontent_linearlayout);
		return convertView;
	}
	@Override
	void drawContentView(ChatSessionMessage msg) {
		super.drawContentView(msg);
		// A parse or cast failure is logged, and the texts and listeners are cleared.
		try {
			Map<String, Object> data = JSONParser.parse(msg.content);
			final String title = (String) data.get("title");
			this.title.setText(title);
			summary.setText((String) data.get("summary"));
			final String link = (String) data.get("linkUrl");
			// Cleared first so a recycled view from a card that had a link does not keep its
			// handlers when this card has none.
			msgcontent_linearlayout.setOnClickListener(null);
			msgcontent_linearlayout.setOnLongClickListener(null);
			if (!TextUtils.isEmpty(link)) {
				msgcontent_linearlayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String urllink = FaceModule.fitWWW(link);
						Was.getInstance().loadApp(AppModule.getInstance().getDefaultAppID(), urllink);
					}
				});

				msgcontent_linearlayout.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						CardItemReceive.this.checkLongClickEvent();
						// Returning true consumes the press, so no click fires after the long
						// press.
						return true;
					}
				});
			}
		} catch (Exception e) {
			Log.error("MessageItem", "parse UrlCard data failed", e);
			e.printStackTrace();
			this.title.setText("");
			summary.setText("");
			msgcontent_linearlayout.setOnClickListener(null);
			msgcontent_linearlayout.setOnLongClickListener(null);
		}
	}
	@Override
	String[] getSupportMenu() throws Exception {
		menuList.clear();
		// Forward is offered for sent-successfully, received and raw status 4; any other status
		// yields an empty array, not null.
		if ((msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS)
				|| (msg.msgStats == ChatSessionMessage.MSG_STATS_RECEIVED)
				|| (msg.msgStats == 4)) {
			menuList.add(context.getResources().getString(
					R.string.m02_msg_control_forward));
		}

		String[] menus = new String[menuList.size()];
		menuList.toArray(menus); 
		return menus;
	}
	@Override
	ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int reveiverId) {
		String json = msg.content;
		// The new message is read back by its local ids, so the caller gets the stored copy rather
		// than the object createMessage returned.
		ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType, reveiverId, msg.contentType, json, 0);
		return ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);
	}
}
