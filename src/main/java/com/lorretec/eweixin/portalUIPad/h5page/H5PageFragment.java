/*
 * Fragment hosting an H5 page run by the Was web runtime, which hands it a WebView through
 * putWebview and reports loading through the WasWebviewContainer callbacks. initCustomView builds
 * the title bar, plus menu and error overlay. It then loads the page at once or, while the user
 * token still needs a refresh, polls every 500 ms through UI message 100 until it can load. Timer
 * threads reach the views through sendUIEvent codes: 0 shows the error hint, 1 shows the progress
 * bar, 2 and 3 hide it, 5 advances it. Detaching cancels the poll and kills the page app in Was.
 */
package com.lorretec.eweixin.portalUIPad.h5page;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.was.webruntime.SslErrorCallBack;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasAppRuntime;
import com.lorretec.easymi.was.webruntime.WasWebviewContainer;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNRequestCallBack;
import com.lorretec.eweixin.portalUI.setting.MySettingActivity;
import com.lorretec.eweixin.portalUI.utils.RightTopPopwindow;
import com.lorretec.eweixin.portalUIPad.base.BaseFragment;

import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class H5PageFragment extends BaseFragment implements WasWebviewContainer{
	
	ProgressBar mProgressBar;
	/**
	 * Ticks once a second after a load starts, posting message 5 with an incremented mCount until
	 * mCount reaches 7.
	 */
	Timer timer;
	/**
	 * Non-null only while waiting for the token refresh; cancelled and cleared when the page loads
	 * or on detach.
	 */
	Timer tokenChecker;
	/**
	 * Delayed task from the last onPageLoadStarted, kept so onPageLoadFailed can remove it.
	 */
	Runnable hideErrorPageRun;
	TextView errorTitle,retryHint;
	ImageView errorImage;
	/**
	 * Tick counter written on the timer thread and read by the UI handler; clearTimer resets it to
	 * 0.
	 */
	int mCount = 0;
	// errorPage: 网络连接错误时页面
	LinearLayout errorPage;
	FrameLayout contentContainer;
	LinearLayout webContainer;
	WebView overScrollWebView;
	boolean refreshing = false; // refreshing: 是否正在刷新/加载网页
	/**
	 * Random number 0 to 999 as text; with appId it names this page app in Was, both for loading
	 * and for killing it on detach.
	 */
	String randomPageId;
	RelativeLayout main_title_bar;
	private ImageView settingIcon;
	
	@Override
	public View initCustomView() { 
		// The error overlay is created detached and enters contentContainer only when a load
		// fails.
		errorPage = (LinearLayout) View.inflate(context, R.layout.webview_error_page, null);
		errorImage = (ImageView) errorPage.findViewById(R.id.c1);
		errorTitle = (TextView) errorPage.findViewById(R.id.c2);
		retryHint = (TextView) errorPage.findViewById(R.id.c3);
		errorPage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// refreshing blocks repeated taps until onPageLoadFinished or onPageLoadFailed
				// clears it.
				if(overScrollWebView != null && !refreshing){
					refreshing = true;
					// 请求刷新时网络错误提示页解除
					showErrorHint(false);
					overScrollWebView.loadUrl(startUrl);
				}
			}
		});
		FrameLayout view = (FrameLayout) View.inflate(context, R.layout.h5page_fragment, null);
		webContainer = (LinearLayout)view.findViewById(R.id.webContainer);
		contentContainer = (FrameLayout)view.findViewById(R.id.contentContainer);

		mProgressBar = (ProgressBar) view.findViewById(R.id.my_progress);
		mProgressBar.setVisibility(View.GONE);
		main_title_bar = (RelativeLayout) view.findViewById(R.id.main_title_bar);

		ImageView mSetting = (ImageView) view.findViewById(R.id.setting);
		ImageView mPlus_icon = (ImageView) view.findViewById(R.id.plus_icon);
		// Both header icons start invisible; mPlus_icon is also set GONE below when IM is shown.
		mSetting.setVisibility(View.INVISIBLE);
		mPlus_icon.setVisibility(View.INVISIBLE);
		TextView kk_state = (TextView) view.findViewById(R.id.kk_state);
		kk_state.setTextColor(Color.BLACK);
		kk_state.setText(getModuleTitle());
		// settingIcon gets the unread background now if a client update is pending, and later from
		// the broadcast receiver.
		ImageView unreadIcon = (ImageView)webContainer.findViewById(R.id.setting);
		settingIcon = unreadIcon;
		if(ClientUpdateModule.getInstance().checkNeedUpdateClient()){
			unreadIcon.setBackgroundResource(R.drawable.more_unread_selector);
		}
		unreadIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,MySettingActivity.class);
				startActivity(intent);
			}
		});

		mPlus_icon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup is three fifths of the screen width, e.g. 480 px on an 800 px screen;
				// the menu is rebuilt on every tap.
				final RightTopPopwindow popwindow = new RightTopPopwindow(context, AndroidUtil.getScreenWidth(context)*3/5);
				if (UserSettingModule.getInstance().getKKConfigShowIM()) {
					popwindow.addView(R.drawable.sponsor_chat, getResources()
									.getString(R.string.m00_menu_launch_chat))
							.setOnClickListener(
									new OnClickListener() {
										@Override
										public void onClick(View v) {
											H5PageFragment.this.controller.beginSession();
											popwindow.disMissPopWindow();
										}
									});
				}
				// Group creation needs both IM shown and the group permission.
				if (UserSettingModule.getInstance().getKKConfigShowIM() && UserSettingModule.getInstance().canCreateGroup()) {
					popwindow.addView(R.drawable.sponsor_chat, getResources()
									.getString(R.string.m02_create_group))
							.setOnClickListener(
									new OnClickListener() {
										@Override
										public void onClick(View v) {
											H5PageFragment.this.controller.createGroup();
											popwindow.disMissPopWindow();
										}
									});
				}
				popwindow.addView(R.drawable.sponsor_chat, getResources()
								.getString(R.string.m00_menu_add_public_service))
						.setOnClickListener(
								new OnClickListener() {
									@Override
									public void onClick(View v) {
										H5PageFragment.this.controller.addPublicService();
										popwindow.disMissPopWindow();
									}
								});
				popwindow.addView(R.drawable.sponsor_chat, getResources()
								.getString(R.string.m00_menu_scan))
						.setOnClickListener(
								new OnClickListener() {
									@Override
									public void onClick(View v) {
										H5PageFragment.this.controller.scanQR();
										popwindow.disMissPopWindow();
									}
								});
				//没有消息插件时才添加【发送到电脑】
				if(FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_message") == null){
					popwindow.addView(R.drawable.sponsor_chat, getResources()
									.getString(R.string.m00_menu_send_to_pc))
							.setOnClickListener(
									new OnClickListener() {
										@Override
										public void onClick(View v) {
											H5PageFragment.this.controller.beginOwnSession();
											popwindow.disMissPopWindow();
										}
									});
				}
				popwindow.showPopWindow(mPlus_icon, popwindow.getShowOffSet(mPlus_icon), AndroidUtil.dip2px(context, 2));
			}
		});
		// A GONE view cannot be tapped, so with IM shown this menu cannot be opened.
		if (UserSettingModule.getInstance().getKKConfigShowIM()) {
			mPlus_icon.setVisibility(View.GONE);
		}

		Random rand = new Random();
		randomPageId = ""+rand.nextInt(1000);

		// With a stale token, loading waits: the timer fires at once and then every 500 ms,
		// posting message 100, whose handler loads once the refresh is done.
		if(UserManager.getInstance().tokenNeedRefresh()){
			tokenChecker = new Timer();
			tokenChecker.schedule(new TimerTask() {
				@Override
				public void run() {
					sendUIEvent(100);
				}
			},0,500);

		}else{
			load();
		}
		return view;
	}
	
	void load(){
		// Used when no app matches appCode; otherwise the app's own id is taken. appId is kept
		// because removeNesseryEventListener needs it to kill the page app.
		String _appId = "153";
		App app = AppModule.getInstance().getAppByCode(appCode);
		if(app!=null){
			_appId = app.getAppId();
		}
		appId = _appId;
		controller.showFullScreenMode(true);
		// this is passed as the WasWebviewContainer that receives the page's web view and load
		// callbacks.
		Was.getInstance().loadPageApp(appId,randomPageId, startUrl, this, Was.PAGE_TYPE.H5);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if(main_title_bar!=null){
			// Runs after onCreateView, so this light grey replaces the background setTitleBg gave
			// the title bar.
			main_title_bar.setBackgroundColor(Color.parseColor("#f5f5f5"));
		}
	}

	@Override
	public Handler.Callback getUIHandlerCallBack() {
		return new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				if(msg.what == 0){
					showErrorHint(true);
				}else if(msg.what == 1){
					mProgressBar.setVisibility(View.VISIBLE);
				}else if(msg.what == 2){
					mProgressBar.setVisibility((View.GONE));
					clearTimer();
				}else if(msg.what == 3){
					mProgressBar.setVisibility(View.GONE);
					clearTimer();
				}else if(msg.what == 5){
					// Reads the shared mCount field, not msg.arg1. mCount 1 to 4 gives 10 to 40, 5
					// to 7 gives 40 to 60 (6 gives 50), and anything higher stops the timer.
					if (mCount <= 4) {
						mProgressBar.setProgress(mCount*10);
					} else if (mCount <= 7) {
						mProgressBar.setProgress((mCount-1)*10);
					} else {
						clearTimer();
					}
				}else if(msg.what == 100){ // 在此检查一下token是否存在
					Log.d("H5Page", "检查一下token是否存在");
					// Ticks already queued can arrive after the cancel; the null check makes only
					// the first one with a fresh token call load().
					if(tokenChecker != null && !UserManager.getInstance().tokenNeedRefresh()){
						tokenChecker.cancel();
						tokenChecker = null;
						load();
					}
				}
				// Returning false lets the Handler's own handleMessage run as well.
				return false;
			}
		};
	}
	
	@Override
	public void addNesseryEventListener() {  
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.example.learning.easymi.clientNewVersion"); 
		// receiver is a field initialiser, so it exists before onAttach registers it on the
		// activity context.
		context.registerReceiver(receiver, filter);
	}
	BroadcastReceiver receiver =  new BroadcastReceiver() { 
		@Override
		public void onReceive(Context context, Intent intent) {
			 if(intent.getAction().equals("com.example.learning.easymi.clientNewVersion")){
				 if(ClientUpdateModule.getInstance().checkNeedUpdateClient() && settingIcon != null){
					 settingIcon.setBackgroundResource(R.drawable.more_unread_selector);
				 }
			 }
		}
	};
	@Override
	public void removeNesseryEventListener() { 
		if(context!=null){
			context.unregisterReceiver(receiver);
		}
		if(tokenChecker != null){
			tokenChecker.cancel();
			tokenChecker = null;
		}
		// Rebuilds the same Was id from appId and randomPageId that load() used.
		String appIdInWas = WasAppRuntime.getPageAppId(appId, randomPageId);
		Was.getInstance().killApp(appIdInWas);
	}
	
	@Override
	public void showError(String errorMsg) {
	}

	@Override
	public void onClose() {
	}

	@Override
	public void onPageLoadStarted(final WebView webview, final String url) {
		Log.i(TAG, " xxx onPageLoadStarted");
		// With a network, errorPage is removed after 2 s, unless the load fails first, and its hint
		// made visible again. Without one, it is removed at once and message 0 shows the hint.
		if(NetworkUtil.CheckNetWork(webview.getContext())){
			webview.postDelayed(hideErrorPageRun = new Runnable() {
				@Override
				public void run() {
					contentContainer.removeView(errorPage);
					showErrorHint(true);
				}
			}, 2000);
		}else{
			contentContainer.removeView(errorPage);
			sendUIEvent(0);
		}

		sendUIEvent(1);// 显示进度条
		// Resets mCount and cancels any previous ticker; a cancelled Timer cannot be rescheduled,
		// so a new daemon Timer is created below.
		clearTimer();
		TimerTask mTimerTask = new TimerTask() {
			@Override
			public void run() {
				if (mCount>=7) {
					if (timer != null) {
						timer.cancel();
					}
				} else {
					// Counting from the first tick at 0 s, mCount reaches 7 at about 6 s, and the
					// tick at about 7 s cancels the timer.
					sendUIEvent(5, mCount+=1, 0);
				}
			}
		};
		timer = new Timer(true);
		timer.schedule(mTimerTask, 0, 1000);

	}
	
	@Override
	public void onPageLoadFinished(WebView webview, String url) {
		// Clearing refreshing re-enables tap-to-retry on the error page.
		refreshing = false;
		sendUIEvent(2);
	}

	@Override
	public void onPageLoadFailed(WebView webview, String url, int errorCode, String description) {
		// Removes the pending hide of the error page, so the overlay added below stays.
		webview.removeCallbacks(hideErrorPageRun);
		showErrorHint(true);
		try{
			// errorPage is laid over the web view. Adding it while it already has a parent throws
			// IllegalStateException, so it is added only when it is not still attached.
			if(errorPage.getParent() == null)
				contentContainer.addView(errorPage);
			refreshing = false;
			sendUIEvent(3);
		}catch(Exception e){

		}
	}

	@Override
	public void putWebview(WebView webview) {
		overScrollWebView = webview;
		// Added at full size; an error overlay added later lies on top of it.
		contentContainer.addView(overScrollWebView, new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void removeWebview(WebView webview) {
		// With no web view, taps on the error page do nothing until a new one arrives.
		overScrollWebView = null;
		contentContainer.removeView(webview);
	}


	@Override
	public void onHome() {

	}
	
	@Override
	public void onLoading() {
	}

	@Override
	public void onLoadfinish() { 
	}

	@Override
	public void config(Map<String, Object> params) {

	}

	@Override
	public void setScreenOrientation(int orientation) {

	}

	@Override
	public void confirm(String title, String msg, String ok, String cancel, PendingIntent pendingIntent_ok, PendingIntent pendingIntent_cancel) {
	}

	void clearTimer(){
		// Timer.cancel may be called again on an already cancelled timer without effect, so the
		// reference is kept.
		mCount = 0;
		if(timer!=null)
		timer.cancel();
	}
	
	void showErrorHint(boolean show){
		// Only the image and texts change visibility; the errorPage container stays visible and
		// clickable wherever it is attached.
		errorImage.setVisibility(show? View.VISIBLE : View.INVISIBLE);
		errorTitle.setVisibility(show? View.VISIBLE : View.INVISIBLE);
		retryHint.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onReceivedSslError(SslErrorCallBack errorCallback) {
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

	}


	@Override
	public void onVPNLoginUICreate(Bundle data, VPNInfo info, VPNRequestCallBack callBack) {

	}

	@Override
	public void onVPNLoginFailed(int errorCode, String errorMessage) {

	}

	@Override
	public void onLoadingUIShow(boolean isShow, String title, String message) {

	}
}
