/*
 * Lets the user write, reply to or forward an email: To, CC and BCC addresses are shown as tags, a
 * subject and body are typed, and files are attached and uploaded before sending. Each address row
 * is run by a MailAddrArea, which lays out MailAddr tag views and an input box across rows sized
 * by measured width. It adds tags from typed text or from the contact chooser callback. Upload
 * events from EmailModule reach a TransferCallBack that posts to innerHander, which updates each
 * attachment row and its upload-state tag on the UI thread. send() checks the form, copies
 * addresses and attachments into arrays, and calls the reply, forward or plain send method on a
 * worker thread, whose return code comes back through the same handler. Many UI reactions depend
 * on receiveAreaLayoutFinished, which is false until the areas are built after first layout and
 * while an area lays out its rows again.
 */
package com.lorretec.eweixin.portalUI.email;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.email.Attachment;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.utils.AlertDialogs;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.PhotoActivityUtil;
import com.lorretec.eweixin.portalUI.utils.RightTopPopwindow;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Contact chooser results arrive through ChooseUtil.ChooseCallback, which chooseContactor
 * registers and onChooseResult removes again first thing.
 */
public class EmailWriteActivity extends TitleManageActivity implements ChooseUtil.ChooseCallback{
    private static final String TAG = "EmailWriteActivity";

    /**
     * Intent extra keys read once in childOnCreate. The two list keys carry address strings that
     * prefill the To and CC areas, and the subject key prefills the subject box. A CC list that is
     * present also keeps the separate BCC row visible from the start.
     */
    public static final String EXTRA_REC_LIST = "REC_LIST";
    public static final String EXTRA_CC_LIST = "CC_LIST";
    public static final String EXTRA_SUBJECT = "SUBJECT";
    /**
     * Ids of the mail being forwarded or replied to. The send worker calls replyEmail when a reply
     * id is present, else forwardEmail when a forward id is present, else sendEmail, so a reply id
     * takes precedence if both are given.
     */
    public static final String EXTRA_FORWARD_UID = "FORWARD_UID";
    public static final String EXTRA_REPLY_UID = "REPLY_UID";

    private TextView img_send;

    private ImageView iv_add_rec;
    private ImageView iv_add_cc;
    private ImageView iv_add_bc;
    private EditText et_rec;
    private EditText et_cc;
    private EditText et_bc;

    private EditText et_subject;
    private EditText et_content;

    private MailAddrArea rec_area;
    private MailAddrArea cc_area;
    private MailAddrArea bc_area;

    private LinearLayout ll_bc_content;
    private TextView tv_cc;

    private String uid_forward;
    private String uid_reply;

    private TextView tv_attachment;
    private LinearLayout ll_attachment_list;

    /**
     * One inflated row per attachment, in display order. Each row carries its Attachment as the
     * default tag and its AttachmentUploadState under the R.id.iv_loading tag key. send() builds
     * the attachment array from this list in the same order.
     */
    private List<LinearLayout> attachmentViewList;

    /**
     * Read by the focus listeners and the text watcher. It is false until the post() runnable has
     * built the three areas, and rememberFocusText clears it while an area moves its input box, so
     * the focus losses this causes don't trigger address checks.
     */
    private volatile boolean receiveAreaLayoutFinished = false;		//收件人区域大小变化是否都完成

    /**
     * The area that opened the contact chooser. chooseContactor sets it, and the result path hands
     * the chosen people to it and then sets it back to null.
     */
    private MailAddrArea choose_area;		//保存通讯录选人界面的调用者

    /**
     * Codes handled by innerHander. Codes 1 to 3 come from transferCallBack and carry the upload
     * url (finish also carries the returned path). Codes 4 and 5 report the outcome of waiting for
     * uploads, 6 carries the chooser result after a contact sync, and 0 carries the send return
     * code in arg1.
     */
    private static final int CMD_UPLOAD_FINISH = 1;

    private static final int CMD_UPLOAD_FAILED = 2;

    private static final int CMD_UPLOADING = 3;

    private static final int CMD_SEND_UPLOAD_FAILED = 4;

    private static final int CMD_SEND_UPLOAD_FINISH = 5;

    private static final int CMD_SYNC_EMAIL_FINISH = 6;

    private static final int CMD_SEND_RESULT = 0;

    /**
     * The edit box that had focus before an area laid out its rows again. rememberFocusText writes
     * it and restoreFocusText reads and clears it, so the two must be called as a pair.
     */
    private volatile EditText focusEditTex;		//保存重新布局之前的焦点编辑框

    /**
     * Upload state stored on each attachment row. checkAllAttachmentUploadStatus folds the rows'
     * states into one value for send().
     */
    private enum AttachmentUploadState{FINISHED, FAILED, UPLOADING;}

    /**
     * Upload listener shared by every attachment upload and every retry. It turns the task id back
     * into the attachment's upload url and posts a message, so the row update runs on the
     * handler's thread whichever thread calls back. Pause and stop events are ignored.
     */
    private TransferCallBack transferCallBack = new TransferCallBack(){

        @Override
        public void onFailed(String taskId, int errorCode, String errMsg) {
            // The task id is cut after its first underscore to recover the url the upload was
            // started with, e.g. "7_abc" gives "abc". An id with no underscore is used whole.
            String url = taskId;
            int p = taskId.indexOf("_");
            if( p>-1 ){
                url = taskId.substring(p+1);
            }
            Message msg = innerHander.obtainMessage(CMD_UPLOAD_FAILED, url);
            innerHander.sendMessage(msg);
        }

        @Override
        public void onFinish(String taskId, String path) {
            String url = taskId;
            int p = taskId.indexOf("_");
            if( p>-1 ){
                url = taskId.substring(p+1);
            }
            // The url used to find the row and the path reported by the module travel together in
            // one array.
            String[] args = new String[]{url, path};
            Message msg = innerHander.obtainMessage(CMD_UPLOAD_FINISH, args);
            innerHander.sendMessage(msg);
        }

        @Override
        public void onProgress(String taskId, int progress) {
            String url = taskId;
            int p = taskId.indexOf("_");
            if( p>-1 ){
                url = taskId.substring(p+1);
            }
            Message msg = innerHander.obtainMessage(CMD_UPLOADING, url);
            innerHander.sendMessage(msg);
        }

        @Override
        public void onPause(String taskId) {
        }

        @Override
        public void onStop(String taskId) {
        }
    };

