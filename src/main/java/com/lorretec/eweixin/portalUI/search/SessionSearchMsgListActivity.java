/*
 * Lists the messages that matched a search inside one chat session and opens that session at the
 * chosen message. The message list, the keyword and the session summary come from the intent's
 * "bundle" extra, which must be present. Every row shows the session's icon, a formatted send
 * time, a shortened snippet with the keyword highlighted, and the sender name. Text, image and
 * layout sizes are applied through refresh strategies each time a row is bound. A click resolves
 * or creates the local chat session through ChatModule before starting KKChatMessageActivity.
 */
package com.lorretec.eweixin.portalUI.search;

import KK.EMessageSessionType;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionSearchVO;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.search.utils.TextHigBrightUtils;
import com.lorretec.eweixin.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SessionSearchMsgListActivity extends TitleManageActivity {
	private TextView back;
	private ListView message_list;
	private List<ChatSessionSearchVO.ChatSessionSearchMsgVO> chatSessionMsgVoList;
	private ChatSessionSearchVO sessionSearchVo;
	private SearchMessageAdaptor adapter;
	/**
	 * Turns each message's send time into a string before TimeUtil reformats it for the current
	 * language.
	 */
	SimpleDateFormat sdf_D = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private String keyWord; 

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.seaaion_message_list_activity);
		Bundle bun = getIntent().getBundleExtra("bundle");
		// The list must be non-null, because the adapter's constructor calls addAll on it.
		chatSessionMsgVoList = (List<ChatSessionSearchVO.ChatSessionSearchMsgVO>) bun.getSerializable("list");
		keyWord = bun.getString("keyWord");
		sessionSearchVo = (ChatSessionSearchVO) bun.getSerializable("chatSessionVo");
		
		initView();
		initListener();
	}

	private void initView() {
		back = (TextView) findViewById(R.id.back);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(sessionSearchVo.typeName);
		message_list = (ListView) findViewById(R.id.message_list);
		TextView hint_message = (TextView) findViewById(R.id.search_msg_hint);
		
		// The adapter copies this same list, so a clicked row's position also indexes
		// chatSessionMsgVoList.
		adapter = new SearchMessageAdaptor(chatSessionMsgVoList,keyWord);
		message_list.setAdapter(adapter);
	}

	private void initListener() {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityManager.getInstance().backToSecond();
			}
		});
		
		message_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Intent intent = new Intent(SessionSearchMsgListActivity.this,KKChatMessageActivity.class);
				// The local session id is looked up from the session type and type id.
				String localSessionId = ChatModule.getInstance().getLocalSessionId(sessionSearchVo.sessionType, sessionSearchVo.typeID);
				intent.putExtra("sessionID", localSessionId);
				ChatSession chatSession = ChatModule.getInstance().getSessionInfo(localSessionId);
				// When no session exists for that id, startChatSession creates one, and its
				// localSessionId replaces the extra put just above.
				if(chatSession==null){
					intent.putExtra("sessionID",ChatModule.getInstance().startChatSession(sessionSearchVo.sessionType, sessionSearchVo.typeID,sessionSearchVo.typeName,false).localSessionId);
				}
				intent.putExtra("isfromnewsearch", true);
				// msgIndex tells the chat screen which message the search hit refers to;
				// "isfromnewsearch" marks that it was opened from this search.
				intent.putExtra("msgIndex", chatSessionMsgVoList.get(position).msgIndex);
				startActivity(intent);
			}
		});
	}
	
	
	class SearchMessageAdaptor extends BaseAdapter {
		List<ChatSessionSearchVO.ChatSessionSearchMsgVO> infoList = new ArrayList<ChatSessionSearchVO.ChatSessionSearchMsgVO>();
		String keyword;

		public SearchMessageAdaptor(List<ChatSessionSearchVO.ChatSessionSearchMsgVO> searchResultList, String keyword){
			this.keyword = keyword;
			infoList.addAll(searchResultList);
		}
		
		public void setDatas(List<ChatSessionSearchVO.ChatSessionSearchMsgVO> searchResultList, String keyword){
			this.keyword = keyword;
			infoList.clear();
			infoList.addAll(searchResultList);
			notifyDataSetChanged();
		}
		
		public void refreshContactorIcon(){
			notifyDataSetChanged();
		}
		
		@Override
		public int getCount() {
			return infoList.size() == 0 ? 0 : infoList.size();
		}

		@Override
		public Object getItem(int position) {
			return infoList.size() == 0 ? null : infoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ChatSessionSearchVO.ChatSessionSearchMsgVO chatSessionVo = infoList.get(position);
			ViewHolder holder = null;
			// Recycled rows reuse the child views cached in the ViewHolder tag instead of looking
			// them up again.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(SessionSearchMsgListActivity.this, R.layout.message_search_list_result_item, null);
				holder.person_icon = (ImageView) convertView.findViewById(R.id.chat_item_head_pic);
				holder.message_time = (TextView) convertView.findViewById(R.id.chat_time);
				holder.message_content = (TextView) convertView.findViewById(R.id.chat_item_chat_content);
				holder.message_senderName = (TextView) convertView.findViewById(R.id.chat_item_sender_name);
				holder.itemMain = (RelativeLayout) convertView.findViewById(R.id.item_main_layout);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			Bitmap bm = null;
			// The icon depends only on the session, not on the message, so every row shows the
			// same picture. A P2P session whose id is the current user's gets the computer icon
			// instead of a contact picture.
			switch (sessionSearchVo.sessionType) {
				case P2P:
					if(sessionSearchVo.typeID == UserManager.getInstance().getCurrUserID() && sessionSearchVo.sessionType == EMessageSessionType.P2P){
						BitmapDrawable bd = (BitmapDrawable)getResources().getDrawable(R.drawable.computer_icon);
						bm=bd.getBitmap();
					}else{
						bm = ContactModule.getInstance().getPersonIcon(sessionSearchVo.typeID, sessionSearchVo.typeName);
					}
					break;
				case Discuss:
					bm = ChatGroupModule.getInstance().getChatGroupIcon(sessionSearchVo.typeID,ChatGroup.ChatGroupType.DISCUSS);
					break;
				case Group:
					bm = ChatGroupModule.getInstance().getChatGroupIcon(sessionSearchVo.typeID,ChatGroup.ChatGroupType.GROUP);
					break;
				case Broadcast:
					// Broadcast decodes the resource again on every bind, then falls through to
					// the default break.
					bm = BitmapFactory.decodeResource(getResources(), R.drawable.broadcast_icon);
				default:
					break;
			}
			// Session types not listed above leave bm null, which clears any image left on a
			// recycled row.
			holder.person_icon.setImageBitmap(bm);
			// msgSendTime is in seconds: multiplying by the long literal 1000l gives milliseconds
			// in long arithmetic, so large values do not overflow int, e.g. 1 second becomes 1000
			// ms.
			String showTime = TimeUtil.search_message_compareTime_short(sdf_D.format(chatSessionVo.msgSendTime * 1000l),LanguageManager.getInstance().getCurrLanguage().ordinal());
			holder.message_time.setText(showTime);
			// A null message body becomes an empty string before it is shortened and highlighted.
			String s = null== chatSessionVo.msgContent?"":chatSessionVo.msgContent;
			// The content is shortened around the keyword by TextHigBrightUtils with an argument
			// of 6, and the keyword is then highlighted in the result.
			String cutpostropheSting = TextHigBrightUtils.cutpostropheSting(keyword, s, 6);
			SpannableString brightText = TextHigBrightUtils.getBrightText(SessionSearchMsgListActivity.this,keyword,cutpostropheSting);
			holder.message_content.setText(brightText);
			holder.message_senderName.setText(chatSessionVo.msgSenderName);
			// The sizes are applied on every bind so recycled rows always get the strategies'
			// current values: 17, 13 and 12 for name, content and time text.
			BaseRefreshStrategy nameStrategy = new TextSizeStrategy(17);
			BaseRefreshStrategy contentStrategy = new TextSizeStrategy(13);
			BaseRefreshStrategy timeStrategy = new TextSizeStrategy(12);
			nameStrategy.refreshSelf(holder.message_senderName);
			contentStrategy.refreshSelf(holder.message_content);
			timeStrategy.refreshSelf(holder.message_time);

			BaseRefreshStrategy imgStrategy = new ImageSizeStrategy(40);
			imgStrategy.refreshSelf(holder.person_icon);

			// The row layout and the 40 icon size are also re-applied on each bind, for the same
			// reason.
			BaseRefreshStrategy layoutStrategy = new LayoutSizeStrategy(0, 60, 64, 72);
			layoutStrategy.refreshSelf(holder.itemMain);
			return convertView;
		}
	}
	
	/**
	 * Holds a row's child views, stored as the row's tag so that getView can reuse them.
	 */
	public static class ViewHolder{
		public ImageView person_icon;
		public TextView message_time;
		public TextView message_content;
		public TextView message_senderName;
		public RelativeLayout itemMain;
	}
}
