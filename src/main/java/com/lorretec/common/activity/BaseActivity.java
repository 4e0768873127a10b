/*
 * Base activity that reports its lifecycle to ActivityManager: resuming marks it current and in
 * the foreground, and pausing marks the app as in the background and optionally runs a hijack
 * check. Every saved state is flagged, so an instance recreated from saved state finishes itself
 * instead of running childOnCreate, which is where subclasses do their setup. The base context is
 * wrapped with the locale chosen in LanguageManager, and each user interaction refreshes the idle
 * timer in TimerDetectedModule.
 */
package com.lorretec.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.eweixin.portal.language.LanguageContextWrapper;
import com.lorretec.eweixin.portal.language.LanguageManager;

import java.util.Locale;

public class BaseActivity extends Activity {

    public static final String TAG = "BaseActivity";

    //类型
    //0-未知
    //1-普通Activity
    //2-单界面Activity
    protected int type;
    protected Context context;

    @Override
    protected void onResume() {
        super.onResume();
        ActivityManager.getInstance().setCurrActivity(this);
        ActivityManager.getInstance().setIsForeGround(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When switching activities this false is followed within milliseconds by the next
        // activity's true, so the short interval causes no reconnect in ActivityManager.
        ActivityManager.getInstance().setIsForeGround(false);
        //检测界面劫持
        if(needCheckHijack)
            DeviceUtil.checkHijack(this,baseInnerHander);
    }

    /**
     * Created with the activity on the main thread and handed to checkHijack.
     */
    private Handler baseInnerHander=new Handler();
    /**
     * 是否需要检测界面劫持
     */
    protected boolean needCheckHijack=false;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Every saved Bundle from this class carries true, so any restore through onCreate ends in
        // finish.
        outState.putBoolean("finish",true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 添加包装上下文-语言
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so resources loaded by the activity use the locale current at
        // creation time.
        Locale newLocale = LanguageManager.getInstance().getCurrentLocale();
        ContextWrapper c = LanguageContextWrapper.wrap(newBase, newLocale);
        super.attachBaseContext(c);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title request must come before any setContentView; childOnCreate runs after it,
        // so subclasses should set their content there.
        super.onCreate(savedInstanceState);

        //　无标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context=this;

        // A restored instance finishes itself and skips childOnCreate; only a fresh start, or a
        // Bundle without the flag, runs setup.
        if (savedInstanceState!=null){
            boolean handled=savedInstanceState.getBoolean("finish");
            if(handled){
            	Log.error(TAG,toString()+" 自杀");
                finish();
            }else{
                childOnCreate();
            }
        }else{
            childOnCreate();
        }
    }

    /**
     * Subclasses override this instead of onCreate for their setup.
     */
    protected void childOnCreate(){}

    @Override
    public void onUserInteraction(){
        super.onUserInteraction();
        //用户触摸事件，更新用户操作时间
        TimerDetectedModule.getInstance().updateUserTime(System.currentTimeMillis());
    }
    
    /**
     * 隐藏软键盘
     */
    public void hideSoftInputKeyboard(){
    	// Uses the decor view's window token, so the keyboard is hidden whichever view has focus.
    	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);     
    	imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);   
    }

}