    /**
     * Bound to the looper of the thread that creates the activity, so every case below runs on the
     * UI thread and may touch views and attachmentViewList directly.
     */
    private Handler innerHander = new Handler(){

        @Override
        public void handleMessage(Message msg){
            switch(msg.what){
                // Marks the matching row as failed: it shows the failure hint, swaps the spinner
                // for a reload image and makes that image restart the same upload. The retry's
                // progress messages later move the row back to uploading.
                case CMD_UPLOAD_FAILED:{
                    String url = (String)msg.obj;

                    Iterator<LinearLayout> itor = attachmentViewList.iterator();
                    while(itor.hasNext()){
                        LinearLayout attachmentView = itor.next();
                        Attachment atta = (Attachment)attachmentView.getTag();
                        // Rows are found by comparing the message url with the Attachment's
                        // current url, and the loop stops at the first match.
                        if( atta.url.equals(url) ){
                            TextView tv_failed_hint = (TextView)attachmentView.findViewById(R.id.tv_failed_hint);
                            ImageView iv_loading = (ImageView)attachmentView.findViewById(R.id.iv_loading);

                            tv_failed_hint.setVisibility(View.VISIBLE);
                            iv_loading.setImageResource(R.drawable.btn_load);
                            final String uploadFilepath = atta.filename;
                            final String uploadUrl = atta.url;
                            // The retry reuses the path and url captured at failure time and
                            // passes the same transferCallBack, so its events come back into this
                            // handler.
                            iv_loading.setOnClickListener(new View.OnClickListener(){

                                @Override
                                public void onClick(View v) {
                                    EmailModule.getInstance().uploadFile(uploadFilepath, uploadUrl, transferCallBack);
                                }
                            });

                            // checkAllAttachmentUploadStatus reads this tag, so a failed row
                            // blocks send() until it is retried or deleted.
                            attachmentView.setTag(R.id.iv_loading, AttachmentUploadState.FAILED);
                            break;
                        }
                    }
                    break; }
                case CMD_UPLOADING:{
                    String url = (String)msg.obj;

                    Iterator<LinearLayout> itor = attachmentViewList.iterator();
                    while(itor.hasNext()){
                        LinearLayout attachmentView = itor.next();
                        Attachment atta = (Attachment)attachmentView.getTag();
                        if( atta.url.equals(url) ){
                            AttachmentUploadState uploadState = (AttachmentUploadState)attachmentView.getTag(R.id.iv_loading);

                            // Progress arrives many times per upload. The state check lets only
                            // the first message after a start or retry reset the hint and listener
                            // and start the animation, instead of restarting it on every tick.
                            if( uploadState != AttachmentUploadState.UPLOADING){
                                attachmentView.setTag(R.id.iv_loading, AttachmentUploadState.UPLOADING);

                                TextView tv_failed_hint = (TextView)attachmentView.findViewById(R.id.tv_failed_hint);
                                ImageView iv_loading = (ImageView)attachmentView.findViewById(R.id.iv_loading);

                                tv_failed_hint.setVisibility(View.INVISIBLE);
                                iv_loading.setOnClickListener(null);

                                // R.anim.load2 is loaded as an AnimationDrawable, which needs an
                                // explicit start() to run.
                                iv_loading.setImageResource(R.anim.load2);
                                AnimationDrawable anim = (AnimationDrawable)iv_loading.getDrawable();
                                anim.start();
                            }
                            break;
                        }
                    }
                    break; }
                // args[0] is the url used to find the row and args[1] is the path the module
                // returned.
                case CMD_UPLOAD_FINISH:{
                    String[] args = (String[]) msg.obj;
                    String url = args[0];
                    String resourceUri = args[1];

                    Iterator<LinearLayout> itor = attachmentViewList.iterator();
                    while(itor.hasNext()){
                        LinearLayout attachmentView = itor.next();
                        Attachment atta = (Attachment)attachmentView.getTag();
                        // From here on the Attachment's url is the returned path. That value is
                        // what the delete button, stopUploadFile and the send call receive for
                        // this row, and later messages carrying the old url no longer match it.
                        if( atta.url.equals(url) ){
                            //上传完成则替换对应附件的URL
                            atta.url = resourceUri;

                            TextView tv_failed_hint = ((TextView)attachmentView.findViewById(R.id.tv_failed_hint));
                            ImageView iv_loading = ((ImageView)attachmentView.findViewById(R.id.iv_loading));

                            tv_failed_hint.setVisibility(View.INVISIBLE);
                            iv_loading.setVisibility(View.INVISIBLE);
                            iv_loading.setOnClickListener(null);

                            // FINISHED lets checkAllAttachmentUploadStatus treat this row as
                            // ready.
                            attachmentView.setTag(R.id.iv_loading, AttachmentUploadState.FINISHED);
                            break;
                        }
                    }
                    break; }
                // Closes the progress dialog and reports an attachment failure seen by the send
                // worker while it waits.
                case CMD_SEND_UPLOAD_FAILED:
                    WaittingDialog.endWaittingDialog();
                    showAlertMsg("附件上传失败。");
                    break;
                // Replaces the upload progress dialog with a sending dialog once the send worker
                // finds all uploads finished.
                case CMD_SEND_UPLOAD_FINISH:
                    WaittingDialog.endWaittingDialog();
                    WaittingDialog.initWaittingDialog(EmailWriteActivity.this, "正在发送中");
                    break;
                case CMD_SYNC_EMAIL_FINISH:{
                    //同步员工邮件信息的回调
                    WaittingDialog.endWaittingDialog();

                    // obj is the original chooser result. After syncPerson the local contact
                    // records are looked up again, so people whose email arrived during the sync
                    // are now included and those still without one are skipped.
                    List<ChatGroupMember> result =(List<ChatGroupMember>)msg.obj;
                    List<PersonInfo> contactorList = new ArrayList<PersonInfo>();
                    Iterator<ChatGroupMember> itor = result.iterator();
                    while( itor.hasNext() ){
                        ChatGroupMember member = itor.next();
                        if( member.type == ChatGroupMember.ChatGroupMemberType.PERSON ){
                            PersonInfo p = ContactModule.getInstance().getPerson(member.memberID);
                            if( p != null ){
                                if( p.email == null  || p.email.trim().equals("") ){
                                    //this email can't use to send
                                    continue;
                                }
                                contactorList.add(p);
                            }
                        }
                    }

                    // arg1 is the syncPerson return code. Any nonzero value brings up the
                    // partial-failure alert, but the people who did get an address are still
                    // handed over below.
                    if( msg.arg1 != 0 ){
                        showAlertMsg("部分员工的邮箱地址获取失败，未能添加。");
                    }
                    // Same hand-off as the direct path in onChooseResult. choose_area is cleared
                    // afterwards so it is not reused by a later result.
                    choose_area.setContactorList(contactorList);
                    choose_area = null;

                    break; }
                // arg1 is the return code of the send, reply or forward call. 0 means success and
                // closes the screen; 1001 gets the network timeout text; any other value gets the
                // general failure toast and leaves the screen open for another try.
                case CMD_SEND_RESULT:
                    int retCode = msg.arg1;

                    WaittingDialog.endWaittingDialog();
                    if( retCode==0 ){
                        CustemToast.showToast(EmailWriteActivity.this, "邮件发送成功。");

                        //收起键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(EmailWriteActivity.this.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                        finish();

                    }else{
                        String displayMsg = "邮件发送失败。";
                        if( retCode==1001 ){
                            displayMsg = "网络超时，请稍后重试。";
                        }
                        CustemToast.showToast(EmailWriteActivity.this, displayMsg);
                    }
                    break;
            }
        }
    };

