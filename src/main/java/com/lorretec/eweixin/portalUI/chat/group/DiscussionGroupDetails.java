/*
 * Shows a discussion group's details screen: member grid, name, creator, and switches for mute,
 * pin-to-top and save-to-contacts, plus exit and chat-history search. Each server call runs on its
 * own worker thread and posts its result code to mHandler, which updates views and ends the
 * waiting dialog on the main thread. mChatGroup, members and mSession are shared state: they are
 * loaded in childOnCreate before initView reads them, and they are reloaded by handler cases and
 * by the broadcast receiver. Group-info, contact-icon and frequent-contact broadcasts trigger a
 * rebuild of the member grid.
 */
package com.lorretec.eweixin.portalUI.chat.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.search.ChatSearchActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.BundleExtra;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.List;

/**
 * Holds the loaded group, its member list and its chat session as fields, so worker threads,
 * mHandler and the receiver all read and replace the same objects.
 */
public class DiscussionGroupDetails extends TitleManageActivity {
	/**
	 * Set to this in childOnCreate, and used by toasts and dialogs that the handler shows.
	 */
	Context context;
	private static final String TAG = "DiscussionGroupDetails";
	private CheckBox mChatSetTop;
	/**
	 * Message what codes for mHandler. SET_SESSION_TOP_RESULT and ADD_FINISH carry their result in
	 * arg1, and the other codes carry it in obj.
	 */
	public static final int SET_SESSION_TOP_RESULT = 11;
	public static final int ADD_FINISH = 9;
	public static final int SYNC_GROUP_MEMBER_OVER = 10;	//更新群成员
	
	public static final int SHOW_DIALOG = 1;
	public static final int DIMISS_DIALOG = 2;
	public static final int NEW_MSG_HINT = 3;
	
	public static final int SHOW_IN_CONTACTS = 4;
	public static final int EXIT_GROUP = 5;
	
	public static final int SHOW_ABOVE_LEVEL_GAP_TIP = 12;
	
	
	public static final int MODIFY_GROUPNAME = 6;
	public static final int DELETE_ICON=7;
	public static final int IS_SHOW_MUTE_BTN=8;
	
