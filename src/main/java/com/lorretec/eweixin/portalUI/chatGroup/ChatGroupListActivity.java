/*
 * Shows either the user's chat groups or their discussion groups, depending on a group-type extra,
 * and opens a chat session when a row is tapped. childOnCreate reads the type, loads the list from
 * ChatGroupModule, builds the views and adapter, wires the click listener, registers a broadcast
 * receiver and then asks for the red-dot state. The receiver turns each matching broadcast into a
 * handler message, which swaps the title icon between its plain and red versions. The groupList
 * field is shared by the adapter and the item-click listener, so a row position is also an index
 * into the list.
 */
package com.lorretec.eweixin.portalUI.chatGroup;

import KK.EMessageSessionType;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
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
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup.ChatGroupType;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.notify.GroupNotifyModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chatGroup.message.GroupMsgMangerActvity;

import java.util.List;

public class ChatGroupListActivity extends TitleManageActivity {
	private ListView listVeiw;

	private AllGroupsAdapter adapter;

	public static final String EXTRA_GROUP_TYPE = "group_type";

	private TextView backText;
	private TextView titleText;
	//群组类型
	private ChatGroupType mGroupType;
	//群组类型显示
	private String groupTypeStr;
	private RelativeLayout flayout;
	private InnerReceiver receiver;
	/**
	 * 群的集合列表
	 */
	private List<ChatGroup> groupList;

	private String TAG = "ChatGroupListActivity";

	private static final int REFRESH_RED_ICON = 4;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		// The type comes from the launching Intent. Any value other than GROUP, including a
		// missing extra (null), falls through to the discussion-group branch in initData.
		mGroupType = (ChatGroupType) getIntent().getSerializableExtra(
				EXTRA_GROUP_TYPE);
		setContentView(R.layout.activity_all_groups);

		// Order matters: initData must fill groupList and groupTypeStr before initUI reads
		// groupList.size() and sets the title. initUI must also create listVeiw before
		// addListeners attaches to it.
		initData();
		initUI();
		addListeners();
		initReceiver();
		
