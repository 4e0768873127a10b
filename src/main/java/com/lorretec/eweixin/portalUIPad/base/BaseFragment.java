/*
 * Abstract fragment base that a host activity, cast to MainUIController, drives through its
 * lifecycle. On attach it records the context and controller and gets a LocalBroadcastManager. It
 * then calls the subclass hooks for listeners, the UI Handler built from getUIHandlerCallBack, and
 * resource strings, in that order; on detach it removes the listeners. onCreateView wraps the
 * subclass view from initCustomView in a white full-size LinearLayout and skins its title bar, but
 * an instance restored from saved state gets an empty TextView and is marked invalid. Show, hide,
 * pause and resume become onInteractActive calls, and sendUIEvent posts messages to the UI
 * Handler.
 */
package com.lorretec.eweixin.portalUIPad.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.skin.SkinResManager;

/**
 * Fragment基类
 * 
 */
public abstract class BaseFragment extends Fragment{
	public static final String TAG = "BaseFragment";
	protected static final int HANDLE_MASK = 10000;
	public String startUrl;
	public String appCode;
	/**
	 * Put in arg1 and arg2 by the sendUIEvent overloads that take no int arguments.
	 */
	private static final int NO_ARGS = -9999;
	protected Context context;
	protected MainUIController controller;
	protected String id;
	protected FunctionPlugin data;
	protected View tabView;
	protected Handler uiHandler = null;
	protected Handler.Callback uiHandlerCallBack = null;
	private LinearLayout rootView;
	protected LocalBroadcastManager localBroadcastManager;
	public String appId = null;
	/**
	 * Set when the fragment is recreated from a saved state carrying the "finish" flag; such an
	 * instance only ever holds an empty TextView.
	 */
	protected boolean invaild = false;

	public void setData(FunctionPlugin data) {
		this.data = data;
	}
	public void setId(String id) 
	{
		this.id = id;
	}

	@Override
	public void onAttach(Activity activity) 
	{
		super.onAttach(activity);
		this.context = activity;
		// Throws ClassCastException if the host activity does not implement MainUIController.
		controller = (MainUIController)activity;
		localBroadcastManager = LocalBroadcastManager.getInstance(context);
		// The hooks run after context and localBroadcastManager are set, so they can use them;
		// sendUIEvent does nothing until initHandler has created uiHandler.
		addNesseryEventListener();
		initHandler();
		loadResStr();
	}

