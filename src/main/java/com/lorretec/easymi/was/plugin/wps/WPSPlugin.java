/*
 * Exposes a web-runtime plugin named "wps" that answers three calls from a page. canUseJinGe
 * reports from global config whether the office and PDF features are switched on. openFile opens a
 * document in an external office app, either through an Intent or through KingGridOfficeManager,
 * and signPDF opens a PDF through PDFControler. Before opening, the document is copied to a
 * timestamped file on external storage, and that copy is what gets opened; filePath and tempPath
 * remember both ends. A WPSReceiver registered just before launch copies the edited copy back over
 * the original on save, and on close deletes the copy and drops the stored callback and web view,
 * so one instance tracks only the latest document session.
 */
package com.lorretec.easymi.was.plugin.wps;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.selnotix.office.kinggrid.KingGridOfficeManager;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.commonUI.PDF.PDFControler;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * Reports through the callback: operation "1" after launch, "2" after save and "3" after close;
 * errors are -1 missing file, -2 no office app, -3 save failed, -4 invalid PDF license, -6 office
 * errors and -8 no permission.
 */
public class WPSPlugin extends Plugin{
	/**
	 * Activity started inside whichever office package openFileWithWPS finds installed; the same
	 * class name is used for every package.
	 */
	private static final String CLASSNAME = "cn.wps.moffice.documentmanager.PreStartActivity2";
	private String COPYRIGHT_VALUE_FORTRY="YOUR_KINGGRID_COPYRIGHT_VALUE";

	/**广播接收器*/
	private WPSReceiver wpsReceiver;
	/**
	 * Taken from the calling web view on every doMethod call and used for receiver registration,
	 * package checks and starting activities.
	 */
	private Context context;
	private static final String TAG = "WPSPlugin";
	
	//WPS相关key
	private static final String EDIT_MODE = "EditMode";
	/**
	 * READ_ONLY and EDIT_MODE also serve as the OpenMode values sent to the external app;
	 * openFileWithKingGrid only tests for READ_ONLY.
	 */
	private static final String READ_ONLY = "ReadOnly";
	private static final String OPEN_MODE = "OpenMode";
	private static final String USER_NAME = "UserName";
	private static final String THIRD_PACKAGE = "ThirdPackage";
	//广播action
	private static final String WPS_BROADCAST_SAVED = "cn.wps.moffice.broadcast.AfterSaved";
	/**
	 * Receipt of either close action or of a back-key action makes WPSReceiver treat the editor as
	 * closed.
	 */
	private static final String WPS_BROADCAST_CLOSED = "cn.wps.moffice.broadcast.AfterClosed";
	private static final String WPS_BROADCAST_BACK_KEY_DOWN = "com.kingsoft.writer.back.key.down";
	private static final String KG_BROADCAST_SAVED = "com.kinggrid.iappoffice.save";
	private static final String KG_BROADCAST_CLOSED = "com.kinggrid.iappoffice.colse";
	private static final String KG_BROADCAST_BACK_KEY_DOWN = "com.kinggrid.iappoffice.back";
	
	/**
	 * Registered only by signPDF; the open-success action is received but triggers nothing.
	 */
	private static final String KG_BROADCAST_OPEN_PDF_SUCC = "com.kinggrid.iapppdf.broadcast.pdfOpenSucc";
	private static final String KG_BROADCAST_SAVE_PDF = "com.kinggrid.iapppdf.broadcast.savepdf";
	private static final String KG_BROADCAST_CLOSE_PDF = "com.kinggrid.iapppdf.broadcast.closepdf";

	/**
	 * Set to true in the bundle so the external app sends the save, close and back-key broadcasts
	 * the receiver listens for.
	 */
	private static final String SEND_SAVE_BROAD = "SendSaveBroad";
	private static final String SEND_CLOSE_BROAD = "SendCloseBroad";
	
	private static final String SEND_BACK_KEY_DOWN = "BackKeyDown";
	
	private static final String CLEAR_FILE = "ClearFile";
	private static final String CLEAR_TRACE = "ClearTrace";
	private static final String ENTER_REVISE_MODE = "EnterReviseMode";
	public static final String SHOW_REVIEWING = "ShowReviewingPaneRightDefault";
	
