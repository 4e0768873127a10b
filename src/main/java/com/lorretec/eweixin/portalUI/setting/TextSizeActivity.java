/*
 * Lets the user choose one of three font styles with a seek bar that snaps to 0, 100 or 200.
 * initUI places the thumb from the saved style. onProgressChanged snaps the value and calls
 * setLayoutStyle, which saves the style and runs the view refresh only when it differs from the
 * last style applied. The back view and the back key both return to MySettingActivity if it is on
 * the activity stack, otherwise they just finish.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

public class TextSizeActivity extends TitleManageActivity implements SeekBar.OnSeekBarChangeListener{
	public static final String TAG = "TextSizeActivity";
	private Activity mContext;
	private TextView back;
	private TextView title;
	private TextView text;
	private SeekBar seek;
	private int style;
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.activity_setting_text_size);
		mContext=this;
		initUI();
	}
	
	private void initUI(){
		back=(TextView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A result of -1 means MySettingActivity is not on the stack, so only this screen
				// is closed.
				int i=ActivityManager.getInstance().findObjectIndex(MySettingActivity.class);
				if(i!=-1){
					ActivityManager.getInstance().backToNActivity(i);
				}else{
					TextSizeActivity.this.finish();
				}
			}
		});
		title=(TextView) findViewById(R.id.title);
		title.setText(getResources().getString(R.string.m05_str_textsize_title));
		style=SettingModule.getInstance().getFontStyle();
		seek=(SeekBar) findViewById(R.id.seekBar);
		Drawable drawable=getResources().getDrawable(R.drawable.font_type_bg_3);
		Rect rect=seek.getProgressDrawable().getBounds();
		drawable.setBounds(rect);
		Log.debug(TAG, rect.toString());
		seek.setProgressDrawable(drawable);
		// Progress 0 to 200 with three stops: 0, 100 and 200 for styles 0, 1 and 2.
		seek.setMax(200);
		seek.setProgress(0);
		// Because the listener is registered before the switch, moving to 100 or 200 here also
		// passes through onProgressChanged and setLayoutStyle.
		seek.setOnSeekBarChangeListener(this);
		switch (style){
			case 0:
				seek.setProgress(0);
	 			break;
			case 1:
				seek.setProgress(100);				
				break;
			case 2:
				seek.setProgress(200);
				break;
			default:
				break;
		}
		text=(TextView) findViewById(R.id.defaule_text);
	}

	//处理返回键逻辑
	@Override
	public void onBackPressed(){
		// The hardware back key reuses the back view's handler, so both paths behave the same.
		back.performClick();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void addRefreshStrategy() {
		addStrategy(R.id.text_size_info);
		addStrategy(R.id.text_size_info1);
		addStrategy(R.id.text_size_info2);
	}
	/**
	 * Registers a text-size strategy of 17 for each given view id with viewRefresher.
	 * executeViewFresherTask later applies these strategies.
	 */
	private void addStrategy(int resID){
		BaseRefreshStrategy textStrategy = new TextSizeStrategy(17);
		viewRefresher.addStrategy(resID, textStrategy);
	}
	/**
	 * Starts at 0, matching the initial progress of 0. Style 0 therefore triggers no save or
	 * refresh until another style has been applied.
	 */
	private int lastStyle=0;
	private void setLayoutStyle(int style){
		if(style!=lastStyle){
			lastStyle=style;
			Log.debug(TAG, "style - "+ style);
			SettingModule.getInstance().setFontStyle(style);		
	        executeViewFresherTask(); 
		}
	
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// For example, progress 120 snaps to 100 and style 1. The nested setProgress call
		// re-enters this method with 100, which falls in the same band. Since lastStyle is already
		// 1, nothing is saved twice.
		if(progress<50){
			seekBar.setProgress(0);
			setLayoutStyle(0);
		}else if(progress>=50&&progress<150){
			seekBar.setProgress(100);		
			setLayoutStyle(1);
		}else if(progress>=150){
			seekBar.setProgress(200);	
			setLayoutStyle(2);
		}
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {	
		
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
}
