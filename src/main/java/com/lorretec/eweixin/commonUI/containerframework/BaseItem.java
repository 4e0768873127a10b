/*
 * Base item of a container framework: holds the Activity, an optional parent container, a lazily
 * built view and a ViewRefresher. getView builds the view once through getItemView, gives it to
 * the refresher as root, then runs a refresh on every call. onCreate lets subclasses add refresh
 * strategies, then registers a local receiver whose text size broadcasts trigger a refresh;
 * onDestroy unregisters it and releases the refresher. Events, pause confirmations and finish
 * requests go to the parent container and are dropped when no parent is set.
 */
package com.lorretec.eweixin.commonUI.containerframework;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.lorretec.eweixin.commonUI.LifeCycleControlable;
import com.lorretec.eweixin.commonUI.refresher.ViewRefresher;

/**
 * BaseItem是本框架的基类，所有包含在框架里面的具体对象都必须基于次对象继承实现
 * <ul><li>Item继承自BaseItem，需要重写创建View的方法而不是onCreate方法</li>
 * <li>Item设置是否只读</li>
 * <li>在Activity的onResume里面先调用父容器的onResume,然后再调用子Item的onResumen方法（SwitchContainer）</li>
 * <li>在Activity的onPause里面先调用父容器的onPause,然后再调用子Item的onPause方法（SwitchContainer）</li></ul>
 */
public class BaseItem implements LifeCycleControlable{
    private TextSizeChangerReceiver textSizeChangeReceiver;
    private LocalBroadcastManager localBroadcastManager;
    protected ViewRefresher viewRefresher;
    protected String sessionID;
	protected boolean readOnly = false;	//是否只读模式
    protected Activity context;
    /**
     * Set by the container that adopts this item; null until then and again after onDestroy.
     */
    protected BaseContainer parentContainer;
    protected View itemView;
    protected String itemID = "";
    private boolean needConfirmWhenPause = false;

    public BaseItem(Activity context){
    	this.context = context;
    	localBroadcastManager = LocalBroadcastManager.getInstance(context);
        viewRefresher = new ViewRefresher();
    }
    
	public void setSessionId(String sessionId) {
		this.sessionID = sessionId;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
    public boolean isNeedConfirmWhenPause() {
        return needConfirmWhenPause;
    }

    /**
     * 子类设置
     * @param needConfirmWhenPause
     */
    public void setNeedConfirmWhenPause(boolean needConfirmWhenPause) {
        this.needConfirmWhenPause = needConfirmWhenPause;
    }

    /**
     * Final so subclasses supply their view only through getItemView; if getItemView returns null,
     * itemView stays null and getItemView runs again on the next call.
     */
    @Override
    final public View getView(){
        if(null == itemView){
            itemView = getItemView();
            viewRefresher.setRootView(itemView);
        }
        // Runs on every getView call, not only the first, so containers that re-fetch a view also
        // refresh it.
        executeViewFresherTask();
        return itemView;
    }

	/**
     * 获取自己的view
	 */
	public View getItemView() {
		// Default has no view; subclasses that are shown must override this.
		return null;
	}

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }
	public void setParentContainer(BaseContainer parentContainer) {
		this.parentContainer = parentContainer;
	}

	@Override
	public void onCreate() {
        // Strategies are added before the receiver is registered, so they are in place before any
        // text size broadcast asks for a refresh.
        addRefreshStrategy();
        //注册字体大小变化广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("kk.textsizechange");
        textSizeChangeReceiver = new TextSizeChangerReceiver();
        // LocalBroadcastManager only delivers intents sent through it within this app, with the
        // action above.
        localBroadcastManager.registerReceiver(textSizeChangeReceiver, intentFilter);
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onDestroy() {
		// Clearing the parent makes later fireEventToParent, confirmPauseEvent and finish calls do
		// nothing.
		parentContainer = null;
        if(null != textSizeChangeReceiver && null!= localBroadcastManager){
            localBroadcastManager.unregisterReceiver(textSizeChangeReceiver);
        }
        if(null != viewRefresher) viewRefresher.release();
	}

    /**
     * 子类可以重载本方法定义刷新策略
     */
    protected void addRefreshStrategy(){

    }

    /**
     * 外界主动调用该方法用于添加刷新请求
     */
    public void executeViewFresherTask(){
        if(null != viewRefresher){
            viewRefresher.doRefresh();
        }
    }

    /**
     * 向父容器发送一个事件
     * @param event
     */
	public void fireEventToParent(Event event) {
		// Events from an item without a parent are silently dropped.
		if (parentContainer != null)
			parentContainer.handleEvent(event);
	}

    /**
     * 确认暂停结果
     * @param allowPause true时表示允许暂停
     */
    public void confirmPauseEvent(boolean allowPause){
        if(null != parentContainer){
            // Containers override this; the default only passes the answer up one level.
            parentContainer.confirmPauseEvent(allowPause);
        }
    }


    @Override
    public void finish(){
        if(null != parentContainer){
            // The parent decides how to detach the item; StackContainer and SwitchContainer call
            // onDestroy on it, this method does not.
            parentContainer.handleChildItemFinish(this);
        }
    }

    class TextSizeChangerReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            executeViewFresherTask();
        }
    }

}
