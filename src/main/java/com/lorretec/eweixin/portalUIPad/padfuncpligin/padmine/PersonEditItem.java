/*
 * Edits one field of the current user's contact profile in a pad screen (signature, mobile, short
 * number, landline or email, picked by the item id), with code paths also for a memo and a group
 * name. getItemView reads the item id and builds the view through initUI, which loads the user's
 * PersonInfo, fills the matching input and attaches text watchers that set isChange. Tapping save
 * writes the text into the PersonInfo, or sends it as a memo, on a worker thread through
 * ContactModule; the result returns as a Message to the handler, which closes the item and shows a
 * toast. Back and onPause read isChange to choose between finishing at once and asking in a dialog
 * whether to discard the edit.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.IsChineseOrNot;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogAnimation;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUIPad.utils.PadNormalDoubleDialog;
import com.lorretec.eweixin.util.InputMethodUtil;

public class PersonEditItem extends BaseItem{
    public static final String TAG = "PersonDetailActivity";
    /**
     * Base for the message codes below, so they come out as 50001, 50002 and 50003 in handler's
     * msg.what.
     */
    public static final int REQUEST_MASK = 50000;
    
    public static final int PERSON_DETAIL_EDIT_COMPLETE = REQUEST_MASK + 1;//编辑详情修改完成
    public static final int PERSON_MEMO_EDIT_COMPLETE = REQUEST_MASK + 2;//备注修改完成
    public static final int MODIFY_GROUPNAME = REQUEST_MASK + 3;//群名修改完成
    private static final String SIGN = "EditSignature";//个性签名
    private static final String PHONE = "EditPhone";//手机
    private static final String SHORTNUM = "EditShortNum";//短号
    private static final String TELEPHONE = "EditTelephone";//电话
    
    private static final String EMAIL = "EditEmail";//邮件
    private static final String MEMO = "MEMO";//备注
    
    
    private EditText signature;
    private TextView signNum;
    private TextView saveIcon;
    private LinearLayout lnSignature;
    private LinearLayout lnSign;
    private EditText signature_sign;
    private TextView signTitle;
    
    /**
     * Current user's record, loaded in initUI; save overwrites one field of it in place before
     * sending it to modPerson.
     */
    private PersonInfo info;
    /** 是否是修改群名称 */
    private boolean isGroupName;
    private String oldGroupName;
    
    /**
     * Guards the memo save so repeated taps start only one worker thread; cleared when
     * PERSON_MEMO_EDIT_COMPLETE arrives.
     */
    boolean workingFlag = false;//标志是否正在工作中
    private String personDetailContent;//需要填写的资料
    /**
     * Set by the text watchers and never reset here; back and onPause use it to decide whether to
     * show the discard dialog.
     */
    boolean isChange = false;//提交是可否真的修改了
    private ImageView imageClear;
    public PersonEditItem(Activity context) {
        super(context);
    }

    @Override
    public View getItemView() {
        // Must be set before initUI, which branches on this id for titles, visible fields and
        // watchers.
        personDetailContent = getItemID();
        
        View view = View.inflate(context, R.layout.pad_my_person_edit_layout, null);
        initUI(view);
        return view;
    }

    @Override
    protected void addRefreshStrategy() {
        // Every item gets the same text size and container strategies; the signature item adds its
        // own below.
        BaseRefreshStrategy strategy = new TextSizeStrategy(16);
        viewRefresher.addStrategy(R.id.person_signature,strategy );
        
        BaseRefreshStrategy layoutLineStrategy =
                new LayoutSizeStrategy(0, 50, 52, 54);

        viewRefresher.addStrategy(R.id.ln_signature, layoutLineStrategy);

        // For the signature item a second layout strategy is registered on the same ln_signature
        // container, after the shared one.
        if (PersonEditItem.SIGN.equals(getItemID())) {
            Log.e("ADC", "SIGN:----1 "+this.getItemID());
            BaseRefreshStrategy spaceTrategy =
                    new LayoutSizeStrategy(0, 80, 80, 150);

            viewRefresher.addStrategy(R.id.ln_signature, spaceTrategy);
              
            BaseRefreshStrategy strategySign = new TextSizeStrategy(16);
            viewRefresher.addStrategy(R.id.person_signature_sign, strategySign);
        }
    }

    /**
     * Binds the views and fills them for the current mode; the save listener and the watchers that
     * set isChange are attached here, so editing state exists only after this runs.
     */
    void initUI(View view) {
        LinearLayout lnPersonEdit = (LinearLayout) view.findViewById(R.id.ln_person_edit);
        // Giving the root a click listener makes it clickable, so taps on its empty area are
        // consumed by this item.
        lnPersonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        lnSignature = (LinearLayout) view.findViewById(R.id.ln_signature);
        signature = (EditText) view.findViewById(R.id.person_signature);
        signature_sign = (EditText) view.findViewById(R.id.person_signature_sign);
        saveIcon = (TextView) view.findViewById(R.id.plus_icon);
        
        signNum = (TextView) view.findViewById(R.id.num);
        signTitle = (TextView) view.findViewById(R.id.title);

        ImageView back = (ImageView) view.findViewById(R.id.back);
        // Back passes true to dissmShowSave, so choosing to give up there finishes without calling
        // confirmPauseEvent.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodUtil.hideKeyBroad(context);
                //如果有修改 弹出提示保存对话框
                if (isChange) {
                    dissmShowSave(true);
                } else {
                    finish();
                }
            }

        });
        // The save button is shown in every mode, but it only gets a listener in the personal-info
        // branch below.
        saveIcon.setVisibility(View.VISIBLE);
        saveIcon.setText(context.getResources().getString(R.string.m00_titlebar_save));
        
        // isGroupName selects the group-name mode: the title is hidden and the old name is placed
        // in the single-line field.
        if (isGroupName) {//修改群名
            signTitle.setVisibility(View.GONE);
            signature.setText(oldGroupName);
        } else {//修改个人信息
            signTitle.setText(context.getResources().getString(R.string.r_m05_l_str_personedit_title));
            info = ContactModule.getInstance()//获取用户每项值 为了提交变化时做对比
                    .getPerson(UserManager.getInstance().getCurrUserID());
            // With no stored record for the current user, the rest of initUI is skipped: no save
            // listener, no field watcher and no cursor move.
            if (info == null) {
                return;
            }
            // The signature uses its own multi-line field and character counter; the single-line
            // field is hidden.
            if(personDetailContent.equals(SIGN))
            {
                signature_sign.setVisibility(View.VISIBLE);
                signature.setVisibility(View.GONE);
                
                signNum.setVisibility(View.VISIBLE);
                
                signTitle.setText(context.getResources().getString(R.string.r_m05_l_str_personedit_signature));
                
                signature_sign.setText(info.signature);
                String content = signature_sign.getText().toString();
                //显示签名字数
                signNum.setText(content.length()+"/200");
                Log.e("ADC", "lnSignatur.h:"+lnSignature.getHeight());
                // Recounts on every change and marks the item changed once the edit completes.
                signature_sign.addTextChangedListener(new TextWatcher()
                {
                    private CharSequence temp;//监听前的文本  
                    private int selectionStart;  
                    private int selectionEnd;  
           
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                            int count)
                    {
                        String content = signature_sign.getText().toString();
                        //显示签名字数
                        signNum.setText(content.length()+"/200");
                    }
                    
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                            int after)
                    {
                        temp = s;
                    }
                    
                    @Override
                    public void afterTextChanged(Editable s)
                    {
                        // temp holds the text captured in beforeTextChanged; when it is not the
                        // object held in info.signature, isChange is set.
                        if(personDetailContent.equals(SIGN)&&info.signature!=temp)
                        {
                            isChange = true; 
                        }
                    }
                });
            }
            // Each of these checks fills the single-line field from the matching PersonInfo field
            // and sets its title; at most one matches a given id.
            if (personDetailContent.equals(PHONE)) {//手机
                signTitle.setText(context.getResources().getString(R.string.r_m05_l_str_personedit_mobile));
                signature.setText(info.phone_all);
            }
            if (personDetailContent.equals(SHORTNUM)) {//短号
                signTitle.setText(context.getResources().getString(R.string.r_m05_l_str_personedit_mobile_short_no));
                signature.setText(info.shortNo);
            }
            if (personDetailContent.equals(TELEPHONE)) {//固话
                signTitle.setText(context.getResources().getString(R.string.r_m05_l_str_personedit_phone));
                signature.setText(info.telephone);
            }
            if(personDetailContent.equals(EMAIL))//Email 
            {
                signTitle.setText(context.getResources().getString(R.string.r_m05_l_str_personedit_email));
                signature.setText(info.email);
            }
            
            // Only reached when info was loaded, so the save listener can rely on info being
            // non-null.
            saveIcon.setOnClickListener(editPersonDetailClickListener);
        }
        
        
        // Puts the cursor after the prefilled text so typing appends.
        signature.setSelection(signature.length());
       
        // Watches the single-line field: marks a change for the active field type and, once the
        // trimmed text is empty, sets a hint matching the type.
        signature.addTextChangedListener(new TextWatcher()
        {
            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count)
            {
                temp = s;
                
              
            }
            

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after)
            {
               
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // temp was set in onTextChanged, which runs before afterTextChanged for the same
                // edit, so it is never null here.
                if(personDetailContent.equals(PHONE)&&info.phone_all!=temp)
                {
                    isChange = true; 
                }
                if(personDetailContent.equals(SHORTNUM)&&info.shortNo!=temp)
                {
                    isChange = true; 
                }
                if(personDetailContent.equals(TELEPHONE)&&info.telephone!=temp)
                {
                    isChange = true; 
                }
                if(personDetailContent.equals(EMAIL)&&info.email!=temp)
                {
                    isChange = true; 
                }
                // A whitespace-only input such as "   " trims to length 0, so the hint for the
                // current field type is set.
                if (temp.toString().trim().length() <= 0) {
                      //无输入时显示对应提示语
                      if (personDetailContent.equals(PHONE)) {//手机
                          signature.setHint(context.getResources().getString(R.string.r_m05_l_pad_personedit_phone));
                      } else if (personDetailContent.equals(SHORTNUM)) {//短号
                          signature.setHint(context.getResources().getString(R.string.r_m05_l_pad_personedit_short_no));
                      } else if (personDetailContent.equals(TELEPHONE)) {//固话
                          signature.setHint(context.getResources().getString(R.string.r_m05_l_pad_personedit_landline));
                          
                      } else if (personDetailContent.equals(EMAIL)) {//Email
                          signature.setHint(context.getResources().getString(R.string.r_m05_l_pad_personedit_email));
                          
                      }
                      else if (personDetailContent.equals(SIGN)) {//个性签名
                          signature.setHint(context.getResources().getString(R.string.r_m05_l_pad_personedit_signature));
                          
                      }
                  }
            }

        });
    }
    /**
     * Save handler: checks the length limit, then starts a background save whose result is
     * delivered to handler.
     */
    View.OnClickListener editPersonDetailClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            InputMethodUtil.hideKeyBroad(context);
            String memo = signature.getText().toString();
            
          // The check runs before the memo and profile branches, so it applies to every field
          // type; above 30 a toast is shown and nothing is saved.
          if(IsChineseOrNot.calculatePlaces(memo)>30)//记录以字为单位，30个字
          {
              CustemToast.showToast(
                      context,
                      context.getResources().getString(R.string.m05_str_personedit_char_count_limit));
              return;
          }
          
            // The memo goes through setNickName and reports a boolean; every other field goes
            // through modPerson and reports a numeric code.
            if (personDetailContent.equals(PersonEditItem.MEMO)) {

                // A second tap while a memo save is running does nothing.
                if (!workingFlag) {
                    workingFlag = true;
                  
                    // The network call runs off the UI thread; any exception leaves success false,
                    // so the handler still receives a reply.
                    new Thread() {
                        @Override
                        public void run() {
                      
                            String memo = signature.getText().toString();
                            boolean success = false;
                            
                            try {
                                // 1.(PERSON_TYPE 备注类型人)跟新备注
                                success =
                                        ContactModule.getInstance().setNickName(
                                                info.userID, info.userName, info.eName, memo);
                                
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Results travel through handler so view and toast updates happen on
                            // the handler's thread.
                            Message msg = handler.obtainMessage();
                            msg.what = PersonEditItem.PERSON_MEMO_EDIT_COMPLETE;
                            msg.obj = success;
                            handler.sendMessage(msg);
                        }
                    }.start();

                }
            } else {
                // info is changed on the UI thread before the thread starts; the worker then sends
                // the whole record, with its current icon URL, to modPerson.
                if (personDetailContent.equals(SIGN)) {
                    info.signature = signature_sign.getText().toString();       
                }
                if (personDetailContent.equals(PHONE)) {
                    info.phone_all = signature.getText().toString(); 
                }
                if (personDetailContent.equals(SHORTNUM)) {
                    info.shortNo = signature.getText().toString(); 
                }
                if (personDetailContent.equals(TELEPHONE)) {
                    info.telephone = signature.getText().toString(); 
                }
                if(personDetailContent.equals(EMAIL))
                {
                    info.email = signature.getText().toString(); 
                }
                // No workingFlag guard here, so each tap starts a new modPerson thread.
                new Thread() {
                    public void run() {
                        String icon = ContactModule.getInstance().getPersonIconUrlById(info.userID);
                        int retCode = ContactModule.getInstance().modPerson(info, icon);
                        Message msg = handler.obtainMessage();
                        msg.what = PERSON_DETAIL_EDIT_COMPLETE;
                        msg.arg1 = retCode;
                        handler.sendMessage(msg);
                    };
                }.start();
            }
        }
    };
    /**
     * Created at field initialization, this handler binds to the looper of the thread that
     * constructs the item, where all three completion messages are processed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Ended first for every message, whichever code it carries.
            WaittingDialog.endWaittingDialog();
            if (msg.what == PERSON_DETAIL_EDIT_COMPLETE) {
                finish();
                int retCode = msg.arg1;
                // modPerson returns 0 on success; any other value is appended to the failure
                // toast, e.g. code 3 ends the text with "3".
                if (retCode == 0) {
                    CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_personedit_save_succ));
                } else {
                    CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_personedit_save_fail)
                                    + retCode);
                }
            } else if (msg.what == PERSON_MEMO_EDIT_COMPLETE) {
                // msg.obj carries the boxed boolean from the memo thread, so this unboxing expects
                // a Boolean.
                boolean success = (Boolean) msg.obj;
                workingFlag = false;
                if (success) {                 
                    PopDialogAnimation.executeAnimation(PopDialogAnimation.AnimationType.DEFAULT, getView(),true);
                    finish();
                    CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_personedit_save_succ));
                } else {
                    CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_personedit_save_fail));
                }
            } else if(msg.what == MODIFY_GROUPNAME){
                // arg1 of 0 plays the close animation and finishes; any other value keeps the item
                // open with a failure toast.
                int mModifyGroupNameCode = msg.arg1;
                String obj = (String) msg.obj;
                if (mModifyGroupNameCode == 0) {
                    PopDialogAnimation.executeAnimation(PopDialogAnimation.AnimationType.DEFAULT, getView(),true);
                    finish();
                } else {
                    CustemToast.showToast(context, context.getResources().getString(R.string.m02_str_chat_discuss_modify_name_fail));
                }
                WaittingDialog.endWaittingDialog();
            }
        };
    };
    
    /**
     * Asks whether to discard the edit; isComfirPause is true when called from back and false when
     * called from onPause.
     */
    private void dissmShowSave(final boolean isComfirPause){
        InputMethodUtil.hideKeyBroad(context);
        PadNormalDoubleDialog.Builder builder = new PadNormalDoubleDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.m01_str_clear_data));
        builder.setTitle(context.getResources().getString(R.string.m01_str_common_tip_title));
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Giving up always finishes the item; confirmPauseEvent(true) is called only for the
        // onPause case.
        builder.setPositiveButton(context.getResources().getString(R.string.pad_m05_str_persondedit_dialog_give_up), new DialogInterface.OnClickListener() {
            
            public void onClick(DialogInterface dialog, int which) {
                if(!isComfirPause){
                    confirmPauseEvent(true);
                }
                dialog.dismiss();
                finish();  
            }
        });
        // Continuing keeps the item open and reports confirmPauseEvent(false) to the base class in
        // both cases.
        builder.setNegativeButton(context.getResources().getString(R.string.pad_m05_str_persondedit_dialog_continue), new DialogInterface.OnClickListener() {
            
            public void onClick(DialogInterface dialog, int which) {
                confirmPauseEvent(false);
                dialog.dismiss();
            }
        });
       final Dialog   mNormalDialog = builder.create();
       mNormalDialog.show();
    }
    
    @Override
    public void onPause() {
        // The dialog appears only when something changed and the base item wants a confirmation on
        // pause; otherwise the item finishes straight away.
        Log.e("ADC", "isChange: "+isChange+"  isNeedConfirmWhenPause: "+isNeedConfirmWhenPause());
        
        if (isChange && isNeedConfirmWhenPause()){           
            dissmShowSave(false);
        }  else{
            finish();
        }
    };

}
