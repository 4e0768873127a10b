/*
 * Holds app-wide constants and switches, and resolves ROOTDIR, the app's data directory ending in
 * a slash. init must run before ROOTDIR is read. It picks the directory by asking the platform's
 * UserHandle, through reflection, for the current user id.
 */
package com.lorretec.easymi;

import android.content.Context;

import com.lorretec.common.log.Log;

import java.lang.reflect.Method;

public class Constants {
    public static final String CHECK_SIGN_MD5 = "xxxxx";

    private static final String SECURITY = "@SECURITY";

    // 是否使用自定义键盘功能
    public static boolean isCustomKeyboard(){
        // SECURITY begins with "@", so as written this returns false, and the same test makes
        // isCheckRoot return false.
        return !SECURITY.startsWith("@");
    }

    // 是否打开检测越狱功能
    public static boolean isCheckRoot(){
        return !SECURITY.startsWith("@");
    }

	public static final String SIGN_MD5 = "7CB81937B9AEBE8EF796E17AC3C1FED7";
	public static final String INDEX_ENDPOINT = "Glacier2-ssl.EasyMI/router:ssl -p 5100 -h server.example";
	public static String ROOTDIR;
    public static void init(Context context){
    	if(isAdministratorUser()){
    		ROOTDIR = context.getApplicationInfo().dataDir+"/";
    	}else{
    		String path = context.getApplicationContext().getFilesDir().getAbsolutePath();
    		// Keeps everything up to and including the last slash, so "/data/user/10/pkg/files"
    		// becomes "/data/user/10/pkg/".
    		ROOTDIR = path.substring(0,path.lastIndexOf("/")+1);
    	}
    	Log.info("ccc",ROOTDIR);
    }
	private static boolean isAdministratorUser(){
		try {
			int id = 0;
			Class handle = Class.forName("android.os.UserHandle");
			Method[] am = handle.getDeclaredMethods();
			for (Method method : am) {
				if(method.getName().equals("myUserId")){
					method.setAccessible(true);
					// myUserId is static, so the receiver is null, and the boxed Integer result is
					// unboxed into id.
					id = (Integer) method.invoke(null,(Object[])null);
					if(id == 0){
						return true;
					}else{
						return false;
					}
				}
			}
		} catch (Exception e) {
			Log.error("Constants","",e);
		}

		// Reached when no myUserId method is found or the reflective call throws, so such cases
		// take the same branch as user 0.
		return true;
	}
}
