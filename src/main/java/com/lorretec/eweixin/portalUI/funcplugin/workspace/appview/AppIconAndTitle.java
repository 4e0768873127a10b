/*
 * A workspace tile for one App: an AppIcon above a single-line title, with a delete badge laid
 * over the top-right corner that shows only in edit mode. Set the sizes with setIconSize,
 * setTitleSize and setTitleTopPadding before calling buildAPP, because buildAPP creates the icon
 * and title from them. setEditMode, getViewWidth and the refresh methods need the child views that
 * buildAPP creates. A tap plays a short shrink effect and then, by the app's status, launches a
 * native or H5 app, starts a download or installs a cached package. The tile also registers itself
 * with AppModule as the download callback and passes progress, finish, failure and stop events on
 * as Messages to the Handler given to setHandler.
 */
package com.lorretec.eweixin.portalUI.funcplugin.workspace.appview;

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
import com.lorretec.eweixin.portalUI.app.ShowUserFavAppActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.WorkspaceFragment;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.io.File;
import java.io.IOException;

/**
 * 显示APP图标和标题
 */
public class AppIconAndTitle extends LinearLayout implements View.OnClickListener,View.OnLongClickListener,TransferCallBack{

    /**
     * Used for all child views and dialogs; setAppTitle casts it to Activity, so the tile is
     * expected to be built with an Activity context.
     */
    private Context context;

    private String TAG = "AppIconAndTitle";

    private AppIcon icon;//应用图标
    private TextView appTitle;//标题
    private ImageView deleteIcon;//删除按钮
    private App app;//应用
    private boolean isInEditMode = false;//如果处于编辑模式，则显示删除按钮
    /**
     * True when AppModule has no App for this app's id. Such a tile opens the favourite-apps
     * screen on tap, is hidden in edit mode and can carry a new-app marker.
     */
    private boolean specialAppflag = false;
    private static int TextViewHeight = 35;

    /**
     * Target of every download callback message. It must be set before any transfer callback
     * arrives, since onProgress, onFinish, onFailed and onStop post to it.
     */
    private Handler handler;
    /**
     * Builds only the outer container and the listeners; the icon, title and delete badge appear
     * only after buildAPP. appInfo must be non-null because its id is looked up at once.
     */
    public AppIconAndTitle(Context context, AttributeSet attributeSet,App appInfo){
        super(context, attributeSet);
        TextViewHeight = AndroidUtil.dip2px(context, 16);
        setGravity(Gravity.CENTER_HORIZONTAL);
        this.context = context;
        this.app = appInfo;
        setPadding(0, AndroidUtil.dip2px(context,2), 0, 0);
        setOrientation(VERTICAL);
        specialAppflag = AppModule.getInstance().getApp(this.app.getAppId())==null;
        setOnClickListener(this);//设置点击事件监听
        setOnLongClickListener(this);//设置长按事件监听
    }



    /**
     * This overrides View.getHandler, so callers get the handler passed to setHandler, not the one
     * the view gets when it is attached to a window.
     */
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
     * Recomputes the special flag for the new app but does not rebuild the icon or title, so the
     * tile keeps showing the app it was built with.
     */
    public void setApp(App app){
        this.app = app;
        specialAppflag = AppModule.getInstance().getApp(this.app.getAppId())==null;
    }

    public AppIcon getIcon() {
        return icon;
    }

    public TextView getAppTitle() {
        return appTitle;
    }

    /**
     * Set by the first onProgress and cleared by onFinish, onFailed and onStop. Tap handling reads
     * it so that it zeroes the progress bar only while no real progress has arrived yet.
     */
    private boolean progressControlFlag;

