/*
 * Edits the current user's profile text fields (signature, mobile, short number, landline and
 * email) in a pad pop-up dialog and saves them through the contact module. onCreate reads the
 * bundle's "str" value and loads the user's PersonInfo. onCreateView fills every EditText from
 * that PersonInfo and, when a type is given, shows only the matching row and separator. Saving
 * copies all five fields back into the shared PersonInfo and calls modPerson on a worker thread.
 * The return code goes to a handler that pops the dialog and toasts either success or the failing
 * code.
 */
package com.lorretec.eweixin.portalUIPad.personDetail;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUIPad.setting.TitleManagePopDialog;
import com.lorretec.eweixin.portalUIPad.setting.utils.CustemToast;
import com.lorretec.eweixin.portalUIPad.setting.utils.WaittingDialog;

public class PersonEditDialog extends TitleManagePopDialog {
	/**
	 * These values are compared with the bundle's "str" value to pick the single row that is
	 * shown. Any other non-null value leaves every row hidden.
	 */
	private static final String SIGN = "EditSignature";
	private static final String PHONE = "EditPhone";
	private static final String SHORTNUM = "EditShortNum";
	private static final String TELEPHONE = "EditTelephone";
	private static final String EMAIL = "EditEmail";
    private PersonInfo info;
    private EditText signature;
    private EditText cellPhone;
    private EditText cellPhoneShortNo;
    private EditText telephone;
    private EditText email;
    private LinearLayout lnSign,lnMob,lnShortNum,lnTelPho,lnMail;
	private TextView tvSepSign,tvSepMob,tvSepShortNum,tvSepTelpho,tvSepMail;
	/**
	 * The bundle value under "str". It also forms part of getItemId, so each edit type gets its
	 * own item id.
	 */
	private String type;
    
	/**
	 * Created without an explicit looper, so it is tied to the thread that builds the dialog, and
	 * handleMessage runs there rather than on the save thread. A message with what 1 carries
	 * modPerson's code in arg1. The dialog is popped before the toast, whatever the code.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg){
			WaittingDialog.endWaittingDialog();
			if(msg.what == 1){
				PopDialogManager.getInstance().back();
				int retCode = msg.arg1;
				// Zero means success. Any other code is appended to the failure text; for example,
				// code 3 gives the fail string followed by 3.
				if(retCode == 0){
					CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_personedit_save_succ));				
				}else{
					CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_personedit_save_fail) + retCode);
				}
			}
		}
	};
	
	public PersonEditDialog(Context context, Bundle bundle) {
        super(context,bundle);
    }

    @Override
    public void onCreate() {
    	type = getBundle().getString("str");
    	// This can be null if the contact module has no entry for the current user. onCreateView
    	// and onClickRight then skip their work.
    	info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
    }

    @Override
    public void onCreateView() {
        setContentView(R.layout.pad_m05_person_detail_edit_dialog);
        setTitleName(context.getResources().getString(R.string.r_m05_l_str_personedit_title));
        setLeftStr(context.getResources().getString(R.string.pad_m05_str_setting_title_back));
        setRightStr(context.getResources().getString(R.string.pad_m05_str_setting_title_save));
        setFilletBg();
        // Without a PersonInfo only the title bar is set up, and the EditText and row fields are
        // never bound.
        if(info == null){
        	return;
        }
        initUI();
		initUILn();
		initUISep();
		// For a recognised type exactly one row and its separator stay visible. When type is null,
		// only the signature row and its separator are hidden and the other rows keep their layout
		// visibility.
		if(type != null){
			hideAllLn();
			hideAllSep();
			if(type.equals(SIGN)){
				lnSign.setVisibility(View.VISIBLE);
				tvSepSign.setVisibility(View.VISIBLE);
			}
			if(type.equals(PHONE)){
				lnMob.setVisibility(View.VISIBLE);
				tvSepMob.setVisibility(View.VISIBLE);
			}
			if(type.equals(SHORTNUM)){
				lnShortNum.setVisibility(View.VISIBLE);
				tvSepShortNum.setVisibility(View.VISIBLE);
			}
			if(type.equals(TELEPHONE)){
				lnTelPho.setVisibility(View.VISIBLE);
				tvSepTelpho.setVisibility(View.VISIBLE);
			}
			if(type.equals(EMAIL)){
				lnMail.setVisibility(View.VISIBLE);
				tvSepMail.setVisibility(View.VISIBLE);
			}
		}else {
			lnSign.setVisibility(View.GONE);
			tvSepSign.setVisibility(View.GONE);
		}

    }
    
    /**
     * Must run after setContentView. It binds the five EditTexts, seeds them from info, and places
     * the cursor after the signature text.
     */
    void initUI(){
    	signature = (EditText) contentView.findViewById(R.id.person_signature);
    	cellPhone = (EditText) contentView.findViewById(R.id.cell_phone);
    	cellPhoneShortNo = (EditText) contentView.findViewById(R.id.cell_phone_short_no);
    	telephone = (EditText) contentView.findViewById(R.id.telephone);
    	email = (EditText) contentView.findViewById(R.id.email);
    	
    	signature.setText(info.signature);
    	signature.setSelection(signature.length());
    	cellPhone.setText(info.phone);
    	cellPhoneShortNo.setText(info.shortNo);
    	telephone.setText(info.telephone);
    	email.setText(info.email);
    }
    
