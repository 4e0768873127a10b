/*
 * Shows a group's name, number, owner and icon from Intent extras and sends a join request for a
 * group that admits members without validation. Tapping the send button checks the network and the
 * command connection, then shows a waiting dialog and calls userJoinGroup on a background thread.
 * The returned code travels as Message.what to mHandler, which passes it to
 * AddGroupEntryUtil.handleRsp with the same extras, so a follow-up screen can be opened for the
 * same group. When the screen is started with AUTO_ENTER set to true, the request is sent at once
 * without a tap.
 */
package com.lorretec.eweixin.portalUI.chatGroup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

/**
 * 申请进入组
 */
public class AddGroupDirectReqActivity extends TitleManageActivity {

    private Button mSendBtn;
    private TextView mGroupNameTv,mGroupNameID,mGroupOwner;
    private ImageView mGroupIcon;

    /**
     * 需要通过Intent来传递的参数
     */
    private String groupname;
    /**
     * Group number as a decimal string; it is parsed with Integer.valueOf for the icon lookup and
     * for the join call, so it must hold an integer.
     */
    private String groupid;
    private String groupownername;
    /**
     * -1 when the starter gave no owner id; in that case no department lookup is made.
     */
    private int ownerId;


    @Override
    protected void childOnCreate() {
        super.childOnCreate();   
        setContentView(R.layout.activity_add_group_direct);
        initUI();
        setTitleName(getString(R.string.m03_add_group_request));
        Intent in = getIntent();
        if (in!=null)
        {
            // handleRsp sets AUTO_ENTER when it reopens this screen. performClick only sends
            // because initUI has already attached the click listener, so initUI must run before
            // this point.
            boolean auto = in.getBooleanExtra(AddGroupEntryUtil.AUTO_ENTER, false);
            if (auto)
            {
                mSendBtn.performClick();
            }
        }
    }

    private void initUI()
    {
        mSendBtn = (Button)findViewById(R.id.send_btn);
        
        mGroupNameTv = (TextView)findViewById(R.id.group_name);
        mGroupNameID = (TextView)findViewById(R.id.group_id);
        mGroupOwner = (TextView)findViewById(R.id.group_owner);
        mGroupIcon = (ImageView)findViewById(R.id.group_icon);
        
        Intent intent = getIntent();
        if (intent!=null)
        {
            groupname = intent.getStringExtra("groupname");
            groupid = intent.getStringExtra("groupid");
            groupownername = intent.getStringExtra("groupownername");
            if (groupownername==null)
                groupownername = "";
            ownerId = intent.getIntExtra("ownerid", -1);
            
            
            mGroupNameTv.setText(groupname);
            mGroupNameID.setText(getString(R.string.m03_add_group_number)+groupid);
            
            // The department stays empty unless the owner id is known, the person is found and the
            // department is found. For example, an owner in department "Sales" is shown as the
            // name followed by "(Sales)"; otherwise only the name is shown, with no parentheses.
            String deptName = "";
            if (ownerId != -1)
            {
                PersonInfo info = ContactModule.getInstance().getPerson(ownerId);
                if (info  !=null)
                {
                    DeptInfo dept = ContactModule.getInstance().getDepartment(info.departmentID);
                    if (dept!=null)
                    {
                        deptName = dept.getDepartmentName();
                    }
                }
            }
            
            String ownername = getString(R.string.str_search_group_owner)+groupownername + (StringUtil.isEmpty(deptName)?"":("("+deptName+")"));
            mGroupOwner.setText(ownername);


            Bitmap icon = ChatGroupModule.getInstance().getChatGroupIcon(Integer.valueOf(groupid), ChatGroup.ChatGroupType.GROUP);
            mGroupIcon.setImageBitmap(icon);

            mSendBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtil.CheckNetWork2(context) && CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
                        // This dialog is closed by handleRsp, which is reached through mHandler
                        // after the thread below posts its result.
                        WaittingDialog.initWaittingDialog(context, "");
                        new Thread() {
                            @Override
                            public void run() {
                                // The join call runs off the UI thread, and its int result code
                                // becomes the message's what field.
                                int result  = ChatGroupModule.getInstance().userJoinGroup(Integer.valueOf(Integer.valueOf(
                                        groupid)),null);
                                mHandler.sendEmptyMessage(result);
                            }
                        }.start();
                    } else {
                        CustemToast.showLongToast(context, context.getString(R.string.m03_add_group_no_network), CustemToast.AlertType.DEFAULT_NOTHING);
                    }
                }
            });
        }
    }


    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }

    /**
     * Created while the activity is constructed, so this no-argument Handler is bound to the main
     * thread's looper. Its messages are therefore handled where handleRsp can show toasts and
     * start activities.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Rebuilds the extras this screen was started with, so that handleRsp can hand them on
            // when it reopens this screen or the validation screen.
            Intent intent = new Intent();
            intent.putExtra("groupname", groupname);
            intent.putExtra("groupid", groupid);
            intent.putExtra("groupownername", groupownername);
            intent.putExtra("ownerid", ownerId);
            AddGroupEntryUtil.handleRsp(AddGroupDirectReqActivity.this, msg.what, groupid,intent);
        }
    };

}
