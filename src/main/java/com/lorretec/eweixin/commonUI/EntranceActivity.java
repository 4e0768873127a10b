/*
 * Launcher entry screen: onCreate accepts only a start whose intent flags equal one fixed value,
 * then checks the app signature and, when configured, rejects emulators, then asks for storage and
 * phone-state permissions. Once those are settled, prepare starts EngineService if the engine is
 * not ready and polls every 50 ms through dispatchTask, after which init sets up PortalInitor and
 * dispatch opens the phone or pad login screen. finishFlag makes the activity close itself when
 * the user comes back to it, and releaseFlag decides in onDestroy whether to release the portal or
 * relaunch the entry.
 */
package com.lorretec.eweixin.commonUI;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.activity.ManagedActivity;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.safe.SafeTool;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.eweixin.portalUI.login.LoginActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUIPad.login.PadLoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * app的默认启动Activity
 * 作用：检查设备与权限，启动EngineService并初始化Portal，然后进入登录页
 */

public class EntranceActivity extends ManagedActivity {
    public static final String TAG = "EntranceActivity";
    /**
     * Set on the first onResume; a later onResume with it set finishes the activity.
     * onRestoreInstanceState and the permission result clear it so those resumes are not taken as
     * a return.
     */
    boolean finishFlag=false;
    /**
     * True except when onCreate rejected the start flags; onDestroy reads it to choose between
     * releasing the portal and relaunching, then sets it back to true.
     */
    boolean releaseFlag=true;
    /**
     * Created without a Looper argument while the activity is built on the main thread, so the
     * polling task and the delayed exit run there.
     */
    Handler innerHander=new Handler();
    boolean testFlag=false;

    //权限请求码
    public static final int FATAL_PERMISSION_CHECK_CODE=9999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.debug(TAG, "onCreate");

        //进行正版验证
        //验证错误弹出提示“当前应用程序非正版”并关闭程序
        //正常后继续运行
        int flag = getIntent().getFlags();

        //桌面启动的标志
        int lancherFlag = 270532608;
        Log.error(TAG, "start flag >> "+flag);

