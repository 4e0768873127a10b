/*
 * Shows a chat group's name, number and owner with a QR code, all built in childOnCreate from the
 * launching intent's "groupname" and "groupid" extras. The share button opens the forward chooser.
 * A worker thread then opens a session with each chosen recipient, builds a group-share message
 * for it and sends them all. The worker reaches the UI only through handler messages (MSG_START,
 * MSG_END, MSG_TOAST), which open or close the waiting dialog or show a tip. The save button
 * writes the QR layout's drawing cache to a PNG on external storage and asks the media scanner to
 * index it.
 */
package com.lorretec.eweixin.portalUI.chat.group;

import KK.EContentType;
import KK.EMessageSessionType;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.QRcodeUtil;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 群聊二维码页面
 */
public class GroupQRActivity extends TitleManageActivity {
    private static final String TAG = GroupQRActivity.class.getSimpleName();
    private ImageView mGroupQRcodeIv;
    private TextView mGroupnameTv;
    private TextView mGroupidTv;
    private TextView mGroupownerTv;
    private TextView mShareBtn;
    private TextView mSaveBtn;
    /**
     * Container whose drawing cache the save button writes to disk, so everything laid out inside
     * it ends up in the saved image.
     */
    private RelativeLayout mQrcodeRl;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        // The layout must be set before initView runs, because its findViewById calls return null
        // until the layout is inflated.
        setContentView(R.layout.activity_chat_group_qrcode);
        setTitleName(getString(R.string.m02_l_group_qrcode_title));

