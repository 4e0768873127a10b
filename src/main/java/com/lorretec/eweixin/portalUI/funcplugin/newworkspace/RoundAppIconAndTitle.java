/*
 * Builds a workspace tile that stacks a round app icon over a one-line title, with a hidden delete
 * badge in the corner, and answers taps by opening, downloading, updating or installing the app
 * according to its status and type. The three-argument constructor must be used, then the handler,
 * title size, icon size and title padding set, then buildAPP called, because the icon and title
 * read those fields when they are created. Downloads are started by registering this view as a
 * transfer callback through reCoverTransferCallBack. Transfer events become Handler messages keyed
 * by the app id taken from the task id, and progressControlFlag stops a tap from resetting the bar
 * to zero while progress is arriving.
 */
package com.lorretec.eweixin.portalUI.funcplugin.newworkspace;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.Constants;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.appview.AppIcon;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.io.File;

/**
 *
 * Desc: New Version AppIconAndTitle (圆形)
 *
 */
public class RoundAppIconAndTitle  extends LinearLayout implements View.OnClickListener, TransferCallBack{
	
	private App app;
	private String TAG="AppIconAndTitle";
	private AppIcon icon;//自定义的图标
	private TextView appTitle;//应用标题
	/**
	 * Static, so it is shared by every tile; each run of the three-argument constructor overwrites
	 * it with 16dp converted to pixels.
	 */
	private static int TextViewHeight = 35;
	private boolean isInEditMode=false;//控制编辑状态的变量
	private boolean specialAppflag=false;//用于标识是否为特殊应用（AppModule中查不到的应用）
	private ImageView deleteIcon;
	private Context context;
	/**
	 * True from the first onProgress until onFinish, onFailed or onStop; while it is true, tap
	 * handlers leave the progress bar alone instead of resetting it to 0.
	 */
	private boolean progressControlFlag;
	/**
	 * Receives every transfer event as a Message; it must be set before a download is registered,
	 * because the callbacks call sendMessage on it directly.
	 */
	private Handler handler;
	private float titleSize;    //icon 名称字号大小
	/**
	 * Passed to AppIcon as both width and height, so it must be set before buildAPP.
	 */
	private int iconSize;     // icon 大小
	private int titleTopPadding;    // icon标题间距

	public RoundAppIconAndTitle(Context context){
		super(context);
	}
	
	public RoundAppIconAndTitle(Context context, AttributeSet set){
		
		super(context, set);
	}

	/**
	 * The app must be non-null, since its id is looked up in AppModule straight away.
	 */
	public RoundAppIconAndTitle(Context context, AttributeSet set, App app) {

		super(context, set);

		TextViewHeight = AndroidUtil.dip2px(context, 16);
		setGravity(Gravity.CENTER_HORIZONTAL);
		this.context = context;
		this.app = app;
		this.setPadding(0, AndroidUtil.dip2px(context,2), 0, 0);
		this.setOrientation(LinearLayout.VERTICAL);
		// A tile counts as special when AppModule has no app with this id; scaleView returns at
		// once for such tiles.
		specialAppflag = AppModule.getInstance().getApp(this.app.getAppId()) == null;
		setOnClickListener(this);
	}
	
	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public App getApp() {
		return app;
	}

	/**
	 * Recomputes the special flag so that tap handling follows the new app; the icon and title
	 * already built are not changed.
	 */
	public void setApp(App app) {
		this.app = app;
		specialAppflag = AppModule.getInstance().getApp(this.app.getAppId()) == null;
	}

	public AppIcon getIcon() {
		return icon;
	}

	public TextView getAppTitle() {
		return appTitle;
	}
	
	public void setEditMode(boolean flag){
	}
	/**
	 *
	 * 方法说明:获取组件实际高度
	 */
	public int getViewHeight(){
		//测量组件(app_item_layout)
		int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
		measure(w, h);  //组件(app_item_layout)调用自身的measure()做测量
		int height =getMeasuredHeight();
		
		return height;
	}
	
