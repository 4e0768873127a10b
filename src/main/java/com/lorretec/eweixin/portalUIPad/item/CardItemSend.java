/*
 * Sender-side twin of the received link card. It adds the status icons and read-report tip from
 * BaseSendItem, then draws title and summary from the JSON content and wires the link tap and long
 * press the same way. Its menu offers forward only once the message is sent (or has raw status 4),
 * and while the recall conditions hold it adds a recall entry ahead of forward.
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

public class CardItemSend extends BaseSendItem{
	LinearLayout msgcontent_linearlayout;
	ImageView file_logo;
	TextView title;
	TextView summary;
	public CardItemSend(Context context) {
        super(context);
    }
	@Override
	View getContentView() {
		View convertView=View.inflate(context, R.layout.item_card_send,null);
		file_logo=(ImageView)convertView.findViewById(R.id.iv_pic);
		title=(TextView)convertView.findViewById(R.id.tv_title);
		summary=(TextView)convertView.findViewById(R.id.tv_content);
		msgcontent_linearlayout=(LinearLayout)convertView.findViewById(R.id.msgcontent_linearlayout);
		return convertView;
	}
	@Override
	void drawContentView(ChatSessionMessage msg) {
		// The base draw runs first, setting status icons and the report tip before the card
		// fields.
		super.drawContentView(msg);
		try {
			Map<String, Object> data = JSONParser.parse(msg.content);
			final String title = (String) data.get("title");
			this.title.setText(title);
			summary.setText((String) data.get("summary"));
			final String link = (String) data.get("linkUrl");
			// Reset so a recycled view does not keep a previous card's link handlers when this
			// card has no link.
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
						CardItemSend.this.checkLongClickEvent();
						return true;
					}
				});
			}
		} catch (Exception e) {
			// A parse or cast failure is logged, and the texts and listeners are cleared.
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
		if ((msg.msgStats == ChatSessionMessage.MSG_STATS_SEND_SUCCESS)
				|| (msg.msgStats == 4)) {
			// The session property "kickoff" must be absent or exactly "false" for recall; any
			// other value hides the entry.
			String result = ChatModule.getInstance()
					.getSessionAddtionalProperty(msg.localSessionId, "kickoff");
			// Recall needs all of the following: not isFromYourself, a local send type, the
			// kickoff check, a non-Service session and a message still inside the configured
			// window. Example: with a 120 second window and a message sent 200 seconds ago, only
			// forward is listed.
			if (!isFromYourself
					&& msg.localMsgType == ChatSessionMessage.LOCAL_MSG_TYPE_SEND
					&& (result==null || result.equals("false"))
					&& session.sessionType != EMessageSessionType.Service
					&& isMessageBetweenRecallAbleDuration(msg.sendTime)) {
				menuList.add(context.getResources().getString(
						R.string.m02_msg_control_cancel));
			}
			menuList.add(context.getResources().getString(
					R.string.m02_msg_control_forward));
		}
		// The list holds recall before forward when both apply, and is empty for other statuses.
		String[] menus = new String[menuList.size()];
		menuList.toArray(menus); 
		return menus;
	}
	@Override
	ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int reveiverId) {
		String json = msg.content;
		// As with the received card, the forward copy is re-read by its local ids.
		ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType, reveiverId, msg.contentType, json, 0);
		return ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);
	}
}