    /**
     * Builds the screen. It reads the intent extras, wires the add buttons, focus listeners,
     * attachment and send controls, and delays creating the three address areas until the To row
     * has been laid out and has a width.
     */
    @Override
    protected void childOnCreate() {
        super.childOnCreate();

        setContentView(R.layout.activity_email_write);

        Intent intent = getIntent();
        // Either list is null when its extra is absent, and a null CC list is also the signal to
        // start with the BCC row hidden.
        List<String> extra_recList = intent.getStringArrayListExtra(EXTRA_REC_LIST);
        List<String> extra_ccList = intent.getStringArrayListExtra(EXTRA_CC_LIST);
        final String extra_subject = intent.getStringExtra(EXTRA_SUBJECT);
        uid_forward = intent.getStringExtra(EXTRA_FORWARD_UID);
        uid_reply = intent.getStringExtra(EXTRA_REPLY_UID);

        setTitleName("");
        TextView back = (TextView)findViewById(R.id.back);
        setBackText("邮件助手");
        back.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_add_rec = (ImageView)findViewById(R.id.iv_add_rec);
        iv_add_rec.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                chooseContactor(rec_area);
            }
        });
        iv_add_cc = (ImageView)findViewById(R.id.iv_add_cc);
        iv_add_cc.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                chooseContactor(cc_area);
            }
        });
        iv_add_bc = (ImageView)findViewById(R.id.iv_add_bc);
        iv_add_bc.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                chooseContactor(bc_area);
            }
        });

        //初始化时隐藏添加联系人的“+”按钮
        iv_add_rec.setVisibility(View.INVISIBLE);
        iv_add_cc.setVisibility(View.INVISIBLE);
        iv_add_bc.setVisibility(View.INVISIBLE);

        et_rec = (EditText)findViewById(R.id.et_rec);
        et_cc = (EditText)findViewById(R.id.et_cc);
        et_bc = (EditText)findViewById(R.id.et_bc);

        ll_bc_content = (LinearLayout)findViewById(R.id.ll_bc_content);
        tv_cc = (TextView)findViewById(R.id.tv_cc);
        // Without prefilled CC addresses, the BCC row is hidden and the CC label shows the
        // combined CC/BCC text. showHideCCAndBC switches between the two states as focus moves.
        if( extra_ccList==null ){
            ll_bc_content.setVisibility(View.GONE);
            tv_cc.setText("抄送/密送：");
        }

        // Leaving the To box turns any typed text into a tag (or shows the format error dialog)
        // and re-checks the send button. Entering it shows the "+" chooser button. Both are
        // skipped while the areas are missing or being laid out again.
        et_rec.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if( receiveAreaLayoutFinished ) {		//要收件人布局完成才显示、隐藏“+”标志
                    if (hasFocus) {
                        //显示 + 图标
                        iv_add_rec.setVisibility(View.VISIBLE);
                    } else {
                        //失去焦点时尝试检查并加入一个邮件地址
                        rec_area.checkAndAddMailAddr(false);

                        //隐藏 + 图标
                        iv_add_rec.setVisibility(View.INVISIBLE);

                        //处理发送按钮
                        checkCanSend();
                    }
                }
            }
        });
        // Works like the To box, except that CC and BCC focus changes also decide whether the BCC
        // row is shown. checkCanSend is not called here because only To addresses affect sending.
        et_cc.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if( receiveAreaLayoutFinished ) {		//要收件人布局完成才显示、隐藏“+”标志
                    if (hasFocus) {
                        //显示 + 图标
                        iv_add_cc.setVisibility(View.VISIBLE);
                    } else {
                        //失去焦点时尝试检查并加入一个邮件地址
                        cc_area.checkAndAddMailAddr(false);

                        //隐藏 + 图标
                        iv_add_cc.setVisibility(View.INVISIBLE);
                    }

                    //处理抄送、密送区域的显示和隐藏
                    showHideCCAndBC(hasFocus);
                }
            }
        });
        et_bc.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if( receiveAreaLayoutFinished ) {		//要收件人布局完成才显示、隐藏“+”标志
                    if (hasFocus) {
                        //显示 + 图标
                        iv_add_bc.setVisibility(View.VISIBLE);
                    } else {
                        //失去焦点时尝试检查并加入一个邮件地址
                        bc_area.checkAndAddMailAddr(false);

                        //隐藏 + 图标
                        iv_add_bc.setVisibility(View.INVISIBLE);
                    }

                    //处理抄送、密送区域的显示和隐藏
                    showHideCCAndBC(hasFocus);
                }
            }
        });

        final LinearLayout ll_rec = (LinearLayout)findViewById(R.id.ll_rec);
        final LinearLayout ll_cc = (LinearLayout)findViewById(R.id.ll_cc);
        final LinearLayout ll_bc = (LinearLayout)findViewById(R.id.ll_bc);
        // post() runs after the first layout pass, when ll_rec has a real width. The areas need
        // that width to wrap tags, and all three use the To row's width.
        ll_rec.post(new Runnable(){

            @Override
            public void run() {
                int lineWidth = ll_rec.getWidth();
                rec_area = new MailAddrArea(EmailWriteActivity.this, ll_rec, lineWidth, et_rec, MailAddrArea.MailType.REC);
                cc_area = new MailAddrArea(EmailWriteActivity.this, ll_cc, lineWidth, et_cc, MailAddrArea.MailType.CC);
                bc_area = new MailAddrArea(EmailWriteActivity.this, ll_bc, lineWidth, et_bc, MailAddrArea.MailType.BC);

                // Prefilled addresses go through setMailList, which lays out the area again. The
                // CC area is filled only when its extra was present.
                if( extra_recList!=null ){
                    rec_area.setMailList(extra_recList);
                }
                if( extra_ccList!=null ){
                    cc_area.setMailList(extra_ccList);
                }

                // Focus goes to the To box and the "+" is shown by hand. The focus listener still
                // ignores this focus change, because the flag below is not yet set.
                et_rec.requestFocus();
                iv_add_rec.setVisibility(View.VISIBLE);

                //标记收件人、抄送人的布局结束，此标识在处理+号显示等动作时有重要参考意义
                receiveAreaLayoutFinished = true;

                checkCanSend();
            }
        });

        tv_attachment = (TextView)findViewById(R.id.tv_attachment);
        LinearLayout ll_attachment = (LinearLayout)findViewById(R.id.ll_attachment);
        ll_attachment_list = (LinearLayout)findViewById(R.id.ll_attachment_list);

        // This list must exist before any attachment is added or any upload message is handled.
        attachmentViewList = new ArrayList<LinearLayout>();

        //添加附件
        ll_attachment.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                addAttachment();
            }
        });

        ImageView iv_attachment = (ImageView)findViewById(R.id.iv_attachment);
        iv_attachment.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                addAttachment();
            }
        });

        //邮件主题
        et_subject = (EditText)findViewById(R.id.et_subject);
        // The subject is set before the text watcher is attached, so filling it does not run
        // checkCanSend.
        if( extra_subject!=null ){
            et_subject.setText(extra_subject);
        }

        //邮件内容
        et_content = (EditText)findViewById(R.id.et_content);
        // The body starts with the signature block. Its separator line survives trim(), so
        // checkCanSend counts the body as non-empty and a single To address is enough to enable
        // sending.
        et_content.setText(getSignature());		//显示邮件签名

        // One watcher serves both subject and body. It only refreshes the send button, and it
        // waits for the flag set by the post() runnable before doing so.
        TextWatcher watcher = new TextWatcher(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //处理发送按钮
                if( receiveAreaLayoutFinished ) {		//要收件人布局完成才能去处理“发送”按钮
                    checkCanSend();
                }
            }
        };
        et_subject.addTextChangedListener(watcher);
        et_content.addTextChangedListener(watcher);

        // The send control is the title bar's plus_icon view, whose background checkCanSend swaps
        // between the enabled and disabled icons.
        img_send = (TextView)findViewById(R.id.plus_icon);
        img_send.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                send();
            }
        });

        // rec_area is still null at this point, so the send control starts disabled.
        checkCanSend();

    }

    /**
     * Shared alert for validation and upload messages, anchored on the window's decor view.
     */
    private void showAlertMsg(String msg){
        AlertDialogs dialogs = new AlertDialogs(this);
        dialogs.setTitle("邮件助手");
        dialogs.setMessage(msg);
        dialogs.show(getWindow().getDecorView(), true, false);
    }

    /**
     * Splits the chosen members. People with an email go straight to the waiting area; people
     * known locally but without an email trigger a background sync first. Non-person members and
     * people ContactModule doesn't return are dropped, and a null result leaves the area
     * unchanged.
     */
    @Override
    public void onChooseResult(List<ChatGroupMember> result) {
        // The callback is removed first, so this activity receives only the result of the chooser
        // it opened.
        ChooseUtil.getInstance().removeCallBack(this);

        if( result!=null ){
            List<PersonInfo> contactorList = new ArrayList<PersonInfo>();
            final List<Integer> noEmailList = new ArrayList<Integer>();
            Iterator<ChatGroupMember> itor = result.iterator();
            while( itor.hasNext() ){
                ChatGroupMember member = itor.next();
                if( member.type == ChatGroupMember.ChatGroupMemberType.PERSON ){
                    PersonInfo p = ContactModule.getInstance().getPerson(member.memberID);
                    if( p != null ){
                        if( p.email == null || p.email.trim().equals("") ){
                            //this email can't use to send
                            noEmailList.add(member.memberID);
                            continue;
                        }
                        contactorList.add(p);
                    }
                }
            }

            if( noEmailList.size()>0 ){
                //有些人员信息中没有关联的邮箱信息，需要把这些人员的邮箱信息同步下来
                WaittingDialog.initWaittingDialog(this, "正在获取某些员工的邮箱地址，请稍候。。");
                // syncPerson runs off the UI thread behind a waiting dialog. The whole chooser
                // result is posted back, not just the missing ids, so the handler can rebuild the
                // full list once the contacts are updated.
                new Thread(){

                    @Override
                    public void run(){

                        int[] personIDList = new int[noEmailList.size()];
                        for(int i=0;i<noEmailList.size();i++){
                            personIDList[i] = noEmailList.get(i);
                        }
                        int retCode = ContactModule.getInstance().syncPerson(personIDList);
                        Message msg = innerHander.obtainMessage(CMD_SYNC_EMAIL_FINISH);
                        msg.arg1 = retCode;
                        msg.obj = result;
                        innerHander.sendMessage(msg);
                    }
                }.start();

            }else {
                // Every chosen person already has an email, so the area is updated at once.
                // setContactorList merges this selection with the tags already shown.
                choose_area.setContactorList(contactorList);
                choose_area = null;
            }
        }
    }

    /**
     * Opens the contact chooser for one area, preselecting the contacts already shown there.
     * Hand-typed addresses (cid 0) are left out of the preselection and keep their tags when the
     * result comes back.
     */
    private void chooseContactor(MailAddrArea area){
        //收起键盘
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(area.et_input.getWindowToken(), 0);

        ArrayList<ChatGroupMember> contactorList = new ArrayList<ChatGroupMember>();
        List<MailAddr> addrList = area.getMailAddrList();
        Iterator<MailAddr> itor = addrList.iterator();
        while(itor.hasNext()){
            MailAddr mailAddr = itor.next();
            if( mailAddr.cid != 0){		//这里cid=0表示非系统联系人，邮件已通过邮件地址反查，确定没有对应的系统联系人
                ChatGroupMember member = new ChatGroupMember();
                member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                member.memberID = mailAddr.cid;
                member.name = mailAddr.name;
                contactorList.add(member);
            }
        }

        // choose_area and the callback are set before choose() starts, so the result knows which
        // area to fill.
        choose_area = area;
        ChooseUtil.getInstance().addCallback(this);
        ChooseUtil.getInstance().choose(this, contactorList, false, false);
    }

    /**
     * Enables the send control only when the To area exists and holds at least one address and the
     * subject or body is non-empty after trimming. CC and BCC play no part.
     */
    private void checkCanSend(){
        if( rec_area == null || rec_area.getMailAddrList().size()==0){
            //没有填写收件人不能发送
            img_send.setEnabled(false);
            setPlusIconBg(getResources().getDrawable(R.drawable.sent_icon_unavailable));
        }else{
            //对邮件主题、内容部分非空校验
            String subject = et_subject.getText().toString().trim();
            String content = et_content.getText().toString().trim();
            if( subject.equals("") && content.equals("") ){
                //如果主题、内容都为空则不能发送
                img_send.setEnabled(false);
                setPlusIconBg(getResources().getDrawable(R.drawable.sent_icon_unavailable));
            }else {
                img_send.setEnabled(true);
                setPlusIconBg(getResources().getDrawable(R.drawable.sent_icon_normal));
            }
        }
    }

    /**
     * Shows the separate BCC row whenever a CC or BCC box gains focus. On focus loss it hides the
     * row only when neither box still has focus and both areas are empty, so entered addresses
     * keep it open. It does nothing until all three areas exist.
     */
    private void showHideCCAndBC(boolean hasFocus){
        //处理抄送、密送区域的显示和隐藏
        if( rec_area != null && cc_area != null && bc_area != null ) {
            if (!hasFocus) {

                // Both boxes are checked because this runs for focus loss on either one, and the
                // row should stay open while the other box holds focus.
                if (!et_cc.hasFocus() && !et_bc.hasFocus()) {
                    if (cc_area.getMailAddrList().size() == 0
                            && bc_area.getMailAddrList().size() == 0) {
                        //没有获取焦点，并且抄送、密送区域都没有地址，则隐藏
                        ll_bc_content.setVisibility(View.GONE);
                        tv_cc.setText("抄送/密送：");
                    }
                }else{
                    //当有焦点在抄送或密送上时不进行处理
                }
            } else {
                //只要抄送/密送中的有一个获取到焦点，则显示抄送/密送
                ll_bc_content.setVisibility(View.VISIBLE);
                tv_cc.setText("抄送：");
            }
        }
    }

    /**
     * 保存重新布局之前的焦点编辑框
     */
    private void rememberFocusText(){
        // Clearing the flag first keeps the focus listeners from reacting to the clearFocus()
        // calls below. Otherwise they would try to add the half-typed text again in the middle of
        // a layout pass.
        receiveAreaLayoutFinished = false;

        // Only one view in the window can hold focus, so at most one of these branches assigns
        // focusEditTex.
        if( et_rec.hasFocus() ){
            focusEditTex = et_rec;
        }
        if( et_cc.hasFocus() ){
            focusEditTex = et_cc;
        }
        if( et_bc.hasFocus() ){
            focusEditTex = et_bc;
        }
        if( et_subject.hasFocus() ){
            focusEditTex = et_subject;
        }
        if( et_content.hasFocus() ){
            focusEditTex = et_content;
        }

        // All five boxes lose focus and are then made focusable again, in both normal and touch
        // mode, ready for restoreFocusText to give focus back.
        et_rec.clearFocus();
        et_cc.clearFocus();
        et_bc.clearFocus();
        et_subject.clearFocus();
        et_content.clearFocus();

        et_rec.setFocusable(false);
        et_cc.setFocusable(false);
        et_bc.setFocusable(false);
        et_subject.setFocusable(false);
        et_content.setFocusable(false);

        et_rec.setFocusable(true);
        et_cc.setFocusable(true);
        et_bc.setFocusable(true);
        et_subject.setFocusable(true);
        et_content.setFocusable(true);

        et_rec.setFocusableInTouchMode(true);
        et_cc.setFocusableInTouchMode(true);
        et_bc.setFocusableInTouchMode(true);
        et_subject.setFocusableInTouchMode(true);
        et_content.setFocusableInTouchMode(true);
    }

    /**
     * 恢复之前的焦点
     */
    private void restoreFocusText(){
        // Expects rememberFocusText to have stored a box. Focus and a forced keyboard go back to
        // that box.
        focusEditTex.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(focusEditTex, InputMethodManager.SHOW_FORCED);
        focusEditTex = null;

        // Set last, so the focus gained above is not handled as a user focus change by the
        // listeners.
        receiveAreaLayoutFinished = true;
    }

    /**
     * Finds the row whose current url matches and asks for confirmation. On confirm, the row
     * leaves the screen and the list, the count label is updated and the module is told to stop
     * that url's upload.
     */
    private void deleteAttachment(String url){
        Iterator<LinearLayout> itor = attachmentViewList.iterator();
        while(itor.hasNext()){
            final LinearLayout attachmentView = itor.next();
            final Attachment atta = (Attachment)attachmentView.getTag();
            if( atta.url.equals(url) ){
                AlertDialogs dialogs = new AlertDialogs(this);
                dialogs.setMessage("是否删除附件：" + atta.name + "？");
                dialogs.setTitle("邮件助手");

                dialogs.setOnSureListenner(new AlertDialogs.OnButtonListenner(){

                    @Override
                    public void onSureListener(String text) {
                        ll_attachment_list.removeView(attachmentView);
                        attachmentViewList.remove(attachmentView);

                        // The label shows the remaining count, or the choose-a-file prompt once
                        // the last attachment is gone.
                        int attachCount = attachmentViewList.size();
                        if( attachCount > 0 ){
                            tv_attachment.setText("附件：共" + attachCount + "个");

                        }else{
                            tv_attachment.setText("附件：请选择文件");
                        }

                        //停止上传
                        EmailModule.getInstance().stopUploadFile(atta.url);
                    }

                    @Override
                    public void onCancleListener() {
                    }
                });
                dialogs.show(getWindow().getDecorView(), false, false);

                break;
            }
        }
    }

    /**
     * Offers camera, gallery and file picker in a popup. Each entry starts another activity
     * through PhotoActivityUtil, and the chosen file comes back in onActivityResult.
     */
    private void addAttachment(){
        // The popup is 3/7 of the screen width using integer division, e.g. 1080 px gives 3240 / 7
        // = 462 px.
        int screenWidth = getResources().getDisplayMetrics().widthPixels; // 屏幕宽（像素，如：480px）

        //展示相关菜单
        final RightTopPopwindow popwindow = new RightTopPopwindow(this, screenWidth*3/7);

        //添加按钮
        popwindow.addView(0, "拍照").setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The photo file name is the current time in milliseconds, so successive photos
                // get different names.
                String outputFilePath = "/sdcard/dcim/"+System.currentTimeMillis()+".jpg";
                PhotoActivityUtil.takePhoto(EmailWriteActivity.this, outputFilePath);
                popwindow.disMissPopWindow();
            }
        });

        popwindow.addView(0, "从相册中选择").setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                PhotoActivityUtil.startDCIM(EmailWriteActivity.this);
                popwindow.disMissPopWindow();
            }
        });

        popwindow.addView(0, "从文件中选择").setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                PhotoActivityUtil.chooseLocalFile(EmailWriteActivity.this);
                popwindow.disMissPopWindow();
            }
        });

        //显示菜单
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the popup is shown in the centre of the window.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        popwindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 添加一个附件的显示项，初始为上传中状态
     */
    private void addAttachmentView(final Attachment atta){

        // Builds a row in the uploading state: name, size, type icon, hidden failure hint, running
        // spinner and a delete button.
        View attachmentView = View.inflate(this, R.layout.activity_email_write_attachment_item, null);

        ImageView iv_icon = (ImageView)attachmentView.findViewById(R.id.iv_icon);
        TextView tv_name = (TextView)attachmentView.findViewById(R.id.tv_name);
        TextView tv_size = (TextView)attachmentView.findViewById(R.id.tv_size);
        TextView tv_failed_hint = ((TextView)attachmentView.findViewById(R.id.tv_failed_hint));
        ImageView iv_delete = (ImageView)attachmentView.findViewById(R.id.iv_delete);
        ImageView iv_loading = (ImageView)attachmentView.findViewById(R.id.iv_loading);

        tv_name.setText(atta.name);
        // atta.size is in KB, as computed in onActivityResult.
        tv_size.setText( FileUtil.getFormatSize(atta.size) + "B");
        tv_failed_hint.setVisibility(View.INVISIBLE);
        iv_loading.setImageResource(R.anim.load2);
        AnimationDrawable anim = (AnimationDrawable)iv_loading.getDrawable();
        anim.start();

        // The icon comes from the MIME type, which was derived from the file extension.
        iv_icon.setImageResource( MimeTypeIcon.getResIDByMimeType(atta.mimeType) );

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上传完成后附件的URL会被替换，因此删除时取当前的URL
                deleteAttachment(atta.url);
            }
        });

        ll_attachment_list.addView(attachmentView);

        // The UPLOADING tag is set before the upload starts, so send() already treats the new row
        // as unfinished.
        attachmentView.setTag(R.id.iv_loading, AttachmentUploadState.UPLOADING);

        // The Attachment tag is how the handler, deleteAttachment and send() find this row's data.
        attachmentView.setTag(atta);
        attachmentViewList.add((LinearLayout) attachmentView);

        int attachCount = attachmentViewList.size();
        if( attachCount > 0 ){
            tv_attachment.setText("附件：共" + attachCount + "个");

        }else{
            tv_attachment.setText("附件：请选择文件");
        }
    }

    /**
     * PhotoActivityUtil turns the camera or picker result into a file path, and a null path means
     * nothing is attached. Otherwise the 10 MB total limit is checked and, after confirmation, a
     * row is added and its upload started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        final String output = PhotoActivityUtil.doActivityResult(this, requestCode, resultCode, data);

        if( output != null ){
            // Sizes are whole KB from integer division, e.g. a 5,000-byte file counts as 4 KB.
            long size = (new File(output)).length()/1024;
            // The total adds the new file to every attachment already listed, including failed or
            // uploading ones. With 8,000 KB listed, a 3,000 KB file gives 11,000 KB, which exceeds
            // 10,240, so it is refused.
            long allSize = size;
            Iterator<LinearLayout> itor = attachmentViewList.iterator();
            while(itor.hasNext()){
                LinearLayout attachmentView = itor.next();
                Attachment atta = (Attachment)attachmentView.getTag();
                allSize += atta.size;
            }
            //限制单封邮件上传的所有附件大小不能超过10M
            if( allSize > 10240 ){
                showAlertMsg("你上传的附件总大小超过10M，请适当删减后再尝试上传。");

            }else{
                AlertDialogs dialogs = new AlertDialogs(this);
                dialogs.setMessage("文件大小为：" + FileUtil.getFormatSize(size) + "B，确定要上传为附件吗？");
                dialogs.setTitle("邮件助手");

                // On confirm, the extension after the last dot and the name after the last slash
                // are taken from the path, e.g. "/a/b/photo.jpg" gives "jpg" and "photo.jpg". A
                // name with no dot gets an empty extension.
                dialogs.setOnSureListenner(new AlertDialogs.OnButtonListenner() {
                    @Override
                    public void onSureListener(String text) {

                        String uploadFilepath = output;

                        String ext = "";
                        int p = output.lastIndexOf(".");
                        if( p>-1 ){
                            ext = output.substring(p+1);
                        }

                        String filename = output;
                        p =  output.lastIndexOf("/");
                        if( p>-1 ){
                            filename = output.substring(p+1);
                        }

                        // The module builds the upload url from the file name. This url is both
                        // the Attachment's first url and the key the transfer callbacks report
                        // back.
                        String uploadUrl = EmailModule.getInstance().buildUploadUrl(filename);

                        Attachment atta = new Attachment();
                        atta.url = uploadUrl;
                        atta.name = filename;
                        atta.filename = uploadFilepath;
                        atta.size = (new File(output)).length()/1024;
                        atta.mimeType = com.lorretec.common.util.FileUtil.getMimeTypeByFileExt(ext);

                        // The row has to be in attachmentViewList with this url, because the
                        // handler finds rows by url when upload messages arrive.
                        addAttachmentView(atta);

                        EmailModule.getInstance().uploadFile(uploadFilepath, uploadUrl, transferCallBack);
                    }

                    @Override
                    public void onCancleListener() {
                    }
                });
                dialogs.show(getWindow().getDecorView(), false, false);
            }
        }
    }

    /**
     * 检查所有的附件的上传状态
     * @return FINISHED：完成，UPLOADING：上载中，FAILED：上载失败
     */
    private AttachmentUploadState checkAllAttachmentUploadStatus(){
        // Starts as FINISHED, so an empty list counts as ready. A FAILED row returns FAILED at
        // once; otherwise any UPLOADING row makes the result UPLOADING. The states come from the
        // row tags, so the result reflects the last handler update.
        AttachmentUploadState stat = AttachmentUploadState.FINISHED;
        Iterator<LinearLayout> itor = attachmentViewList.iterator();
        while(itor.hasNext()){
            LinearLayout layout = itor.next();
            AttachmentUploadState uploadState = (AttachmentUploadState)layout.getTag(R.id.iv_loading);

            if( uploadState == AttachmentUploadState.UPLOADING ){
                stat = AttachmentUploadState.UPLOADING;

            }else if( uploadState == AttachmentUploadState.FAILED ){
                stat = AttachmentUploadState.FAILED;
                break;
            }
        }
        return stat;
    }

    /**
     * 发送邮件
     */
    private void send(){
        // Checks in order: at least one To address, a non-empty subject or body, then the
        // attachment states. Only when every upload is FINISHED does the mail go out on a worker
        // thread.
        if( rec_area.addrList.size() ==0 ){
            showAlertMsg("请填写收件人。");

        }else{
            //对邮件主题、内容部分非空校验
            final String subject = et_subject.getText().toString().trim();
            final String content = et_content.getText().toString().trim();
            if( subject.equals("") && content.equals("")){
                //如果主题、内容都为空则不能发送
                showAlertMsg("主题和内容不能都为空。");
                return;
            }

            // A running upload only produces a toast and a failed one an alert. The user has to
            // wait, or retry or delete the failed row, before sending.
            AttachmentUploadState state = checkAllAttachmentUploadStatus();
            if( state == AttachmentUploadState.UPLOADING ){
                CustemToast.showToast(this, "附件上传中。");

            } else if( state == AttachmentUploadState.FAILED ){
                showAlertMsg("附件上传失败。");

            }else {

                // Addresses and attachments are copied into arrays here on the UI thread, so the
                // worker thread does not read the areas or rows while the user keeps editing.
                final String[] recList = new String[rec_area.addrList.size()];
                int i = 0;
                for (i = 0; i < recList.length; i++) {
                    MailAddr mailAddr = rec_area.addrList.get(i);
                    recList[i] = mailAddr.addr;
                }

                final String[] ccList = new String[cc_area.addrList.size()];
                for (i = 0; i < ccList.length; i++) {
                    MailAddr mailAddr = cc_area.addrList.get(i);
                    ccList[i] = mailAddr.addr;
                }

                final String[] bcList = new String[bc_area.addrList.size()];
                for (i = 0; i < bcList.length; i++) {
                    MailAddr mailAddr = bc_area.addrList.get(i);
                    bcList[i] = mailAddr.addr;
                }

                final Attachment[] attachmentArray = new Attachment[attachmentViewList.size()];
                for (i = 0; i < attachmentArray.length; i++) {
                    LinearLayout attachmentView = attachmentViewList.get(i);
                    Attachment atta = (Attachment) attachmentView.getTag();
                    attachmentArray[i] = atta;
                }

                String msg = "正在发送中";
                if( state == AttachmentUploadState.UPLOADING ){
                    msg = "附件上传中";
                }
                // The waiting dialog stays up until the handler receives CMD_SEND_RESULT and
                // closes it.
                WaittingDialog.initWaittingDialog(EmailWriteActivity.this, msg);

                new Thread(){

                    @Override
                    public void run(){
                        if( state == AttachmentUploadState.UPLOADING ) {
                            for (; ; ) {
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    Log.e(TAG, "", e);
                                }

                                AttachmentUploadState currState = checkAllAttachmentUploadStatus();
                                if (currState == AttachmentUploadState.FAILED) {
                                    Message msg = new Message();
                                    msg.what = CMD_SEND_UPLOAD_FAILED;
                                    innerHander.sendMessage(msg);
                                    return;
                                } else if (currState == AttachmentUploadState.FINISHED) {
                                    break;
                                }
                            }

                            Message msg = new Message();
                            msg.what = CMD_SEND_UPLOAD_FINISH;
                            innerHander.sendMessage(msg);
                        }

                        int retCode;
                        // The intent ids only pick which module call is made. Subject, body, the
                        // three address arrays and the attachments are passed the same way to all
                        // three.
                        if( uid_reply != null ){
                            retCode = EmailModule.getInstance().replyEmail(uid_reply, subject, content, recList, ccList, bcList, attachmentArray );

                        }else if( uid_forward != null ) {
                            retCode = EmailModule.getInstance().forwardEmail(uid_forward, subject, content, recList, ccList, bcList, attachmentArray);

                        }else{
                            retCode = EmailModule.getInstance().sendEmail(subject, content, recList, ccList, bcList, attachmentArray);
                        }

                        // The return code travels in arg1 to the handler, which shows the result
                        // and closes the screen on success.
                        Message msg = new Message();
                        msg.what = CMD_SEND_RESULT;
                        msg.arg1 = retCode;
                        innerHander.sendMessage(msg);
                    }
                }.start();
            }
        }
    }

    /**
     * selectedMailAddr is static and holds a TextView created with the activity that made it. It
     * is cleared only when it belongs to this activity, so a selection in another instance is
     * kept.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if( MailAddrArea.selectedMailAddr != null && MailAddrArea.selectedMailAddr.view.getContext() == this ){
            MailAddrArea.selectedMailAddr = null;
        }
    }

    /**
     * Three line breaks come before a dashed separator and the module's signature, so the body
     * opens with empty lines above the signature.
     */
    private String getSignature(){
        String signature = "\n\n\n";
        signature += "----------------------------------------------------------\n";
        signature += EmailModule.getInstance().getEmailSignature();
        return signature;
    }

    /**
     * 邮件地址输入区域，负责地址标签和输入框的排版
     */
    private static class MailAddrArea implements View.OnKeyListener, InputFilter{

        /**
         * Marks which box an address belongs to. The delete key removes the selected tag only when
         * its type matches the area.
         */
        public static enum MailType{REC, CC, BC}

        /**
         * Width bookkeeping in pixels. width_input is the space the input box takes and
         * width_content the full row width. width_curr_left is what is free on the current row,
         * and width_last_left is what is free on the row above it, which addMailAddr fills first.
         */
        private float width_input;
        private float width_content;
        private float width_last_left;
        private float width_curr_left;


        /**
         * The activity that owns the area, used for views, dialogs, the keyboard and the focus
         * save and restore around each layout pass.
         */
        private EmailWriteActivity context;

        public EditText et_input;

        /**
         * ll_root holds one horizontal LinearLayout per row. ll_curr is the row the input box sits
         * in and ll_last the one before it, null when there is none.
         */
        private LinearLayout ll_root;
        private LinearLayout ll_last;
        private LinearLayout ll_curr;

        /**
         * The first row newLine makes is 45dp high and vertically centred; later rows are 32dp and
         * top-aligned. relayout sets this back to true.
         */
        private boolean isFirstLine = true;

        private MailType type;

        /**
         * Addresses in entry order. send() reads it directly to build the recipient arrays.
         */
        private List<MailAddr> addrList;

        /**
         * A 3dp left margin placed before each tag and the input box, and also counted into their
         * widths.
         */
        private int textview_left_padding;

        /**
         * The single selected tag across all areas and activity instances. Tapping a tag moves the
         * selection, and the delete key on an empty input box removes it.
         */
        private static MailAddr selectedMailAddr;

        /**
         * Takes over ll_root and the input box. It sets the email input type, no IME action, this
         * object as key listener and as the only input filter, and sizes the box. Then it clears
         * the row container and places the box on a new first row.
         */
        public MailAddrArea(EmailWriteActivity context, LinearLayout ll_root, float widthContent, EditText input, MailType type){

            this.type = type;
            this.ll_root = ll_root;
            this.width_content = widthContent;
            this.width_last_left = 0;
            this.width_curr_left = 0;
            this.context = context;
            this.et_input = input;

            textview_left_padding = AndroidUtil.dip2px(context, 3);
            // The box is sized to the measured width of a sample address in its own paint, plus
            // the 3dp margin; that total is what the row bookkeeping reserves.
            width_input = calcWidthSize("tttttttt@tttttt.com", et_input) + textview_left_padding;

            addrList = new ArrayList<MailAddr>();

            et_input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            et_input.setImeOptions(EditorInfo.IME_ACTION_NONE);
            et_input.setOnKeyListener(this);
            // setFilters replaces the box's filter array, so this area's space handling is the
            // only filter applied.
            et_input.setFilters(new InputFilter[]{this});
            et_input.setWidth((int)(width_input - textview_left_padding));
            et_input.setHeight(AndroidUtil.dip2px(context, 30));
            // With width_curr_left still 0, putEditText opens the first row before adding the box.
            ll_root.removeAllViews();
            putEditText();
        }

        /**
         * Returns the live list, not a copy. The activity's callers only read it.
         */
        public List<MailAddr> getMailAddrList(){
            return addrList;
        }

        /**
         * Creates the MailAddr and its tag view. When no contact is passed, the address is looked
         * up in the contacts: a match supplies the shown name and cid, and no match shows the raw
         * address with cid 0.
         */
        private MailAddr buildMailAddrView(String mailAddrStr, PersonInfo contactor){

            if( contactor == null ) {
                contactor = ContactModule.getInstance().getPersonByEmail(mailAddrStr);
            }
            final MailAddr mailAddr = new MailAddr();
            mailAddr.addr = mailAddrStr;
            mailAddr.type = type;

            if( contactor != null ){
                mailAddr.name = contactor.userName;
                mailAddr.cid = contactor.userID;
            }else{
                mailAddr.name = mailAddr.addr;
                mailAddr.cid = 0;
            }

            final TextView tv = new TextView(context);
            tv.setTextColor(Color.parseColor("#1a1a1a"));
            tv.setTextSize(10);
            // The spaces pad the name inside the tag background, and addMailAddr measures this
            // padded text.
            tv.setText(" " + mailAddr.name + " ");
            tv.setBackgroundResource(R.drawable.name_bg);

            mailAddr.view = tv;
            // Tapping a tag moves the shared selection here and gives focus and the keyboard to
            // the input box, which is where the delete key is handled.
            tv.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    if( selectedMailAddr != null ){
                        selectedMailAddr.setSelected(false);
                    }

                    selectedMailAddr = mailAddr;
                    mailAddr.setSelected(true);

                    et_input.requestFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(et_input, InputMethodManager.SHOW_FORCED);
                }
            });

            return mailAddr;
        }

        /**
         * Appends an empty row that fills the width, with the first row taller and centred and
         * later rows shorter and top-aligned.
         */
        private LinearLayout newLine(){
            LinearLayout line = new LinearLayout(context);
            line.setGravity(isFirstLine?Gravity.CENTER_VERTICAL:Gravity.TOP);
            final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, isFirstLine?45:32));
            ll_root.addView(line, lp);

            isFirstLine = false;

            return line;
        }

        /**
         * Returns the text's width in pixels as drawn with the given view's paint, so the view's
         * text size must be set before measuring.
         */
        private float calcWidthSize(String content, TextView tv){
            TextPaint paint = tv.getPaint();
            float width = paint.measureText(content, 0, content.length());
            return width;
        }

        /**
         * Adds the input box at the end of the current row. A new row is opened first when the
         * current one already holds something and has less free space than the box needs; an empty
         * row takes the box whatever its width.
         */
        private void putEditText(){

            if( width_curr_left != width_content ){
                //当前行有内容，则检查当前行空间放得下放下输入框
                if( width_input > width_curr_left ){
                    ll_last = ll_curr;
                    width_last_left = width_curr_left;
                    ll_curr = newLine();
                    width_curr_left = width_content;
                }
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)width_input, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(textview_left_padding, 0, 0, 0);
            ll_curr.addView(et_input, lp);

            // The box's width is reserved on the row, and addMailAddr gives it back when it takes
            // the box out.
            width_curr_left -= width_input;
        }

        /**
         * Validates whatever is typed and turns it into a tag, ignoring empty text. focusAgain is
         * true when called while typing (Enter or space), which shows a short toast for a bad
         * address. It is false when the box loses focus, which shows a dialog whose confirm button
         * refocuses the box and whose cancel clears it.
         */
        private void checkAndAddMailAddr(boolean focusAgain){
            String addr = et_input.getText().toString();
            if( addr != null && !addr.equals("") ){
                if( isEmail(addr) ){
                    addMailAddr(focusAgain);
                }else{
                    if (focusAgain) {
                        //在输入时，直接提示简要的内容，友好显示框会破坏输入体验
                        CustemToast.showToast(context, "邮件地址格式错误");
                    }else {
                        AlertDialogs dialogs = new AlertDialogs(context);
                        dialogs.setMessage("邮件地址格式错误");
                        dialogs.setTitle("邮件助手");
                        dialogs.setSureBtnText("修改");
                        dialogs.setOnSureListenner(new AlertDialogs.OnButtonListenner() {
                            @Override
                            public void onSureListener(String text) {
                                et_input.requestFocus();
                                InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(et_input, InputMethodManager.SHOW_FORCED);
                            }

                            @Override
                            public void onCancleListener() {
                                et_input.setText("");
                            }
                        });
                        dialogs.show(context.getWindow().getDecorView(), false, false);
                    }
                }
            }
        }

        /**
         * Clears the box and appends the tag. The tag goes on the row above when that row has
         * room; otherwise the input box is lifted out, the tag placed on the current row (wrapping
         * if needed) and the box put back after it. Example with 600 px rows and a 200 px box: a
         * 150 px tag lands beside the box. A 300 px tag then follows it and pushes the box onto
         * row two, leaving 150 px free on row one, so a later 100 px tag goes to row one.
         */
        private void addMailAddr(boolean focusAgain){
            String addr = et_input.getText().toString();
            if( addr != null && !addr.equals("") ){
                et_input.setText("");
            }else{
                return;
            }

            MailAddr mailAddr = buildMailAddrView(addr, null);
            addrList.add(mailAddr);



            TextView tv = mailAddr.view;
            // Tag width in pixels is the padded text width, plus the 3dp margin, plus another 8dp.
            float width_tv = calcWidthSize(tv.getText().toString(), tv) + textview_left_padding + AndroidUtil.dip2px(context, 8);

            if( width_last_left >= width_tv ){
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(textview_left_padding, 0, 0, 0);
                ll_last.addView(tv, lp);

                width_last_left -= width_tv;
            }else{
                //移除输入控件
                context.rememberFocusText();
                // removeViewInLayout detaches the box without requesting a layout straight away.
                // Focus was saved just before and is given back after the box is re-added.
                ll_curr.removeViewInLayout(et_input);
                width_curr_left += width_input;

                //移除完输入控件后，测试空间够不够剩余位置，不够则换行
                if( width_curr_left != width_content ){
                    //当前行有内容，则检查当前行空间放得下放下输入框
                    if( width_tv > width_curr_left ){
                        ll_last = ll_curr;
                        width_last_left = width_curr_left;
                        ll_curr = newLine();
                        width_curr_left = width_content;
                    }
                }

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(textview_left_padding, 0, 0, 0);
                ll_curr.addView(tv, lp);

                width_curr_left -= width_tv;

                //把输入放最后
                putEditText();
                // restoreFocusText first returns focus to whichever box had it. With focusAgain,
                // the input box then takes focus and the keyboard explicitly.
                context.restoreFocusText();
                if( focusAgain ) {
                    et_input.requestFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(et_input, InputMethodManager.SHOW_FORCED);
                }
            }
            // A new To address can enable the send control.
            context.checkCanSend();
        }

        /**
         * Builds tags for all given addresses without validating them, then lays out the whole
         * area again.
         */
        public void setMailList(List<String> mailList){
            Iterator<String> itor = mailList.iterator();
            while(itor.hasNext()){
                String addr = itor.next();

                MailAddr mailAddr = buildMailAddrView(addr, null);
                addrList.add(mailAddr);
            }

            relayout();
        }

        /**
         * Merges the chooser's people into the area. Hand-typed addresses (cid 0) stay; contacts
         * still chosen stay in place and are struck from contactorList; contacts no longer chosen
         * are dropped; the people left in contactorList are appended. E.g. tags for contacts 5 and
         * 7 plus one typed address, with 7 and 9 chosen, become 7, the typed address, 9. The
         * passed list is modified.
         */
        public void setContactorList(List<PersonInfo> contactorList){

            List<MailAddr> needDelList = new ArrayList<MailAddr>();

            Iterator<MailAddr> mailAddrItor = addrList.iterator();
            while(mailAddrItor.hasNext()) {
                MailAddr mailAddr = mailAddrItor.next();

                //这里mailAddr.cid = 0表示为非系统联系人
                if( mailAddr.cid != 0){
                    boolean isFind = false;
                    Iterator<PersonInfo> pItor = contactorList.iterator();
                    PersonInfo matchContactor = null;
                    while( pItor.hasNext() ){
                        PersonInfo p = pItor.next();
                        if( mailAddr.cid == p.userID ){
                            matchContactor = p;
                            isFind = true;
                            break;
                        }
                    }

                    //检查现有邮件地址在新列表是否存在
                    if( isFind ) {
                        //存在就移除新列表中对应的记录
                        contactorList.remove(matchContactor);
                    }else{
                        //不存在
                        needDelList.add(mailAddr);
                    }
                }
            }

            // Removal waits until after the scan, because removing from addrList while its
            // iterator is open would throw ConcurrentModificationException.
            mailAddrItor = needDelList.iterator();
            while(mailAddrItor.hasNext()) {
                MailAddr mailAddr = mailAddrItor.next();
                addrList.remove(mailAddr);
            }

            Iterator<PersonInfo> pItor = contactorList.iterator();
            while( pItor.hasNext() ){
                PersonInfo p = pItor.next();
                // New tags use the person's stored email and the passed record, so
                // buildMailAddrView skips the lookup by address.
                MailAddr mailAddr = buildMailAddrView(p.email, p);
                addrList.add(mailAddr);
            }

            // The area is laid out again and focused with the keyboard, then the send control is
            // re-checked.
            relayout();

            et_input.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et_input, InputMethodManager.SHOW_FORCED);
            context.checkCanSend();
        }

        /**
         * Rebuilds every row from addrList in order. It resets the width bookkeeping, adds each
         * tag to the current row or a new one when it doesn't fit, and ends with the input box,
         * which then takes focus and the keyboard.
         */
        public void relayout(){

            ll_root.removeAllViews();
            ll_curr = null;
            ll_last = null;
            width_last_left = 0;
            width_curr_left = 0;
            isFirstLine = true;

            Iterator<MailAddr> itor = addrList.iterator();
            while(itor.hasNext()){
                MailAddr mailView = itor.next();
                TextView tv = mailView.view;
                // ll_root.removeAllViews only removed the rows, so each tag is still inside its
                // old row and must be detached before it can be added again.
                if( tv.getParent() != null ){
                    ViewGroup parentView = (ViewGroup)tv.getParent();
                    parentView.removeView(tv);
                }

                // Here the width is measured from the name without the padding spaces, plus the
                // 3dp margin and 8dp.
                float width_tv = calcWidthSize(mailView.name, tv) + textview_left_padding + AndroidUtil.dip2px(context, 8);

                // Same wrap rule as putEditText. With width_curr_left reset to 0, the first tag
                // opens the first row.
                if( width_curr_left != width_content ){
                    //检查当前行空间放得下放下新的地址邮件地址
                    if( width_tv > width_curr_left ){
                        ll_last = ll_curr;
                        width_last_left = width_curr_left;
                        ll_curr = newLine();
                        width_curr_left = width_content;
                    }
                }

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(textview_left_padding, 0, 0, 0);
                ll_curr.addView(tv, lp);

                width_curr_left -= width_tv;
            }

            // The input box is likewise still inside its old row after removeAllViews and is
            // detached before putEditText adds it again.
            if( et_input.getParent() != null ){
                ViewGroup parentView = (ViewGroup)et_input.getParent();
                parentView.removeView(et_input);
            }
            putEditText();
            et_input.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et_input, InputMethodManager.SHOW_FORCED);
        }

        /**
         * Delete on an empty box removes this area's selected tag and selects its neighbour; Enter
         * adds the typed address. Returning true consumes the key, including the Enter key-up, so
         * the box itself never handles Enter.
         */
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            boolean ctrl = false;
            Log.e("---", "onKey(" + event.getKeyCode() + ")");
            // The delete key acts only on key down and only when the box is empty, so a normal
            // backspace still edits the text being typed.
            if( keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && et_input.getText().toString().equals("")){
                //判断当前文本框为空，则删除选中的邮件地址
                if( selectedMailAddr != null && selectedMailAddr.type == this.type ){
                    selectedMailAddr.setSelected(false);

                    // i ends as the selected tag's position. E.g. with tags [a, b, c] and b
                    // selected, i = 1; b is removed, i becomes 0 and a is selected. With a
                    // selected, i goes to -1, is clamped to 0, and b, now first, is selected.
                    int i = 0;
                    Iterator<MailAddr> itor = addrList.iterator();
                    while(itor.hasNext()){
                        MailAddr m = itor.next();
                        if( m == selectedMailAddr){
                            break;
                        }
                        i++;
                    }

                    addrList.remove(selectedMailAddr);
                    i--;
                    if( i<0 ){
                        i=0;
                    }
                    // Once the last tag is deleted there is nothing to select, so the shared
                    // selection is cleared.
                    if( addrList.size() > 0 ) {
                        selectedMailAddr = addrList.get(i);
                        selectedMailAddr.setSelected(true);
                    }else{
                        selectedMailAddr = null;
                    }
                    // The remaining tags are laid out again, which also refocuses the box.
                    relayout();
                    ctrl = true;
                }

            }else if( keyCode == KeyEvent.KEYCODE_ENTER){
                if( event.getAction() == KeyEvent.ACTION_DOWN ){
                    checkAndAddMailAddr(true);
                }
                ctrl = true;
            }
            return ctrl;
        }

        /**
         * Intercepts inserted text equal to a single space. Returning "" drops it, and the text
         * typed so far is checked and turned into a tag. Returning null for any other input keeps
         * that input unchanged.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            String s = null;
            if( source.equals(" ") ){
                checkAndAddMailAddr(true);
                s = "";
            }
            return s;
        }

        /**
         * 验证一段文本是否是Email的正则表达式
         *
         */
        private boolean isEmail(String email) {
            boolean ctrl = false;
            if ((email != null) && (!"".equals(email))) {
                // Accepts word characters, optionally joined by -, + or ., before the @, and a
                // domain that ends in a dot followed by word characters. matches() requires the
                // whole text to fit, so text with no dot after the @ fails.
                Pattern p = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
                Matcher m = p.matcher(email);
                ctrl = m.matches();
            }
            return ctrl;
        }
    }

    /**
     * 单个邮件地址及其显示控件
     */
    private static class MailAddr{
        /**
         * The text the tag shows: the contact's user name, or the address itself for a
         * non-contact.
         */
        public String name;
        public String addr;
        /**
         * Contact user id, where 0 means no contact was found. That keeps the address out of the
         * chooser preselection and out of the merge in setContactorList.
         */
        public int cid;

        /**
         * The owning area's type, checked so the delete key in one area cannot remove a tag
         * selected in another.
         */
        public MailAddrArea.MailType type;

        public TextView view;

        /**
         * Shows or clears the selection by swapping the tag background.
         */
        public void setSelected(boolean isSelected){
            if( isSelected ){
                view.setBackgroundResource(R.drawable.name_bg_pressed);
            }else{
                view.setBackgroundResource(R.drawable.name_bg);
            }
        }
    }
}