	private GridView mGroupFriendIconGrid;
	private LinearLayout mGetmember_Hint,mGetmember_fail,
	groupname_linearlayout,chatsearchlog_linearlayout;
	private TextView retry,
	muteBtn;
	private TextView back, mGroupNameTV;
	private List<ChatGroupMember> members ;
	private CheckBox mShowInContacts;
	private Button mDeleteExitBtn;
	private DiscussGroupAdapter mChatGroupIConAdapter;
	private ChatGroup mChatGroup;
	/**
	 * Read from the intent with a default of 0. It keys every ChatGroupModule call and filters
	 * group-info broadcasts.
	 */
	private int groupID;
	/**
	 * Created while the activity is constructed, so it is bound to the main looper and every case
	 * below may touch views.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Every background operation that opens a waiting dialog relies on one of these cases
			// to close it.
			case SHOW_DIALOG: {

				WaittingDialog.endWaittingDialog();
				break;
			}
			case DIMISS_DIALOG: {

				WaittingDialog.endWaittingDialog();
				break;
			}
			case NEW_MSG_HINT:{
				// obj is the Integer result of setSessionMsgNotifyOff; 0 is success and shows
				// nothing, and any other value shows the saving-failed toast.
				Integer flag = (Integer)msg.obj;
				if(!flag.equals(0)){
					CustemToast.showToast(DiscussionGroupDetails.this, getResources().getString(R.string.m02_str_chat_group_saving_fail));
				}
				WaittingDialog.endWaittingDialog();
				break;
			}
			case SHOW_IN_CONTACTS:{
				Integer mShowInContactsflag = (Integer)msg.obj;
				if(!mShowInContactsflag.equals(0)){
					CustemToast.showToast(DiscussionGroupDetails.this, getResources().getString(R.string.m02_str_chat_group_saving_fail));
				}else{
					// The checkbox already holds the user's new choice when the request starts, so
					// on success its state picks the saved or moved message.
					if(mShowInContacts.isChecked()){
						CustemToast.showToast(DiscussionGroupDetails.this, getResources().getString(R.string.m02_str_chat_discuss_saving_succ));
					}else{
						CustemToast.showToast(DiscussionGroupDetails.this, getResources().getString(R.string.m02_str_chat_discuss_moved));
					}
				}
				WaittingDialog.endWaittingDialog();
				break;
			}
			case EXIT_GROUP:{
				// 0 shows success and returns through ActivityManager.backToSecond. 301 and 305
				// each have their own message, and any other code, for example 302, falls to the
				// generic exit-failed toast.
				int errorCode = (Integer)msg.obj;
				if(errorCode==0){
					CustemToast.showToast(DiscussionGroupDetails.this, getResources().getString(R.string.m02_str_chat_discussion_group_exit_succ));
					ActivityManager.getInstance().backToSecond();
				}else if(errorCode == 301){
					CustemToast.showToast(DiscussionGroupDetails.this, getResources().getString(R.string.m02_str_chat_group_cannot_exit));
				}else if(errorCode == 305){
					CustemToast.showToast(DiscussionGroupDetails.this, getResources().getString(R.string.m02_str_chat_group_exist_in_dept));
				}else{
					CustemToast.showToast(DiscussionGroupDetails.this, getResources().getString(R.string.m02_str_chat_discussion_group_exit_fail));
				}
				WaittingDialog.endWaittingDialog();
				break;
			}
			case MODIFY_GROUPNAME:{
				int mModifyGroupNameCode = (Integer)msg.obj;
				if(mModifyGroupNameCode==0){
					// The worker thread has already written the new name into mChatGroup.name
					// before posting, so the label reads it from there.
					SpannableString sn = FaceModule.convertStringNew(DiscussionGroupDetails.this,mChatGroup.name);
					mGroupNameTV.setText(sn);
				}else{
					CustemToast.showToast(DiscussionGroupDetails.this, getResources().getString(R.string.m02_str_chat_discuss_modify_name_fail));
				}
				WaittingDialog.endWaittingDialog();
				break;
			}
			case DELETE_ICON:{
				int deleteErrorCode = (Integer)msg.obj;
				if(deleteErrorCode == 0){
					// A local list that shadows the members field; it reloads from the module so
					// the title count matches, e.g. 5 members fills the m02_chat_info format with
					// 5.
					List<ChatGroupMember> members = ChatGroupModule.getInstance().getChatGroupMember(mChatGroup.id);
					
					setTitleName(String.format(getResources().getString(R.string.m02_chat_info),members.size()));
					mChatGroupIConAdapter.setDataChange(members);
				}else{
					CustemToast.showToast(DiscussionGroupDetails.this, getResources().getString(R.string.m02_str_chat_discuss_move_member_fail));
				}
				WaittingDialog.endWaittingDialog();
				break;
			}
			case IS_SHOW_MUTE_BTN:{
				boolean mIsCreator = (Boolean)msg.obj;
				break;
			}
			case ADD_FINISH:
			{
				WaittingDialog.endWaittingDialog();
				// retCode 0 reloads mChatGroup and rebuilds the grid adapter in NORMAL mode. 323
				// has its own message, and any other code is appended to the error text, e.g. 500
				// gives that text followed by "500".
				int retCode = msg.arg1;
				if(retCode == 0){
				getChatGroup(groupID);
				
					 mChatGroupIConAdapter = new DiscussGroupAdapter(DiscussionGroupDetails.this,mChatGroup,mHandler);
					 mChatGroupIConAdapter.setMode(DiscussGroupAdapter.Mode.NORMAL);
					 mGroupFriendIconGrid.setAdapter(mChatGroupIConAdapter);
				}else if(retCode == 323){
					CustemToast.showToast(DiscussionGroupDetails.this, getResources().getString(R.string.m02_str_chat_discuss_group_member_over));
				}else{
					CustemToast.showToast(DiscussionGroupDetails.this, getResources().getString(R.string.m02_str_chat_creat_discuss_group_error)+retCode);
				}
				break;
			}
			case SYNC_GROUP_MEMBER_OVER:{
				// The decision rests only on the local member count, not on msg.obj, so a failed
				// sync still shows any stored members, and an empty list shows the retry layout.
				members= ChatGroupModule.getInstance().getChatGroupMember(groupID);
				if (members.size() > 0) {
					mGetmember_Hint.setVisibility(View.GONE);
					mGetmember_fail.setVisibility(View.GONE);
					mGroupFriendIconGrid.setVisibility(View.VISIBLE);
					mChatGroupIConAdapter = new DiscussGroupAdapter(DiscussionGroupDetails.this,mChatGroup,mHandler);
					mGroupFriendIconGrid.setAdapter(mChatGroupIConAdapter);
				}else{
					mGetmember_Hint.setVisibility(View.GONE);
					mGroupFriendIconGrid.setVisibility(View.GONE);
					mGetmember_fail.setVisibility(View.VISIBLE);
				}
				break;
			}
			
			//设置置顶结果
			case SET_SESSION_TOP_RESULT:
			{
				WaittingDialog.endWaittingDialog();
				int retCode = msg.arg1;
				if(retCode == 0){
					// The session is reloaded so setSessionTopTime reflects the server's new
					// state; non-zero means pinned.
					mSession = ChatModule.getInstance().getChatSession(sessionID);
					mChatSetTop.setChecked(mSession.setSessionTopTime==0?false:true);
					String s = mSession.setSessionTopTime==0?
							getResources().getString(R.string.m02_str_already_unset_top):
							getResources().getString(R.string.m02_str_already_set_top);
							Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
				}else{
					// On failure mSession is not reloaded, so the checkbox goes back to the old
					// state. The listener then sees that isChecked matches the session and returns
					// without sending another request.
					mChatSetTop.setChecked(mSession.setSessionTopTime==0?false:true);
					Toast.makeText(context, getResources().getString(R.string.m02_communicate_failed)+" retCode : "+retCode, Toast.LENGTH_SHORT).show();
				}
				break;
			}
			case SHOW_ABOVE_LEVEL_GAP_TIP:
			{
				WaittingDialog.endWaittingDialog();
				// obj is a String appended to the user-level message. The dialog uses type 1, and
				// its click handlers do nothing, so the dialog only informs.
				String contentTip = (String)msg.obj;
				CenterWindowTips alertView=new CenterWindowTips(DiscussionGroupDetails.this);
				alertView.setTitleStr(context.getResources().getString(R.string.m01_str_common_tip_title));
				alertView.setTitleGravity(Gravity.LEFT);
				alertView.setContentStr((context.getResources().getString(R.string.m02_user_level_cannot_choose)+contentTip));
				alertView.setsureButtonStr(context.getResources().getString(R.string.m05_str_mysettinglanguage_sure));
				alertView.setType(1);
				alertView.setClickListener(new CenterWindowTips.OnClickListener() {

					@Override
					public void onSureClick() {	}
					@Override
					public void onCancelClick() { }
				});
				alertView.show();		
			}
			default: {
				break;
			}
			}
		}

	};
	private CheckBox mNewMsgHint;
	private CheckBox messageReportBox;
	private String localSessionID;
	/**
	 * Snapshot of mSession.mobileMsgNotifyOff taken at creation, used only to set the mute
	 * checkbox before its listener is attached.
	 */
	private boolean sessionMsgNotify;
	private boolean isFavorites;
	private ChatSession mSession;
	/**
	 * Comes from the "localSessionID" extra; it looks up mSession and is passed on to the search
	 * screen.
	 */
	private String sessionID;
	private TextView discussiongroup_create_name;
	private LocalBroadcastManager mLocalBroadcastManager;
	private static final int REQUEST_SEARCH_RESULT = 1;
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		context = this;
		setContentView(R.layout.activity_chat_discussiongroup_info);
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
		receiver = new AddGroupMemberReceiver();
		// 动态注册广播接受器
		IntentFilter filter = new IntentFilter();
		filter.addAction("kk.chatGroup.info.change");// 群信息更新
		// The same receiver is registered twice: with LocalBroadcastManager for group-info changes
		// and with the context for the two contact actions. onDestroy unregisters it from both.
		mLocalBroadcastManager.registerReceiver(receiver, filter);
		
