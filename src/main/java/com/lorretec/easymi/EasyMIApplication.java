/*
 * Android Application subclass that prepares each process of the app when it starts. onCreate sets
 * up a small startup log file, relaxes StrictMode for the main thread and initializes shared
 * config, resources, language, call and emoji support. It then branches on the current process
 * name. A ":app" process starts the engine service, names its logs after the process and builds a
 * WasAppRuntime. The process whose name has no colon sets up logging, crash reporting and the
 * database before starting the engine service. The static instance and atMainProcess are set
 * during onCreate, and getInstance returns null before that.
 */
package com.lorretec.easymi;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.support.text.emoji.EmojiCompat;
import android.support.text.emoji.bundled.BundledEmojiCompatConfig;

import com.jrmf360.tools.JrmfClient;
import com.lorretec.common.config.Config;
import com.lorretec.common.db.AssetDBVersionManager;
import com.lorretec.common.db.DBHelper;
import com.lorretec.common.log.Log;
import com.lorretec.common.log.LogManager;
import com.lorretec.common.res.Res;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.safe.SafeTool;
import com.lorretec.easymi.was.plugin.phone.CallObserver;
import com.lorretec.easymi.was.webruntime.WasAppRuntime;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
@TargetApi(9)
public class EasyMIApplication extends Application{
	private static EasyMIApplication instance=null;
	private static final String TAG="System";
	/**
	 * True only in the process whose name contains no colon; set to false in every other branch of
	 * onCreate.
	 */
	public static boolean atMainProcess;
	/**
	 * Volatile so a value set by setEngineRead on one thread is seen by readers on other threads.
	 */
	private volatile boolean isEngineRead=false;
	/**
	 * Set by initStartupLog; startupLog appends to this path, so it stays null until
	 * initStartupLog has run.
	 */
	private volatile String logFilepath;
	/**
	 * Formats the timestamp of each startup log line to millisecond precision.
	 */
	private SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
	public static EasyMIApplication getInstance(){
		return instance;
	}
	public WasAppRuntime runtime;

	/**
	 * Scans the running processes for the one whose pid matches this process and returns its name,
	 * or null if none matches.
	 */
	public String getCurProcessName(Context context) {

	  int pid = android.os.Process.myPid();

	  ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

	  for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {

	    if (appProcess.pid == pid) {

	      return appProcess.processName;

	    }

	  }

	  return null;

	}

	@SuppressLint("NewApi")
	@TargetApi(9)
	private static void applyPermitAllPolicy() {
	    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
	    .permitAll()
	    .build();
	    StrictMode.setThreadPolicy(policy);
	}

	/**
	 * Installs a StrictMode thread policy that permits everything. Disk and network
	 * work on the calling thread is then not flagged.
	 */
	private static void permitAllStrictMode() {
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
	        applyPermitAllPolicy();
	    }

