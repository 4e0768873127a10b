/*
 * Shows and edits one chat group's details screen: its name, id, owner, member avatars, bulletin,
 * files and QR code, plus per-session switches for new-message notice, pin-to-top and message
 * report. childOnCreate reads the group and session from the intent, binds views and attaches
 * listeners, and every onResume reloads data from ChatGroupModule and starts a background member
 * sync. Server calls run on plain threads and report back through mHandler by message code, which
 * updates views, shows toasts and closes the waiting dialog. Local broadcasts about group, person
 * or icon changes trigger a resync or a refresh, and GroupDetailsAdapter fills the avatar grid,
 * adding add and remove tiles for admins.
 */
package com.lorretec.eweixin.portalUI.chat.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.callback.CallbackCenter;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatConfig;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.chat.SimplePersonReceiver;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.search.ChatSearchActivity;
import com.lorretec.eweixin.portalUI.chatGroup.ChatGroupMemberListActivity;
import com.lorretec.eweixin.portalUI.chatGroup.ShowGroupBulletinActivity;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.file.ShowGroupFilesActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.setting.PersonEditActivity;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.AutoCloseDialog;
import com.lorretec.eweixin.portalUI.utils.BundleExtra;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Built on TitleManageActivity: childOnCreate, addRefreshStrategy and onClickBack override that
 * base, and setTitleName and viewRefresher come from it.
 */
public class GroupDetailsNew extends TitleManageActivity {
	
	/**
	 * Set to this activity in childOnCreate before initView runs, because the GroupDetailsAdapter
	 * constructor builds its LayoutInflater from it.
	 */
	Context context;

	private static final String TAG = "GroupDetails";

	/**
	 * Replaced on each refreshGroupDetails call that finds the group, and null until the first one
	 * does; the owner and admin checks, the exit flow and the adapter all read whichever list was
	 * loaded last.
	 */
	private List<ChatGroupPerson> groupPersons;
	
	
	/**
	 * Read from the "isfromnewsearch" extra; when true, initView hides the chat-history search
	 * row.
	 */
	private boolean isfromSearch;
	
	/**端返回没有成员数据*/
	private LinearLayout mGetmember_Hint;
	private TextView retry;
	/**群成员记录*/
	private TextView mGroup_members_count;
	/**群文件*/
	private TextView mGroupFile;
	/** 加载群成员失败*/
	private LinearLayout mGetmember_fail;
	/**群成员头像显示*/
	private GridView mGroupFriendIconGrid;
	private ScrollView mScrollLayout;

	private TextView mGroupQRcode;
	/**退出群*/
	private TextView exitButton;
	/**聊天设置*/
	private CheckBox mGroup_new_msg_hint;
	/**群主*/
	private TextView mGroupOwner;
	private LinearLayout group_name_linearlayout;
	private LinearLayout group_member_count_linearlayout;
	private LinearLayout chatsearchlog_linearlayout;
	private CheckBox mChatSetTop;
	private CheckBox messageReportBox;
	/**
	 * Defaults to 0 when the "groupID" extra is missing; every module call, broadcast match and
	 * launched screen uses this id.
	 */
	private int groupID;
	private String sessionID;
	private ChatSession mSession;
	/**
	 * The current user's id, passed to every admin and owner power check.
	 */
	private int userID;
	/**
	 * Snapshot of mobileMsgNotifyOff taken once in childOnCreate; initData sets the notice
	 * checkbox from this value on every resume rather than re-reading the session.
	 */
	private boolean sessionMsgNotify;
	private ChatGroup mChatGroup;
	private TextView mGroupId;
	private TextView muteBtn;
	
	private LocalBroadcastManager mLocalBroadcastManager;
	/** 修改成员的广播*/
	private AddGroupMemberReceiver receiver;
	/**删除成员回调ID*/
	private String selectCallbackID;

