/*
 * Tracks the app's activities in one process-wide singleton: managed activities sit on a stack,
 * there is at most one single-instance activity, and one current activity, and it can finish them
 * in bulk to go back or to exit. Foreground and background changes reach it from BaseActivity
 * lifecycle calls and from in-package broadcasts built by sendActivityEventBC, which also carry
 * touch and view events. Each change is passed to registered observers and to TimerDetectedModule.
 * When the app comes back to the foreground after more than 10 seconds, it polls for a network and
 * asks CommunicatorManager to repair the connection. init must run first, because both the
 * receiver and the network check use the context it stores.
 */
package com.lorretec.common.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 主要负责对系统中所有Activity进行管理
 * 按退出键时等退出时做资源释放工作,前台后台切换时要做状态切换
 * 
 *
 */
public class ActivityManager {
	public enum ActivityEvent{
		PAUSE,
		RESUME,
		TOUCH,
		ENTER_NOT_TIMEOUT_VIEW,
		EXIT_NOT_TIMEOUT_VIEW
	}
	private static ActivityManager instance=new ActivityManager();
	private Context context;
	public static ActivityManager getInstance(){
		return instance;
	}
	
	/**
	 * Set by BaseActivity.onResume, ManagedActivity.onCreate and backToNActivity; it is null until
	 * the first of these and again after finishAll.
	 */
	private BaseActivity currActivity;
	
	private static String ACTION_ACTIVITY_EVENT="action_activity_event";
	private static String EXTEA_ACTIVITY_EVENT="extra_activity_event";
	private static String EXTEA_ACTIVITY_EVENT_VIEWNAME = "extra_activity_event_view_name";
	private List<ForeGroundObserver> foreGroundObserverList=new ArrayList<ActivityManager.ForeGroundObserver>();
	private boolean isForeGround=false;
	/**
	 * Epoch milliseconds of the last foreground/background switch; 0 means no switch has happened
	 * yet.
	 */
	private long lastStateChangeTime=0;