		IntentFilter filter2 = new IntentFilter();
		filter2.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange");// 联系人头像更新
		filter2.addAction("cn.com.cyrotor.learning.onlyfequentContactorChange");// 更新常用联系人
		registerReceiver(receiver, filter2);
		
		groupID = getIntent().getIntExtra("groupID", 0);
		members = ChatGroupModule.getInstance().getChatGroupMember(groupID);
		sessionID = getIntent().getStringExtra("localSessionID");
		// mSession backs the mute, pin-to-top and report checkboxes and supplies the session ids
		// for their requests.
		mSession = ChatModule.getInstance().getChatSession(sessionID);
		sessionMsgNotify = mSession.mobileMsgNotifyOff;
		isFavorites = ChatGroupModule.getInstance().isFavoriteChatGroup(groupID);
		getChatGroup(groupID);
		initView();
	}

	AddGroupMemberReceiver receiver;

	
	/**
	 * Finds views, picks the first grid state, fills labels, then calls registListener and starts
	 * a member sync, in that order.
	 */
	private void initView() {
		mGroupFriendIconGrid = (GridView) findViewById(R.id.group_friend_icon_grid);

		mGetmember_Hint = (LinearLayout) findViewById(R.id.get_member_layout);
		mGetmember_fail = (LinearLayout) findViewById(R.id.get_member_layout_failed);
		retry = (TextView) findViewById(R.id.get_member_failed);
		groupname_linearlayout=(LinearLayout)findViewById(R.id.groupname_linearlayout);
		chatsearchlog_linearlayout=(LinearLayout)findViewById(R.id.chatsearchlog_linearlayout);
		List<ChatGroupMember> members=null;
		// Here members come from mChatGroup.id rather than groupID.
		if(mChatGroup!=null)
	     members = ChatGroupModule.getInstance().getChatGroupMember(mChatGroup.id);
		
		// With members the grid shows at once. With none the loading hint shows rather than the
		// failure layout, because synChatGroupMember runs at the end and decides later.
		if (members.size() > 0) {
			mGroupFriendIconGrid.setVisibility(View.VISIBLE);
			mGetmember_fail.setVisibility(View.GONE);
			mGetmember_Hint.setVisibility(View.GONE);
			mChatGroupIConAdapter = new DiscussGroupAdapter(DiscussionGroupDetails.this,mChatGroup,mHandler);
			mGroupFriendIconGrid.setAdapter(mChatGroupIConAdapter);
		}else{
			mGroupFriendIconGrid.setVisibility(View.GONE);
			mGetmember_fail.setVisibility(View.GONE);
			mGetmember_Hint.setVisibility(View.VISIBLE);
		}
		mGroupNameTV = (TextView) findViewById(R.id.group_name);
		mNewMsgHint = (CheckBox) findViewById(R.id.new_msg_hint);
		mChatSetTop = (CheckBox) findViewById(R.id.chat_set_top);
		mShowInContacts = (CheckBox) findViewById(R.id.show_in_contacts);
		mDeleteExitBtn = (Button) findViewById(R.id.group_exit);
		messageReportBox = (CheckBox) findViewById(R.id.message_report_control);
		// Checked only when the session's report flag is NEED_REPORT.
		messageReportBox.setChecked(mSession.getReport_flag() == ChatSession.E_REPORT_FLAG.NEED_REPORT);
		messageReportBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(mSession.getReport_flag() == ChatSession.E_REPORT_FLAG.NEED_REPORT){
					ChatSession.E_REPORT_FLAG flag = ChatSession.E_REPORT_FLAG.NO_NEED_REPORT;
				}else {
					ChatSession.E_REPORT_FLAG flag = ChatSession.E_REPORT_FLAG.NEED_REPORT;
				}
			}
		});

		// The title carries no member count here; the DELETE_ICON case later formats it with the
		// count.
		setTitleName(getResources().getString(R.string.m02_chat_info));
		
		discussiongroup_create_name = (TextView)findViewById(R.id.discussiongroup_create_name);	
		// The raw name set here is overwritten in registListener with the converted text or the
		// unnamed string.
		if(mChatGroup!=null){
			discussiongroup_create_name.setText(mChatGroup.createName);
			mGroupNameTV.setText(mChatGroup.name);
		}
		
		registListener();
		// Started last so every view the SYNC_GROUP_MEMBER_OVER case touches has already been
		// found.
		synChatGroupMember();
	}
	
	private void synChatGroupMember(){
		// The member sync runs off the UI thread, and the refresh is posted back through mHandler.
		// If the sync throws, the refresh is still posted so the local list or the retry layout shows.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					int result = ChatGroupModule.getInstance().syncChatGroupMember(groupID);
					Message msg = mHandler.obtainMessage();
					msg.what = SYNC_GROUP_MEMBER_OVER;
					msg.obj = result;
					mHandler.sendMessage(msg);
				} catch (Exception e) {
					Message msg = mHandler.obtainMessage();
					msg.what = SYNC_GROUP_MEMBER_OVER;
					msg.obj = -1;
					mHandler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * Initial checkbox states are set before their change listeners are attached, so those
	 * setChecked calls send no requests.
	 */
	private void registListener() {
		retry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry switches back to the loading hint and runs the same sync again.
				mGetmember_Hint.setVisibility(View.VISIBLE);
				mGroupFriendIconGrid.setVisibility(View.GONE);
				mGetmember_fail.setVisibility(View.GONE);
				synChatGroupMember();
			}
		});
		mDeleteExitBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialogs dialogs = new AlertDialogs(DiscussionGroupDetails.this);
				dialogs.setTitle("");
				dialogs.setMessage(getResources().getString(R.string.m02_str_chat_exit_prompt));
				// The exit dialog is prefilled with the group name, but the confirmed text is not
				// used; confirming only calls exitGroup.
				dialogs.setEditText(mChatGroup.name);
				dialogs.setOnSureListenner(new AlertDialogs.OnButtonListenner() {

					@Override
					public void onSureListener(String text) {
						exitGroup();
					}
					@Override
					public void onCancleListener() {
					}
				});
				dialogs.show(getWindow().getDecorView(),false,false);
			}
		});
		
		// A name made only of whitespace counts as empty and shows the unnamed string.
		if(!mChatGroup.name.trim().isEmpty()){
			SpannableString sn = FaceModule.convertStringNew(this,mChatGroup.name);
			mGroupNameTV.setText(sn);
		}else{
			mGroupNameTV.setText(getResources().getString(R.string.m02_str_chat_unnamed));
		}
		mNewMsgHint.setChecked(sessionMsgNotify);
		mChatSetTop.setChecked(mSession.setSessionTopTime==0?false:true);
		mShowInContacts.setChecked(isFavorites);
		
		groupname_linearlayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
					AlertDialogs dialogs = new AlertDialogs(DiscussionGroupDetails.this);
					dialogs.setTitle(getResources().getString(R.string.m02_str_chat_discuss_name));
					dialogs.setMessage("");
					dialogs.setEditText(mChatGroup.name);
					dialogs.setOnSureListenner(new AlertDialogs.OnButtonListenner() {
						
						@Override
						public void onSureListener(final String text) {
							
							// A blank name shows an error toast. A name equal to the current one
							// does nothing. When offline, a toast shows and no thread starts.
							if (!text.trim().isEmpty()) {
								if(!text.equals(mChatGroup.name)){
									CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
									if(connState != CommunicatorManagerInterface.ConnState.CONNECT)
									{
										CustemToast.showToast(DiscussionGroupDetails.this, getResources().getString(R.string.m02_kk_chat_non_network));
									}
									else
									{
										WaittingDialog.initWaittingDialog(DiscussionGroupDetails.this, getResources().getString(R.string.m02_str_chat_discuss_modifying_name));
										new Thread(){
											public void run() {
												super.run();
												int errorCode = ChatGroupModule.getInstance().modifyChatGroupName(groupID,text);
												System.out.println("errorCode "+errorCode);
												if(errorCode==0){
													// Written on the worker thread before the message is
													// sent, so MODIFY_GROUPNAME reads the new name; on
													// failure the old name stays.
													mChatGroup.name = text;
													
												}
												Message message = new Message();
												message.what = MODIFY_GROUPNAME;
												message.obj = errorCode;
												mHandler.sendMessage(message);
											};
										}.start();
									}
								}
								
							}else{
								CustemToast.showToast(DiscussionGroupDetails.this, getResources().getString(R.string.m02_str_chat_discuss_name_cannot_null));
							}
							
						}
					
						@Override
						public void onCancleListener() {
							
						}
				});
				dialogs.show(getWindow().getDecorView(),false,true);
			}
			
			
		});
		
		mNewMsgHint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				 mNewMsgHintChecked(buttonView,isChecked);
			}
		});
		
		mChatSetTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				 mChatSetTopChecked(buttonView,isChecked);
			}
		});
		mShowInContacts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				 mShowInContactsChecked(buttonView,isChecked);
			}
		});
		
		// The plus icon is hidden and no listener is attached to it.
		muteBtn = (TextView) findViewById(R.id.plus_icon);
		muteBtn.setVisibility(View.INVISIBLE);
		
		chatsearchlog_linearlayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DiscussionGroupDetails.this, ChatSearchActivity.class);
				// The search screen receives the session id under BundleExtra.localSessionId.
				intent.putExtra(BundleExtra.localSessionId,sessionID);
				startActivity(intent);
			}
		});

	}

	/**
	 * Requires the command connection to be CONNECT. The worker quits the group, logs any code
	 * other than 0 and 305, and posts every result to EXIT_GROUP, which also closes the waiting
	 * dialog.
	 */
	private void exitGroup(){
		CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
		if(connState != CommunicatorManagerInterface.ConnState.CONNECT)
		{
			CustemToast.showToast(DiscussionGroupDetails.this, getResources().getString(R.string.m02_kk_chat_non_network));
		}
		else
		{
			WaittingDialog.initWaittingDialog(this , getResources().getString(R.string.m02_str_chat_discussion_group_exiting));
			new Thread(){
				public void run() {
					int errorCode = ChatGroupModule.getInstance().quitChatGroup(groupID);
					if(errorCode != 0 && errorCode != 305)
					{
						Log.info(TAG, "quitGroup errorCode >> "+errorCode);
					}
					Message msg = new Message();
					msg.what = EXIT_GROUP;
					msg.obj = errorCode;
					mHandler.sendMessage(msg);
				};
			}.start();
		}
	}
	
	/**
	 * Runs on each toggle of the save-to-contacts checkbox. When offline only a toast shows and
	 * the checkbox keeps its new state. When online the flag is sent and the result is posted to
	 * SHOW_IN_CONTACTS.
	 */
	private void mShowInContactsChecked(CompoundButton buttonView,
			boolean isChecked) {
		CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
		if(connState != CommunicatorManagerInterface.ConnState.CONNECT)
		{
			CustemToast.showToast(DiscussionGroupDetails.this, getResources().getString(R.string.m02_kk_chat_non_network));
		}
		else
		{
			final boolean isChecked1 = isChecked;
			WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.m02_str_chat_discuss_saving));// 显示loading
			new Thread(){
				public void run() {
					int flag = ChatGroupModule.getInstance().setChatGroupSave2Cantacts(groupID, isChecked1);
					if(flag != 0)
					{
						Log.info(TAG, "modifyGroupInContactsFlag flag >> "+flag);
					}
					Message msg = new Message();
					msg.what = SHOW_IN_CONTACTS;
					msg.obj = flag;
					mHandler.sendMessage(msg);
				};
			}.start();
		}
	}

	/**
	 * On success it sends an EWEIXIN_GROUP_MESSAGE_NOTIFICATION broadcast with the new value and
	 * posts IS_SHOW_MUTE_BTN. NEW_MSG_HINT is posted on both success and failure so the waiting
	 * dialog closes.
	 */
	private void mNewMsgHintChecked(CompoundButton buttonView,
			boolean isChecked) {
		CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
		if(connState != CommunicatorManagerInterface.ConnState.CONNECT)
		{
			CustemToast.showToast(DiscussionGroupDetails.this, getResources().getString(R.string.m02_kk_chat_non_network));
		}
		else
		{
			final boolean isChecked1 = isChecked;
			WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.m02_str_chat_discuss_saving));// 显示loading
			new Thread(){
				@Override
				public void run() {
					int flag = ChatModule.getInstance().setSessionMsgNotifyOff(mSession.localSessionId,mSession.serverSessionId,isChecked1);
					if (flag == 0){
						Intent intent = new Intent("EWEIXIN_GROUP_MESSAGE_NOTIFICATION");
						intent.putExtra("IS_SHOW_GROUP_MESSAGE_NOTIFICATION", isChecked1);
						sendBroadcast(intent);
						Message msg1 = mHandler.obtainMessage();
						msg1.what = IS_SHOW_MUTE_BTN;
						msg1.obj = isChecked1;
						DiscussionGroupDetails.this.mHandler.sendMessage(msg1);
					}
					else{
						Log.info(TAG, "modifyGroupMessageNotification flag >> "+flag);
					}
					Message msg = new Message();
					msg.what = NEW_MSG_HINT;
					msg.obj = flag;
					mHandler.sendMessage(msg);
				};
			}.start();
		}
	}
	
	/**
	 * If isChecked already matches the session state, nothing is sent. Otherwise the request is
	 * chosen from mSession.setSessionTopTime: 0 sets the session on top, and any other value cancels it.
	 */
	private void mChatSetTopChecked(CompoundButton buttonView,
			boolean isChecked) {
		// Stops the loop when the handler resets the checkbox: e.g. unchecked with
		// setSessionTopTime 0 gives false == false and returns.
		if(isChecked == (mSession.setSessionTopTime!=0)){
			return;
		}
		// Only UN_CONNECT is blocked here, whereas the other requests need the state to be exactly
		// CONNECT.
		if(CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT)
		{
			Toast.makeText(context, getResources().getString(R.string.m02_str_net_connect_err), Toast.LENGTH_SHORT).show();
		}
		else
		{
			String setingTop = getResources().getString(R.string.m02_str_seting_top);
			String unsetingTop = getResources().getString(R.string.m02_str_unseting_top);
			// The loading text follows the current state: a non-zero setSessionTopTime means the
			// session is pinned, so the unsetting text is shown.
			WaittingDialog.initWaittingDialog(context, mSession.setSessionTopTime!=0?unsetingTop:setingTop);// 显示loading
			new Thread(){
				 @Override
				public void run() {
					int retCode;
					// The request is chosen from mSession when the thread runs, matching the check
					// made on the UI thread unless mSession changes in between.
					if(mSession.setSessionTopTime == 0)
					{
					
						retCode = ChatModule.getInstance().setSessionTop(mSession.localSessionId,mSession.serverSessionId);
					}
					else
					{
					
						retCode = ChatModule.getInstance().cancelSessionTop(mSession.localSessionId,mSession.serverSessionId);
					}
					Message msg = mHandler.obtainMessage();
					msg.what = SET_SESSION_TOP_RESULT;
					msg.arg1 = retCode;
					mHandler.sendMessage(msg);
				};
			}.start();
		}
	}
	
	/**
	 * Replaces mChatGroup with the module's current info and logs its name.
	 */
	private void getChatGroup(int groupId){
		 mChatGroup = ChatGroupModule.getInstance().getChatGroupInfo(groupId);
		 Log.info(TAG,"modifyGroupNAME IS  >> "+ mChatGroup.name);
	}
	
	/**
	 * Handles three actions: contact-icon change, group-info change, and frequent-contact change;
	 * onReceive runs on the main thread, so it updates views directly.
	 */
	public class AddGroupMemberReceiver extends BroadcastReceiver {
		@Override   
		public void onReceive(Context context, Intent intent) {
			// A contact icon change rebuilds the adapter so cells are redrawn. An empty member
			// list shows the failure layout instead of the hint.
			if("cn.com.cyrotor.learning.eweixin.contactorIconChange".equals(intent.getAction())){
				Log.info(TAG, "ACTION_CONTACTOR_ICON_CHANGE");
				members = ChatGroupModule.getInstance().getChatGroupMember(groupID);
				if (members.size() > 0) {
					mGetmember_Hint.setVisibility(View.GONE);
					mGetmember_fail.setVisibility(View.GONE);
					mGroupFriendIconGrid.setVisibility(View.VISIBLE);
					mChatGroupIConAdapter = new DiscussGroupAdapter(DiscussionGroupDetails.this,mChatGroup,mHandler);
					mGroupFriendIconGrid.setAdapter(mChatGroupIConAdapter);
				}else{
					mGetmember_Hint.setVisibility(View.GONE);
					mGroupFriendIconGrid.setVisibility(View.GONE);
					mGetmember_fail.setVisibility(View.VISIBLE);
				}
			}
			else if("kk.chatGroup.info.change".equals(intent.getAction())){
				Log.error(TAG, "ACTION_CHATGROUP_INFO_CHANGE");
				// Broadcasts for other groups are ignored. If no group info is
				// found for this group, the screen closes.
				int groupId=intent.getIntExtra("kk.chatGroup.groupID", 0);
				if(groupId != groupID){
					return;
				}
				String operateType=intent.getStringExtra("kk.chatGroup.operateType");
				mChatGroup=ChatGroupModule.getInstance().getChatGroupInfo(groupId);
				if(mChatGroup==null){
					finish();
					return;
				}
				members = ChatGroupModule.getInstance().getChatGroupMember(groupId);
				
				
				if (members.size() > 0) {
					mGetmember_Hint.setVisibility(View.GONE);
					mGetmember_fail.setVisibility(View.GONE);
					mGroupFriendIconGrid.setVisibility(View.VISIBLE);
					// The previous adapter's mode carries over to the rebuilt one, defaulting to
					// NORMAL when no adapter exists yet.
					DiscussGroupAdapter.Mode lastMode = DiscussGroupAdapter.Mode.NORMAL;
					if(mChatGroupIConAdapter!=null){
						lastMode=mChatGroupIConAdapter.getMode();
					}
					mChatGroupIConAdapter = new DiscussGroupAdapter(DiscussionGroupDetails.this,mChatGroup,mHandler);
					mChatGroupIConAdapter.setMode(lastMode);
					mGroupFriendIconGrid.setAdapter(mChatGroupIConAdapter);
				}
				else {
					mGetmember_Hint.setVisibility(View.GONE);
					mGroupFriendIconGrid.setVisibility(View.GONE);
					mGetmember_fail.setVisibility(View.VISIBLE);
				}
				
			
				// These labels get the raw name without FaceModule conversion, unlike
				// MODIFY_GROUPNAME.
				discussiongroup_create_name.setText(mChatGroup.createName);
				mGroupNameTV.setText(mChatGroup.name);	
			}
			else if("cn.com.cyrotor.learning.onlyfequentContactorChange".equals(intent.getAction())){
				// No network sync here: it reuses the SYNC_GROUP_MEMBER_OVER path with obj 0 to
				// redraw from stored members.
				Message msg = mHandler.obtainMessage();
				msg.what = SYNC_GROUP_MEMBER_OVER;
				msg.obj = 0;
				mHandler.sendMessage(msg);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Mirrors the two registrations in childOnCreate; receiver is set there, so the check
		// guards only an activity that never finished creation.
		if(receiver!=null){
			mLocalBroadcastManager.unregisterReceiver(receiver);
			unregisterReceiver(receiver);
		}
				
	}
	
	@Override
	protected void onClickBack() {
		// The back action also closes this screen.
		super.onClickBack();
		finish();
	}

	@Override
	protected void addRefreshStrategy() {
		super.addRefreshStrategy();
		// One TextSizeStrategy(17) instance is shared by every listed view id.
		BaseRefreshStrategy textView_refresh = new TextSizeStrategy(17);
		viewRefresher.addStrategy(R.id.group_exit, textView_refresh);
		viewRefresher.addStrategy(R.id.mtv_discussingroupname, textView_refresh);
		viewRefresher.addStrategy(R.id.group_name, textView_refresh);
		viewRefresher.addStrategy(R.id.create_person, textView_refresh);
		viewRefresher.addStrategy(R.id.discussiongroup_create_name, textView_refresh);
		viewRefresher.addStrategy(R.id.discussingroup_set_top, textView_refresh);
		viewRefresher.addStrategy(R.id.discussingroup_message_no_notice, textView_refresh);
		viewRefresher.addStrategy(R.id.message_report_title, textView_refresh);
		viewRefresher.addStrategy(R.id.discussingroup_save_contact, textView_refresh);
		viewRefresher.addStrategy(R.id.search_history, textView_refresh);
		viewRefresher.addStrategy(R.id.Local_search, textView_refresh);
	}
	
}