	//返回图标显示区域宽度
	public int getViewWidth(){
		return icon.getViewWidth();
	}
	
	public void destroy(){
		icon.destroy();
	}
	
	/**
	 * The icon must exist before combineIconAndTitle, because setAppTitle sizes the title from
	 * icon.getViewWidth().
	 */
	public void buildAPP(App app){
		icon=new AppIcon(context,app,iconSize,iconSize);		
		combineIconAndTitle(app);
	}

	/**
	 * A RelativeLayout wrapper holds a centred icon-and-title column plus the delete badge pinned
	 * to its top-right corner.
	 */
	private void combineIconAndTitle(final App app) {

		//创建icon根布局
		RelativeLayout wrapperLayout = new RelativeLayout(context);
		this.addView(wrapperLayout,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		this.setGravity(Gravity.CENTER);
		this.setBackgroundResource(R.drawable.app_press_bg);


		//创建icon+title布局
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.addView(icon);

		appTitle = setAppTitle(app.getAppName());
		linearLayout.addView(appTitle);
		linearLayout.setGravity(Gravity.CENTER);

		wrapperLayout.addView(linearLayout, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);

		//设置删除图标布局
		deleteIcon=new ImageView(context);
		deleteIcon.setBackgroundResource(R.drawable.workspace_appdelete_icon);
		deleteIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				scaleDelete();
			}
		});
		RelativeLayout.LayoutParams pp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		pp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		// 16 - 14 gives a 2dp margin, converted to pixels for this screen.
		pp.topMargin = AndroidUtil.dip2px(context, 16 - 14);
		pp.leftMargin = AndroidUtil.dip2px(context, 16 - 14);
		wrapperLayout.addView(deleteIcon, pp);
		// The badge starts hidden; when shown, tapping it runs scaleDelete rather than the tile's
		// own click.
		deleteIcon.setVisibility(View.GONE);

		if(specialAppflag){
		}


		//appId为"empty"时使用白色背景
		if("empty".endsWith(app.getAppId())){
			this.setBackgroundColor(Color.parseColor("#ffffff"));
		}
	}

	
	/**
	 * Builds a single-line title cut with an ellipsis at the end; the homeStyleZhongJi config flag
	 * selects the larger shadow and the gray text colour.
	 */
	private TextView setAppTitle(String title){
		
		boolean isZhongJiStyle = Config.getInstance().getMoudle("Engine").getBooleanItem("homeStyleZhongJi", false);
		
		TextView appTitle = new TextView(this.context);
		DisplayMetrics metric=new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metric);
		// The title is 20 pixels narrower than the icon area; for example, an icon width of 120
		// gives a 100-pixel title.
		appTitle.setWidth(icon.getViewWidth()-20);

		appTitle.setEllipsize(TextUtils.TruncateAt.END);
		appTitle.setSingleLine(true);

		
		if (isZhongJiStyle) {
			appTitle.setShadowLayer(2, 2, 2, 0xffffff);
		}else{
			appTitle.setShadowLayer(1, 1, 1, 0xffffff);
		}

		// titleTopPadding is taken in dp and converted to pixels.
		appTitle.setPadding(0, AndroidUtil.dip2px(context, titleTopPadding), 0, 0);

		TextPaint tp = appTitle.getPaint(); 
		tp.setAntiAlias(true);//抗锯齿
		appTitle.setTextColor(Color.parseColor("#333333"));
		if (isZhongJiStyle) {
			appTitle.setTextColor(Color.parseColor("#777777"));
		}

		// titleSize is read as dp, so the text does not scale with the user's font-size setting.
		appTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,titleSize);
		appTitle.setGravity(Gravity.TOP|Gravity.CENTER);
		appTitle.setText(title);
		
		return appTitle;
	}
	

	
	/**刷新状态图标*/
	public void reFreshStatusIcon(App.AppStatus appStatus){
		icon.reFreshStatusIcon(appStatus);
	}
	
	/**刷新进度条，其中progress为下载进度*/
	public void reFreshProgressBar(int progress){
		icon.reFreshProgressBar(progress);
	}

	/**刷新应用图标*/
	public void reFresh(App app){
		icon.reFresh(app);
	}
	
	// 点击事件处理
	public void onClick(View v){
		scaleView(v);
	}
	
	/**
	 * Shrinks the tile to nothing around its centre over 200ms, keeping the final state because of
	 * fillAfter, and only then broadcasts the app id for removal from the frequent apps.
	 */
	private void scaleDelete(){
		ScaleAnimation animation =new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setInterpolator(new LinearInterpolator());
		animation.setFillAfter(true);
		animation.setDuration(200);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			
			@Override
			public void onAnimationRepeat(Animation animation) {}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				BroadcastSender.getInstance().sendDeleteUserFequentAppBC(app.getAppId());
			}
		});
		startAnimation(animation);
	}
	
	/***
	 * 功能描述：处理点击，根据应用状态打开、下载、更新或安装应用
	 * 	特殊应用点击无动作
	 * @param view
	 */
	private void scaleView(View view){

		System.out.println("AppView OnClick ");

		// Special apps return before any stats are written or any launch happens.
		if(specialAppflag){
			return;
		}
		
		App.AppStatus status = app.getAppStatus();
		switch(status)
		{
			case NORMAL:
			{


				// Only the NORMAL status records an enter-from-desk stat.
				ActionStats actionStats = new ActionStats(ActionStats.SceneType.DESK, ActionStats.SceneAction.ENTER, app.getAppId(), "");
				StatsManager.writeActionStats(actionStats);
				// Type 2 is handled as a native package named by getNative_app_id; every other
				// type opens through Was.loadApp.
				if(app.getType()==2){
					String packageName = app.getNative_app_id();
					
					// Order of fallbacks: launch the installed package, else open the OTA URL with
					// a VIEW intent for sub type "3rd", else try to reinstall from the cached apk.
					boolean  installFlag = DeviceUtil.chechAppInstallState(context,packageName);
					if(installFlag){//安装了
						DeviceUtil.startAnotherApp(context, packageName);
					}else if("3rd".equalsIgnoreCase(app.getSubType())){
						//sub_type :3rd
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");

						Log.info("TAG", "app.native_app_id():" + app.getOta_url());
						Uri content_url = Uri.parse(app.getOta_url());
						intent.setData(content_url);
						context.startActivity(intent);
					}else{
						// The state is fixed and the icon refreshed first; if a cached apk exists,
						// the state is recovered again before installing.
						AppModule.getInstance().fixNativeAppState(app.getAppId());
						reFresh(app);
						String pkgPath = Constants.PKG_DIR + app.getAppId()+"_"+app.getVersion()+ ".apk";
						File file=new File(pkgPath);
						// The apk is copied from PKG_DIR to the root of external storage before
						// install; for example, app id "a1" at version 3 becomes "a1_3.apk".
						String temInstallPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + app.getAppId() +"_"+app.getVersion()+ ".apk";
						if(file.exists()){
							AppModule.getInstance().recoverNativeAppState(app.getAppId());
							reFresh(app);
							try {
								FileUtil.copyFile(pkgPath, temInstallPath);
							} catch (Exception e) {
								e.printStackTrace();
								CustemToast.showToast(context, getResources().getString(R.string.str_save_app_fail));
								// A failed copy shows a toast and returns, so the installer is
								// never opened on a missing file.
								return;
							}
							DeviceUtil.installApp(context, temInstallPath);
						}else {
							AlertDialog.Builder builder = new AlertDialog.Builder(context);
							builder.setTitle(getResources().getString(R.string.str_work_prompt));
							builder.setMessage(app.getAppName() + getResources().getString(R.string.str_app_already_uninsatall));
							builder.setPositiveButton(getResources().getString(R.string.str_work_confirm), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// With no cached apk, confirming the dialog queues a fresh
									// download with this tile as its listener.
									reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
								}
							});
							builder.show();
						}
					}
				}else{
					Was.getInstance().loadApp(app.getAppId());
				}
				break;
			}
			case NEW_VERSION:
			{
				// Whether AppModule already has a download running for this app decides between
				// starting an update and reattaching to the running one.
				boolean isDown= AppModule.getInstance().isAppDownloading(app.getAppId());
				Log.debug("ZHD","isDown>>"+isDown);
				// When appForceUpdate is true, the non-WIFI, offline and already-downloading paths
				// stop opening the old version of a non-native app.
				boolean appForceUpdate = Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate",false);
				if (!isDown) {
					if (UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN) {
						if(NetworkUtil.getCurrentNetType(context) == TransferManagerInterface.NetType.WIFI){
						    // On WIFI a type 1 app opens at once while its update downloads in the
						    // background.
						    if(app.getType() == 1){
						    	Was.getInstance().loadApp(app.getAppId());
						    }
							// The download is marked as user-initiated before registering;
							// reCoverTransferCallBack may write the flag again once registration
							// succeeds.
							AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
							reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
							if (!progressControlFlag) {
								icon.reFreshProgressBar(0);
							}
						}else{
							//当前不是WIFI网络
							createDialog(new SelectedInterface() {
								@Override
								public void onTrueSelected() {
									if(app.getType() == 2){
										//当前是原生应用  下载
										AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
										reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
										if (!progressControlFlag) {
											icon.reFreshProgressBar(0);
										}
									}else{
										if (!appForceUpdate) {
											Was.getInstance().loadApp(app.getAppId());
										}
										AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
										reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
										if (!progressControlFlag) {
											icon.reFreshProgressBar(0);
										}
									}
								}

								@Override
								public void onFalseSelected() {
									if(app.getType() != 2){
										if (!appForceUpdate) {
											Was.getInstance().loadApp(app.getAppId());
										}
									}

								}
							});
						}
					}else{
						//当前是离线登录
						if(app.getType() != 2) {
							if (!appForceUpdate) {
								Was.getInstance().loadApp(app.getAppId());
							}
						}
					}
				}else {
					if (!appForceUpdate) {
						if(app.getType() == 1){
							Was.getInstance().loadApp(app.getAppId());
						}
					}
					// An update already running gets this tile attached as its callback again, so
					// its progress reaches this view.
					AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
					reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
				}
				break;
			}
			case NOT_INSTALL:
			{
				//app(native)
				if(app.getType() == 2){
					String packageName = app.getNative_app_id();
					boolean  installFlag = DeviceUtil.chechAppInstallState(context,packageName);
					if(installFlag){//安装了
						DeviceUtil.startAnotherApp(context, packageName);
						AppModule.getInstance().recoverNativeUpdateAppState(app.getAppId());
						reFresh(app);
					}else{
						AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
						reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
						if (!progressControlFlag) {
							// The bar is reset to 0 only under online login.
							if(UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN){
								icon.reFreshProgressBar(0);
							}
						}
					}
				}else {
					AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
					reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
					if (!progressControlFlag) {
						if (UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN) {
							icon.reFreshProgressBar(0);
						}
					}
				}
				break;
			}
			case DOWNLOADED_NOT_INSTALL:
			{
				// Type 1 opens through Was; other types copy the downloaded apk out and open the
				// system installer.
				if(app.getType() == 1){
					 Was.getInstance().loadApp(app.getAppId());
				}else{
					//重新拷贝一份到SD卡根目录,然后弹出安装框
					String pkgPath = Constants.PKG_DIR + app.getAppId()+"_"+app.getVersion()+ ".apk";
					String temInstallPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + app.getAppId()+"_"+app.getVersion() + ".apk";
					try {
						FileUtil.copyFile(pkgPath, temInstallPath);
					} catch (Exception e) {
						e.printStackTrace();
						CustemToast.showToast(context, getResources().getString(R.string.str_save_app_fail));
						return;
					}
					DeviceUtil.installApp(context, temInstallPath);
				}
				break;
			}
			default:
				break;
		}		
	}
	/**
	 * 
	 * 方法说明: 给任务追加回调(给应用追加回调会绑定在TransferCallBack接口实现对象上)
	 */
	public void reCoverTransferCallBack(TransferManagerInterface.NetType netType){
		int retCode = AppModule.
				getInstance().addTransferCallBack(app.getAppId(),""+app.getVersion(),netType,app.getType(),this);
		if(retCode == 0){
			AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
					netType==TransferManagerInterface.NetType.WIFI?App.AppDownloadStatus.SYS_DOWNLOAD.ordinal():App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
		}
	}

	/**传输进度*/
	public void onProgress(String taskId,int progress) {
		System.out.println("AppView progress");
		progressControlFlag = true;
		Message message = Message.obtain();
		message.what = NewWorkSpaceFragment.UPDATE_PROGRESS;
		Bundle bundle = new Bundle();
		// The app id is the part of the task id before the first underscore, so "mail_12" gives
		// "mail"; a task id with no underscore makes substring(0, -1) throw.
		String appId = taskId.substring(0,taskId.indexOf("_"));
		bundle.putString("appId", appId);
		bundle.putInt("progress", progress);
		message.setData(bundle);
		handler.sendMessage(message);
	}
	
	/**下载成功*/
	public void onFinish(String taskId,String filePath) {
		System.out.println("AppView Finish");
		progressControlFlag = false;
		Message message = Message.obtain();
		message.what = NewWorkSpaceFragment.FINISH_DOWNLOAD;
		String appId = taskId.substring(0,taskId.indexOf("_"));
		message.obj = appId;
		handler.sendMessage(message);
	}
	
	/**下载失败*/
	public void onFailed(String taskId, int errorCode,String errMsg){
		System.out.println("AppView Failed");
		progressControlFlag = false;
		Message message = Message.obtain();
		message.what = NewWorkSpaceFragment.ERROR_WHEN_DOWNLOAD;
		String appId = taskId.substring(0,taskId.indexOf("_"));
		message.obj = appId;
		handler.sendMessage(message);
	}

	/**
	 * Sends no message and leaves progressControlFlag unchanged.
	 */
	@Override
	public void onPause(String taskId) {
		
	}
	
	/**取消下载*/
	public void onStop(String taskId) {
		System.out.println("AppView onStop");
		progressControlFlag = false;
		Message message = Message.obtain();
		message.what = NewWorkSpaceFragment.STOP_DOWNLOAD;
		String appId = taskId.substring(0,taskId.indexOf("_"));
		message.obj = appId;
		handler.sendMessage(message);
	}
	/**
	 * The positive button runs onTrueSelected and the negative one runs onFalseSelected; each
	 * dismisses the dialog after its callback returns.
	 */
	private void createDialog(final SelectedInterface callBack){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getResources().getString(R.string.str_work_prompt));
		builder.setMessage(getResources().getString(R.string.str_app_new_version_please_install));
		builder.setPositiveButton(getResources().getString(R.string.str_now_to_download), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				callBack.onTrueSelected();
				dialog.dismiss();
			}
		});
		builder.setNegativeButton(getResources().getString(R.string.str_download_later),new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				callBack.onFalseSelected();
				dialog.dismiss();
			}
		});
		builder.show();
	}


	/**
	 * Desc: 设置icon标题字号大小
	 * @param titleSize
	 */
	public void setTitleSize(float titleSize){
		this.titleSize = titleSize;
	}

	/**
	 * Desc: 设置icon大小
	 * @param iconSize
	 */
	public void setIconSize(int iconSize){
		this.iconSize = iconSize;
	}

	/**
	 * Desc: 设置icon标题上部间距
	 * @param titleTopPadding
	 */
	public void setTitleTopPadding(int titleTopPadding){
		this.titleTopPadding = titleTopPadding;
	}

	/**
	 * The two outcomes of the download-now prompt built by createDialog.
	 */
	interface SelectedInterface{
		public void onTrueSelected();
		public void onFalseSelected();
	}
	
}