        // Any other flag value finishes at once; releaseFlag is cleared so onDestroy relaunches
        // the entry instead of releasing the portal.
        if(flag!=lancherFlag){
            //以别的flag打开
            releaseFlag=false;
            Log.debug(TAG, "flag 不对， 自杀");
            finish();
        }else {
            //以桌面启动, 检查有没有获取到系统权限，如果没有获取到系统权限，提示需要权限， 如果获取到系统权限， 直接启动portal

            //设备签名检查
            if (!checkDevice()){
                Toast.makeText(this,R.string.str_device_copyright_fail,Toast.LENGTH_SHORT).show();
                // The exit is posted 1 s ahead while finish runs now; onDestroy removes only
                // dispatchTask, so this exit still fires after the activity is gone and ends the
                // process.
                innerHander.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPortal();
                    }
                },1000);
                finish();
            }else {
                // Only permissions not yet granted are requested; if both are missing the array is
                // [WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE], in that order, which
                // onRequestPermissionsResult relies on.
                List<String> permissList = new ArrayList<String>();
                if (PermissionChecker.checkSelfPermission(EntranceActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (PermissionChecker.checkSelfPermission(EntranceActivity.this,
                        Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    permissList.add(Manifest.permission.READ_PHONE_STATE);
                }
                if (!permissList.isEmpty()) {
                    Log.debug(TAG, "requestPermissions -- 检查权限 ");
                    ActivityCompat.requestPermissions(EntranceActivity.this, permissList.toArray(new String[permissList.size()]),
                            FATAL_PERMISSION_CHECK_CODE);
                }else {
                    prepare();
                    Log.debug(TAG, "onCreate -- end");
                }
            }
        }
    }

    private void prepare(){
        // Posting to the UI thread lets callers on other threads, such as the worker thread
        // started by the permission callback, reach init and startActivity on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EasyMIApplication app=(EasyMIApplication)getApplication();

                // If the engine is not ready, the service is started and dispatchTask checks again
                // every 50 ms; otherwise init runs at once.
                if(!app.isEngineRead() ){
                    //app初始化未完成，等待app初始化完成吧
                    startService(new Intent(EntranceActivity.this, EngineService.class)); //启动
                    innerHander.postDelayed(dispatchTask, 50); //尝试调度
                }else{
                    init();
                }
            }
        });
    }

    //退出Portal
    private void exitPortal(){
        //结束所有界面并停止服务后退出进程
        ActivityManager.getInstance().finishAll();
        // Stops EngineService after every managed activity is finished, then System.exit(0) ends
        // the process, so nothing after this call runs.
        boolean stopServiceResult = stopService(new Intent(this, EngineService.class)); //停止服务
        Log.info("System", "stopServiceResult:"+stopServiceResult);
        System.exit(0);
    }

    //检查设备正确性，返回值:true:设备正确，false:设备错误
    private boolean checkDevice(){
        Log.debug(TAG,"checkDevice");
        // Both checks run and either failure makes the result false; the emulator check runs only
        // when the global config key is true, its default being false.
        boolean flag=true;
        //检查签名
        if (!SafeTool.checkSignMD5(context)){
            Log.error(TAG,"当前设备签名错误！");
            flag=false;
        }

        //检查模拟器
        boolean needCheckSimulator = ConfigManager.getInstance().getGlobalBooleanConfig("kk_config_mobile_emulator_check",false);
        if (needCheckSimulator) {
            if (DeviceUtil.checkDeviceIsSimulator(this)) {
                Log.error(TAG, "当前设备是模拟器！");
                flag = false;
            }
        }

        return flag;

    }

    Runnable dispatchTask=new Runnable() {
        @Override
        public void run() {
            Log.debug(TAG, "!app.isEngineRead()");
            EasyMIApplication app = (EasyMIApplication) getApplication();
            if (app.isEngineRead()) {
                Log.debug(TAG, "启动托座服务 -- init");
                init();
            } else {
                // Re-posts itself until the engine reports ready, with no limit on tries;
                // onDestroy's removeCallbacks is what stops the loop.
                innerHander.postDelayed(dispatchTask, 50);
            }
        }
    };

    /**
     * 初始化工作
     * 1. 初始化Portal
     * 2. 调度到登录页
     */
    void init(){
        Log.debug(TAG, "init -- PortalInitor");

        //数据初始化， UI初始化
        PortalInitor.getInstance().init(this);
        dispatch(); //资源调度
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.debug(TAG, "onDestroy");
        innerHander.removeCallbacks(dispatchTask);
        // True: normal teardown releases what PortalInitor set up. False: the start was rejected
        // in onCreate, so a new launcher-style start is issued.
        if(releaseFlag) {
            PortalInitor.getInstance().release(this);
        }else{
            Intent intent =new Intent(this, LoginActivity.class);
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            ComponentName cn = new ComponentName(this.getPackageName(),EntranceActivity.class.getCanonicalName());
            intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // setComponent replaces the LoginActivity target given to the constructor, so this
            // intent starts EntranceActivity itself with MAIN/LAUNCHER and a new task.
            intent.setComponent(cn);
            startActivity(intent);
        }
        releaseFlag=true;
    }

    void dispatch(){

        Intent intent;
        // This activity stays beneath the login screen it opens here, and its next onResume
        // finishes it.
        if(com.lorretec.eweixin.util.DeviceUtil.isPadVersion()){
            Log.debug(TAG, "go to PAD - login");
            intent=new Intent(this, PadLoginActivity.class);
        }else {
            Log.debug(TAG, "go to login");
            intent=new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.debug(TAG, "onResume");
        // First resume: flag false, set to true. After login opens and the user returns, the
        // second resume sees true and finishes, closing the entry screen instead of showing it
        // again.
        if(finishFlag){
            finish();
            Log.debug(TAG, "回到了入口， 自杀");
        }else if(finishFlag==false) {
            finishFlag = true;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.debug(TAG, "onRestoreInstanceState");

        super.onRestoreInstanceState(savedInstanceState);
        // A restored instance starts counting again, so its first resume does not finish it.
        finishFlag=false;
    }

    @Override
    protected void onRestart() {
        Log.debug(TAG, "onRestart");
        super.onRestart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if(requestCode == FATAL_PERMISSION_CHECK_CODE) {
            // Clearing the flag keeps the resume that follows the permission dialog from finishing
            // the activity before prepare has run.
            finishFlag=false;

            // An empty result, as when the request is interrupted, does nothing and leaves the
            // activity open with no content set.
            if (grantResults.length > 0){
                int grantResult=grantResults[0];
                // A lone READ_PHONE_STATE request goes ahead whatever the user chose. Otherwise
                // only permissions[0] is judged: with both requested, [WRITE granted, READ denied]
                // goes ahead, while a denied storage permission shows the tip.
                if (grantResults.length==1&&permissions[0].equals(Manifest.permission.READ_PHONE_STATE)){

                    Log.info(TAG,"onRequestPermissionsResult begin prepare");
                    // prepare is called on a new thread but posts its work straight to the UI
                    // thread.
                    new Thread(){
                        @Override
                        public void run() {
                            prepare();
                        }
                    }.start();
                    Log.info(TAG,"onRequestPermissionsResult end prepare");
                }else {
                    if ((permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))&&grantResult== PackageManager.PERMISSION_GRANTED){
                        Log.info(TAG,"onRequestPermissionsResult begin prepare");
                        new Thread(){
                            @Override
                            public void run() {
                                prepare();
                            }
                        }.start();
                        Log.info(TAG,"onRequestPermissionsResult end prepare");
                    }else {
                        PermissionTitleShow("App需要开启存储权限,请前往手机系统权限设置中开启");
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void PermissionTitleShow(String contentStr){

        // A blank white view fills the empty window behind the dialog; confirming or dismissing
        // the tip finishes the activity, so a denied storage permission ends the entry.
        ImageView imageView=new ImageView(this);
        imageView.setBackgroundColor(Color.WHITE);
        setContentView(imageView);

        CenterWindowTips alertView=new CenterWindowTips(this);
        alertView.setTitleStr("提示");
        alertView.setTitleGravity(Gravity.CENTER);
        alertView.setContentStr(contentStr);
        alertView.setsureButtonStr("确定");
        alertView.setType(1);
        alertView.setClickListener(new CenterWindowTips.OnClickListener() {
            @Override
            public void onSureClick() {
                finish();
            }

            @Override
            public void onCancelClick() {}
        });
        alertView.setOnDismissListener(new CenterWindowTips.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        alertView.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.debug(TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
        if(outState!=null){
            // Drops any "finish" entry from the saved bundle so a restored instance does not get
            // it back.
            outState.remove("finish");
        }
    }

}