	/**
	 * Callback and web view of the latest call, kept so WPSReceiver can report later events; both
	 * close branches set them to null.
	 */
	private String mCallbackID;
	private WasWebview mWebView;
	
	//KingGrid keys
	private static final String KINGGRID_TYPE_OFFICE = "office";
	private static final String KINGGRID_TYPE_PDF = "pdf";
	
	/**
	 * Created anew on each openFileWithKingGrid call and uninitialised on close or on open
	 * failure.
	 */
	private KingGridOfficeManager iappoffice;
	
    /**
     * Candidate office packages; openFileWithWPS tries them in a fixed order, and
     * openFileWithKingGrid uses two of them to pick the edition flag.
     */
    private static final String PACKAGENAME_ENG = "cn.wps.moffice_eng";
    private static final String PACKAGENAME_ENT = "cn.wps.moffice_ent";
    private static final String PACKAGENAME_KING_ENT = "com.kingsoft.moffice_ent";
    private static final String PACKAGENAME_KING_PRO = "com.kingsoft.moffice_pro";
    private static final String PACKAGENAME_KING_PRO_HW = "com.kingsoft.moffice_pro_hw";
    
    /**
     * Empty when the backup copy could not be made; the original is then opened directly and save
     * broadcasts skip the copy-back.
     */
    private String tempPath = "";//缓存备份文件
    private String filePath;//原始文件路径
    public WPSPlugin(){
    	name = "wps";
    }
	
