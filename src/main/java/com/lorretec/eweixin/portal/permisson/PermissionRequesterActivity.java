/*
 * Screen started by PermissonCheckModule to obtain one permission. onCreate reads the code, name,
 * description and compat flag from the intent extras and shows the explanation text. In
 * older-version mode it shows the hint view at once; otherwise it asks the system for the
 * permission. The system answer goes back through PermissonCheckModule.setResult: on grant the
 * screen closes, and on denial the hint view offers to open settings. Either button closes the
 * screen, and the back key is ignored, so the user must pick one.
 */
package com.lorretec.eweixin.portal.permisson;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;

/**
 * 配合权限检查模块用于检查权限的页面
 */
public class PermissionRequesterActivity extends EWeixinManagedActivity implements  View.OnClickListener{
	public static final String TAG = "PermissionRequesterActivity";
	
	/**
	 * Matched in onRequestPermissionsResult so that answers to other requests are not handled
	 * here.
	 */
	public static final int REQUEST_CODE = 2016;
	
	String permissionName = "";
	
	String permissionDescription = "";
	
	String permissionCode = "";
	
	/**
	 * When this is true, no runtime request is made and the hint is shown directly.
	 */
	boolean olderVersionCompat = false;
	
	TextView mActionCancal;
	
	TextView mActionSure;
	
	RelativeLayout hintView;//允许获取权限的说明视图
	
	TextView mDescriptionView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		Intent intent = getIntent();
		
		permissionCode = intent.getStringExtra(PermissonCheckModule.EXTRA_PERMISSION_CODE);
		permissionName = intent.getStringExtra(PermissonCheckModule.EXTRA_PERMISSION_NAME);
		olderVersionCompat = intent.getBooleanExtra(PermissonCheckModule.EXTRA_PERMISSION_OLDER_VERSION_COMPAT,false);
		permissionDescription = intent.getStringExtra(PermissonCheckModule.EXTRA_PERMISSION_DESCRIPTION);

		
		setContentView(R.layout.permission_request_layout);
		
		hintView = (RelativeLayout) findViewById(R.id.hint_view);
		
		mDescriptionView = (TextView) findViewById(R.id.description);
		mActionCancal = (TextView) findViewById(R.id.action_cancel);
		mActionSure = (TextView) findViewById(R.id.action_ok);
		
		mActionSure.setOnClickListener(this);
		mActionCancal.setOnClickListener(this);
		
		// The module passes empty strings when no entry is registered for the permission, and the
		// text then holds only the prefix.
		mDescriptionView.setText(getResources().getString(R.string.m06_permission_prefix)+permissionName+permissionDescription);
		
		if(olderVersionCompat){
			showHintView();
		}else{
			// The answer arrives in onRequestPermissionsResult with REQUEST_CODE.
			ActivityCompat.requestPermissions(this,new String[]{permissionCode},REQUEST_CODE);
		}
		
		
		
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if(requestCode == REQUEST_CODE){
			// An empty grantResults array is handled like a denial.
			if(grantResults.length>0){
				if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
					Log.i(TAG, "获得了"+permissionName+"的权限");
					// setResult hands the answer to the waiting callback once; the screen finishes
					// only on grant.
					PermissonCheckModule.getInstance().setResult(true);
					finish();
				}else{
					Log.i(TAG, "拒绝了"+permissionName+"的权限");
					PermissonCheckModule.getInstance().setResult(false);
					// After a denial the screen stays open, and the hint view lets the user go to
					// settings or cancel.
					showHintView();
				}
			}else{
				Log.i(TAG, "拒绝了"+permissionName+"的权限");
				PermissonCheckModule.getInstance().setResult(false);
				showHintView();
			}
			
		}
		// The superclass is called for every request code, including ones this class ignored.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Left empty so that the screen can be closed only through its two buttons.
	 */
	@Override
	public void onBackPressed() {
		//back键禁掉
	}
	
	
	public void doAction(View view){
		// Only the OK button opens settings; both buttons then finish this screen.
		if(view.equals(mActionSure)){
			goSettingPage();
		}
		finish();
	}
	
	void showHintView(){
		hintView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * <p>基本描述: 去往权限设置界面</p>
	 */
	void goSettingPage(){
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_MAIN);
		// First tries a settings screen named by explicit class; if no such activity exists, the
		// catch opens the detail page for this app instead.
		intent.setClassName("com.android.settings", "com.android.settings.ManageApplications");
		
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.w(TAG, "settings page not found", e);
			// The package: URI built from getPackageName points the standard detail settings
			// screen at this app.
			startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
		}
	}

	@Override
	public void onClick(View v) {
		doAction(v);
	}
}
