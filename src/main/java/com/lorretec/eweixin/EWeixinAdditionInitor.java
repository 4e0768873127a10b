/*
 * Implements the PortalInitor.AdditionInitor hooks, each of which starts or releases a set of
 * singleton modules. The portal hooks set up app-wide parts such as broadcast senders, UI
 * managers, plugin managers, download records, the HTTP server, item factories and face scanning.
 * The user hooks start per-user modules such as chat, contacts, skins, VPN and the call alert, and
 * the two user-release hooks stop or release many of them. onRefreshEnd starts the email module
 * and message stack that beforeUserRelease stops. The class also reports database and
 * dynamic-table versions and the three WAS activity classes.
 */
package com.lorretec.eweixin;

import android.content.Context;

import com.selnotix.scanFace.ScanFaceController;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.httpserver.HttpServer;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.commonUI.was.App0Activity;
import com.lorretec.eweixin.commonUI.was.App1Activity;
import com.lorretec.eweixin.commonUI.was.App2Activity;
import com.lorretec.eweixin.portal.adviertisement.AdModule;
import com.lorretec.eweixin.portal.app.AppIconModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.emoticon.EmoticonModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.email.EmailModule;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePluginManager;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portal.http.HttpDownloadModule;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.skin.SkinModule;
import com.lorretec.eweixin.portal.user.UserModule;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.main.MainUIManager;
import com.lorretec.eweixin.portalUI.system.SystemBroadcastReceiver;
import com.lorretec.eweixin.portalUI.utils.CallAlert;
import com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace.padAppView.PadAppIconModule;

public class EWeixinAdditionInitor implements PortalInitor.AdditionInitor,
        AppModule.AppDeskObserver {
    private static final String LOG_TAG = "EntranceActivity";
    private static final String TAG = "System";
    @Override
    public void beforePortalInit(Context context) {
        Log.info(LOG_TAG, "EWeixinAdditionInitor.beforePortalInit");
        SystemBroadcastReceiver.getInstance().init(context);
        // BroadcastSender and FeaturePluginManager are the two modules here that get the
        // application context, which lives as long as the process; the others get the context as
        // passed in.
        BroadcastSender.getInstance().init(context.getApplicationContext());
        AppModule.getInstance().setAppDeskObserver(this); // 应用桌面变动的监听
        ChooseUtil.getInstance().init(context);
        MainUIManager.getInstance().init(context);
        FeaturePluginManager.getInstance().init(context.getApplicationContext());
        FunctionPluginModule.getInstance().init(context);
        PermissonCheckModule.getInstance().init(context);
        SettingModule.getInstance().init(context);
        DownloadRecordManager.getInstance().init(context);
        ScanFaceController.getInstance().initScanFaceConfig(context);// 读取扫脸服务配置
        Log.info(LOG_TAG, "EWeixinAdditionInitor.beforePortalInit -- END");
    }

    @Override
    public void afterPortalInit(Context context) {
        Log.info(LOG_TAG, "EWeixinAdditionInitor.afterPortalInit");
        AppIconModule.getInstance().init(context);
        PadAppIconModule.getInstance().init(context);
        HttpServer.getInstance().init(); //启动HttpServer
        MessageStack.getInstance().init(context);
        // Two different ItemFactory classes share one simple name, so both are written fully
        // qualified.
        com.lorretec.eweixin.portalUI.item.ItemFactory.getInstance().init(context);
        com.lorretec.eweixin.portalUIPad.item.ItemFactory.getInstance().init(context);
        // ScanFaceController.init also runs in beforeUserInit, so it runs here once and again on
        // each beforeUserInit call.
        ScanFaceController.getInstance().init(context);
        Log.info(LOG_TAG, "EWeixinAdditionInitor.afterPortalInit -- END");
    }

    @Override
    public void beforePortalRelease(Context context){
        // Releases the message stack, app icons and ChooseUtil, which the portal init hooks set
        // up.
        MessageStack.getInstance().release();
        AppIconModule.getInstance().destory();
        ChooseUtil.getInstance().destory();
    }
    @Override
    public void afterPortalRelease(Context context) {
        FeaturePluginManager.getInstance().release();
        SystemBroadcastReceiver.getInstance().release();
        ScanFaceController.getInstance().release();
    }
    @Override
    public void beforeUserInit(Context context) {
        EWeixinBroadcastSender.getInstance().init(context);
        ScanFaceController.getInstance().init(context);
    }

    @Override
    public void afterUserInit(Context context) {

        // Runs before the feature plugin sync and before any user module below is initialized.
        DownloadRecordManager.getInstance().pauseAllDownloadingRecord();

        FeaturePluginManager.getInstance().syncAllFeaturePlugin(); //开始同步功能插件

        UserModule.getInstance().init(context);
        ChatModule.getInstance().init(context);
        ChatGroupModule.getInstance().init(context);
        HttpDownloadModule.getInstance().init(context);
        ContactModule.getInstance().doInit(context);
        PublicServiceModule.getInstance().init(context);
        SkinModule.getInstance().init(context);
        AdModule.getInstance().init(context);

        CollectModule.getInstance().init(context);

        // VPN starts only when the global config value exists and differs from "0". Null or "0"
        // skips it, while "1" calls init with an empty string and then loads the default config.
        String vpnFlag = ConfigManager.getInstance().getGlobalConfig("kk_config_client_vpn");
        if(null != vpnFlag && !vpnFlag.equals( String.valueOf(0) )){
            VPNModule.getInstance().init(context, "");
            VPNModule.getInstance().initVPNDefaultConfig();
        }

        EmoticonModule.getInstance().init(context);

        // Released again in afterUserRelease.
        CallAlert.getInstance().init(context);
    }

    @Override
    public void beforeUserRelease(Context context) {
        // File transfers are paused first, before the modules below are released.
        TransferManager.getInstance().pauseAllFileTask();
        HttpDownloadModule.getInstance().release();
        SkinModule.getInstance().release();
        UserModule.getInstance().destroy(context);
        ChatModule.getInstance().destory();
        CollectModule.getInstance().destroy();
        // MessageStack and EmailModule are only stopped here; onRefreshEnd starts them again.
        MessageStack.getInstance().stop();
        EmailModule.getInstance().stop();
    }

    @Override
    public void afterUserRelease(Context context) {
        ContactModule.getInstance().destory();
        PublicServiceModule.getInstance().destory();
        VPNModule.getInstance().release();
        EmoticonModule.getInstance().release();
        CallAlert.getInstance().release();
    }

    @Override
    public int[] getDBVersion() {
        return new int[] { 100, 100 };
    }
    @Override
    public void onRefreshEnd(Context context) {
        // The three calls share one try block, so an exception from any of them skips the calls
        // after it and is not logged.
        try {
            EmailModule.getInstance().start(context);
            MessageStack.getInstance().start();
            AppModule.getInstance().refreshAllAppBadge();
        } catch (Exception e) {
        }
    }

    @Override
    public Class<?>[] getWASActivityClasses() {
        // A new three-element array is built on each call, in index order App0Activity,
        // App1Activity, App2Activity.
        Class<?>[] activities = new Class<?>[3];
        activities[0] = App0Activity.class;
        activities[1] = App1Activity.class;
        activities[2] = App2Activity.class;
        return activities;
    }
    
    @Override
    public int getDynamicTableVer() {
        return 2;// 动态表版本
    }
}