	/**
	 * Redraws the grid when person names arrive; notifyDataSetChanged is enough because getView
	 * reads each member's name and icon every time it binds a cell.
	 */
	private SimplePersonReceiver.onReceiveListener oReceiveListener = new SimplePersonReceiver.onReceiveListener() {

		@Override
		public void onReceiveAction(List<PersonNameManager.SimplePersonInfo> info_list) {
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	};

	private SimplePersonReceiver mPersonReceiver;
	/**群头像*/
	private ImageView groupIcon;
	private TextView groupNameTitle;
	private TextView mGroupBulletin;
	private GroupDetailsAdapter adapter;
	/**
	 * Message codes for mHandler; each background task posts its result under one of these, and
	 * the numbers only tell the switch cases apart.
	 */
	public static final int IS_SHOW_MUTE_BTN = 1;
	public static final int NEW_MSG_HINT = 2;
	public static final int EXIT_GROUP = 3;
	public static final int SYNC_GROUP_MEMBER_OVER = 4;
	public static final int SET_SESSION_TOP_RESULT = 5;
	public static final int ADD_GROUP_MEMBER = 6;
	public static final int REMOVE_GROUP_MEMBER = 7;
	public static final int SYNC_GROUP_PERSON_OVER = 8;
	public static final int MODIFY_GROUPNAME = 9;
	public static final int SET_SESSION_MSG_REPORT_FLAG = 10;
	public static final int REMOVE_MEMBER_RESULT = 11;

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
	 * thread, so every case below may touch views; worker threads never touch views directly.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// obj is the Boolean isChecked from mNewMsgHintChecked and is sent only when the
			// server call succeeded: true hides muteBtn and false shows it.
			case IS_SHOW_MUTE_BTN:
				boolean isShow = (Boolean) msg.obj;
				if (isShow) {
					muteBtn.setVisibility(View.GONE);
				} else {
					muteBtn.setVisibility(View.VISIBLE);
				}
				break;
			// obj is the Integer result of setSessionMsgNotifyOff. On any nonzero value the box is
			// flipped back, because the tap had already changed it; this programmatic change does
			// not resend the request, since that listener only acts while the button is pressed.
			case NEW_MSG_HINT:
				Integer flag = (Integer) msg.obj;
				if (!flag.equals(0)) {
					mGroup_new_msg_hint.setChecked(!mGroup_new_msg_hint.isChecked());

					CustemToast.showToast(
							GroupDetailsNew.this,
							getResources().getString(R.string.m02_str_chat_group_saving_fail));
				}

				WaittingDialog.endWaittingDialog();
				break;
			// obj is the result of dismiss or quit. Owner status is read again from groupPersons
			// to choose dismiss or exit wording: 0 shows success and leaves via backToSecond, 301
			// and 305 each get their own message, and any other code gets a role-specific failure
			// toast.
			case EXIT_GROUP:
				int errorCode = (Integer) msg.obj;
				boolean isOwner = hasOwnerPower(groupPersons);
				if (errorCode == 0) {
					
					if (isOwner) {// 解散
						CustemToast.showToast(
								GroupDetailsNew.this,
								getResources().getString(R.string.m02_str_chat_group_admin_exit_succ));
					} else {//退出
						CustemToast.showToast(
								GroupDetailsNew.this,
								getResources().getString(R.string.m02_str_chat_group_exit_succ));
					}

					ActivityManager.getInstance().backToSecond();
				} else if (errorCode == 301) {
					CustemToast.showToast(
							GroupDetailsNew.this,
							getResources().getString(R.string.m02_str_chat_group_cannot_exit));
				} else if (errorCode == 305) {
					CustemToast.showToast(
							GroupDetailsNew.this,
							getResources().getString(R.string.m02_str_chat_group_exist_in_dept));
				} else {
					if (isOwner) {// 解散
						CustemToast.showToast(
								GroupDetailsNew.this,
								getResources().getString(R.string.m02_str_chat_group_admin_exit_fail));
					} else {// 退出
						CustemToast.showToast(
								GroupDetailsNew.this,
								getResources().getString(R.string.m02_str_chat_group_exit_fail));
					}
				}

				WaittingDialog.endWaittingDialog();
				break;
			
			// Acts only on failure, and only while the loading hint is visible, so a failed resync
			// never hides member avatars already shown; a success needs nothing here because
			// refreshGroupDetails redraws the list.
			case SYNC_GROUP_MEMBER_OVER:
				if ((Integer) msg.obj != 0 && mGetmember_Hint.getVisibility() == View.VISIBLE) {
					mGetmember_Hint.setVisibility(View.GONE);
					mGetmember_fail.setVisibility(View.VISIBLE);
				}
				break;

			// arg1 carries the pin result. On 0 the session is fetched again, so the checkbox and
			// toast follow the server's setSessionTopTime (nonzero means pinned) instead of the
			// tap; otherwise the box is flipped back and the code is shown.
			case SET_SESSION_TOP_RESULT:
				WaittingDialog.endWaittingDialog();

				int retCode = msg.arg1;

				// 设置置顶结果
				if (retCode == 0) {
					mSession = ChatModule.getInstance().getChatSession(sessionID);
					mChatSetTop.setChecked(mSession.setSessionTopTime != 0);
					
					String s = mSession.setSessionTopTime == 0 ? 
							getResources().getString(R.string.m02_str_already_unset_top)
							:  getResources().getString(R.string.m02_str_already_set_top);

					Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
				} else {
					mChatSetTop.setChecked(!mChatSetTop.isChecked());
					Toast.makeText(context, getResources().getString(R.string.m02_communicate_failed) + " retCode : " + retCode, Toast.LENGTH_SHORT).show();
				}
				break;

			// On 0, the current mChatGroup.name is converted with FaceModule.convertStringNew and
			// set on both the name row and the title; any other code shows the rename-failed
			// toast.
			case MODIFY_GROUPNAME:
				int mModifyGroupNameCode = (Integer) msg.obj;
				if (mModifyGroupNameCode == 0) {
					SpannableString sn = FaceModule.convertStringNew(GroupDetailsNew.this, mChatGroup.name);
					mGroupName.setText(sn);
					groupNameTitle.setText(sn);
				} else {
					CustemToast.showToast(
									GroupDetailsNew.this,
									getResources().getString(
											R.string.m02_str_chat_discuss_modify_name_fail));
				}

				WaittingDialog.endWaittingDialog();
				break;

			// The checkbox already shows the user's choice, so success only re-reads the session
			// to make getMessageReportState current. On failure the box is reset to the stored
			// state; that setChecked call fires the listener again, which stops at once because
			// the state now matches.
			case SET_SESSION_MSG_REPORT_FLAG:
				WaittingDialog.endWaittingDialog();
				int retCode1 = msg.arg1;
		        if (retCode1 == 0) {

		        	mSession = ChatModule.getInstance().getChatSession(sessionID);
		        	
		        	Log.error("===", mSession.getReport_flag().name()+" after setting...");
		        	
				} else {
					messageReportBox.setChecked(getMessageReportState());
					Toast.makeText(context, getResources().getString(R.string.m02_communicate_failed) + " retCode : " + retCode1, Toast.LENGTH_SHORT).show();
				}
				break;
			// The worker has already started a sync on success, so this redraws the grid from the
			// list loaded by the last refresh. 323 gets a specific toast, and other codes get a
			// generic error with the code appended.
			case ADD_GROUP_MEMBER:// 添加成员
				WaittingDialog.endWaittingDialog();
				
				int retCode_add_member = msg.arg1;
				
				if (retCode_add_member == 0) {
					adapter.setDataChange(groupPersons);
				} else if(retCode_add_member == 323) {
					
					CustemToast.showToast(
							context,
							getResources().getString(
									R.string.m02_str_chat_discuss_group_member_over));
				} else {
					
					CustemToast.showToast(context, 
							getResources()
							.getString(R.string.m02_str_chat_creat_discuss_group_error) + retCode_add_member);
				}
				break;
				
			// obj is the member-list activity where the selection was made. On success it is told
			// to close and a resync starts. On failure a one-button tip is shown over that
			// activity, with one message for -1 and another for any other nonzero code.
			case REMOVE_MEMBER_RESULT:// 删除成员
				ChatGroupMemberListActivity c = (ChatGroupMemberListActivity)msg.obj;
				int retCode_remove_member = msg.arg1;
				WaittingDialog.endWaittingDialog();
				
				if (retCode_remove_member == 0) {
					c.notifyClose();
					syncChatGroupPerson();
				} else {
					String contentStr;
					if (retCode_remove_member == -1) {
						Log.error(TAG, "删除群组成员失败  retCode >> " + retCode_remove_member);

						contentStr = c.getResources().getString(R.string.m01_login_result_n1);
					} else {
						contentStr = c.getResources().getString(R.string.m01_str_system_scan_bind_error);
					}
					
		    		final CenterWindowTips alertView = new CenterWindowTips(c);
					alertView.setTitleStr(getResources().getString(R.string.m02_kk_file_prompt));
					alertView.setContentStr(contentStr);
					alertView.setsureButtonStr(getResources().getString(R.string.m02_chat_msg_btn_sure));
					
					alertView.setType(1);
		            
		            alertView.setClickListener(new CenterWindowTips.OnClickListener() {
						
						@Override
						public void onSureClick() {
						}
						
						@Override
						public void onCancelClick() {
						}
					});
		            
		            alertView.show();
				}
				break;
			}
		};
	};
	private ImageView nextImage;
	private ImageView group_name_more;

	/**
	 * Views must be bound before registerListenter attaches listeners to them. Group data is not
	 * loaded here but in onResume through initData, which also runs on the first start.
	 */
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		context = this;

		setContentView(R.layout.activity_chat_group_info_new);

		groupID = getIntent().getIntExtra("groupID", 0);
		sessionID = getIntent().getStringExtra("localSessionID");
		// mSession is the session this screen edits; the notice, pin and report handlers all send
		// its localSessionId and serverSessionId.
		mSession = ChatModule.getInstance().getChatSession(sessionID);
		userID = UserManager.getInstance().getCurrUserID();
		sessionMsgNotify = mSession.mobileMsgNotifyOff;
		
		isfromSearch = getIntent().getBooleanExtra("isfromnewsearch", false);

		initView();
		registerListenter();
	}

	/**
	 * Finds every view the screen uses. The adapter is created last, after childOnCreate has set
	 * context, and the grid shows nothing until setDataChange feeds it.
	 */
	private void initView() {
		mScrollLayout = (ScrollView) findViewById(R.id.scroll_layout);
		group_member_count_linearlayout = (LinearLayout)findViewById(R.id.group_member_count_linearlayout);
		chatsearchlog_linearlayout = (LinearLayout)findViewById(R.id.chatsearchlog_linearlayout);
		if(isfromSearch){
			chatsearchlog_linearlayout.setVisibility(View.GONE);
		}
		group_name_linearlayout = (LinearLayout)findViewById(R.id.group_name_linearlayout);
		mGroup_new_msg_hint = (CheckBox) findViewById(R.id.group_new_msg_hint);
		mChatSetTop = (CheckBox) findViewById(R.id.chat_set_top);
		muteBtn = (TextView) findViewById(R.id.plus_icon);
		messageReportBox = (CheckBox) findViewById(R.id.message_report_control);
		mGetmember_Hint = (LinearLayout) findViewById(R.id.get_member_layout);
		mGetmember_fail = (LinearLayout) findViewById(R.id.get_member_layout_failed);
		retry = (TextView) findViewById(R.id.get_member_failed);
		groupIcon = (ImageView) findViewById(R.id.group_icon);
		groupNameTitle = (TextView) findViewById(R.id.group_name_title);
		mGroupBulletin = (TextView) findViewById(R.id.group_bulletin);
		mGroupFile= (TextView) findViewById(R.id.group_file);
		mGroupQRcode = (TextView) findViewById(R.id.group_qrcode);
        nextImage = (ImageView)findViewById(R.id.array);
        group_name_more = (ImageView)findViewById(R.id.group_name_more);

		mGroupName = (TextView) findViewById(R.id.group_name);
		mGroupOwner = (TextView) findViewById(R.id.group_owner);
		mGroup_members_count = (TextView) findViewById(R.id.group_members_count);
		exitButton = (TextView) findViewById(R.id.group_exit);

		mGroupFriendIconGrid = (GridView) findViewById(R.id.group_friend_icon_grid);
		group_manage_linearlayout = (LinearLayout)findViewById(R.id.ll_group_manager);
		mGroupId = (TextView) findViewById(R.id.group_id);

		 adapter = new GroupDetailsAdapter();
		mGroupFriendIconGrid.setAdapter(adapter);
	}
	
	/** 刷新群名称及群成员*/
	private void refreshGroupDetails() {
		// mChatGroup is replaced here, and groupPersons too when the group exists; a missing group
		// leaves the rest of the screen as it was.
		mChatGroup = ChatGroupModule.getInstance().getChatGroupInfo(groupID);
		if (mChatGroup == null) {
			return;
		}
		groupPersons = ChatGroupModule.getInstance().getChatGroupAllPersons(mChatGroup.id);

		groupNameTitle.setText(mChatGroup.name);
		mGroupName.setText(mChatGroup.name);
		mGroupId.setText("(" + mChatGroup.id + ")");
		// Admin power enables the name row and its arrow, and also sets isGroupBulletin, which the
		// bulletin click passes on to ShowGroupBulletinActivity.
		if (hasAdminPower(groupPersons)) {
			group_name_linearlayout.setEnabled(true);
			group_name_more.setVisibility(View.VISIBLE);
			isGroupBulletin = true;
		} else {
			group_name_linearlayout.setEnabled(false);
			group_name_more.setVisibility(View.GONE);
			isGroupBulletin = false;
		}
		// An empty member list shows the loading hint and hides the grid, so a later failed sync
		// can swap that hint for the failure view. The count text comes from
		// getChatGroupPersonCount(groupID), not from the list size.
		if (groupPersons.size() > 0) {
			mGroup_members_count.setVisibility(View.VISIBLE);
			nextImage.setVisibility(View.VISIBLE);
			mGroupFriendIconGrid.setVisibility(View.VISIBLE);
			mGetmember_fail.setVisibility(View.GONE);
			mGetmember_Hint.setVisibility(View.GONE);
			// 群成员数
			mGroup_members_count.setText(ChatGroupModule.getInstance()
					.getChatGroupPersonCount(groupID)
					+ getResources().getString(
							R.string.m02_str_chat_group_person));
			// 群主
			setChatGroupOwner(groupPersons);
			// 初始化头像
			
			adapter.setDataChange(groupPersons);
		} else {
			mGroup_members_count.setVisibility(View.GONE);
			nextImage.setVisibility(View.GONE);
			mGroupFriendIconGrid.setVisibility(View.GONE);
			mGetmember_fail.setVisibility(View.GONE);
			mGetmember_Hint.setVisibility(View.VISIBLE);
		}
		// Only the owner sees the dismiss label and the group-manage row; everyone else gets the
		// exit label and the row is hidden.
		if (hasOwnerPower(groupPersons)) {
			exitButton.setText(getResources().getString(
					R.string.m02_str_chat_group_dismiss));
			group_manage_linearlayout.setVisibility(View.VISIBLE);
		} else {
			exitButton.setText(getResources().getString(
					R.string.m02_str_chat_group_exit));
			group_manage_linearlayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Runs on every resume. The switches are set programmatically, which sends no request: the
	 * notice and pin listeners require a press, and the report listener ignores values equal to
	 * the stored state. A member sync is started on every call.
	 */
	private void initData() {
		setTitleName(getResources().getString(R.string.m02_l_group_name));
		
		messageReportBox.setChecked(getMessageReportState());
		
		mChatGroup = ChatGroupModule.getInstance().getChatGroupInfo(groupID);
		if (mChatGroup != null) {
			refreshGroupDetails();
		}
		syncChatGroupPerson();
		mGroup_new_msg_hint.setChecked(sessionMsgNotify);
		mChatSetTop.setChecked(mSession.setSessionTopTime != 0);
		Bitmap bm ;
		
		// Groups of subtype 1 show the bundled biz_group_icon drawable; all others, and the case
		// where the group is missing, ask ChatGroupModule for the group icon.
		if (mChatGroup != null && mChatGroup.groupSubType == 1) {
			
			bm = BitmapFactory
					.decodeResource(context.getResources(), R.drawable.biz_group_icon);
		}else{
			bm = ChatGroupModule.getInstance().getChatGroupIcon(groupID,ChatGroup.ChatGroupType.GROUP);
		}
		groupIcon.setImageBitmap(bm);
	}
	
	/**
	 * Group and icon change actions go through LocalBroadcastManager; SimplePersonReceiver
	 * registers itself through its own register call, and onDestroy unregisters both.
	 */
	private void registerListenter() {
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
		
		receiver = new AddGroupMemberReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("kk.chatGroup.person.change");
		filter.addAction("kk.chatGroup.info.change");
		filter.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange");
		mLocalBroadcastManager.registerReceiver(receiver, filter);
		
		mPersonReceiver = new SimplePersonReceiver(oReceiveListener);
		mPersonReceiver.register(this);

		// Returns the screen to the loading state before syncing, so that a repeated failure is
		// shown again: SYNC_GROUP_MEMBER_OVER reveals the failure view only while the hint is
		// visible.
		retry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mGetmember_Hint.setVisibility(View.VISIBLE);
				mGroup_members_count.setVisibility(View.GONE);
				mGetmember_fail.setVisibility(View.GONE);
				mGroupFriendIconGrid.setVisibility(View.GONE);
				nextImage.setVisibility(View.GONE);
				syncChatGroupPerson();
			}
		});

		// The isPressed filter makes only real taps send requests; programmatic setChecked calls
		// from initData and from the handler's rollbacks pass through unnoticed.
		mGroup_new_msg_hint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (buttonView.isPressed()) {
					mNewMsgHintChecked(buttonView, isChecked);
				}
			}
		});
		
		mChatSetTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (buttonView.isPressed()) {
					mChatSetTopChecked(buttonView,isChecked);
				}
			}
		});

		// Owners get the dismiss prompt. A non-owner for whom isGroupUser returns true gets a
		// notice that closes itself after 2000 ms, and no exit is offered. Everyone else gets the
		// exit prompt; the group name goes into the dialog, and the text it returns on confirm is
		// not used.
		exitButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				AlertDialogs dialogs = new AlertDialogs(GroupDetailsNew.this);
				dialogs.setTitle("");
				if (hasOwnerPower(groupPersons)) {
					dialogs.setMessage(getResources().getString(
							R.string.m02_str_chat_group_admin_exit_prompt));
				} else {
					
					if (ChatGroupModule.getInstance().isGroupUser(groupPersons, userID)) {
						
						AutoCloseDialog dialog = new AutoCloseDialog(GroupDetailsNew.this);
						dialog.setDialogMessage(getResources().getString(R.string.m02_str_chat_group_depart_exit_prompt));
						dialog.show(2000);
						return;
					} else {
						
						dialogs.setMessage(getResources().getString(
								R.string.m02_str_chat_group_exit_prompt));
					}
					
				}
				if (mChatGroup != null) {
					dialogs.setEditText(mChatGroup.name);
				}
				dialogs.setOnSureListenner(new AlertDialogs.OnButtonListenner() {
					@Override
					public void onSureListener(String s) {
						exitGroup();
					}

					@Override
					public void onCancleListener() {
					}
				});
				dialogs.show(getWindow().getDecorView(), false, false);
			}
		});
		
		// This listener has no press filter; the first check compares the wanted state with the
		// stored one, so programmatic resets to the stored state end right away.
		messageReportBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				Log.error("===", mSession.getReport_flag().name() + ",isChecked:"+isChecked);
				
				if (getMessageReportState() != isChecked) {
					// switching
					if (ChatConfig.isForceMsgReport()) {
						
						messageReportBox.setChecked(getMessageReportState());
						Toast.makeText(context, getResources().getString(R.string.m02_str_msgreport_forced), Toast.LENGTH_SHORT).show();
					} else {
						
						// 检测长连接状态
						if (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
							
							messageReportBox.setChecked(getMessageReportState());
							Toast.makeText(context, getResources().getString(R.string.m02_str_net_connect_err), Toast.LENGTH_SHORT).show();
						} else {
							Log.error("===", "onCheckedChanged");
							
							// The target flag is the opposite of the session's current flag, not
							// the checkbox value: a NEED_REPORT session always moves to
							// NO_NEED_REPORT, and the other way round.
							ChatSession.E_REPORT_FLAG flag = mSession.getReport_flag() == ChatSession.E_REPORT_FLAG.NEED_REPORT 
									? ChatSession.E_REPORT_FLAG.NO_NEED_REPORT : ChatSession.E_REPORT_FLAG.NEED_REPORT;
							WaittingDialog.initWaittingDialog(context, "");
							final ChatSession.E_REPORT_FLAG toFlag = flag;
							new Thread() {
								public void run() {
									int retCode = ChatModule.getInstance().setSessionMessageReportFlag(mSession.localSessionId, mSession.serverSessionId, toFlag);
									
									Message msg = mHandler.obtainMessage();
									msg.what = SET_SESSION_MSG_REPORT_FLAG;
									msg.arg1 = retCode;
									mHandler.sendMessage(msg);
								};
							}.start();
						}
					}
				}
			}
		});


		/**修改群公告**/
		mGroupBulletin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(GroupDetailsNew.this,ShowGroupBulletinActivity.class);
				intent.putExtra("bulletin",mChatGroup.bulletin);
				intent.putExtra("isGroupBulletin",isGroupBulletin);
				intent.putExtra("groupID",groupID);
				startActivity(intent); 
			}
		});
		/**查看群成员*/
		group_member_count_linearlayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(GroupDetailsNew.this,ChatGroupMemberListActivity.class);
				intent.putExtra("groupID",groupID);
				intent.putExtra("chooseMode",0);
				intent.putExtra("title", getResources().getString(R.string.m02_show_group_mebs));
				startActivity(intent); 
			}
		});

		/**查看聊天记录*/
		chatsearchlog_linearlayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(GroupDetailsNew.this,ChatSearchActivity.class);
				intent.putExtra(BundleExtra.localSessionId,sessionID); 
				startActivity(intent);
			}
		});




		/**修改群名称**/
		group_name_linearlayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent mIntent = new Intent(GroupDetailsNew.this,PersonEditActivity.class);
				mIntent.putExtra("isGroupName", true);
				mIntent.putExtra("groupID",groupID);
				startActivity(mIntent); 
			}
		});

		mGroupFile.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,ShowGroupFilesActivity.class);
				intent.putExtra("groupID", groupID);
				intent.putExtra("type", DownloadRecordManager.VISIT_TYPE.FILE_BROWSER);
				startActivity(intent);
			}
		});
		//管理群
		group_manage_linearlayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,GroupManageActivity.class);
				intent.putExtra("groupID", groupID);
				startActivity(intent);				
			}
		});		
		//二维码
		mGroupQRcode.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,GroupQRActivity.class);
				intent.putExtra("groupname", mChatGroup.name);
				intent.putExtra("groupid",""+mChatGroup.id);
				intent.putExtra("groupownername", mChatGroup.createName);
				intent.putExtra("groupownerid", mChatGroup.createrID);
				startActivity(intent);				
			}
		});	
		
	}

	
	/** 获取群主 */
	private final void setChatGroupOwner(List<ChatGroupPerson> persons) {
		// Each OWNER entry overwrites the label and the click target, so with several owners the
		// last one wins; with none, the previous text and listener stay.
		for (final ChatGroupPerson person : persons) {
			if (person.getRole() == ChatGroupMember.ChatGroupMemberRole.OWNER) {
				mGroupOwner.setText(person.getName_i18n().value());
				final int ownerID = person.getPersonId();
				LinearLayout groupOwner_linearlayout = (LinearLayout)findViewById(R.id.group_owner_line);
				groupOwner_linearlayout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context,
								ShowPersonDetailActivity.class);
	
						intent.putExtra("userID", ownerID);
						context.startActivity(intent);
					}
				});
			}
		}
	}

	/** 添加群成员 */
	private void addGroupMember() {
		
		// The chooser starts from the group's current members, taken as a copy so the module's
		// list is left untouched.
		List<ChatGroupMember> members = ChatGroupModule.getInstance().getChatGroupMember(mChatGroup.id);
		ArrayList<ChatGroupMember> initData = new ArrayList<ChatGroupMember>();
		initData.addAll(members);
		ChooseUtil.getInstance().choose(this, initData, true, false, true);

		// Removes itself on the first result, so each addGroupMember call handles one choice. A
		// null or empty result sends no request and opens no dialog.
		ChooseUtil.ChooseCallback callback = new ChooseUtil.ChooseCallback() {

			@Override
			public void onChooseResult(final List<ChatGroupMember> result) {
				
				ChooseUtil.getInstance().removeCallBack(this);
				
				if (result == null || result.size() == 0) {

					return;
				} else {

					WaittingDialog
							.initWaittingDialog(
									context,
									context.getResources().getString(
											R.string.m02_str_chat_add_discuss_member));

					// On success the sync starts before ADD_GROUP_MEMBER is posted, so the handler
					// only closes the dialog and redraws from the current list.
					new Thread() {
						public void run() {
							int retCode = ChatGroupModule.getInstance().addChatGroupMember(
									mChatGroup.id, result);
							if (retCode == 0) {
								syncChatGroupPerson();
							} else {
								Log.error(TAG, "添加群成员失败  errorCode >> " + retCode);
							}

							Message msg = mHandler.obtainMessage();
							msg.what = ADD_GROUP_MEMBER;
							msg.arg1 = retCode;
							mHandler.sendMessage(msg);
						};
					}.start();
				}

			}
		};

		ChooseUtil.getInstance().addCallback(callback);
	}

	/** 新消息提醒 */
	private void mNewMsgHintChecked(final CompoundButton buttonView,
			final boolean isChecked) {
		
		// Requires CONNECT exactly, stricter than the pin and report switches, which block only
		// UN_CONNECT; otherwise the box is flipped back and a toast is shown.
		CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance()
				.getCmdConnectState();
		if (connState != CommunicatorManagerInterface.ConnState.CONNECT) {
			buttonView.setChecked(!isChecked);

			CustemToast.showToast(GroupDetailsNew.this,
					getResources().getString(R.string.m02_kk_chat_non_network));
			return;
		}

		WaittingDialog.initWaittingDialog(GroupDetailsNew.this, getResources()
				.getString(R.string.m02_str_chat_group_saving));

		new Thread() {
			public void run() {
				final int flag = ChatModule.getInstance()
						.setSessionMsgNotifyOff(mSession.localSessionId,
								mSession.serverSessionId, isChecked);

				// On success the new value goes out as a normal, non-local broadcast, and
				// IS_SHOW_MUTE_BTN is queued before NEW_MSG_HINT, so the button changes before the
				// dialog closes. NEW_MSG_HINT is sent in every case.
				if (flag == 0) {
					//发送广播更新其他界面数据
					Intent intent = new Intent("EWEIXIN_GROUP_MESSAGE_NOTIFICATION");
					intent.putExtra("IS_SHOW_GROUP_MESSAGE_NOTIFICATION", isChecked);
					sendBroadcast(intent);

					Message msg1 = mHandler.obtainMessage();
					msg1.what = IS_SHOW_MUTE_BTN;
					msg1.obj = isChecked;
					mHandler.sendMessage(msg1);
				} else {
					Log.info("GroupDetails", "modifyGroupMessageNotification flag >> "
							+ flag);
				}

				Message msg = new Message();
				msg.what = NEW_MSG_HINT;
				msg.obj = flag;
				mHandler.sendMessage(msg);
			};
		}.start();
	}
	
	/**
	 * 设置会话置顶/取消置顶
	 * */
	private  void  mChatSetTopChecked(final CompoundButton buttonView,
			boolean isChecked){
		
		// The direction is taken from mSession.setSessionTopTime, not from isChecked: 0 means not
		// pinned, so a pin request is sent; any other value sends an unpin request. The dialog
		// wording follows the same test.
		if (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
			buttonView.setChecked(!isChecked);
			Toast.makeText(context, getResources().getString(R.string.m02_str_net_connect_err), Toast.LENGTH_SHORT).show();
			return;
		}
		
		String string = getResources().getString(R.string.m02_str_seting_top);
		String unsetingTop = getResources().getString(R.string.m02_str_unseting_top);
		WaittingDialog.initWaittingDialog(context,
				mSession.setSessionTopTime != 0 ? unsetingTop : string);
		
		new Thread(){
			public void run() {
				int retCode = 0;
				if (mSession.setSessionTopTime == 0) {
					// 设置置顶
					retCode  = ChatModule.getInstance().setSessionTop(mSession.localSessionId, mSession.serverSessionId);
				}else {
					// 取消置顶
					retCode  = ChatModule.getInstance().cancelSessionTop(mSession.localSessionId, mSession.serverSessionId);
		}
				
			
				
				Message msg = mHandler.obtainMessage();
				msg.what = SET_SESSION_TOP_RESULT;
				msg.arg1 = retCode;
				mHandler.sendMessage(msg);

			};
		}.start();
	}

	/**
	 * Requires CONNECT; otherwise it only shows a toast. Owner status is captured before the
	 * thread starts, so the thread dismisses or quits according to the role at tap time.
	 */
	private void exitGroup() {
		
		CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance()
				.getCmdConnectState();
		if (connState != CommunicatorManagerInterface.ConnState.CONNECT) {
			CustemToast.showToast(GroupDetailsNew.this,
					getResources().getString(R.string.m02_kk_chat_non_network));
			return;
		}

		final boolean isAdmin = hasOwnerPower(groupPersons);
		if (isAdmin) {
			WaittingDialog.initWaittingDialog(this, getResources().getString(
					R.string.m02_str_chat_group_admin_exiting));
		} else {
			WaittingDialog.initWaittingDialog(this, getResources().getString(
					R.string.m02_str_chat_group_exiting));
		}

		new Thread() {
			public void run() {
				int errorCode;
				if (isAdmin) {
					
					errorCode = ChatGroupModule.getInstance().dismissChatGroup(
							groupID);
				} else {
					
					errorCode = ChatGroupModule.getInstance().quitChatGroup(
							groupID);
				}
				
				if (errorCode != 0) {
					
					Log.info(TAG, "quitGroup errorCode >> " + errorCode);
				}

				Message msg = new Message();
				msg.what = EXIT_GROUP;
				msg.obj = errorCode;
				mHandler.sendMessage(msg);
			};
		}.start();
	}

	/**
	 * Scrolls to the top and reloads on every return, so changes made on screens opened from here,
	 * such as name, bulletin or group management, show when the user comes back.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mScrollLayout.scrollTo(0, 0);
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Both receivers are unregistered here, and the delete callback is removed from
	 * CallbackCenter.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(receiver != null){
			mLocalBroadcastManager.unregisterReceiver(receiver);
		}
		if(mPersonReceiver != null){
			unregisterReceiver(mPersonReceiver);
		}
		// 移除人员回调
		CallbackCenter.getInstance().unregister(selectCallbackID);
	}

	/**
	 * 同步群成员及群信息
	 */
	private void syncChatGroupPerson() {
		// Members are synced first; the person sync runs only when that returns 0. A failed or
		// throwing member sync replaces a loading hint with the failure view.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try{
					
					// Blocking module calls run off the UI thread. If the member sync returns 0
					// but the person sync throws, a second result of -1 follows the 0, and it
					// shows the failure view if the loading hint is still visible.
					int result = ChatGroupModule.getInstance().syncChatGroupMember(groupID);
					Message msg1 = mHandler.obtainMessage();
					msg1.what = SYNC_GROUP_MEMBER_OVER;
					msg1.obj = result;
					mHandler.sendMessage(msg1);
					if (result == 0) {
						ChatGroupModule.getInstance().syncChatGroupPerson(groupID);
						
					}
				}catch(Exception e){
					Message msg = mHandler.obtainMessage();
					msg.what = SYNC_GROUP_MEMBER_OVER;
					msg.obj = -1;
					mHandler.sendMessage(msg);
				}
			}
		}).start();
	}

	/**
	 * Closes the screen after the base class handles the back action.
	 */
	@Override
	protected void onClickBack() {
		super.onClickBack();
		finish();
	}

	/**
	 * Delegates to ChatGroupModule with the current user; refreshGroupDetails and createShowList
	 * use it to decide editing rights and the add/remove tiles.
	 */
	private boolean hasAdminPower(List<ChatGroupPerson> persons) {
		return ChatGroupModule.getInstance().hasGroupAdminPower(persons, userID);
	}

	private boolean hasOwnerPower(List<ChatGroupPerson> persons) {
		return ChatGroupModule.getInstance().hasGroupOwnerPower(persons, userID);
	}

	/** 刷新当前群成员同步群成员 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Resyncs on every returned result, whatever the request and result codes.
		syncChatGroupPerson();
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Forced reporting always reads as on; otherwise it is on only when the session flag is
	 * NEED_REPORT.
	 */
	private boolean getMessageReportState() {
		boolean state = ChatConfig.isForceMsgReport();
		return state ? true : mSession.getReport_flag() == ChatSession.E_REPORT_FLAG.NEED_REPORT ? true : false;
	}

	/**
	 * Handles the three local actions registered in registerListenter. Group info changes are
	 * matched against this screen's groupID through the "kk.chatGroup.groupID" extra, which
	 * defaults to 0; person and icon changes are not filtered by group.
	 */
	public class AddGroupMemberReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("kk.chatGroup.info.change".equals(intent.getAction())) {
				
				Log.error(TAG, "ACTION_CHATGROUP_INFO_CHANGE");
				//群信息改变  
                final int groupId = intent.getIntExtra("kk.chatGroup.groupID", 0);
				if (groupId == groupID) {
                    
                    ChatGroup group = ChatGroupModule.getInstance().getChatGroupInfo(groupID);
                    //表示群已经被删除了，直接finish
                    if (group == null) {
                        
                        finish();
                    } else {
                        //同步群信息
                        syncChatGroupPerson();
                    }
                }
			} else if ("kk.chatGroup.person.change"
					.equals(intent.getAction())) {
				// Redraws from local module data without a server sync.
				refreshGroupDetails();
			}
			else if ("cn.com.cyrotor.learning.eweixin.contactorIconChange"
					.equals(intent.getAction())) {
				
				Log.info(TAG, "ACTION_CONTACTOR_ICON_CHANGE");
				// 刷新用户信息显示
				refreshGroupDetails();
			}
		}
	}

	/**
	 * 群成员列表适配器
	 */
	class GroupDetailsAdapter extends BaseAdapter{

		/**
		 * Marker person ids that createShowList adds and getView tests in order to draw the add
		 * and remove tiles instead of members.
		 */
		final private static int MEMBER_ID_ADD = -1000;
		final private static int MEMBER_ID_DEL = -1001;
		
		/**
		 * Rebuilt in full by each createShowList call; getCount and getView read only this list.
		 */
		private List<ChatGroupPerson> showList = new ArrayList<ChatGroupPerson>();
		private LayoutInflater inflater;
		public GroupDetailsAdapter(){
			inflater = LayoutInflater.from(context);
		}
		
		/**
		 * 构建展示列表
		 * */
		private void createShowList(List<ChatGroupPerson> tempList){
			
			// Admin power is checked against groupPersons, not the passed list. Admins see at most
			// 4 members plus the add and remove tiles; others see at most 6 members. With 10
			// members, an admin gets 4 plus 2 tiles and a non-admin gets the first 6.
			showList.clear();
			if(hasAdminPower(groupPersons)){
				ChatGroupPerson add = new ChatGroupPerson();
				add.setPersonId(MEMBER_ID_ADD);
				
				ChatGroupPerson remove = new ChatGroupPerson();
				remove.setPersonId(MEMBER_ID_DEL);
				
				if(tempList.size() > 4){
					tempList = tempList.subList(0,4);
				}
				showList.addAll(tempList);
				showList.add(add);
				showList.add(remove);
			}else{
				if(tempList.size() > 6){
					tempList = tempList.subList(0,6);
				}
				
				showList.addAll(tempList);
				
			}
		}
		
		/**
		 * Copies the caller's list first, so the subList trimming in createShowList never changes
		 * groupPersons.
		 */
		public void setDataChange(List<ChatGroupPerson> persons){
			//选择数据展示
			List<ChatGroupPerson> tempList = new ArrayList<ChatGroupPerson>();				
			tempList.clear();
			tempList.addAll(persons);
			createShowList(tempList);
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return showList.size();
		}

		@Override
		public Object getItem(int position) {
			return showList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Cells are recycled through ViewHolder, so each branch sets the icon, the click listener
		 * and the name visibility again rather than relying on what the reused view held.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			
			final ChatGroupPerson mChatGroupMember = showList.get(position);
			
			if(convertView == null){
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.chat_discusssgroup_info_grid_item, null);
				holder.icon = (ImageView)convertView.findViewById(R.id.item_icon);
				holder.name = (TextView)convertView.findViewById(R.id.item_text);
				holder.del = (ImageView)convertView.findViewById(R.id.item_del);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder)convertView.getTag();
			}
			holder.icon.setVisibility(View.VISIBLE);
			Log.error("TAG", "position :"+position);
			//增加成员
			if(mChatGroupMember.getPersonId() == MEMBER_ID_ADD){
				holder.icon.setImageResource(R.drawable.add_group_members);
				holder.icon.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						addGroupMember();
					}
				});
				holder.name.setVisibility(View.VISIBLE);
				holder.name.setText(context.getResources().getString(R.string.m02_str_chat_discuss_add_member));
				
			}/**减少成员*/
			else if(mChatGroupMember.getPersonId() == MEMBER_ID_DEL){
				holder.icon.setImageResource(R.drawable.delete_group_members);

				holder.icon.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
         				// Registers one MemberSelectCallback on the first tap and reuses its id
         				// afterwards; onDestroy removes it.
         				if(selectCallbackID == null){
        					// 注册回调
        					MemberSelectCallback cb = new MemberSelectCallback();
        					selectCallbackID = CallbackCenter.getInstance().register(null, cb);
        				}
         				
        				Intent intent = new Intent(GroupDetailsNew.this,ChatGroupMemberListActivity.class);
        				intent.putExtra("groupID",groupID);
        				intent.putExtra("title", getResources().getString(R.string.m02_delete_group_title));
        				// Admins who are not the owner cannot pick other admins, and the owner can
        				// never be picked; chooseMode 2 and the callback id route the choice to
        				// MemberSelectCallback.
        				if(!hasOwnerPower(groupPersons)){
        					intent.putExtra("canChooseAdmin", false);
        				}
        				intent.putExtra("canChooseOwner", false);
        				intent.putExtra("expandDepartment", false);
        				intent.putExtra("chooseMode",2);
        				intent.putExtra("callbackID", selectCallbackID);
        				startActivity(intent);						
					}
				});
				holder.name.setText(context.getResources().getString(R.string.m02_str_chat_del));
				holder.name.setVisibility(View.VISIBLE);
			}
			else
			{
				// The icon comes from ContactModule by person id and name; the click handler reads
				// showList at click time and ignores the marker ids before opening the person's
				// details.
				Bitmap headIcon = ContactModule.getInstance().getPersonIcon(
						mChatGroupMember.getPersonId(), mChatGroupMember.getName_i18n().value());
				holder.icon.setImageDrawable(new BitmapDrawable(headIcon));
				holder.del.setVisibility(View.GONE);

				holder.icon.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ChatGroupPerson member = showList.get(position);
						
						if(member.getPersonId() == MEMBER_ID_ADD || member.getPersonId() == MEMBER_ID_DEL){
							return;
						}
						
						Intent intent = new Intent(context,
								ShowPersonDetailActivity.class);

						intent.putExtra("userID", member.getPersonId());
						context.startActivity(intent);
					}
				});
				holder.name.setVisibility(View.VISIBLE);
				holder.name.setText(mChatGroupMember.getName_i18n().value());
			}
			
			return convertView;
		}
		
		class ViewHolder{
			ImageView icon;
			ImageView del;
			TextView name;
		}

	}

	/** 删除群成员回调 */
	private class MemberSelectCallback implements
			ChatGroupMemberListActivity.SelectCallback {

		/**
		 * Called with the member-list activity that made the choice. An empty selection does
		 * nothing, and a connection state other than CONNECT only shows a toast over that
		 * activity.
		 */
		@Override
		public void onChooseResult(final ChatGroupMemberListActivity context, String callbackFlag,
				final List<ChatGroupMember> deptList, final List<ChatGroupMember> personList) {
			
			if(personList.size() == 0 && deptList.size() == 0){
				return;
			}

			CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance()
					.getCmdConnectState();
			if (connState != CommunicatorManagerInterface.ConnState.CONNECT) {
				CustemToast.showToast(context,
						getResources().getString(R.string.m02_kk_chat_non_network));
				return;
			}
			WaittingDialog
				.initWaittingDialog(context,
						getResources().getString(R.string.m02_delete_group_removing_member));
			
			// 执行删除群成员
			new Thread() {
		        public void run() {
		        	
		        	// Persons and departments are merged into one removal request; the list
		        	// activity travels in msg.obj so the handler can close it or show errors on
		        	// it.
		        	List<ChatGroupMember> needRemoveList = new ArrayList<ChatGroupMember>();
		        	needRemoveList.addAll(personList);
		        	needRemoveList.addAll(deptList);
		        	
		        	int retCode = ChatGroupModule.getInstance().removeChatGroupMember(groupID, needRemoveList);
		        	
		        	Message msg = mHandler.obtainMessage();
		        	msg.what = REMOVE_MEMBER_RESULT;
		        	msg.obj = context;
		        	msg.arg1 = retCode;
		        	mHandler.sendMessage(msg);
		        };
		    }.start();
		}
	}

	/**
	 * 添加字体与布局尺寸适配
	 */
	@Override
	protected void addRefreshStrategy() {
		// One TextSizeStrategy instance is shared by all the text views, and one
		// LayoutSizeStrategy by the row containers; viewRefresher comes from the base activity.
		super.addRefreshStrategy();
		BaseRefreshStrategy tv_strategy = new TextSizeStrategy(
				17);
		viewRefresher.addStrategy(R.id.group_name_column, tv_strategy);
		viewRefresher.addStrategy(R.id.group_name, tv_strategy);
		viewRefresher.addStrategy(R.id.group_bulletin_column, tv_strategy);
		viewRefresher.addStrategy(R.id.group_qrcode, tv_strategy);
		viewRefresher.addStrategy(R.id.group_bulletin, tv_strategy);
		viewRefresher.addStrategy(R.id.group_file, tv_strategy);
		viewRefresher.addStrategy(R.id.group_create_column, tv_strategy);
		viewRefresher.addStrategy(R.id.group_create, tv_strategy);
		viewRefresher.addStrategy(R.id.group_members, tv_strategy);
		viewRefresher.addStrategy(R.id.group_members_count, tv_strategy);
		viewRefresher.addStrategy(R.id.chat_set_top_column, tv_strategy);
		viewRefresher.addStrategy(R.id.roup_message_no_notice, tv_strategy);
		viewRefresher.addStrategy(R.id.message_report_title, tv_strategy);
		viewRefresher.addStrategy(R.id.search_history, tv_strategy);
		viewRefresher.addStrategy(R.id.local_search, tv_strategy);
		viewRefresher.addStrategy(R.id.group_exit, tv_strategy);
		viewRefresher.addStrategy(R.id.group_detail_add_member, tv_strategy);
		viewRefresher.addStrategy(R.id.remove_groupmember_tv, tv_strategy);
		viewRefresher.addStrategy(R.id.group_owner_column, tv_strategy);
		viewRefresher.addStrategy(R.id.group_owner, tv_strategy);
		viewRefresher.addStrategy(R.id.group_owner_column, tv_strategy);
		viewRefresher.addStrategy(R.id.group_owner, tv_strategy);
		viewRefresher.addStrategy(R.id.manage_memeber_title, tv_strategy);
		BaseRefreshStrategy layoutStrategy = new LayoutSizeStrategy(
				0,
				45,
				47,
				49);
		viewRefresher.addStrategy(R.id.group_name_linearlayout,
				layoutStrategy);
		viewRefresher.addStrategy(R.id.group_bulletin_linear,
				layoutStrategy);
		viewRefresher.addStrategy(R.id.group_owner_line,
				layoutStrategy);
		viewRefresher.addStrategy(R.id.set_top_layout,
				layoutStrategy);
		
		viewRefresher.addStrategy(R.id.no_notice_layout,
				layoutStrategy);
		viewRefresher.addStrategy(R.id.chatsearchlog_linearlayout,
				layoutStrategy);
		viewRefresher.addStrategy(R.id.group_exit_layout,
				layoutStrategy);
	}




	/**
	 * Bound in initView; refreshGroupDetails and the rename result both write the group name here
	 * and into the title.
	 */
	private TextView mGroupName;

	private ImageView addGroupMember;

	private ImageView removeGroupMember;

	/**
	 * Shown only to the owner by refreshGroupDetails; its click opens GroupManageActivity.
	 */
	private LinearLayout group_manage_linearlayout;

	/**
	 * Set from admin power in refreshGroupDetails and passed to the bulletin screen as
	 * "isGroupBulletin".
	 */
	private boolean isGroupBulletin;
}
