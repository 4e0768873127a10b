/*
 * Shows and edits the settings of one discussion group chat: its name, icon, member count, creator
 * and member grid, plus toggles for new-message notification, session pinning, delivery reporting
 * and saving to contacts, and an exit action. childOnCreate reads the group id and local session
 * id from the intent, loads the group and session, registers the broadcast receiver and calls
 * initView, which binds views, sets toggle states, attaches listeners and starts a background
 * member sync. Each server operation runs on a new thread, usually after opening a waiting dialog,
 * and posts a result message to mHandler. mHandler then runs on the UI thread to close the dialog,
 * refresh views or revert the toggle and show a toast. Member removal goes through a callback
 * registered with CallbackCenter and picked up by the member list activity, and onDestroy
 * unregisters both the receiver and that callback.
 */
package com.lorretec.eweixin.portalUI.chat.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface.ConnState;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.commonUI.callback.CallbackCenter;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatConfig;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSession.E_REPORT_FLAG;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.search.ChatSearchActivity;
import com.lorretec.eweixin.portalUI.chatGroup.ChatGroupMemberListActivity;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.setting.PersonEditActivity;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs.OnButtonListenner;
import com.lorretec.eweixin.portalUI.utils.BundleExtra;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.ArrayList;
import java.util.List;

/// 讨论组详情页
public class DiscussionGroupDetailsNew extends TitleManageActivity
{
    /** 日志 TAG */
    private static final String TAG = "DiscussionGroupDetails";

    /** 查看是否是从其他界面搜索过来的 */
    private boolean isfromSearch;

    /** 创建人所在的LinearLayout */
    private LinearLayout               createperson_linearlayout;

    /** 讨论组成员所在的LinearLayout */
    private LinearLayout               discussmember_linearlayout;

    /**
     * Shows the name of the member whose role is ADMIN; filled in by setChatGroupAdimn whenever a
     * non-empty person list is loaded.
     */
    private TextView                   discussiongroup_create_name;
    /**
     * Found in initView and always set INVISIBLE there; nothing in this class makes it visible
     * again.
     */
    private TextView                   muteBtn;

    /**
     * The first row opens the group name editor; the second opens chat search and is hidden when
     * the page was reached from search.
     */
    private LinearLayout               groupname_linearlayout, chatsearchlog_linearlayout;

    /** 广播接收器 LocalBroadcastManager 实例 */
    private LocalBroadcastManager      mLocalBroadcastManager;

    /** 广播接收器 */
    AddGroupMemberReceiver             receiver;

    /** 群图标适配器 */
    private DiscussDetailsAdapter      mChatGroupIConAdapter;

    private TextView                   back;
    /**
     * ID returned by CallbackCenter when MemberSelectCallback is registered; stays null until the
     * first onMemberRemoveClick, is reused after that, and is passed to the member list so it can
     * report its selection.
     */
    private String selectCallbackID;
    /** 群图标 */
    private GridView                   mGroupFriendIconGrid;
    /**
     * Persons of this group as last read from ChatGroupModule; refreshed at creation, after a
     * person sync and by the receiver, and scanned for the ADMIN role when the creator row is
     * tapped.
     */
    private List<ChatGroupPerson>           members;
    /**
     * Message codes handled by mHandler; together with the codes below they run from 1 to 14 with
     * no duplicates, so each result type reaches its own case.
     */
    public static final int SHOW_DIALOG         = 1;
    public static final int DIMISS_DIALOG       = 2;
    public static final int NEW_MSG_HINT        = 3;
    public static final int SHOW_IN_CONTACTS    = 4;
    public static final int EXIT_GROUP          = 5;
    public static final int MODIFY_GROUPNAME    = 6;
    public static final int DELETE_ICON         = 7;
    public static final int IS_SHOW_MUTE_BTN    = 8;
    public static final int ADD_FINISH          = 9;
    /** 群成员同步完成 */
    public static final int SYNC_GROUP_MEMBER_OVER = 10;
    /** 删除群成员结果 */
    public static final int REMOVE_MEMBER_RESULT = 14;
    /** 群成员同步完成 */
    public static final int SYNC_GROUP_PERSON_OVER = 13;
    /** 设置/取消会话置顶返回 */
    public static final int SET_SESSION_TOP_RESULT = 11;
    /** 设置/取消消息投递状态返回 */
    public static final int SET_SESSION_MSG_REPORT_FLAG = 12;
    /** 讨论组信息 */
    private ChatGroup                  mChatGroup;
    /**
     * Second view for the group name; every path that sets mGroupNameTV sets this to the same
     * text.
     */
    private TextView                   mGroupNameTitle;

    /**
     * Starts as the session's mobileMsgNotifyOff value and backs the new-message checkbox; it
     * changes only after the server accepts a toggle.
     */
    private boolean sessionMsgNotify;
    /**
     * Whether the group is saved to contacts; starts from isFavoriteChatGroup and changes only
     * after the server accepts a toggle.
     */
    private boolean isFavorites;
    /** 群名称 */
    private TextView                   mGroupNameTV, mGroupTitleName;
    /**
     * Loading hint for the member grid; the sync results, the retry button and the receiver switch
     * it, the failure layout and the grid together.
     */
    private LinearLayout               mGetmember_Hint;
    /** 获取群成员失败TV */
    private LinearLayout               mGetmember_fail;

    /**
     * Local session id taken from the intent; used to look up the ChatSession and passed on to
     * chat search.
     */
    private String sessionID;
    private String localSessionID;
    /**
     * Group id from the intent, 0 if the extra is missing; every ChatGroupModule call on this page
     * is keyed by it.
     */
    private int groupID;
    /** 群图标 */
    private ImageView                  mDiscussIcon;
    /** 群人数 */
    private TextView                   mMemberCount;
    /** 删除并退出 */
    private TextView                   mDeleteExitBtn,retry;
    /** 新消息提醒 */
    private CheckBox                   mNewMsgHint;

