/*
 * Lets the current user choose male or female in a pad pop-up dialog and saves the choice through
 * the contact module. onCreate loads the user's PersonInfo and keeps its sex in currentSex.
 * initView inflates two rows from one shared item layout, each with a check icon, and show() marks
 * the row that matches currentSex. Tapping the unselected row shows a waiting dialog and moves the
 * check mark at once. A worker thread then writes the new sex into info and calls modPerson,
 * updating currentSex only on a zero return code. The handler closes the dialog on success; on
 * failure it toasts a network or failure message and calls show() to put the mark back on
 * currentSex.
 */
package com.lorretec.eweixin.portalUIPad.personDetail;

import KK.EUserSex;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUIPad.setting.TitleManagePopDialog;
import com.lorretec.eweixin.portalUIPad.setting.utils.CustemToast;
import com.lorretec.eweixin.portalUIPad.setting.utils.WaittingDialog;

public class SetSexDialog extends TitleManagePopDialog {
    private LinearLayout bar;
    private TextView male;
    private TextView female;
    private LinearLayout mZhCheck;
    private LinearLayout mEnCheck;
    private PersonInfo info;
    /**
     * Holds the sex that was loaded at start or confirmed by a successful save. Clicks compare
     * against it to skip re-saving the selected value, and show() draws the check mark from it.
     */
    private EUserSex currentSex;
    ImageView maleArrow;
    ImageView femaleArrow;
	
	/**
	 * Bound to the thread that builds the dialog. It receives what 1, with modPerson's code in
	 * arg1, from either click thread.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg){
			if(msg.what == 1){
				WaittingDialog.endWaittingDialog();
				int retCode = msg.arg1;
				if(retCode == 0){
					PopDialogManager.getInstance().back();
					CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_set_sex_succ));
				}else{
					// When the command connection reports UN_CONNECT, the network error is shown
					// instead of the failure text with its code.
					if (CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
	                	CustemToast.showToast(context, context.getResources().getString(R.string.m01_error_network));
					}else
					CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_set_sex_failed) + retCode);
					// Undoes the early check-mark move made in onClick. This works because
					// currentSex was not changed on a non-zero code.
					show();
				}
			}
		}
	};

	public SetSexDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
    	// The next line reads info.sex directly, so getPerson must return a person here.
    	info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
        currentSex = info.sex;
    }
    
    @Override
    public void onCreateView() {
        this.setContentView(R.layout.pad_m05_person_detail_set_sex_dialog);
        this.setTitleName(context.getResources().getString(R.string.m05_str_gender_title));
        setLeftStr(context.getResources().getString(R.string.pad_m05_str_setting_title_back));
        this.setFilletBg();
        initView();
    }

    private void initView(){
        bar = (LinearLayout) contentView.findViewById(R.id.ll_bar);
        // Both rows reuse the same item layout. Inflating with a null parent means each row is
        // attached only by bar.addView below.
        View setting_one = inflater.inflate(R.layout.my_setting_language_item, null);
        LinearLayout mainLayout = (LinearLayout) setting_one.findViewById(R.id.main);
        TextView mSpace = (TextView) setting_one.findViewById(R.id.ll_space);
        // The spacer is shown above the first row only; the second row hides it.
        mSpace.setVisibility(View.VISIBLE);
        male = (TextView) setting_one.findViewById(R.id.tv_languageName);
        male.setText(context.getResources().getString(R.string.m05_str_gender_male));
        mZhCheck = (LinearLayout) setting_one.findViewById(R.id.ll_check);
        // Focus is blocked for the check area's children, so taps go to the row's own click
        // listener.
        mZhCheck.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS); // 父容器与子元素的焦点争抢
        maleArrow = (ImageView) setting_one.findViewById(R.id.iv_checkIcon);
        
        mainLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The save is skipped when Male is already the confirmed value, so tapping the
				// checked row does nothing.
				if(currentSex != EUserSex.Male){
					WaittingDialog.initWaittingDialog(context, context.getResources()
							.getString(R.string.m02_communicating));
					// The check mark moves before the save finishes. If the save fails, show() in
					// the handler moves it back.
					maleArrow.setVisibility(View.VISIBLE);
					femaleArrow.setVisibility(View.GONE);
					new Thread(){
						public void run(){
							// The shared PersonInfo is changed in place and sent whole, together
							// with the user's current icon URL.
							info.sex = EUserSex.Male;
							String icon= ContactModule.getInstance().getPersonIconUrlById(info.userID);
					    	int retCode = ContactModule.getInstance().modPerson(info,icon);
							if(retCode == 0){
								// Only a zero code moves currentSex. The handler relies on this:
								// on failure it redraws the old mark.
								currentSex = EUserSex.Male;
							}
							Message msg = handler.obtainMessage();
							msg.what = 1;
							msg.arg1 = retCode;
							handler.sendMessage(msg);
						}
					}.start();
				}
			}
		});
        bar.addView(setting_one);
        TextView divideLine1 = new TextView(context);
        divideLine1.setBackgroundColor(Color.parseColor("#cbcfd2"));
        // A full-width divider, 2 pixels high, between the two rows.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
        bar.addView(divideLine1, params);
        
        View setting_two = inflater.inflate(R.layout.my_setting_language_item, null);
        LinearLayout mainLayout1 = (LinearLayout) setting_two.findViewById(R.id.main);
        TextView mSpace1 = (TextView) setting_two.findViewById(R.id.ll_space);
        mSpace1.setVisibility(View.GONE);
        female = (TextView) setting_two.findViewById(R.id.tv_languageName);
        female.setText(context.getResources().getString(R.string.m05_str_gender_female));
        mEnCheck = (LinearLayout) setting_two.findViewById(R.id.ll_check);
        femaleArrow = (ImageView) setting_two.findViewById(R.id.iv_checkIcon);
        mEnCheck.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS); // 父容器与子元素的焦点争抢
        mainLayout1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(currentSex != EUserSex.Female){
					WaittingDialog.initWaittingDialog(context, context.getResources()
							.getString(R.string.m02_communicating));
					femaleArrow.setVisibility(View.VISIBLE);
					maleArrow.setVisibility(View.GONE);
					new Thread(){
						public void run(){
							info.sex = EUserSex.Female;
							String icon= ContactModule.getInstance().getPersonIconUrlById(info.userID);
					    	int retCode = ContactModule.getInstance().modPerson(info,icon);
							if(retCode == 0){
								currentSex = EUserSex.Female;
							}
							Message msg = handler.obtainMessage();
							msg.what = 1;
							msg.arg1 = retCode;
							handler.sendMessage(msg);
						}
					}.start();
				}
			}
		});
        bar.addView(setting_two);
        // Sets the initial check mark only once both icons exist, since show() touches
        // femaleArrow, which is bound in the second row.
        show();
    }
    
    /**
     * Any value other than Male or Female, such as null, hides both marks.
     */
    void show(){
    	if (currentSex == EUserSex.Male) {
    		maleArrow.setVisibility(View.VISIBLE);
    		femaleArrow.setVisibility(View.GONE);
        } else if(currentSex == EUserSex.Female){
    		maleArrow.setVisibility(View.GONE);
    		femaleArrow.setVisibility(View.VISIBLE);
        }else{
        	maleArrow.setVisibility(View.GONE);
    		femaleArrow.setVisibility(View.GONE);
        }
    }
    
    @Override
    protected void onClickLeft() {
        PopDialogManager.getInstance().back();
    }

	@Override
	public String getItemId() {
		return "SetSex";
	}
}
