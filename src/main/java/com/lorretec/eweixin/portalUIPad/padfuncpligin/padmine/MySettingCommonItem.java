/*
 * Shows the common settings page with rows for language, text size and clearing storage, each of
 * which pushes a new child item onto the parent container's stack. getItemView binds the views,
 * fills the row texts from string resources, then attaches the listeners. The back arrow closes
 * this item through finish.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.commonUI.containerframework.StackContainer;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;

public class MySettingCommonItem extends BaseItem{
	private final String TAG = "MySettingCommon";
	
	private LinearLayout languageLayout, textSizeLayout, clearLayout;//多语言
	private TextView languageName, textSizeName, clearName, clearInfotips;
	
	private ImageView languageImg, textSizeImg, clearImg;
	
	private ImageView back = null;
	private TextView title = null;

	public MySettingCommonItem(Activity context) {
		super(context);
	}

	@Override
	public View getItemView() {
		View view = View.inflate(context,R.layout.pad_my_setting_universe, null);
		
		// The order matters: initData and initListener dereference the fields that initInit
		// assigns, so calling either first would hit null fields.
		initInit(view);
		initData();
		initListener();
		
		return view;
	}
	public void initListener(){

		// Each click builds a fresh item rather than reusing one, and the cast requires
		// parentContainer to be a StackContainer, otherwise it fails with ClassCastException.
		languageLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				MySettingLanguageItem settingLanguage = new MySettingLanguageItem(context);
				((StackContainer)parentContainer).pushItem(settingLanguage);

			}
		});
		textSizeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				TextSizeItem settingTest = new TextSizeItem(context);
				((StackContainer)parentContainer).pushItem(settingTest);
			
			}
		});
		clearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ClearSpaceItem settingClear = new ClearSpaceItem(context);
				((StackContainer)parentContainer).pushItem(settingClear);
			}
		});
	
	}
	private void initData(){
		languageName.setText(context.getResources().getString(R.string.m05_str_mysettingcommon_multilanguage));
		textSizeName.setText(context.getResources().getString(R.string.m05_str_mysettingcommon_textsize));
		clearName.setText(context.getResources().getString(R.string.m05_str_mysettingcommon_cleartitle));
		clearInfotips.setText(context.getResources().getString(R.string.m05_str_mysettingcommon_cleartips));
	}
	private void initInit(View view){
		//解决穿透事件
		LinearLayout linear_common = (LinearLayout)view.findViewById(R.id.linear_common);
		// Attaching a click listener makes the root clickable, so it consumes taps that would
		// otherwise reach views stacked beneath this page.
		linear_common.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});

		back = (ImageView)view.findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		title = (TextView)view.findViewById(R.id.title);
		title.setText(context.getResources().getString(R.string.m05_str_mysettingcommon_title));
		
		languageLayout = (LinearLayout)view.findViewById(R.id.layout_language);
		languageName = (TextView)view.findViewById(R.id.language_name);
		languageImg = (ImageView)view.findViewById(R.id.language_more);
		
		textSizeLayout = (LinearLayout)view.findViewById(R.id.layout_text_size);
		textSizeName = (TextView)view.findViewById(R.id.text_size_name);
		textSizeImg = (ImageView)view.findViewById(R.id.text_size_more);
		
		clearLayout = (LinearLayout)view.findViewById(R.id.layout_clear);
		clearName = (TextView)view.findViewById(R.id.clear_name);
		clearImg = (ImageView)view.findViewById(R.id.clear_more);
		clearInfotips = (TextView)view.findViewById(R.id.clear_tips);
		
	}
	
	@Override
	protected void addRefreshStrategy() {
		// The size 18 strategy is registered for the language and text-size labels only; the
		// clear-space name and tip are not registered with it.
		BaseRefreshStrategy textSizeStraty = new TextSizeStrategy(18);
		viewRefresher.addStrategy(R.id.language_name,textSizeStraty);
		viewRefresher.addStrategy(R.id.text_size_name,textSizeStraty);
	}
}