    /** 保存到联系人 */
    private CheckBox                   mShowInContacts;
    /** 消息传输监控 */
    private CheckBox				   messageReportBox;
    /** 聊天置顶 */
    private CheckBox				   mChatSetTop;
    /**
     * Session for this group; reloaded after a pin or report-flag change succeeds so that
     * setSessionTopTime and the report flag match the server result.
     */
    private ChatSession												mSession;
    /** ScrollView 布局 */
    private ScrollView                 mScrollLayout;

    /**
     * Set to this activity in childOnCreate and used for toasts and dialogs raised from listeners
     * and mHandler.
     */
    Context context;
    private static final int REQUEST_SEARCH_RESULT = 1;
    /**
     * Created with no looper, so it binds to the thread that builds the activity; worker threads
     * post their results here, which keeps every view change on the UI thread.
     */
    private Handler                    mHandler       = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                // Both of these codes only close the waiting dialog.
                case SHOW_DIALOG :
                    WaittingDialog.endWaittingDialog();
                    break;
                case DIMISS_DIALOG :
                    WaittingDialog.endWaittingDialog();
                    break;
                case ADD_FINISH :
                    WaittingDialog.endWaittingDialog();
                    // arg1 holds the result code of the add-member operation.
                    int retCode = msg.arg1;
                    if (retCode == 0)
                    {
                        // 最新群详情
                        getChatGroup(groupID);

                        mChatGroupIConAdapter = new DiscussDetailsAdapter(DiscussionGroupDetailsNew.this,
                                mChatGroup, mHandler);
                        mGroupFriendIconGrid.setAdapter(mChatGroupIConAdapter);
                        updataIconAndCount();
                    }
                    else if (retCode == 323)
                    {
                        // 323 gets its own message about the member count; any other non-zero code
                        // is appended to the generic error text, so code 500 shows that text
                        // followed by 500.
                        CustemToast.showToast(DiscussionGroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_discuss_group_member_over));
                    }
                    else
                    {
                        CustemToast.showToast(
                                DiscussionGroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_creat_discuss_group_error) + retCode);
                    }

                    break;
                case SHOW_IN_CONTACTS :
                    // obj is the Integer flag posted by mShowInContactsChecked; 0 means the server
                    // saved the new state.
                    Integer mShowInContactsflag = (Integer) msg.obj;
                    if (mShowInContactsflag.equals(0))
                    {
                        // The box already shows the state the user tapped, so on success it
                        // becomes the confirmed value and picks the toast text.
                        isFavorites = mShowInContacts.isChecked();

                        if (mShowInContacts.isChecked())
                        {
                            CustemToast.showToast(
                                    DiscussionGroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_discuss_saving_succ));
                        }
                        else
                        {
                            CustemToast.showToast(
                                    DiscussionGroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_discuss_moved));
                        }
                    }
                    else
                    {
                        // On failure the box flips back to its state before the tap; the listener
                        // only acts while the box is pressed, so this programmatic change sends no
                        // new request.
                        mShowInContacts.setChecked(!mShowInContacts.isChecked());
                        CustemToast.showToast(
                                DiscussionGroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_group_saving_fail));
                    }
                    WaittingDialog.endWaittingDialog();
                    break;
                case IS_SHOW_MUTE_BTN :
                    boolean btnstate = (Boolean) msg.obj;
                    break;
                case DELETE_ICON :
                {
                    // obj is the Integer result of the delete; on 0 the members are re-read so the
                    // title count, the grid data and the icon and count all match the module.
                    int deleteErrorCode = (Integer) msg.obj;
                    if (deleteErrorCode == 0)
                    {
                    	List<ChatGroupMember> members = ChatGroupModule.getInstance().getChatGroupMember(mChatGroup.id);
                    	// Formats the title string with the new member count as its argument.
                    	setTitleName(String.format(getResources().getString(R.string.m02_chat_info),members.size()));
                        mChatGroupIConAdapter.setDataChange(members);
                        updataIconAndCount();
                    }
                    else
                    {
                        CustemToast.showToast(
                                DiscussionGroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_discuss_move_member_fail));
                    }
                    WaittingDialog.endWaittingDialog();
                    break;
                }
                case EXIT_GROUP :
                    // obj is the Integer result of quitChatGroup posted by exitGroup.
                    int errorCode = (Integer) msg.obj;
                    if (errorCode == 0)
                    {
                        CustemToast.showToast(
                                DiscussionGroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_discussion_group_exit_succ));
                        // On success the page is left through ActivityManager.backToSecond rather
                        // than by finishing only this activity.
                        ActivityManager.getInstance().backToSecond();
                    }
                    else if (errorCode == 301)
                    {
                        CustemToast.showToast(
                                DiscussionGroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_group_cannot_exit));
                    }
                    else if (errorCode == 305)
                    {
                        CustemToast.showToast(
                                DiscussionGroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_group_exist_in_dept));
                    }
                    else
                    {
                        CustemToast.showToast(
                                DiscussionGroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_discussion_group_exit_fail));
                    }
                    WaittingDialog.endWaittingDialog();
                    break;
                case MODIFY_GROUPNAME :
                    int mModifyGroupNameCode = (Integer) msg.obj;
                    if (mModifyGroupNameCode == 0)
                    {
                        // Shows whatever name mChatGroup holds, run through
                        // FaceModule.convertStringNew; this case does not reload the group.
                        SpannableString sn = FaceModule.convertStringNew(DiscussionGroupDetailsNew.this, mChatGroup.name);
                        mGroupNameTV.setText(sn);
                        mGroupNameTitle.setText(sn);
                    }
                    else
                    {
                        CustemToast.showToast(
                                DiscussionGroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_discuss_modify_name_fail));
                    }
                    WaittingDialog.endWaittingDialog();
                    break;
                case NEW_MSG_HINT :
                    // obj is the flag from setSessionMsgNotifyOff; 0 records the box state as
                    // confirmed, anything else flips the box back and shows the save-failure
                    // toast.
                    Integer flag = (Integer) msg.obj;
                    if (flag.equals(0))
                    {
                        sessionMsgNotify = mNewMsgHint.isChecked();
                    }
                    if (!flag.equals(0))
                    {
                        mNewMsgHint.setChecked(!mNewMsgHint.isChecked());
                        CustemToast.showToast(
                                DiscussionGroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_group_saving_fail));
                    }
                    WaittingDialog.endWaittingDialog();
                    break;
                case SYNC_GROUP_MEMBER_OVER :
                    // obj is the member sync result; a failure only switches to the failure view
                    // while the loading hint is still showing, and a result of 0 changes nothing
                    // here, leaving the views to the person-sync case.
                    if ((Integer) msg.obj != 0 && mGetmember_Hint.getVisibility() == View.VISIBLE)
                    {
                        mGetmember_Hint.setVisibility(View.GONE);
                        mGetmember_fail.setVisibility(View.VISIBLE);
                    }
                    break;
                case SYNC_GROUP_PERSON_OVER :
                    // The persons are re-read whatever the result in obj, including the -1 posted
                    // on an exception, so any locally stored members still show.
                    members = ChatGroupModule.getInstance().getChatGroupAllPersons(groupID);
                    if (members.size() > 0)
                    {
                        mGetmember_Hint.setVisibility(View.GONE);
                        mGetmember_fail.setVisibility(View.GONE);
                        mGroupFriendIconGrid.setVisibility(View.VISIBLE);

                        // The group info is gone, so the page closes instead of building an
                        // adapter on a null group.
                        if (mChatGroup == null)
                        {
                            DiscussionGroupDetailsNew.this.finish();
                            return;
                        }
                        mChatGroupIConAdapter = new DiscussDetailsAdapter(
                                DiscussionGroupDetailsNew.this, mChatGroup, mHandler);
                        mGroupFriendIconGrid.setAdapter(mChatGroupIConAdapter);
                        updataIconAndCount();
                        // Refreshes the creator name from the freshly read person list.
                        setChatGroupAdimn(members);
                    }
                    else
                    {
                        // No persons are stored, so the failure view with its retry button
                        // replaces the loading hint and the grid.
                        mGetmember_Hint.setVisibility(View.GONE);
                        mGroupFriendIconGrid.setVisibility(View.GONE);
                        mGetmember_fail.setVisibility(View.VISIBLE);
                    }
                    break;
                case SET_SESSION_TOP_RESULT:
                {
                	WaittingDialog.endWaittingDialog();
                	// arg1 is the result of setSessionTop or cancelSessionTop.
                	int retCode1 = msg.arg1;
                	if(retCode1 == 0)
                	{
                		// The reloaded session decides both the box and the toast: a non-zero
                		// setSessionTopTime means pinned, so the box is checked and the
                		// already-pinned text shows.
                		mSession = ChatModule.getInstance().getChatSession(sessionID);
                		mChatSetTop.setChecked(mSession.setSessionTopTime != 0);
                		String s = mSession.setSessionTopTime == 0 ? 
         					   getResources().getString(R.string.m02_str_already_unset_top) : getResources().getString(R.string.m02_str_already_set_top);
                		Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
                	}
                	else
                	{
                		// On failure the box is flipped back, the same way as the other toggles.
                		mChatSetTop.setChecked(!mChatSetTop.isChecked());
                		Toast.makeText(context, getResources().getString(R.string.m02_communicate_failed)+" retCode : "+retCode1, Toast.LENGTH_SHORT).show();
                	}
                	break;
                }
                case SET_SESSION_MSG_REPORT_FLAG:
                {
                	WaittingDialog.endWaittingDialog();
                	int retCode1 = msg.arg1;
                	if(retCode1 == 0)
                	{
                		// Only the session is reloaded; the box already shows the new state the
                		// user chose.
                		mSession = ChatModule.getInstance().getChatSession(sessionID);
                		Log.error("===", mSession.getReport_flag().name()+" after setting...");
                	}
                	else
                	{
                		// Resets the box from the unchanged session flag, or to checked if
                		// reporting is forced by config.
                		messageReportBox.setChecked(getMessageReportState());
                		Toast.makeText(context, getResources().getString(R.string.m02_communicate_failed)+" retCode : "+retCode1, Toast.LENGTH_SHORT).show();
                	}
                	break;
                }
                case REMOVE_MEMBER_RESULT:
                {
                	// obj is the member list activity passed in by MemberSelectCallback, and arg1
                	// is the removal result code.
                	ChatGroupMemberListActivity c = (ChatGroupMemberListActivity)msg.obj;
                    int retCode_remove_member = msg.arg1;
                    WaittingDialog.endWaittingDialog();
                    if(0 == retCode_remove_member)
                    {
                        // On success the selection list is closed and a resync refreshes this
                        // page's grid and count.
                        c.notifyClose();
                        synChatGroupMember();
                    }
                    else
                    {
                    	String contentStr;
                    	// -1 and any other non-zero code each map to their own message; the dialog
                    	// is built on the list activity c, which is still open on failure, so it
                    	// shows over that page.
                    	if(retCode_remove_member==-1){
                    		Log.error(TAG, "删除群组成员失败  retCode >> " + retCode_remove_member);
                    		 contentStr = c.getResources().getString(R.string.m01_login_result_n1);
                    	}else{
                    		contentStr = c.getResources().getString(
                        			R.string.m01_str_system_scan_bind_error);
                    	}
                    	
                        CenterWindowTips alertView = new CenterWindowTips(c);
                        alertView.setTitleStr(getResources().getString(
                        		R.string.m02_kk_file_prompt));
                        alertView.setContentStr(contentStr);
                        alertView.setsureButtonStr(getResources().getString(R.string.m02_chat_msg_btn_sure));
                        alertView.setType(1);
                        // Both buttons do nothing, so the dialog only informs and dismissing it
                        // changes no state.
                        alertView.setClickListener(new CenterWindowTips.OnClickListener()
						{
							@Override
							public void onSureClick()
							{
								
							}
							
							@Override
							public void onCancelClick()
							{
							}
						});
                        alertView.show();
                    }
                	break;
                }
            }
        }

    };

    /**
     * Order matters here: the group id and session must be loaded before initView, because
     * initView reads mSession.setSessionTopTime and updataGroupName reads mChatGroup.name.
     */
    protected void childOnCreate()
    {
        super.childOnCreate();
        context = this;
        setContentView(R.layout.activity_chat_discussiongroup_info_new);
        isfromSearch = getIntent().getBooleanExtra("isfromnewsearch",false);
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        // 注册广播接收器
        receiver = new AddGroupMemberReceiver();
        IntentFilter filter = new IntentFilter();
        // The group-change action is registered with LocalBroadcastManager, and the contact
        // actions below go to the context's registerReceiver; the same receiver object sits in
        // both registries, and onDestroy removes it from each.
        filter.addAction("kk.chatGroup.info.change");
        mLocalBroadcastManager.registerReceiver(receiver, filter);
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange");
        filter2.addAction("cn.com.cyrotor.learning.onlyfequentContactorChange");
        registerReceiver(receiver, filter2);

        // With no extra the id is 0, and all later lookups use that value.
        groupID = getIntent().getIntExtra("groupID", 0);
   		// Initial person list, so that a creator-row tap works before any sync finishes.
   		members = ChatGroupModule.getInstance().
   				getChatGroupAllPersons(groupID);
        sessionID = getIntent().getStringExtra("localSessionID");
        mSession = ChatModule.getInstance().getChatSession(sessionID);
        // The checkbox is driven by the notify-off flag, so checked means notifications are
        // switched off for this session.
        sessionMsgNotify = mSession.mobileMsgNotifyOff;
        isFavorites = ChatGroupModule.getInstance().
        		isFavoriteChatGroup(groupID);
        getChatGroup(groupID);
        initView();
    }

    @Override
	protected void onResume()
	{
		super.onResume();
		// Scrolls back to the top and runs initView again, which reapplies toggle states,
		// reattaches listeners and starts another member sync on every resume; mScrollLayout must
		// already be assigned by the initView call in childOnCreate.
		mScrollLayout.scrollTo(0, 0);
		initView();
	}

	/**
	 * Looks up all views on each call, so it is safe to run more than once; the grid section is
	 * handled only when mChatGroup is non-null.
	 */
	private void initView()
    {
        mGroupFriendIconGrid = (GridView) findViewById(R.id.group_friend_icon_grid);
        mGetmember_Hint = (LinearLayout) findViewById(R.id.get_member_layout);
        mGetmember_fail = (LinearLayout) findViewById(R.id.get_member_layout_failed);
        retry = (TextView) findViewById(R.id.get_member_failed);
        groupname_linearlayout=(LinearLayout)findViewById(R.id.groupname_linearlayout);
        chatsearchlog_linearlayout=(LinearLayout)findViewById(R.id.chatsearchlog_linearlayout);
        // Hides the search entry when the page was opened from search, so it cannot loop back into
        // search.
        if(isfromSearch)
        {
        	chatsearchlog_linearlayout.setVisibility(View.GONE);
        }
        discussiongroup_create_name=(TextView)findViewById(R.id.discussiongroup_create_name);
        if (mChatGroup != null)
        {
        	// This local list shadows the members field and is used only for the grid and creator
        	// name below.
        	List<ChatGroupPerson> members = ChatGroupModule.getInstance().
        			getChatGroupAllPersons(mChatGroup.id);
        	ChatGroupModule.getInstance().
        			getChatGroupAllPersons(mChatGroup.id);
        	// With stored persons the grid shows at once; with none the loading hint shows while
        	// the sync started below runs.
        	if(members.size() > 0)
        	{
        		mGroupFriendIconGrid.setVisibility(View.VISIBLE);
	            mGetmember_fail.setVisibility(View.GONE);
	            mGetmember_Hint.setVisibility(View.GONE);
	            mChatGroupIConAdapter = new DiscussDetailsAdapter(this, mChatGroup, mHandler);
	            mGroupFriendIconGrid.setAdapter(mChatGroupIConAdapter);
	            setChatGroupAdimn(members);
        	}
        	else
            {
                mGroupFriendIconGrid.setVisibility(View.GONE);
                mGetmember_fail.setVisibility(View.GONE);
                mGetmember_Hint.setVisibility(View.VISIBLE);
            }
        }
        mScrollLayout = (ScrollView) findViewById(R.id.scroll_layout);
        mGroupNameTV = (TextView) findViewById(R.id.group_name);
        mNewMsgHint = (CheckBox) findViewById(R.id.new_msg_hint);
        mChatSetTop = (CheckBox) findViewById(R.id.chat_set_top);
        mShowInContacts = (CheckBox) findViewById(R.id.show_in_contacts);
        mDeleteExitBtn = (TextView) findViewById(R.id.group_exit);
        // Checkbox states are applied from the cached fields and the session; on later calls the
        // listeners are already attached, but their pressed or state-equality checks keep these
        // calls from sending requests.
        mNewMsgHint.setChecked(sessionMsgNotify);
        mChatSetTop.setChecked(mSession.setSessionTopTime != 0);
        mShowInContacts.setChecked(isFavorites);
        messageReportBox = (CheckBox) findViewById(R.id.message_report_control);
        // Setting the box to getMessageReportState() makes its listener's comparison false, so
        // this call never starts a report-flag request.
        messageReportBox.setChecked(getMessageReportState());
        // Sets the plain title text with no member count; the DELETE_ICON case later uses the same
        // string as a format.
        setTitleName(getResources().getString(R.string.m02_chat_info));
        createperson_linearlayout=(LinearLayout)findViewById(R.id.create_person_line);
        discussmember_linearlayout=(LinearLayout)findViewById(R.id.discuss_member_line);
        mDiscussIcon = (ImageView) findViewById(R.id.discuss_icon);
        mGroupNameTitle = (TextView) findViewById(R.id.group_name_title);
        mMemberCount = (TextView) findViewById(R.id.member_count);
        updataGroupName();
        updataIconAndCount();
        registListener();
        synChatGroupMember();
        muteBtn = (TextView) findViewById(R.id.plus_icon);
        muteBtn.setVisibility(View.INVISIBLE);
    }
    /**
     * Scans every person; if several have the ADMIN role, the last one's name wins, and with none
     * the text is left as it was.
     */
    private void setChatGroupAdimn(List<ChatGroupPerson> members)
    {
    	for(ChatGroupPerson m:members)
    	{
    		if(m.getRole() == ChatGroupMember.ChatGroupMemberRole.ADMIN)
    		{
    			discussiongroup_create_name.setText(m.getName());
    		}
    	}
    }
	/**
	 * 更新群名称
	 */
	private void updataGroupName()
	{
		// mChatGroup and its name must be non-null here; a blank or whitespace-only name shows the
		// unnamed text in both views.
		if(!mChatGroup.name.trim().isEmpty())
		{
			SpannableString sn = FaceModule.convertStringNew(DiscussionGroupDetailsNew.this, mChatGroup.name);
	       	mGroupNameTV.setText(sn);
	       	mGroupNameTitle.setText(sn);
	     } else {
			mGroupNameTV.setText(getResources().getString(R.string.m02_str_chat_unnamed));
			mGroupNameTitle.setText(getResources().getString(R.string.m02_str_chat_unnamed));
		}
	}
	
	/**
	 * 更新群成员头像和数量
	 */
	private void updataIconAndCount()
	{
		// Icon and count come from ChatGroupModule for the DISCUSS type; a count of 5 shows "5"
		// followed by the person-suffix string.
		Bitmap icon = ChatGroupModule.getInstance().getChatGroupIcon(groupID,ChatGroup.ChatGroupType.DISCUSS);
		mDiscussIcon.setImageBitmap(icon);
		int count = ChatGroupModule.getInstance().getChatGroupPersonCount(groupID);
		mMemberCount.setText(count + getResources().getString(R.string.m02_str_chat_group_person));
	}

    /**
     * 同步群聊成员
     */
    private void synChatGroupMember()
    {
        // The sync runs in two steps on a worker thread. Persons are synced only when the member
        // sync returns 0. If the member sync fails, a loading hint gives way to the failure view.
        // If either step throws, a person-sync result is posted so the local members or the
        // failure view show.
        new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                	int result = ChatGroupModule.getInstance().
                			syncChatGroupMember(groupID);
                	// Messages come from mHandler.obtainMessage, so each one is already targeted
                	// at the UI-thread handler.
                	Message msg1 = mHandler.obtainMessage();
                	msg1.what = SYNC_GROUP_MEMBER_OVER;
                	msg1.obj = result;
                	mHandler.sendMessage(msg1);
                	if(result == 0)
                	{
                		int result2 = ChatGroupModule.getInstance().
                				syncChatGroupPerson(groupID);
                		Message msg2 = mHandler.obtainMessage();
                    	msg2.what = SYNC_GROUP_PERSON_OVER;
                    	msg2.obj = result2;
                    	mHandler.sendMessage(msg2);
                	}
                }
                catch (Exception e)
                {
                    Log.error(TAG, "synChatGroupMember error >> " + e);
                    Message msg = mHandler.obtainMessage();
                    msg.what = SYNC_GROUP_PERSON_OVER;
                    msg.obj = -1;
                    mHandler.sendMessage(msg);

                }
            }
        }).start();
    }

    /**
     * 添加点击事件监听回调
     */
    private void registListener()
    {
    	// This listener has no pressed check; it compares the new state with
    	// getMessageReportState(), so programmatic sets to the current state are ignored and only
    	// real changes go on.
    	messageReportBox.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				Log.error("===", mSession.getReport_flag().name()+",isChecked:"+isChecked);
				if(getMessageReportState() != isChecked)
				{
					// With forced reporting the box snaps back to checked, since
					// getMessageReportState() is then always true.
					if(ChatConfig.isForceMsgReport())
					{
						messageReportBox.setChecked(getMessageReportState());
						Toast.makeText(context, getResources().getString(R.string.m02_str_msgreport_forced), Toast.LENGTH_SHORT).show();
					}
					else if(CommunicatorManager.getInstance().getCmdConnectState() == ConnState.UN_CONNECT)
					{
						messageReportBox.setChecked(getMessageReportState());
						Toast.makeText(context, getResources().getString(R.string.m02_str_net_connect_err), Toast.LENGTH_SHORT).show();
					}
					else
					{
						Log.error("===", "onCheckedChanged");
						// The target flag is the opposite of the session's current flag, not taken
						// from isChecked; NEED_REPORT becomes NO_NEED_REPORT and the other way
						// round.
						final ChatSession.E_REPORT_FLAG toFlag = mSession.getReport_flag() == E_REPORT_FLAG.NEED_REPORT ? E_REPORT_FLAG.NO_NEED_REPORT : E_REPORT_FLAG.NEED_REPORT;
						WaittingDialog.initWaittingDialog(context, "");
						new Thread()
						{
							public void run()
							{
								int retCode = ChatModule.getInstance().setSessionMessageReportFlag(mSession.localSessionId, mSession.serverSessionId, toFlag);
								Message msg = mHandler.obtainMessage();
								msg.what = SET_SESSION_MSG_REPORT_FLAG;
								msg.arg1 = retCode;
								mHandler.sendMessage(msg);
							}
						}.start();
					}
				}
			}
		});
    	// Retry swaps the failure view for the loading hint and hides the grid before resyncing,
    	// so the sync results decide what shows next.
    	retry.setOnClickListener(new OnClickListener()
    	{

			@Override
			public void onClick(View v)
			{
				mGetmember_Hint.setVisibility(View.VISIBLE);
                mGroupFriendIconGrid.setVisibility(View.GONE);
                mGetmember_fail.setVisibility(View.GONE);
                synChatGroupMember();
			}
    	});
            mDeleteExitBtn.setOnClickListener(new OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    AlertDialogs dialogs = new AlertDialogs(DiscussionGroupDetailsNew.this);
                    dialogs.setTitle("");
                    dialogs.setMessage(getResources().getString(R.string.m02_str_chat_exit_prompt));
                    // The dialog is prefilled with the group name; onSureListener ignores the
                    // returned text and exits straight away.
                    dialogs.setEditText(mChatGroup.name);                   
                    dialogs.setOnSureListenner(new OnButtonListenner()
                    {

                        @Override
                        public void onSureListener(String text)
                        {
                            exitGroup();
                        }

                        @Override
                        public void onCancleListener()
                        {

                        }
                    });
                    dialogs.show(getWindow().getDecorView(), false, false);
                }
            });
            groupname_linearlayout.setOnClickListener(new OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(DiscussionGroupDetailsNew.this, PersonEditActivity.class);
                    intent.putExtra("isGroupName", true);
                    // 讨论组id
                    intent.putExtra("groupID", groupID);
                    startActivity(intent);
                }
            });
            // 新消息提醒
            mNewMsgHint.setOnCheckedChangeListener(new OnCheckedChangeListener()
            {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked)
                {
                	// Only a tap by the user, while the box is pressed, sends a request;
                	// setChecked calls from initView or from a failure revert do not.
                	if (buttonView.isPressed()) {
						mNewMsgHintChecked(buttonView, isChecked);
					}
                }
            });

            //聊天置顶
            mChatSetTop.setOnCheckedChangeListener(new OnCheckedChangeListener()
            {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)
				{
					if (buttonView.isPressed()) {
						mChatSetTopChecked(buttonView, isChecked);
					}
				}
			});
            // 显示在通讯录
            mShowInContacts.setOnCheckedChangeListener(new OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked)
                {
                	if (buttonView.isPressed()) {
						mShowInContactsChecked(buttonView, isChecked);
					}
                }
            });

            // 聊天搜索入口
            chatsearchlog_linearlayout.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v)
			{
				Intent intent= new Intent(DiscussionGroupDetailsNew.this,ChatSearchActivity.class);
				intent.putExtra(BundleExtra.localSessionId, sessionID);
				startActivity(intent);
			}
		});
            // 创建人
            createperson_linearlayout.setOnClickListener(new OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                	// -1 means no admin found; the last ADMIN in members wins, and with none the
                	// tap does nothing.
                	int adminUserID = -1;
                	for(ChatGroupPerson p:members)
                	{
                		if(p.getRole() == ChatGroupMember.ChatGroupMemberRole.ADMIN)
                		{
                			adminUserID = p.getPersonId();
                		}
                	}
                	if(adminUserID != -1)
                	{
                		Intent intent = new Intent(context,ShowPersonDetailActivity.class);
            			intent.putExtra("userID", adminUserID);
            			context.startActivity(intent);
                	}
                }
            });
            // 讨论组成员
            discussmember_linearlayout.setOnClickListener(new OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                	// Opens the member list with only the group id and title, without the
                	// choose-mode and callback extras that onMemberRemoveClick adds.
                	Intent intent = new Intent(DiscussionGroupDetailsNew.this, ChatGroupMemberListActivity.class);
                	intent.putExtra("groupID", groupID);
                	intent.putExtra("title", getResources().getString(R.string.m02_show_discuss_group_mebs));
                	startActivity(intent);
                }
            });
    }
    

    /**
     * 退出讨论组
     */
    private void exitGroup()
    {
        // Exiting needs exactly the CONNECT state; any other state only shows the no-network
        // toast.
        ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
        if (connState != ConnState.CONNECT)
        {
            CustemToast.showToast(
                    DiscussionGroupDetailsNew.this, getResources().getString(R.string.m02_kk_chat_non_network));
        }
        else
        {
            WaittingDialog.initWaittingDialog(
                    DiscussionGroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_discussion_group_exiting));
            new Thread()
            {
                public void run()
                {
                    int errorCode = ChatGroupModule.getInstance().quitChatGroup(groupID);
                    // 305 is not logged alongside 0, but every code, 305 included, is posted to
                    // the EXIT_GROUP case.
                    if (errorCode != 0 && errorCode != 305)
                    {
                        Log.info(TAG, "quitGroup errorCode >> " + errorCode);
                    }
                    // A plain new Message works as well as obtainMessage here, because sendMessage
                    // sets mHandler as its target.
                    Message msg = new Message();
                    msg.what = EXIT_GROUP;
                    msg.obj = errorCode;
                    mHandler.sendMessage(msg);
                }
            }.start();
        }
    }


    /**
     * 是否显示到通讯录事件
     * 
     * @param buttonView
     * @param isChecked
     */
    private void mShowInContactsChecked(CompoundButton buttonView, final boolean isChecked)
    {
        // With no connection the box is flipped back at once, so it never shows an unsaved state.
        ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
        if (connState != ConnState.CONNECT)
        {
            buttonView.setChecked(!isChecked);
            CustemToast.showToast(
                    DiscussionGroupDetailsNew.this, getResources().getString(R.string.m02_kk_chat_non_network));
        }
        else
        {
            WaittingDialog.initWaittingDialog(DiscussionGroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_discuss_saving));
            new Thread()
            {
                public void run()
                {
                    // isChecked is sent as the desired saved-to-contacts state.
                    int flag = ChatGroupModule.getInstance().setChatGroupSave2Cantacts(groupID, isChecked);
                    if (flag != 0)
                    {
                        Log.info(TAG, "modifyGroupInContactsFlag flag >> " + flag);
                    }
                    Message msg = new Message();
                    msg.what = SHOW_IN_CONTACTS;
                    msg.obj = flag;
                    mHandler.sendMessage(msg);
                }
            }.start();
        }

    }
    
    /**
     * True when config forces reporting or the session flag is NEED_REPORT; for example, forced
     * with NO_NEED_REPORT still gives true.
     */
    private  boolean getMessageReportState()
	{
		boolean state = ChatConfig.isForceMsgReport();
		return state || mSession.getReport_flag() == E_REPORT_FLAG.NEED_REPORT;
	}

    /**
     * 设置会话置顶
     * 
     * @param buttonView
     * @param isChecked
     */
   private void mChatSetTopChecked(CompoundButton buttonView, final boolean isChecked)
   {
   	// Unlike the other toggles, which need CONNECT, only UN_CONNECT blocks pinning.
   	if (CommunicatorManager.getInstance().getCmdConnectState() == ConnState.UN_CONNECT)
   	{
   		buttonView.setChecked(!isChecked);
   		Toast.makeText(context, getResources().getString(R.string.m02_str_net_connect_err), Toast.LENGTH_SHORT).show();
   	}
   	else
   	{
   		String string = getResources().getString(R.string.m02_str_seting_top);
   		String unsetingTop = getResources().getString(R.string.m02_str_unseting_top);
   		// The dialog shows the unpinning text when the session is pinned now, otherwise the
   		// pinning text.
   		WaittingDialog.initWaittingDialog(context,mSession.setSessionTopTime != 0 ? unsetingTop : string );
   		new Thread()
   		{
   			public void run()
   			{
   				int retCode = -1;
   				// Pin or unpin is decided by the session's setSessionTopTime, not by isChecked; 0
   				// means not pinned, so a pin request is sent.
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
     * 新消息提醒事件
     * @param buttonView
     * @param isChecked
     */
    private void mNewMsgHintChecked(CompoundButton buttonView, final boolean isChecked)
    {
        ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
        if (connState != ConnState.CONNECT)
        {
            buttonView.setChecked(!isChecked);
            CustemToast.showToast(
                    DiscussionGroupDetailsNew.this, getResources().getString(R.string.m02_kk_chat_non_network));
        }
        else
        {
            WaittingDialog.initWaittingDialog(DiscussionGroupDetailsNew.this, getResources().getString(R.string.m02_str_chat_discuss_saving));
            new Thread()
            {
                public void run()
                {
                    // isChecked is sent as the notify-off value, matching how the box was
                    // initialised from mobileMsgNotifyOff.
                    int flag = ChatModule.getInstance().setSessionMsgNotifyOff(mSession.localSessionId, mSession.serverSessionId, isChecked);
                    if (flag == 0)
                    {
                        // On success a global broadcast carries the new value to other listeners
                        // before the result messages are posted; on failure nothing is broadcast.
                        Intent intent = new Intent("EWEIXIN_GROUP_MESSAGE_NOTIFICATION");
                        intent.putExtra("IS_SHOW_GROUP_MESSAGE_NOTIFICATION", isChecked);
                        sendBroadcast(intent);//完成切换后，立马广播一下广播接收器
                        Message msg1 = null;
                        msg1 = mHandler.obtainMessage();
                        msg1.what = IS_SHOW_MUTE_BTN;
                        msg1.obj = isChecked;
                        mHandler.sendMessage(msg1);
                    }
                    else
                    {
                        Log.info(TAG, "modifyGroupMessageNotification flag >> " + flag);
                    }
                    // Posted whether or not the call succeeded, so the NEW_MSG_HINT case always
                    // closes the dialog.
                    Message msg = new Message();
                    msg.what = NEW_MSG_HINT;
                    msg.obj = flag;
                    mHandler.sendMessage(msg);
                }
            }.start();
        }
    }

    /**
     * 获取讨论组信息
     * @param groupId
     */
    private void getChatGroup(int groupId)
    {
        // The module result must be non-null, since its name is read right away for the log.
        mChatGroup = ChatGroupModule.getInstance().getChatGroupInfo(groupId);
        Log.info(TAG, "modifyGroupNAME IS  >> " + mChatGroup.name);
    }

    protected void onDestroy()
    {
        super.onDestroy();
        if (receiver != null)
        {
            // The receiver was registered both locally and with the context, so it is removed from
            // both.
            mLocalBroadcastManager.unregisterReceiver(receiver);
            unregisterReceiver(receiver);
        }
        // Removes the member-selection callback registered in onMemberRemoveClick.
        CallbackCenter.getInstance().unregister(selectCallbackID);
    }

    /**
     * Handles the local group-change action and the two context-registered contact actions, and
     * updates the member grid views for each.
     */
    public class AddGroupMemberReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
        	// Only the person list and the grid are rebuilt, so new contact icons show; the
        	// creator name, count and group name are not updated.
        	if("cn.com.cyrotor.learning.eweixin.contactorIconChange".equals(intent.getAction()))
        	{
	            Log.info(TAG, "ACTION_CONTACTOR_ICON_CHANGE");
	            members = ChatGroupModule.getInstance().
                		getChatGroupAllPersons(groupID);
                if(members.size() > 0)
                {
                	mGetmember_Hint.setVisibility(View.GONE);
                    mGetmember_fail.setVisibility(View.GONE);
                    mGroupFriendIconGrid.setVisibility(View.VISIBLE);
                    mChatGroupIConAdapter = new DiscussDetailsAdapter(
                            DiscussionGroupDetailsNew.this, mChatGroup, mHandler);
                    mGroupFriendIconGrid.setAdapter(mChatGroupIConAdapter);
                }
                else
                {
                	mGetmember_Hint.setVisibility(View.GONE);
                    mGroupFriendIconGrid.setVisibility(View.GONE);
                    mGetmember_fail.setVisibility(View.VISIBLE);
                }
        	}else
            if ("kk.chatGroup.info.change".equals(intent.getAction()))
            {
                Log.error(TAG, "ACTION_CHATGROUP_INFO_CHANGE");
                // The group id comes from the broadcast, defaulting to 0. A broadcast for another
                // group is ignored; otherwise mChatGroup is replaced from it. The sync below still
                // uses the page's groupID field.
                int groupId = intent.getIntExtra("kk.chatGroup.groupID", 0);
                if (groupId != groupID)
                {
                    return;
                }
                intent.getStringExtra("kk.chatGroup.operateType");
                mChatGroup = ChatGroupModule.getInstance().
                		getChatGroupInfo(groupId);
                // The sync starts before the null check, so it is started even when the group has
                // just disappeared.
                synChatGroupMember();
                if(mChatGroup == null)
                {
                	finish();
                }
                else
                {
                	// Persons are re-read under the broadcast's group id, which equals groupID
                	// after the check above.
                	members = ChatGroupModule.getInstance().
                    		getChatGroupAllPersons(groupId);
                	if(members.size() > 0)
                	{
                		mGetmember_Hint.setVisibility(View.GONE);
                        mGetmember_fail.setVisibility(View.GONE);
                        mGroupFriendIconGrid.setVisibility(View.VISIBLE);
                        if (mChatGroupIConAdapter != null) {

                        }
                        mChatGroupIConAdapter = new DiscussDetailsAdapter(
                        		DiscussionGroupDetailsNew.this, mChatGroup, mHandler);
                        mGroupFriendIconGrid.setAdapter(mChatGroupIConAdapter);
                	}
                    else
                    {
                    	mGetmember_Hint.setVisibility(View.GONE);
                        mGroupFriendIconGrid.setVisibility(View.GONE);
                        mGetmember_fail.setVisibility(View.VISIBLE);
                    }
                	// The group name is refreshed only here, because a group-change broadcast may
                	// carry a rename.
                	updataGroupName();
                }
            }else if("cn.com.cyrotor.learning.onlyfequentContactorChange".equals(intent.getAction())){
            	// A frequent-contact change posts member-sync-over with 0, which the handler
            	// treats as a successful sync.
            	Message msg = mHandler.obtainMessage();
            	msg.what = SYNC_GROUP_MEMBER_OVER;
            	msg.obj = 0;
            	mHandler.sendMessage(msg);
            }
        }
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        this.finish();
    }

    /**
     * The callback is registered only on the first call and its ID reused afterwards; the list
     * opens in choose mode 2 with owner and admin picks disabled and gets the callback ID so it
     * can return the selection.
     */
    public void onMemberRemoveClick() {
        if(selectCallbackID == null)
        {
            MemberSelectCallback cb = new MemberSelectCallback();
            selectCallbackID = CallbackCenter.getInstance().register(null,cb);
        }

        Intent intent = new Intent(this, ChatGroupMemberListActivity.class);
        intent.putExtra("groupID", groupID);
        intent.putExtra("title", getResources().getString(R.string.m02_delete_group_title));
        intent.putExtra("canChooseOwner", false);
        intent.putExtra("canChooseAdmin", false);
        intent.putExtra("expandDepartment", false);
        intent.putExtra("chooseMode", 2);
        intent.putExtra("callbackID", selectCallbackID);
        startActivity(intent);
    }

    /**
     * Receives the removal selection from the member list and sends one removal request for it on
     * a worker thread.
     */
    private class MemberSelectCallback implements ChatGroupMemberListActivity.SelectCallback
    {
        @Override
        public void onChooseResult(final ChatGroupMemberListActivity context, String callbackFlag, final List<ChatGroupMember> deptList, final List<ChatGroupMember> personList) {
            // An empty selection, with no persons and no departments, does nothing and leaves the
            // list open.
            if(personList.size()==0 && deptList.size()==0)
                return;

            ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
            // When offline the toast shows on the list activity and no dialog or thread is
            // started.
            if (connState != ConnState.CONNECT)
            {
                CustemToast.showToast(context,getResources().getString(R.string.m02_kk_chat_non_network));
                return;
            }
            else
            {
                WaittingDialog.initWaittingDialog(context,getResources().getString(R.string.m02_delete_group_removing_member));
            }

            new Thread()
            {
                public void run()
                {
                    // Persons come first, then departments, and all are sent in one removal call.
                    List<ChatGroupMember> needRemoveList = new ArrayList<>();
                    needRemoveList.addAll(personList);
                    needRemoveList.addAll(deptList);
                    int retCode = ChatGroupModule.getInstance().
                    		removeChatGroupMember(groupID, needRemoveList);
                    Message msg = mHandler.obtainMessage();
                    msg.what = REMOVE_MEMBER_RESULT;
                    // The list activity rides in obj so the handler can close it on success or
                    // show the error over it.
                    msg.obj = context;
                    msg.arg1 = retCode;
                    mHandler.sendMessage(msg);
                }
            }.start();
        }
    }

	/**
	 * Registers text-size strategies, one object shared by the title views and one by the content
	 * views, and a layout-size strategy shared by the setting rows.
	 */
	@Override
	protected void addRefreshStrategy() {
		super.addRefreshStrategy();
		
		BaseRefreshStrategy textView_refresh = new TextSizeStrategy(17);
        BaseRefreshStrategy tv_content_refresh = new TextSizeStrategy(16);

        viewRefresher.addStrategy(R.id.group_name_title,textView_refresh);
        viewRefresher.addStrategy(R.id.mtv_discussingroupname,textView_refresh);
        viewRefresher.addStrategy(R.id.group_name, tv_content_refresh);
        viewRefresher.addStrategy(R.id.create_person, textView_refresh);
        viewRefresher.addStrategy(R.id.discussiongroup_create_name, tv_content_refresh);
        viewRefresher.addStrategy(R.id.discuss_member, textView_refresh);
        viewRefresher.addStrategy(R.id.member_count,tv_content_refresh);
        viewRefresher.addStrategy(R.id.discussingroup_set_top,textView_refresh);
        viewRefresher.addStrategy(R.id.discussingroup_message_no_notice, textView_refresh);
        viewRefresher.addStrategy(R.id.message_report_title,textView_refresh);
        viewRefresher.addStrategy(R.id.discussingroup_save_contact, textView_refresh);
        viewRefresher.addStrategy(R.id.search_history,textView_refresh);
        viewRefresher.addStrategy(R.id.Local_search, tv_content_refresh);
        viewRefresher.addStrategy(R.id.group_exit, textView_refresh);

        // One layout strategy instance is shared by every row below.
        BaseRefreshStrategy layoutStrategy = new LayoutSizeStrategy(0, 45, 47, 49);
        viewRefresher.addStrategy(R.id.groupname_linearlayout, layoutStrategy);
        viewRefresher.addStrategy(R.id.create_person_line,layoutStrategy);
        viewRefresher.addStrategy(R.id.set_top_layout, layoutStrategy);
        viewRefresher.addStrategy(R.id.message_report_layout,layoutStrategy);
        viewRefresher.addStrategy(R.id.no_notice_layout, layoutStrategy);
        viewRefresher.addStrategy(R.id.save_contact_layout,layoutStrategy);
        viewRefresher.addStrategy(R.id.chatsearchlog_linearlayout, layoutStrategy);
        viewRefresher.addStrategy(R.id.group_exit_layout, layoutStrategy);
	}
	
	/**
	 * Any result, whatever its request or result code, triggers a member resync so the page
	 * reflects changes made on the screen that just closed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		synChatGroupMember();
	}
}
