/*
 * A pad workspace tile that shows an app icon beside its title and a two-line description, with a
 * delete badge that appears in edit mode. A normal tap plays a short shrink animation and, when it
 * ends, opens the app or starts its install or download flow, chosen by the app's status, type and
 * the network and login state. In edit mode a tap shrinks the tile away and then broadcasts a
 * delete request. Download events arrive through the TransferCallBack methods, which forward the
 * app id and progress to the handler given in setHandler, so setHandler must be called before any
 * download is registered against this tile. progressControlFlag is true while progress events are
 * arriving, which stops tap handling from resetting the bar to zero.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.padAppView;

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
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User.UserState;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.PadShowUserAppActivity;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.PadWorkSpaceFragment;

import java.io.File;

public class PadAppIconAndTitle extends LinearLayout  implements  View.OnClickListener,View.OnLongClickListener,TransferCallBack {
    private String TAG = "PadAppIconAndTitle";
    /**
     * Read by setEditMode, onClick and onLongClick. A tap deletes in edit mode and opens the app
     * otherwise.
     */
    private boolean isInEditMode = false;
    private ImageView deleteIcon;
    private  PadAppIcon icon;
    private Context context;
    private App app;
    /**
     * Static, so the constructor's reassignment to 16dp in pixels applies to every instance. It
     * sets both getViewHeight and the description height.
     */
    private static int TextViewHeight = 40;   // 标题的高
    /**
     * Tile width. It is returned by getViewWidth and is the base for the width of both text views.
     */
    private int w;
    /**
     * Used for both the width and the height of the icon, so the icon is square.
     */
    private int h;
    /**
     * Target of every download message. It stays null until setHandler is called.
     */
    private Handler handler;
    /**
     * Set true by onProgress and cleared by onFinish, onFailed and onStop. While it is true, tap
     * handling does not reset the progress bar to 0.
     */
    private boolean progressControlFlag;  //若该标志位是真，则不更新进度
    /**
     * True when AppModule has no app with this id. Such a tile opens PadShowUserAppActivity
     * instead of launching an app, and it hides completely in edit mode.
     */
    private boolean specialAppflag = false;   //判断是否是特殊应用（不在应用列表中）

    public  PadAppIconAndTitle(Context context, AttributeSet attrs, App appInfo, int w,int h) {
        super(context,attrs);
        this.w = w;
        this.h = h;
        TextViewHeight = AndroidUtil.dip2px(context,16);
        setGravity(Gravity.CENTER_VERTICAL);
        this.context = context;
        app = appInfo;
        setPadding(0,AndroidUtil.dip2px(context, 2),0,0);
        setOrientation(HORIZONTAL);
        // The icon must exist before combineIconAndTitle runs, because that method adds the icon
        // and reads its width to size the text.
        icon = new PadAppIcon(context,appInfo,h,h);
        // Computed before combineIconAndTitle because it decides whether the new-app badge is set.
        // For example, an id that AppModule does not know gives true.
        specialAppflag = (AppModule.getInstance().getApp(app.getAppId()) == null ? true : false);
        combineIconAndTitle(appInfo);
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    /**
     * Overrides View.getHandler and returns only the field set through setHandler. That is null
     * until setHandler is called, and it is not the handler of the view's attached thread.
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

    /**
     * Recomputes the special flag for the new app but does not rebuild the title, description or
     * icon. The icon is updated only through reFresh.
     */
    public void setApp(App app) {
        this.app = app;
        this.specialAppflag = (AppModule.getInstance().getApp(this.app.getAppId()) == null ? true : false);
    }

    public void setEditMode(boolean flag) {
        this.isInEditMode = flag;
        // Shows the delete badge in edit mode. The force-favorite check below runs afterwards, so
        // it always wins for such apps.
        deleteIcon.setVisibility(isInEditMode ? View.VISIBLE : View.GONE);
        icon.setEditMode(flag);
        if(specialAppflag){    //特殊应用在编辑模式下隐藏
            // A special tile is hidden entirely in edit mode, so it can be neither deleted nor
            // tapped there.
            setVisibility(isInEditMode ? View.GONE : View.VISIBLE);
        }
        //强制关注的应用不能删除，不显示删除图标
        if(app.isForceFavorite()) {
            deleteIcon.setVisibility(View.GONE);
        }
    }

    public int getViewHeight(){

        // Icon height plus the 16dp title height plus a 5dp gap. For example, at density 2 with a
        // 100px icon this is 100 + 32 + 10 = 142 px.
        return icon.getViewHeight() + TextViewHeight+ AndroidUtil.dip2px(context, 5);
    }

    public int getViewWidth(){

        return w;
    }

    /**
     * Releases only the icon's resources. The text views and the delete badge need no teardown
     * here.
     */
    public void destroy(){
        icon.destroy();
    }

    private void combineIconAndTitle(App appInfo){
        // The RelativeLayout lets the delete badge overlap the top-right corner of the icon and
        // text row instead of taking a place in it.
        RelativeLayout wrapperLayout = new RelativeLayout(context);   //最底层，appIconAndTitle的底层布局
        addView(wrapperLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        LinearLayout innerLayout = new LinearLayout(context);      //appIconAndTitle的中间布局，装载icon,appTitle
        innerLayout.setOrientation(HORIZONTAL);
        innerLayout.addView(icon);
        Log.error(TAG, "appInfo.getAppName() =" + appInfo.getAppName() + "appInfo.getAppDesc() = " + appInfo.getAppDesc());
        innerLayout.addView(setAppTitle(appInfo.getAppName(),appInfo.getAppDesc()));
        wrapperLayout.addView(innerLayout,LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        deleteIcon = new ImageView(context);
        deleteIcon.setBackgroundResource(R.drawable.workspace_appdelete_icon);
        // Clicking the badge deletes without checking force-favorite. This relies on setEditMode
        // keeping the badge hidden for those apps.
        deleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scaleDelete();
            }
        });
        RelativeLayout.LayoutParams deleteIconParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        deleteIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        deleteIconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        deleteIconParams.topMargin = AndroidUtil.dip2px(context,2);
        deleteIconParams.leftMargin = AndroidUtil.dip2px(context,2);
        wrapperLayout.addView(deleteIcon,deleteIconParams);
        // Starts hidden. Only setEditMode(true) reveals it.
        deleteIcon.setVisibility(View.GONE);

        // Only special tiles get this badge, and only when AppModule reports new apps in the
        // workspace. The -1 passed to setMessageNum is cleared to 0 when the tile is tapped.
        if (specialAppflag && AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE)) {
            icon.setMessageNum(-1);
        }

    }

    /**
     * Builds a vertical column of the title and the description, each as wide as the tile minus
     * the icon's current width.
     */
    private LinearLayout setAppTitle(String title  ,String  appDesc) {
        LinearLayout appTitleAndDes = new LinearLayout(context);
        appTitleAndDes.setGravity(Gravity.CENTER_VERTICAL);
        appTitleAndDes.setOrientation(LinearLayout.VERTICAL);
        // These padding values are raw pixels, not dp, so the left gap looks different at
        // different densities.
        appTitleAndDes.setPadding(20,10,0,0);
        TextView appTitle = new TextView(context);
        appTitle.setWidth(w - icon.getWidth());
        appTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        appTitle.setGravity(Gravity.CENTER_VERTICAL);
        appTitle.setTextColor(Color.parseColor("#1a1a1a"));
        appTitle.setText(title);
        TextView appDes = new TextView(context);
        appDes.setWidth(w - icon.getWidth());
        // Twice the title height, with two max lines and end ellipsis, so a long description is
        // cut after its second line.
        appDes.setHeight(TextViewHeight * 2);
        appDes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        appDes.setGravity(Gravity.BOTTOM);
        appDes.setMaxLines(2);
        appDes.setEllipsize(TextUtils.TruncateAt.END);
        appDes.setTextColor(Color.parseColor("#999999"));
        appDes.setText(appDesc);

        appTitleAndDes.addView(appTitle, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        appTitleAndDes.addView(appDes, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        return  appTitleAndDes;
    }

    /**
     * These three methods pass status, progress and app changes straight to the icon, which owns
     * the status badge and the progress bar.
     */
    public void reFreshStatusIcon(final App.AppStatus appStatus){
        icon.reFreshStatusIcon(appStatus);
    }

    public void reFreshProgressBar(int progress){
        icon.reFreshProgressBar(progress);
    }

    public void reFresh(App app){
        icon.reFresh(app);
    }

    @Override
    public void onClick(View v) {
        // The listener is registered on the tile itself, so v is this tile and the press animation
        // plays on the whole tile.
        if(!isInEditMode) {
            scaleView(v);
        }
        else {
            // Forced-favourite apps ignore taps in edit mode instead of being deleted.
            if(!app.isForceFavorite())   //若是可编辑
                scaleDelete();
        }
    }

    private void scaleDelete() {

        // Shrinks from full size to nothing around the tile's centre.
        ScaleAnimation  animation =new ScaleAnimation(
                1.0f,0.0f,1.0f,0.0f,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f ); //前两个参数为X缩放的开始和结束比例，第3,4个参数为Y缩放的开始和结束比例，其余参数为缩放中心（自身中点）
        animation.setInterpolator(new LinearInterpolator());     //设置动画速度在动画过程中始终是均匀的
        // Keeps the tile collapsed after the animation, so it does not flash back before the
        // delete broadcast removes it.
        animation.setFillAfter(true);

        animation.setDuration(200);  //设置动画执行的时间

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //发送删除该常用应用的广播
                BroadcastSender.getInstance().sendDeleteUserFequentAppBC(app.getAppId());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        this.startAnimation(animation);     //View 开始动画

    }

    private void scaleView(final View view ) {
        //设置一个缩放的动画
        ScaleAnimation  animation =new ScaleAnimation(
                1.0f,0.95f,1.0f,0.95f,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f ); //前两个参数为X缩放的开始和结束比例，第3,4个参数为Y缩放的开始和结束比例，其余参数为缩放中心（自身中点）
        animation.setInterpolator(new LinearInterpolator());     //设置动画速度在动画过程中始终是均匀的
        animation.setFillAfter(false);
        animation.setDuration(100);  //设置动画执行的时间

        //设置动画的监听
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                System.out.println("AppView OnClick ");
                // A special tile clears its badge count and opens the user app list instead of an
                // app.
                if(specialAppflag){
                    //先clear message num
                    icon.setMessageNum(0);  //直接将图标数字清零
                    Intent intent = new Intent(context, PadShowUserAppActivity.class);
                    context.startActivity(intent);
                }
                else {
                    final App.AppStatus status = app.getAppStatus();
                    switch (status){
                        // Every successful open from NORMAL status is first written to the stats
                        // database as a desk enter action with an empty extra field.
                        case NORMAL :

                            //记录应用打开统计
                        ActionStats actionStats = new ActionStats(ActionStats.SceneType.DESK, ActionStats.SceneAction.ENTER,app.getAppId(),"");
                        StatsManager.writeActionStats(actionStats);  //向数据库写入应用统计信息
                            //触发应用事件打开应用
                            if (app.getType() == 2) {
                                String packageName = app.getNative_app_id();
                               boolean  installFlag = DeviceUtil.chechAppInstallState(context,packageName);
                                if (installFlag) {
                                    DeviceUtil.startAnotherApp(context, packageName);
                                } else {
                                    // For subtype "3rd", matched case-insensitively, a view intent
                                    // is fired at the OTA URL instead of installing from a local
                                    // package.
                                    if("3rd".equalsIgnoreCase(app.getSubType())){
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        Log.info("TAG", "app.native_app_id():" + app.getOta_url());
                                        Uri content_url = Uri.parse(app.getOta_url());
                                        intent.setData(content_url);
                                        context.startActivity(intent);
                                    }else{
                                        // The native state is set through fixNativeAppState and
                                        // the icon refreshed. It is restored by
                                        // recoverNativeAppState only if the package file is found.
                                        AppModule.getInstance().fixNativeAppState(app.getAppId());
                                        reFresh(app);
                                        // For example, appId "abc" with version 3 gives PKG_DIR +
                                        // "abc_3.apk". The copy for the installer goes to the
                                        // external storage root as "/abc_3.apk".
                                        String pkgPath = Constants.PKG_DIR + app.getAppId() + "_" + app.getVersion()  + ".apk";
                                        File file = new File(pkgPath);
                                        String temInstallPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +app.getAppId() + "_"+app.getVersion() +".apk";
                                        if (file.exists()) {
                                            AppModule.getInstance().recoverNativeAppState(app.getAppId());
                                            reFresh(app);
                                            //将存储路径的.apk文件copy到sdcard目录下
                                            try {
                                                FileUtil.copyFile(pkgPath,temInstallPath);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                CustemToast.showToast(context, getResources().getString(R.string.str_save_app_fail));
                                                // If the copy fails, a toast is shown and the
                                                // installer is not launched.
                                                return;
                                            }
                                            DeviceUtil.installApp(context,temInstallPath);
                                        }else{
                                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                            builder.setTitle(getResources().getString(R.string.str_work_prompt));
                                            builder.setMessage(app.getAppName()+getResources().getString(R.string.str_app_already_uninsatall));
                                            builder.setPositiveButton(getResources().getString(R.string.str_work_confirm), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Confirming the dialog registers this tile for the
                                                    // app's download so progress can show. It does not
                                                    // download or install directly.
                                                    reCoverTransferCallBack(NetType.ALL);
                                                }
                                            });
                                            builder.show();
                                        }
                                    }
                                }
                            } else {
                                Was.getInstance().loadApp(app.getAppId());
                            }
                        break;
                        // isDown tells whether a download of the new version is already running.
                        // appForceUpdate is read from the Engine config and defaults to false.
                        case NEW_VERSION:
                            boolean isDown = AppModule.getInstance().isAppDownloading(app.getAppId());
                            Log.debug("ZHD", "isDown>>" + isDown);
                            final boolean appForceUpdate = Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate", false); // 是否强制更新应用  默认不强制

                            // 该应用处于下载 状态
                            if (isDown) {
                                // With a download already running, a type 1 app that is not
                                // force-updated opens its current version. Either way the download
                                // is then marked as user-started and re-attached to this tile.
                                if (!appForceUpdate && app.getType() == 1){  		// 是否是强制更新
                                    // 点击本应用，先启动本应用
                                    Was.getInstance().loadApp(app.getAppId());
                                }
                                AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
                                        App.AppDownloadStatus.USER_DOWNLOAD.ordinal());// 设置用户下载标记
                                reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                            } else {
                                // With no download running, only an ONLINE_LOGIN user starts a
                                // download. Wifi starts it at once and other networks ask first.
                                final UserState userState = UserManager.getInstance().getUserState();

                                //如果用户的当前状态为在线状态
                                if (userState == UserState.ONLINE_LOGIN) {
                                    NetType currentNetType = NetworkUtil.getCurrentNetType(context);
                                    //如果当前网络类型是wifi 则进行直接下载
                                    if (currentNetType == NetType.WIFI) {
                                        // On wifi a type 1 app opens its current version even when
                                        // appForceUpdate is true, unlike the dialog and offline
                                        // branches.
                                        if(app.getType() == 1)
                                            Was.getInstance().loadApp(app.getAppId());
                                        AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
                                                App.AppDownloadStatus.USER_DOWNLOAD.ordinal());// 设置用户下载标记
                                        reCoverTransferCallBack(NetType.ALL);
                                        // The bar resets to 0 only if no progress event has
                                        // arrived yet, so a running download's shown progress is
                                        // not wiped.
                                        if (!progressControlFlag) {
                                            icon.reFreshProgressBar(0);//进度初始化为0
                                        }
                                    } else {
                                        //如果当前网络不是wifi就弹窗提示用户是否要下载
                                        createDialog(new SelectedInterface() {
                                            @Override
                                            public void onTrueSelected() {
                                            	//判断当前应用是否强制更新
                                                if (app.getType() != 2&&!appForceUpdate) {
                                                    Was.getInstance().loadApp(app.getAppId());
                                                    AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
                                                            App.AppDownloadStatus.USER_DOWNLOAD.ordinal());// 设置用户下载标记
                                                    reCoverTransferCallBack(NetType.ALL);
                                                    if (!progressControlFlag) {
                                                        icon.reFreshProgressBar(0);//进度初始化为0
                                                    }
                                                } else {
                                                    AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
                                                            App.AppDownloadStatus.USER_DOWNLOAD.ordinal());// 设置用户下载标记
                                                    reCoverTransferCallBack(NetType.ALL);
                                                    if (!progressControlFlag) {
                                                        icon.reFreshProgressBar(0);//进度初始化为0
                                                    }
                                                }

                                            }
                                            @Override
                                            public void onFalseSelected() {
                                                // Declining leaves type 2 or force-updated apps
                                                // closed. Others open their current version without
                                                // downloading.
                                                if (app.getType() == 2||appForceUpdate) {
                                                    return;
                                                }
                                                Was.getInstance().loadApp(app.getAppId());
                                            }
                                        });
                                    }
                                } else {
                                    // When the user is offline, nothing is downloaded. Only
                                    // non-type-2, non-forced apps open their current version.
                                    if (app.getType() != 2&&!appForceUpdate) {
                                        Was.getInstance().loadApp(app.getAppId());
                                    }
                                }
                            }
                            break;
                        case NOT_INSTALL:		// 当前应用尚未安装 /* 常用应用未安装 */
                            // A tap on an uninstalled app always registers a user download. The
                            // bar resets only for an online user before any progress has arrived.
                            AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),
                                    App.AppDownloadStatus.USER_DOWNLOAD.ordinal());// 设置用户下载标记
                            reCoverTransferCallBack(NetType.ALL);
                            if (!progressControlFlag&&UserManager.getInstance().getUserState() == UserState.ONLINE_LOGIN) {
                                icon.reFreshProgressBar(0); // 进度初始化为0
                            }
                            break;
                        case DOWNLOADED_NOT_INSTALL:		// 已经下载 ，尚未安装 /* 常用应用下载未安装 */
                            // A downloaded type 1 app loads through Was. Other types copy the
                            // stored package to external storage and hand it to the installer, as
                            // in the NORMAL branch.
                            if (app.getType() == 1) {
                                Was.getInstance().loadApp(app.getAppId());
                            } else {
                                String pkgPath = Constants.PKG_DIR + app.getAppId() + "_" + app.getVersion()  + ".apk";
                                String temInstallPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/" +app.getAppId() + "_"+app.getVersion() +".apk";
                                try {
                                    FileUtil.copyFile(pkgPath,temInstallPath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CustemToast.showToast(context, getResources().getString(R.string.str_save_app_fail));
                                    return;
                                }
                                DeviceUtil.installApp(context,temInstallPath);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);

    }

    public void reCoverTransferCallBack(final NetType netType) {
        // Registers this tile as the transfer callback for the app id and its version as a string.
        // A return code of 0 means it was accepted.
        int retCode = AppModule.getInstance().addTransferCallBack(app.getAppId(), app.getVersion() + "",
                netType, app.getType(), PadAppIconAndTitle.this);
        if (retCode == 0) {
            // WIFI marks the download as system-started and any other type as user-started. Every
            // call in this class passes NetType.ALL, so they set USER_DOWNLOAD. A nonzero return
            // code leaves the flag unchanged.
            AppModule.getInstance().updateAppDownlaodFlag(
                    app.getAppId(),
                    netType == NetType.WIFI ? App.AppDownloadStatus.SYS_DOWNLOAD
                            .ordinal()
                            : App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
        }
    }

    @Override
    public void onProgress(String taskId, int progress) {
        System.out.println("AppView progress");
        // Marks that progress is now flowing, so taps stop resetting the bar.
        progressControlFlag = true;
        Message message = Message.obtain();
        message.what = PadWorkSpaceFragment.UPDATE_PROGRESS;
        Bundle bundle = new Bundle();
        // The app id is the task id up to its first underscore. For example, "abc_3" gives "abc",
        // which the handler uses to find the tile.
        String appId = taskId.substring(0, taskId.indexOf("_"));
        bundle.putString("appId",appId);
        bundle.putInt("progress",progress);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    @Override
    public void onFinish(String taskId, String path) {
        System.out.println("AppView Finish");
        // Clearing the flag lets the next download tap reset the bar again. The app id travels in
        // obj here, not in a Bundle as with progress.
        progressControlFlag = false;
        Message message = Message.obtain();
        message.what = PadWorkSpaceFragment.FINISH_DOWNLOAD;
        String appId = taskId.substring(0, taskId.indexOf("_"));
        message.obj = appId;
        handler.sendMessage(message);
    }

    @Override
    public void onFailed(String taskId, int errorCode, String errMsg) {
        System.out.println("AppView Failed");
        progressControlFlag = false;
        Message message = Message.obtain();
        message.what = PadWorkSpaceFragment.ERROR_WHEN_DOWNLOAD;
        String appId = taskId.substring(0, taskId.indexOf("_"));
        message.obj = appId;
        handler.sendMessage(message);
    }

    @Override
    public void onPause(String taskId) {
    }

    @Override
    public void onStop(String taskId) {
        System.out.println("AppView onStop");
        // A stop is reported like a failure: the flag is cleared and the app id is sent in obj
        // under STOP_DOWNLOAD.
        progressControlFlag = false;
        Message message = Message.obtain();
        message.what = PadWorkSpaceFragment.STOP_DOWNLOAD;
        String appId = taskId.substring(0, taskId.indexOf("_"));
        message.obj = appId;
        handler.sendMessage(message);
    }

    /**
     * 创建是否下载的弹窗
     * @param callBack 弹窗回调接口
     */
    private void createDialog(final SelectedInterface callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getResources().getString(R.string.str_work_prompt));
        builder.setMessage(getResources().getString(R.string.str_app_new_version_please_install));
        // Each button runs its callback before dismissing. Cancelling with back or an outside
        // touch runs neither, so nothing is downloaded or opened.
        builder.setPositiveButton(getResources().getString(R.string.str_now_to_download),new DialogInterface.OnClickListener() {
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

    @Override
    public boolean onLongClick(View v) {
        // A long press only asks to enter edit mode. Returning true consumes it even in edit mode,
        // so no click follows.
        if (!isInEditMode) {
            //进入编辑模式
            BroadcastSender.getInstance().sendDeskEditmodeChangeBC();
        }
        return true;
    }

    /**
     * 是否要选择下载的监听器
     */
    interface SelectedInterface{

        /**
         * 当前选择下载
         */
        void onTrueSelected();

        /**
         * 当前选择不下载
         */
        void onFalseSelected();

    }
}