	@Override
    public void doMethod(String appID , String method , Map<String,String> args , String callbackID,final WasWebview webview) {
		Log.debug(TAG,"WPSPlugin.doMethod("+method+")");
		// Every call, including the capability query, replaces the stored callback and web view,
		// so a later call redirects pending save and close reports to its own callback.
		this.mCallbackID = callbackID;
		this.mWebView = webview;
		context = webview.getWebview().getContext();
		// Replies office and pdf as "1" when the matching config switch is on and "2" otherwise.
		if("canUseJinGe".equals(method)){//查询是否有使用金格的权限
			String office_code;
			if(canUseKingGrid(KINGGRID_TYPE_OFFICE)){
				office_code = "1";//有权限
			}else{
				office_code = "2";//无权限
			}
			String pdfCode;
			if(canUseKingGrid(KINGGRID_TYPE_PDF)){
				pdfCode = "1";
			}else{
				pdfCode = "2";
			}
			PluginResult r = new PluginResult();
			r.addParam("office", office_code);
			r.addParam("pdf", pdfCode);
			sendResult(callbackID, r, webview,true);
		}else if("openFile".equals(method)){
			filePath = args.get("filepath");
			String mode = args.get("mode");
			//将路径转成www下的文件路径
			filePath = FilePathParser.createFullPath(appID,filePath);
			// The path is resolved for the app by FilePathParser before the existence check; a
			// missing file gives error -1.
			File file = new File(filePath);
			Log.debug(TAG,"filePath = " + filePath);
			if(!file.exists()){//文件不存在
				sendError(callbackID, -1, "文件不存在", webview);
			}else{
				String openPath = filePath;
				//缓存备份
		    	String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		    	Log.debug(TAG,"sdcardPath:" + sdcardPath);
		    	// The millisecond timestamp names the copy and the source extension is kept, so
		    	// /x/report.docx becomes <sdcard>/easymi/temp/office/<millis>.docx; a path with no
		    	// dot gives a copy with no extension.
		    	String filename = String.valueOf(System.currentTimeMillis());//文件名称
		    	String sdcardDir = sdcardPath + "/easymi/temp/office/";
		    	FileUtil.checkAndCreateDirs(sdcardDir);
		    	String fileext = filePath.lastIndexOf(".") >= 0 ? filePath.substring(filePath.lastIndexOf(".")) : "";
				tempPath = sdcardDir+filename+fileext;
				try {
					FileUtil.copyFile(filePath, tempPath);
					openPath = tempPath;
				} catch (Exception e) {
					Log.error(TAG,"",e);
					// On a failed copy the original path stays as openPath and tempPath is
					// cleared, so the receiver will not copy anything back.
					tempPath = "";
				}
				Log.debug(TAG,"openPath = " + openPath);
				
				final File openFile = new File(openPath);
				// A mode of "0", a missing value or an unparsable one maps to ReadOnly, "1" maps
				// to EditMode, and any other number such as "2" is passed on unchanged as the open
				// mode.
				int modeInt = 0;
				try{
					modeInt = Integer.parseInt(mode);
				}catch(Exception ex){
				}
				if(modeInt == 0){
					mode = READ_ONLY;
				}else if(modeInt == 1){
					mode = EDIT_MODE;
				}
				
				String userName = webview.aidlManager.getUser().getUserRealName();
				String thirdPackageName =context.getPackageName();
				Log.debug(TAG, " openMode = "+mode);
				// The two ability checks are independent, so when both are configured the document
				// is launched by both paths, each replacing the registered receiver.
				if(ThirdPartyConfigModule.hasAbility("WPS_Office")){
					openFileWithWPS(callbackID, webview, mode, openFile, userName, thirdPackageName);
				}
				if(ThirdPartyConfigModule.hasAbility("KingGrid_Office")){
					openFileWithKingGrid(callbackID, webview, mode, openFile, userName, thirdPackageName);
				}
			}
		}else if("signPDF".equals(method)){
			Log.debug(TAG,"signPDF");
			// Without the KingGrid_PDF ability, signPDF sends no reply at all.
			if(ThirdPartyConfigModule.hasAbility("KingGrid_PDF")){
				if(!canUseKingGrid(KINGGRID_TYPE_PDF)){
					Log.debug(TAG, " 用户没有使用权限 ");
					sendError(callbackID, -8, "用户没有使用权限", webview);
					return;
				}
				
				filePath = args.get("filepath");
				//将路径转成www下的文件路径
				filePath = FilePathParser.createFullPath(appID,filePath);
				File file = new File(filePath);
				Log.debug(TAG,"filePath = " + filePath);
				if(!file.exists()){//文件不存在
					sendError(callbackID, -1, "文件不存在", webview);
				}else{
					String openPath = filePath;
					//缓存备份
			    	String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
			    	Log.debug(TAG,"sdcardPath:" + sdcardPath);
			    	String filename = String.valueOf(System.currentTimeMillis());//文件名称
			    	// Unlike openFile, the PDF copy goes under a folder named after appID.
			    	String sdcardDir = sdcardPath + "/easymi/temp/"+appID+"/";
			    	FileUtil.checkAndCreateDirs(sdcardDir);
			    	String fileext = filePath.lastIndexOf(".") >= 0 ? filePath.substring(filePath.lastIndexOf(".")) : "";
					tempPath = sdcardDir+filename+fileext;
					try {
						FileUtil.copyFile(filePath, tempPath);
						openPath = tempPath;
					} catch (Exception e) {
						Log.error(TAG,"",e);
						tempPath = "";
					}
					Log.debug(TAG,"openPath = " + openPath);
					//然后再打开
					String userName = webview.aidlManager.getUser().getUserRealName();
					String configJson = webview.aidlManager.getGlobalConfig("thirdparty_config");
					// An empty or missing psd_license fails with -4 before any receiver is
					// registered.
					String licenseID = getOfficeLicenseId(configJson, "psd_license");
					if(TextUtils.isEmpty(licenseID)){
						Log.debug(TAG, "金格授权码错误 >> "+licenseID);
						sendError(callbackID, -4, "无效的license", webview);
						return;
					}
					
					// Any earlier receiver is removed first so only one stays registered; this one
					// listens only for the PDF actions.
					unregisterWpsReceiver();
					wpsReceiver = new WPSReceiver();
					IntentFilter filter = new IntentFilter();
					filter.addAction(KG_BROADCAST_OPEN_PDF_SUCC);
					filter.addAction(KG_BROADCAST_SAVE_PDF);
					filter.addAction(KG_BROADCAST_CLOSE_PDF);
					context.registerReceiver(wpsReceiver, filter);
					
					// "1" is reported as soon as the open call returns; save results arrive later
					// through the receiver.
					PDFControler.openPDF((Activity)context, openPath, userName, licenseID);
					PluginResult r = new PluginResult();
					r.addParam("operation", "1");
					sendResult(callbackID, r, webview,true);
				}
			}
		}
	}
	
