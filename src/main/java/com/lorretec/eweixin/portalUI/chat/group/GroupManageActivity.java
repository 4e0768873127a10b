/*
 * Group-management screen for one group, whose ID comes from the launching intent and whose cached
 * group info comes from ChatGroupModule. It offers four actions: open the admin list, pick a
 * member to receive the group, and turn the private and verification settings on or off. Each
 * setting change is sent from a background thread and reported back to the main thread through
 * handler; owner transfer is reported through mHandler. The two switches share
 * mIgnoreCheckedChange, which stops a rollback on failure from sending a new request. The
 * selection callback is registered with CallbackCenter before any view is wired, and its ID is
 * released when the screen closes.
 */
package com.lorretec.eweixin.portalUI.chat.group;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.commonUI.callback.CallbackCenter;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chatGroup.ChatGroupMemberListActivity;
import com.lorretec.eweixin.portalUI.chatGroup.ChatgroupAdminListActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.List;

/**
 * 群管理选项
 *
 */
public class GroupManageActivity extends TitleManageActivity {
    /**
     * Log tag used by the transfer selection callback.
     */
    private static final String TAG = "GroupManageActivity";

    /**
     * Message code handled only by mHandler, so it does not clash with the codes used by handler.
     */
    private static final int TRANSFER_GROUP_RESULT = 1;

    /**
     * Message codes for handler; in each message, arg1 carries the state the user asked for, 1 for
     * on and 0 for off.
     */
    private static final int MODITY_VLD_SUC = 356;
    private static final int MODITY_VLD_FAIL = 357;

    private static final int MODITY_PRIVATE_SUC = 358;
    private static final int MODITY_PRIVATE_FAIL = 359;

    //------------  ui
    private CheckBox mVldSettingBtn;
    private CheckBox mPrivateSettingBtn;
    private LinearLayout mVldItemInfo_ll;
    /**
     * True only while handler rolls back a switch after a failed request. Both listeners return at
     * once while it is set, so the rollback's own setChecked call sends no new request. It is set
     * and cleared on the main thread.
     */
    private boolean mIgnoreCheckedChange;

    /**
     * Single receiver for the member picked in ChatGroupMemberListActivity; it is passed to that
     * screen by ID only.
     */
    private GroupTransferSelectCallback selectCallback;
    /**
     * ID returned by CallbackCenter.register. It goes into the member-list intent as "callbackID"
     * and is unregistered when the back button is pressed or the activity is destroyed.
     */
    private String selectCallbackID;

    /**
     * Read from the "groupID" intent extra, which defaults to 0 when absent; used in every module
     * call on this screen.
     */
    private int groupID;//群id
    private ChatGroup chatGroupInfo;//群信息

    /**
     * Order matters here: the layout must be set before initView looks up views. groupID and
     * chatGroupInfo must be loaded before initView reads the switch states. The callback must be
     * registered first so the transfer row passes a real callback ID.
     */
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        context = this;
        setContentView(R.layout.activity_chat_group_manage);
        groupID = getIntent().getIntExtra("groupID" ,0);
        chatGroupInfo = ChatGroupModule.getInstance().getChatGroupInfo(groupID);
        initCallback();

