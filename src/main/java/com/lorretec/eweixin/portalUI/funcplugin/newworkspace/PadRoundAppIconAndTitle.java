/*
 * Builds one workspace app tile: a vertical layout holding a PadAppIcon, a single-line title and a
 * hidden delete badge, and decides on click whether to open, install or download the app based on
 * its status. The sizes from setIconSize, setTitleSize and setTitleTopPadding must be set before
 * buildAPP, because buildAPP reads them to create the icon and the title. Downloads are registered
 * through reCoverTransferCallBack with this view as the TransferCallBack. Each transfer event then
 * becomes a Message on the handler given to setHandler, which must be set before any transfer
 * reports. progressControlFlag records whether progress is arriving, so clicks do not reset a
 * running bar to zero.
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
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface.NetType;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.AppSpaceContainer;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.padAppView.PadAppIcon;

import java.io.File;

public class PadRoundAppIconAndTitle extends LinearLayout implements View.OnClickListener,
		TransferCallBack {

	
	private String TAG = "AppIconAndTitle";
	/**
	 * Static, so every instance shares it; the three-argument constructor overwrites it with 16dp
	 * converted to pixels.
	 */
	private static int TextViewHeight = 35;
	
	private Context context;
	
	private PadAppIcon icon;
	
	private ImageView deleteIcon;
	
	private boolean isInEditMode = false;
	
	private TextView appTitle;
	
	//应用模块中不存在该应用时为true
	private boolean specialAppflag = false;
	
	private App app;
	
	//进度条控制
	private boolean progressControlFlag;
	
	private Handler handler;
	
	//图标和标题尺寸
	private int iconSize;
	private float titleSize;
	private int titleTopPadding;

	public PadRoundAppIconAndTitle(Context context) {
		super(context);
	}

	public PadRoundAppIconAndTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only this constructor stores context and app and installs the click listener, and buildAPP
	 * and the click paths need all three. app must be non-null because its id is looked up
	 * immediately.
	 */
	public PadRoundAppIconAndTitle(Context context, AttributeSet attrs, App app) {
		super(context, attrs);
		TextViewHeight = AndroidUtil.dip2px(context, 16);
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		this.context = context;
		this.app = app;
		this.setPadding(0,AndroidUtil.dip2px(context, 2),0,0);
		this.setOrientation(LinearLayout.VERTICAL);
		specialAppflag = AppModule.getInstance().getApp(app.getAppId())==null;
		this.setOnClickListener(this);
	}
    
	/**
	 * Returns the injected handler rather than the one View would supply; it stays null until
	 * setHandler is called, and the transfer callbacks send through it.
	 */
	@Override
	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public App getApp() {
		return app;
	}
	
	public void setApp(App app) {
		this.app=app;
		specialAppflag = AppModule.getInstance().getApp(this.app.getAppId())==null;
	}
	
	public PadAppIcon getIcon() {
		return icon;
	}

	public TextView getAppTitle() {
		return appTitle;
	}

	public void setEditMode(boolean flag) {
	}

	/**
	 * Measures with UNSPECIFIED specs on both axes, so the result is the natural content height
	 * whatever the parent allows; every call triggers a new measure pass.
	 */
	public int getViewHeight() {
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		this.measure(w, h);
		return this.getMeasuredHeight();
	}

	/**
	 * 返回应用视图宽度
	 * 
	 * @return int
	 */
	public int getViewWidth() {
		return icon.getViewWidth();
	}

	/**
	 * 销毁图标
	 */
	public void destroy() {
			icon.destroy();

	}

	/**
	 * iconSize is used for both dimensions and defaults to 0, so setIconSize must come first. The
	 * icon and title come from the argument, while clicks act on the app field.
	 */
	public void buildAPP(App app) {
		
        icon = new PadAppIcon(context, app, iconSize, iconSize);
		combineIconAndTitle(app);
	}
	
	/**合并app图标和标题**/
	private void combineIconAndTitle(App app){

		// The RelativeLayout lets the delete badge overlay the top-right corner of the
		// icon-and-title column.
		RelativeLayout wrapperLayout = new RelativeLayout(context);
		addView(wrapperLayout, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		
		setGravity(Gravity.CENTER);
		setBackgroundResource(R.drawable.app_press_bg);
		

		LinearLayout innerLayout=new LinearLayout(context);
		innerLayout.setOrientation(LinearLayout.VERTICAL);
		innerLayout.addView(icon);
		appTitle=setAppTitle(app.getAppName());
		innerLayout.addView(appTitle);
	    innerLayout.setGravity(Gravity.CENTER);
	    wrapperLayout.addView(innerLayout,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
	    
		// The badge starts GONE and nothing in this class makes it visible; tapping it runs
		// scaleDelete.
		deleteIcon = new ImageView(context);
		deleteIcon.setBackgroundResource(R.drawable.workspace_appdelete_icon);
		
		deleteIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				scaleDelete();
			}
		});
		
		RelativeLayout.LayoutParams pp=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		pp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		pp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		pp.topMargin= AndroidUtil.dip2px(context, 2);
		pp.leftMargin= AndroidUtil.dip2px(context, 2);
		wrapperLayout.addView(deleteIcon,pp);
		deleteIcon.setVisibility(GONE);

		if (specialAppflag ) {
		}
		
		if("empty".endsWith(app.getAppId())) {
			setBackgroundColor(Color.parseColor("#ffffff"));
		}
	}
	
  /**首页应用标题*******/
	private TextView setAppTitle(String title){
		// The context is cast to Activity, so the view needs an Activity context. The title width
		// is the icon's width minus 20px, so the icon must already exist.
		boolean isZhongJiStyle = Config.getInstance().getMoudle("Engine").getBooleanItem("homeStyleZhongJi", false);
		TextView appTitle = new TextView(context);
		DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
		appTitle.setWidth(icon.getViewWidth()-20);
		appTitle.setEllipsize(TextUtils.TruncateAt.END);
		appTitle.setSingleLine(true);
		int radius = 1;
        int dx = 1;
        int dy = 1;
        int color = 0x00ffffff;
        if(isZhongJiStyle) {
            dx = 2;
            dy = 2;
            color = 0x00ffffff;
        }
        appTitle.setShadowLayer(radius, dx, dy, color);
        // Top padding is titleTopPadding taken as dp; bottom padding is a fixed 15dp.
        appTitle.setPadding(0, AndroidUtil.dip2px(context, titleTopPadding), 0, AndroidUtil.dip2px(context, 15));
		TextPaint tp = appTitle.getPaint(); 
		tp.setAntiAlias(true);
		appTitle.setTextColor(Color.parseColor("#333333"));
		if(isZhongJiStyle) {
			appTitle.setTextColor(Color.parseColor("#777777"));
		}
	
		// titleSize is read as dip, so setTitleSize(12f) gives 12dp text.
		appTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
		
		appTitle.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		appTitle.setText(title);
		
		return appTitle;
	}

	/**
	 * These three delegates need buildAPP to have run first, because icon is null until then.
	 */
	public void reFreshStatusIcon(App.AppStatus appStatus) {
			icon.reFreshStatusIcon(appStatus);
	}
	
	public void reFreshProgressBar(int progress){
		icon.reFreshProgressBar(progress);
	}
	
	public void reFresh(App app){
		icon.reFresh(app);
	}
	
	@Override
	public void onClick(View view) {
		scaleView(view);

	}
	 /**应用缩放删除**/
    private void scaleDelete() {
		// Shrinks from full size to zero about the view's centre over 200ms. setFillAfter keeps it
		// collapsed after the animation ends.
		ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setInterpolator(new LinearInterpolator());
		animation.setFillAfter(true);
		animation.setDuration(200);

		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The delete broadcast goes out only after the shrink has finished, so removal
				// follows the visible animation.
				BroadcastSender.getInstance().sendDeleteUserFequentAppBC(app.getAppId());// 发送删除应用广播
			}
		});
		this.startAnimation(animation);
	}

    /**点击应用处理**/
    private void scaleView(final View view) {
	
	System.out.println("AppView OnClick ");
	
	
	// Apps that AppModule does not know are ignored entirely.
	if(specialAppflag){
		return;
	}else{
	
			// A null status would throw here, so the App must always carry a status.
			App.AppStatus status = app.getAppStatus();
			switch (status) {
			case NORMAL:
				//写入应用打开动作统计
				ActionStats actionStats = new ActionStats(ActionStats.SceneType.DESK,ActionStats.SceneAction.ENTER, app.getAppId(), "");
				StatsManager.writeActionStats(actionStats);

				// Type 2 is handled as a native package. If the package is installed, it is
				// launched; otherwise the code falls back to an OTA link or a cached APK.
				if (app.getType() == 2) {
					
					String packageName = app.getNative_app_id();
					boolean installFlag = DeviceUtil.chechAppInstallState(
							context, packageName);

					if (installFlag) {
						DeviceUtil.startAnotherApp(context, packageName);

					} else {

						// A "3rd" subtype opens its OTA URL with an ACTION_VIEW intent instead of
						// installing a local package.
						if ("3rd".equalsIgnoreCase(app.getSubType())) {
							
							Intent intent = new Intent();
							intent.setAction("android.intent.action.VIEW");
							Log.info("TAG", "app.native_app_id():" + app.getOta_url());
							Uri content_url = Uri.parse(app.getOta_url());
							intent.setData(content_url);
							context.startActivity(intent);

						} else {
							// The native state is first fixed and the tile refreshed; if the
							// cached APK exists, the state is recovered and refreshed again before
							// installing.
							AppModule.getInstance().fixNativeAppState(app.getAppId());// 修正原生应用状态
							reFresh(app);

							// The cached package name is appId_version.apk, e.g. id "abc" version
							// 3 gives PKG_DIR + "abc_3.apk", copied to the external storage root
							// under the same name.
							String pkgPath = Constants.PKG_DIR + app.getAppId()+ "_" + app.getVersion() + ".apk";
							
							File file = new File(pkgPath);
							String temInstallPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + app.getAppId()
									+ "_" + app.getVersion() + ".apk";
							
							if (file.exists()) {
								
								AppModule.getInstance().recoverNativeAppState(app.getAppId());
								reFresh(app);

								try {
									FileUtil.copyFile(pkgPath, temInstallPath);
								} catch (Exception e) {
									e.printStackTrace();
									CustemToast.showToast(
												context,
												getResources()
														.getString(
																R.string.str_save_app_fail));
									// If the copy fails, a toast is shown and the install is not
									// attempted.
									return;
								}

								DeviceUtil.installApp(context, temInstallPath);

							} else {
								android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
										context);
								builder.setTitle(getResources().getString(
										R.string.str_work_prompt));
								builder.setMessage(app.getAppName()
										+ getResources().getString(
												R.string.str_app_already_uninsatall));
								builder.setPositiveButton(
										getResources()
												.getString(
														R.string.str_work_confirm),
										new android.content.DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {

												// Confirming the dialog registers a download on any
												// network type.
												reCoverTransferCallBack(NetType.ALL);

											}
										});
								builder.show();

							}
						}

					}

				}else{
					Was.getInstance().loadApp(app.getAppId());
				}

				break;
			// If a download is already running, a type 1 app still opens its current version
			// unless force update is configured, and this view re-attaches as the callback.
			// Otherwise an online user on WiFi starts the download directly, other networks get a
			// confirm dialog, and offline users just open non-native apps when updates are not
			// forced.
			case NEW_VERSION:
				boolean isDown = AppModule.getInstance().isAppDownloading(app.getAppId());
                
				Log.debug("ZHD", "isDown>>"+isDown);
				final boolean appForceUpdate = Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate",false);
				if(isDown){
					if (!appForceUpdate && app.getType() == 1) {
						Was.getInstance().loadApp(app.getAppId());
					}
					AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
					reCoverTransferCallBack(NetType.ALL);
					
				}else {
					if(UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN){
						if (NetworkUtil.getCurrentNetType(context) == TransferManagerInterface.NetType.WIFI) {

							if(app.getType()==1) {
								Was.getInstance().loadApp(app.getAppId());
							}
							AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
							reCoverTransferCallBack(NetType.ALL);
							if(!progressControlFlag) {
								// The bar is reset to 0 only if no progress has arrived yet, so an
								// active download is not shown as restarting.
								icon.reFreshProgressBar(0);
							}

						}else{
						
						// The dialog's positive button runs onTrueSelected and starts the
						// download; the negative button runs onFalseSelected and opens the current
						// version only for non-native apps without forced update.
						createDialog(new SelectedInterface() {
							
							@Override
							public void onTrueSelected() {
								
								if(app.getType() == 2){

									AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
									reCoverTransferCallBack(NetType.ALL);

									if(!progressControlFlag) {
										icon.reFreshProgressBar(0);
									}
									
								} else {
									if(!appForceUpdate) {
										Was.getInstance().loadApp(app.getAppId());
									}
									AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
									reCoverTransferCallBack(NetType.ALL);
									if(!progressControlFlag) {
										icon.reFreshProgressBar(0);
									}

								}
							}
							
							@Override
							public void onFalseSelected() {
								if(app.getType() == 2){

								} else {
									if(!appForceUpdate)
									Was.getInstance().loadApp(app.getAppId());

								}
								
							}
						});
						}
						
					}else {
						if(app.getType() != 2) {
							if(!appForceUpdate) {
								Was.getInstance().loadApp(app.getAppId());
							}
						}
					}
					
				}
				
				break;
			case NOT_INSTALL:
				// The download is queued regardless of login state, but the bar is reset only for
				// an online user with no progress arriving yet.
				AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
				reCoverTransferCallBack(NetType.ALL);
				if(!progressControlFlag && (UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN)) {
					icon.reFreshProgressBar(0);
				}
				break;
			case DOWNLOADED_NOT_INSTALL:
				// Packages other than type 1 are installed from the downloaded APK using the same
				// appId_version.apk copy as above. On copy failure, the partial copy in external
				// storage is deleted before returning.
				if (app.getType() != 1) {

					String pkgPath = Constants.PKG_DIR+app.getAppId()+ "_" + app.getVersion()+".apk";
					String temInstallPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + app.getAppId()
							+ "_" + app.getVersion() + ".apk";

					try {
						FileUtil.copyFile(pkgPath, temInstallPath);

					} catch (Exception e) {
						e.printStackTrace();
						CustemToast.showToast(context, getResources()
								.getString(R.string.str_save_app_fail));
						new File(temInstallPath).delete();
						return;
					}
					DeviceUtil.installApp(context, temInstallPath);

				} else {
					Was.getInstance().loadApp(app.getAppId());

				}
				break;

			default:
				break;
			
		}

	}
}
	
	public void reCoverTransferCallBack(NetType netType) {
		// A return code of 0 is the only case that updates the download flag: WIFI marks it
		// SYS_DOWNLOAD, any other type USER_DOWNLOAD. Every caller in this class passes ALL, so
		// the result is USER_DOWNLOAD.
		int retCode = AppModule.getInstance().addTransferCallBack(app.getAppId(),""+app.getVersion(), netType, app.getType(),this);

		if (retCode == 0) {

			AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
					netType == NetType.WIFI ? App.AppDownloadStatus.SYS_DOWNLOAD.ordinal()
							: App.AppDownloadStatus.USER_DOWNLOAD.ordinal());

		}
	}

	@Override
	public void onProgress(String taskId, int progress) {
		
		System.out.println("AppView progress");
		progressControlFlag = true;
		Message message=Message.obtain();
		message.what=AppSpaceContainer.UPDATE_PROGRESS;
		Bundle bundle=new Bundle();
		// The taskId is expected to contain an underscore. The app id is the text before the first
		// one, e.g. "abc_3" gives "abc". With no underscore, indexOf returns -1 and substring
		// throws.
		String appId=taskId.substring(0,taskId.indexOf("_"));
		bundle.putString("appId", appId);
		bundle.putInt("progress", progress);
		message.setData(bundle);
		// Progress travels in a Bundle under "appId" and "progress". onFinish, onFailed and onStop
		// instead put the app id in message.obj.
		handler.sendMessage(message);
		
	}

	@Override
	public void onFinish(String taskId, String path) {
		
		System.out.println("AppView Finish");
		progressControlFlag = false;
		
		Message message=Message.obtain();
		message.what=AppSpaceContainer.FINISH_DOWNLOAD;
		String appId=taskId.substring(0,taskId.indexOf("_"));
		message.obj=appId;
		handler.sendMessage(message);
		
	}

	@Override
	public void onFailed(String taskId, int errorCode, String errMsg) {
		
		System.out.println("AppView Failed");
		progressControlFlag = false;
		
		
		Message message=Message.obtain();
		message.what=AppSpaceContainer.ERROR_WHEN_DOWNLOAD;
		String appId=taskId.substring(0,taskId.indexOf("_"));
		message.obj=appId;
		handler.sendMessage(message);
		
	}

	@Override
	public void onPause(String taskId) {
	}

	@Override
	public void onStop(String taskId) {
		
		System.out.println("AppView onStop");
		progressControlFlag = false;
		
		Message message=Message.obtain();
		message.what=AppSpaceContainer.STOP_DOWNLOAD;
		String appId=taskId.substring(0,taskId.indexOf("_"));
		message.obj=appId;
		handler.sendMessage(message);
	}
	
	/**
	 * Each button runs its callback first and then dismisses the dialog.
	 */
	private void createDialog(final SelectedInterface callBack){
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
		builder.setTitle(getResources().getString(R.string.str_work_prompt));
		builder.setMessage(getResources().getString(R.string.str_app_new_version_please_install));

		builder.setPositiveButton(getResources().getString(R.string.str_now_to_download), new android.content.DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
			    callBack.onTrueSelected();
			    dialog.dismiss();
			}
			
		});

		builder.setNegativeButton(getResources().getString(R.string.str_download_later), new android.content.DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				 callBack.onFalseSelected();
				 dialog.dismiss();
				
			}
			
		});
		
		builder.show();
	}
	
	/**
	 * Carries the two outcomes of createDialog back to the caller.
	 */
	interface SelectedInterface{
		void onTrueSelected();
		void onFalseSelected();
		
	}

	/**
	 * These setters are read only inside buildAPP, so changing them afterwards does not resize an
	 * existing tile.
	 */
	public void setTitleSize(float titleSize) {
		this.titleSize = titleSize;
	}
	
	public void setIconSize(int iconSize){
		this.iconSize=iconSize;
	}
	
	public void setTitleTopPadding(int titleTopPadding){
		this.titleTopPadding=titleTopPadding;
	}

}
