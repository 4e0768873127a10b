/*
 * Reads a global config value from either process: the main process asks ConfigManager directly,
 * while other processes go through the AidlManager. Both paths fall back to the given default.
 */
package com.lorretec.eweixin.util;

import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.aidl.AidlManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;

public class GlobalConfigUtil {
    /**
     * 进程内外通用的方式获取GlobalConfig
     * @param key   键
     * @return      配置值
     */
    public static String getGlobalConfigWithProcess( String key ){
        // With no default supplied, a missing value comes back as null.
        String defaultString = null;
        return getGlobalConfigWithProcess(key, defaultString);
    }
    /**
     * 进程内外通用的方式获取GlobalConfig
     * @param key   键
     * @param defaultString 默认值
     * @return      配置值
     */
    public static String getGlobalConfigWithProcess( String key,String defaultString ){
        String value =defaultString;
        // An empty or null key returns the default without any lookup.
        if ( !StringUtil.isEmpty(key) ){
            if ( !EasyMIApplication.atMainProcess ){//不在主进程,采用AIDL
                AidlManager aidlManager = EasyMIApplication.getInstance().runtime.getAidlManager();
                // If no AidlManager is available, the default is returned.
                if ( aidlManager != null ){
                    value = aidlManager.getGlobalConfig(key);
                    // An empty value coming over AIDL is treated as missing, whereas the
                    // main-process path passes the default straight to ConfigManager.
                    if ( StringUtil.isEmpty(value)){
                        value =defaultString;
                    }
                }
            } else {
                value = ConfigManager.getInstance().getGlobalConfig(key,defaultString);
            }
        }
        return value;
    }
}
