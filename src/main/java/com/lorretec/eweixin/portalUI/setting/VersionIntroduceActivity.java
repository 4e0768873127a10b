/*
 * Shows a title naming the version whose features are described, taken from ClientUpdateModule's
 * new version, and a back label that closes the screen.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.view.View;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.clientUpdate.ClientVersion;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;

/**
 * @Description: 版本介绍
 *
 */
public class VersionIntroduceActivity extends EWeixinManagedActivity {

	private TextView back;
	private TextView versionIntroduce;
	private String app_name;
	private ClientVersion newVersion;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		this.setContentView(R.layout.my_setting_introduce);
		initView();
	}

	private void initView() {
		ClientUpdateModule.getInstance().getCurrentVersion();
		newVersion = ClientUpdateModule.getInstance().getNewVersion();
		// With no new version known, a default ClientVersion whose visible version is "v" is used,
		// so the title still renders instead of failing on null.
		if (newVersion == null) {
			newVersion = new ClientVersion();
			newVersion.code = "v";
			newVersion.visibleVersion = "v";
			newVersion.packageSize = 0;
			newVersion.innerCode = 0;
			newVersion.digest = "";
		}
		versionIntroduce = (TextView) findViewById(R.id.tv_version);
		versionIntroduce.setText(newVersion.visibleVersion + "版本功能介绍");

		back = (TextView) findViewById(R.id.setting_back_name);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
