/*
 * Shows a pick list for forwarding: a fixed first row that leads to multi-person selection,
 * followed by the recent chat sessions loaded from ChatModule. The result is written into the
 * shared selection list held by the ChooseUtil singleton, so the rest of the selection flow reads
 * it from there. Tapping the first row clears that list and opens SelectContactorActivity with the
 * single-mode flag. Tapping any other row turns the session into a single ChatGroupMember, makes
 * it the whole selection and calls selectComplete. Pressing back broadcasts "contactor_select",
 * which ChooseUtil's receiver turns into the result callback.
 */
package com.lorretec.eweixin.portalUI.contact;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择转发对象时进入该界面
 * 
 * */
public class ChooseForwardActivity extends ChooseBaseActivity {
	/**
	 * Passed as the count argument, with a start of 0, when the recent sessions are loaded in
	 * childOnCreate.
	 */
	public static final int SESSION_LIST_SHOW_COUNT=50;
	/**
	 * Set to this activity in childOnCreate; the adapter uses it to inflate rows and convert dip
	 * to pixels, and the click listener uses it to build the Intent.
	 */
	protected       Context             context;
	private         ListView            recentContactListView;
	private         RecentMemberAdapter recentAdapter;
	private         ArrayList<ChatSession> recentSessionList;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.chooseforward_mainview);
		// Must be set before the adapter is attached, because getView reads context as soon as the
		// list draws.
		context = this;
		setTitleName(getResources().getString(R.string.m03_l_select_forword_person));
		this.recentContactListView = (ListView) this.findViewById(R.id.forward_listview);
		this.recentSessionList = new ArrayList<>();
		// A blank session fills index 0 so that list positions match adapter positions; only its
		// typeName is set, and that becomes the label of the "multi person" row.
		ChatSession tempChatsession = new ChatSession();
		tempChatsession.typeName = getResources().getString(R.string.m03_chat_forward_multi_person);
		this.recentSessionList.add(tempChatsession);
		List<ChatSession> sessionList = new ArrayList<>();
		// The new ArrayList on the line above is replaced at once by the module's list; its
		// contents are appended after the placeholder, so session k is at position k+1.
		sessionList = ChatModule.getInstance().getRecentSessionList(0,SESSION_LIST_SHOW_COUNT);
		this.recentSessionList.addAll(sessionList);
		this.recentAdapter = new RecentMemberAdapter();
		this.recentContactListView.setAdapter(this.recentAdapter);
		this.registListener();

	}

	private void registListener() {
		this.recentContactListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// This is the singleton's own list, not a copy, so clearing or filling it here
				// changes what later selection screens and callbacks see.
				ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
				// Position 0 is the placeholder row, so it opens contact selection instead of
				// picking a session.
				if (position == 0) {
					selectList.clear();
					Intent newIntent = new Intent(ChooseForwardActivity.this.context, SelectContactorActivity.class);
					// Both extras tell SelectContactorActivity that it was opened from this screen
					// and whether it allows only one choice.
					newIntent.putExtra("frome_choose_forward", true);
					newIntent.putExtra("singleMode",isSingleMode);
					ChooseForwardActivity.this.startActivity(newIntent);
				} else {
					// 其他
					ChatSession chatSession = recentSessionList.get(position);
					// The session's typeId and typeName become the member's id and display name.
					ChatGroupMember member=new ChatGroupMember();
					member.memberID=chatSession.typeId;
					member.name=chatSession.typeName;
					// A session type other than P2P, Group or Discuss leaves member.type at
					// whatever ChatGroupMember sets by default.
					if(chatSession.sessionType==EMessageSessionType.P2P)
						member.type= ChatGroupMember.ChatGroupMemberType.PERSON;
					else if(chatSession.sessionType==EMessageSessionType.Group)
						member.type= ChatGroupMember.ChatGroupMemberType.GROUP;
					else if(chatSession.sessionType==EMessageSessionType.Discuss)
						member.type= ChatGroupMember.ChatGroupMemberType.DISCUSS;
					// Clearing first means the selection holds exactly this one member, even if
					// earlier choices were still stored.
					selectList.clear();
					selectList.add(member);
					// Completion is handled by the base class and reads the selection list that
					// was just filled.
					selectComplete();
				}
			}
		});
	}
	/**
	 * 点击回退按钮的事件
	 */
	@Override
	protected void onClickBack() {
		super.onClickBack();
		// The broadcast carries no extras, so ChooseUtil's receiver finds both lists null and
		// passes an empty list to its callback.
		Intent intent = new Intent("contactor_select");
		ChooseForwardActivity.this.sendBroadcast(intent);
		this.finish();
	}
	/**
	 * 最近会话的适配器
	 * 
	 * */
	private class RecentMemberAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The count includes the placeholder row, so it is one more than the number of loaded
			// sessions.
			return recentSessionList.size();
		}

		@Override
		public Object getItem(int position) {
			return recentSessionList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position serves as the id; click handling looks rows up by position in
			// recentSessionList.
			return position;
		}

		@Override
		public View getView(int position, View oldView, ViewGroup parent) {
			ChatSession chatsession=recentSessionList.get(position);
			View newView = oldView;
			// A recycled row may come from the first row or from a header row, so every
			// visibility, size and text below is set again on each call.
			if (newView == null) {
				newView = View.inflate(context, R.layout.contact_item_layout, null);
			}
			LinearLayout content = (LinearLayout) newView.findViewById(R.id.content);
			RelativeLayout content_icon = (RelativeLayout) newView.findViewById(R.id.content_icon);
			ImageView personIcon = (ImageView) newView.findViewById(R.id.icon);
			TextView personName = (TextView) newView.findViewById(R.id.displayName);
			TextView title = (TextView) newView.findViewById(R.id.title);
			ImageView array = (ImageView) newView.findViewById(R.id.array);
			LinearLayout catalogLine = (LinearLayout) newView.findViewById(R.id.catalog_line);
			TextView catalogName = (TextView) newView.findViewById(R.id.catalog_name);
			// 最初是可见的
			catalogLine.setVisibility(View.VISIBLE);
			// The header text is cleared so that a recycled row never shows the "recent" label
			// outside position 1.
			catalogName.setText("");
			title.setVisibility(View.GONE);
			personName.setGravity(Gravity.CENTER_VERTICAL);
			// The first row gets an arrow, no icon, a fixed height of 60 dip and a small left text
			// padding.
			if (position == 0) {
				array.setVisibility(View.VISIBLE);
				personIcon.setVisibility(View.GONE);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 60.0f));
				content.setLayoutParams(params);
				catalogLine.setVisibility(View.GONE);
				personName.setPadding(AndroidUtil.dip2px(context, 6.0f), 0, 0, 0);
				content_icon.setVisibility(View.GONE);
			} else {
				new LayoutSizeStrategy(0, 65, 67, 69).refreshSelf(content);
				array.setVisibility(View.GONE);
				content_icon.setVisibility(View.VISIBLE);
				Bitmap bm;// 图像
				// Groups and discussions get a group icon of the matching type; every other
				// session type asks ContactModule for a person icon by id and name.
				if(chatsession.sessionType==EMessageSessionType.Group)
					bm = ChatGroupModule.getInstance().getChatGroupIcon(chatsession.typeId, ChatGroup.ChatGroupType.GROUP);
				else if(chatsession.sessionType==EMessageSessionType.Discuss)
					bm = ChatGroupModule.getInstance().getChatGroupIcon(chatsession.typeId, ChatGroup.ChatGroupType.DISCUSS);
				else
					bm = ContactModule.getInstance().getPersonIcon(chatsession.typeId,chatsession.typeName);
				personIcon.setVisibility(View.VISIBLE);
				personIcon.setBackgroundDrawable(new BitmapDrawable(bm));
				// Only position 1, the first real session, shows a 24-dip gray header labeled
				// "recent"; later rows hide it.
				if (1 == position) {
					catalogLine.setVisibility(View.VISIBLE);
					catalogLine.setBackgroundColor(context.getResources().getColor(R.color.bg_gray_color));
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) catalogLine.getLayoutParams();
					params.height = AndroidUtil.dip2px(curContext, 24.0f);
					catalogLine.setLayoutParams(params);
					catalogName.setText(getResources().getString(R.string.m03_chat_recent));
				} else {
					catalogLine.setVisibility(View.GONE);
				}
			}
			// A P2P session whose typeId equals the current user shows the "my PC" label and a
			// computer icon, which replaces the bitmap set above.
			if(chatsession.sessionType==EMessageSessionType.P2P){
				if(chatsession.typeId==UserManager.getInstance().getCurrUserID()){
					personName.setText(ChooseForwardActivity.this.getResources().getString(R.string.m01_str_session_mypc));
					personIcon.setBackground(ChooseForwardActivity.this.getResources().getDrawable(R.drawable.computer_icon));
				}else{
					// If no cached info comes back, the name stored in the session is shown
					// instead.
					PersonNameManager.SimplePersonInfo info=PersonNameManager.getInstance().asyncPersoninfo(chatsession.typeId);
					if(info!=null){
						String name=info.getNameN18i();
						personName.setText(name);
					}else
						personName.setText(chatsession.typeName);
				}
			}else
				personName.setText(chatsession.typeName);
			// Icon and text sizes are applied on every call, for all rows including the first.
			BaseRefreshStrategy imageStrategy = new ImageSizeStrategy(40);
			imageStrategy.refreshSelf(personIcon);
			BaseRefreshStrategy textStrategy = new TextSizeStrategy(17);
			textStrategy.refreshSelf(personName);
			return newView;
		}

	}
}