	/**
	 * 是否配置了使用金格
	 */
	private boolean canUseKingGrid(String type){
		// Reads kk_config_wpsLicense for office or kk_config_psdLicense for pdf; a value that
		// trims and lowercases to "1" or "on", such as " ON ", grants access, while null or
		// anything else denies it.
		boolean result = false;
		String key = "";
		if(KINGGRID_TYPE_OFFICE.equals(type)){
			key = "kk_config_wpsLicense";
		}else if(KINGGRID_TYPE_PDF.equals(type)){
			key = "kk_config_psdLicense";
		}
		String valueStr = mWebView.aidlManager.getGlobalConfig(key);
		if(valueStr != null){
			valueStr = valueStr.trim().toLowerCase();
			if(valueStr.equals("1") || valueStr.equals("on")){
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * 使用金格打开文档
	 */
	private void openFileWithKingGrid(final String callbackID, final WasWebview webview,
			String openMode,final File file,String userName,String thirdPackageName){
		Log.debug(TAG,"openFileWithKingGrid");
		// Built on the engine's activity context before the permission check, so it exists for
		// unInit in the catch block.
		iappoffice = new KingGridOfficeManager((Activity)mWebView.getWasEngine().getActivityContext());
		try {
			//检测授权
			if(!canUseKingGrid(KINGGRID_TYPE_OFFICE)){
				Log.debug(TAG, " 用户没有使用权限 ");
				sendError(callbackID, -8, "用户没有使用权限", webview);
				return;
			}
			String configJson = webview.aidlManager.getGlobalConfig("thirdparty_config");
			String officeLicenseId = getOfficeLicenseId(configJson, "office_license");
			String wpsLicenseId = getOfficeLicenseId(configJson, "wps_license_a");
			if(TextUtils.isEmpty(officeLicenseId)){
				Log.debug(TAG, "金格授权码错误 >> "+officeLicenseId);
				sendError(callbackID, -6, "无效的license", webview);
				return;
			}
			
			//检测wps是否安装
			if(!iappoffice.isWPSInstalled() && !iappoffice.isWPSPerInstalled()){
				Log.debug(TAG, "未安装WPS");
				sendError(callbackID, -2, "未安装WPS", webview);
				return;
			}
			
			//license
			iappoffice.setCopyRight(officeLicenseId);
			iappoffice.setSerialNumber(wpsLicenseId);
			Log.debug(TAG, "授权天数："+iappoffice.checkCopyRight());
			// On successful registration a receiver for the save, close and back actions replaces
			// any earlier one, appOpen opens the document and "1" is reported; a failure reports
			// -6 and registers no receiver.
			iappoffice.init(new KingGridOfficeManager.OnRegisterResultListener() {
				@Override
				public void registerSuccess() {
					Log.debug(TAG,"KingGrid office registerSuccess");
					unregisterWpsReceiver();
					wpsReceiver = new WPSReceiver();
					IntentFilter filter = new IntentFilter();
					filter.addAction(KG_BROADCAST_SAVED);
					filter.addAction(KG_BROADCAST_CLOSED);
					filter.addAction(KG_BROADCAST_BACK_KEY_DOWN);
					context.registerReceiver(wpsReceiver, filter);
					
					iappoffice.appOpen(true);
					
					PluginResult r = new PluginResult();
					r.addParam("operation", "1");
					sendResult(callbackID, r, webview,true);
				}
				
				@Override
				public void registerFail() {
					Log.debug(TAG,"KingGrid office registerFail");
					sendError(callbackID, -6, "金格注册失败", webview);
				}
			});
			
			//设置启动方式
			iappoffice.setUseMethod2(false);
			// 设置打开文档后是否为只读模式
			iappoffice.setReadOnly( READ_ONLY.equals(openMode));
			// 设置要打开文档所属的包名
			iappoffice.setPackageName(thirdPackageName);
			iappoffice.setUserName(userName);
			// 设置关闭时清除文件和痕迹
			iappoffice.setIsClearFile(true);
			iappoffice.setIsClearTrace(true);
			// 设置打开文档后是否进入修订模式
			iappoffice.setIsReviseMode(true);
			
			//设置菜单栏
			setMenuHidden(iappoffice);

			//wps个人版本
			if(checkPackage(context, PACKAGENAME_ENG)){
				Log.debug(TAG, "wps个人版");
				iappoffice.setUseWPSPersonalEdition(true);
			}
			//wps专业版本
			if(checkPackage(context, PACKAGENAME_KING_PRO)){
				Log.debug(TAG, "PACKAGENAME_KING_PRO");
				iappoffice.setUseWPSPersonalEdition(false);
			}
			
			iappoffice.setFileName(file.getAbsolutePath());
			// getFileExt supplies the extension with its dot, falling back to .doc.
			iappoffice.setFileType(getFileExt(file));
			iappoffice.setIsDocShowView(true);
			//设置打开结果监听器
			iappoffice.setOnOpenResultListener(new KingGridOfficeManager.OnOpenResultListener() {
				@Override
				public void openSuccess() {
					Log.debug(TAG,"open success!");
					PluginResult r = new PluginResult();
					r.addParam("operation", "1");
					sendResult(callbackID, r, webview,true);
				}
				
				@Override
				public void openFail() {
					Log.debug(TAG,"open fail!");
					sendError(callbackID, -6, "金格office发生错误", webview);
					unregisterWpsReceiver();
					iappoffice.unInit();
				}
			});
		} catch (Exception e) {
			// Any exception during the setup above reports -6 and uninitialises the manager.
			sendError(callbackID, -6, "金格office发生错误", webview);
			iappoffice.unInit();
		}
	}
	
	private void setMenuHidden(KingGridOfficeManager iappoffice){
		ArrayList<String> actionlist = new ArrayList<String>();
		// Only this one menu action is hidden.
		actionlist.add("AT_CHANGE_COMMENT_USER");
		
		iappoffice.setMenuHidden(actionlist);
	}
	
	/**
	 * 使用WPS打开文档
	 */
	private void openFileWithWPS(String callbackID, WasWebview webview,
			String openMode,File file,String userName,String thirdPackageName){
		
		// Builds an explicit ACTION_VIEW Intent for CLASSNAME in the first installed package, with
		// a bundle asking the app to open in the given mode, broadcast on save, close and back
		// key, clear file and trace, and start in revision mode.
		Log.debug(TAG,"openFileWithWPS");
		try {
			Intent intent = new Intent();
			
			Bundle bundle = new Bundle();
			bundle.putString(OPEN_MODE, openMode);
			bundle.putString(THIRD_PACKAGE, thirdPackageName);
			bundle.putString(USER_NAME, userName);
			bundle.putBoolean(SEND_SAVE_BROAD, true);
			bundle.putBoolean(SEND_CLOSE_BROAD, true);
			bundle.putBoolean(SEND_BACK_KEY_DOWN, true);
			bundle.putBoolean(CLEAR_FILE, true);
			bundle.putBoolean(CLEAR_TRACE, true);
			// 设置打开文档后是否进入修订模式
			bundle.putBoolean(ENTER_REVISE_MODE, true);
			
			String packageNmae = "";
			//wps专业版本
			if(checkPackage(context, PACKAGENAME_ENT)){
				packageNmae = PACKAGENAME_ENT;
			}else if(checkPackage(context, PACKAGENAME_KING_PRO)){
				packageNmae = PACKAGENAME_KING_PRO;
			}else if(checkPackage(context, PACKAGENAME_KING_ENT)){
				packageNmae = PACKAGENAME_KING_ENT;
			}else if(checkPackage(context, PACKAGENAME_KING_PRO_HW)){
				packageNmae = PACKAGENAME_KING_PRO_HW;
			}else if(checkPackage(context, PACKAGENAME_ENG)){
				packageNmae = PACKAGENAME_ENG;
			}else{
				Log.debug(TAG, "未安装WPS");
				sendError(callbackID, -2, "未安装WPS", webview);
				return;
			}
			
			Log.debug(TAG, " packageNmae = "+packageNmae);
			
			intent.setClassName(packageNmae, CLASSNAME);
				Uri uri = Uri.fromFile(file);
				String type = getMIMEType(file);
				intent.putExtras(bundle);
				// NEW_TASK lets the activity start from the web view's Context, which need not be
				// an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(uri);
				// setDataAndType replaces the data set on the line before and adds the MIME type
				// from getMIMEType.
				intent.setDataAndType(uri, type);
				
				//增加广播接收
				unregisterWpsReceiver();
				wpsReceiver = new WPSReceiver();
				IntentFilter filter = new IntentFilter();
				filter.addAction(WPS_BROADCAST_SAVED);
				filter.addAction(WPS_BROADCAST_CLOSED);
				filter.addAction(WPS_BROADCAST_BACK_KEY_DOWN);
				filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
				context.registerReceiver(wpsReceiver, filter);
				
				// "1" here means the activity was started, not that the document opened.
				context.startActivity(intent);
				PluginResult r = new PluginResult();
				r.addParam("operation", "1");
				sendResult(callbackID, r, webview,true);
			
		} catch (Exception e) {
			Log.warn(TAG,"WPS发生错误 ",e);
			sendError(callbackID, -6, "WPS发生错误", webview);
			if(wpsReceiver != null){
				context.unregisterReceiver(wpsReceiver);
			}
		}
	}
	
	/**
	 * unregisterReceiver throws IllegalArgumentException for a receiver that is no longer
	 * registered; swallowing it lets a reference left over from an earlier close be replaced
	 * without failing.
	 */
	private void unregisterWpsReceiver(){
		if(wpsReceiver != null){
			try {
				context.unregisterReceiver(wpsReceiver);
			} catch (IllegalArgumentException e) {
			}
			wpsReceiver = null;
		}
	}
	
	/**
	 * Reports whether the package manager knows the package; a null or empty name gives false
	 * without a lookup.
	 */
	private boolean checkPackage(Context context,String packageName){
		if (packageName == null || "".equals(packageName)){
		    return false;
		}
		try {
			context.getPackageManager().getApplicationInfo(packageName,PackageManager.GET_UNINSTALLED_PACKAGES);
		    return true;
		}catch (PackageManager.NameNotFoundException e) {
		    return false;
		}
	  }
	
  /**
   * 获取文档类型
   */
  private String getFileExt(File file){
  	// For /x/a.xlsx this returns .xlsx, dot included.
  	String filepath = file.getAbsolutePath();
  	if(filepath.contains(".")){
  		return filepath.substring(filepath.lastIndexOf("."));
  	}else{
  		//默认为doc
  		return ".doc";
  	}
  }
  
  private String getMIMEType(File file) {
      String type="";
      String end=file.getName().substring(file.getName().lastIndexOf(".")+1,file.getName().length()).toLowerCase();
      if(end.equals("mp3")||end.equals("aac")||end.equals("aac")||end.equals("amr")||end.equals("mpeg")||end.equals("mp4")){
      	type = "audio";
      }else if(end.equals("jpg")||end.equals("gif")||end.equals("png")||end.equals("jpeg")){
      	type = "image";
      }else if(end.equals("doc")||end.equals("docx")||end.equals("pdf")||end.equals("txt")){
      	return "application/msword";
      }else{
      	type = "*";
      }
      type += "/*";
      return type;
	}
  
  /**
   * Inner receiver that shares the plugin's fields; it is the only place later session events are
   * reported from.
   */
  class WPSReceiver extends BroadcastReceiver{
  	@Override
  	public void onReceive(Context context, Intent intent) {
  		String action = intent.getAction();
  		// On save the working copy overwrites the original; a failed copy reports -3 and skips the
  		// "2" report, and with no copy made "2" is reported directly.
  		if(action.equals(WPS_BROADCAST_SAVED) || action.equals(KG_BROADCAST_SAVED)){
  			Log.debug(TAG,"office save");
  			if(!TextUtils.isEmpty(tempPath)){
  				try {
					FileUtil.copyFile(tempPath, filePath);
					Log.debug(TAG,"office save success!!");
				} catch (Exception e) {
					Log.error(TAG,"office save failed",e);
					if(mWebView != null){
						sendError(mCallbackID, -3, "文档保存失败",mWebView);
					}
					return;
				}
  			}
  			if(mWebView != null){
					PluginResult r = new PluginResult();
					r.addParam("operation", "2");
					sendResult(mCallbackID, r, mWebView,true);
				}
  		}else if(action.equals(WPS_BROADCAST_CLOSED) 
  				|| action.equals(WPS_BROADCAST_BACK_KEY_DOWN)
  				|| action.equals(KG_BROADCAST_CLOSED)
  				|| action.equals(KG_BROADCAST_BACK_KEY_DOWN)){
  			// Close and back-key events both end the session: report "3", delete the copy, then
  			// clear the callback and web view so later events have no target.
  			Log.debug(TAG,"wps closed");
  			PluginResult r = new PluginResult();
			r.addParam("operation", "3");
			sendResult(mCallbackID, r, mWebView);
			FileUtil.deleteFile(tempPath);
			//清理引用
			mCallbackID = null;
			mWebView = null;
			if(wpsReceiver != null){
  			// Uses the context passed to onReceive; wpsReceiver stays set, which
  			// unregisterWpsReceiver tolerates by catching the resulting exception.
  			context.unregisterReceiver(wpsReceiver);
  		}
			// The manager is uninitialised only if openFileWithKingGrid has created it.
			if(iappoffice != null){
				iappoffice.unInit();
			}
  		} else if(action.equals(KG_BROADCAST_OPEN_PDF_SUCC)){
  		} else if(action.equals(KG_BROADCAST_SAVE_PDF)){
  			// The extra must be exactly the string TRUE; any other value, or no value, reports -3.
  			String isSuccessed = intent.getStringExtra("success");
  			String fileName = intent.getStringExtra("fileName");
  			Log.debug(TAG,"savepdf fileName = " + fileName);
  			if(isSuccessed != null && isSuccessed.equals("TRUE")){
  				if(!TextUtils.isEmpty(tempPath)){
  	  				try {
  						FileUtil.copyFile(tempPath, filePath);
  						Log.debug(TAG,"savepdf succeed");
  					} catch (Exception e) {
  						Log.error(TAG,"copy failed!",e);
  						if(mWebView != null){
  							sendError(mCallbackID, -3, "文档保存失败",mWebView);
  						}
  						return;
  					}
  	  			}
  	  			if(mWebView != null){
  						PluginResult r = new PluginResult();
  						r.addParam("operation", "2");
  						sendResult(mCallbackID, r, mWebView,true);
  				}
  				
  			}else{//保存失败
  				Log.error(TAG,"savepdf failed");
  				sendError(mCallbackID, -3, "文档保存失败",mWebView);
  			}
  		} else if(action.equals(KG_BROADCAST_CLOSE_PDF)){
  			Log.debug(TAG,"closepdf");
  			// Closing the PDF deletes the copy and clears the session without sending a close
  			// report.
  			FileUtil.deleteFile(tempPath);
  			//清理引用
			mCallbackID = null;
			mWebView = null;
			if(wpsReceiver != null){
  			context.unregisterReceiver(wpsReceiver);
  		}
  		}
  	}
  }
  /**
   * 解析金格授权码
   */
	private String getOfficeLicenseId(String json,String key){
		// Reads key from the jinge object of the config JSON; any exception while parsing or
		// casting yields "", and so does a missing jinge object. Callers treat an empty or null
		// result as no license.
		String licenseId = "";
		try {
			//解析配置获取jinge下的字段
			Map<String, Object> jingeMap =  (Map<String, Object>)JSONParser.parse(json).get("jinge");
			if(jingeMap != null){
				licenseId = (String) jingeMap.get(key);
			}
		} catch (Exception e) {
			Log.error(TAG,"config parse fail !",e);
			licenseId = "";
		}
		return licenseId;
	}
}