    void initUILn(){
    	lnSign = (LinearLayout) contentView.findViewById(R.id.ln_signature);
    	lnMob = (LinearLayout) contentView.findViewById(R.id.ln_mob);
    	lnShortNum = (LinearLayout) contentView.findViewById(R.id.ln_shortnum);
    	lnTelPho = (LinearLayout) contentView.findViewById(R.id.ln_telpho);
    	lnMail = (LinearLayout) contentView.findViewById(R.id.ln_mail);
    }
    
    void hideAllLn(){
    	lnSign.setVisibility(View.GONE);
    	lnMob.setVisibility(View.GONE);
    	lnShortNum.setVisibility(View.GONE);
    	lnTelPho.setVisibility(View.GONE);
    	lnMail.setVisibility(View.GONE);
    }
    
    void initUISep(){
    	tvSepSign = (TextView) contentView.findViewById(R.id.tv_sepsign);
		tvSepMob = (TextView) contentView.findViewById(R.id.tv_sepmob);
		tvSepShortNum = (TextView) contentView.findViewById(R.id.tv_sepshortnum);
		tvSepTelpho = (TextView) contentView.findViewById(R.id.tv_septelpho);
		tvSepMail = (TextView) contentView.findViewById(R.id.tv_sepmail);
    }
    
    void hideAllSep(){
    	tvSepSign.setVisibility(View.GONE);
		tvSepMob.setVisibility(View.GONE);
		tvSepShortNum.setVisibility(View.GONE);
		tvSepTelpho.setVisibility(View.GONE);
		tvSepMail.setVisibility(View.GONE);

    }
    @Override
    protected void onClickRight() {
    	if(info == null){
    		return;
    	}
    	// All five fields are copied, not only the visible one. Hidden rows therefore write back
    	// the values initUI loaded.
    	info.signature = signature.getText().toString();
    	info.phone = cellPhone.getText().toString();
    	info.shortNo = cellPhoneShortNo.getText().toString();
    	info.telephone = telephone.getText().toString();
    	info.email = email.getText().toString();
		// The icon lookup and modPerson run off the calling thread. Their result reaches the UI
		// only through handler.
		new Thread(){
			public void run(){

		    	// The user's current icon URL is passed to modPerson along with the edited info.
		    	String icon= ContactModule.getInstance().getPersonIconUrlById(info.userID);
		    	int retCode = ContactModule.getInstance().modPerson(info,icon);
		    	Message msg = handler.obtainMessage();
		    	msg.what = 1;
		    	msg.arg1 = retCode;
		    	handler.sendMessage(msg);
			}
		}.start();
    }
    
    @Override
    protected void onClickLeft(){
    	PopDialogManager.getInstance().back();
    }

	@Override
	public String getItemId() {
		// For example, type "EditPhone" gives "PersonEditEditPhone", and a null type gives
		// "PersonEditnull".
		return "PersonEdit"+type;
	}
}
