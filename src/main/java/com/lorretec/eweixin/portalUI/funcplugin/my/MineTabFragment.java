/*
 * Builds the "me" tab: a header with the current user's photo, name, department and signature,
 * entry rows for app ordering, collections, settings, documents, feedback, QR card and wallet, and
 * a list of the apps placed in the MINE position. initCustomView inflates the layout, fills it
 * from the contact, plugin and setting modules, and attaches the click handlers. Filling and
 * wiring happen only once the current user's PersonInfo exists; otherwise a waiting dialog stays
 * up until the contact-sync broadcast runs initData again. Broadcasts reach the views through
 * uiHandler, and AppObserver callbacks go through appChangeHandler, which recomputes the tab's red
 * dot.
 */
package com.lorretec.eweixin.portalUI.funcplugin.my;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.jrmf360.walletlib.JrmfWalletClient;
import com.lorretec.common.crypto.MD5;
import com.lorretec.common.res.Res;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.app.AppObserver;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.file.FileManageEntryActivity;
import com.lorretec.eweixin.portalUI.setting.FeedBackActivity;
import com.lorretec.eweixin.portalUI.setting.MyCollectionActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingActivity;
import com.lorretec.eweixin.portalUI.setting.MySettingNormal;
import com.lorretec.eweixin.portalUI.setting.PersonDetailActivity;
import com.lorretec.eweixin.portalUI.setting.SetAppOrderActivity;
import com.lorretec.eweixin.portalUI.setting.ShowQRActivity;

import java.util.ArrayList;

/**
 * “我”标签页的fragment
 */
public class MineTabFragment extends BaseFragment implements AppObserver {
    public static final String TAG="MineTabFragment";
	/**
	 * Message what used by InnerRecevier to ask uiHandler to reload the user's photo; arg1 carries
	 * the user ID whose icon changed.
	 */
	public static final int REFRESH_CONTACTOR_ICON = 7;
	InnerRecevier innerRecevier;//全局消息接收器
	private LinearLayout myTabLayout; //我的标签。即此界面的布局
	private LinearLayout personLayout; //个人布局
	private RelativeLayout personTopHalfLayout;  //个人布局上一半部分。即显示个人照片和姓名的布局
	private RelativeLayout personBgLayout;//个人信息背景布局
	private ImageView personIcon;  //个人照片
	private TextView personName;  //个人姓名
	private TextView personDept;  //个人所在部门
	private TextView personSign;	// 个人签名
	private LinearLayout sortLayout; //应用排序布局
	private TextView sortName;  //应用排序名字
	private ImageView sortMore;  //应用排序更多	
	private LinearLayout fileLayout; //文档布局
	private LinearLayout opinionLayout; //意见反馈布局
	private RelativeLayout ecardLayout;  //电子名片布局
	private LinearLayout walletLayout; //我的钱包布局
	private TextView walletName;  //钱包名字
	private ImageView walletMore; //钱包更多	
	private LinearLayout collectionMsgLayout; //我的收藏布局
	private TextView collectionMsgName; //收藏消息名字
	private ImageView collectionMsgMore;//收藏消息更多
	private LinearLayout settingLayout; //设置布局
	private TextView settingName;  //设置名字
	private ImageView settingSmallIcon;  //设置小图标
	private ImageView settingMore;  //设置更多
	private View title_layout_setting;
    private TextView mKK_title;
    private TextView editTv;  //编辑信息按钮
    private LinearLayout title_layout;
	private PersonInfo personInfo; //人员信息类
    private Activity activity;
    /**
     * Filled in by initData from the function plugin list and passed to MySettingNormal as the
     * "HasIMModule" extra when the settings row is clicked.
     */
    boolean mHasIMModule=false;  //聊天模块开关

	/** 扩展应用模块 组件 **/
	private LinearLayout appItemContainer;

	//钱包接口使用的固定token
	private  static  final String THIRDTOKEN="YOUR_THIRD_TOKEN";


