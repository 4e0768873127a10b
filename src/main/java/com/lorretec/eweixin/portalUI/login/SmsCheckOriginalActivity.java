/*
 * Lets the user bind this device by phone number: one tap asks the server to text a verification
 * code, and a second tap submits the number and code. On success the device is bound to the
 * returned user IDs and the screen closes. Each server call runs on its own thread and reports
 * back by posting a message code to the handler built in childOnCreate. That handler is the single
 * place that shows dialogs, runs the resend countdown and restores the get-code button. The bind
 * button becomes enabled only after both input fields hold text.
 */
package com.lorretec.eweixin.portalUI.login;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.portal.hint.HintMsg;
import com.lorretec.easymi.was.plugin.sms.CheckUserAuthCodeReq;
import com.lorretec.easymi.was.plugin.sms.CheckUserAuthCodeRsp;
import com.lorretec.easymi.was.plugin.sms.GetSmsCheckNumReq;
import com.lorretec.easymi.was.plugin.sms.GetSmsCheckNumRsp;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * MSG_INTERNET_ERR  :没有连接网络提示框。 
 * MSG_UPDATE_TIME: 获取验证码恢复的更新
 * MSG_GET_CHECK_NUM_SUCC: 获取验证码成功，弹出菜单
 * MSG_GET_CHECK_NUM_FAIL: 获取验证码失败
 * MSG_CHECK_AUTH_CODE_RESULT: 校验验证码结果处理。
 * */
public class SmsCheckOriginalActivity extends TitleManageActivity {
	final static String TAG = "SmsCheckOriginalActivity";
    TextView backText;
    TextView title;
    EditText phoNum;
    EditText checkNum;
    Button getCheckNumBtn;
    TextView bindText;
    /**
     * Created at the end of childOnCreate. The click listeners registered before it only read it
     * when tapped, by which point it exists.
     */
    Handler handler;
    String phoneStr;
    