		//查询消息小红点
		GroupNotifyModule.getInstance().getRedPoint();
	}

	private void initReceiver() {
		receiver = new InnerReceiver();
		IntentFilter filter = new IntentFilter();
		// Only this one action is subscribed, and InnerReceiver checks it again before acting.
		filter.addAction("cn.com.cyrotor.learning.eweixin.sysnotify.group");
		context.registerReceiver(receiver, filter);
	}
	
	private void initData() {
		// The same type test picks both the list source and the title text.
		if (mGroupType == ChatGroupType.GROUP) {
			groupList = ChatGroupModule.getInstance().getChatGroup();
			groupTypeStr = getResources().getString(R.string.m03_chat_group);
		} else {
			groupList = ChatGroupModule.getInstance().getChatDiscussGroup();
			groupTypeStr = getResources().getString(R.string.m03_chat_discuss);
		}

	}

	private void initUI() {
		flayout = (RelativeLayout) findViewById(R.id.all_groups_framelayout);
		// The empty-state layout is shown only when the list is empty at load time. Nothing in
		// this class re-evaluates it later.
		flayout.setVisibility(View.GONE);
		if (groupList.size() == 0) {
			flayout.setVisibility(View.VISIBLE);
		}
		
		LinearLayout lable = (LinearLayout) findViewById(R.id.all_groups_lable);
		lable.setVisibility(View.GONE);
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.all_groups_layout);
		layout.setVisibility(View.GONE);

		listVeiw = (ListView) findViewById(R.id.all_groups_listview);
		
		setTitleName(groupTypeStr);
		adapter = new AllGroupsAdapter();
		listVeiw.setAdapter(adapter);
		// Only plain groups get the message-manager icon and the plus-icon text. Discussion lists
		// keep the title bar's defaults.
		if (mGroupType == ChatGroupType.GROUP) {
			setIconBg(getResources().getDrawable(R.drawable.icon_group_msg_manager));
			
			TextView icon = this.getIcon();
			// The icon's existing layout params are copied first, so other settings are kept. Only
			// a right margin of 15 dp, converted to pixels, is added.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(icon.getLayoutParams());
			lp.setMargins(0, 0, AndroidUtil.dip2px(this,15f), 0);
			icon.setLayoutParams(lp);
			setPlusIconText(getString(R.string.m03_add_group_icon_text));
		}
	}

	@Override
	protected void onClickIcon() {
		super.onClickIcon();
		Intent intent = new Intent(this,GroupMsgMangerActvity.class);
		startActivity(intent);
	}

	@Override
	protected void onClickPlusIcon() {
		super.onClickPlusIcon();
		Intent intent = new Intent(this,SearchAddGroupActivity.class);
		startActivity(intent);
	}
	
	private void addListeners() {
		listVeiw.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The tapped position indexes groupList directly, matching the adapter's getItem.
				ChatGroup group = groupList.get(position);
				// Discussion groups open a Discuss session. Every other group type opens a Group
				// session.
				EMessageSessionType type = group.type == ChatGroupType.DISCUSS ? EMessageSessionType.Discuss
						: EMessageSessionType.Group;
				ChatSession session = ChatModule.getInstance()
						.startChatSession(type, group.id, group.name, false);
				Intent intent = new Intent(ChatGroupListActivity.this,
						KKChatMessageActivity.class);
				// The chat screen receives the local session id returned by startChatSession, not
				// the group id.
				intent.putExtra("sessionID", session.localSessionId);
				intent.putExtra("fromContact", true);
				startActivity(intent);
			}

		});

	}

	@Override
	protected void onClickBack() {
		super.onClickBack();
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check and the reset to null stop the receiver from being unregistered twice.
		if(receiver != null){
			this.unregisterReceiver(receiver);
			receiver=null;
		}
	}
	
	// 群组列表适配器
	class AllGroupsAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return groupList.size();
		}

		@Override
		public Object getItem(int position) {
			return groupList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is simply the position, so it changes if the list order changes.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			ChatGroup group = groupList.get(position);
			
			ViewHolder viewHolder = null;
			// Recycled rows reuse the ViewHolder stored in the view's tag, so findViewById runs
			// only when a row is first inflated.
			if (convertView == null) {
				viewHolder = new ViewHolder();

				convertView = View.inflate(ChatGroupListActivity.this,
						R.layout.all_groups_item, null);

				viewHolder.head_pic = (ImageView) convertView
						.findViewById(R.id.group_chat_item_head_pic);
				viewHolder.groupName = (TextView) convertView
						.findViewById(R.id.group_chat_item_name);
				viewHolder.contentLine = (LinearLayout) convertView
						.findViewById(R.id.group_main_title_bar);
				convertView.setTag(viewHolder);

			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// The icon and name are set on every call, because a recycled row still shows the
			// previous group's data.
			Bitmap bm =  ChatGroupModule.getInstance().getChatGroupIcon(group.id,group.type);
			viewHolder.head_pic.setImageBitmap(bm);
			viewHolder.groupName.setText(group.name);
			
			//字体大小、图片大小等配置
			BaseRefreshStrategy imageStrategy = new ImageSizeStrategy(40);
			// New size strategies are built and applied each time a row is bound. This reapplies
			// the sizes to recycled views as well as new ones.
			BaseRefreshStrategy textStrategy = new TextSizeStrategy(17);
			BaseRefreshStrategy layoutStrategy = new LayoutSizeStrategy(0, 65, 67, 69);
			imageStrategy.refreshSelf(viewHolder.head_pic);
			textStrategy.refreshSelf(viewHolder.groupName);
			layoutStrategy.refreshSelf(viewHolder.contentLine);
			return convertView;
		}

	}

	/**
	 * Holds the three child views of one row so that getView can skip repeated lookups.
	 */
	public static class ViewHolder {
		public ImageView head_pic;
		public TextView groupName;
		public LinearLayout contentLine;
	}
	
	//刷新ui
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case REFRESH_RED_ICON:
				//展示小红点
				if (mGroupType == ChatGroupType.GROUP) {//仅群聊才有
					// An arg1 of 1 shows the red icon. Any other value restores the plain icon,
					// including the receiver's default of 2 when the extra is absent.
					if (msg.arg1 == 1) {
						setIconBg(getResources().getDrawable(R.drawable.icon_group_msg_manager_red));
					} else {
						setIconBg(getResources().getDrawable(R.drawable.icon_group_msg_manager));
					}
				}
				break;
			}
		}
	};
	
	class InnerReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("cn.com.cyrotor.learning.eweixin.sysnotify.group")) {
				Message msg = Message.obtain();
				msg.what = REFRESH_RED_ICON;
				// Defaults to 2 when the extra is missing, which the handler treats as "no new
				// notifications".
				msg.arg1 = intent.getIntExtra("cn.com.cyrotor.learning.eweixin.sysnotify.isnew", 2);
				// Posting through the handler moves the icon change off the receiver callback and
				// into the handler's message queue.
				handler.sendMessage(msg);
			}
		}
	}
}
