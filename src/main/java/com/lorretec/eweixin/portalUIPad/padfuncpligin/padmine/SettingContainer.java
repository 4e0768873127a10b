/*
 * Builds the pad settings screen that sits at the root of a stack container: one inflated layout
 * with rows for message notification, general settings, password lock, help and feedback, about,
 * and logout. getContentView inflates the layout, then binds the views, fills the texts and
 * attaches listeners, in that order. Most rows push a new item onto this container's stack when
 * tapped. The logout row opens a confirmation sheet and calls the user manager's logout. Its
 * callback hands the return code to a Handler, which ends the wait dialog and either returns to
 * the root activity or shows a toast. addRefreshStrategy ties text and layout sizing to view ids
 * for the shared view refresher.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.eweixin.commonUI.containerframework.Event;
import com.lorretec.eweixin.commonUI.containerframework.StackContainer;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.ActionSheet;
import com.lorretec.eweixin.portalUI.setting.gesture.CheckPassWordDialog;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.util.CommonHitDialog;

public class SettingContainer extends StackContainer {

	/**
	 * Log tag used by initView.
	 */
	private final String TAG = "MySettingNormal";

	private ImageView back = null;
	private TextView title = null;
	private TextView notificationSpace;
	private LinearLayout notificationLayout;
	private TextView notificationName;
	private ImageView notificationImg;
	private LinearLayout universeLayout;
	private TextView universeName;
	private ImageView universeImg;
	private LinearLayout patternLayout;
	private TextView patternName;
	private ImageView patternImg;
	private LinearLayout helpLayout;
	private TextView helpName;
	private ImageView helpImg;
	private LinearLayout aboutLayout;
	private TextView aboutName;
	private ImageView aboutSmallIcon;
	private TextView aboutInfotips;
	private ImageView aboutImg;
	private LinearLayout exitLayout;
	private TextView exitName;
	private boolean mHasIMMoudle = false;
	
	/**
	 * Only passes the activity to StackContainer; no views exist until getContentView runs.
	 */
	public SettingContainer(Activity context) {
		super(context);
	}

	/**
	 * Events delivered to this container are ignored.
	 */
	@Override
	public void handleEvent(Event event) {
		
	}

	@Override
	public View getContentView() {
		// Each call inflates a new view and rebinds all the fields below to it. The three init
		// steps must run in this order: initData and initListener read fields that initView
		// assigns, and would hit null fields if run first.
		View view = View.inflate(context, R.layout.pad_my_setting_common, null);
		initView(view);
		initData();
		initListener();
		return view;
	}
	
	/**
	 * Looks up each row's views in the freshly inflated layout and keeps them in fields for
	 * initData and initListener.
	 */
	private void initView(View view) {
		Log.i(TAG, "initView()");
		back = (ImageView) view.findViewById(R.id.back);
		back.setVisibility(View.GONE);
		title = (TextView) view.findViewById(R.id.title);
		notificationSpace = (TextView) view.findViewById(R.id.notification_space);
		notificationLayout = (LinearLayout) view.findViewById(R.id.layout_notification);
		notificationName = (TextView) view.findViewById(R.id.notification_name);
		notificationImg = (ImageView) view.findViewById(R.id.notification_more);
		universeLayout = (LinearLayout) view.findViewById(R.id.layout_universe);
		universeName = (TextView) view.findViewById(R.id.universe_name);
		universeImg = (ImageView) view.findViewById(R.id.universe_more);
		patternLayout = (LinearLayout) view.findViewById(R.id.layout_pattern);
		patternName = (TextView) view.findViewById(R.id.pattern_name);
		patternImg = (ImageView) view.findViewById(R.id.pattern_more);
		helpLayout = (LinearLayout) view.findViewById(R.id.layout_help);
		helpName = (TextView) view.findViewById(R.id.help_name);
		helpImg = (ImageView) view.findViewById(R.id.help_more);
		aboutLayout = (LinearLayout) view.findViewById(R.id.layout_about);
		aboutName = (TextView) view.findViewById(R.id.about_name);
		aboutSmallIcon = (ImageView) view.findViewById(R.id.about_smallIcon);
		aboutInfotips = (TextView) view.findViewById(R.id.about_infotips);
		aboutImg = (ImageView) view.findViewById(R.id.about_more);
		exitLayout = (LinearLayout) view.findViewById(R.id.layout_exit);
		exitName = (TextView) view.findViewById(R.id.exit_name);
	}

	/**
	 * Fills the row labels from string resources and puts the current client version beside the
	 * about label.
	 */
	private void initData() {
		title.setText(context.getResources().getString(R.string.m05_str_mysettingnormal_setting));
		notificationName.setText(context.getResources().getString(R.string.m05_str_mysettingnormal_newmsg_notify));
		universeName.setText(context.getResources().getString(R.string.m05_str_mysettingnormal_common_title));
		patternName.setText(context.getResources().getString(R.string.m05_str_mysettingnormal_password_lock));
		helpName.setText(context.getResources().getString(R.string.m05_str_mysettingnormal_help_feedback));
		aboutName.setText(context.getResources().getString(R.string.m05_str_mysettingnormal_about));
		// Shows the visibleVersion of the version the client update module reports as current.
		aboutInfotips.setText(ClientUpdateModule.getInstance().getCurrentVersion().visibleVersion);
		aboutInfotips.setText(ClientUpdateModule.getInstance().getCurrentVersion().visibleVersion);
		// The small update icon is only made visible when the update module says a client update
		// is needed. No branch hides it, so otherwise it keeps the visibility set in the layout.
		if (ClientUpdateModule.getInstance().checkNeedUpdateClient()) {
			aboutSmallIcon.setVisibility(View.VISIBLE);
		}
		exitName.setText(context.getResources().getString(R.string.m05_str_mysettingnormal_logout));
	}

	/**
	 * Attaches one click listener per row. Each row except logout creates a new item on every tap,
	 * gives it an id and pushes it onto this container's stack, so two taps push two items.
	 */
	private void initListener() {
	
		notificationLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				NewMsgNotifyItem imItem = new NewMsgNotifyItem(context);
				imItem.setItemID("MineSettingItem");
				pushItem(imItem);
			}


		});
		universeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				MySettingCommonItem imItem = new MySettingCommonItem(context);
				imItem.setItemID("MySettingCommonItem");
				pushItem(imItem);
			}
		});

		patternLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				GestureEntryViewItem imItem = new GestureEntryViewItem(context);
				imItem.setItemID("GestureEntryViewItem");
				
				// Calls the same pushItem on this container as the bare pushItem calls in the
				// other listeners.
				SettingContainer.this.pushItem(imItem);
			}
		});
		helpLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				FeedBackItem imItem = new FeedBackItem(context);
				imItem.setItemID("FeedBackItem");
				pushItem(imItem);
			}
		});
		aboutLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ClientUpdateNewItem imItem = new ClientUpdateNewItem(context);
				imItem.setItemID("ClientUpdateItem");
				pushItem(imItem);
			}
		});
		
		// Logout asks for confirmation first: the sheet lists the logout text at position 0 and
		// the cancel text at position 1.
		exitLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String strOK = context.getResources().getString(R.string.m05_str_mysettingnormal_logout);
				String strCancel = context.getResources().getString(R.string.m05_str_mysettingnormal_quit_button_cancel);
				ActionSheet actionSheet = new ActionSheet(context);
				actionSheet.setTitle(context.getResources().getString(R.string.m05_str_mysettingnormal_quit_hint));
				actionSheet.setTextColor(0xFFFF4D4D);
				
				String[] menuStr = new String[]{strOK, strCancel};
				// The second argument is the index of the last entry, here 1, the cancel entry.
				actionSheet.addMenu(menuStr,menuStr.length-1);
	            actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
					
					@Override
					public void onItemClick(int pos) {
						// Only position 0, the logout entry, does anything; picking cancel runs no
						// code here.
						if(pos==0){
							// 退出登陆
							WaittingDialog.initWaittingDialog(context,
									context.getResources().getString(R.string.m05_str_mysettingnormal_communicating));
							// A wait dialog is opened just before the request. It stays up until
							// the handler's handleMessage ends it, whatever the return code.
							UserManager.getInstance().logout(new DEngineCallBack() {

								@Override
								public void callBack(int retCode, Object result) {
									// The callback touches no views itself. It packs retCode into
									// arg1 and posts it to the handler, whose handleMessage runs
									// on the looper of the thread that created this container.
									Message msg = handler.obtainMessage();
									msg.arg1 = retCode;
									handler.sendMessage(msg);
								}
							});	
						}
					}
				});
		            
	            actionSheet.show();
			}
		});
	}

	/**
	 * Registers sizing strategies with viewRefresher by view id; one strategy instance is shared
	 * by every id added with it. The six row labels share one text strategy and the about version
	 * text has its own. The six row layouts share one layout strategy, and the two spacer views
	 * share another.
	 */
	@Override
	protected void addRefreshStrategy() {
		BaseRefreshStrategy textStrategy = new TextSizeStrategy(18);
		viewRefresher.addStrategy(R.id.notification_name, textStrategy);
		viewRefresher.addStrategy(R.id.universe_name, textStrategy);
		viewRefresher.addStrategy(R.id.pattern_name, textStrategy);
		viewRefresher.addStrategy(R.id.help_name, textStrategy);
		viewRefresher.addStrategy(R.id.about_name, textStrategy);
		viewRefresher.addStrategy(R.id.exit_name, textStrategy);

		BaseRefreshStrategy strategy = new TextSizeStrategy(16);
		viewRefresher.addStrategy(R.id.about_infotips, strategy);

		BaseRefreshStrategy lineStrategy = new LayoutSizeStrategy(0, 50, 52, 54);
		viewRefresher.addStrategy(R.id.layout_pattern, lineStrategy);
		viewRefresher.addStrategy(R.id.layout_notification, lineStrategy);
		viewRefresher.addStrategy(R.id.layout_universe, lineStrategy);
		viewRefresher.addStrategy(R.id.layout_help, lineStrategy);
		viewRefresher.addStrategy(R.id.layout_about, lineStrategy);
		viewRefresher.addStrategy(R.id.layout_exit, lineStrategy);

		BaseRefreshStrategy spaceStrategy = new LayoutSizeStrategy(0, 20, 20, 30);
		// help_space and exit_space are reached only through the refresher; no field holds them.
		viewRefresher.addStrategy(R.id.help_space, spaceStrategy);
		viewRefresher.addStrategy(R.id.exit_space, spaceStrategy);
	}
	 /**
	  * Shows a hint dialog whose content is the admin-forced gesture-password string. It can't be
	  * closed by touching outside it, the sure button dismisses it, and the cancel handler is
	  * empty.
	  */
	 private void showHitDialog() {

		 	  final CommonHitDialog commonHitDialog = new CommonHitDialog(context);
			  commonHitDialog.setContentStr(
			  context.getResources().getString(R.string.m05_l_admin_force_start_gesture_password));
			  commonHitDialog.setTitleStr(context.getResources().getString(R.string.m05_l_hint));

			  commonHitDialog.isCancelableOnTouchOutside(false);
			  commonHitDialog.setClickListener(new CommonHitDialog.OnPopuClickListener() {
			  	@Override
			  	public void onSureClick() {
			  		commonHitDialog.dismiss();
				}
				@Override
			  	public void onCancelClick() {

			  	}
			  }).show();

	 }
	 /**
	  * Shows a password-check dialog titled with the hint string. The sure button dismisses it
	  * without reading the entered text, and the cancel handler is empty.
	  */
	 private void showDialog(){
		  final CheckPassWordDialog cpwDialog = new CheckPassWordDialog(context);
		  cpwDialog.setTitleStr(context.getResources().getString(R.string.m05_l_hint));
		  cpwDialog.setClickListener(new CheckPassWordDialog.OnPopuClickListener() {
			 @Override
			 public void onSureClick(CheckPassWordDialog dialog, String editText) {

				 dialog.dismiss();
			 }
			 @Override
			 public void onCancelClick() {

			 }
		 }).show();
	 }
  /**
   * Built when the container is constructed, so it is bound to that thread's looper. It receives
   * the logout return code in arg1.
   */
  Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// The wait dialog is ended before the code is checked, so it closes on success and on
			// failure alike.
			WaittingDialog.endWaittingDialog();
			Log.e("ABC", "msg:" + msg.arg1);
			// Return code 0 means success: this container is finished and the activity manager
			// goes back to its root. Any other code, for example 5, shows a long toast of the
			// logout error text followed by "retCode : 5".
			if(msg.arg1 == 0){//logout success
				SettingContainer.this.finish();
				ActivityManager.getInstance().backToRoot();
			}else {
				Toast.makeText(context, context.getResources().getString(R.string.m05_str_mysettingnormal_logout_err) + 
						"retCode : " + msg.arg1, Toast.LENGTH_LONG).show();
			}
		}
	};
}