	final static int MSG_INTERNET_ERR = 1000;
	final static int MSG_UPDATE_TIME = 1001;
	final static int MSG_GET_CHECK_NUM_SUCC = 1002;
	final static int MSG_GET_CHECK_NUM_FAIL = 1003;
	final static int MSG_CHECK_AUTH_CODE_RESULT = 1004;
	final static int MSG_PHONE_NUM_NOT_USER = 1005;
	final static int MSG_PHONE_NUM_TOO_MANY_USER = 1006;
	final static int MSG_CHECK_NUM_IS_ERRO = 1007;
	final static int MSG_CHECK_NUM_IS_OVER_TIME = 1008;
	/**
	 * Seconds left before the code can be requested again. Each tick decrements it before showing
	 * it, so the first label reads 59 and the tick that reaches 0 restores the button.
	 */
	int  checkTime=60;
	Timer timer=null;
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.m01_sms_check_activity);
		initView();
		initListener();
		setupLoginButton();
		
		//消息处理匿名类。 
		handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				
				switch (msg.what){
				
				case MSG_INTERNET_ERR:
					// Reached when no network was detected, so the get-code button, disabled on
					// tap, must be re-enabled here.
					popBindTipsWindow(getResources().getString(R.string.m01_str_user_bind_title),
							getResources().getString(R.string.m01_str_user_bind_net_err));
					setGetCheckNumBtnState(true);
					break;
					
				case MSG_UPDATE_TIME:
					//倒计时，到0后恢复获取验证码按钮
					getCheckNumBtn.setText(getResources().getString(R.string.m01_str_user_sms_send_check_num)+"("+(--checkTime)+")");
					if(checkTime==0){
						setGetCheckNumBtnState(true);
						// Reset so the next countdown again starts from 60.
						checkTime=60;
						phoNum.setEnabled(true);
						timer.cancel();
					}
					break;
					
                case MSG_GET_CHECK_NUM_SUCC:
                	//开始倒计时并提示验证码已发送。
                	startTimer();
                	popBindTipsWindow("",String.format(
                			getResources().getString(R.string.m01_str_user_sms_get_check_num_succ),phoNum.getText().toString()));
					break;
                    
                case MSG_CHECK_AUTH_CODE_RESULT: 
                	// Unlike the get-code failure, this result code arrives in arg2, and 0 means
                	// the code was accepted.
                	int resultCode=msg.arg2; //结果码。
                	if(resultCode==0){ //成功，可以绑定设备；
						// msg.obj holds the user ID list from the check response, so the device is
						// bound to every user ID that list contains.
						int bindRstCode=DeviceManager.getInstance().bindDevice2User(DeviceManager.getInstance().getDeviceID(), (int[])msg.obj);
    					if(bindRstCode!=0){ //直接使用非0为失败。
    						popBindTipsWindow(getResources().getString(R.string.m01_str_user_bind_title),
    								getResources().getString(R.string.m01_str_user_sms_bind_fail));	
    					}else{
    						//设备绑定成功，关闭当前界面。 
    						finish();
    					}
                	}else{
                		//失败，接收错误码；
                		String error = HintMsg.getInstance().getHint(20006, resultCode);
                		popBindTipsWindow(getResources().getString(R.string.m01_str_user_bind_title), error);			
                	}
                	break;
                case MSG_GET_CHECK_NUM_FAIL:
                	// The get-code failure carries its error code in arg1, set by
                	// startGetCheckNumThread.
                	String error = HintMsg.getInstance().getHint(20006, msg.arg1);
                	popBindTipsWindow(getResources().getString(R.string.m01_str_user_bind_title), error);
                	setGetCheckNumBtnState(true);
                	phoNum.setEnabled(true);
                	break;
				}
			}
		};
	}
	
	private void initView(){
		backText=(TextView)findViewById(R.id.back);
		title=(TextView)findViewById(R.id.title);
		title.setText(getResources().getString(R.string.m01_l_sms_check_title));
		
		phoNum=(EditText)findViewById(R.id.mobile_num);
		checkNum=(EditText)findViewById(R.id.identify);
		getCheckNumBtn=(Button)findViewById(R.id.get_num);
		bindText=(TextView)findViewById(R.id.bind);
	}
	
	
	private void initListener(){
		//获取验证码
		getCheckNumBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				phoneStr = phoNum.getText().toString();//获取输入的手机号
				// An empty or whitespace-only number stops here with a hint, before the button is
				// disabled or any request is sent.
				if (phoneStr == null || phoneStr.trim().length() == 0) {
					popBindTipsWindow(getResources().getString(
							R.string.m01_str_user_bind_title),
							getResources().getString(
									R.string.m01_str_user_sms_input_number));
					return;
				}
				// Disabled before the request so repeated taps cannot send several; it is
				// re-enabled on failure, when no network is found, or when the countdown ends.
				setGetCheckNumBtnState(false);
				hiddInputMethod();
				startGetCheckNumThread();
			}
		});

		//绑定。 
		bindText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hiddInputMethod();
				startCheckAuthCodeThread();
			}
		});
		
		//返回按钮。 
		backText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		phoNum.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Both watchers keep their empty flag current, then recompute the bind button's
				// state.
				phoneEmptyFlag = s.toString().equals("");
				setupLoginButton();
			}
		});
		
		checkNum.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				checkEmptyFlag = s.toString().equals("");
				setupLoginButton();
			}
		});
	}
    void startTimer(){
		      // The daemon timer thread only posts MSG_UPDATE_TIME and never touches views itself.
		      timer=new Timer(true);
		      TimerTask task=new TimerTask(){
				@Override
				public void run() {
					Message msg=handler.obtainMessage();
					msg.what=MSG_UPDATE_TIME;
					handler.sendMessage(msg);
				}
		      };
		      // Zero delay, so the first tick fires at once and then one fires every 1000 ms.
		      timer.schedule(task, 0, 1000);
    }

	@Override
	protected void onDestroy() {
		// Stops the countdown and drops queued ticks so the handler does not update views after
		// the activity is destroyed.
		if(timer!=null){
			timer.cancel();
		}
		if(handler!=null){
			handler.removeMessages(MSG_UPDATE_TIME);
		}
		super.onDestroy();
	}

	@Override
	protected void onClickBack() {
		super.onClickBack();
		finish();
	}
	
	/**
    * 验证手机号码
    * @param mobiles
    * @return
    */
	public boolean isMobileNum(String mobiles) {
		Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
		Matcher m = p.matcher(mobiles);
		System.out.println(m.matches() + "---");
		return m.matches();
	}
	
	
	void popBindTipsWindow(String title, String contentStr){
		// A single-button tip dialog whose button callbacks do nothing, so it only informs the
		// user.
		final CenterWindowTips alertView=new CenterWindowTips(SmsCheckOriginalActivity.this);
		alertView.setTitleGravity(Gravity.LEFT);
		alertView.setTitleStr(title);
		alertView.setContentStr(contentStr);
		alertView.setsureButtonStr(getResources().getString(R.string.m01_str_user_btn_sure_name));
		alertView.setType(1);
		alertView.setClickListener(new CenterWindowTips.OnClickListener(){
			
			@Override
			public void onSureClick(){			
			}
			
			@Override
			public void onCancelClick() {
				
			}
		});		
		
		alertView.show();
	}

	//设置获取验证码按钮是否可用。
	void setGetCheckNumBtnState(boolean flg){
		if(flg){
			getCheckNumBtn.setClickable(true);
			getCheckNumBtn.setBackground(getResources().getDrawable(R.drawable.btn_normal));
			getCheckNumBtn.setText(getResources().getString(R.string.m01_l_get_sms_check_num));
		}else{
			getCheckNumBtn.setClickable(false);
			getCheckNumBtn.setBackground(getResources().getDrawable(R.drawable.btn_disabled));
		}
	}
	

	
	void startGetCheckNumThread(){
		//先获取手机号，然后request服务端。
		phoneStr=phoNum.getText().toString();
		// Without a network no thread starts; the error goes through the handler like any other
		// result.
		if(NetworkUtil.CheckNetWork(getApplicationContext())){
			new Thread(){
				@Override
				public void run(){
					super.run();
					GetSmsCheckNumReq req=new GetSmsCheckNumReq();
					req.setPhoneNumStr(phoneStr);
					// MessageStack.send returns the response directly, which is why the call runs
					// off the UI thread.
					GetSmsCheckNumRsp rsp=(GetSmsCheckNumRsp)MessageStack.getInstance().send(req);
					Message msg=handler.obtainMessage();
					// isSendCheckNum chooses success (countdown plus confirmation dialog) or
					// failure (error code in arg1).
					if(rsp.isSendCheckNum){
					    msg.what=MSG_GET_CHECK_NUM_SUCC;
					}else{
						msg.what=MSG_GET_CHECK_NUM_FAIL;
						msg.arg1 = rsp.errorCode;
					}
					handler.sendMessage(msg);
				}
			}.start();
		}else{
			Message msg=handler.obtainMessage();
			msg.what=MSG_INTERNET_ERR;
			handler.sendMessage(msg);
		}
	}
	
	
	void startCheckAuthCodeThread(){
				//绑定相关的数据。
				final String authCode=checkNum.getText().toString();
				phoneStr=phoNum.getText().toString();
				if(NetworkUtil.CheckNetWork(getApplicationContext())){
					new Thread(){
						@Override
						public void run(){
							super.run();
							CheckUserAuthCodeReq req=new CheckUserAuthCodeReq();
							req.setPhoneNumStr(phoneStr);
							req.setAuthCodeStr(authCode);
							CheckUserAuthCodeRsp rsp=(CheckUserAuthCodeRsp)MessageStack.getInstance().send(req);
							Message msg=handler.obtainMessage();
							Log.d(TAG, "rsp.erro"+rsp.errorCode+"phoneStr="+phoneStr);
							// Success and failure share one message code; the handler branches on
							// arg2.
							msg.what=MSG_CHECK_AUTH_CODE_RESULT;
							msg.obj=rsp.userIDList;
                            msg.arg2=rsp.errorCode;
							handler.sendMessage(msg);
						}
					}.start();
				}else{
					Message msg=handler.obtainMessage();
					msg.what=MSG_INTERNET_ERR;
					handler.sendMessage(msg);
				}

	}

	//隐藏输入法
	private void hiddInputMethod(){
		InputMethodManager imm=(InputMethodManager)getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// Any view's window token works for hiding the keyboard; the get-code button's is used.
		imm.hideSoftInputFromWindow(getCheckNumBtn.getWindowToken(), 0);
	}
	
    /**
     * Both start true, so the bind button stays disabled until both fields contain text.
     */
    boolean phoneEmptyFlag = true;
    boolean checkEmptyFlag = true;
	void setupLoginButton(){
		// For example, with a phone number typed and the code field empty, checkEmptyFlag is true
		// and the bind button stays disabled.
		if(phoneEmptyFlag || checkEmptyFlag){
			bindText.setEnabled(false);
			bindText.setBackgroundResource(R.drawable. common_button_shape_not_enable);
		}else{
			bindText.setEnabled(true);
			bindText.setBackgroundResource(R.drawable.common_button);
		}
	}
	
}
