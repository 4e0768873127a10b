/*
 * Collects a group name and two options, lets the user choose members through the shared
 * ChooseUtil chooser, and creates the group on a worker thread. The name field enables the Next
 * button; Next calls createGroup, which opens the chooser and registers a callback that runs once.
 * That callback blanks the screen, shows a waiting dialog and starts a thread that adds the
 * current user as admin, calls ChatGroupModule.createChatGroup and posts the outcome to
 * innerHandler. The handler closes the dialog, finishes this activity and, on success, opens the
 * new group's chat screen.
 */
package com.lorretec.eweixin.portalUI.chat;

import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.ObjectHolder;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupActivity extends TitleManageActivity {
    public static final String TAG = "CreateGroupActivity";
    Context context;
    Handler innerHandler;
    TextView name;
    TextView next;
    View otherView;
    /**
     * The last selection reported through the chooser's choose-over callback, handed back to
     * ChooseUtil.choose on the next Next tap; it stays null until the chooser first reports.
     */
    ArrayList<ChatGroupMember> initList = null;
    
    /**
     * Message codes for innerHandler: the creation result, and the notice shown when no selectable
     * members remain.
     */
    public static final int HANDLE_EVENT_CREATE_DISCUSS = 1;
    public static final int SHOW_ABOVE_LEVEL_GAP_TIP = 2;
    
    private CheckBox mPrivateSettingBtn;
    private CheckBox mVldSettingBtn;
    
    /**
     * These mirror the two check boxes and are read by the worker thread when it builds the group
     * config.
     */
    private boolean isPirvate;
    private boolean isVld;

    @Override
    protected void childOnCreate() {
        context = this;
        super.childOnCreate();
        setContentView(R.layout.m02_create_group_activity);
        initInnerHandler();
        setTitleName(getResources().getString(R.string.m02_create_group_title));
        initView();

        // The chooser singleton keeps this listener until onDestroy clears it.
        ChooseUtil.getInstance().setChooseOverCallback(new ChooseUtil.OnChoooseOverListener(){
            @Override
            public void onChooseOver(ArrayList<ChatGroupMember> selecetList) {
                initList = selecetList;
            }
        });
    }

    private void initView(){
        name = (TextView) findViewById(R.id.name);
        name.addTextChangedListener(new TextWatcher()  {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // next is assigned further down in initView, and the watcher only runs on later
                // edits, so it is set by then; typing "a" enables the button, and deleting it
                // disables the button and turns it grey again.
                next.setEnabled(!s.toString().equals(""));
                next.setTextColor(getResources().getColorStateList(s.toString().equals("")?R.color.tx_gray_color:R.drawable.title_btn_color_selector));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        next = (TextView) findViewById(R.id.plus_icon);
        next.setText(getResources().getString(R.string.m02_create_group_next));
        next.setVisibility(View.VISIBLE);
        // Starts disabled and grey because the name field starts empty.
        next.setEnabled(false);
        next.setTextColor(getResources().getColor(R.color.tx_gray_color));

        next.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                createGroup();
            }
        });
        
        mPrivateSettingBtn = (CheckBox)findViewById(R.id.private_switch_btn);
        mPrivateSettingBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    CreateGroupActivity.this.isPirvate=true;
                }else{
                    CreateGroupActivity.this.isPirvate=false;
                }
            }
        });
        
        mVldSettingBtn = (CheckBox)findViewById(R.id.vld_switch_btn);
        mVldSettingBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    CreateGroupActivity.this.isVld=true;
                }else{
                    CreateGroupActivity.this.isVld=false;
                }
            }
        });
        
        // setChecked(true) fires the listener, so isVld starts true; setChecked(false) on a box
        // that is already unchecked fires nothing, and isPirvate keeps its default false either
        // way.
        mVldSettingBtn.setChecked(true);
        mPrivateSettingBtn.setChecked(false);
        
        otherView = findViewById(R.id.ll_other);
        // Tapping the area outside the field hides the keyboard; any exception from the input
        // manager is swallowed.
        otherView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                try{
                    InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(name.getWindowToken(), 0);
               }catch(Exception e){}
            }
        });
    }

    private void initInnerHandler(){
        // The no-argument Handler binds to the looper of the thread running childOnCreate, so
        // results posted by the worker thread are handled on the UI thread.
        innerHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what == HANDLE_EVENT_CREATE_DISCUSS){
                    WaittingDialog.endWaittingDialog();
                    int retCode = msg.arg1;
                    ChatGroup chatgroup = (ChatGroup)msg.obj;

                    Log.error(TAG,"创建群组  retCode >> "+retCode);
                    // The activity finishes for every result code, before any chat screen or
                    // toast; the toasts are still built with this context.
                    finish();
                    // Codes 0 and 801 both open the group's chat, but only 0 forwards the optional
                    // content_tip extra; 114 and 323 have their own messages, and any other code
                    // appears in a generic toast with its number.
                    if(retCode == 0){
                        // chatgroup is the object that createChatGroup placed in the ObjectHolder,
                        // sent here as msg.obj.
                        ChatSession chatsession = ChatModule.getInstance().startChatSession(EMessageSessionType.Group,chatgroup.id,chatgroup.name,false);
                        Intent intent = new Intent(context, KKChatMessageActivity.class);
                        intent.putExtra("sessionID",chatsession.localSessionId);
                        Bundle bundle = msg.getData();
                        if(bundle != null){
                            String contentTip = bundle.getString("content_tip","");
                            intent.putExtra("content_tip",contentTip);
                        }
                        startActivity(intent);
                    }else if(retCode == 114){
                        CustemToast.showToast(context, getResources().getString(R.string.m01_str_chat_group_name_length_over));
                    }else if(retCode == 323){
                        CustemToast.showToast(context, getResources().getString(R.string.m01_str_chat_group_member_over));
                    }else if(retCode == 801){
                        ChatSession chatsession = ChatModule.getInstance().startChatSession(EMessageSessionType.Group,chatgroup.id,chatgroup.name,false);
                        Intent intent = new Intent(context, KKChatMessageActivity.class);
                        intent.putExtra("sessionID",chatsession.localSessionId);
                        startActivity(intent);
                    }else{
                        CustemToast.showToast(context,getResources().getString(R.string.m01_str_chat_creat_group_error)+" retCode : "+retCode);
                    }
                }else if(msg.what == SHOW_ABOVE_LEVEL_GAP_TIP){
                    WaittingDialog.endWaittingDialog();
                    String contentTip = (String)msg.obj;
                    CenterWindowTips alertView = new CenterWindowTips(CreateGroupActivity.this);
                    alertView.setTitleStr(CreateGroupActivity.this.context.getResources().getString(R.string.m01_str_common_tip_title));
                    alertView.setTitleGravity(Gravity.LEFT);
                    alertView.setContentStr(CreateGroupActivity.this.getResources().getString(R.string.m02_user_level_cannot_choose) + contentTip);
                    alertView.setsureButtonStr(CreateGroupActivity.this.context.getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                    alertView.setType(1);
                    alertView.setClickListener(new CenterWindowTips.OnClickListener() {
                        @Override
                        public void onSureClick() {
                            finish();
                        }
                        @Override
                        public void onCancelClick() {
                            finish();
                        }
                    });
                    alertView.show();
                }

            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener from the chooser singleton so the singleton stops pointing at this
        // destroyed activity.
        ChooseUtil.getInstance().setChooseOverCallback(null);
    }

    void createGroup() {
        // 去掉自己
        ArrayList<ChatGroupMember> stickList = ChooseUtil.getInstance().excludeSelf();

        boolean canSelectDept = true;
        // A missing setting defaults to "1"; any other value stops departments from being
        // selected.
        String permDeptValue = ConfigManager.getInstance().getGlobalConfig("kk_perm_group_add_department","1");
        if(permDeptValue.equals("1")) canSelectDept = true;
        else canSelectDept = false;
        ChooseUtil.getInstance().choose(this,initList,stickList,false,false,canSelectDept);

        // The callback is registered after choose() and removes itself on its first result; a null
        // or empty result does nothing and leaves the form in place.
        ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback(){
            public void onChooseResult(final List<ChatGroupMember> memberList) {
                ChooseUtil.getInstance().removeCallBack(this);
                if(memberList != null && memberList.size() != 0){
                    // 置空当前Layout
                    ImageView imageView = new ImageView(context);
                    imageView.setBackgroundColor(Color.TRANSPARENT);
                    // The name TextView object is still held in the field, so getGroupName on the
                    // worker thread still reads the typed text after the layout is replaced.
                    setContentView(imageView);
                    WaittingDialog.initWaittingDialog(context,getResources().getString(R.string.m01_str_chat_creat_group));
                    new Thread(){
                        public void run() {
                            ChatGroup chatGroup = new ChatGroup();
                            // 部分高等级用户不能选择，需要给出提示
                            String contentTip = ContactModule.getInstance().commonUserLevelLogic(memberList);
                            // The size is checked again after commonUserLevelLogic runs on
                            // memberList; the notice path is taken only when the list is then
                            // empty and a tip came back, and otherwise creation goes ahead.
                            if (memberList.size() == 0 && !TextUtils.isEmpty(contentTip)) {
                                Message msg = innerHandler.obtainMessage();
                                msg.what = SHOW_ABOVE_LEVEL_GAP_TIP;
                                msg.obj = contentTip;
                                innerHandler.sendMessage(msg);
                            } else {
                                ObjectHolder objectHolder = new ObjectHolder();
                                chatGroup.createrID = UserManager.getInstance().getCurrUser().getUserId();
                                // 把自己加入群中
                                ChatGroupMember member = new ChatGroupMember();
                                member.memberID = UserManager.getInstance().getCurrUser().getUserId();
                                member.name = UserManager.getInstance().getCurrUser().getUserRealName();
                                member.groupID = 0;
                                member.role = ChatGroupMember.ChatGroupMemberRole.ADMIN;
                                member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                                // The creator is appended as an ADMIN of type PERSON, so the list
                                // sent to createChatGroup always includes the current user.
                                memberList.add(member);
                                chatGroup.name = getGroupName();
                                chatGroup.type = ChatGroup.ChatGroupType.GROUP;
                                chatGroup.createName = UserManager.getInstance().getCurrUser().getUserRealName();
                                // The config is built from both flags as they stand when the
                                // thread reaches this line.
                                chatGroup.config = ChatGroup.genrateConfigString(isVld,isPirvate);
                                int ret = ChatGroupModule.getInstance().createChatGroup(chatGroup,memberList,objectHolder);
                                Message msg = innerHandler.obtainMessage();
                                msg.what = HANDLE_EVENT_CREATE_DISCUSS;
                                msg.arg1 = ret;
                                msg.obj = objectHolder.value;
                                // The tip is forwarded only on success, and the handler copies it
                                // into the chat intent.
                                if (ret == 0 && !TextUtils.isEmpty(contentTip)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("content_tip",contentTip);
                                    msg.setData(bundle);
                                }
                                // The result is posted 500 ms later, and the waiting dialog stays
                                // up until the handler ends it.
                                innerHandler.sendMessageDelayed(msg, 500);
                            }
                        }
                    }.start();
                }
            }
        });
    }

    protected void onClickBack(){
        super.onClickBack();
        finish();
    }

    String getGroupName() {
        // The pattern matches newline characters, so a name typed as "Team" newline "A" is created
        // as "Team A".
        return name.getText().toString().replaceAll("\\n"," ");
    }

    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
        // The name field gets size 17, and the three labels share one size-16 strategy instance.
        BaseRefreshStrategy textSizeStrategy = new TextSizeStrategy(17);
        viewRefresher.addStrategy(R.id.name,textSizeStrategy);

        textSizeStrategy = new TextSizeStrategy(16);
        viewRefresher.addStrategy(R.id.vld_setting_text,textSizeStrategy);
        viewRefresher.addStrategy(R.id.private_setting_text,textSizeStrategy);
        viewRefresher.addStrategy(R.id.name_hint,textSizeStrategy);
    }
}
