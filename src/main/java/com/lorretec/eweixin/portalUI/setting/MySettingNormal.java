/*
 * Builds the main settings screen. It binds the row views, fills their labels and shows or hides
 * rows based on an intent flag, the VPN type and global config values, then attaches handlers that
 * open sub-screens. A long press on the about row sends logs. The logout row opens a confirmation
 * sheet whose engine callback posts its return code to the handler field, which either leaves to
 * the root activity or shows an error. addRefreshStrategy registers shared text-size and
 * row-height strategies for the rows.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.LogSendTask;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.clientUpdate.ClientVersion;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portalUI.base.ActivityHelper;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.ActionSheet;
import com.lorretec.eweixin.portalUI.setting.gesture.GestureEntryView;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

public class MySettingNormal extends TitleManageActivity
{
	private final String	TAG					= "MySettingNormal";

	private Context			mContext;
	private ImageView		notificationImg;
	private LinearLayout	notificationLayout;
	private TextView		notificationName;
	private TextView		notificationSpace;
	private ImageView		patternImg;
	private LinearLayout	patternLayout;
	private TextView		patternName;

	private LinearLayout	deviceLayout;
	private TextView		deviceName;
	private LinearLayout	deviceSplit;
	private ImageView		deviceMore;

	private ImageView		aboutImg;
	private LinearLayout	aboutLayout;
	private TextView		aboutName;
	private ImageView		aboutSmallIcon;
	private TextView		aboutInfotips;
	private LinearLayout	exitLayout;
	private TextView		exitName;
	private LinearLayout	functionLayout;
	private TextView		functionName;
	private ImageView		functionMore;
	private LinearLayout	universeLayout;
	private TextView		universeName;
	private ImageView		universeImg;

	private LinearLayout	vpnLayout;
	private TextView		vpnName;
	private ImageView		vpnMore;

	private LinearLayout	patternSplit;
	private TextView		back				= null;
	private TextView		title				= null;
	/**
	 * Tells whether the caller reported an IM module, which decides if the new-message
	 * notification row appears.
	 */
	private boolean			mHasIMMoudle		= false;

	@Override
	protected void childOnCreate()
	{
		Log.i(TAG, "onCreate()");
		super.childOnCreate();
		setContentView(R.layout.my_setting_common);
		mContext = this;
		// Read before initView, which hides the notification row and its spacer when this is
		// false; a missing extra counts as false.
		mHasIMMoudle = getIntent().getBooleanExtra("HasIMModule", false);
		// Order matters: initView assigns every view field that initData and initListener later
		// dereference.
		initView();
		initData();
		initListener();
	}

	private void initView()
	{
		Log.i(TAG, "initView()");
		back = (TextView) findViewById(R.id.back);
		// The title bar's back text simply closes this screen without returning a result.
		back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{	
				finish();
			}
		});
		title = (TextView) findViewById(R.id.title);
		notificationSpace = (TextView) findViewById(R.id.notification_space);
		notificationLayout = (LinearLayout) findViewById(R.id.layout_notification);
		notificationName = (TextView) findViewById(R.id.notification_name);
		notificationImg = (ImageView) findViewById(R.id.notification_more);
		// Both the notification row and the spacer above it are hidden, so no empty gap is left in
		// the list.
		if (!mHasIMMoudle)
		{
			notificationLayout.setVisibility(View.GONE);
			notificationSpace.setVisibility(View.GONE);
		}
		patternSplit = (LinearLayout) findViewById(R.id.layout_pattern_split);
		deviceSplit = (LinearLayout) findViewById(R.id.layout_device_split);
		universeLayout = (LinearLayout) findViewById(R.id.layout_universe);
		universeName = (TextView) findViewById(R.id.universe_name);
		universeImg = (ImageView) findViewById(R.id.universe_more);
		patternLayout = (LinearLayout) findViewById(R.id.layout_pattern);
		patternName = (TextView) findViewById(R.id.pattern_name);
		patternImg = (ImageView) findViewById(R.id.pattern_more);
		aboutLayout = (LinearLayout) findViewById(R.id.layout_about);
		aboutName = (TextView) findViewById(R.id.about_name);
		aboutSmallIcon = (ImageView) findViewById(R.id.about_smallIcon);
		aboutInfotips = (TextView) findViewById(R.id.about_infotips);
		aboutImg = (ImageView) findViewById(R.id.about_more);

		vpnLayout = (LinearLayout) findViewById(R.id.layout_vpn);
		vpnName = (TextView) findViewById(R.id.vpn_name);
		vpnMore = (ImageView) findViewById(R.id.vpn_more);

		deviceLayout = (LinearLayout) findViewById(R.id.layout_device);
		deviceName = (TextView) findViewById(R.id.device_name);
		deviceMore = (ImageView) findViewById(R.id.device_more);

		functionLayout = (LinearLayout) findViewById(R.id.layout_fuction);
		functionName = (TextView) findViewById(R.id.fuction_name);
		functionMore = (ImageView) findViewById(R.id.fuction_more);

		exitLayout = (LinearLayout) findViewById(R.id.layout_exit);
		exitName = (TextView) findViewById(R.id.exit_name);
	}

	private void initData()
	{

		title.setText(getResources().getString(R.string.m05_str_mysettingnormal_setting));
		notificationName.setText(getResources().getString(R.string.m05_str_mysettingnormal_newmsg_notify));
		universeName.setText(getResources().getString(R.string.m05_str_mysettingnormal_common_title));
		patternName.setText(getResources().getString(R.string.m05_str_mysettingnormal_password_lock));
		aboutName.setText(getResources().getString(R.string.m05_str_mysettingnormal_about));
		// The about row's tip text shows the visibleVersion of the current client version.
		aboutInfotips.setText(ClientUpdateModule.getInstance().getCurrentVersion().visibleVersion);
		
		// The small update icon is only switched to visible here, never hidden, so without a
		// pending update it keeps the layout's own visibility.
		if(ClientUpdateModule.getInstance().checkNeedUpdateClient())
		{
			aboutSmallIcon.setVisibility(View.VISIBLE);
		}

		exitName.setText(getResources().getString(R.string.m05_str_mysettingnormal_logout));

		vpnName.setText(context.getResources().getString(R.string.m05_str_vpnsetting_title));
		boolean hasVPNSetting = false;
		// The VPN type is queried with an empty string; any positive type shows the VPN row, and
		// zero or a negative value hides it.
		int vpnType = VPNModule.getInstance().getVPNType("");
		if (vpnType > 0)
		{
			hasVPNSetting = true;
		}
		if (hasVPNSetting)
		{
			vpnLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			vpnLayout.setVisibility(View.GONE);
		}

		deviceName.setText(getResources().getString(R.string.m05_str_mysetting_device_info));
		// The device row and its divider are hidden when the bind mode is missing or exactly "0";
		// any other value, for example "1", shows both.
		String bindMode=ConfigManager.getInstance().getGlobalConfig("kk_config_device_bind_mode");
		if(bindMode==null||"0".equals(bindMode)){
			deviceLayout.setVisibility(View.GONE);
			deviceSplit.setVisibility(View.GONE);
		}else{
			deviceLayout.setVisibility(View.VISIBLE);
			deviceSplit.setVisibility(View.VISIBLE);
			
		}

		functionName.setText(getResources().getString(R.string.m05_str_mysetting_function_introduce));
		// Unlike the bind mode, a missing feature flag leaves the function row visible; only the
		// exact value "0" hides it.
		String introduceFlag=ConfigManager.getInstance().getGlobalConfig("kk_config_new_feature_desc");
		if(introduceFlag!=null&&"0".equals(introduceFlag)){
			functionLayout.setVisibility(View.GONE);
		}

	}

	private void initListener()
	{
		// Each simple row handler below starts its sub-screen with a plain intent and no extras.
		notificationLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(mContext, NewMsgNotifyActivity.class);
				startActivity(intent);
			}
		});

		universeLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(mContext, MySettingCommon.class);
				startActivity(intent);
			}
		});

		patternLayout.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(mContext, GestureEntryView.class);
				startActivity(intent);
			}
		});

		aboutLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(mContext, ClientUpdateActivity.class);
				startActivity(intent);
			}
		});

		// Returning true consumes the long press, so the normal click that opens the update screen
		// does not also fire.
		aboutLayout.setOnLongClickListener(new View.OnLongClickListener()
		{

			@Override
			public boolean onLongClick(View view)
			{

				PersonInfo info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
				// The toast branch needs both no network and the helper's network-error flag
				// unset; in every other case the person lookup decides whether logs are sent.
				if (!NetworkUtil.CheckNetWork(MySettingNormal.this)
						&& !ActivityHelper.getInstance().getShowNetWorkError())
				{
					CustemToast.showToast(MySettingNormal.this,
							getResources().getString(R.string.m01_net_state_no_connection));
				}
				else if (info != null && !info.equals(""))
				{
					// The log subject is the current user's name from getNameN18i followed by a
					// fixed suffix.
					String mailUserId = info.getNameN18i();
					LogSendTask sendTask = new LogSendTask();
					sendTask.sendBugToEmail(mContext, mailUserId + "文件log");
					Toast.makeText(mContext, mContext.getResources().getString(R.string.try_send_log), Toast.LENGTH_SHORT)
							.show();
					// The waiting dialog is opened after the send has been started, and it is not
					// closed in this handler.
					WaittingDialog.initWaittingDialog(mContext,
							mContext.getResources().getString(R.string.sending_log));

				}
				return true;
			}
		});

		exitLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String strOK = mContext.getResources().getString(R.string.m05_str_mysettingnormal_logout);
				String strCancel = mContext.getResources().getString(
						R.string.m05_str_mysettingnormal_quit_button_cancel);
				ActionSheet actionSheet = new ActionSheet((Activity) mContext);
				actionSheet.setTitle(mContext.getResources().getString(R.string.m05_str_mysettingnormal_quit_hint));
				// An opaque ARGB color is applied to the sheet's text.
				actionSheet.setTextColor(0xFFFF4D4D);
				String[] menuStr = new String[] { strOK, strCancel };
				// The second argument is 1 here, the index of the cancel entry in menuStr.
				actionSheet.addMenu(menuStr, menuStr.length - 1);
				actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener()
				{
					@Override
					public void onItemClick(int pos)
					{
						// Only position 0, the logout entry, does anything; choosing the cancel
						// entry makes no call.
						if (pos == 0)
						{
							// The waiting dialog opened here is closed by handler once logout
							// reports back.
							WaittingDialog.initWaittingDialog(
									mContext,
									mContext.getResources().getString(
											R.string.m05_str_mysettingnormal_communicating));
							// The return code is forwarded through handler in msg.arg1, so the
							// dialog and screen changes run on the thread that owns handler and
							// not inside the engine callback.
							UserManager.getInstance().logout(new DEngineCallBack()
							{
								@Override
								public void callBack(int retCode, Object result)
								{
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
		
		vpnLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(context, VPNSettingActivity.class);
				context.startActivity(intent);
			}
		});
		
		deviceLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(context, MySettingDeviceInfo.class);
				context.startActivity(intent);
			}
		});
		
		functionLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The built URL passes through FaceModule.fitWWW and then goes to the new-features
				// screen under the versionUrl extra.
				String urllink=getIntroduceUrl();
				urllink=FaceModule.fitWWW(urllink);
				
				Intent intent = new Intent(context, MySettingNewFeatures.class);
				intent.putExtra("versionUrl", urllink);
				context.startActivity(intent);
			}
		});
		
	}
	
	// Replaces the '#' placeholder with the first three parts of the current version code
	private String getIntroduceUrl(){
		Log.i(TAG, "getIntroduceUrl()");
		String srcUrl="http://app.example:8000/ver/mobile/#/index.html";
		ClientVersion currentVersion=(ClientUpdateModule.getInstance().getCurrentVersion());
		// The version code is split on literal dots; with fewer than three parts the template
		// keeps its '#' and is returned unchanged.
		String[] versionParts=currentVersion.code.split("\\.");
		if(versionParts.length<3){
			Log.i(TAG, "getIntroduceUrl(): currentVersion wrong!!!");
		}else{
			String szUrl=versionParts[0].substring(1)+"."+
			versionParts[1]+"."+
			versionParts[2];
			srcUrl=srcUrl.replace("#", szUrl);
		}
		Log.i(TAG, "getIntroduceUrl(): "+srcUrl);
		return srcUrl;
	}

	/**
	 * Created while the activity is constructed, so it is bound to the looper of that thread and
	 * handles the logout result there.
	 */
	Handler	handler	= new Handler()
					{
						@Override
						public void handleMessage(Message msg)
						{
							// The waiting dialog from the logout sheet is closed before either
							// outcome is handled.
							WaittingDialog.endWaittingDialog();
							// A return code of 0 counts as success: this screen finishes and the
							// activity stack is unwound to its root. Any other code shows a long
							// toast with the error text and the numeric code appended.
							if (msg.arg1 == 0)
							{
								finish();
								ActivityManager.getInstance().backToRoot();
							}
							else
							{
								Toast.makeText(
										mContext,
										getResources().getString(R.string.m05_str_mysettingnormal_logout_err)
												+ "retCode : " + msg.arg1, Toast.LENGTH_LONG).show();
							}
						}
					};

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected void addRefreshStrategy()
	{
		// The base registrations run first, and this screen then adds its own view ids.
		super.addRefreshStrategy();
		// One strategy instance built with 17 is shared by every listed label view.
		BaseRefreshStrategy textStrategy = new TextSizeStrategy(17);
		viewRefresher.addStrategy(R.id.notification_name, textStrategy);
		viewRefresher.addStrategy(R.id.universe_name, textStrategy);
		viewRefresher.addStrategy(R.id.pattern_name, textStrategy);
		viewRefresher.addStrategy(R.id.help_name, textStrategy);
		viewRefresher.addStrategy(R.id.about_name, textStrategy);
		viewRefresher.addStrategy(R.id.about_infotips, textStrategy);
		viewRefresher.addStrategy(R.id.exit_name, textStrategy);
		viewRefresher.addStrategy(R.id.fuction_name, textStrategy);
		viewRefresher.addStrategy(R.id.vpn_name, textStrategy);
		viewRefresher.addStrategy(R.id.device_name, textStrategy);

		// One layout strategy instance is likewise shared by every listed row layout.
		BaseRefreshStrategy lineStrategy = new LayoutSizeStrategy(0, 60, 62, 64);
		viewRefresher.addStrategy(R.id.layout_pattern, lineStrategy);
		viewRefresher.addStrategy(R.id.layout_notification, lineStrategy);
		viewRefresher.addStrategy(R.id.layout_universe, lineStrategy);
		viewRefresher.addStrategy(R.id.layout_help, lineStrategy);
		viewRefresher.addStrategy(R.id.layout_about, lineStrategy);
		viewRefresher.addStrategy(R.id.layout_exit, lineStrategy);
		viewRefresher.addStrategy(R.id.layout_vpn, lineStrategy);
		viewRefresher.addStrategy(R.id.layout_device, lineStrategy);

	}
}
