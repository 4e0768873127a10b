/*
 * Lets the user pick members for a new business group and then creates it. The starting intent
 * supplies a comma-separated user list, the group name, a creator login name and the biz info. A
 * worker thread turns the users into candidate members, which fill a vertical checkbox list;
 * ticked members, or members picked through ChooseUtil, fill a five-column grid with delete
 * buttons. Worker threads post results to innerHandler, which changes the lists and views. hashMap
 * lets each path keep candidate checkboxes in step with selectedMembersList. Creating the group
 * adds the current user as admin, opens the new chat on success and broadcasts its id; leaving by
 * back broadcasts 0 instead.
 */
package com.lorretec.easymi.was.plugin.im;

import KK.EMessageSessionType;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.jrmf360.rplib.R;
import com.lorretec.common.ObjectHolder;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.was.plugin.chat.KKChatPlugActivity;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupBizInfo;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.ContactNetAccess;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 创建业务群插件界面
 *
 */
public class CreateGroupBizPluginActivity extends TitleManageActivity {

    /**
     * Message codes for innerHandler, numbered in sequence from 1: create result is 1, gap tip 2,
     * chooser result 3 and loaded candidates 4.
     */
    public final static int HANDLE_EVENT_CREATE_DISCUSS = 1;
    public final static int SHOW_ABOVE_LEVEL_GAP_TIP = HANDLE_EVENT_CREATE_DISCUSS + 1;
    public final static int ADD_GROUP_MEMBER = SHOW_ABOVE_LEVEL_GAP_TIP + 1;
    public final static int INDATA_GROUP_MEMBER = ADD_GROUP_MEMBER + 1;
    /**
     * Only set when the create call returns 620; onDestroy cancels it so its onFinish cannot open
     * a chat after the screen is gone.
     */
    public CountDownTimer countDownTimer;
    public RecyclerView mRclHorizontal,mRclVertical;
    public GroupBizVerticalAdapter groupBizVerticalAdapter;
    public GroupBizHorizontalAdapter groupBizHorizontalAdapter;
    /**
     * Comma-separated login names from the "users" extra; initData splits it to build the
     * candidates.
     */
    public String users;
    /**
     * creater is compared with the selected members' name field when the group is created, and
     * then looked up as a login name.
     */
    public String groupName,creater,user;
    public ChatGroupBizInfo groupBizInfo;
    /**
     * Candidates built by initData, filled once when the INDATA_GROUP_MEMBER message arrives.
     */
    public List<ChatGroupMember> membersList = new ArrayList<ChatGroupMember>();
    /**
     * Members currently picked. The grid adapter holds this same list object, so adding or
     * removing here changes what the grid shows at its next refresh.
     */
    public List<ChatGroupMember> selectedMembersList = new ArrayList<ChatGroupMember>();
    /**
     * Keyed by ChatGroupMember object, so only the instances in membersList find their checkbox.
     * It is replaced by the vertical adapter's map once the candidates load.
     */
    public HashMap<ChatGroupMember, CompoundButton> hashMap = new HashMap<>();
    public LinearLayout mLinearSelected,mSelectAdd;
    public Button mButtonCreate;
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.m02_selected_group_activity);
        users = getIntent().getStringExtra("users");
        groupName = getIntent().getStringExtra("groupName");
        creater = getIntent().getStringExtra("creater");
        user = getIntent().getStringExtra("user");
        groupBizInfo=(ChatGroupBizInfo)getIntent().getSerializableExtra("groupBizInfo");
        // The intent must carry groupBizInfo with a non-null bizDesc. The "user" extra is stored
        // there so it travels with the biz info into createBizChatGroup.
        groupBizInfo.bizDesc.put("user",user);
        // initView must come first, because the handler message that initData later posts uses the
        // adapters that initView creates.
        initView();
        initData();
    }

    private void initData(){
        WaittingDialog.initWaittingDialog(CreateGroupBizPluginActivity.this,"正在加载中，请稍候。。。");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Arrays.asList gives a fixed-size list, so it is copied before remove. Only the
                // first match of the current user's name is removed. Example: "alice,bob,me" with
                // current user "me" leaves [alice, bob].
                List<String> userList = Arrays.asList(users.split(","));
                List<String> userListUser = new ArrayList<>();
                userListUser.addAll(userList);
                userListUser.remove(UserManager.getInstance().getCurrUser().getUserName());
                //用于存同步的用户
                List<String> userListSync = new ArrayList<String>();
                //用于存本地存在的用户
                List<PersonInfo> personInfoList = new ArrayList<>();
                PersonInfo personInfo;
                // The array has one slot per user, but only users not found locally are written.
                // With [alice, bob] and only alice known, it becomes [null, "bob"], and that array
                // is what gets synced.
                String[] array = new String[userListUser.size()];
                for (int i = 0; i < userListUser.size(); i++) {
                    personInfo = ContactModule.getInstance().getPersonByLoginName(userListUser.get(i));
                    if(personInfo==null){
                        array[i] = userListUser.get(i);
                        userListSync.add(userListUser.get(i));
                    }else{
                        personInfoList.add(personInfo);
                    }
                }
                //本地没有信息的用户要先同步
                if (userListSync != null && userListSync.size() > 0) {
                    // Unknown users are looked up again only when the sync returns 0. Any user
                    // still missing, or every unknown user on a nonzero code, is left out of the
                    // candidates without a message.
                    int retCode = ContactNetAccess.getInstance().syncPersonByLoginName(array);
                    if (retCode == 0) {
                        for (String userName : userListSync) {
                            personInfo = ContactModule.getInstance().getPersonByLoginName(userName);
                            if (personInfo != null) {
                                personInfoList.add(personInfo);
                            }
                        }
                    }
                }

                // Each candidate gets groupID 0 and the USER role; the group id comes from the
                // server when the group is created.
                List<ChatGroupMember> members = new ArrayList<>();
                for (PersonInfo info : personInfoList){
                    ChatGroupMember chatGroupMember = new ChatGroupMember();
                    chatGroupMember.memberID = info.userID;
                    chatGroupMember.name = info.userName;
                    chatGroupMember.groupID = 0;
                    chatGroupMember.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                    chatGroupMember.role = ChatGroupMember.ChatGroupMemberRole.USER;
                    members.add(chatGroupMember);
                }
                // The list is handed to the handler so that the adapters and views change on the
                // thread that owns them.
                Message msg = innerHandler.obtainMessage();
                msg.what = INDATA_GROUP_MEMBER;
                msg.obj = members;
                innerHandler.sendMessage(msg);
            }
        }).start();
    }

    private void initView(){
        setTitleName(getResources().getString(R.string.m03_biz_group_communication_member));
        mLinearSelected = findViewById(R.id.linear_selected);
        mSelectAdd = findViewById(R.id.select_add);
        mRclHorizontal = findViewById(R.id.recycler_select_horizontal);
        mRclVertical = findViewById(R.id.recycler_select_vertical);
        mButtonCreate = findViewById(R.id.button_create);
        mButtonCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createGroupBiz();
            }
        });
        mSelectAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGroupMember();
            }
        });

        // Create stays disabled until at least one member is selected; both selection callbacks
        // and the chooser result switch it back on.
        mButtonCreate.setEnabled(false);
        mButtonCreate.setBackgroundResource(R.drawable.common_button_shape_not_enable);

        //实例化布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置布局管理器为线性管理器，纵向显示
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRclVertical.setLayoutManager(linearLayoutManager);
        mRclVertical.setNestedScrollingEnabled(false);
        mRclVertical.setHasFixedSize(true);
        mRclVertical.setNestedScrollingEnabled(false);
        //实例化Adapter
        groupBizVerticalAdapter = new GroupBizVerticalAdapter(this);
        //为RecyclerView添加适配器
        mRclVertical.setAdapter(groupBizVerticalAdapter);

        //实例化Adapter
        groupBizHorizontalAdapter = new GroupBizHorizontalAdapter(this);
        //为RecyclerView添加适配器
        mRclHorizontal.setAdapter(groupBizHorizontalAdapter);
        //实例化布局管理器，每行5列
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        // Five columns per row for the selected-member grid.
        mRclHorizontal.setLayoutManager(layoutManager);
        mRclHorizontal.setNestedScrollingEnabled(false);
        mRclHorizontal.setHasFixedSize(true);
        mRclHorizontal.setNestedScrollingEnabled(false);
        groupBizHorizontalAdapter.setOnItemClickListener(new GroupBizHorizontalAdapter.OnItemClickListener() {
            @Override
            public void delete(int position) {
                // Unchecks the candidate's box before removing the entry, because position indexes
                // selectedMembersList as it is now. Members are matched by memberID; a member
                // whose row was never shown has no recorded checkbox and is skipped.
                for (ChatGroupMember chatGroupMember : membersList){
                    if(selectedMembersList.get(position).memberID==chatGroupMember.memberID){
                        CompoundButton compoundButton = hashMap.get(chatGroupMember);
                        if(compoundButton!=null){
                            compoundButton.setChecked(false);
                        }
                    }
                }

                // Removes the entry at the delete button's position. notifyDataSetChanged rebinds
                // every item, so later delete clicks carry the new positions.
                selectedMembersList.remove(selectedMembersList.get(position));
                groupBizHorizontalAdapter.notifyDataSetChanged();
                // When the last member is removed, the strip is hidden and Create is disabled
                // again.
                if(selectedMembersList!=null && selectedMembersList.size()==0){
                    mLinearSelected.setVisibility(View.GONE);
                    selectedMembersList.clear();
                    mButtonCreate.setEnabled(false);
                    mButtonCreate.setBackgroundResource(R.drawable.common_button_shape_not_enable);
                }
            }
        });
        groupBizVerticalAdapter.setOnItemClickListener(new GroupBizVerticalAdapter.OnItemClickListener() {
            @Override
            public void isChecked(CompoundButton buttonView, ChatGroupMember chatGroupMember, boolean isChecked) {
                // Fired from the vertical list's checkboxes. Unchecking removes the first entry
                // equal to this member object.
                if(isChecked){
                    selectedMembersList.add(chatGroupMember);
                }else{
                    selectedMembersList.remove(chatGroupMember);
                }
                // The grid is given the same list object, not a copy, and is refreshed on each
                // tick.
                groupBizHorizontalAdapter.setData(selectedMembersList);
                if(selectedMembersList!=null && selectedMembersList.size()!=0){
                    mLinearSelected.setVisibility(View.VISIBLE);

                    mButtonCreate.setEnabled(true);
                    mButtonCreate.setBackgroundResource(R.drawable.common_button);
                }else{
                    mLinearSelected.setVisibility(View.GONE);

                    selectedMembersList.clear();
                    mButtonCreate.setEnabled(false);
                    mButtonCreate.setBackgroundResource(R.drawable.common_button_shape_not_enable);
                }
            }
        });
    }
    
    /**
     * Does nothing but show a toast when there is no network.
     */
    private void createGroupBiz(){
        //先判断网络是否正常
        if (NetworkUtil.CheckNetWork(context) == false) {
            CustemToast.showToast(CreateGroupBizPluginActivity.this, getResources().getString(R.string.m01_error_network));
        } else {
            WaittingDialog.initWaittingDialog(context, getResources().getString(R.string.m01_str_chat_creat_group));
            // Snapshot of the selection, so the worker can add the current user without touching
            // selectedMembersList.
            final List<ChatGroupMember> createMembers = new ArrayList<ChatGroupMember>(selectedMembersList);
            new Thread() {
                @Override
                public void run() {
                    ChatGroup chatGroup = new ChatGroup();
                    ObjectHolder objectHolder = new ObjectHolder();
                    boolean isDefaultGroup = false;
                    ChatGroupMember disCurrentUser = new ChatGroupMember();
                    // When any selected member's name equals creater, the group is created with
                    // creater as its creator; otherwise the current user is the creator.
                    for (ChatGroupMember mem : createMembers) {
                        if(mem.name.equals(creater)) {
                            isDefaultGroup = true;
                            break;
                        }
                    }
                    //选中成员中包含creater时，以creater作为群创建者
                    if (!isDefaultGroup) {
                        chatGroup.createrID = UserManager.getInstance().getCurrUser().getUserId();
                        chatGroup.createName = UserManager.getInstance().getCurrUser().getUserRealName();
                    } else {
                        // If creater is not in local contacts, createrID and createName keep
                        // whatever ChatGroup starts with.
                        PersonInfo personInfo = ContactModule.getInstance().getPersonByLoginName(creater);
                        if(personInfo!=null){
                            chatGroup.createrID = personInfo.userID;
                            chatGroup.createName = personInfo.userName;
                        }
                    }
                    // The current user is always appended as ADMIN, whoever is recorded as
                    // creator.
                    disCurrentUser.memberID = UserManager.getInstance().getCurrUser().getUserId();
                    disCurrentUser.name = UserManager.getInstance().getCurrUser().getUserRealName();
                    disCurrentUser.groupID = 0;
                    disCurrentUser.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                    disCurrentUser.role = ChatGroupMember.ChatGroupMemberRole.ADMIN;
                    createMembers.add(disCurrentUser);
                    chatGroup.name = groupName;
                    chatGroup.type = ChatGroup.ChatGroupType.GROUP;
                    chatGroup.groupSubType = 1; //业务群
                    chatGroup.bizInfo = groupBizInfo;
                    int retCode = ChatGroupModule.getInstance().createBizChatGroup(chatGroup, createMembers, objectHolder);

                    Message msg = innerHandler.obtainMessage();
                    msg.what = HANDLE_EVENT_CREATE_DISCUSS;
                    msg.arg1 = retCode;
                    msg.obj = objectHolder.value;

                    // The result reaches the handler 500 ms after the call returns.
                    innerHandler.sendMessageDelayed(msg, 500);
                }
            }.start();
        }
    }

    private void addGroupMember(){
        // The chooser opens with the current selection already ticked, and with the list from
        // excludeSelf passed as its stick list.
        ArrayList<ChatGroupMember> stickList = ChooseUtil.getInstance().excludeSelf();
        ArrayList<ChatGroupMember> initData = new ArrayList<>();
        initData.addAll(selectedMembersList);
        ChooseUtil.getInstance().choose(this, initData, stickList, false, false, false);
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
            @Override
            public void onChooseResult(final List<ChatGroupMember> result) {
                // The callback unregisters itself first, so a later chooser result cannot reach
                // this screen a second time.
                ChooseUtil.getInstance().removeCallBack(this);
                // Cancelling or choosing nobody leaves the current selection unchanged.
                if (result == null || result.size() == 0) {
                    return;
                }
                WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m02_str_chat_add_discuss_member));
                new Thread() {
                    @Override
                    public void run() {
                        // The worker only posts the result; the handler replaces the selection
                        // with it.
                        Message msg = innerHandler.obtainMessage();
                        msg.what = ADD_GROUP_MEMBER;
                        msg.obj = result;
                        innerHandler.sendMessage(msg);
                    }
                }.start();
            }
        });
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        //返回时发送群ID为0的创建业务群广播
        sentCreateBizGroup(0);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键同样发送群ID为0的创建业务群广播
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            sentCreateBizGroup(0);
            finish();
        }
        // Returns false for every key, back included, and never calls super.
        return false;
    }

    private void sentCreateBizGroup(int groupID){
        //发送创建业务群的广播
        EWeixinBroadcastSender.getInstance().sentCreateBizGroup(groupID);
    }

    /**
     * 内部handler，处理加载成员、添加成员和创建群组的结果
     */
    public Handler innerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Candidates are loaded: the vertical list is filled, and its checkbox map is adopted
            // for later lookups.
            if(msg.what == INDATA_GROUP_MEMBER){
                WaittingDialog.endWaittingDialog();
                ArrayList<ChatGroupMember> chatGroupMemberList = (ArrayList<ChatGroupMember>)msg.obj;
                membersList.addAll(chatGroupMemberList);
                groupBizVerticalAdapter.setData(membersList);
                hashMap = groupBizVerticalAdapter.getHashMap();
                Log.e("ADC","能力传过的："+membersList.size());
            }else if (msg.what == ADD_GROUP_MEMBER) {
                WaittingDialog.endWaittingDialog();
                // The chooser result replaces the whole selection. It is never empty here, because
                // the callback returns early on an empty result.
                selectedMembersList.clear();
                ArrayList<ChatGroupMember> chatGroupMemberList = (ArrayList<ChatGroupMember>)msg.obj;
                selectedMembersList.addAll(chatGroupMemberList);
                groupBizHorizontalAdapter.setData(selectedMembersList);
                if(selectedMembersList!=null && selectedMembersList.size()!=0){
                    mLinearSelected.setVisibility(View.VISIBLE);
                    mButtonCreate.setEnabled(true);
                    mButtonCreate.setBackgroundResource(R.drawable.common_button);
                }
                // Ticks the candidate box of each chosen member, matching by memberID; members
                // with no recorded checkbox are skipped.
                for(ChatGroupMember groupMember : chatGroupMemberList){
                    for(ChatGroupMember chatGroupMember : membersList){
                        if(chatGroupMember.memberID==groupMember.memberID){
                            if(hashMap.get(chatGroupMember)!=null){
                                hashMap.get(chatGroupMember).setChecked(true);
                            }
                        }
                    }
                }
            }else if(msg.what == HANDLE_EVENT_CREATE_DISCUSS){
                WaittingDialog.endWaittingDialog();
                final int retCode = msg.arg1;
                final ChatGroup chatgroup = (ChatGroup) msg.obj;
                com.lorretec.common.log.Log.error("BaseActivity", "创建群组  retCode >> "+retCode);
                // Code 0 opens the new group's chat, closes this screen and broadcasts the group
                // id. Codes 114, 323 and 621 each show a fixed toast. Any other code shows the
                // generic error text with the code appended.
                if (retCode == 0) {
                    ChatSession chatsession = ChatModule.getInstance().startChatSession(EMessageSessionType.Group, chatgroup.id, chatgroup.name,
                            false);
                    Intent intent = new Intent(CreateGroupBizPluginActivity.this, KKChatPlugActivity.class);
                    intent.putExtra("sessionID", chatsession.localSessionId);
                    startActivity(intent);
                    CreateGroupBizPluginActivity.this.finish();
                    //发送创建业务群的广播
                    sentCreateBizGroup(chatgroup.id);
                } else if (retCode == 114) {
                    CustemToast.showToast(context, getResources().getString(R.string.m01_str_chat_group_name_length_over));
                } else if (retCode == 323) {
                    CustemToast.showToast(context, getResources().getString(R.string.m01_str_chat_group_member_over));
                }else if(retCode == 620){
                    String message = getResources().getString(R.string.m01_str_chat_biz_group_tip);
                    // The cast needs context to be an Activity instance.
                    final CenterWindowTips alertView = new CenterWindowTips((Activity)context);
                    alertView.setTitleStr(context.getResources().getString(R.string.m01_str_common_tip_title));
                    alertView.setTitleGravity(Gravity.LEFT);
                    alertView.setContentStr(message);
                    alertView.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                    alertView.setType(3);
                    alertView.show();
                    // Runs for 3000 ms with a 10 ms tick. The ticks do nothing, so only onFinish
                    // matters.
                    countDownTimer = new CountDownTimer(3000, 10) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            alertView.hide();
                            //提示结束后进聊天窗口
                            ChatSession chatsession = ChatModule.getInstance().startChatSession(EMessageSessionType.Group, chatgroup.id, chatgroup.name,
                                    false);
                            Intent intent = new Intent(CreateGroupBizPluginActivity.this, KKChatPlugActivity.class);
                            intent.putExtra("sessionID", chatsession.localSessionId);
                            startActivity(intent);
                            CreateGroupBizPluginActivity.this.finish();
                            //发送创建业务群的广播
                            sentCreateBizGroup(chatgroup.id);
                        }
                    };
                    countDownTimer.start();
                }else if(retCode == 621){
                    CustemToast.showToast(context, getResources().getString(R.string.m01_str_chat_biz_group_tip_error));
                }else{
                    CustemToast.showToast(context, getResources().getString(R.string.m01_str_chat_creat_group_error)+" retCode : "+retCode);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops a pending 620 tip from opening the chat after the screen is
        // destroyed.
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
