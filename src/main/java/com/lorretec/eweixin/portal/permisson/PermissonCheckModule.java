/*
 * Singleton that reports whether one permission is granted and, when it is not, starts
 * PermissionRequesterActivity to obtain it, on any Android version. init must run first: it stores
 * the context and fills descriptionMap with name and description strings for seven permissions.
 * Below Android 6.0 checks go through OlderVersionPermissionCheckModule; from 6.0 they use
 * ContextCompat.checkSelfPermission. checkPermission keeps the caller's callback in
 * currentCallBack while the activity is open, and the activity reports back through setResult,
 * which calls the callback once and clears it.
 */
package com.lorretec.eweixin.portal.permisson;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.jrmf360.rplib.R;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>基本描述: 相关权限检查方法封装模块</p>
 * <p>功能说明: 不管是6.0以上，还是6.0以下系统，都能正常获取权限的检测结果</p>
 * <p>应用场景: 检查单个权限</p>
 */
public class PermissonCheckModule {
	
	public static final String TAG = "PermissonCheckModule";
	
	public static final String EXTRA_PERMISSION_DESCRIPTION = "permission_description";
	
	public static final String EXTRA_PERMISSION_CODE = "permission_code";
	
	public static final String EXTRA_PERMISSION_NAME = "permisson_name";
	
	/**
	 * Tells the activity to skip the runtime request and show its hint view straight away.
	 */
	public static final String EXTRA_PERMISSION_OLDER_VERSION_COMPAT = "older_version_compat";//是否是为老版本兼容
	
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static PermissonCheckModule instance = new PermissonCheckModule();
	
	/**
	 * Set by init; every check and getResStr uses it, so init must be called before any of them.
	 */
	Context context;
	
	/**
	 * Only one pending callback is held, so a new request replaces an earlier one that has not
	 * been answered yet.
	 */
	PermissionResultCallBack currentCallBack; //当前正在进行的权限申请那个的回调
	
	Object lockObject = new Object();
	
	boolean resultFlag = true;
	
	/**
	 * Keyed by manifest permission string; release clears it, and later requests then pass empty
	 * names and descriptions until init runs again.
	 */
	Map<String,PermissionBean> descriptionMap = new HashMap<>();//各个权限对应的描述信息
	
	private PermissonCheckModule(){
		
	}
	
	public static  PermissonCheckModule getInstance(){
		return instance;
	}
	
	public void init(Context context){
		this.context = context;
		initDescriptionMap();
	}
	
	public void release(){
		descriptionMap.clear();
	}
	
	void initDescriptionMap(){
		// PermissionBean takes the description first and the name second.
		descriptionMap.put(Manifest.permission.RECORD_AUDIO,
				new PermissionBean(getResStr(R.string.m06_permission_description_mic),getResStr(R.string.m06_permission_name_mic)));
		descriptionMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				new PermissionBean(getResStr(R.string.m06_permission_description_sdcard),getResStr(R.string.m06_permission_name_sdcard)));
		descriptionMap.put(Manifest.permission.CAMERA,
				new PermissionBean(getResStr(R.string.m06_permission_description_camera),getResStr(R.string.m06_permission_name_camera)));
		descriptionMap.put(Manifest.permission.CALL_PHONE,
				new PermissionBean(getResStr(R.string.m06_permission_description_phone_call),getResStr(R.string.m06_permission_name_phone_call)));
		descriptionMap.put(Manifest.permission.WRITE_CONTACTS,
				new PermissionBean(getResStr(R.string.m06_permission_description_contactor),getResStr(R.string.m06_permission_name_contactor)));
		descriptionMap.put(Manifest.permission.READ_PHONE_STATE,
				new PermissionBean(getResStr(R.string.m06_permission_description_phone_state),getResStr(R.string.m06_permission_name_phone_state)));
		descriptionMap.put(Manifest.permission.WRITE_CALENDAR,
				new PermissionBean(getResStr(R.string.m06_permission_description_calendar),getResStr(R.string.m06_permission_name_calendar_write)));
	}
	
	/**
	 * <p>基本描述: (检查是否已经有了某一项权限)</p>
	 * <p>功能说明: 该方法不会有系统回调，只会反馈有该权限或者没有该权限</p>
	 */
	public boolean hasPermisson(String permission){
		boolean hasFlag = false;
		
		// Below 6.0 there is no runtime grant state, so the feature probe decides; from 6.0 the
		// system state is read.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
			hasFlag = OlderVersionPermissionCheckModule.checkPermission(permission,context);
		}else{
			hasFlag = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
		}
		
		return hasFlag;
	}
	
	
	/**
	 * <p>基本描述: 检查权限,没有就申请,结果以回调形式返回</p>
	 * @param permission  权限key
	 * @param callBack    结果返回
	 */
	public void checkPermission(String permission,PermissionResultCallBack callBack){
		// On old versions the callback gets the probe result at once, even when it is false; if
		// false, the activity still opens and the same callback is stored in currentCallBack.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
			boolean hasFlag = OlderVersionPermissionCheckModule.checkPermission(permission,context);
			
			if(callBack != null){
				callBack.onResult(hasFlag);
			}
			
			if(!hasFlag){
				PermissionBean bean = descriptionMap.get(permission);
				
				Intent intent = new Intent(context,PermissionRequesterActivity.class);
				
				intent.putExtra(EXTRA_PERMISSION_CODE, permission);
				// Permissions not in descriptionMap get empty name and description strings.
				intent.putExtra(EXTRA_PERMISSION_NAME, bean==null?"":bean.name);
				intent.putExtra(EXTRA_PERMISSION_DESCRIPTION, bean==null?"":bean.description);
				intent.putExtra(EXTRA_PERMISSION_OLDER_VERSION_COMPAT, true);
				// NEW_TASK is required when starting an activity from a context that is not an
				// Activity, such as an application context.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
				context.startActivity(intent);
				
				this.currentCallBack = callBack;
			}
		}else{
			//			先检查是否已经有权限
			int hasPermission = ContextCompat.checkSelfPermission(context, permission);
			// If the permission is already granted, the callback gets true and no screen is shown.
			if(hasPermission == PackageManager.PERMISSION_GRANTED){//已经有权限
				if(callBack != null){
					callBack.onResult(true);
				}
			}else{//没有权限，先获得权限
				
				PermissionBean bean = descriptionMap.get(permission);
				
				Intent intent = new Intent(context,PermissionRequesterActivity.class);
				intent.putExtra(EXTRA_PERMISSION_CODE, permission);
				intent.putExtra(EXTRA_PERMISSION_NAME, bean==null?"":bean.name);
				intent.putExtra(EXTRA_PERMISSION_DESCRIPTION, bean==null?"":bean.description);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
				context.startActivity(intent);
				// This callback is answered later, when the activity calls setResult from
				// onRequestPermissionsResult.
				this.currentCallBack = callBack;
			}
		}
	}
	
	/**
	 * <p>功能说明: 快捷方式</p>
	 */
	String getResStr(int res){
		// Resolves the string through the context set by init.
		return context.getResources().getString(res);
	}
	
	class PermissionBean{
		public PermissionBean(String description, String name) {
			this.description = description;
			this.name = name;
		}
		
		public String description = "";
		
		public String name = "";
		
	}

	/**
	 * <p>基本描述: 由PermissionRequesterActivity调用，完成结果的返回</p>
	 */
	public void setResult (boolean result) {
		// Does nothing when no request is pending; clearing the field means a second result for
		// the same request is dropped.
		if(currentCallBack != null){
			currentCallBack.onResult(result);
			currentCallBack = null;
		}
	}
	
}
