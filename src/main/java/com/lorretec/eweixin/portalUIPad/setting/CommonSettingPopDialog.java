/*
 * Shows the General settings page as a list: onCreate builds the row configs, initView puts them
 * in a MySettingAdapter, and a row click pushes a sub-dialog chosen by the row's item id. The rows
 * are language, clear space, and a tip-only row under clear space. The list is shared with the
 * adapter, so clearing it in onDestory also empties the adapter.
 */
package com.lorretec.eweixin.portalUIPad.setting;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogManager;

import java.util.ArrayList;
import java.util.List;

public class CommonSettingPopDialog extends TitleManagePopDialog{

	private MySettingAdapter mAdapter;
	private List<SettingItemConf> mSettingItemList;
	
	/**
	 * Item ids matched in the click handler; only MULTILANGUAGE and CLEARSPACE are given to rows
	 * here.
	 */
	private final static int COMMON_SETTING_MULTILANGUAGE = 1200;
	private final static int COMMON_SETTING_FUNCTION = 1201;
	private final static int COMMON_SETTING_SYSABILITY = 1202;
	private final static int COMMON_SETTING_CLEARSPACE = 1203;
	
	public CommonSettingPopDialog(Context context) {
		super(context);
	}

	@Override
	public void onCreate() {
		initData();
	}

	private void initData() {
		mSettingItemList = new ArrayList<SettingItemConf>();

		SettingItemConf item = new SettingItemConf();
		item.setItemId(COMMON_SETTING_MULTILANGUAGE);
		// The space height, in dip, is turned into a fixed spacer above the row by the adapter.
		item.setSpaceItemHeight(15);
		item.setStrSettingName(context.getResources().getString(R.string.m05_str_mysettingcommon_multilanguage));
		item.setShowMoreIcon(true);
		mSettingItemList.add(item);

		SettingItemConf item4 = new SettingItemConf();
		item4.setItemId(COMMON_SETTING_CLEARSPACE);
		item4.setSpaceItemHeight(20);
		item4.setStrSettingName(context.getResources().getString(R.string.m05_str_mysettingcommon_cleartitle));
		item4.setShowMoreIcon(true);
		mSettingItemList.add(item4);

		// Tip-only row with no id or name set; with height 0 and a tip, the adapter gives its
		// spacer wrap-content height and margins.
		SettingItemConf item5 = new SettingItemConf();
		item5.setSpaceTips(context.getResources().getString(R.string.m05_str_mysettingcommon_cleartips));
		item5.setSpaceItemHeight(0);
		mSettingItemList.add(item5);

	}

	@Override
	public void onCreateView() {
		setContentView(R.layout.pad_m05_setting_common_dialog);
		initView();
	}

	private void initView() {
		setLeftStr(context.getResources().getString(R.string.pad_m05_str_setting_title_back));
		setTitleName(context.getResources().getString(R.string.m05_str_mysettingcommon_title));
		setFilletBg();

		ListView mListView = (ListView) contentView.findViewById(R.id.setting_list);

		if (mSettingItemList != null) {

		}

		// The adapter keeps this same list, not a copy, so changes to mSettingItemList show up in
		// the adapter.
		mAdapter = new MySettingAdapter(context, mSettingItemList);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getItem returns the list element at this position, so its item id decides which
				// dialog opens; an id matching neither case does nothing.
				SettingItemConf item = (SettingItemConf) mAdapter.getItem(position);
				switch (item.getItemId()){
					case COMMON_SETTING_MULTILANGUAGE:
						PopDialogManager.getInstance().push(new SettingLanguageDialog(context));
					break;
					case COMMON_SETTING_CLEARSPACE:
						PopDialogManager.getInstance().push(new ClearSpaceDialog(context));
					break;
					default:
					break;
				}
			}
		});
	}

	@Override
	public String getItemId() {
		return "CommonSetting";
	}


	@Override
	protected void onClickLeft() {
		PopDialogManager.getInstance().back();
	}
	
	@Override
	protected void onClickRight() {
		
	}
	
	@Override
	public void onDestory() {
		super.onDestory();
		// Runs after the parent's cleanup; it empties the list the adapter also holds.
		mSettingItemList.clear();
	}
}
