/*
 * Reads and writes per-user switches and server-pushed corporate permission values, all kept in
 * the ConfigManager singleton; this class holds no state of its own beyond its key names. User
 * switches are stored as "ON"/"OFF" strings and corporate switches are mostly "1"/"0" strings,
 * each helper falling back to a caller-given default when the key is absent. Some setters also
 * drive side effects, such as starting or stopping the session timer or broadcasting a
 * notification-bar icon change, right after the value is stored. It also parses JSON-valued
 * settings into small result objects and splits chat tool lists into pages.
 */
package com.lorretec.eweixin.portal.user;

import android.os.Build;
import android.text.TextUtils;

import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.safe.SafeTool;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portalUI.chat.ChatToolInfo;

import java.util.ArrayList;
import java.util.Map;

/***
 * 用户设置信息Module
 */
public class UserSettingModule {
    
	private String TAG = "UserSettingModule";

	
	/****内存中保存的个人设置信息***/
	private static final String CONFIG_KEY_NEED_USER_TIMEOUT = "m_need_user_timeout";
	private static final String CONFIG_KEY_NEED_USER_ACCELERATE = "m_need_user_accelerate";
	private static final String CONFIG_KEY_NEED_WEBVIEW_DEBUG = "m_webview_debug";
	private static final String CONFIG_KEY_STAY_AT_SYSTEM_NOTIFICATION_BAR = "m_stay_at_system_notification_bar";
	private static final String CONFIG_KEY_MSG_HINT_WHEN_PC_ONLINE = "m_im_new_msg_hint_wher_pc_online";
	private static final String CONFIG_KEY_MSG_HINT = "m_im_new_msg_hint";
	private static final String CONFIG_KEY_MSG_HINT_SOUND = "m_im_new_msg_hint_sound";
	private static final String CONFIG_KEY_MSG_HINT_VIBRATE = "m_im_new_msg_hint_vibrate";
	//手机锁功能
    private static final String CONFIG_KEY_LOCK_SCREEN_TIME_CONFIG = "kk_config_lock_screen_expire";
    private static final String CONFIG_KEY_GESTURE_PASSWORD_CONFIG = "kk_sysconfig_gesture_password";
    private static final String CONFIG_KEY_LOCK_FAILED_COUNT = "kk_config_unlock_failed_count";

	/****服务器配置的个人权限信息***/
	private static final String KKCONFIG_KEY_CANTACT = "kk_perm_update_contact_info";
	private static final String KKCONFIG_KEY_SIGNATURE = "kk_perm_update_signature";
	private static final String KKCONFIG_KEY_PHOTO = "kk_perm_update_photo";
	private static final String CONFIN_KEY_PHONE_MEETING_CONFIG = "kk_sysconfig_tel_meeting_url";
	private static final String KKCONFIG_SEND_FILE = "kk_perm_send_file";//1-允许发送文件，off－不支持发送文件
	private static final String KKCONFIG_SEND_FILE_MAX_SIZE = "kk_perm_send_file_max_size";
	private static final String KKCONFIG_SHOW_CANTACT = "kk_perm_contacts"; //通讯录显示
	private static final String KKCONFIG_SHOW_DEPART = "kk_perm_my_department"; // 部门显示
	private static final String KKCONFIG_SHOW_IM = "kk_perm_im_app"; // 会话显示
	private static final String KKCONFIG_SHOW_Pubserv = "kk_perm_pubserv"; // 公共号显示
    private static final String CONFIG_KEY_APP_RUN_MENU = "kk_config_apprunning_menu";//android菜单显示
    private static final String CONFIG_KEY_IM_AUDIO = "kk_config_im_audio";//语音功能，是否开授
    private static final String CONFIG_KEY_IM_PICTURE = "kk_config_im_picture";

	private static final String CONFIG_KEY_GET_FIND_PWD_URL = "kk_config_find_pwd_url";
	private static final String CONFIG_KEY_OPEN_FIND_PWD = "kk_config_open_find_pwd";