        initView();
    }

    @Override
    protected void onDestroy() {
        Log.error("===" ,"GroupManageActivity.onDestroy()");
        super.onDestroy();
        // Drops CallbackCenter's reference to selectCallback once the screen goes away.
        CallbackCenter.getInstance().unregister(selectCallbackID);
    }

    private void initCallback(){
        selectCallback = new GroupTransferSelectCallback();
        // The null first argument is passed through as is; only the returned ID is kept, to
        // identify this callback later.
        selectCallbackID = CallbackCenter.getInstance().register(null, selectCallback);
    }

    private void initView(){
        //标题
        TextView tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText(getResources().getString(R.string.m02_l_manage_group));

        //返回
        TextView back = (TextView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the callback registration before finishing, on the same path onDestroy
                // later runs.
                CallbackCenter.getInstance().unregister(selectCallbackID);
                GroupManageActivity.this.finish();
            }
        });

        //设置管理员
        LinearLayout ll_group_oper_manage_admin = (LinearLayout) findViewById(R.id.ll_group_oper_manage_admin);
        ll_group_oper_manage_admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupManageActivity.this ,ChatgroupAdminListActivity.class);
                intent.putExtra("groupID" ,groupID);
                startActivity(intent);
            }
        });

        //转移群组
        LinearLayout ll_group_oper_transfer = (LinearLayout) findViewById(R.id.ll_group_oper_transfer);
        ll_group_oper_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the member picker with extras that ChatGroupMemberListActivity reads. The
                // callback ID lets it send the selection back to
                // GroupTransferSelectCallback.onChooseResult.
                Intent intent = new Intent(GroupManageActivity.this ,ChatGroupMemberListActivity.class);
                intent.putExtra("groupID" ,groupID);
                intent.putExtra("title" ,GroupManageActivity.this.getResources().getString(R.string.m02_l_group_oper_transfer));
                intent.putExtra("canChooseOwner" ,false);
                intent.putExtra("excludeDepartment" ,true);
                intent.putExtra("chooseMode" ,1);
                intent.putExtra("callbackID" ,selectCallbackID);
                startActivity(intent);
            }
        });
        //私有群开关
        mVldItemInfo_ll = (LinearLayout)findViewById(R.id.ll_iteminfo_vld);
        mPrivateSettingBtn = (CheckBox)findViewById(R.id.private_switch_btn);
        // The stored state is applied before the listener is attached, so this first setChecked
        // sends no request.
        mPrivateSettingBtn.setChecked(chatGroupInfo.getPrivate());
        mPrivateSettingBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // Skips events caused by handler's rollback after a failed change.
                if(mIgnoreCheckedChange)
                    return;
                // Both the device network check and the command connection state must pass.
                // Otherwise the user sees a network toast and the switch is set back to its
                // previous value.
                if(NetworkUtil.CheckNetWork2(GroupManageActivity.this) && (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT)){
                    // The waiting dialog is closed by handler whether the request succeeds or
                    // fails.
                    WaittingDialog.initWaittingDialog(GroupManageActivity.this, GroupManageActivity.this.getResources().getString(R.string.m02_l_manage_modifying));
                    new Thread(){
                        @Override
                        public void run() {
                            int retCode;
                            Message msg = Message.obtain();
                            if(isChecked){
                                retCode = ChatGroupModule.getInstance().modifyChatGroupPrivate(GroupManageActivity.this.groupID, true);
                            }else{
                                retCode = ChatGroupModule.getInstance().modifyChatGroupPrivate(GroupManageActivity.this.groupID, false);
                            }

                            // Only a return code of 0 counts as success. arg1 records the
                            // requested state, so handler can choose the open or close toast, or
                            // the value to roll back to.
                            if(retCode==0){
                                msg.what = MODITY_PRIVATE_SUC;
                                msg.arg1 = (isChecked ? 1:0);
                                // handler is created on the main thread with the activity, so
                                // handleMessage runs there and may touch views.
                                handler.sendMessage(msg);
                            }else{
                                msg.what = MODITY_PRIVATE_FAIL;
                                msg.arg1 = (isChecked ? 1:0);
                                handler.sendMessage(msg);
                            }
                        }
                    }.start();
                }else{
                    CustemToast.showLongToast(GroupManageActivity.this, GroupManageActivity.this.getString(R.string.m01_error_network), CustemToast.AlertType.DEFAULT_NOTHING);
                    mPrivateSettingBtn.setChecked(!isChecked);
                }

            }
        });
        //验证开关
        mVldSettingBtn = (CheckBox)findViewById(R.id.vld_switch_btn);
        //子类型为1的群不显示验证选项
        if(chatGroupInfo != null && chatGroupInfo.groupSubType==1)
            mVldItemInfo_ll.setVisibility(View.GONE);
        // Same flow as the private switch, but calls modifyChatGroupVerification and reports with
        // the MODITY_VLD codes. The row can be hidden for subtype 1 while the switch is still set
        // up.
        mVldSettingBtn.setChecked(chatGroupInfo.getValidate());
        mVldSettingBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                if(mIgnoreCheckedChange)
                    return;
                if(NetworkUtil.CheckNetWork2(GroupManageActivity.this) && (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT)){
                    WaittingDialog.initWaittingDialog(GroupManageActivity.this, GroupManageActivity.this.getResources().getString(R.string.m02_l_manage_modifying));
                    new Thread(){
                        @Override
                        public void run() {
                            int retCode;
                            Message msg = Message.obtain();
                            if(isChecked){
                                retCode = ChatGroupModule.getInstance().modifyChatGroupVerification(GroupManageActivity.this.groupID, true);
                            }else{
                                retCode = ChatGroupModule.getInstance().modifyChatGroupVerification(GroupManageActivity.this.groupID, false);
                            }

                            if(retCode==0){
                                msg.what = MODITY_VLD_SUC;
                                msg.arg1 = (isChecked ? 1:0);
                                handler.sendMessage(msg);
                            }else{
                                msg.what = MODITY_VLD_FAIL;
                                msg.arg1 = (isChecked ? 1:0);
                                handler.sendMessage(msg);
                            }
                        }
                    }.start();
                }else{
                    CustemToast.showLongToast(GroupManageActivity.this, GroupManageActivity.this.getString(R.string.m01_error_network), CustemToast.AlertType.DEFAULT_NOTHING);
                    mVldSettingBtn.setChecked(!isChecked);
                }

            }
        });
    }

    /**
     * Shared by both switches. The waiting dialog is closed before the switch statement, so every
     * outcome dismisses it. The success cases for the two switches show the same open and close
     * strings.
     */
    Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            boolean isopen = false;
            if(msg.arg1 == 1)
                isopen = true;
            WaittingDialog.endWaittingDialog();
            switch (msg.what){
                case MODITY_PRIVATE_SUC:
                    //修改私有群成功
                    if(isopen)
                        CustemToast.showLongToast(GroupManageActivity.this , getString(R.string.m02_l_manage_private_validate_open_success) , CustemToast.AlertType.IMAGE_SUCCESS);
                    else
                        CustemToast.showLongToast(GroupManageActivity.this, getString(R.string.m02_l_manage_private_validate_close_success), CustemToast.AlertType.IMAGE_SUCCESS);
                    break;
                case MODITY_PRIVATE_FAIL:
                    CustemToast.showLongToast(GroupManageActivity.this, getString(R.string.m02_l_manage_private_validate_fail), CustemToast.AlertType.DEFAULT_NOTHING);
                    // Rollback example: the user turned the switch on (arg1 = 1, so isopen is
                    // true) and the server refused. The switch is set back to false while the flag
                    // makes the listener return early.
                    mIgnoreCheckedChange = true;
                    mPrivateSettingBtn.setChecked(isopen?false:true);
                    mIgnoreCheckedChange = false;
                    break;
                case MODITY_VLD_SUC:
                    //修改验证成功
                    if(isopen)
                        CustemToast.showLongToast(GroupManageActivity.this , getString(R.string.m02_l_manage_private_validate_open_success) , CustemToast.AlertType.IMAGE_SUCCESS);
                    else
                        CustemToast.showLongToast(GroupManageActivity.this, getString(R.string.m02_l_manage_private_validate_close_success), CustemToast.AlertType.IMAGE_SUCCESS);
                    break;
                case MODITY_VLD_FAIL:
                    CustemToast.showLongToast(GroupManageActivity.this, getString(R.string.m02_l_manage_private_validate_fail), CustemToast.AlertType.DEFAULT_NOTHING);
                    // Same rollback as the private switch, applied to the verification switch.
                    mIgnoreCheckedChange = true;
                    mVldSettingBtn.setChecked(isopen?false:true);
                    mIgnoreCheckedChange = false;
                    break;
            }

        }
    };

    /**
     * Receives the picker's result and asks for confirmation before the owner transfer starts.
     */
    private class GroupTransferSelectCallback implements ChatGroupMemberListActivity.SelectCallback{

        @Override
        public void onChooseResult(final ChatGroupMemberListActivity context,String callbackFlag, List<ChatGroupMember> deptList, List<ChatGroupMember> personList) {
            Log.error(TAG, "onChooseResult...");
            // An empty selection does nothing; otherwise only the first person in the list is
            // used.
            if(personList.isEmpty())
                return;
            // Only the command connection is checked here, not NetworkUtil.
            CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
            if(connState != CommunicatorManagerInterface.ConnState.CONNECT){ //无网络
                CustemToast.showToast(context, getResources().getString(R.string.m02_kk_chat_non_network));
                return;
            }
            final ChatGroupMember  transferTo = personList.get(0);
            // The dialog is built on the picker activity, so it shows over the member list and not
            // over this screen.
            final OptionDialog dialog = new OptionDialog(context);
            dialog.showOption(false , true);
            String hint = context.getResources().getString(R.string.m02_group_transfer_owner_hint);
            // The hint string holds a "___" placeholder, which is replaced with the chosen
            // member's name.
            hint = hint.replace("___" ,transferTo.getNameN18i());
            dialog.setTitleStr(context.getResources().getString(R.string.m02_l_group_oper_transfer));
            dialog.setButton1Text(context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
            dialog.setButton2Text(context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
            dialog.setMessage(hint);
            dialog.setClickListener(new OptionDialog.OnPopuClickListener() {
                @Override
                public void onSureClick(boolean optionClick) {
                    // The connection is checked again at confirm time because it may have dropped
                    // while the dialog was open.
                    CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
                    if(connState != CommunicatorManagerInterface.ConnState.CONNECT){ //无网络
                        CustemToast.showToast(context, getResources().getString(R.string.m02_kk_chat_non_network));
                        return;
                    }
                    // The picker activity is passed as the context so mHandler can finish it after
                    // a successful transfer.
                    transferGroupOwner(context, transferTo);
                }

                @Override
                public void onCancelClick() {

                }
            });
            dialog.show();
        }

    }

    /**
     * 转移群主
     * @param transferTo
     */
    private void transferGroupOwner(final Context context ,final ChatGroupMember transferTo){
        // The waiting dialog opens on the picker's context; mHandler closes it when the result
        // arrives.
        WaittingDialog.initWaittingDialog(context, getResources().getString(R.string.m06_in_process));
        new Thread(){
            @Override
            public void run() {
                // The module call runs off the main thread. Its error code travels in arg1 and the
                // picker context in obj.
                int errorCode = ChatGroupModule.getInstance().transferGroupOwner(groupID, transferTo.memberID);
                Message msg = new Message();
                msg.what = TRANSFER_GROUP_RESULT;
                msg.obj = context;
                msg.arg1 = errorCode;
                mHandler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Separate from handler and used only for the transfer result. obj is cast back to
     * ChatGroupMemberListActivity, which is the context onChooseResult passes through.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case TRANSFER_GROUP_RESULT:
                    int errorCode = msg.arg1;
                    final ChatGroupMemberListActivity context = (ChatGroupMemberListActivity) msg.obj;
                    WaittingDialog.endWaittingDialog();
                    // On code 0, both the picker and this screen are finished, so the user returns
                    // past both. Any other code shows a failure toast on the picker and leaves
                    // both screens open.
                    if(0==errorCode){
                        context.finish();
                        GroupManageActivity.this.finish();
                    }else{
                        CustemToast.showToast(context, getResources().getString(R.string.m02_str_chat_file_operate_fail));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /** 动态改变UI大小 */
    @Override
    protected void addRefreshStrategy()
    {
        // Text sizes are 17 for the two action-row titles and 16 for the two switch labels. One
        // layout strategy instance is shared by all four rows.
        super.addRefreshStrategy();
        //1、Text字体大小
        BaseRefreshStrategy tv_strategy = new TextSizeStrategy(17);
        viewRefresher.addStrategy(R.id.set_admin_title, tv_strategy);
        viewRefresher.addStrategy(R.id.change_admin_title, tv_strategy);
        BaseRefreshStrategy tv_strategy1 = new TextSizeStrategy(16);
        viewRefresher.addStrategy(R.id.vld_setting_text, tv_strategy1);
        viewRefresher.addStrategy(R.id.private_setting_text, tv_strategy1);
        //2、LayoutSize
        BaseRefreshStrategy layoutStrategy = new LayoutSizeStrategy(0, 45, 47, 49);
        viewRefresher.addStrategy(R.id.ll_group_oper_manage_admin, layoutStrategy);
        viewRefresher.addStrategy(R.id.ll_group_oper_transfer, layoutStrategy);
        viewRefresher.addStrategy(R.id.ll_iteminfo_vld, layoutStrategy);
        viewRefresher.addStrategy(R.id.ll_iteminfo_private, layoutStrategy);
    }
}
