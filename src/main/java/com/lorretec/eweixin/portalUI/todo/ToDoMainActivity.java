/*
 * Shows one app's tasks in three tabs: to-do, to-read and done. Each tab is a fragment in a pager
 * that cannot be swiped, and each tab header has an icon and a label whose color follows the
 * selected page. On create it reads the session id and app id from the launching intent, marks
 * that chat session read, and builds the views and fragments; it then shows the badge counts and a
 * connection banner. Badge counts are refreshed on worker threads, and notifyAppChange routes each
 * update through mHandler to the main thread, where showBadge rewrites the tab labels. A broadcast
 * receiver for the command-connection state toggles the error banner and asks for fresh badges on
 * reconnect; the controller callbacks at the end are empty or return null.
 */
package com.lorretec.eweixin.portalUI.todo;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.easymi.portal.todo.ToDoModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.commonUI.refresher.RefreshStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.ArrayList;

public class ToDoMainActivity extends TitleManageActivity implements
		AppObserver, MainUIController {
	private RelativeLayout show_errorMessage_layout;
	private TextView show_errorMessage;
	private TextView mTitle;
	private TextView mBack;
	private TextView mTodo_num;
	private TextView mTodo_read_num;

	/**
	 * Page order here is the same as the index order of imagebuttons and textviews, so one index
	 * selects a page and its header.
	 */
	private NoScrollViewPager viewPager;  //页卡内容
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private FragmentManager fm;

	private BaseFragment mToDoFragment;
	private BaseFragment mToDoReadFragment;
	private BaseFragment mAlreadyToDoFragment;

	private ImageView[] imagebuttons;
	private TextView[] textviews;

	/**
	 * Both indexes start at 0 to match the first tab, which initView highlights by hand.
	 */
	private int currIndex = 0;//当前页卡编号
	private int oldCurrIndex = 0;
	private String localSessionId;
	/**
	 * Stays 0 when the intent has no "appId" extra; it is then used as the key "0".
	 */
	private int appid = 0;
	private App app;
	private CommStateReceiver commStateReceiver;

	private String TAG = "ToDoMainActivity";

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

	}

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		// cleanJiaoBiao must run before initView, because initView reads localSessionId and builds
		// the fragments from appid. initData runs after initView because it writes to the tab
		// labels and the banner.
		setContentView(R.layout.todo_main_activity);
		fm = getFragmentManager();
		cleanJiaoBiao();
		initView();
		initData();
		initListener();
	}

	private void cleanJiaoBiao() {
		Intent intent = getIntent();
		localSessionId = intent.getStringExtra("localSessionId");
		appid = intent.getIntExtra("appId", 0);

		// The session is looked up and marked read on a worker thread; if the session is not
		// found, nothing is marked.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ChatSession session = ChatModule.getInstance()
						.getSessionInfo(localSessionId);
				if (session != null) {
					ChatModule.getInstance().markMessageReaded(
							session.sessionType, session.localSessionId,
							session.serverSessionId, session.maxMessageIndex);
				}
			}
		}).start();
	}

	private void initListener() {
		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initData() {
		// The refresh only starts here; new counts come back later through notifyAppChange.
		new Thread() {
			public void run() {
				AppModule.getInstance().refreshAllAppBadge();
			}
		}.start();

		// The app is found by the decimal string of appid, for example 12 becomes "12". A null
		// result makes showBadge show both counts as zero.
		app = AppModule.getInstance().getApp(appid + "");
		showBadge();
		CommunicatorManagerInterface.ConnState connState = CommunicatorManager
				.getInstance().getCmdConnectState();
		// Any state other than CONNECT shows the banner.
		if (connState == CommunicatorManagerInterface.ConnState.CONNECT) {
			show_errorMessage_layout.setVisibility(View.GONE);
		} else {
			show_errorMessage_layout.setVisibility(View.VISIBLE);
		}
	}

	private void initView() {
		// Registered first so that badge updates are not missed; onDestroy removes this
		// registration and the receiver.
		AppModule.getInstance().addAppObserver(this);
		IntentFilter commFilter = new IntentFilter("cn.com.cyrotor.learning.easyMI.cmdConnStateChange");
        commStateReceiver = new CommStateReceiver();
        registerReceiver(commStateReceiver,commFilter);
		
		mTitle = (TextView) findViewById(R.id.title);
		mBack = (TextView) findViewById(R.id.back);
		mTitle.setText("");

		// The title comes from the session's typeId, not from appid, and stays empty when either
		// the session or the app is not found.
		ChatSession chatSession = ChatModule.getInstance().getChatSession(localSessionId);
		if(chatSession != null){
			App app = AppModule.getInstance().getApp(String.valueOf(chatSession.typeId));
			if(app != null)
				mTitle.setText(app.getAppName());
		}

		mTodo_num = (TextView) findViewById(R.id.todo_num);
		mTodo_read_num = (TextView) findViewById(R.id.todo_read_num);
		show_errorMessage = (TextView) findViewById(R.id.show_errormessage);
		show_errorMessage_layout = (RelativeLayout) findViewById(R.id.show_errormessage_layout);

		/**
		 * 寻找到textview以及imageview
		 */
		textviews = new TextView[3];
		textviews[0] = (TextView) findViewById(R.id.todo_tv);
		textviews[1] = (TextView) findViewById(R.id.todoread_tv);
		textviews[2] = (TextView) findViewById(R.id.already_tv);
		textviews[2].setText(getResources().getString(R.string.m02_already_todo));
		imagebuttons = new ImageView[3];
		imagebuttons[0] = (ImageView) findViewById(R.id.todo);
		imagebuttons[1] = (ImageView) findViewById(R.id.todo_read);
		imagebuttons[2] = (ImageView) findViewById(R.id.already_do);

		textviews[0].setTextColor(getResources().getColor(
				R.color.skin_kk_main_color));
		imagebuttons[0].setVisibility(View.VISIBLE);

		/**
		 * 实例化几个片段:待办、待阅、已办
		 */
		mToDoFragment = new ToDoFragment(ToDoModule.ToDoDataType.TODO, appid);
		mToDoReadFragment = new ToDoFragment(ToDoModule.ToDoDataType.TODO_READ, appid);
		mAlreadyToDoFragment = new ToDoFragment(ToDoModule.ToDoDataType.ALREADY_TODO,
				appid);

		/**
		 * 把片段存到集合中，便于使用
		 */
		fragments.add(mToDoFragment);
		fragments.add(mToDoReadFragment);
		fragments.add(mAlreadyToDoFragment);

		viewPager = (NoScrollViewPager) findViewById(R.id.fragment_container);

		// With three pages, a limit of two pages on each side keeps every fragment alive, so
		// switching tabs does not recreate them.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		viewPager.setAdapter(new FragmentPageAdapter(fragments, this, fm));
	}

	// 头标点击监听
	public void onTabClicked(View view) {
		// An id that matches no case leaves currIndex unchanged, so the highlight below is redrawn
		// on the current tab.
		switch (view.getId()) {
		case R.id.todo_click:
			currIndex = 0;
			viewPager.setCurrentItem(currIndex);// 选择内容
			break;
		case R.id.todo_read_click:
			currIndex = 1;
			viewPager.setCurrentItem(currIndex);// 选择内容
			break;
		case R.id.already_do_click:
			currIndex = 2;
			viewPager.setCurrentItem(currIndex);// 选择内容
			break;
		}
		// These steps still work when oldCurrIndex already equals currIndex: the icon is hidden
		// and then shown again, and the label ends in the main color.
		imagebuttons[oldCurrIndex].setVisibility(View.GONE);
		imagebuttons[currIndex].setVisibility(View.VISIBLE);
		textviews[oldCurrIndex].setTextColor(getResources().getColor(
				R.color.text_color_gray));
		textviews[currIndex].setTextColor(getResources()
				.getColor(R.color.skin_kk_main_color));
		oldCurrIndex = currIndex;
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageScrollStateChanged(int arg0) {

		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		/**
		 * arg0 is the new page index from 0 to 2, used directly as an index into both header
		 * arrays.
		 */
		public void onPageSelected(int arg0) {
			currIndex = arg0;
			imagebuttons[oldCurrIndex].setVisibility(View.GONE);
			imagebuttons[currIndex].setVisibility(View.VISIBLE);
			textviews[oldCurrIndex].setTextColor(getResources().getColor(
					R.color.text_color_gray));
			textviews[currIndex].setTextColor(getResources().getColor(
					R.color.skin_kk_main_color));
			oldCurrIndex = currIndex;
		}
	}

	@Override
	protected void addRefreshStrategy() {
		super.addRefreshStrategy();
		// One strategy serves all three tab labels. Font style 0, 1 or 2 gives 17, 19 or 23 dip,
		// and any other value leaves the size as it was.
		RefreshStrategy titleRefreshStrategy = new RefreshStrategy() {
			@Override
			public void onRefresh(View view) {

				TextView todo_style = (TextView) view;
				switch (SettingModule.getInstance().getFontStyle()) {
                case 0:
                    todo_style.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                    break;
                case 1:
                    todo_style.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                    break;
                case 2:
                    todo_style.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
                    break;

            }

			}
		};
		viewRefresher.addStrategy(R.id.todo_tv, titleRefreshStrategy);
		viewRefresher.addStrategy(R.id.todoread_tv, titleRefreshStrategy);
		viewRefresher.addStrategy(R.id.already_tv, titleRefreshStrategy);
	}

	/**
	 * Built on the main thread as a field, so handleMessage runs there and can touch views. Every
	 * message closes the waiting dialog, and what 1 redraws the labels from the app field.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			WaittingDialog.endWaittingDialog();
			switch (msg.what) {
			case 1:
				int[] badges = (int[]) msg.obj;
				showBadge();
				break;
			}
		};
	};

	private void showBadge() {
		// With a null app both counts are 0. A badge of 3 turns the first label into the to-do
		// text followed by "(3)", and 0 shows the bare text.
		int todoNum = app != null ? app.getBadge() : 0;
		int toreadNum = app != null ? app.getPull2Badge() : 0;

		if (todoNum > 0) {
			textviews[0].setText(getResources().getString(R.string.m02_todo)
					+ "(" + todoNum + ")");
		} else {
			textviews[0].setText(getResources().getString(R.string.m02_todo));
		}
		if (toreadNum > 0) {
			textviews[1].setText(getResources().getString(
					R.string.m02_todo_read)
					+ "(" + toreadNum + ")");
		} else {
			textviews[1].setText(getResources()
					.getString(R.string.m02_todo_read));
		}
	}

	/**
	 * Fragments call this on a network failure when they already have data on screen.
	 */
	public void setErrorMessage(String errorMessge) {
		show_errorMessage.setText(errorMessge);
	}

	public class CommStateReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent arg1) {
			Log.info(TAG, "MessageStack receive cmdConnStateChange broadcast...");
			
			// A missing extra gives null, which is handled like a lost connection and shows the
			// banner.
			CommunicatorManagerInterface.ConnState connState = (CommunicatorManagerInterface.ConnState) arg1.getSerializableExtra(
					"easyMI.cmdConnState");
			
			if (connState == CommunicatorManagerInterface.ConnState.CONNECT) {
				show_errorMessage_layout.setVisibility(View.GONE);
				new Thread() {
					public void run() {
						AppModule.getInstance().refreshAllAppBadge();
					}
				}.start();
			} else {
				show_errorMessage_layout.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	public void notifyAppsChange() {

	}

	@Override
	public void notifyAppChange(String appId) {
		// Each change is looked up again and packed as {badge, pull2Badge}. The update is posted
		// to mHandler because it can arrive on the worker threads started by this class.
		App app = AppModule.getInstance().getApp(appId);
		int[] badges = new int[] { app.getBadge(), app.getPull2Badge() };
		Message msg = mHandler.obtainMessage();
		msg.what = 1;
		msg.obj = badges;
		mHandler.sendMessage(msg);
	}
	
	/**
	 * Undoes the registrations made in initView; a restored screen, which finishes itself, made none.
	 */
	@Override
    protected void onDestroy() {
        super.onDestroy();
        AppModule.getInstance().removeAppObserver(this);
        if (commStateReceiver != null) unregisterReceiver(commStateReceiver);
    }
	
	@Override
    protected void onResume() {
        super.onResume();
		//重置Was
		String currAppID = Was.getInstance().getCurrAppID();
		if(currAppID != null && Was.getInstance().isCurrAppAtChildProcess()){
			Was.getInstance().loadApp(currAppID);
		}
    
		// Badges are refreshed on every resume, so counts changed elsewhere show up when the user
		// returns.
		new Thread(new Runnable() {
			@Override
			public void run() {
				AppModule.getInstance().refreshAllAppBadge();
			}
		}).start();
    }

	@Override
	public BaseFragment getFunctionPlugin(String id) {
		// No plugins are offered; callers receive null for any id.
		return null;
	}

	@Override
	public void showRedIcon(String id, boolean isShow) {

	}

	@Override
	public void showNumberIcon(String id, int number) {

	}

	@Override
	public void showShadowLayer() {

	}

	@Override
	public void hideShadowLayer() {

	}

	@Override
	public void scanQR() {

	}

	@Override
	public void addPublicService() {

	}

	@Override
	public void multiVoiceChat() {

	}

	@Override
	public void hideLoadingView() {

	}

	@Override
	public void showTabBar() {

	}

	@Override
	public void hideTabBar() {

	}

	@Override
	public void hideTitleBar() {

	}

	@Override
	public void showTitleBar() {

	}

	@Override
	public void beginSession() {

	}

	@Override
	public void beginOwnSession() {

	}

	@Override
	public void createGroup() {

	}

	@Override
	public void shareURL(String url) {

	}

	@Override
	public void browserFile() {

	}

	@Override
	public void sessionManage() {

	}

	@Override
	public void moveMainUIToBack() {
		
	}
}
