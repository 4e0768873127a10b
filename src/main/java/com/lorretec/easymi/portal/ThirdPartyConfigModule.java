/*
 * Loads on/off switches for third-party modules from an asset text file into a static map, and
 * reads string values from the app manifest meta-data. init must run first: it stores the context
 * that getThirdPartyConfig needs and fills the map that hasAbility reads.
 */
package com.lorretec.easymi.portal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lorretec.common.log.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class ThirdPartyConfigModule {
    public static final String TAG = "ThirdPartyConfigModule";
    /**
     * Keyed by module code; a repeated init adds or overwrites entries without clearing old ones.
     */
    public static Map<String,Boolean> configMap = new HashMap<>();
    private static Context mContext;
    public static void init(Context context) {
        mContext = context;
        try (InputStream is = context.getAssets().open("thirdPartyModuleConfig.txt");
             InputStreamReader isr = new InputStreamReader(is);
             BufferedReader br = new BufferedReader(isr)) {
            String line = br.readLine();
            while(line != null) {
                // Only lines that split into exactly two parts are kept, so "a:b:c" is skipped;
                // parseBoolean is true only for "true" in any case, so "chat:yes" stores false.
                String[] ss = line.split(":");
                if(ss.length == 2) {
                    String code = ss[0];
                    String supportStr = ss[1];
                    configMap.put(code,Boolean.parseBoolean(supportStr));
                }
                line = br.readLine();
            }
        } catch (IOException e) {
            // A read failure keeps whatever entries were read before it.
            e.printStackTrace();
        }
    }

    public static void release() {
    }

    public static boolean hasAbility(String key){
        Boolean hasFlag = configMap.get(key);
        // Codes not in the file count as unsupported.
        if(hasFlag == null) {
            return false;
        }
        return hasFlag.booleanValue();
    }

    public static String getThirdPartyConfig(String key) {
        String result = "";
        // Returns null before init; a missing key instead gives "".
        if (mContext == null){
            return null;
        }
        try {
            ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            Object obj = appInfo.metaData == null ? null : appInfo.metaData.get(key);
            if (obj == null){
                Log.error(TAG, "ThirdPartyConfig value is null !");
                result = "";
            }else{
                result = String.valueOf(obj);
                // A "NumStr" prefix is stripped, so "NumStr123" becomes "123".
                if (result.startsWith("NumStr")){
                    result = result.substring(6);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.error(TAG, "", e);
            // Package lookup failure returns null, not "".
            result = null;
        }
        return result;
    }
}
