/*
 * Edits one text value on a screen that the launching intent sets to one of two modes: renaming a
 * chat group, or changing one field of a person's profile or that contact's memo name. Startup
 * reads the intent and loads the group or the person. It then fills the single EditText and its
 * label from the field named by the "str" extra, and wires the save button to the matching
 * listener. Each save listener checks the input on the UI thread, runs the storage or network call
 * on a new thread, and posts the result to the shared handler, which shows a toast and may close
 * the screen.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.IsChineseOrNot;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.NickName;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

public class PersonEditActivity extends TitleManageActivity {

    public static final String TAG = "PersonDetailActivity";
    /**
     * The constants from here to MEMO are the values a caller passes in the "str" extra;
     * personDetailContent is compared to them to pick which field is shown and saved.
     */
    private static final String EMAIL = "EditEmail";
    private static final String PHONE = "EditPhone";
    private static final String SHORTNUM = "EditShortNum";
    private static final String TELEPHONE = "EditTelephone";
    private static final String SIGN = "EditSignature";
    private static final String REGION = "EditRegion";
    private static final String MEMO = "MEMO";
    /**
     * The message codes from 50001 to 50003 are distinct so that handleMessage can tell the three
     * kinds of result apart by msg.what.
     */
    public final static  int PERSON_MEMO_EDIT_COMPLETE = 50002; //备注编辑完成
    public final static  int MODIFY_GROUPNAME = 50003; // 修改群名字
    private EditText editText;
    private LinearLayout lnSign;
    private TextView saveIcon;
    private String personDetailContent; // 个人资料详细内容
    private PersonInfo info;
    /**
     * Maximum length read from the "count_limit" extra and measured with
     * StringUtil.countRealLengthByEmojiString; if the extra is missing, getInt yields 0.
     */
    private int mCountLimit; //限定字符数
    private boolean isGroupName; // 是否是讨论组名字编辑
    private ChatGroup mChatGroup; // 讨论组对象
    private String oldGroupName;
    private TextView signTitle;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.person_edit_layout);
        Intent intent = getIntent();
        // The flag defaults to false, so an intent without it opens the person-field editor.
        isGroupName = intent.getBooleanExtra("isGroupName", false);
        if (isGroupName){
            // groupID defaults to -1 when the extra is missing; whether the lookup finds a group
            // decides if setup goes on.
            int groupID = intent.getIntExtra("groupID", -1);
            mChatGroup = ChatGroupModule.getInstance().getChatGroupInfo(groupID);
            // With no group found, setup stops here, so initUI never runs and the save button gets
            // no listener.
            if (mChatGroup == null){
                return;
            }
            // Kept both to prefill the field and to skip the rename when the trimmed input still
            // equals it.
            oldGroupName = mChatGroup.name;
        } else {
            // The ID defaults to the logged-in user, so an intent without userID edits that user's
            // own profile.
            int userID = intent.getIntExtra("userID", UserManager.getInstance().getCurrUserID());
            info = ContactModule.getInstance().getPerson(userID);
            if (info == null) {
                return;
            }
            Bundle bundle = intent.getExtras();
            // Holds one of the keys above; initUI and the save listener call equals on it, so it
            // must be present in person mode.
            personDetailContent = bundle.getString("str");
            mCountLimit = bundle.getInt("count_limit");
        }
        // setContentView has already run above, which both lookups need before findViewById can
        // find the views.
        initUILn();
        initUI();
    }

    void initUI() {
        editText = (EditText) findViewById(R.id.person_signature);
        signTitle = (TextView) findViewById(R.id.person_signature_title);
        saveIcon = (TextView) findViewById(R.id.plus_icon);
        setPlusIconText(getResources().getString(R.string.m00_titlebar_save));
        // Group mode shows an empty title and hides the label, leaving only the name field.
        if (isGroupName){
            setTitleName("");
            signTitle.setVisibility(View.GONE);
            editText.setText(oldGroupName);
            saveIcon.setOnClickListener(editGroupnameClickListener);
        } else {
            setTitleName(getResources().getString(R.string.r_m05_l_str_personedit_title));
            // These checks are independent, and at most one matches because the keys differ; only
            // the signature case replaces the generic title set just above.
            if (personDetailContent.equals(SIGN)) {
                setTitleName(getResources().getString(R.string.r_m05_l_str_personedit_signature));
                signTitle.setText(getResources().getString(R.string.r_m05_l_str_personedit_signature));
                editText.setText(info.signature);
            }
            if (personDetailContent.equals(PHONE)) {
                signTitle.setText(getResources().getString(R.string.r_m05_l_str_personedit_mobile));
                editText.setText(info.phone_all);
            }
            if (personDetailContent.equals(SHORTNUM)) {
                signTitle.setText(getResources().getString(R.string.r_m05_l_str_personedit_mobile_short_no));
                editText.setText(info.shortNo);
            }
            if (personDetailContent.equals(TELEPHONE)) {
                signTitle.setText(getResources().getString(R.string.r_m05_l_str_personedit_phone));
                editText.setText(info.telephone);
            }
            if (personDetailContent.equals(EMAIL)) {
                signTitle.setText(getResources().getString(R.string.r_m05_l_str_personedit_email));
                editText.setText(info.email);
            }
            if (personDetailContent.equals(REGION)) {
                signTitle.setText(getResources().getString(R.string.r_m05_l_str_personedit_region));
                editText.setText(info.region);
            }
            if (personDetailContent.equals(MEMO)) {
                signTitle.setText(getResources().getString(R.string.r_m05_l_str_personedit_memo));
                // The memo is not read from PersonInfo but from the separate nickname store, keyed
                // by user ID; a missing entry shows as blank.
                NickName memo = ContactModule.getInstance().getNickName(info.userID);
                editText.setText(memo == null ? "" : memo.nickName);
                editText.setSingleLine();
                editText.setHint(R.string.m05_str_personedit_char_count_limit);
            }
            saveIcon.setOnClickListener(editPersonDetailClickListener);//提交修改详细资料
        }
        editText.setSelection(editText.length());//设置光标移至末端
    }

    /**
     * 获取签名布局
     */
    void initUILn(){
        lnSign = (LinearLayout) findViewById(R.id.ln_signature);
    }
    /**
     * 关闭键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if(imm!=null){
            // The token comes from editText, so initUI must have run before this is called.
            imm.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
        }
    }
    /**
     * 点击返回
     */
    @Override
    protected void onClickBack() {
        super.onClickBack();
        // Nothing is saved on back; any edit in the field is dropped.
        finish();
    }
    /**
     * 提交修改详细资料
     */
    boolean workingFlag = false;//防止多次点击
    public final static  int PERSON_DETAIL_EDIT_COMPLETE = 50001;
    View.OnClickListener editPersonDetailClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            //首先判断输入限制
            final String editContent = editText.getText().toString();
            // Memo length is measured with IsChineseOrNot.calculatePlaces against a fixed cap of
            // 40, email must pass isEmail and fit mCountLimit, and every other field checks only
            // mCountLimit. Any failure shows a toast and returns before any state changes.
            if (personDetailContent.equals(MEMO)) {//备注
                //备注限制40个字符
                if (IsChineseOrNot.calculatePlaces(editContent) > 40) {
                    CustemToast.showToast(PersonEditActivity.this, getResources().getString(R.string.m05_str_personedit_char_count_limit));
                    return;
                }
            }else if(personDetailContent.equals(EMAIL)){//邮箱
                // One message is built for both email failures, a bad address or too many
                // characters, with mCountLimit filled into it.
                String msg = String.format(
                        PersonEditActivity.this.getResources().getString(R.string.m05_str_personedit_char_count_limit_email),mCountLimit);
                if(!StringUtil.isEmail(editContent)||
                        StringUtil.countRealLengthByEmojiString(editContent)>mCountLimit){
                    CustemToast.showToast(PersonEditActivity.this, msg);
                    return;
                }
            } else {//其他资料的限制
                if (StringUtil.countRealLengthByEmojiString(editContent)>mCountLimit) {
                    String msg = String.format(getResources().getString(R.string.m05_str_personedit_char_count_limit_0), mCountLimit);
                    CustemToast.showToast(PersonEditActivity.this, msg);
                    return;
                }
            }
            if (personDetailContent.equals(MEMO)) {
                if(!workingFlag){
                    workingFlag = true;
                    new Thread(){
                        @Override
                        public void run() {
                            // The memo is read from editText again on this worker thread; if
                            // setNickName throws, flag stays false and the handler reports a
                            // failure.
                            String memo = editText.getText().toString();
                            boolean flag = false;
                            try {
                                flag = ContactModule.getInstance().setNickName(info.userID, info.userName, info.eName,	 memo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Message msg = handler.obtainMessage();
                            msg.what = PERSON_MEMO_EDIT_COMPLETE;
                            // A boxed Boolean, which the handler casts back to read the result.
                            msg.obj = flag;
                            handler.sendMessage(msg);
                        } ;
                    }.start();
                }

            } else {
                // The chosen field is written into info before the upload, and info keeps the new
                // value whatever modPerson returns.
                if (personDetailContent.equals(SIGN)) {
                    info.signature = editText.getText().toString();

                }
                if (personDetailContent.equals(PHONE)) {
                    info.phone_all = editText.getText().toString();

                }
                if (personDetailContent.equals(SHORTNUM)) {
                    info.shortNo = editText.getText().toString();

                }
                if (personDetailContent.equals(TELEPHONE)) {
                    info.telephone = editText.getText().toString();

                }
                if (personDetailContent.equals(EMAIL)) {
                    info.email = editText.getText().toString();

                }
                if (personDetailContent.equals(REGION)) {
                    info.region = editText.getText().toString();

                }
                new Thread() {
                    @Override
                    public void run() {
                        // The current icon URL is looked up and sent along with the whole record;
                        // the handler treats a return code of 0 as success.
                        String icon = ContactModule.getInstance().getPersonIconUrlById(info.userID);
                        int retCode = ContactModule.getInstance().modPerson(info, icon);
                        Message msg = handler.obtainMessage();
                        msg.what = PERSON_DETAIL_EDIT_COMPLETE;
                        msg.arg1 = retCode;
                        handler.sendMessage(msg);
                    }
                }.start();
            }
        }
    };

    /**
     * Created on the activity's thread, so results posted from the workers are handled here on the
     * UI thread. Each message first ends any open waiting dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            WaittingDialog.endWaittingDialog();
            if (msg.what == PERSON_DETAIL_EDIT_COMPLETE) {
                // Detail saves close the screen whether or not they succeed; only the toast
                // differs. A failure appends the numeric code, so a code of 3 shows the fail text
                // followed by 3.
                finish();
                if (msg.arg1 == 0) {
                    CustemToast.showToast(PersonEditActivity.this, getResources().getString(R.string.m05_str_personedit_save_succ));
                } else {
                    CustemToast.showToast(PersonEditActivity.this, getResources().getString(R.string.m05_str_personedit_save_fail) + msg.arg1);
                }

            }else if(msg.what == PERSON_MEMO_EDIT_COMPLETE){//备注修改完成
                boolean flag  = (Boolean) msg.obj;
                // Cleared here so that a failed memo save can be tried again; on failure the
                // screen stays open.
                workingFlag = false;
                if(flag){
                    finish();
                    CustemToast.showToast(PersonEditActivity.this, getResources().getString(R.string.m05_str_personedit_save_succ));
                }else{
                    CustemToast.showToast(PersonEditActivity.this, getResources().getString(R.string.m05_str_personedit_save_fail));
                }

            }else if(msg.what == MODIFY_GROUPNAME) {
                int errorcode = msg.arg1;
                String groupname = (String) msg.obj;
                // On success the local group object takes the new name from msg.obj; on failure
                // the screen stays open for another try.
                if (errorcode == 0) {
                    finish();
                    mChatGroup.name = groupname;
                } else {
                    CustemToast.showToast(PersonEditActivity.this, getResources().getString(R.string.m02_str_chat_discuss_modify_name_fail));
                }
            }
        }
    };
    /**
     * 讨论组名称编辑点击提交
     */
    public final static  int REQUEST_MASK = 50000;
    public final static int CHAR_COUNT_LIMIT_36 = 36;
    public final static int CHAR_COUNT_LIMIT_64 = 64;
    public final static int CHAR_COUNT_LIMIT_16 = 16;
    View.OnClickListener editGroupnameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The keyboard is hidden first, and the rest is posted on the handler 100 ms later, so
            // it runs on the UI thread after the hide request.
            hideKeyboard();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The name is trimmed, so one made only of spaces counts as empty. An
                    // unchanged name does nothing and leaves the screen open.
                    String newGroupname = editText.getText().toString().trim();
                    if (newGroupname.isEmpty()){
                        CustemToast.showToast(PersonEditActivity.this, getResources().getString(R.string.m02_str_chat_discuss_name_cannot_null));
                        return;
                    }

                    if (!newGroupname.equals(oldGroupName)) {
                        // The rename goes to a worker thread only when the command connection
                        // reports CONNECT; any other state shows a no-network toast instead.
                        CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
                        if (connState != CommunicatorManagerInterface.ConnState.CONNECT) {
                            CustemToast.showToast(PersonEditActivity.this, getResources().getString(R.string.m02_kk_chat_non_network));
                        } else {
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    int errorCode = ChatGroupModule.getInstance().modifyChatGroupName(mChatGroup.id, newGroupname);
                                    System.out.println("errorCode "+errorCode);
                                    Message msg = handler.obtainMessage();
                                    msg.what = MODIFY_GROUPNAME;
                                    msg.arg1 = errorCode;
                                    msg.obj = newGroupname;
                                    handler.sendMessage(msg);
                                }
                            }.start();

                        }
                    }
                }
            }, 100);
        }
    };

    /**
     * 页面布局刷新策略
     */
    @Override
    protected void addRefreshStrategy() {
        // One TextSizeStrategy of 17 is shared by the edit field and its label, so both refresh
        // the same way.
        BaseRefreshStrategy bts=new TextSizeStrategy(17);
        viewRefresher.addStrategy(R.id.person_signature,bts);
        viewRefresher.addStrategy(R.id.person_signature_title,bts);
    }

}
