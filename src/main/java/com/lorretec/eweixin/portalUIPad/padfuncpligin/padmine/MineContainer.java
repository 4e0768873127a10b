/*
 * Builds a pad "mine" screen with a left menu of rows and a right pane that shows one child item
 * at a time. getItemView inflates the layout, binds the row views, wires their click listeners,
 * then switches to the person item. Each click looks up a child item by a string key, creates and
 * registers it on first use, and hands it to switchItem. The inherited switching logic calls back
 * into swtichView, which swaps the displayed view inside rightContainer. getIntroduceUrl builds
 * the key for the function item from the running client version.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public  class MineContainer extends SwitchContainer{

	private RelativeLayout 		title_layout;
	private View 				title_layout_setting;
	private LinearLayout 		myTabLayout;
	private TextView			personName;
	private TextView 			personDept;
	private TextView 			personJob;
	private ImageView			personIcon;
	private TextView 			mKK_title;
	private LinearLayout		rightContainer;

	boolean mHasIMModule = false;

	public static final int REFRESH_CONTACTOR_ICON = 7;

	public static final String TAG = "MineContainer";

	private static final String THIRDTOKEN = "YOUR_THIRD_PARTY_TOKEN";

	private LinearLayout personLayout;//个人中心
	private LinearLayout collectionMsgLayout;//移动办公
	private TextView collectionMsgName;
	private ImageView collectionMsgMore;

	private LinearLayout sortLayout;//应用分类
	private TextView sortName;
	private ImageView sortMore;

	private LinearLayout vpnLayout;//Mi-VPN
	private TextView vpnName;
	private ImageView vpnMore;

	private LinearLayout walletLayout;//钱包
	private TextView walletName;
	private ImageView walletMore;

	private LinearLayout deviceLayout;//互联设备
	private TextView deviceName;
	private ImageView deviceMore;

	private LinearLayout functionLayout;//功能介绍
	private TextView functionName;
	private ImageView functionMore;

	private LinearLayout settingLayout;//设置
	private TextView settingName;
	private ImageView settingSmallIcon;
	private ImageView settingMore;

	private Activity activity;
	
	public MineContainer(Activity context) {
		super(context);
	}

	@Override
	public View getItemView() {
		View v = View.inflate(context, R.layout.pad_my_tab_fragment, null);

		// rightContainer must be found before the switchItem call below, because swtichView adds
		// every child view into it.
		rightContainer = (LinearLayout) v.findViewById(R.id.mine_mian);

		// initmineTabView has to run before initListener, which calls setOnClickListener on the
		// fields it fills; in the other order those fields would still be null.
		initmineTabView(v);
		initListener();


		// The key "person" matches the one used by the person row's listener, so the item created
		// here is reused on later clicks rather than built again.
		String itemID = "person";
		BaseItem item = getItem(itemID);
		if(item == null){
			item = new PersonContainer(context);
			addItem(itemID, item);
		}
		switchItem(item);



		return v;
	}

	@Override
	protected void handleCurrentItemViewRemoved(View view) {

	}

	@Override
	protected void addRefreshStrategy() {
		// One TextSizeStrategy with the value 17 is shared by all five text ids registered below.
		BaseRefreshStrategy textSizeStraty = new TextSizeStrategy(17);
		viewRefresher.addStrategy(R.id.app_sort_name, textSizeStraty);
		viewRefresher.addStrategy(R.id.wallet_name, textSizeStraty);
		viewRefresher.addStrategy(R.id.collection_msg_name, textSizeStraty);
		viewRefresher.addStrategy(R.id.fuction_name, textSizeStraty);
		viewRefresher.addStrategy(R.id.setting_name, textSizeStraty);
	}

	public void handleEvent(Event event) {
	}

	private void initmineTabView(View myTabView) {
		personLayout = (LinearLayout) myTabView.findViewById(R.id.personLayout);
		collectionMsgLayout = (LinearLayout) myTabView.findViewById(R.id.layout_collection_msg);
		collectionMsgName = (TextView) myTabView.findViewById(R.id.collection_msg_name);
		collectionMsgMore = (ImageView) myTabView.findViewById(R.id.collection_msg_more);

		functionLayout = (LinearLayout) myTabView.findViewById(R.id.layout_fuction);
		functionName = (TextView) myTabView.findViewById(R.id.fuction_name);
		functionMore = (ImageView) myTabView.findViewById(R.id.fuction_more);

		walletLayout = (LinearLayout) myTabView.findViewById(R.id.layout_wallet);
		walletName = (TextView) myTabView.findViewById(R.id.wallet_name);
		walletMore = (ImageView) myTabView.findViewById(R.id.wallet_more);

		settingLayout = (LinearLayout) myTabView.findViewById(R.id.layout_setting);
		settingName = (TextView) myTabView.findViewById(R.id.setting_name);
		settingSmallIcon = (ImageView) myTabView.findViewById(R.id.setting_smallIcon);
		settingMore = (ImageView) myTabView.findViewById(R.id.setting_more);
	}

	private void initListener() {
		personLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String itemID = "person";
				BaseItem item = getItem(itemID);
				if (item == null) {
					item = new PersonContainer(context);
					addItem(itemID, item);
				}
				switchItem(item);
			}
		});

		collectionMsgLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		functionLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The key is the introduction URL passed through FaceModule.fitWWW, so it changes
				// with the client version; a build reporting a different version code gets its own
				// cached item.
				String itemID = FaceModule.fitWWW(getIntroduceUrl());
				BaseItem item = getItem(itemID);
				if (item == null) {
					item = new NewFunctionContainer(context);
					// Only this item is flagged with setNeedConfirmWhenPause(true), and only when
					// it is first created; later clicks reuse the cached instance with the flag
					// already set.
					item.setNeedConfirmWhenPause(true);
					addItem(itemID, item);
				}
				switchItem(item);
			}
		});

		settingLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String itemID = "setting";
				BaseItem item = getItem(itemID);

				if(item == null){
					item = new SettingContainer(context);
					addItem(itemID, item);
				}
				switchItem(item);
			}
		});
	}

	/**
	 * Fills the "#" in the template with the first three dot-separated parts of the current
	 * version code, dropping the first character of the first part. For a code of "V1.2.3", split
	 * gives ["V1","2","3"], substring(1) turns "V1" into "1", and "#" becomes "1.2.3". A code with
	 * fewer than three parts leaves the template unchanged, and parts beyond the third are
	 * ignored.
	 */
	private String getIntroduceUrl(){
		Log.i(TAG, "getIntroduceUrl()");

		String srcUrl = "http://intro.example:8000/ver/mobile/#/index.html";
		ClientVersion curVersion = ClientUpdateModule.getInstance().getCurrentVersion();
		// split takes a regular expression, so the dot is escaped; an unescaped "." would match
		// every character.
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
		// On the first switch there is no current view, so the null check skips removal and only
		// the add runs.
		if(currentView != null)
			rightContainer.removeView(currentView);

		// Each child view is added so that it fills the container in both directions.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rightContainer.addView(pendingSwitchView, lp);
	}
}