	private static final String CONFIG_KEY_USER_ICON_URL_PATH = "kk_config_webserver_http_url";
	private static final String KKCONFIG_CONGFIG_VIDEO_MEETING="kk_config_video_meeting";
	private static final String CONFIN_KEY_PHONE_MEETING_NUMBER_CONFIG="kk_sysconfig_tel_meeting_phone";
    //自由创建群下主管理员测试是否允许自建群
	private static final String KKCONFIG_CREATE_GROUP = "kk_perm_create_group";
	
	//IM通话配置
	private static final String KKCONFIG_KEY_PHONE_MEETING="kk_perm_meeting_audio";
    //红包开关
	private static final String KKCONFIG_KEY_RED_PACKET="kk_config_im_redpacket";
	//PC客户端入口
	private static final String KKCONFIG_KEY_OPEN_MY_PC="kk_config_client_my_device";
	//级别功能开关
	private final static String KKCONFIG_KEY_PERSON_LEVEL_CHECK = "kk_config_person_level_check";
	//间隔
    private final static String KKCONFIG_KEY_PERSON_LEVEL_GAP = "kk_config_person_level_gap";
    //操作场景控制，以json格式存储
    private final static String KKCONFIG_KEY_PERSON_LEVEL_CHECKPOINT = "kk_config_person_level_checkpoint";
    //移动模块存储
    private static final String CONFIG_KEY_MOBILE_MODULES = "mobile_modules";
    //系用配置值
	private static final String VALUE_ON_STR = "ON";
	private static final String VALUE_OFF_STR = "OFF";
	private static final String VALUE_TRUE_STR = "1";
	private static final String VALUE_FALSE_STR = "0";
	//4.4.4之前加速功能默认为false，4.4.4之后加速默认为true
	private static final String ACCELERATE_VERSION = "4.4.4";

	/**
	 * Built eagerly in the static block, so getInstance never returns null and needs no locking.
	 */
	private static UserSettingModule instance;
	static{
		instance=new UserSettingModule();
	}
	public static UserSettingModule getInstance(){
		return instance;
	}
	
	private UserSettingModule(){
		
	}
	/**
	 * Passes the key straight to ConfigManager and returns whatever it holds, including null for a
	 * key that was never set.
	 */
	public String getUserConfig(String key) {
        return ConfigManager.getInstance().getUserConfig(key);
    }
	/**
	 * 获取移动模块列表
	 * @return
	 */
	public MobileModule[] getMobileModules(){
	    // An empty or missing value falls back to a built-in list of three module codes, so a
	    // fresh account still gets a default module layout.
	    String json = getUserConfig(CONFIG_KEY_MOBILE_MODULES);
	    if(TextUtils.isEmpty(json)) json = "{modules:[{moduleCode:\"message\"},{moduleCode:\"ent_contacts\"},{moduleCode:\"workspace\"}]}";
	    MobileModule[] module_list = null;
	    try{
	        // The parsed root must be a map whose "modules" entry is an Object array of maps; any
	        // other shape throws and is caught below.
	        Map<String, Object> json_map = (Map<String, Object>) JSONParser.parse2(json);
	        Object[] modules = (Object[])json_map.get("modules");
	        // The array is allocated before the loop, so a failure partway through returns an
	        // array whose later slots are still null; a failure before this point returns null.
	        module_list = new MobileModule[modules.length];
	        for(int i = 0 ; i < modules.length; i++){
	            Map<String, Object> module_config = (Map<String, Object>) modules[i];
	            MobileModule m = new MobileModule();
	            m.moduleCode = (String) module_config.get("moduleCode");
                module_list[i] = m;
	        }
	    }catch(Exception e){
	        Log.error(TAG,"",e);
	    }
	    // Each returned entry carries only the moduleCode string; other fields in a module's JSON
	    // object are ignored.
	    return module_list;
	}
	public boolean getNewMsgHintWhenPCOnline(){
		return getUserBooleanConfig(CONFIG_KEY_MSG_HINT_WHEN_PC_ONLINE,true);
	}
	/****
	 * 设置在PC在线时是否提醒
	 * @param value
	 * @return
	 */
	public int setNewMsgHintWhenPCOnline(boolean value){
		// The trailing true asks ConfigManager to save this hint switch to the server as well,
		// unlike the device-level switches further down, which pass false.
		return setUserBooleanConfig(CONFIG_KEY_MSG_HINT_WHEN_PC_ONLINE,value,true);
	}
	
