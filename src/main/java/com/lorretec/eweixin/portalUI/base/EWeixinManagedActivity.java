/*
 * Base activity that refreshes its views through a ViewRefresher whenever the window gains focus,
 * clears all notifications on resume and allows network-error toasts again on pause.
 */
package com.lorretec.eweixin.portalUI.base;

import com.lorretec.common.activity.ManagedActivity;
import com.lorretec.eweixin.commonUI.refresher.ViewRefresher;
import com.lorretec.eweixin.portal.notification.NotificationModule;

public class EWeixinManagedActivity extends ManagedActivity {

	protected ViewRefresher viewRefresher = new ViewRefresher() ;
	
	public EWeixinManagedActivity(){
		super() ;
		// Runs before subclass field initializers, so overrides must not rely on them.
		addRefreshStrategy() ;
	}
	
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
			viewRefresher.doRefresh() ;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		NotificationModule.getInstance().clearAllNotification() ;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 重新允许显示网络错误提示
		setIsShowToast(true) ;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(viewRefresher != null){
			viewRefresher.release() ;
		}
	}

	/**
	 * 是否显示网络错误提示信息
	 */
	public boolean getIsShowToast(){
		return ActivityHelper.getInstance().getShowNetWorkError() ;
	}
	
	public void setIsShowToast(boolean showToast){
		ActivityHelper.getInstance().setShowNetWorkError(showToast) ;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus){
			if(viewRefresher != null){
				// Rebinds to the decor view before each refresh, so strategies always work on the
				// current window's views.
				viewRefresher.setRootView(this.getWindow().getDecorView()) ;
				viewRefresher.doRefresh() ;
			}
		}
	}
	
}
