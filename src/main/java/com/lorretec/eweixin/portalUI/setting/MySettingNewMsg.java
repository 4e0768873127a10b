/*
 * Sets the shared settings layout on create, then prepares an empty list for setting item
 * configurations before view setup runs. View setup and teardown add nothing beyond what the base
 * class does.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

import java.util.ArrayList;
import java.util.List;

public class MySettingNewMsg extends TitleManageActivity
{

	private List<SettingItemConf>	mSettingItemList	= null;
	private MySettingAdapter	mAdapter					= null;
	private Context				mContext				= null;

	private ListView			mListView			= null;
	private TextView			back				= null;
	private TextView			title				= null;

	@Override
	protected void childOnCreate()
	{
		super.childOnCreate();
		setContentView(R.layout.my_setting_common);
		initData();
		initView();
	}

	private void initView()
	{

	
	}

	private void initData()
	{
		// A fresh empty list is made on every create, and nothing adds items to it here.
		mSettingItemList = new ArrayList<SettingItemConf>();
		
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

}
