/*
 * Base class for the main screen's tab fragments, each bound to a MainUIController activity and a
 * module id. onAttach stores the context and controller, registers a local receiver for
 * "kk.connstate.change" that rewrites the title with the connection state, builds uiHandler from
 * the subclass callback and calls loadResStr. onCreateView wraps the subclass view in a white root
 * layout, unless the fragment is being rebuilt from saved state, in which case it returns an empty
 * TextView and marks itself invaild. onViewCreated hides the controller's loading view and adds
 * listeners, and onDetach removes the receiver and listeners and releases the refresher. Resume
 * and becoming shown call onInteractActive(true), which runs the refresh strategies added in
 * addRefreshStrategy.
 */
package com.lorretec.eweixin.portalUI.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.res.Res;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.commonUI.refresher.ViewRefresher;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.skin.SkinResManager;

/**
 * Fragment基类
 * 
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * 激活当前Fragment的视图
	 */
	public void onShow() {
		// Runs the refresh only while the fragment is actually visible. Pause and hide call
		// onInteractActive(false), which the base class logs but otherwise ignores.
		if (isVisible()){
			onInteractActive(true);
		}
	}

	/**
	 * 冻结当前Fragment的视图
	 */
	public void onHide() {
		if (isHidden())
			onInteractActive(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		if(isVisible()){
			onInteractActive(true);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if(isVisible()){
			onInteractActive(false);
		}
	}

	/**
	 * 所有实现的地方 前置条件已经判断了onResume() && isVisible() 或  onPause() && isVisible()
	 * @param active 
	 */
	public void onInteractActive(boolean active){
		// Only the active case does work here; subclasses that override this method decide what
		// happens on deactivation.
		Log.info(TAG, "onInteractActive "+active);
		if(active){
			executeViewFresherTask();
		}
	}

	/** 上下文 */
	protected Context context;

	/** 父activity */
	protected MainUIController controller;

	/** Tab标题对象 */
	protected View tabView;

	/** 对应模块数据 */
	protected FunctionPlugin data;

	/** 刷新策略 */
	protected ViewRefresher viewRefresher = new ViewRefresher();

	/** 当前切换到需要跳转到的AppId */
	public String appId = null;

	/** 当前切换到需要跳转到的AppCode */
	public String appCode;

	/** 启动URL */
	public String startUrl;

	protected LocalBroadcastManager localBroadcastManager;

	/** 模块Id */
	protected String id;

	/** 用于UI处理的Handler */
	protected Handler uiHandler = null;

	/** 处理UI事件回调函数 */
	protected Handler.Callback uiHandlerCallBack = null;

	/**
	 * 空参数，表示没有传入任何参数.
	 * @see BaseFragment#sendUIEvent(int, int, int, String, Object)
	 */
	private static final int NO_ARGS = -9999;

	/**
	 * 设置数据
	 * @param 传入的数据
	 */
	public void setData(FunctionPlugin dat) {
		// getModuleTitle only checks whether data is set; it reads the title by id, not from data.
		data = dat;
	}

	public void setId(String id){
		this.id = id;
	}

	public static final String TAG = "BaseFragment";

	/**
	 * 添加刷新策略
	 */
	protected void addRefreshStrategy(){

	}

	/**
	 * 执行刷新
	 */
	public void executeViewFresherTask(){
		if(viewRefresher != null){
			// Runs the strategies registered on viewRefresher; subclasses add them in
			// addRefreshStrategy.
			viewRefresher.doRefresh();
		}
	}

	public BaseFragment() {
		// Runs from the constructor, before any subclass field initializers. An override must not
		// depend on subclass fields that are set in their declarations.
		addRefreshStrategy();
	}


	/**
	 * 初始化监听
	 */
	public abstract void addNesseryEventListener();

	/**
	 * 移除监听
	 */
	public abstract void removeNesseryEventListener();

	/**
	 * 用户按下返回按钮
	 * @return
	 * 返回true表示消费事件，false表示让事件继续传递
	 */
	public abstract boolean handleKeyBackEvent();

	/**
	 * 初始化视图信息，此方法必须实现在子类中，会在 onCreateView(LayoutInflater inflater,
	 * ViewGroup container, Bundle savedInstanceState)方法时被回调
	 * @return TabView
	 */
	public abstract View initCustomView();

	/**
	 * 返回消息处理接口
	 * @return 消息接口
	 */
	public abstract Handler.Callback getUIHandlerCallBack();

	/**
	 * 添加额外调用
	 */
	public void onInstanceCreate(MainUIController controller){
		// Sets context, controller and the broadcast manager the same way onAttach does, but
		// registers no receiver and builds no handler.
		context = (Context) controller;
		this.controller = controller;
		this.localBroadcastManager = LocalBroadcastManager.getInstance(this.context);
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		this.context = activity;
		this.controller = (MainUIController) activity;
		this.localBroadcastManager = LocalBroadcastManager.getInstance(this.context);
		IntentFilter intentFilter = new IntentFilter() ;
		intentFilter.addAction("kk.connstate.change") ;
		// Matched by unregisterReceiver in onDetach, which also sets the field to null so it is
		// not unregistered twice.
		innerLocalReceiver = new InnerLocalReceiver() ;
		localBroadcastManager.registerReceiver(innerLocalReceiver, intentFilter) ;

		// The handler is built here, so sendUIEvent does nothing until onAttach has run.
		initHandler() ;
		loadResStr() ;
	}

	@Override
	public void onDetach() {

		com.lorretec.common.log.Log.error(TAG, this.toString()+"onDetach");
		super.onDetach();
		if (innerLocalReceiver != null && localBroadcastManager != null) {
			localBroadcastManager.unregisterReceiver(innerLocalReceiver);
			innerLocalReceiver = null;
		}
		try {
			removeNesseryEventListener();
			// Listener removal and refresher release run inside one try block, so an exception
			// from the subclass's removal skips release and is only logged.
			viewRefresher.release();
		} catch (Exception e) {
			Log.error(TAG, "", e);
		}
	}

	public void onSaveInstanceState(Bundle outState) {
		// 标记为已保存状态，重建时onCreateView()不再初始化正常视图
		outState.putBoolean("finish", true);
		com.lorretec.common.log.Log.error(TAG, "fragment onSaveInstanceState  >> " + this);
		super.onSaveInstanceState(outState);
	};

	private LinearLayout rootView;
	private InnerLocalReceiver innerLocalReceiver ;
	protected boolean invaild = false;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
		// A fragment restored after onSaveInstanceState gets an empty placeholder view and no
		// listeners.
		if (savedInstanceState != null && savedInstanceState.getBoolean("finish")) {
			Log.error(TAG, this.toString()+"自杀");
			TextView view = new TextView(context);
			invaild = true;
			return view;
		} else {
			rootView = new LinearLayout(this.context);
			rootView.setBackgroundColor(Color.WHITE);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			rootView.setLayoutParams(params);
			// initCustomView must return the tab layout that holds the title views looked up
			// below. id must be set before this point, or the equals check throws.
			tabView = initCustomView();
			kkState = (TextView) tabView.findViewById(R.id.kk_state);
			// 设置当前的kk连接状态(包括连接中, 未连接和正常)
			setTabTitle();
			// The workspace tab keeps the title background from its own layout.
			if (!id.equals("tab_mobile_workspace")) {
				setTitleBg();
			}
			ImageView mSetting = (ImageView) tabView.findViewById(R.id.setting);
			ImageView plus_icon = (ImageView) tabView.findViewById(R.id.tab_plus_icon);
			FunctionPlugin pl = FunctionPluginModule.getInstance().getFunctionPluginById("tab_mobile_my");
			// When the "tab_mobile_my" plugin exists, the settings icon is hidden and the plus
			// icon moves to the right edge; this only happens if its params are RelativeLayout
			// params.
			if (pl != null) {
				mSetting.setVisibility(View.GONE);
				ViewGroup.LayoutParams param = plus_icon.getLayoutParams();
				if (param instanceof RelativeLayout.LayoutParams) {
					RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) param;
					lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					plus_icon.setLayoutParams(lp);
				}
			}
			rootView.addView(tabView, params);
			return rootView;
		}
	}

	protected TextView kkState;

	private void setTabTitle() {
		if (kkState != null) {
			// Connecting and not-connected states show a status text. Connected and any other
			// state leave the text empty, so the module title is shown instead.
			CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
			String netStateStr = "";  // 状态文字
			switch (connState) {
				case CONNECTING: { // 连接中
					netStateStr = context.getResources().getString(R.string.m02_str_net_connecting);
				}
				break;
				case UN_CONNECT: { // 未连接
					netStateStr = context.getResources().getString(R.string.m02_str_net_no_connection);
				}
				break;
				case CONNECT:{ // 正常
					netStateStr = "";
				} break ;
				default:
					// 未知
			}
			Log.debug("BaseFragment", "setTabTitle- "+netStateStr) ;
			kkState.setText(netStateStr.equals("") ? getModuleTitle() : netStateStr);
		}
	}

	/**
	 * onCreateView()返回视图后回调
	 */
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The refresher's root is set here so that strategies run on later resumes can find this
		// fragment's views.
		viewRefresher.setRootView(this.getView());
		if (controller != null) {
			// Invalid restored instances keep the loading view and do not add listeners.
			if (savedInstanceState != null && savedInstanceState.getBoolean("finish")) {
				invaild = true;
				return;
			}
			controller.hideLoadingView();
		}
		addNesseryEventListener();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if (hidden) {
			onHide();
		} else {
			onShow();
		}

	}

	// ///////////////////////////////UI相关工具方法

	/**
	 * 用于UI的handler初始化，在onAttach()中调用
	 */
	public void initHandler() {
		uiHandler = new Handler(getUIHandlerCallBack());
	}

	/**
	 * 获取当前单元的标题
	 * @return 标题名称
	 */
	protected String getModuleTitle() {
		// Returns an empty title until setData has been called.
		return data == null ? "" : FunctionPluginModule.getInstance().getModuleTitle(id);
	}

	/**
	 * 加载资源字符串，由子类实现
	 */
	protected void loadResStr() {

	}



	// //////////////////////////////////////////////////////////////////////////////////////////////UI事件简单描述化分发

	/**
	 * 发送UI事件
	 * @param what 消息类型
	 * @param arg1 传入参数1
	 * @param arg2 传入参数2
	 * @param obj 传入对象
	 */
	public void sendUIEvent(int what, int arg1, int arg2, String strAppId, Object obj) {
		// The app id always goes into the message Bundle under "strAppId", even when it is null.
		// Callbacks read it from there, not from obj.
		if (uiHandler != null) {
			Message msg = uiHandler.obtainMessage();
			msg.what = what;
			msg.arg1 = arg1;
			msg.arg2 = arg2;
			msg.obj = obj;
			Bundle b = new Bundle();
			b.putString("strAppId", strAppId);
			msg.setData(b);
			uiHandler.sendMessage(msg);
		}
	}

	/**
	 * 发送UI事件
	 * @param what 消息类型
	 * @param appid appID
	 * @param obj 传入对象
	 */
	public void sendUIEvent(int what, String appid, Object obj) {
		sendUIEvent(what, NO_ARGS, NO_ARGS, appid, obj);
	}

	/**
	 * 发送UI事件
	 * @param what 消息类型
	 * @param arg1 传入参数1
	 * @param arg2 传入参数2
	 */
	public void sendUIEvent(int what, int arg1, int arg2) {
		sendUIEvent(what, arg1, arg2, null, null);
	}

	/**
	 * 发送UI事件
	 * @param what 消息类型
	 * @param obj 传入对象
	 */
	public void sendUIEvent(int what, Object obj) {
		sendUIEvent(what, NO_ARGS, NO_ARGS, null, obj);
	}

	/**
	 * 发送UI事件
	 * @param what 消息类型
	 */
	public void sendUIEvent(int what) {
		sendUIEvent(what, NO_ARGS, NO_ARGS, null, null);
	}

	protected static final int HANDLE_MASK = 10000;

	class InnerLocalReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("kk.connstate.change")){
				// Runs again whenever the connection state broadcast arrives, so the title follows
				// connects and disconnects.
				setTabTitle() ;
			}
		}

	}

	@SuppressLint("ResourceAsColor")
	public void setTitleBg(){
		if(tabView == null) return;
		try {
			LinearLayout titleLayout = (LinearLayout) tabView.findViewById(R.id.main_title_bar);
			TextView divider = (TextView) titleLayout.findViewById(R.id.divider);
			LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) divider.getLayoutParams();
			// Makes the divider as tall as the status bar so the title bar colour extends under
			// it.
			p.height = AndroidUtil.getStatusBarHeight(context);
			divider.setLayoutParams(p);
			divider.setBackgroundColor(getResources().getColor(R.color.transparent_statebar_background));
			// A skin drawable takes priority. Otherwise, if the skin's end colour reads -1, a
			// solid colour is used; any other value gives a left-to-right gradient.
			Drawable drawable = SkinResManager.getInstance().getSkinResByType("skin_tab_title");
			if (drawable != null) {
				titleLayout.setBackground(drawable);
			}
			else {
				int end_color = Res.getInstance().getColor("skin_titlebar_bg_color_end");
				if (end_color == -1) {
					titleLayout.setBackgroundColor(getResources().getColor(R.color.skin_titlebar_bg_color));
				}
				else {
					int[] colors = {
							getResources().getColor(R.color.skin_titlebar_bg_color),
							getResources().getColor(end_color)
					};
					GradientDrawable d = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
					titleLayout.setBackground(d);
				}
			}
		} catch (Exception e) {}
	}
	
	public void setWorkSpaceWallBg(){
		if(tabView == null) return ;
		LinearLayout wallpaperLayout = (LinearLayout) tabView.findViewById(R.id.workspace_wallpaper) ;
		if(wallpaperLayout != null){
			// Applies the skin wallpaper only when both the wallpaper layout and the skin drawable
			// exist; otherwise the layout's background is left as it is.
			Drawable wallpaper = SkinResManager.getInstance().getSkinResByType("skin_workspace_wall_pic") ;
			if(wallpaper != null){
				wallpaperLayout.setBackground(wallpaper) ;
			}
		}
	}

	public void onTabIconClick(){

	}

	public void onTabIconDoubleClick(){

	}

}