	public boolean getNewMsgHint(){
		return getUserBooleanConfig(CONFIG_KEY_MSG_HINT,true);
	}
	public int setNewMsgHint(boolean value){
		return setUserBooleanConfig(CONFIG_KEY_MSG_HINT,value,true);
	}
	
	public boolean getPlaySoundHint(){
		return getUserBooleanConfig(CONFIG_KEY_MSG_HINT_SOUND,true);
	}
	public int setPlaySoundHint(boolean value){
		return setUserBooleanConfig(CONFIG_KEY_MSG_HINT_SOUND,value,true);
	}
	
	public boolean getVibrateHint(){
		return getUserBooleanConfig(CONFIG_KEY_MSG_HINT_VIBRATE,true);
	}
	public int setVibrateHint(boolean value){
		return setUserBooleanConfig(CONFIG_KEY_MSG_HINT_VIBRATE,value,true);
	}
	
	public boolean getNeedUserTimeout(){
		// Absent key means timeout checking is off; a stored value counts as on only when it
		// equals "ON" exactly.
		return getGlobalBooleanConfig(CONFIG_KEY_NEED_USER_TIMEOUT,false);
	}
	public void setNeedUserTimeout(boolean value){
		// The value is stored first and the timer is then started or stopped to match, so the
		// saved switch and the running timer agree after the call.
		setUserBooleanConfig(CONFIG_KEY_NEED_USER_TIMEOUT,value,false);
		if(value){
			TimerDetectedModule.getInstance().start();//开启会话超时和服务器心跳
		}else{
			TimerDetectedModule.getInstance().stop();
		}
	}
	
	public boolean getStayAtSystemNotificationBar(){
		return getUserBooleanConfig(CONFIG_KEY_STAY_AT_SYSTEM_NOTIFICATION_BAR,false);
	}
	public int setStayAtSystemNotificationBar(boolean value){
		// The broadcast is sent whatever code the store returns, and that code is passed back to
		// the caller unchanged.
		int retCode=setUserBooleanConfig(CONFIG_KEY_STAY_AT_SYSTEM_NOTIFICATION_BAR,value,false);
		if(value){
			BroadcastSender.getInstance().sendPutIconAtNotificationBarBC();
		}else{
			BroadcastSender.getInstance().sendRemoveIconAtNotificationBarBC();
		}
		return retCode;
	}
	
	public boolean getNeedUserAccelerate(){
		// This compares the release numerically, part by part. For example, "4.4.2"
		// sorts before "4.4.4" and defaults acceleration to off.
		if(compareVersion(Build.VERSION.RELEASE, ACCELERATE_VERSION)<0){
			return getGlobalBooleanConfig(CONFIG_KEY_NEED_USER_ACCELERATE,false);
		}else{
			return getGlobalBooleanConfig(CONFIG_KEY_NEED_USER_ACCELERATE,true);
		}
			
	}
	public void setNeedUserAccelerate(boolean value){
		setUserBooleanConfig(CONFIG_KEY_NEED_USER_ACCELERATE,value,false);
	}