	    // Handler() binds to the calling thread's looper, and postAtFrontOfQueue makes the
	    // reapplied policy the very next message handled on it, after onCreate returns.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
	        new Handler().postAtFrontOfQueue(new Runnable() {
	            @Override
	            public void run() {
	                applyPermitAllPolicy();
	            }
	        });
	    }
	}
	@Override
	public void onCreate() {
		CustomException ce=CustomException.getInstance();
		ce.init();

		// Must come before the first startupLog call, because startupLog opens logFilepath; with a
		// null path the open throws and the line only reaches logcat.
		initStartupLog(this.getApplicationContext());
		startupLog(TAG,"EasyMIApplication.onCreate(),init base things...");

		// From here on getInstance returns this object, to any code the later init steps call.
		instance=this;

		permitAllStrictMode();

		Context context=getApplicationContext();

		Constants.init(context);
		Res.getInstance().init(context);

		String processName=getCurProcessName(context);
		startupLog(TAG,"processName:"+processName);
		startupLog(TAG,"Start to deny Ptrace.");
		//init jrmp lib
		startupLog(TAG,"init Jrmp lib...");
		JrmfClient.init(this);
        JrmfClient.isDebug(false);

        Config.getInstance().init(this,"config/config.xml");

		LanguageManager.getInstance().init(this.getApplicationContext());
		CallObserver.getInstance().init(this.getApplicationContext());
		startupLog(TAG,"finish CallObserver init");
        SafeTool.init();
		startupLog(TAG,"finish SafeTool init");
		//使用内置表情字体替换系统默认表情符号
		EmojiCompat.Config emConfig=new BundledEmojiCompatConfig(this.getApplicationContext());
		emConfig.setReplaceAll(true);
		emConfig.registerInitCallback(new EmojiCompat.InitCallback() {
			@Override
			public void onInitialized() {
        		Log.info(TAG,"EmojiCompat initialized");
			}

			@Override
			public void onFailed(@Nullable Throwable throwable) {
        		Log.error(TAG,"EmojiCompat initialization failed",throwable);
			}
		});
		EmojiCompat.init(emConfig);
		startupLog(TAG,"finish EmojiCompat init");
		try {
			// If the process name is null, contains throws inside this try and the catch logs it,
			// so none of the branch setup runs. ":app" is checked first, so names ending in
			// ":appservice" also land here.
			if(processName.contains(":app")){
				atMainProcess=false;
				//开启引挚
				startService(new Intent(EasyMIApplication.this, EngineService.class));

				// For "pkg:appservice" the log name parameter is "service".
				boolean isCreateAppService=processName.contains(":appservice");
				HashMap<String, String> nameParams=new HashMap<String, String>();
				if(isCreateAppService){
					nameParams.put("i","service");
				}else{
					// Only the last character is used, so "pkg:app3" gives "3" and "pkg:app12"
					// gives "2".
					nameParams.put("i",processName.substring(processName.length()-1));
				}
				
				LogManager.getInstance().setNameParams(nameParams);
				LogManager.getInstance().init(context,"config/log_was.xml");


				PermissonCheckModule.getInstance().init(context);

				// The subclass hook runs after logging and permission checks are set up but before
				// the runtime exists.
				onInitAppProcess();

				runtime=new WasAppRuntime(context);
		    }else if(!processName.contains(":")) {
				atMainProcess=true;
				LogManager.getInstance().init(context, "config/log.xml");
				startupLog(TAG,"finish LogManager init");

				//初始化bugly
				String currentVersion = Config.getInstance().getMoudle("Engine").getStringItem(
						"version", "unknow_version");

				// The version reported with crashes comes from the "Engine" config module, falling
				// back to "unknow_version" when the item is missing.
				CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
				strategy.setAppVersion(currentVersion);
				CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
				startupLog(TAG,"finish bugly init");
				// Receives null when no extra tags are stored.
				LogManager.getInstance().setAddtionalTag(getAdditionalLogTags(context));

				DBHelper.getInstance().init(context, new AssetDBVersionManager(context));
				//开启引挚
				startService(new Intent(EasyMIApplication.this, EngineService.class));
			}else{
				atMainProcess=false;
				//应用程序其他进程
			}
		}catch (Exception e) {
			Log.error(TAG,"EasyMIApplication.init failed!!!",e);
		}

		startupLog(TAG,"EasyMIApplication.onCreate(),init end.");
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	/**
	 * Reads a comma-separated list from the private "log_tags" preferences, for example "net,db"
	 * gives ["net","db"]; an empty value or any exception gives null.
	 */
	private String[] getAdditionalLogTags(Context context){
		try{
			SharedPreferences sp=context.getSharedPreferences("log_tags", MODE_PRIVATE);
			String ss=sp.getString("tags", "");
			if(ss!=null&&!ss.equals("")){
				return ss.split(",");
			}
		}catch(Exception e){
		}
		return null;
	}

	//当在Application中开启新进程时重写此方法
	public void onInitAppProcess(){
	}

	public boolean isEngineRead(){
		return isEngineRead;
	}
	
	public void  setEngineRead(boolean b){
		isEngineRead=b;
	}

	/**
	 * Finds the running process named like the app's default process and returns its uid as text,
	 * or "" when that process is not in the running list.
	 */
	public String getCurProcessUserID(Context context){
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ApplicationInfo appinfo=getApplicationInfo();
		List<ActivityManager.RunningAppProcessInfo> run=am.getRunningAppProcesses();
		String uid="";
		for(ActivityManager.RunningAppProcessInfo runningProcess:run ){
               if(runningProcess.processName!=null&&runningProcess.processName.equals(appinfo.processName)){
                 uid=String.valueOf(runningProcess.uid);
				 break;
               }
			 }
		return uid;
	}


	/**
	 * Builds the path external-files-dir/log/startup.log, falling back to
	 * /data/data/<package>/log/startup.log when external storage is unavailable.
	 */
	private void initStartupLog(Context context){
		File external_dir=context.getExternalFilesDir(null);
		if(external_dir!=null){
			logFilepath=external_dir.getAbsolutePath();
			if(!logFilepath.endsWith("/"))
				logFilepath+="/";
			logFilepath+="log/";
		}else{
			logFilepath="/data/data/"+context.getPackageName()+"/log/";
		}
		logFilepath+="startup.log";

	    File logFile=new File(logFilepath);
	    boolean bNeedCreate=false;
	    if(logFile.exists()){
	    	// A file of 10*1024 = 10240 bytes or more is deleted and recreated empty, so the log
	    	// restarts instead of growing past about 10 KB.
	    	if(logFile.length()>=10*1024){
	    		logFile.delete();
	    		bNeedCreate=true;
	    	}
	    }else{
	    	bNeedCreate=true;
	    }

	    if(bNeedCreate){
			try {
				// Parent directories are created before the file, because createNewFile fails if
				// they are missing.
				FileUtil.checkAndCreateDirs(logFilepath);

				logFile.createNewFile();
			} catch (IOException e) {
				android.util.Log.e(TAG, "", e);
			}
	    }

		android.util.Log.i(TAG, logFilepath);
	}

	//注意：此方法不要调用一般Log方法
	private void startupLog(String TAG,String msg){
		// Each message also goes to logcat, even when writing the file fails.
		android.util.Log.i(TAG,msg);
		PrintWriter pw=null;
		try {
			// The file is opened in append mode on every call and closed in finally, so each line
			// is on disk before the next step of startup.
			pw = new PrintWriter(
					new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(logFilepath, true))),false);
		StringBuffer sb=new StringBuffer();
	    // Each entry has the form "timestamp:TAG:msg" followed by CRLF; TAG here is the parameter,
	    // which shadows the class constant.
	    sb.append(sdf.format(System.currentTimeMillis())).append(":").append(TAG).append(":").append(msg).append("\r\n");
			pw.write(sb.toString());
			pw.flush();
		} catch (Exception e) {
			android.util.Log.e(TAG, "", e);
		} finally{
			if(pw!=null)
		      pw.close();
		}
	}


}
