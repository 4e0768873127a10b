/*
 * Edits the user domain: the stored value prefills the input, confirm saves the trimmed text
 * through DeviceManager and closes the screen, and back closes it without saving.
 */
package com.lorretec.eweixin.portalUIPad.login;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;

/**
 * 设置用户域
 * */
public class PadUserDomainSettingActivity extends EWeixinManagedActivity {
	public static final String TAG = "UserDomainSettingActivity";
	// 返回
	private TextView userdomain_back_nameTV;
	// 确定
	private TextView sureTV;
	// 用户域输入框
	private EditText userDomain_ET;
	
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.pad_m01_userdomain_setting_activity);
		initView();
	}
	

	private void initView() {
		userDomain_ET = (EditText) findViewById(R.id.userdomain_edittext);
		userdomain_back_nameTV = (TextView) findViewById(R.id.user_domain_back_name);
		sureTV = (TextView) findViewById(R.id.sure);
		
		userdomain_back_nameTV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// A null stored domain leaves the field empty.
		String userdomain = DeviceManager.getInstance().getUserDomain();
		if (userdomain != null)
		{
			userDomain_ET.setText(userdomain);
		}
		
		sureTV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The input is trimmed first, so text of only spaces counts as empty and nothing
				// is saved.
				String userdomain = userDomain_ET.getText().toString().trim();
				if (userdomain.equals(""))// 判断是否为空的输入情况
				{
					Toast t = Toast.makeText(PadUserDomainSettingActivity.this, getResources().getString(R.string.m01_str_userdomain_please_input), Toast.LENGTH_LONG);
					// The toast sits top-centred, offset 350 px down.
					t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 350);
					t.show();
				}else
				{
					// Saved only for non-empty input, then the screen closes; an empty entry keeps
					// it open with the toast.
					DeviceManager.getInstance().saveUserDomain(userdomain);
					finish();
				}
			}
		});
		
	}

	
}
