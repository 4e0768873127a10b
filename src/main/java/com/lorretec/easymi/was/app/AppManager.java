/*
 * Singleton for installed web apps. It builds file URLs for their pages, widgets and services
 * under the apps directory. It assembles an AppRuntimeInfo from the stored record, the current
 * client version, company data and the portal's app entry. Installation marks the app as
 * installing and takes the per-app lock from Was. Inside the lock it stops the app's services,
 * unzips the package to a temporary directory and writes the parsed XML data through AppDAO. It
 * then copies the files into place, records the version and restarts the services. Most other
 * lookups delegate directly to AppDAO.
 */
package com.lorretec.easymi.was.app;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.zip.ZipUtil;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.clientUpdate.ClientVersion;
import com.lorretec.easymi.was.Constants;
import com.lorretec.easymi.was.webruntime.Was;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppManager {
	private static String TAG = "WebRuntime";

	/**
	 * Created eagerly; the private constructor leaves getInstance as the only access.
	 */
	private static AppManager instance = new AppManager();
	private AppManager(){}
	public static AppManager getInstance(){
		return instance;
	}


	/**
	 * Used as a set of appIDs currently installing; only key presence matters, and every access
	 * synchronizes on the map itself.
	 */
	private Map<String,String> appInstallingFlagMap = new HashMap<String, String>();

	private String appPackagePath = "file://"+ Constants.APPDIR;


	/**
	 * Plain filesystem path without the file scheme, ending in a slash.
	 */
	public String getAppPackageDir(String appID){
		return Constants.APPDIR+appID+"/";
	}

	/**
	 * 获取应用初始页面的URL
	 * @param appID 应用的ID
	 * @param app 应用的运行环境信息
	 * @return
	 */
	public String getIndexPage(String appID,AppRuntimeInfo app){
		Log.error(TAG,"getIndexPage("+appID+","+app+")");

		// Falls back to index.html when app is null or has no indexURL. For appID "a1" and
		// indexURL "main.html", this gives appPackagePath + "a1/main.html".
		return app!=null && app.getIndexURL()!=null?appPackagePath+appID+"/"+app.getIndexURL():appPackagePath+appID+"/index.html";
	}

	/**
	 * 获取widget的页面真实全路径
	 * @param widget
	 * @return
	 */
	public String getWidgetPageFullpath(Widget widget){
		return appPackagePath+widget.getAppID()+"/"+widget.getWidgetURL();
	}

	/**
	 * 获取服务的全路径
     * @return
     */
	public String getServiceFullpath(AppService service){
		return appPackagePath+service.getAppId()+"/"+service.getPath();
	}

	/**
	 * 根据命令查找应用标识.
	 * @param command	命令串
	 * @return
	 */
	public String getAppIDByCommand(String command){
		Log.info(TAG,"getAppIDByCommand("+command+")");
		return AppDAO.getAppIDByCommand(command);
	}

	/**
	 * 获取应用的运行环境
	 * @param appID
	 * @return
	 */
	public AppRuntimeInfo getAppRuntimeInfo(String appID){
		Log.error(TAG,"getAppRuntimeInfo("+appID+")");
		AppRuntimeInfo info = AppDAO.getAppRuntimeInfo(appID);
		// With no stored record, defaults are built with both flags 0 and a null indexURL, so
		// getIndexPage falls back to index.html. The method therefore never returns null.
		if(info == null){
			Log.error(TAG,"AppRuntimeInfo not found...");
			info = new AppRuntimeInfo();
			info.setAppID(appID);
			info.setFullScreen(0);
			info.setisHardwareAccelerated(0);
		}
		// Client version and company fields are refreshed on every call and are not part of the
		// stored record.
		ClientVersion ver = ClientUpdateModule.getInstance().getCurrentVersion();
		info.setClientVerison(ver.code);	//设置客户端版本
		info.setClientVisibleVersion(ver.visibleVersion);
		info.setCorpName(DeviceManager.getInstance().getCorpName());	//公司名称
		info.setCorpID(DeviceManager.getInstance().getCorpID());	//公司ID
        App app= AppModule.getInstance().getApp (appID);
		// Name, icon, type and URLs are filled only when the portal module knows the app; both
		// URLs come from the same enter URL.
		if( app != null){

			info.setAppCode(app.getAppCode());
			info.setName(app.getAppName());
			info.setIconpath(app.getIconPath());
			info.setType(app.getType());

			info.setOnlineAppURL(app.getEnterUrl());

			info.setServerAccessURL(app.getEnterUrl());
		}
		return info;
	}

	/**
	 * 根据应用编码获取应用的运行环境
	 * @param appCode
	 * @return
	 */
	public AppRuntimeInfo getAppRuntimeInfoByCode(String appCode){
		// Uses the portal's AppDAO to map the code to an app ID. Returns null for an unknown code.
		App app= com.lorretec.easymi.portal.app.AppDAO.getInstance().getAppByCode(appCode);
		if(app == null){
			return null;
		}

		return getAppRuntimeInfo(app.getAppId());
	}

	/**
	 * 安装应用
	 * @param appID	应用ID
	 * @param version 应用版本号
	 * @param packagePath 压缩包路径
	 * @return 安装是否成功
	 */
	public boolean install(String appID,String appCode, String version, String packagePath){
		// The flag is set before waiting for the app lock, so isAppAtInstallingState already
		// reports true while another install of the same app holds the lock.
		synchronized(appInstallingFlagMap){
			Log.info("ZZZ","add installing appID "+appID+" to installingMAP");
			appInstallingFlagMap.put(appID, appID);
		}
		Log.info(TAG, "install("+appID+","+version+","+packagePath+")");
		Log.debug("install", "install("+appID+","+version+","+packagePath+")");
		Object lock = Was.getInstance().getAppLock(appID);
		Log.info(TAG, "lock object for appID("+appID+") is"+lock);

		// Services are stopped for the whole unzip-and-copy and restarted whatever doInstall
		// returns.
		synchronized(lock){
			Was.getInstance().stopAppServices(appID);
			boolean result = doInstall(appID,appCode,version,packagePath);
			Was.getInstance().startAppServices(appID);

			synchronized(appInstallingFlagMap){
				appInstallingFlagMap.remove(appID);
				Log.info("ZZZ","remove installing appID "+appID+" from installingMAP");
			}
			return result;
		}
	}

	/**
	 * True from the start of install until its flag is removed after doInstall and the service
	 * restart.
	 */
	public boolean isAppAtInstallingState(String appID){
		synchronized(appInstallingFlagMap){
			return appInstallingFlagMap.get(appID)!=null;
		}
	}
	/**
	 * 实际安装运行
	 * @param version
	 * @param packagePath
	 * @return
	 */
	private boolean doInstall(String appID,String appCode, String version, String packagePath){
		Log.info(TAG, "start install for appID:"+appID+",version:"+version);
		Log.debug("install", "start install for appID:"+appID+",version:"+version);
		// For appID "a1" and version "2.0", the package unpacks to APPTMPDIR + "a1_2.0".
		String installTmpDir = Constants.APPTMPDIR + appID+"_"+version;

		try {
			/*
			 * 解压包至一个临时的目录.
			 * 如果存在该目录,先清空
			 */
			if(Log.isDebugEnabled()){
				Log.debug(TAG, "unzip package to folder:"+installTmpDir);
			}
			// The directory is created if absent and then emptied, so files from an earlier
			// attempt cannot mix with the new package.
			FileUtil.checkAndCreateDirs(installTmpDir);
			FileUtil.cleanDir(installTmpDir);
			ZipUtil.unzip(packagePath, installTmpDir);
		} catch (Exception e) {
			Log.error(TAG, "unzip app package:["+packagePath+"] failed!",e);
			Log.debug("install", "unzip app package:["+packagePath+"] failed!",e);
			return false;
		}
		
		// Parsing reads the XML from the temporary copy and writes database records before any
		// files are moved into the install directory.
		boolean parserResult =  parserAllAppXml(appID, appCode, version,installTmpDir);
		System.out.println("parserResult>>" + parserResult);
		Log.debug("install", "parserResult>>" + parserResult);
	    if(parserResult){
			//从临时目录中拷贝过至真正的目录
	    	String appInstallDir = Constants.APPDIR+appID;
			/*
			 * 在复制文件夹时有发现文件残缺没被删除的问题.
			 * 在此加一个循环
			 * 最多重试3次
			 */
	    	boolean flag = false;
	    	// Cleaning is attempted up to three times, and the copy proceeds even if all three
	    	// attempts report failure.
	    	int times = 3;
	    	while(!flag && times>0){
	    		flag = FileUtil.cleanDir(appInstallDir);
	    		times--;
	    	}
	    	FileUtil.copyFolder(installTmpDir,appInstallDir);
	    	//清除tmp目录
	    	FileUtil.deleteDir(installTmpDir);
	    	//生成应用的版本记录.
	    	try {
	    		// The version is recorded only after the copy. A failure here returns false even
	    		// though the new files are already installed.
	    		AppModule.getInstance().recordAppInstallVersion(appID, version);
	    	} catch (Exception e) {
	    		Log.error(TAG, "record install version for app:["+appID+"] failed!",e);
	    		return false;
	    	}
    	}
		
		// A false parse result means nothing was copied and the temporary directory is left in
		// place.
		return parserResult;
	}

	/**
	 * 解析应用目录下的相关XML文件
	 * @param appID
	 * @param version
	 * @param appXmlDir
	 */
	public boolean parserAllAppXml(String appID,String appCode, String version,String appXmlDir){
		// Only app.xml gets a default when missing (the default index page); widget.xml and
		// setting.xml are optional. A failed parse of any of them returns false before any
		// database write.
		String xmlFilepath = appXmlDir+"/app.xml";
		ParseTempObj obj = new ParseTempObj();
		obj.appID = appID;
		if(new File(xmlFilepath).exists()){
			if(!AppXMLParser.parseAppXML(xmlFilepath, obj)){
				return false;
			}
		}else{
			Log.info(TAG, "no app.xml finds in app:"+appID +",so use the default properties we defined.");
			obj.index = Constants.DEFAULT_INDEX;
		}
		xmlFilepath = appXmlDir+"/widget.xml";
		if(new File(xmlFilepath).exists()){
			if(!AppXMLParser.parseWidgetXML(xmlFilepath, obj)){
				return false;
			}
		}
		
		xmlFilepath = appXmlDir+"/setting.xml";
		if(new File(xmlFilepath).exists()){
			if(!AppXMLParser.parseSettingXML(xmlFilepath, obj)){
				return false;
			}
		}
		
		// Only the parsed fields are stored; name, icon, type and client data are added later by
		// getAppRuntimeInfo.
		AppRuntimeInfo app = new AppRuntimeInfo();
		app.setAppID(appID);
		app.setAppCode(appCode);
		app.setIndexURL(obj.index);
		app.setisHardwareAccelerated(obj.hardwareAccelerated);
		app.setFullScreen(obj.fullScreen);

		if(Log.isDebugEnabled()){
			Log.debug(TAG, "AppRuntimeInfo="+app);
		}
		AppDAO.saveAppRuntimeInfo(app);
		
		if(Log.isDebugEnabled()){
			Log.debug(TAG, "ServiceList.size=" + (obj.serviceList==null?0:obj.serviceList.size()));
			if(obj.serviceList!=null){
				for(AppService service: obj.serviceList){
					Log.debug(TAG, "AppService:" + service);
				}
			}
		}
		// Services are deleted and then reinserted, so a package without a service list leaves the
		// app with none.
		AppDAO.deleteAppService(appID);
		if(obj.serviceList!=null && obj.serviceList.size()>0){
			for(AppService s: obj.serviceList){
				AppDAO.insertAppService(appID, s.getName(), s.getPath());
			}
		}
		
		if(Log.isDebugEnabled()){
			Log.debug(TAG, "CommandList.size=" + (obj.commandList==null?0:obj.commandList.size()));
			if(obj.commandList!=null){
				for(String command: obj.commandList){
					Log.debug(TAG,"command:"+command);
				}
			}
		}
		// Commands are replaced the same way as services.
		AppDAO.deleteAppCommands(appID);
		if(obj.commandList!=null && obj.commandList.size()>0){
			AppDAO.saveAppCommands(appID, obj.commandList);
		}
		
		if(Log.isDebugEnabled()){
			Log.debug(TAG, "Widget:" + obj.widget);
		}
		// A package without a widget removes any widget stored for the app.
		if(obj.widget!=null){
			AppDAO.saveWidget(obj.widget);
		}else{
			AppDAO.deleteWidget(appID);
		}
	
		if(Log.isDebugEnabled()){
			Log.debug(TAG, "appSettingDefineList.size=" + (obj.appSettingDefineList==null?0:obj.appSettingDefineList.size()));
			if(obj.appSettingDefineList!=null){
				for(AppSettingDefine appSettingDefine: obj.appSettingDefineList){
					Log.debug(TAG, "AppSettingDefine:" + appSettingDefine);
				}
			}
		}
		// Setting definitions are saved one by one; existing definitions are not cleared first
		// here, unlike services and commands.
		if(obj.appSettingDefineList!=null && obj.appSettingDefineList.size()>0){
			for(AppSettingDefine appSettingDefine: obj.appSettingDefineList){
				AppDAO.saveAppSettingDefine(appSettingDefine);
			}
		}
		return true;
	}
	
	/**
	 * 获取 id为widgetID的Widget
	 * @param widgetID
	 * @return
	 */
	public Widget getWidget(int widgetID){
		return AppDAO.getWidget(widgetID);
	}
	
	/**
	 * 获取已安装的所有Widget对象列表
	 * @return
	 */
	public List<Widget> getInstallWidgetList(){
		return AppDAO.getInstallWidgetList();
	}

	/**
	 * 根据能力的code获取已安装该能力的应用ID
     */
	public String getAbilityIDByCode(String code){
		return AppDAO.getAbilityIDByCode(code);
	}

	public void updateAbilityFromServer(){

	}

	public List<AppService> getAppServices(String appID){
		return AppDAO.getAppServices(appID);
	}
	
	public int getAppServicesCount(String appID){
		return AppDAO.getAppServicesCount( appID);
	}
}
