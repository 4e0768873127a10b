/*
 * Lets the user write an application message and send a join request for a group that requires
 * validation. On creation it looks up the current user's contact record and prefills the message
 * with that user's department and name. The send icon in the title bar is enabled only while the
 * text is non-empty. Sending checks the length limit and the connection, then runs applyJoinGroup
 * on a background thread. Its result code goes through mHandler to AddGroupEntryUtil.handleRsp
 * together with the group extras.
 */
package com.lorretec.eweixin.portalUI.chatGroup;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

/**
 * 申请进入群
 */
public class AddGroupVldReqActivity extends TitleManageActivity {

    /**
     * 需要通过Intent来传递的参数
     */
    private String groupname;
    private String groupid;
    private String groupownername;
    /**
     * -1 when no owner id was passed; it is only carried forward in the extras rebuilt by
     * mHandler.
     */
    private int ownerId;
    private EditText mContent_et;
    /**
     * The current user's own contact record, or null when there is no current user or the person
     * is missing from contacts. It is used only for the prefilled text.
     */
    PersonInfo info;

    @Override
    protected void childOnCreate() {
        setContentView(R.layout.activity_add_group_vld);
        User user = UserManager.getInstance().getCurrUser();
        if (user!=null)
        {
            // Looked up before initUI, because initUI reads this record to build the prefilled
            // text.
            info = ContactModule.getInstance().getPerson(user.getUserId());
        }
        initUI();
        setTitleName(getString(R.string.m03_add_group_request));
    }

    private void initUI()
    {
        mContent_et = (EditText)findViewById(R.id.content_et);
        mContent_et.setHint(getString(R.string.m03_search_add_join_vld_default_text));
        Intent intent = getIntent();
        if (intent != null) {
            groupname = intent.getStringExtra("groupname");
            groupid = intent.getStringExtra("groupid");
            groupownername = intent.getStringExtra("groupownername");
            if (groupownername == null)
                groupownername = "";
            ownerId = intent.getIntExtra("ownerid", -1);

            setPlusIconText(getString(R.string.m03_add_group_join_send));
            // Starts disabled because the box may be empty; the watcher below keeps the icon's
            // state in step with the text.
            getPlusIcon().setEnabled(false);
            
            //监听添加内容输入变化，变化时切换发送按钮的可用状态
            mContent_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                }
    
                @Override
                public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                }
    
                @Override
                public void afterTextChanged(Editable s) {
                    if (StringUtil.isEmpty(s.toString())) {
                        getPlusIcon().setEnabled(false);
                    } else {
                        getPlusIcon().setEnabled(true);
                    }
                }
            });
            
            // The prefill comes after the watcher is attached, so setText also enables the send
            // icon. A null record or a missing department skips the prefill and leaves the icon
            // disabled.
            if (info!=null)
            {
                DeptInfo group = ContactDAO.getDeptInfoById(info.departmentID);
                if (group==null)
                    return;
                else {
                    String group_dept = group.getDepartmentName();
                    // The format string takes the department name first and the user's name
                    // second.
                    String text = String.format(getString(R.string.m03_search_add_join_vld_hint),
                            group_dept,info.getNameN18i());
                    mContent_et.setText(text);
                    // Moves the cursor to the end of the prefilled text so the user can keep
                    // typing after it.
                    mContent_et.setSelection(mContent_et.getText().toString().length());
                }
            }
        }
    }

    @Override
    protected void onClickPlusIcon() {
        super.onClickPlusIcon();
        final String content = mContent_et.getText().toString();
        // Empty content is ignored with no message, matching the disabled send icon.
        if (!StringUtil.isEmpty(content)) {
            // The limit is measured with countRealLengthByEmojiString rather than String.length; a
            // count above 100 only shows a toast and sends nothing.
            if(StringUtil.countRealLengthByEmojiString(content) > 100){
                CustemToast.showLongToast(AddGroupVldReqActivity.this, getString(R.string.m03_search_add_group_limit_char),
                        CustemToast.AlertType.IMAGE_FILE);
            }else{
                if (NetworkUtil.CheckNetWork2(context) && CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
                    WaittingDialog.initWaittingDialog(context, "");
                    new Thread() {
                        @Override
                        public void run() {
                            // groupid must be an integer string. The application text is sent
                            // along with the request, and the call blocks this background thread
                            // until the result code arrives.
                            int result = ChatGroupModule.getInstance().applyJoinGroup(
                                    Integer.valueOf(Integer.valueOf(groupid)),
                                    content,null);
                            mHandler.sendEmptyMessage(result);
                        }
                    }.start();
                } else {
                    CustemToast.showLongToast(context, context.getString(R.string.m03_add_group_no_network),
                            CustemToast.AlertType.DEFAULT_NOTHING);
                }
            }
        }
    }


    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }

    /**
     * Works like the direct screen's handler: it runs on the main thread, rebuilds the extras this
     * screen received, and lets handleRsp close the dialog and open a follow-up screen.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent();
            intent.putExtra("groupname", groupname);
            intent.putExtra("groupid", groupid);
            intent.putExtra("groupownername", groupownername);
            intent.putExtra("ownerid", ownerId);
            AddGroupEntryUtil.handleRsp(AddGroupVldReqActivity.this, msg.what, groupid,intent);
        }
    };

}