    /**
     * 设置是否处于编辑模式
     */
    public void setEditMode(boolean flag){
        // Needs buildAPP to have run, since deleteIcon and icon are created there.
        this.isInEditMode = flag;
        this.deleteIcon.setVisibility(this.isInEditMode ? VISIBLE : GONE);
        this.icon.setEditMode(flag);
        //特殊应用在编辑模式下隐藏
        if(specialAppflag){
            setVisibility(isInEditMode ? GONE : VISIBLE);
        }
        // Runs after the visibility line above, so a force-favourite app never shows the delete
        // badge, even in edit mode.
        if(app.isForceFavorite()){
            deleteIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 获取实际显示的高度，icon高度+TextView高度
     * @return
     */
    public int getViewHeight(){
        // An UNSPECIFIED spec with size 0 lets the tile measure at its natural size, so the height
        // is known before any parent layout pass.
        int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        measure(w, h);
        return this.getMeasuredHeight();
    }

    /**
     * 获取实际显示的宽度
     * @return
     */
    public int getViewWidth(){
        // The width comes from the icon alone. The title is sized narrower than the icon, so it
        // never widens the tile.
        return icon.getViewWidth();
    }//end getViewWidth

    /**
     * 资源释放
     */
    public void destroy(){
        // Only the icon holds resources to release; the title and badge need no cleanup.
        icon.destroy();
    }

    /**
     * 初始化AppView，初始化完毕后就能够进行显示
     * @param app
     */
    public void buildAPP(App app){
        // iconSize is read here, so setIconSize must come first; otherwise the icon gets the int
        // default of 0 for both sides.
        this.icon = new AppIcon(context, app,iconSize,iconSize);
        combineIconAndTitle(app);
    }//end buildAPP

    private int iconSize;//图标大小，单位是像素
    private float titleSize;//字体大小，单位是dp
    private int titleTopPadding;//标题距离图标的距离

    /**
     * A RelativeLayout stacks two layers: a vertical column holding icon then title, and the
     * delete badge pinned over its top-right corner. The icon must exist before setAppTitle runs,
     * because the title width is taken from it.
     */
    private void combineIconAndTitle(App app){
        RelativeLayout layout = new RelativeLayout(context);
        addView(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        {//先装配图标和文字
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(VERTICAL);
            linearLayout.addView(icon);
            appTitle = setAppTitle(app.getAppName());
            linearLayout.addView(appTitle);

            layout.addView(linearLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        {//添加删除按钮
            this.deleteIcon = new ImageView(context);
            deleteIcon.setBackgroundResource(R.drawable.workspace_appdelete_icon);
            // The badge can only be tapped while visible. setEditMode keeps it hidden for
            // force-favourite apps, so this path deletes the same way an edit-mode tap on the tile
            // does.
            deleteIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    scaleDelete();
                }
            });

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Top-right placement with a 2dp top margin puts the badge over the icon's corner
            // rather than beside it.
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.topMargin = AndroidUtil.dip2px(context,2);
            lp.leftMargin = AndroidUtil.dip2px(context, 2);
            layout.addView(deleteIcon, lp);
            // Hidden until setEditMode(true) shows it.
            deleteIcon.setVisibility(GONE);
        }
        // Only special tiles get this marker, and only when AppModule reports new workspace apps.
        // Tapping a special tile sets the number back to 0 in scaleView.
        if(specialAppflag && AppModule.getInstance().hasNewApp(App.APP_PLACE.WORKSPACE)){
            icon.setMessageNum(-1);
        }
    }//end combineIconAndTitle

    /**
     * Reads the Engine module's homeStyleZhongJi flag; when it is true, a different shadow offset
     * and text colour replace the defaults set just before each check.
     */
    private TextView setAppTitle(String title) {
        boolean isZhongJiStyle = Config.getInstance().getMoudle("Engine").getBooleanItem("homeStyleZhongJi",false);
        TextView appTitle = new TextView(context);
        DisplayMetrics metric = new DisplayMetrics(); ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        // For example, an icon 120 px wide gives a 100 px title. Longer names are cut to one line
        // with a trailing ellipsis.
        appTitle.setWidth(icon.getViewWidth()-20);
        appTitle.setEllipsize(TextUtils.TruncateAt.END);
        appTitle.setSingleLine(true);
        appTitle.setShadowLayer(1, 1, 1, 0x00FFFFFF);
        if(isZhongJiStyle) {
            appTitle.setShadowLayer(1, 2, 2, 0x00FFFFFF);
        }
        // titleTopPadding and titleSize are read at build time, so they must be set before
        // buildAPP or they stay 0.
        appTitle.setPadding(0, titleTopPadding, 0, 0);
        TextPaint tp = appTitle.getPaint();
        tp.setAntiAlias(true);
        appTitle.setTextColor(Color.parseColor("#3d3d3d"));
        if(isZhongJiStyle) {
            appTitle.setTextColor(Color.parseColor("#777777"));
        }
        appTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,titleSize);
        appTitle.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
        appTitle.setText(title);
        return appTitle;
    }//end setAppTitle

    /**
     * 刷新icon状态
     */
    public void reFreshStatusIcon(App.AppStatus appStatus){
        // Status, progress and full refresh are all handled by the icon; the tile only forwards
        // them.
        icon.reFreshStatusIcon(appStatus);
    }

    /**
     * 刷新下载进度条
     * @param progress
     */
    public void reFreshProgressBar(int progress){
        icon.reFreshProgressBar(progress);
    }

    /**
     * 刷新某个app的状态
     * @param app
     */
    public void reFresh(App app) {
        icon.reFresh(app);
    }

    @Override
    public void onClick(View v) {
        if(!isInEditMode){
            scaleView(v);
            Log.error(TAG," isInEditMode = "+isInEditMode);
        }else if(isInEditMode && !app.isForceFavorite()){
            scaleDelete();
        }
    }

    /**
     * 删除APP
     */
    private void scaleDelete(){
        // Shrinks the tile to nothing around its centre in 200 ms. fillAfter keeps it collapsed,
        // and the delete broadcast goes out only when the animation ends. The view does not remove
        // itself.
        ScaleAnimation alphaAnimation = new ScaleAnimation(1,0,1,0,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(200);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //删除app
                BroadcastSender.getInstance().sendDeleteUserFequentAppBC(app.getAppId());
            }
        });
        startAnimation(alphaAnimation);
    }

    /**
     * 触控效果
     */
    private void scaleView(View view){
        // Shrinks to 95% around the centre for 100 ms and springs back, since fillAfter is false.
        // All open logic waits in onAnimationEnd, so the action starts once the effect ends.
        ScaleAnimation alphaAnimation = new ScaleAnimation(1,0.95f,1,0.95f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setFillAfter(false);
        alphaAnimation.setDuration(100);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                System.out.println("AppView OnClick ");
                // A special tile clears its new-app marker and opens ShowUserFavAppActivity; the
                // app status is not consulted.
                if(specialAppflag){
                    icon.setMessageNum(0);
                    Intent intent = new Intent(context, ShowUserFavAppActivity.class);
                    context.startActivity(intent);
                }else{
                    // Only NORMAL, NEW_VERSION, NOT_INSTALL and DOWNLOADED_NOT_INSTALL are
                    // handled; any other status does nothing on tap.
                    App.AppStatus status = app.getAppStatus();
                    //应用类型：2为原生应用，1为H5应用
                    switch (status) {
                        case NORMAL:
                            //APP行为统计：app进入
                            ActionStats actionStats = new ActionStats(ActionStats.SceneType.DESK, ActionStats.SceneAction.ENTER, app.getAppId(), "");
                            // The enter statistic is written before launching, for both native and
                            // H5 apps, even if the native launch later falls into the reinstall
                            // path.
                            StatsManager.writeActionStats(actionStats);
                            if (app.getType() == 2) {
                                String packageName = app.getNative_app_id();
                                // The native app is looked up on the device by its package name;
                                // if it is present it is launched directly, whatever AppModule
                                // thinks its state is.
                                boolean installFlag = DeviceUtil.chechAppInstallState(context,packageName);
                                if(installFlag){
                                    DeviceUtil.startAnotherApp(context, packageName);
                                }else{
                                    // A missing "3rd" subtype app is not installed from cache; its
                                    // OTA url is opened with a VIEW intent instead.
                                    if("3rd".equalsIgnoreCase(app.getSubType())) {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Log.info("TAG", "app.native_app_id():" + app.getOta_url());
                                        Uri content_url = Uri.parse(app.getOta_url());
                                        intent.setData(content_url);
                                        context.startActivity(intent);
                                    } else {
                                        //应用已被卸载，更新原生应用的状态
                                        AppModule.getInstance().fixNativeAppState(app.getAppId());
                                        reFresh(app);
                                        // The cached package name joins the id and version, for
                                        // example id "a1" version 3 gives "a1_3.apk" under
                                        // Constants.PKG_DIR. The copy at the external storage root
                                        // uses the same file name.
                                        String pkgPath = Constants.PKG_DIR + app.getAppId() + "_" + app.getVersion() + ".apk";
                                        File file = new File(pkgPath);
                                        String temInstallPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + app.getAppId() + "_" + app.getVersion() + ".apk";
                                        // With a cached package the state set by fixNativeAppState
                                        // is restored right away and an install is started from
                                        // the copy. A copy or install exception shows the
                                        // save-failed toast instead.
                                        if (file.exists()) {
                                            AppModule.getInstance().recoverNativeAppState(app.getAppId());
                                            reFresh(app);
                                            try {
                                                FileUtil.copyFile(pkgPath, temInstallPath);
                                                DeviceUtil.installApp(context, temInstallPath);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                CustemToast.showToast(context, getResources().getString(R.string.str_save_app_fail));
                                            }
                                        } else {
                                            // With no cached package the user is told the app was
                                            // uninstalled; confirming registers this tile for a
                                            // download.
                                            AlertDialog.Builder uninstallAlterBuilder = new AlertDialog.Builder(context);
                                            uninstallAlterBuilder.setTitle(getResources().getString(R.string.str_work_prompt));
                                            uninstallAlterBuilder.setMessage(app.getAppName() + getResources().getString(R.string.str_app_already_uninsatall));
                                            uninstallAlterBuilder.setPositiveButton(getResources().getString(R.string.str_work_confirm), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                                                }
                                            });
                                            uninstallAlterBuilder.show();
                                        }
                                    }
                                }
                            } else {
                                //加载H5 APP
                                Was.getInstance().loadApp(app.getAppId());
                            }
                            break;
                        case NEW_VERSION:
                            // Branches first on whether a download is already running, then on
                            // login state, then on network type.
                            boolean isDown = AppModule.getInstance().isAppDownloading(app.getAppId());
                            Log.debug("ZHD","isDown>>"+isDown);
                            boolean appForceUpdate = Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate",false);
                            if(!isDown) {
                                //启动下载
                                if (UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN){
                                    if(NetworkUtil.getCurrentNetType(context) == TransferManagerInterface.NetType.WIFI){
                                        //WiFi下H5应用先加载当前版本
                                        if(app.getType() == 1) {
                                            Was.getInstance().loadApp(app.getAppId());
                                        }
                                        //开启下载
                                        AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                        reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                                        //尚未收到下载进度时，进度条置零
                                        if(!progressControlFlag){
                                            reFreshProgressBar(0);
                                        }
                                    }else{
                                        // Off WiFi the user chooses between downloading now and
                                        // later before any download starts.
                                        createDialog(new SelectedInterface() {
                                            @Override
                                            public void onTrueSelected() {
                                                //原生应用
                                                if (app.getType() == 2) {
                                                    AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                                    reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                                                    //尚未收到下载进度时，进度条置零
                                                    if (!progressControlFlag) {
                                                        reFreshProgressBar(0);
                                                    }
                                                } else {
                                                    //下载H5应用，非强制更新时先加载旧版本
                                                    if (!appForceUpdate) {
                                                        Was.getInstance().loadApp(app.getAppId());
                                                    }

                                                    AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                                    reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                                                    //尚未收到下载进度时，进度条置零
                                                    if (!progressControlFlag) {
                                                        reFreshProgressBar(0);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFalseSelected() {
                                                // Choosing later only opens an H5 app's old version,
                                                // and only when the update is not forced; a native
                                                // app does nothing.
                                                if (app.getType() != 2) {
                                                    if (!appForceUpdate) {//非强制更新时加载旧版本
                                                        Was.getInstance().loadApp(app.getAppId());
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }else{
                                    // When the user is not in the ONLINE_LOGIN state no download
                                    // is started; an H5 app can still open its old version unless
                                    // the update is forced.
                                    if (app.getType() != 2) {
                                        if (!appForceUpdate) {//非强制更新时加载旧版本
                                            Was.getInstance().loadApp(app.getAppId());
                                        }
                                    }
                                }
                            }else{
                                // A download already in progress is re-attached to this tile so
                                // its callbacks reach this handler. An H5 app opens its current
                                // version unless the update is forced.
                                if(!appForceUpdate){
                                    if(app.getType() == 1){
                                        Was.getInstance().loadApp(app.getAppId());
                                    }
                                }
                                AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(), App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                            }
                            break;
                        case NOT_INSTALL:
                            //启动下载，需要区分不同的类型
                            if(app.getType() == 2){
                                String packageName = app.getNative_app_id();
                                boolean installFlag = DeviceUtil.chechAppInstallState(context,packageName);
                                // A native app installed outside this flow is launched, and
                                // AppModule's state is corrected to match so the tile stops
                                // showing it as not installed.
                                if(installFlag){
                                    DeviceUtil.startAnotherApp(context,packageName);
                                    AppModule.getInstance().recoverNativeUpdateAppState(app.getAppId());
                                    reFresh(app);
                                }else{
                                    AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                    reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                                    // The bar is zeroed only for an online user, since the
                                    // download state is not shown to anyone else.
                                    if(!progressControlFlag) {
                                        if(UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN){
                                            reFreshProgressBar(0);
                                        }
                                    }
                                }
                            }else {
                                AppModule.getInstance().updateAppDownlaodFlag(app.getAppId(),App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
                                reCoverTransferCallBack(TransferManagerInterface.NetType.ALL);
                                if(!progressControlFlag) {
                                    if(UserManager.getInstance().getUserState() == User.UserState.ONLINE_LOGIN) {
                                        reFreshProgressBar(0);
                                    }
                                }
                            }
                            break;
                        // Every type other than 1 is treated as an installable package. H5 apps
                        // have nothing to install and open directly.
                        case DOWNLOADED_NOT_INSTALL:
                            //安装未安装的应用
                            if(app.getType() != 1){
                                String pkgPath = Constants.PKG_DIR + app.getAppId() + "_" + app.getVersion() + ".apk";
                                String temInstallPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+app.getAppId()+"_"+app.getVersion()+".apk";
                                try {
                                    File temFile = new File(temInstallPath);
                                    // An old copy at the temp path is deleted first. If it cannot
                                    // be deleted, the IOException goes to the same catch and the
                                    // toast is shown instead of installing over it.
                                    if(temFile.exists() && !temFile.delete()) {
                                        throw new IOException("cannot replace " + temInstallPath);
                                    }
                                    FileUtil.copyFile(pkgPath,temInstallPath);
                                    DeviceUtil.installApp(context, temInstallPath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CustemToast.showToast(context, getResources().getString(R.string.str_save_app_fail));
                                }
                            }else{
                                //加载H5APP
                                Was.getInstance().loadApp(app.getAppId());
                            }
                            break;
                    }
                }
            }
        });
        view.startAnimation(alphaAnimation);
    }//end scaleView

    /**
     * 下载中的APP，暂停和恢复下载回调
     * @param netType
     */
    public void reCoverTransferCallBack(TransferManagerInterface.NetType netType) {
        // Registers this tile as the callback for the app's id and version. On a return code of 0
        // the download flag becomes SYS_DOWNLOAD for WIFI and USER_DOWNLOAD for any other type;
        // every call in this class passes ALL, so here it is always USER_DOWNLOAD.
        int retCode = AppModule.getInstance().addTransferCallBack(this.app.getAppId(),""+this.app.getVersion(),netType,this.app.getType(),this);
        if(retCode == 0){
            AppModule.getInstance().updateAppDownlaodFlag(this.app.getAppId(),netType == TransferManagerInterface.NetType.WIFI?App.AppDownloadStatus.SYS_DOWNLOAD.ordinal():App.AppDownloadStatus.USER_DOWNLOAD.ordinal());
        }
    }

    /**
     * 下载回调
     * @param taskId 以"appId_verion"方式
     * @param progress
     */
    @Override
    public void onProgress(String taskId,int progress){
        System.out.println("AppView progress");
        // Set before posting, so a tap handled after this point no longer zeroes the bar.
        progressControlFlag = true;
        Message message = Message.obtain();
        message.what = WorkspaceFragment.UPDATE_PROGRESS;
        android.os.Bundle bundle = new Bundle();
        String appId = taskId.substring(0,taskId.indexOf("_"));
        bundle.putString("appId",appId);
        // Progress travels in a Bundle under the keys "appId" and "progress". Whatever handles
        // UPDATE_PROGRESS applies it to the tile, not this method.
        bundle.putInt("progress",progress);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    @Override
    public void onFinish(String taskId, String path) {
        System.out.println("AppView Finish");
        progressControlFlag = false;
        Message message = Message.obtain();
        message.what = WorkspaceFragment.FINISH_DOWNLOAD;
        String appId = taskId.substring(0,taskId.indexOf("_"));
        // Unlike progress, the finish, failure and stop messages carry the app id directly in obj,
        // with no Bundle.
        message.obj = appId;
        handler.sendMessage(message);
    }

    @Override
    public void onFailed(String taskId, int errorCode, String errMsg) {
        System.out.println("AppView Failed");
        progressControlFlag = false;
        Message message = Message.obtain();
        // errorCode and errMsg are not forwarded; the handler gets only the app id.
        message.what = WorkspaceFragment.ERROR_WHEN_DOWNLOAD;
        String appId = taskId.substring(0,taskId.indexOf("_"));
        message.obj = appId;
        handler.sendMessage(message);
    }


    /**
     * A pause leaves progressControlFlag as it was and sends no message.
     */
    @Override
    public void onPause(String taskId) {
    }


    @Override
    public void onStop(String taskId) {
        System.out.println("AppView onStop");
        // A stop clears the flag, so the next tap that restarts the download zeroes the bar again.
        progressControlFlag = false;
        Message message = Message.obtain();
        message.what = WorkspaceFragment.STOP_DOWNLOAD;
        String appId = taskId.substring(0,taskId.indexOf("_"));
        message.obj = appId;
        handler.sendMessage(message);
    }


    /**
     * Both buttons run their callback first and then dismiss. Dismissing the dialog another way
     * runs neither callback.
     */
    private void createDialog(final SelectedInterface callBack){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getResources().getString(R.string.str_work_prompt));
        builder.setMessage(getResources().getString(R.string.str_app_new_version_please_install));
        builder.setPositiveButton(getResources().getString(R.string.str_now_to_download), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                callBack.onTrueSelected();
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.str_download_later), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                callBack.onFalseSelected();
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 选择好相应的处理方案
     */
    interface SelectedInterface{
        public void onTrueSelected();
        public void onFalseSelected();
    }

    /**
     * 长按进入编辑模式
     * @param v
     * @return
     */
    @Override
    public boolean onLongClick(View v) {
        // The edit-mode broadcast is sent only when not already editing. Returning true consumes
        // the long press, so no click follows it.
        if(!isInEditMode){//如果当前处于编辑模式，则不能进行重复编辑
            BroadcastSender.getInstance().sendDeskEditmodeChangeBC();
        }
        return true;
    }

    //设置字体大小
    public void setTitleSize(float titleSize){
        // In dp, applied with COMPLEX_UNIT_DIP when the title is built; it must be set before
        // buildAPP.
        this.titleSize = titleSize;
    }

    /**
     * In pixels, used for both the icon's width and height; it must be set before buildAPP.
     */
    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    /**
     * Padding above the title text in pixels; it must be set before buildAPP.
     */
    public void setTitleTopPadding(int titleTopPadding) {
        this.titleTopPadding = titleTopPadding;
    }
}//end class AppIconAndTitle