	/**
	 * Created in onInstanceCreate; both AppObserver callbacks only post an empty message to it, so
	 * checkNewsAppCount runs on the looper of the thread that created it.
	 */
	private Handler appChangeHandler;

	@Override
	public View initCustomView() {
		// Order matters: initData and initListener write to and attach listeners on fields that
		// initmineTabView assigns, so they would throw NullPointerException if run first.
		initmineTabView();
		initData();
		initListener();
		return myTabLayout;
	}

	public void setId(String id){
		super.setId(id);
	}

	private void initmineTabView(){
		// The inflated root, inflated without a parent, is what initCustomView returns as the
		// fragment's content; every later findViewById searches this tree.
		myTabLayout = (LinearLayout)View.inflate(context, R.layout.my_tab_fragment, null);
		personLayout =(LinearLayout) myTabLayout.findViewById(R.id.layout_person);
		personTopHalfLayout =(RelativeLayout) myTabLayout.findViewById(R.id.person_main_info_ll);
		personIcon = (ImageView) myTabLayout.findViewById(R.id.person_photo);
		personName = (TextView) myTabLayout.findViewById(R.id.person_name);
		personDept = (TextView) myTabLayout.findViewById(R.id.person_dept);
		personSign=(TextView)myTabLayout.findViewById(R.id.signature_tv);
		sortLayout = (LinearLayout) myTabLayout.findViewById(R.id.layout_app_sort);
		sortName = (TextView) myTabLayout.findViewById(R.id.app_sort_name);
		sortMore = (ImageView) myTabLayout.findViewById(R.id.app_sort_more);
		fileLayout = (LinearLayout) myTabLayout.findViewById(R.id.layout_file);
		opinionLayout = (LinearLayout) myTabLayout.findViewById(R.id.layout_opinion);
		ecardLayout=(RelativeLayout) myTabLayout.findViewById(R.id.electronic_card_rl);
		walletLayout =(LinearLayout) myTabLayout.findViewById(R.id.layout_wallet);
		walletName = (TextView)myTabLayout.findViewById(R.id.wallet_name);
		walletMore = (ImageView) myTabLayout.findViewById(R.id.wallet_more);
		collectionMsgLayout=(LinearLayout) myTabLayout.findViewById(R.id.layout_collection_msg);
		collectionMsgName = (TextView) myTabLayout.findViewById(R.id.collection_msg_name);
		collectionMsgMore = (ImageView) myTabLayout.findViewById(R.id.collection_msg_more);
		settingLayout = (LinearLayout) myTabLayout.findViewById(R.id.layout_setting);
		settingName = (TextView) myTabLayout.findViewById(R.id.setting_name);
		settingSmallIcon = (ImageView) myTabLayout.findViewById(R.id.setting_smallIcon);
		settingMore = (ImageView) myTabLayout.findViewById(R.id.setting_more);
		/** 隐藏设置的右上角图标 **/
        title_layout_setting= myTabLayout.findViewById(R.id.setting);
        title_layout_setting.setVisibility(View.GONE);
        title_layout=(LinearLayout) myTabLayout.findViewById(R.id.title_layout);
		title_layout.setVisibility(View.GONE);
		/** 标题显示 **/
		mKK_title=(TextView) myTabLayout.findViewById(R.id.kk_state);
		/** 编辑信息按钮 **/
		editTv=(TextView) myTabLayout.findViewById(R.id.edit_info_tv);

		/** 应用模块容器 **/
		appItemContainer=(LinearLayout)myTabLayout.findViewById(R.id.app_item_container);
		appItemContainer.setVisibility(View.GONE);  //初始化为隐藏
		/** 隐藏加号图标 **/
		ImageView plusIcon=(ImageView)myTabLayout.findViewById(R.id.tab_plus_icon);
		plusIcon.setVisibility(View.GONE);


		/** 个人信息背景布局 **/
		personBgLayout=(RelativeLayout) myTabLayout.findViewById(R.id.person_bg);
		// A result of -1 is treated as "no end color" and gives a plain gray background; any other
		// value is passed to getColor as a resource ID and becomes the right end of a
		// left-to-right gradient starting at the skin title bar color.
		int endColor=Res.getInstance().getColor("skin_titlebar_bg_color_end");
		if(endColor==-1){
			personBgLayout.setBackgroundColor(getResources().getColor(R.color.bg_gray_color));
		}else {
			//设置颜色
			int colors[] = {getResources().getColor(R.color.skin_titlebar_bg_color),getResources().getColor(endColor)};//分别为开始颜色，结束颜色
			//创建drawable对象
			GradientDrawable d= new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors);
			personBgLayout.setBackground(d);
		}
	}
	
	private void initData(){
		mKK_title.setText(getModuleTitle()); //标题名称设置
        activity = getActivity();
        // When the hosting activity is MySettingActivity, the fragment's own title bar is hidden.
        if(activity != null && activity instanceof MySettingActivity){
            LinearLayout main_title_bar = (LinearLayout)myTabLayout.findViewById(R.id.main_title_bar);
            main_title_bar.setVisibility(View.GONE);
        }
         
		// A null result means the contact data for the current user is not loaded yet; then
		// nothing below runs (no texts, app rows or row settings) and the waiting dialog stays
		// until the contactorSyncFinish broadcast calls initData again and ends it.
		personInfo  = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
		if(personInfo == null){
            WaittingDialog.initWaittingDialog(context,"正在加载中......" );
			Log.i(TAG, "personInfo is null!");
		}else{
			personIcon.setImageBitmap(ContactModule.getInstance().getPersonIcon(personInfo.userID, personInfo.name_i18n.value()));
			personName.setText(personInfo.name_i18n.value());
			personSign.setText(personInfo.signature);
			// A department ID of 0 means no department and shows a fixed text; a nonzero ID that
			// ContactModule cannot resolve leaves the department text unchanged.
			if(personInfo.departmentID == 0){
				personDept.setText("暂无部门信息");
			}else{
				DeptInfo userDept = ContactModule.getInstance().getDepartment(personInfo.departmentID);
				if(userDept != null){
					personDept.setText(userDept.departmentName);
				}
			}
			mHasIMModule=false;
            boolean hasWorkSpaceModule=false;
			//判断是否有聊天模块和工作圈模块
			ArrayList<FunctionPlugin> moduleList=FunctionPluginModule.getInstance().getFunctionPlugins();
			// Only the plugin IDs are compared, so repeated entries just set the same flags again;
			// the chat flag is reset to false above so a rerun reflects the current plugin list.
			for(FunctionPlugin f:moduleList){
				if(f.id.equals("tab_mobile_message"))
					mHasIMModule=true;
                if(f.id.equals("tab_mobile_workspace"))
                    hasWorkSpaceModule=true;
			}

            //判断工作圈是否打开
            if(hasWorkSpaceModule){
                // With a workspace module present, the app-order row is shown and its label is the
                // format string filled with that module's display name.
                sortLayout.setVisibility(View.VISIBLE);
                sortName.setText(String.format(getResources().getString(R.string.m05_str_mysetting_app_arrange),
                        FunctionPluginModule.getInstance().getModuleName("tab_mobile_workspace"))
                );
            }else {
                sortLayout.setVisibility(View.GONE);
            }

			/** 设置钱包名字并判断是否打开 **/
			walletName.setText(getResources().getString(R.string.m05_str_mysetting_wallet_info));
			// The wallet row is visible only when the user setting module reports red packets
			// enabled.
			boolean hasRedPacket= UserSettingModule.getInstance().hasRedPacket();
			if(hasRedPacket){
				walletLayout.setVisibility(View.VISIBLE);
			}else{
				walletLayout.setVisibility(View.GONE);
			}

			collectionMsgName.setText(getResources().getString(R.string.m05_str_mysetting_collection_name));
			settingName.setText(getResources().getString(R.string.m05_str_mysetting_navi_setting));
        	// The small badge on the settings row is only switched on here; when no update is
        	// needed its visibility is left as the layout defines it.
        	if(ClientUpdateModule.getInstance().checkNeedUpdateClient()){
        		settingSmallIcon.setBackground(getResources().getDrawable(R.drawable.unread_app_bg));
            	settingSmallIcon.setVisibility(View.VISIBLE);
        	}
        	initAppItem();
        	// setOnClickListener replaces any earlier listener, so the extra initListener call
        	// from initCustomView still leaves one handler per row.
        	initListener();
		}
		
	}
	
	View.OnClickListener appItemOnclickListener =new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag is the app ID that initAppItem stored on each row; the click hands it to Was
			// to open that app.
			String appId= (String)v.getTag();
			Was.getInstance().loadApp(appId);
		}
	};
	
	 /**
     * 生成“应用模块管理”子模块
     */
    private void initAppItem(){
        if(appItemContainer!=null){
        	// Refreshes the tab's red dot before the rows are rebuilt, using the same MINE counts.
        	checkNewsAppCount();
            //添加已关注的应用模块
            ArrayList<App> mineApps=getMineApps();
        	if(mineApps.size()>0){
    			appItemContainer.setVisibility(View.VISIBLE);
    		}
        	//先删除，再添加（第一个子view始终不删除）
        	appItemContainer.removeViews(1, appItemContainer.getChildCount()-1);
        	//遍历权限范围内应用模块集合，然后添加
        	for(App app:mineApps){
        		//初始化单个应用模块布局
                View  appItem=View.inflate(context,R.layout.mine_tab_app_item,null);
        		appItem.setTag(app.getAppId());
        		appItem.setOnClickListener(appItemOnclickListener);
        		RelativeLayout content=(RelativeLayout)appItem.findViewById(R.id.content);
        		ImageView icon=(ImageView)appItem.findViewById(R.id.app_icon);
        		TextView name=(TextView)appItem.findViewById(R.id.app_name);
        		TextView appNum=(TextView)appItem.findViewById(R.id.new_num);
        		TextView redIcon=(TextView)appItem.findViewById(R.id.redpoint_icon);
        		// Rows inflated at runtime are sized here directly, with the same text size and
        		// line heights that addRefreshStrategy registers for the fixed rows.
        		TextSizeStrategy nameStrategy = new TextSizeStrategy(17);
        		nameStrategy.refreshSelf(name);
        		LayoutSizeStrategy iconStrategy = new LayoutSizeStrategy(0, 60, 62, 64);
        		iconStrategy.refreshSelf(content);

        		String iconPath = app.getIconPath();
        		Bitmap bitmap = null;
        		try{
        			// decodeFile returns null for a missing or unreadable file, and the catch
        			// covers thrown errors; both cases fall back to the bundled default app icon
        			// below.
        			bitmap = BitmapFactory.decodeFile(iconPath);
        		}catch (Exception e){
        			Log.e(TAG, "", e);
        		}
        		if(bitmap == null)
        			bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.workspace_deafult_app_icon);
        		icon.setBackgroundDrawable(new BitmapDrawable(bitmap));
        		name.setText(app.getAppName());
        		
        		// Badge rule: a negative value shows only the red dot, 0 shows nothing, and a
        		// positive value shows the number.
        		int badge = app.getBadge();
                if (badge<0)    //小红点提醒
                {
                    appNum.setVisibility(View.GONE);
                    redIcon.setVisibility(View.VISIBLE);
                }
                else if (badge==0) //不显示
                {
                    appNum.setVisibility(View.GONE);
                    redIcon.setVisibility(View.GONE);
                }
                else  //数字显示
                {
                    appNum.setVisibility(View.VISIBLE);
                    redIcon.setVisibility(View.GONE);
                }
                // The text is set even when the number view is hidden; values above 99 are capped,
                // so 150 shows "99+" and 42 shows "42".
                String badgeStr = badge+"";
                if(badge>99){
                	badgeStr = "99+";
                }
                appNum.setText(badgeStr);

        		appItemContainer.addView(appItem);
        	}

        }
    }
	
	
	private void initListener(){
		// Re-reads the profile so that listeners are attached only when the current user's
		// PersonInfo exists; without it every row stays unclickable.
		personInfo = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
		if(personInfo == null){
			Log.i(TAG, "personInfo is null!");
		}else{
			//应用排序
			sortLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(context, SetAppOrderActivity.class);
					context.startActivity(intent);
				}
			});
			//收藏消息
			collectionMsgLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(context, MyCollectionActivity.class);
					context.startActivity(intent);
				}
			});
			//设置跳转
			settingLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(context, MySettingNormal.class);
					intent.putExtra("HasIMModule", mHasIMModule);
					context.startActivity(intent);
				}
			});
			//文档功能跳转
			fileLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent intent= new Intent(context,FileManageEntryActivity.class);
					// The extra is the enum ordinal, so the receiving screen must read it as an
					// int ordinal, and reordering VISIT_TYPE changes the value sent.
					intent.putExtra("type",(DownloadRecordManager.VISIT_TYPE.FILE_BROWSER.ordinal()));
					context.startActivity(intent);
				}
			});
			//意见反馈
			opinionLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent= new Intent(context, FeedBackActivity.class);
					startActivity(intent);
				}
			});
			//点击跳转至个人详情
			personTopHalfLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent= new Intent(context,PersonDetailActivity.class);
					context.startActivity(intent);
				}
			});
			//点击跳转至二维码名片
			ecardLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent= new Intent(context,ShowQRActivity.class);
					startActivity(intent);
				}
			});
            //点击钱包功能
			walletLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The wallet is opened for the currently logged-in user, whose ID and name are
					// passed to the wallet client below.
					User user = UserManager.getInstance().getCurrUser();
					int curUserID = user.getUserId();
					String md5Token;
					try {
						// The token is the lowercase hex MD5 of the decimal user ID followed by
						// THIRDTOKEN; for user 1024 the hashed input is "1024" + THIRDTOKEN. If
						// hashing throws, the click is logged and ignored.
						md5Token=MD5.getHexMD5Str(curUserID + THIRDTOKEN).toLowerCase();
					} catch (Exception e) {
						e.printStackTrace();
						Log.d("RedPacket","我的钱包中md5Token加密失败");
						return;
					}
					// The contact record's last-update value is passed along with the user ID so
					// UserSettingModule can build the icon URL for that version of the photo.
					String userIconUpdateTime = String.valueOf(ContactModule.getInstance().getPerson(curUserID).sLastUpdate);
					String userIconHttpUrl = UserSettingModule.getInstance().getUserIconHttpUrl(String.valueOf(curUserID), userIconUpdateTime);
					// 钱包模块跳转
					Log.d("RedPacket","打开我的钱包：curUserID=" + curUserID
                                    + " UserName=" + user.getUserName()+" userIconHttpUrl"+userIconHttpUrl);
					// The fragment's context is cast to Activity, so this row works only while the
					// fragment is attached to an activity.
					JrmfWalletClient.intentWallet((Activity)context,
							String.valueOf(curUserID), md5Token, user.getUserName(),userIconHttpUrl);
				}
			});
		}
	}
	
	@Override
	protected void addRefreshStrategy(){
		super.addRefreshStrategy();
			
		LayoutSizeStrategy lineStrategy = new LayoutSizeStrategy(0, 60, 62, 64);
		viewRefresher.addStrategy(R.id.layout_setting, lineStrategy);
		viewRefresher.addStrategy(R.id.layout_wallet, lineStrategy);
		viewRefresher.addStrategy(R.id.layout_opinion, lineStrategy);
		viewRefresher.addStrategy(R.id.layout_app_sort, lineStrategy);
		
		BaseRefreshStrategy iconStrategy = new ImageSizeStrategy(50);
		viewRefresher.addStrategy(R.id.person_photo, iconStrategy);
		
		BaseRefreshStrategy nameStrategy = new TextSizeStrategy(16);
		BaseRefreshStrategy deptStrategy = new TextSizeStrategy(13);
		viewRefresher.addStrategy(R.id.person_name, nameStrategy);
		viewRefresher.addStrategy(R.id.person_dept, deptStrategy);
		
		TextSizeStrategy textSizeStrategy = new TextSizeStrategy(17);
		viewRefresher.addStrategy(R.id.wallet_name, textSizeStrategy);
		viewRefresher.addStrategy(R.id.setting_name, textSizeStrategy);
        viewRefresher.addStrategy(R.id.collection_msg_name,textSizeStrategy);
		viewRefresher.addStrategy(R.id.file_name, textSizeStrategy);
		viewRefresher.addStrategy(R.id.app_sort_name, textSizeStrategy);
	}

	public Handler.Callback getUIHandlerCallBack(){
		return new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				// Messages arriving after the fragment is detached are dropped; returning true
				// marks every message as handled.
				if(!isAdded())return true;
				switch(msg.what){
				case REFRESH_CONTACTOR_ICON:
					//通讯录中联系人头像发生变更
					int userID = msg.arg1;
					if(personInfo == null) break;
					// The photo is reloaded for the ID in arg1, using the stored profile's display
					// name as the second argument to getPersonIcon.
					Bitmap bm = ContactModule.getInstance().getPersonIcon(userID, personInfo.name_i18n.value());
					personIcon.setImageBitmap(bm);
					break;
				}
				
				return true;
			}
		};
	}
	
	@Override
	public void addNesseryEventListener() {
		// The receiver listens for icon change, new client version and contact sync finish
		// broadcasts; removeNesseryEventListener unregisters it.
		IntentFilter f = new IntentFilter();
		innerRecevier = new InnerRecevier();	
		f = new IntentFilter();
		f.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange");
		f.addAction("cn.com.cyrotor.learning.easymi.clientNewVersion");
		f.addAction("cn.com.cyrotor.learning.contactorSyncFinish");
		context.registerReceiver(innerRecevier, f);
		
	}
	
	@Override
	public void removeNesseryEventListener() {
		if(innerRecevier!=null){
			context.unregisterReceiver(innerRecevier);
		}
		// Pairs with addAppObserver in onInstanceCreate so the module stops calling back into this
		// fragment.
		AppModule.getInstance().removeAppObserver(this);
	}
	
	/**
	 * 全局消息接收器
	 */
	class InnerRecevier extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts received while the fragment is not attached are ignored.
			if(!isAdded())return;
				if("cn.com.cyrotor.learning.eweixin.contactorIconChange".equals(intent.getAction())){
					// A missing extra defaults to 0; only a change to the current user's own icon
					// triggers a refresh.
					int userID = intent.getIntExtra("eweixin.contactorIconChange.contactorID", 0);
					if(userID==UserManager.getInstance().getCurrUserID()){
						// The view update is handed to uiHandler as a message rather than done
						// directly in onReceive.
						Message msg = uiHandler.obtainMessage();
						msg.what = REFRESH_CONTACTOR_ICON;
						msg.arg1 = userID;
						uiHandler.sendMessage(msg);
					}
				}else if(intent.getAction().equals("cn.com.cyrotor.learning.easymi.clientNewVersion")){

				}else if("cn.com.cyrotor.learning.contactorSyncFinish".equals(intent.getAction())){
					//通讯录更新，更新个人信息
					initData();
					WaittingDialog.endWaittingDialog();
					initPersonInfo();
				}
		}
		
	}
	
	@Override
	public boolean handleKeyBackEvent() {
		// Returning false leaves the back key unconsumed.
		return false;
	}
	
	/**
	 * 初始化个人信息
	 */
	private void initPersonInfo(){
		int userID = UserManager.getInstance().getCurrUserID();
		UserManager.getInstance().getCurrUser();
		// Here the photo is set as the background drawable, while initData and the icon message
		// set it as the image bitmap.
		PersonInfo info=ContactModule.getInstance().getPerson(userID);
		if(info!=null){
			Bitmap bm = ContactModule.getInstance().getPersonIcon(userID, info.name_i18n.value());
			personIcon.setBackgroundDrawable(new BitmapDrawable(getResources(),bm));
			personName.setText(info.name_i18n.value());
		}
	}
	
	/**
	 * 获取权限内的应用模块集合
	 */
	private ArrayList<App> getMineApps(){
		// Returns a new list holding the module's MINE apps, so changes to the result do not touch
		// the list AppModule returned.
		ArrayList<App> appList = AppModule.getInstance().getUserAppsByPlace(App.APP_PLACE.MINE);
		ArrayList<App> allApps = new ArrayList<>();
		allApps.addAll(appList);
		return allApps;
	}
	
	/**
	 * 检测应用新消息角标数据
	 */
	private void checkNewsAppCount(){
		boolean showFlag;
		// The tab shows a red dot when MINE has a new app, a nonzero news count for MINE apps, or
		// a client update is pending; controller and id come from the base fragment.
		if(AppModule.getInstance().hasNewApp(App.APP_PLACE.MINE) 
				|| (AppModule.getInstance().getAppNewsCountByPlace(App.APP_PLACE.MINE) != 0)
				|| ClientUpdateModule.getInstance().checkNeedUpdateClient()){
			showFlag = true;
		}else{
			showFlag = false;
		}
		Log.d(TAG, "showFlag >> " + showFlag);
		controller.showRedIcon(id, showFlag);
	}   
	
	@Override
	public void onResume() {
		super.onResume();
		// Re-checks on every resume so the dot reflects changes made on other screens.
		checkNewsAppCount();
    }

	public void onShow() {
		super.onShow();
		// Clears the new-app marks for MINE when the tab is shown, so after this the dot depends
		// only on news counts and pending updates.
		AppModule.getInstance().clearNewAppByPlace(App.APP_PLACE.MINE);
	}
	
	public void onInstanceCreate(final MainUIController controller){
        super.onInstanceCreate(controller);
		checkNewsAppCount();
		//注册应用变化监听器
		AppModule.getInstance().addAppObserver(this);
		// Built on the thread running onInstanceCreate; the message content is ignored and each
		// message only recomputes the tab's red dot.
		appChangeHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				checkNewsAppCount();
			}
		};
    }

	public void onInteractActive(boolean active){
		super.onInteractActive(active);
		if(active){
			// Badge refresh runs on a new background thread while initAppItem rebuilds the rows at
			// once with the badges currently known; resulting app changes arrive through the
			// observer callbacks.
			new Thread(){
				public void run() {
					AppModule.getInstance().refreshAllAppBadge();
				};
			}.start();
			initAppItem();
		}
				
	}
	
	/**
	 * 全局app发生变化时
	 */
	@Override
	public void notifyAppsChange() {
		// Every whole-list change just posts an empty message, so the red dot is recomputed on
		// appChangeHandler's thread.
		appChangeHandler.sendEmptyMessage(0);
	}
	
	/**
	 * 单个app变化时（如：角标变化，app图标变化）
	 */
	@Override
	public void notifyAppChange(String appId) {
		// The app ID is not used; a single-app change is handled the same way as a full list
		// change.
		appChangeHandler.sendEmptyMessage(0);
	}
}
