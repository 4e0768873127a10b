/*
 * Shows the saved user domain in an edit field and lets the user replace it. Confirming trims the
 * input and then checks it. An empty result shows a toast and keeps the screen open. Any other
 * value is saved through DeviceManager and the screen closes. The back label closes the screen
 * without saving.
 */
package com.lorretec.eweixin.portalUI.login;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;

public class UserDomainSettingActivity extends EWeixinManagedActivity{
	public static final String TAG = "UserDomainSettingActivity";
	
	private EditText userDomain_ET;
	private TextView userdomain_back_nameTV;
	private TextView sureTV;
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.userdomain_setting_layout);
		initView();
	}
	/**
	 * 初始化视图
	 */
	private void initView(){
		userDomain_ET = (EditText) findViewById(R.id.userdomain_edittext);
		userdomain_back_nameTV = (TextView) findViewById(R.id.user_domain_back_name);
		sureTV= (TextView) findViewById(R.id.sure);
		userdomain_back_nameTV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				UserDomainSettingActivity.this.finish();
			}
		});
		
		/**
		 * 获取已保存的域名
		 */
		String userdomain = DeviceManager.getInstance().getUserDomain();
		// A null stored domain leaves the field at its layout default.
		if(userdomain!=null){
			userDomain_ET.setText(userdomain);
		}
		
		/**
		 * 添加确定的点击事件。
		 */
		sureTV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String userdomain = userDomain_ET.getText().toString().trim();
				// Whitespace-only input trims to empty, so it is rejected too, with the toast
				// placed near the top of the screen, offset 350 downward.
				if(userdomain.equals("")){
					Toast t=Toast.makeText(UserDomainSettingActivity.this,
							getResources().getString(R.string.m01_str_userdomain_please_input), Toast.LENGTH_LONG);
					t.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 350);
					t.show();
				}else{
					// The screen closes only after a successful save call.
					DeviceManager.getInstance().saveUserDomain(userdomain);
					UserDomainSettingActivity.this.finish();
				}
			}
		});
	}
}