        initView();
    }

    private void initView() {
        mGroupnameTv = (TextView) findViewById(R.id.group_name_tv);
        mGroupidTv = (TextView) findViewById(R.id.group_id_tv);
        mGroupownerTv = (TextView) findViewById(R.id.group_owner_tv);
        mGroupQRcodeIv = (ImageView) findViewById(R.id.qrcode_iv);
        mShareBtn = (TextView) findViewById(R.id.share_btn);
        mSaveBtn = (TextView) findViewById(R.id.save_btn);
        mQrcodeRl = (RelativeLayout) findViewById(R.id.qrcode_rl);
        // 初始化传递过来的数据
        Intent intent = getIntent();
        // With no intent, no text, QR code or click listener is set, and only the text sizes at
        // the end of this method are applied.
        if (intent != null) {
            final String group_name = intent.getStringExtra("groupname");
            final String group_id = intent.getStringExtra("groupid");
            String group_ownername = "";
            String group_ownerid = "";
            String group_dept = "";
            // groupid must be a decimal string: a missing or non-numeric extra makes
            // Integer.valueOf throw NumberFormatException here, before any view is filled.
            List<ChatGroupPerson> admins = ChatGroupModule.getInstance().getChatGroupOwner(Integer.valueOf(group_id));
            // Only the first owner entry is used; with none, the name, id and department stay
            // empty, so the owner line shows its label followed by "()".
            if( admins != null && admins.size()>0 ) {
               group_ownername = admins.get(0).getName();
                group_ownerid = "" + admins.get(0).getPersonId();
                // A department id with no DeptInfo leaves group_dept empty, giving an owner line
                // such as "name()".
                DeptInfo deptInfo = ContactDAO.getDeptInfoById(admins.get(0).getDeptId());
                if( deptInfo!=null ) {
                    group_dept = deptInfo.getDepartmentName();
                }
            }

            // The anonymous listeners below can only capture effectively final locals, and
            // group_ownername and group_ownerid are reassigned above, so final copies are taken
            // here.
            final String final_group_name = group_name;
            final String final_group_id = group_id;
            final  String final_group_ownername = group_ownername;
            final  String final_group_ownerid = group_ownerid;

            mGroupnameTv.setText(group_name);
            mGroupidTv.setText(getString(R.string.m03_add_group_number) + group_id);
            mGroupownerTv.setText(getString(R.string.m02_l_group_qrcode_group_owner) + group_ownername+"("+group_dept+")");
            // 生成二维码
            Bitmap bitmap = null;
            // For group id "1001" the encoded text is "121001", drawn as a square 120 dp wide
            // converted to pixels; on any exception bitmap stays null and the ImageView below is
            // cleared.
            try {
                // 12前缀代表是群的二维码
                bitmap = QRcodeUtil.genQRCode("12" + group_id, AndroidUtil.dip2px(context, 120));
            } catch (Exception e) {
                e.printStackTrace();
            }
            mGroupQRcodeIv.setImageBitmap(bitmap);
            mShareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ChooseUtil.getInstance().toChooseForward((Activity) context);
                    // The callback removes itself on its first result, so each press of share
                    // sends at most one batch and a later choice does not reach this listener.
                    ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
                        @Override
                        public void onChooseResult(final List<ChatGroupMember> memberList) {
                            ChooseUtil.getInstance().removeCallBack(this);
                            // Returning before MSG_START means an empty choice never opens the
                            // waiting dialog.
                            if (memberList == null || memberList.size() == 0) {
                                return;
                            }

                            // The dialog is shown through the handler so that it is created on the
                            // UI thread; the worker below never touches views itself.
                            handler.sendEmptyMessage(MSG_START);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
                                    // With more than 20 recipients the worker pauses 1.5 s before
                                    // doing anything; an interrupt only ends the pause early.
                                    if (memberList.size() > 20){
                                        try {
                                            Thread.sleep(1500);
                                        } catch (InterruptedException e) {
                                        }
                                    }

                                    // A non-empty tip returned here replaces the normal MSG_END
                                    // once sending finishes.
                                    String contentTip = ContactModule.getInstance().commonUserLevelLogic(memberList);
                                    // The list was non-empty when the callback checked it, so this
                                    // branch runs only if it is empty after commonUserLevelLogic;
                                    // the tip is then shown and nothing is sent.
                                    if (memberList.size() == 0 && !TextUtils.isEmpty(contentTip)) {
                                        Message msg = handler.obtainMessage();
                                        msg.what = MSG_TOAST;
                                        msg.obj = contentTip;
                                        handler.sendMessage(msg);

                                        return;
                                    }


                                    for (int i = 0; i < memberList.size(); i++) {
                                        ChatGroupMember member = memberList.get(i);
                                        // A member type matching none of the three branches falls
                                        // back to P2P.
                                        EMessageSessionType forwardSessionType = EMessageSessionType.P2P;
                                        if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                                            forwardSessionType = EMessageSessionType.P2P;
                                        } else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                                            forwardSessionType = EMessageSessionType.Group;
                                        } else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                                            forwardSessionType = EMessageSessionType.Discuss;
                                        }
                                        // The session with each recipient is started before its
                                        // message is created.
                                        ChatModule.getInstance().startChatSession(forwardSessionType , member.memberID , member.name , false);
                                        ChatSessionMessage forwardMsg = createMessage( forwardSessionType ,member.memberID , final_group_id, final_group_ownerid, final_group_ownername, final_group_name);
                                        msgList.add(forwardMsg);
                                    }

                                    // Sending starts only after every recipient has a session and
                                    // a built message.
                                    for (int i = 0; i < msgList.size(); i++) {
                                        ChatSessionMessage msg= msgList.get(i);
                                        ChatModule.getInstance().sendChatMessage(msg);
                                    }
                                    // MSG_TOAST also closes the waiting dialog, so exactly one of
                                    // the two messages is needed to end it.
                                    if (!TextUtils.isEmpty(contentTip)) {
                                        Message msg = handler.obtainMessage();
                                        msg.what = MSG_TOAST;
                                        msg.obj = contentTip;
                                        handler.sendMessage(msg);
                                    } else
                                        handler.sendEmptyMessage(MSG_END);
                                }
                            }).start();
                        }
                    });
                }
            });
            // The cache is built here, after the texts and bitmap are set, and is read again on
            // each save click.
            mQrcodeRl.setDrawingCacheEnabled(true);
            mQrcodeRl.buildDrawingCache();
            mSaveBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bitmap savebitmap = mQrcodeRl.getDrawingCache();
                    savePic(savebitmap);
                }
            });
        }

        // Applied even without an intent: 18 for the group name, 13 for the number and owner
        // lines, 16 for both buttons.
        BaseRefreshStrategy titleTextStrategy = new TextSizeStrategy(18);
        titleTextStrategy.refreshSelf(mGroupnameTv);

        BaseRefreshStrategy smallTextStrategy = new TextSizeStrategy(13);
        smallTextStrategy.refreshSelf(mGroupidTv);
        smallTextStrategy.refreshSelf(mGroupownerTv);

        BaseRefreshStrategy buttonTextStrategy = new TextSizeStrategy(16);
        buttonTextStrategy.refreshSelf(mSaveBtn);
        buttonTextStrategy.refreshSelf(mShareBtn);

    }

    private  static final int MSG_START = 100002;
    private final static int MSG_END = 100003;
    private final static int MSG_TOAST = 100011;
    /**
     * Created by the no-argument constructor during field initialisation, so it is bound to the
     * Looper of the thread that constructs the activity, and handleMessage runs there.
     */
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
         	super.handleMessage(msg);

             switch (msg.what) {
                 case MSG_START:
                     WaittingDialog.initWaittingDialog(GroupQRActivity.this, getResources().getString(R.string.m02_str_chat_sendding));
                     break;
                 case MSG_END:
                     WaittingDialog.endWaittingDialog();
                     break;

                 // Ends the waiting dialog first, then shows an alert whose content is the "cannot
                 // choose" prefix string followed by the tip from msg.obj.
                 case MSG_TOAST:
                     WaittingDialog.endWaittingDialog();
                     final String contentTip = (String) msg.obj;
                     final CenterWindowTips alertView = new CenterWindowTips(GroupQRActivity.this);
                     alertView.setTitleStr(getResources().getString(R.string.m01_str_common_tip_title));
                     alertView.setTitleGravity(3);
                     alertView.setContentStr(getResources().getString(R.string.m02_user_level_cannot_choose) + contentTip);
                     alertView.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
                     alertView.setType(1);
                     // Both click handlers are empty, so the alert only informs.
                     alertView.setClickListener(new CenterWindowTips.OnClickListener() {
                         @Override
                         public void onSureClick() {
                         }
                         @Override
                         public void onCancelClick() {

                         }
                     });
                     alertView.show();
                     break;
             }
         }
     };
    /**
     * 根据转发类型生成要发送的消息结构
     */
    private ChatSessionMessage createMessage( EMessageSessionType sessionType ,int pID , String group_id, String group_ownerid, String final_group_ownername, String final_group_name){
        // The group id must be a decimal integer string; an owner id that is not known (empty) is sent as 0.
        String stringJson = ChatModule.getInstance().generateGroupshareMsgJson( Integer.valueOf(group_id) , TextUtils.isEmpty(group_ownerid) ? 0 : Integer.valueOf(group_ownerid) , final_group_ownername, final_group_name );
        // Addressed to pID in the given session type, with GroupInfoShare as the content type and
        // the JSON above as the content.
        return ChatModule.getInstance().createMessage( sessionType,  pID , EContentType.GroupInfoShare, stringJson, 0);
    }

    /**
     * 初始化临时文件夹
     */
    private String initTempDir() {
        // mkdir creates only the last folder, so KK is made only if DCIM already exists; the
        // returned path ends with a slash so a file name can be appended.
        String pictureFilepath = Environment.getExternalStorageDirectory() + "/DCIM/KK/";
        File file = new File(pictureFilepath);
        if (!file.exists()) {
            file.mkdir();
        }
        return pictureFilepath;
    }

    /**
     * 保存图片
     */
    private void savePic(Bitmap bitmap) {

        // A null cache only logs; no file, toast or broadcast follows.
        if (bitmap == null) {
            Log.error(TAG, "savePic bitmap is null");
            return;
        }
        String data_path = initTempDir();
        // Named after System.currentTimeMillis(), so each save normally gets a new file instead of
        // overwriting the last one.
        File file = new File(data_path, System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If the file cannot be opened, the method ends with no toast and no broadcast.
            return;
        }

        // The stream is flushed and closed in its own try; an IOException here is only printed,
        // and the success toast still follows.
        try {
            if (out != null) {
                out.flush();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Toast.makeText(this, getString(R.string.m02_str_save_pic_success), Toast.LENGTH_SHORT).show();
        //发个广播通知系统去扫描SD卡，更新媒体库
        Uri localUri = Uri.fromFile(file);
        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
        this.sendBroadcast(localIntent);
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        // finish runs after the base handling so the back action closes this page.
        finish();
    }
}
