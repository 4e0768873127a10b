/*
 * Singleton that shows a floating caller-info card over other windows through WindowManager. init
 * must run first: it starts CallAlertService, builds the window params and inflates the card;
 * showAlert only acts between init and release. showWin fills the title, icon, name, position and
 * department from a PersonInfo and ContactModule when a call type is given, then adds the view.
 * closeAlert removes it, and isShowing stops the view being added twice.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.CallAlertService;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;

public class CallAlert {
	private final static String TAG = "CallAlertService";
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static CallAlert instance;
	private boolean useCallAlert;
	
	public final static int PHONE_ALERT_ACTION_SHOW=0x457;
	public final static int PHONE_ALERT_ACTION_STOP=0x458;
	public final static int PHONE_ALERT_ACTION_PAUSE=0x459;
	public final static int PHONE_ALERT_ACTION_RESHOW=0x45A;
	public final static int CALL_STATE_OUT=0x45B;
	public final static int CALL_STATE_IN=0x45C;
	private Context context;
	
	private View phoneView;
	private WindowManager wm;
	private WindowManager.LayoutParams params;
	private boolean isShowing=false;
	private TextView alertTitle;
	private ImageView alertIcon;
	private TextView alertName;
	private TextView alertPos;
	private TextView alertDept;
	
	
	private CallAlert(){}
	
	public static CallAlert getInstance(){
		if(instance==null)
			instance = new CallAlert();
		return instance;
	}
	public void init(Context context){
		Log.debug(TAG,  "init");
		this.context=context;
		Intent i = new Intent(context, CallAlertService.class);
		context.startService(i);
		useCallAlert = true;
		
		LayoutInflater inflate = LayoutInflater.from(context);
		wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		params = new WindowManager.LayoutParams();
		// A toast-type window that is neither focusable nor touch-modal, so key input and touches
		// outside the card go to whatever lies beneath.
		params.type = WindowManager.LayoutParams.TYPE_TOAST;
		params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// A 336 by 193 dp card centred horizontally, 134dp below the top of the screen.
		params.width = AndroidUtil.dip2px(context,336);
		params.height = AndroidUtil.dip2px(context,193);
		params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		params.y = AndroidUtil.dip2px(context,134);
		params.format = PixelFormat.RGBA_8888;
		
		phoneView = inflate.inflate(R.layout.phone_alert, null);
		
		alertTitle = (TextView) phoneView.findViewById(R.id.call_alert_title);
		alertIcon = (ImageView) phoneView.findViewById(R.id.call_alert_icon);
		alertName = (TextView) phoneView.findViewById(R.id.call_alert_name);
		alertPos = (TextView) phoneView.findViewById(R.id.call_alert_pos);
		alertDept = (TextView) phoneView.findViewById(R.id.call_alert_dept);
		
		ImageView close = (ImageView) phoneView.findViewById(R.id.call_alert_close);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeAlert();
			}
		});
	}
	public void release(){
		Log.debug(TAG,  "release");
		// Only blocks later showAlert calls; a card already on screen stays until closeAlert, and
		// the started service is not stopped here.
		useCallAlert=false;
	}
	public void showAlert() {
		// Type 0 skips filling in details, so the card shows whatever text and icon it last held.
		showAlert(0,null);
	}
	public void showAlert(int type,PersonInfo pi) {
		if(useCallAlert)
			showWin(type, pi);
	}
	//显示悬浮窗口
	private void showWin(int type,PersonInfo pi) {
		if (isShowing)
			return;
		try {
			// Any non-zero type needs a non-null pi; CALL_STATE_OUT picks the outgoing title and
			// every other non-zero value picks the incoming one.
			if(type!=0){
				String title = context.getResources().getString(type==CALL_STATE_OUT?R.string.m00_call_alert_title_out:R.string.m00_call_alert_title_in);
				
				alertTitle.setText(context.getResources().getString(R.string.m00_app_name)+title);
				alertIcon.setImageBitmap(ContactModule.getInstance().getPersonIcon(pi.userID, pi.getNameN18i()));
				alertName.setText(pi.getNameN18i());
				alertPos.setText(pi.getPositionN18i());
				DeptInfo di = ContactModule.getInstance().getDepartment(pi.departmentID);
				// When the department is not found, the previous department text is left in place.
				if(di!=null){
					alertDept.setText(di.departmentName);
				}
			}
			// 将悬浮窗口布局添加进WindowManager中 
			wm.addView(phoneView,params);
			// Set only after addView succeeds; on failure the exception is logged and isShowing
			// stays false, so a later call can try again.
			isShowing = true;
		} catch (Exception e) {
			Log.error(TAG,  "phoneView ",e);
		}
	}
	
	//关闭悬浮窗口
	public void closeAlert() {
		if (isShowing) {
			try {
				wm.removeView(phoneView);
				// If removeView throws, isShowing stays true and later showAlert calls return
				// early.
				isShowing = false;
			} catch (Exception e) {
				Log.error(TAG,  "phoneView ",e);
			}

		}
	}
}
