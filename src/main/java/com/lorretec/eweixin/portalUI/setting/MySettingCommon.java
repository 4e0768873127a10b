/*
 * Shows the common settings screen with five rows: language, text size, feature plugin management,
 * system ability and storage clearing. Tapping a row starts its own activity. childOnCreate sets
 * the layout, then runs three steps in order: binding views to fields, filling in texts, and
 * attaching click listeners. The last two steps use fields that only the first one assigns. The
 * plugin management row and its spacer are hidden when EmailModule reports email as disabled by
 * the administrator. addRefreshStrategy gives the row names one text-size strategy and the row
 * layouts one layout-size strategy.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.featurePlugin.FeaturePluginListActivity;

/**
 * 我的-设置-通用界面
 */

public class MySettingCommon extends TitleManageActivity {
	private final String TAG = "MySettingCommon";
	/** 上下文 */
	private Context mContext = null;
	/** 返回 */
	private TextView back = null;
	/** 标题 */
	private TextView title = null;
	/** 语言选择载体 */
	private LinearLayout languageLayout;
	/** 字体大小载体 */
	private LinearLayout textSizeLayout;
	/** 功能插件管理载体 */
	private LinearLayout functionLayout;
	/** 系统能力 */
	private LinearLayout systemLayout;
	/** 清理空间 */
	private LinearLayout clearLayout;
	/** 语言名称 */
	private TextView languageName;
	/** 大小名称 */
	private TextView textSizeName;
	/** 功能名称 */
	private TextView functionName;
	/** 功能空 */
	private TextView functionSpace;
	/** 系统能力 */
	private TextView systemName;
	/** 清理空间 */
	private TextView clearName;
	/** 清理空间提示 */
	private TextView clearInfotips;
	/** 语言图 */
	private ImageView languageImg;
	/** 字体大小图 */
	private ImageView textSizeImg;
	/** 功能图 */
	private ImageView functionImg;
	/** 系统图 */
	private ImageView systemImg;
	/** 清理空间图 */
	private ImageView clearImg;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		// The layout must be set before initInit, since each findViewById there searches this
		// content view and returns null for views it cannot find.
		setContentView(R.layout.my_setting_universe);
		mContext = this;
		// 初始化
		initInit();
		// 初始化数据
		initData();
		// 初始化监听
		initListener();
	}

	@Override
	protected void onDestroy() {
		// Only delegates to the base class.
		super.onDestroy();
	}

	/**
	 * 初始化监听
	 */
	private void initListener() {
		// 语言事件
		languageLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Each row starts its target activity without finishing this one, so returning
				// from it lands back on this screen.
				Intent intent = new Intent(mContext, MySettingLanguage.class);
				startActivity(intent);
			}
		});
		// 字体大小
		textSizeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext, TextSizeActivity.class);
				startActivity(intent);
			}
		});
		// 功能插件管理
		functionLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext,
						FeaturePluginListActivity.class);
				startActivity(intent);
			}
		});
		// 系统能力
		systemLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext, SystemActivity.class);
				startActivity(intent);
			}
		});
		// 清理空间
		clearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext,
						StorageManageActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// 语言名称
		languageName.setText(getResources().getString(
				R.string.m05_str_mysettingcommon_multilanguage));
		// 字体大小名称
		textSizeName.setText(getResources().getString(
				R.string.m05_str_mysettingcommon_textsize));
		// 功能管理名称
		functionName.setText(getResources().getString(
				R.string.m05_str_mysettingcommon_function));
		// 当控制台中关闭邮件功能后,在"功能管理"栏中移除邮件管理
		boolean emailFlag = EmailModule.getInstance().isEmailEnableByAdmin();
		// Both the row and the function_space view are hidden; the other rows stay visible
		// whatever the flag says.
		if (!emailFlag) {
			functionLayout.setVisibility(View.GONE);
			functionSpace.setVisibility(View.GONE);
		}
		// 系统能力名称
		systemName.setText(getResources().getString(
				R.string.m05_str_mysettingcommon_system));
		// 清理空间名称
		clearName.setText(getResources().getString(
				R.string.m05_str_mysettingcommon_cleartitle));
		// 清理空间提示
		clearInfotips.setText(getResources().getString(
				R.string.m05_str_mysettingcommon_cleartips));

	}

	/**
	 * 初始化
	 */
	private void initInit() {
		// 返回
		back = (TextView) findViewById(R.id.back);
		// The back view only finishes this activity.
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 初始化标题
		title = (TextView) findViewById(R.id.title);
		// 设置标题
		title.setText(getResources().getString(R.string.m05_str_mysettingcommon_title));
		// 实例化
		languageLayout = (LinearLayout) findViewById(R.id.layout_language);
		languageName = (TextView) findViewById(R.id.language_name);
		languageImg = (ImageView) findViewById(R.id.language_more);
		textSizeLayout = (LinearLayout) findViewById(R.id.layout_text_size);
		textSizeName = (TextView) findViewById(R.id.text_size_name);
		textSizeImg = (ImageView) findViewById(R.id.text_size_more);
		functionLayout = (LinearLayout) findViewById(R.id.layout_function);
		functionName = (TextView) findViewById(R.id.function_name);
		functionImg = (ImageView) findViewById(R.id.function_more);
		functionSpace = (TextView) findViewById(R.id.function_space);
		systemLayout = (LinearLayout) findViewById(R.id.layout_system);
		systemName = (TextView) findViewById(R.id.system_name);
		systemImg = (ImageView) findViewById(R.id.system_more);
		clearLayout = (LinearLayout) findViewById(R.id.layout_clear);
		clearName = (TextView) findViewById(R.id.clear_name);
		clearImg = (ImageView) findViewById(R.id.clear_more);
		// Any id missing from my_setting_universe leaves its field null, and initData or
		// initListener would then fail on its first use.
		clearInfotips = (TextView) findViewById(R.id.clear_tips);

	}

	@Override
	protected void addRefreshStrategy() {
		super.addRefreshStrategy();

		// One size-17 text strategy covers all five row names, the same size the "my" settings
		// screen uses for its row labels.
		BaseRefreshStrategy ts = new TextSizeStrategy(17);

		viewRefresher.addStrategy(R.id.language_name, ts);
		viewRefresher.addStrategy(R.id.text_size_name, ts);
		viewRefresher.addStrategy(R.id.function_name, ts);
		viewRefresher.addStrategy(R.id.system_name, ts);
		viewRefresher.addStrategy(R.id.clear_name, ts);

		// All five rows share one layout strategy, with the same arguments as the row layouts on
		// the "my" settings screen.
		BaseRefreshStrategy ls = new LayoutSizeStrategy(0, 45, 47, 49);

		viewRefresher.addStrategy(R.id.layout_language, ls);
		viewRefresher.addStrategy(R.id.layout_text_size, ls);
		viewRefresher.addStrategy(R.id.layout_function, ls);
		viewRefresher.addStrategy(R.id.layout_system, ls);
		viewRefresher.addStrategy(R.id.layout_clear, ls);
	}
}