	private static int compareVersion(String a, String b){
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for(int i = 0; i < Math.max(pa.length, pb.length); i++){
			int x = i < pa.length ? leadingInt(pa[i]) : 0;
			int y = i < pb.length ? leadingInt(pb[i]) : 0;
			if(x != y){
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}

	/**
	 * Reads only the leading digits of one part, so "4rc1" gives 4 and an empty or non-numeric
	 * part gives 0; this keeps suffixed release strings from throwing.
	 */
	private static int leadingInt(String s){
		int n = 0;
		for(int i = 0; i < s.length() && Character.isDigit(s.charAt(i)); i++){
			n = n * 10 + (s.charAt(i) - '0');
		}
		return n;
	}
	
	public boolean getWebViewDebugFlag(){
	    // Off unless the stored value is exactly "ON".
	    return getGlobalBooleanConfig(CONFIG_KEY_NEED_WEBVIEW_DEBUG,false);
    }
	public void setWebViewDebugFlag(boolean flag){
        setUserBooleanConfig(CONFIG_KEY_NEED_WEBVIEW_DEBUG,flag,false);
    }
	
	/***实现程序在后台不被杀***/
	public void keepAppAlive(){
		//在通知栏上加一个通知
		BroadcastSender.getInstance().sendPutIconAtNotificationBarBC();
	}
	/**取消保活**/
	public void cancelAppAlive(){
		/**如果没有设置保留在状态栏，则否不保活**/
		boolean isKeepAlive=getUserBooleanConfig(CONFIG_KEY_STAY_AT_SYSTEM_NOTIFICATION_BAR,false);
		if(!isKeepAlive){
			BroadcastSender.getInstance().sendRemoveIconAtNotificationBarBC();
		}
	}
	
	
	
	/************************************************************************/
	/*                     用户属性类配置存储取方法                                           */
	/************************************************************************/
	private int setUserBooleanConfig(String key,boolean value, boolean save2server) {
		// Booleans are written as "ON"/"OFF"; the int result is ConfigManager's return code and is
		// passed through unchanged.
		return ConfigManager.getInstance().setUserConfig(key,value?VALUE_ON_STR:VALUE_OFF_STR,save2server);
	}

	/**
	 * A null value keeps the default; any non-null value other than "ON", including "on" or "",
	 * reads as false.
	 */
	private boolean getUserBooleanConfig(String key, boolean defaultValue) {
		String value_str = ConfigManager.getInstance().getUserConfig(key);
		if(value_str!=null){
			defaultValue = value_str.equals(VALUE_ON_STR);
		}
		return defaultValue;
	}
	
	/**
	 * 读取用户配置中的开关值
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	private boolean getGlobalBooleanConfig(String key, boolean defaultValue) {
		// Reads the same user store and uses the same "ON" rule as getUserBooleanConfig, so the
		// two give identical results for the same key.
		String value_str = ConfigManager.getInstance().getUserConfig(key);
		if(value_str!=null){
			defaultValue = value_str.equals(VALUE_ON_STR);
		}
		return defaultValue;
	}
	
	
	private boolean getCorpBooleanConfig(String key,boolean defaultValue){
		// Corporate values come from the global store and count as true only when they equal "1",
		// so "ON" or "true" here reads as false.
		String value_str = ConfigManager.getInstance().getGlobalConfig(key);
		if(value_str!=null){
			defaultValue = value_str.equals(VALUE_TRUE_STR);
		}
		return defaultValue;
	}
	
	/*********************************************************************************/
	/*                               企业属性类配置                                      					*/
	/*********************************************************************************/
	public boolean getKKConfigContact(){
		// Each permission getter below defaults to allowed (true) when the server has not pushed
		// the key.
		return getCorpBooleanConfig(KKCONFIG_KEY_CANTACT,true);
	}
	public boolean getKKConfigPhoto(){
		return getCorpBooleanConfig(KKCONFIG_KEY_PHOTO,true);
	}
	public boolean getKKConfigSignature(){
		return getCorpBooleanConfig(KKCONFIG_KEY_SIGNATURE,true);
	}

	public boolean getKKConfigShowContact() {
		return getCorpBooleanConfig(KKCONFIG_SHOW_CANTACT, true);
	}

	public boolean getKKConfigShowDepart() {
		return getCorpBooleanConfig(KKCONFIG_SHOW_DEPART, true);
	}

	public boolean getKKConfigShowIM() {
		return getCorpBooleanConfig(KKCONFIG_SHOW_IM, true);
	}

	public boolean getKKConfigShowPubserv() {
		return getCorpBooleanConfig(KKCONFIG_SHOW_Pubserv, true);
	}
    /**
     * 获取服务器配置的电话会议地址
     *
     * */
	public String getPhoneMeetingConfig(){
		// Returned raw from the global store; null when the server has not configured it.
		return ConfigManager.getInstance().getGlobalConfig(CONFIN_KEY_PHONE_MEETING_CONFIG);
	}
    public boolean getPersonPhonteMeetingLimit(){
       // Reads the video meeting key through the "1" rule, defaulting to true when the key is
       // absent.
       return getCorpBooleanConfig(KKCONFIG_CONGFIG_VIDEO_MEETING,true);
    }
	public String getPhoneMeetingNumberConfig(){
		return ConfigManager.getInstance().getGlobalConfig(CONFIN_KEY_PHONE_MEETING_NUMBER_CONFIG);
	}
	
	public String getSendFileMaxSizeConfig() {
	    // Returned as an unparsed string; callers must handle null and non-numeric text
	    // themselves.
	    return ConfigManager.getInstance().getGlobalConfig(KKCONFIG_SEND_FILE_MAX_SIZE);
	}
	
	/***
	 * 是否支持发送文件功能，true-支持；false-不支持
	 * @return
	 */
	public boolean getSendFileConfig(){
	    // Unlike the getters above, this one uses ConfigManager's own boolean reader rather than
	    // the local "1" rule, with false as the default.
	    return ConfigManager.getInstance().getGlobalBooleanConfig(KKCONFIG_SEND_FILE, false);
	}
	
	/**
	 * 将服务器传过来的加密的手势密码进行解密
	 * @return
	 */
	public String getGesturePwd(){
	    // The server stores the gesture password encoded with the platform key; it is decoded here
	    // before being returned.
	    String encodePassword=ConfigManager.getInstance().getGlobalConfig(CONFIG_KEY_GESTURE_PASSWORD_CONFIG);
	    // Starts as an empty string so that a failed decode returns "" instead of null.
	    String decodePassword="";
	    
	    try {
	        decodePassword=SafeTool.decodeDataWithPlatformKey(encodePassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
	    return decodePassword;
	}
	/*
	 * 存储手势密码
	 */
	public void setGesturePwd(String gestrePassword){
	    try {
	        // Encoded with the same platform key that getGesturePwd uses to decode, so a stored
	        // value can be read back.
	        gestrePassword=SafeTool.encodeDataWithPlatformKey(gestrePassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
	    // Saved through a dedicated ConfigManager method rather than the generic user-config
	    // setter.
	    ConfigManager.getInstance().saveUserConfigGesturePwd(gestrePassword);
	}
	
	/**
	 * 获取锁屏配置项
	 * @return
	 */
	public String getLockScreenTimeConfig(){
	    return ConfigManager.getInstance().getGlobalConfig(CONFIG_KEY_LOCK_SCREEN_TIME_CONFIG);
	}
	
	/**
	 * 设置手势解锁失败次数
	 * @param count
	 */
	public void setGestureUnlockFailedCount(int count){
	    // The failure counter lives in ConfigManager; this class only forwards reads and writes.
	    ConfigManager.getInstance().setGestureUnlockFailedCount(count);
	}
	
	/***
	 * 获取手势解锁失败次数
	 * @return
	 */
	public int getGestureUnlockFailedCount(){
	    return ConfigManager.getInstance().getGestureUnlockFailedCount();
	}

	/** *
	 * 获取是否是主管理员的配置（自由创建群下用来测试是否允许自建群）
	 * @return
	 */

	public boolean canCreateGroup(){
	      boolean canCreate = false;
				try{
		    String createFlagStr = ConfigManager.getInstance().getGlobalConfig(KKCONFIG_CREATE_GROUP);
		    // A null or non-numeric value makes parseInt throw, and the empty catch leaves
		    // canCreate false, so an unset key denies group creation.
		    int flag=Integer.parseInt(createFlagStr);
				// Any integer other than 0, including negatives, grants creation.
				if (flag ==0)
					canCreate=false;
				else
					canCreate=true;
		}catch(Exception e)
		{

		}
	    return canCreate;
	};

    /**
     *获取用户头像的链接的前部分
     *
     */

     public String getUserIconHttpUrl(String userID,String userIconVersion){
		 String  httpUrl=null;
		 String server = ConfigManager.getInstance().getGlobalConfig(CONFIG_KEY_USER_ICON_URL_PATH);

		 // Returns null when the server base is null or empty, so callers must check before
		 // loading an icon.
		 if(server != null && !"".equals( server )){
			 // The base value is used as given, so it must already end with a path separator; the
			 // version text is appended raw after "&", with no name of its own, so it must already
			 // be in query form.
			 httpUrl = server + "serverj/readUserIcon?userId=" + userID + "&"+ userIconVersion;
		 }
		 return httpUrl;
	 }

	 public boolean hasRedPacket(){
		boolean flag=false;
		String strConfig=ConfigManager.getInstance().getGlobalConfig(KKCONFIG_KEY_RED_PACKET);
		// Both conditions must hold: the server value must be exactly "1", and the third-party
		// ability check must also pass.
		if(strConfig!=null && "1".equals(strConfig)){//配置支持「负责之后，还要去证书列表检查是否有」
			flag = ThirdPartyConfigModule.hasAbility("RedPacket");
		}
		return flag;
	 }


	public boolean hasBaiduMapAbility(){
		 return ThirdPartyConfigModule.hasAbility("BaiduMap");
	}


	public boolean hasIMPicture(){
		// Defaults to true, with the parsing rule left to ConfigManager.
		return ConfigManager.getInstance().getGlobalBooleanConfig(CONFIG_KEY_IM_PICTURE, true);
	}

	/**
	 * 获取是否开启我的电脑会话入口，未配置或不为0时开启
	 * @return
	 */

	public boolean openMyPCSession(){
	boolean flag=false;
	String strConfig=ConfigManager.getInstance().getGlobalConfig(KKCONFIG_KEY_OPEN_MY_PC);
	// An unset key or any value other than "0" turns the entry on, so "1", "" and "yes" all open
	// it.
	if (strConfig==null || !"0".equals(strConfig))
		flag=true;
		return flag;
	}

	public int getKKConfigPersonLevelGap(){
		String strPersonLevelGap = ConfigManager.getInstance().getGlobalConfig(KKCONFIG_KEY_PERSON_LEVEL_GAP);
		int personLevelGap = 0;
		try{
			// A null or non-numeric value throws here and leaves the gap at 0. For example, "3"
			// gives 3 and "-2" is clamped to 0.
			personLevelGap = Integer.valueOf(strPersonLevelGap);
			if (personLevelGap<=0){
				personLevelGap = 0;
			}
		}catch (Exception e){
		   e.printStackTrace();
			Log.error(TAG, "getKKConfigPersonLevelGap:strPersonLevelGap转int错误"+strPersonLevelGap);
		}
		return personLevelGap;
	}
	//按人员级别读取的操作限制
	public PersonLevelCheckPointRst getKKConfigPersonLevelCheckPoint(){
		PersonLevelCheckPointRst rst = new PersonLevelCheckPointRst();
		String json =  ConfigManager.getInstance().getGlobalConfig(KKCONFIG_KEY_PERSON_LEVEL_CHECKPOINT);
		try{
			// The JSON must have all five keys as booleans: a missing key casts null to Boolean,
			// and unboxing it throws, which is caught below.
			Map<String, Object> jsonMap = JSONParser.parse(json);
			boolean disableIm  = (Boolean)jsonMap.get("disable_im");
			boolean hideMobile = (Boolean)jsonMap.get("hide_mobile");
			boolean hideShortNo = (Boolean)jsonMap.get("hide_short_no");
			boolean hidePhone = (Boolean)jsonMap.get("hide_phone");
			boolean hideEmail = (Boolean)jsonMap.get("hide_email");
			// The setters run only after all five reads succeed, so a parse failure returns rst
			// with its defaults untouched rather than a half-filled result.
			rst.setDisableIM(disableIm);
			rst.setHideMobile(hideMobile);
			rst.setHideShortNo(hideShortNo);
			rst.setHidePhone(hidePhone);
			rst.setHideEmail(hideEmail);
		}catch (Exception e){
			e.printStackTrace();
			Log.error(TAG, "getKKConfigPersonLevelCheckPoint:json解析失败"+json);
		}
		return rst;
	}


	/**
     * 是否开启录音
     * 如果从未设置过值，则开启
     * 如果设置为值为0，则关闭，否则，开启
     * @return
     */
    public boolean isOpenAudio(){
        String strConfig = ConfigManager.getInstance().getGlobalConfig(CONFIG_KEY_IM_AUDIO);
        // Audio stays on when the server sends nothing; only the exact string "0" turns it off.
        if(TextUtils.isEmpty(strConfig)){
            return true;
        }
        return !"0".equals(strConfig);
    }
    //控制已安装应用是否显示app应用菜单
    public boolean isOpenAppRunMenu(){
        // Same rule as isOpenAudio: the menu shows unless the value is exactly "0".
        String strConfig = ConfigManager.getInstance().getGlobalConfig(CONFIG_KEY_APP_RUN_MENU);
        if(TextUtils.isEmpty(strConfig)){
            return true;
        }

        if("0".equals(strConfig)){
            return false;
        }

        return true;
    }

    public boolean isOpenFindPwd(){
        // Unlike the audio and menu switches, this defaults to off and opens only for exactly "1".
        String strConfig = ConfigManager.getInstance().getGlobalConfig(CONFIG_KEY_OPEN_FIND_PWD);
        if(TextUtils.isEmpty(strConfig)){
            return false;
        }
        return "1".equals(strConfig);
    }

    public String getFindPwdUrl(){
        String url = null;
        String strConfig = ConfigManager.getInstance().getGlobalConfig(CONFIG_KEY_GET_FIND_PWD_URL);
        if(TextUtils.isEmpty(strConfig)==false){
           // A non-empty value that is not recognised as a URL also yields null; a valid one is
           // passed through fitWWW before it is returned.
           if(FaceModule.isUrl(strConfig)){
               strConfig = FaceModule.fitWWW(strConfig);
               url = strConfig;
           }

        }
        return url;
    }

	/**
     * 将列表按每页8项分组，转换成可以直接输出的列表
     * @param chatToolInfoList
     * @return
     */
    public  ArrayList<ArrayList<ChatToolInfo>> formatToolList(ArrayList<ChatToolInfo> chatToolInfoList){
        ArrayList<ArrayList<ChatToolInfo>> mainList = new ArrayList<ArrayList<ChatToolInfo>>();
        ArrayList<ChatToolInfo> childList = null;
        // Fixed page size of 8; a list of 10 gives two pages, of 8 and 2 items.
        int pageItemSize = 8;
        int count = 0;
        int main_count = 0;
        // An empty input skips the loop and returns an empty outer list, never null.
        for(ChatToolInfo info:chatToolInfoList){

            if(count == 0){
                childList = new ArrayList<ChatToolInfo>();
            }
            childList.add(info);
            count = count + 1;
            main_count = main_count + 1;

            // The last item closes the final page even when it is short; the break stops a full
            // last page from also being added at the page-size check below.
            if(main_count == chatToolInfoList.size()){
                mainList.add(childList);
                break;
            }

            // A full page is added and count is reset, so the next item starts a new inner list.
            // For example, 16 items add the first page here at item 8 and the second page above at
            // item 16.
            if(count == pageItemSize){
                count = 0;
                mainList.add(childList);
            }
        }


        return mainList;
    }
	/*************
	 * 移动模块数据
	 *
	 */
	public static class MobileModule{
	    /**
	     * Holds only the moduleCode read from the "modules" JSON.
	     */
	    public String moduleCode;
	}
}