	@Override
	public void onDetach() {
		Log.error(TAG, this.toString()+"onDetach");
		super.onDetach();
		// A failure in the subclass cleanup is only logged, so it does not propagate out of
		// onDetach.
		try
		{
			removeNesseryEventListener();
		}
		catch(Exception e)
		{
			Log.error(TAG, "",e);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) 
	{
		// Every saved state carries "finish" = true; onCreateView and onViewCreated read it back
		// to mark a restored instance invalid instead of rebuilding its UI.
		outState.putBoolean("finish", true);
		 Log.error(TAG, "fragment onSaveInstanceState  >> " + this);
		super.onSaveInstanceState(outState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) 
	{
		 // A system-recreated instance returns a bare TextView here, so initCustomView is never
		 // called for it.
		 if(savedInstanceState != null && savedInstanceState.getBoolean("finish"))
		 {
			 Log.error(TAG, this.toString()+"自杀");
			 TextView view = new TextView(context);
			 invaild  = true;
			 return view;
		 }

		rootView = new LinearLayout(context);
		rootView.setBackgroundColor(Color.WHITE);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rootView.setLayoutParams(params);
		tabView = initCustomView();
		// id must be set through setId before the view is created, or this throws
		// NullPointerException; the workspace tab keeps its own title bar background.
		if(!id.equals("tab_mobile_workspace")) {
			setTitleBg();
		}
		rootView.addView(tabView,params);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// controller is null only if neither onAttach nor onInstanceCreate has run. A restored
		// instance is marked invalid and leaves the loading view as it is; otherwise the loading
		// view is hidden once the content view exists.
		if(controller != null)
		{
			if(savedInstanceState != null && savedInstanceState.getBoolean("finish"))
			{
				invaild  = true;
			}
			else
			{
				controller.hideLoadingView();
			}
		}
	}
 
	@Override
	public void onHiddenChanged(boolean hidden) {
		// onShow and onHide re-check the fragment's real visibility before calling
		// onInteractActive.
		if (hidden) {
			onHide();
		} else {
			onShow();
		}
	}

	public abstract Handler.Callback getUIHandlerCallBack();

	public void initHandler() {
		// The Handler binds to the calling thread's Looper, the main thread during onAttach, so
		// messages sent from timer threads are handled there.
		uiHandler = new Handler(getUIHandlerCallBack());
	}
	public abstract void addNesseryEventListener();
	public  abstract void removeNesseryEventListener();

	/**
	 * 初始化自定义view，必须实现
	 */
	public abstract View initCustomView();

	public void sendUIEvent(int what, int arg1, int arg2, Object obj) {
		// Messages sent before onAttach are dropped silently.
		if (uiHandler != null) {
			Message msg = uiHandler.obtainMessage();
			msg.what = what;
			msg.arg1 = arg1;
			msg.arg2 = arg2;
			msg.obj = obj;
			uiHandler.sendMessage(msg);
		}
	}

	public void sendUIEvent(int what, int arg1, int arg2) {
		sendUIEvent(what, arg1, arg2, null);
	}

	public void sendUIEvent(int what, Object obj) {
		sendUIEvent(what, NO_ARGS, NO_ARGS, obj);
	}

	public void sendUIEvent(int what) {
		sendUIEvent(what, NO_ARGS, NO_ARGS, null);
	}

	public void onShow() {
		// isVisible needs the fragment added, not hidden and its view attached, so a hidden tab is
		// never reported active.
		if (this.isVisible())
			onInteractActive(true);
	}

	public void onHide() {
		if (this.isHidden())
			onInteractActive(false);
	}

	@Override
	public void onPause() {
		super.onPause();

		// Pausing and resuming only toggle interaction for a visible fragment.
		if (this.isVisible())
			onInteractActive(false);
	}

	@Override
	public void onResume() {
		super.onResume();

		if (this.isVisible())
			onInteractActive(true);
	}

	/**
	 * Sets context, controller and the broadcast manager without the listener, handler and
	 * resource setup of onAttach, so sendUIEvent stays a no-op until onAttach runs.
	 */
	public void onInstanceCreate(MainUIController mainUiController) {
		context = (Context) mainUiController;
		controller = mainUiController;
		localBroadcastManager = LocalBroadcastManager.getInstance(context);
	}

	/**
	 * Hook for subclasses: true when becoming active, false when not; the base version ignores it.
	 */
	public void onInteractActive(boolean active) {
		return;
	}

	protected void loadResStr(){
	}


	/**
	 * Picks the plugin title for the current language: en uses title_en, zh_cn and any other
	 * language use title_zh_CN. An empty or null title becomes "kk"; with no plugin data the
	 * result is an empty string.
	 */
	protected String getModuleTitle(){
		String title = "";
		LanguageManager.Language lan = LanguageManager.getInstance().getCurrLanguage();
		if(data == null){
			return title;
		}

		switch(lan){
			case zh_cn:
				title =  data.title_zh_CN;
				break;
			case en:
				title = data.title_en;
				break;
			default:
				title = data.title_zh_CN;
		}

		if(TextUtils.isEmpty(title)){
			title = "kk";
		}
		return title;
	}

	@SuppressLint("ResourceAsColor")
	public void setTitleBg(){
		if(tabView == null)
			return;
		// The skin drawable wins; without one the title bar gets R.color.main_app_color. tabView
		// must hold a main_title_bar view, or findViewById returns null and the call throws.
		Drawable bg = SkinResManager.getInstance().getSkinResByType("skin_tab_title");
		if(bg != null) {
			//获取皮肤图片
			tabView.findViewById(R.id.main_title_bar).setBackground(bg);
		}else{
			//获取默认颜色
			tabView.findViewById(R.id.main_title_bar).setBackgroundColor(getResources().getColor(R.color.main_app_color));
		}
	}

	public void setWorkSpaceWallBg(){
		// Does nothing unless tabView holds a workspace_wallpaper layout and the skin supplies a
		// drawable; there is no default background.
		if(tabView != null){
			LinearLayout wallpaper =(LinearLayout)tabView.findViewById(R.id.workspace_wallpaper);
			if(wallpaper != null) {
				Drawable bg = SkinResManager.getInstance().getSkinResByType("skin_workspace_wall_pic");
				if(bg != null)
					wallpaper.setBackground(bg);
			}
		}
	}
}