	private boolean onResuam_form_app_flag=false;
	private long app_lastStateChangeTime=0;
	private ActivityManager(){}
	private Handler handler = new Handler();
	/**
	 * Read once, when the singleton is built during class loading, and never refreshed afterwards.
	 */
	String currAppID=Was.getInstance().getCurrAppID();
	/**
	 * Stores the application context rather than the caller's, so the singleton does not keep an
	 * activity alive.
	 */
	public void init(Context context){
		this.context=context.getApplicationContext();
		innerBroadcastReceiver=new InnerBroadcastReceiver();
		IntentFilter filter=new IntentFilter(ACTION_ACTIVITY_EVENT);
		// From Android 13 (API 33) a runtime receiver must declare whether it is exported; this
		// one is not, and the broadcasts it expects are already limited to this package.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			this.context.registerReceiver(innerBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.context.registerReceiver(innerBroadcastReceiver, filter);
		}
	}
	/**
	 * Call only after init, since unregisterReceiver throws IllegalArgumentException for a
	 * receiver that is not registered.
	 */
	public void release(){
		context.unregisterReceiver(innerBroadcastReceiver);
	}
	
	private InnerBroadcastReceiver innerBroadcastReceiver;
	private class InnerBroadcastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			Object extra = intent.getSerializableExtra(EXTEA_ACTIVITY_EVENT);
			if (!(extra instanceof ActivityEvent)) {
				return;
			}
			ActivityEvent event = (ActivityEvent)extra;
			Log.error("EasyMI.ActivityManager", "ActivityManager onReceive:"+event.name());
			if(event==ActivityEvent.PAUSE){
				setIsForeGround(false);
			}else if(event==ActivityEvent.RESUME){
				setIsForeGround(true);
			}else if(event==ActivityEvent.TOUCH){
				TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());
			}else if(event==ActivityEvent.ENTER_NOT_TIMEOUT_VIEW){
				// The view name is null when the sender used the two-argument sendActivityEventBC.
				String viewName = intent.getStringExtra(EXTEA_ACTIVITY_EVENT_VIEWNAME);
				TimerDetectedModule.getInstance().enterNotTimeoutView(viewName);
			}else if(event==ActivityEvent.EXIT_NOT_TIMEOUT_VIEW){
				String viewName = intent.getStringExtra(EXTEA_ACTIVITY_EVENT_VIEWNAME);
				TimerDetectedModule.getInstance().exitNotTimeoutView(viewName);
			}
		}
	}
	
	/**
	 * 给定一个context，发送activity事件广播。
	 * @param act
	 * @param event
	 */
	public static void sendActivityEventBC(Context act,ActivityEvent event){
		Intent intent = new Intent(ACTION_ACTIVITY_EVENT);
		// Setting the package keeps the broadcast inside this app, so the receiver registered in
		// init is what handles it.
		intent.setPackage(act.getPackageName());
		intent.putExtra(EXTEA_ACTIVITY_EVENT, event);
		act.sendBroadcast(intent);
	}
	
	/**
	 * Variant for ENTER_NOT_TIMEOUT_VIEW and EXIT_NOT_TIMEOUT_VIEW, which read the view name on
	 * receipt.
	 */
	public static void sendActivityEventBC(Context act,ActivityEvent event,String viewName){
		Intent intent = new Intent(ACTION_ACTIVITY_EVENT);
		intent.setPackage(act.getPackageName());
		intent.putExtra(EXTEA_ACTIVITY_EVENT, event);
		intent.putExtra(EXTEA_ACTIVITY_EVENT_VIEWNAME, viewName);
		act.sendBroadcast(intent);
	}
	
	
	public void addForeGroundObserver(ForeGroundObserver o){
		foreGroundObserverList.add(o);
	}
	
	public void removeForeGroundObserver(ForeGroundObserver o){
		foreGroundObserverList.remove(o);
	}
	
	//管理的Activity列表
	private Stack<ManagedActivity> managedActivityList=new Stack<ManagedActivity>();
	void addManagedActivity(ManagedActivity act){
		managedActivityList.push(act);
	}
	void removeManagedActivity(ManagedActivity act){
		managedActivityList.remove(act);
	}
	
	//独立的Activity，同一时间只允许存在一个
	private SingleInstanceActivity singleInstanceActivity;
	void setSingleInstanceActivity(SingleInstanceActivity act){
		if(singleInstanceActivity!=null&&act!=null){
			throw new RuntimeException("Can't put more than one SingleInstanceActivity in your application!");
		}
		singleInstanceActivity=act;
	}
	
	
	void setCurrActivity(BaseActivity act){
		currActivity=act;
	} 
	
	public void setIsForeGround(boolean isForeGround){
		long now=System.currentTimeMillis();
		long stateChangeInterval=now-lastStateChangeTime;
		
		// The first switch after start has no earlier time, so its interval counts as 0 and can
		// never trigger a reconnect.
		if (lastStateChangeTime==0){
			stateChangeInterval=0;
		}
		
		this.isForeGround=isForeGround;
		lastStateChangeTime=now;
		// Observers are notified from a copy, so they may add or remove observers during
		// notification without a ConcurrentModificationException.
		List<ForeGroundObserver> tmpList=new ArrayList<ActivityManager.ForeGroundObserver>();
		for(ForeGroundObserver o:foreGroundObserverList){
			tmpList.add(o);
		}
		for(ForeGroundObserver o:tmpList){
			o.notifyForeGround(isForeGround);
		}
		// The module receives how long the previous state lasted, whichever state that was.
		TimerDetectedModule.getInstance().setBackstageTimeDiff(stateChangeInterval);
		//如果后台前台的间隔已经大于2分钟，并且已经在前台了，则强制关闭连接并且重新建立
		if (stateChangeInterval>120000&&this.isForeGround){
			try{
				Log.error("ICE","状态变化超过2分钟，并且已经在前台了，强行关闭连接，并且重建");
				loopTryConnect(true);
			}catch (Exception e){
				Log.error("ICE","",e);
			}
		}else if(stateChangeInterval>10000&&this.isForeGround){
			//状态改变超过10s，在前台的情况下，循环等待网络可用之后重试
			loopTryConnect(false);
		}
	}
	
	/**
	 * A Timer thread starts at once and repeats every 500 ms; each run first sleeps 500 ms and
	 * then checks the network, so polling continues about every half second until a network
	 * appears.
	 */
	void loopTryConnect(final boolean forceConnect) {
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				boolean hasNetWork = NetworkUtil.CheckNetWork2(context);
				Log.info("connection_test", "后台到前台的loop尝试中的网络状态 " + hasNetWork);
				if (hasNetWork) {
					try {
						CommunicatorManager.getInstance().fixConnection(forceConnect);
					} catch (Throwable throwable) {
						throwable.printStackTrace();
					}
					// Cancelled only once a network is seen, even when fixConnection throws;
					// without a network the timer thread keeps polling.
					timer.cancel();
				}
			}
		}, 0, 500);
	}

	public boolean isForeGround(){
		return isForeGround;
	}
	public Activity getCurrActivity(){
		return currActivity;
	}
	/**
	 * 使用{@link ActivityManager#startActivity(Intent)}而不是{@link Activity#startActivity(Intent)}是为了兼容单独界面的那种情况
	 * @param intent
	 */
	public void startActivity(Intent intent) {
		//先判断当前Activity的类型
		if(currActivity.type==2){
			//如果当前Activity是一个单界面Activity，移到后台
			 
    		currActivity.moveTaskToBack(true);  			
    		//然后由栈顶的被管理Activity启动
    		ManagedActivity act=managedActivityList.peek();
    		// peek throws EmptyStackException when no managed activity exists, so this branch
    		// needs at least one ManagedActivity; the intent is started from the most recently
    		// pushed one.
    		act.startActivity(intent);
		}else{
			//如果当前Activity是一个普通Activity，直接调用当前Activity的startActivity
			currActivity.startActivity(intent);
		}
	}
	
	/**
	 * Finishes the single-instance activity and every managed one, emptying the stack from the
	 * newest down.
	 */
	public void finishAll(){
		currActivity=null;
		if (singleInstanceActivity!=null){
			singleInstanceActivity.finish();
		}
		// finish only schedules destruction; the later removeManagedActivity in onDestroy finds
		// the entry already popped and changes nothing.
		while(!managedActivityList.isEmpty()){
			ManagedActivity act=managedActivityList.pop();
			act.finish();
		}
	}
	
	/**
	 * Keeps the two oldest managed entries; for example, five entries lead to three pops.
	 */
	public void backToRoot(){
		if (singleInstanceActivity!=null){
			singleInstanceActivity.finish();
		}
		while(managedActivityList.size()>2){
			ManagedActivity act=managedActivityList.pop();
			// An excluded activity is still popped off the stack and so is no longer tracked, but
			// it stays open.
			if (!act.excludeFromFinish){
				act.finish();
			}
		}
	}
	/**
	 * Index 0 is the oldest entry. Returns the highest index whose class equals obj; if there is
	 * none, the highest index holding a KKMainActivity; otherwise -1.
	 */
	public int findObjectIndex(Class obj){
		int objIndex = -1;
		int kkMainIndex = -1;
		int length = managedActivityList.size();
		
		for(int i = 0;i < length ; i++)
		{
			// This is an exact class comparison, so a subclass of obj does not match.
			if(managedActivityList.get(i).getClass().equals(obj))
			{
				objIndex = i;
			}
			else if(managedActivityList.get(i) instanceof KKMainActivity)
			{
				kkMainIndex = i;
			}
		}
		// Example: for the stack [KKMainActivity, A, B], findObjectIndex(C.class) finds no match
		// and returns 0, the KKMainActivity position.
		if(objIndex == -1)//不存在
		{
			if(kkMainIndex != -1)
			{
				objIndex = kkMainIndex;
			}
			else
			{
				objIndex = -1;
			}
		}
		return objIndex;
	}
	public Activity getRootActivity(){
		return managedActivityList.lastElement();
	}
	
	/**
	 * Like backToRoot, but it keeps the three oldest entries and finishes every popped activity
	 * regardless of excludeFromFinish.
	 */
	public void backToSecond(){
		if (singleInstanceActivity!=null){
			singleInstanceActivity.finish();
		}
		while(managedActivityList.size()>3){
			ManagedActivity act=managedActivityList.pop();
			act.finish();
		}
	}
	
	/**
	 * 关闭界面，直到只剩n+1个被管理的界面
	 * @param n
	 */
	public void backToNActivity(int n){
		if (singleInstanceActivity!=null){
			singleInstanceActivity.finish();
		}
		while(managedActivityList.size()>n+1){
			ManagedActivity act=managedActivityList.pop();
			act.finish();
		}
		// The newest remaining entry becomes current. For example, n=1 with four entries pops and
		// finishes two, then makes index 1 current.
		currActivity=managedActivityList.get(managedActivityList.size()-1);
	}
	
	/**
	 * Called synchronously from setIsForeGround on the thread that changes the state, which is the
	 * main thread for the lifecycle and broadcast paths.
	 */
	public static interface ForeGroundObserver{
		public void notifyForeGround(boolean isForeGround);
	}
}
