/*
 * Builds the newer pad "mine" screen, where a RadioGroup on the left selects which child item
 * fills the right pane. getItemView inflates the layout, binds views, hides the collection and
 * wallet buttons with their divider lines, registers the checked-change listener, and shows the
 * person item. Each checked id maps to a string key whose item is created and registered on first
 * use, then passed to switchItem, which calls back into swtichView to replace the view in
 * rightContainer. The listener also toggles the three remaining divider lines to match the
 * selection.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.clientUpdate.ClientVersion;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.commonUI.containerframework.Event;
import com.lorretec.eweixin.commonUI.containerframework.SwitchContainer;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;

public class MineNewContainer extends SwitchContainer{
	private LinearLayout 		myTabLayout;
	private LinearLayout 		rightContainer;
	private RadioGroup radioGroup;
	private RadioButton personLayout;//个人中心
	private RadioButton collectionMsgLayout;//移动办公

	private RadioButton functionLayout;//功能介绍

	private RadioButton walletLayout;//钱包

	private RadioButton settingLayout;//设置
	private TextView line_person;
	private TextView line_collection;
	private TextView line_fuction;
	private TextView line_wallet;
	private TextView line_setting;

	boolean mHasIMModule = false;
	public static final int REFRESH_CONTACTOR_ICON = 7;

	/**
	 * TAG has the value "MineContainer", so log lines from both container classes share one tag.
	 */
	public static final String TAG = "MineContainer";
	private static final String THIRDTOKEN = "YOUR_THIRD_PARTY_TOKEN";
	/**
	 * Holds the person item so getItemView can skip creating it again; the listener overwrites it
	 * with whatever getItem("person") returns.
	 */
	private BaseItem personItem;
	
	public MineNewContainer(Activity context) {
		super(context);
	}
	@Override
	public View getItemView() {
		View v = View.inflate(context, R.layout.pad_my_tab_new_fragment, null);
		rightContainer = (LinearLayout) v.findViewById(R.id.mine_mian);
		initmineTabView(v);
		initListener();
		if (personItem == null) {
			personItem = new PersonContainer(context);
			addItem("person", personItem);
		}
		// The person item is switched to directly because nothing here checks a radio button, so
		// the checked-change listener has not fired yet.
		switchItem(personItem);
		return v;
	}

	@Override
	protected void handleCurrentItemViewRemoved(View view) {

	}

	@Override
	protected void addRefreshStrategy() {
		// One TextSizeStrategy with the value 18 is shared by the three visible radio buttons; the
		// hidden collection and wallet buttons are not registered.
		BaseRefreshStrategy textSizeStraty = new TextSizeStrategy(18);
		viewRefresher.addStrategy(R.id.personLayout, textSizeStraty);
		viewRefresher.addStrategy(R.id.layout_fuction, textSizeStraty);
		viewRefresher.addStrategy(R.id.layout_setting, textSizeStraty);
	}

	public void handleEvent(Event event) {
	}

	private void initmineTabView(View myTabView) {
		line_person = (TextView) myTabView.findViewById(R.id.personLayout_line);
		line_collection = (TextView) myTabView.findViewById(R.id.layout_collection_line);
		line_fuction = (TextView) myTabView.findViewById(R.id.layout_fuction_line);
		line_wallet = (TextView) myTabView.findViewById(R.id.layout_wallet_line);
		line_setting = (TextView) myTabView.findViewById(R.id.layout_setting_line);
		radioGroup = (RadioGroup) myTabView.findViewById(R.id.group_rd);
		personLayout = (RadioButton) myTabView.findViewById(R.id.personLayout);
		collectionMsgLayout = (RadioButton) myTabView.findViewById(R.id.layout_collection_msg);
		// GONE removes the button and its line from the layout, so the group shows only person,
		// function and setting.
		collectionMsgLayout.setVisibility(View.GONE);
		line_collection.setVisibility(View.GONE);

		functionLayout = (RadioButton) myTabView.findViewById(R.id.layout_fuction);
		walletLayout = (RadioButton) myTabView.findViewById(R.id.layout_wallet);
		walletLayout.setVisibility(View.GONE);
		line_wallet.setVisibility(View.GONE);
		settingLayout = (RadioButton) myTabView.findViewById(R.id.layout_setting);
	}
	private void initListener() {
		// The listener fires only when the checked id changes, so tapping the already-checked
		// button does not run switchItem again.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any id other than the three handled cases matches no case and does nothing.
				switch (checkedId) {
					case R.id.personLayout:
						String itemID = "person";
						personItem = getItem(itemID);
						if (personItem == null) {
							personItem = new PersonContainer(context);
							addItem(itemID, personItem);
						}
						switchItem(personItem);
						// Divider visibility per selection: person hides line_person and shows the
						// other two; function hides line_person and line_fuction; setting shows
						// line_person and hides the other two.
						line_person.setVisibility(View.GONE);
						line_fuction.setVisibility(View.VISIBLE);
						line_setting.setVisibility(View.VISIBLE);
						break;
					case R.id.layout_fuction:
						// The function item's key comes from the version-dependent introduction
						// URL, so its cached item is tied to the current client version.
						itemID = FaceModule.fitWWW(getIntroduceUrl());
						BaseItem item = getItem(itemID);
						if (item == null) {
							item = new NewFunctionContainer(context);
							addItem(itemID, item);
						}
						switchItem(item);
						line_person.setVisibility(View.GONE);
						line_fuction.setVisibility(View.GONE);
						line_setting.setVisibility(View.VISIBLE);
						break;
					case R.id.layout_setting:
						itemID = "setting";
						BaseItem item1 = getItem(itemID);
						if(item1 == null){
							item1 = new SettingContainer(context);
							addItem(itemID, item1);
						}
						switchItem(item1);
						line_person.setVisibility(View.VISIBLE);
						line_fuction.setVisibility(View.GONE);
						line_setting.setVisibility(View.GONE);
						break;
				}
			}
		});
	}

	/**
	 * Replaces "#" in the template with the version code's first three dot-separated parts, minus
	 * the first character of the first part: "V4.0.12" splits into ["V4","0","12"] and yields
	 * "4.0.12". With fewer than three parts the template is returned with "#" still in it.
	 */
	private String getIntroduceUrl(){
		Log.i(TAG, "getIntroduceUrl()");

		String srcUrl = "http://intro.example:8000/ver/mobile/#/index.html";
		ClientVersion curVersion = ClientUpdateModule.getInstance().getCurrentVersion();
		String[] szCodes = curVersion.code.split("\\.");
		if(szCodes.length < 3){
			Log.i(TAG, "getIntroduceUrl(): currentVersion wrong!!!");
		}
		else{
			String szUrl = szCodes[0].substring(1) + "." + szCodes[1] + "." + szCodes[2];
			srcUrl = srcUrl.replace("#", szUrl);
		}
		Log.i(TAG, "getIntroduceUrl(): "+srcUrl);

		return srcUrl;
	}

	@Override
	public void swtichView(View currentView, View pendingSwitchView) {
		// No current view exists on the first switch, so only the add runs.
		if(currentView != null)
			rightContainer.removeView(currentView);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rightContainer.addView(pendingSwitchView, lp);
	}
}
