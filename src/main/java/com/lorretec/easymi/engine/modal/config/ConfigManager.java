/*
 * Keeps corporate and per-user configuration in Android SharedPreferences and syncs user settings
 * with the KK.UserManager remote service through the proxy obtained from CommunicatorManager. A
 * single eager instance holds three shared fields: initCorpConfig sets the corp file and the
 * context, initUserConfig opens a file named after the user ID, and the release methods set them
 * back to null. Several readers check for null and fall back, but clearCorpConfig is the only
 * writer that does, so the matching init must run first. Server data arrives through
 * saveCorpConfig and refreshUserConfigFromServer, which put non-InValid entries, remove InValid
 * ones, commit, then send a broadcast.
 */
package com.lorretec.easymi.engine.modal.config;

import KK.CorpConfig;
import KK.EState;
import KK.GetUserConfigRequest;
import KK.GetUserConfigResponse;
import KK.GetUserConfigResponseHolder;
import KK.SetUserConfigRequest;
import KK.SetUserConfigResponse;
import KK.SetUserConfigResponseHolder;
import KK.UserConfig;
import KK.UserManagerPrx;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;

public class ConfigManager
{
    public static final String TAG = "Engine.Config";

    private static ConfigManager instance = new ConfigManager();

    /**
     * Stored in the same per-user preferences file as the config values and holds the newest
     * server lastUpdate applied so far.
     */
    private static final String KEY_USER_CONFIG_LASTUPDATE = "__user__config__lastupdate";

    /**
     * Corp preferences file; null until initCorpConfig and again after releaseCorpConfig.
     */
    private SharedPreferences pref_corp;
    /**
     * Preferences file config.user.<userID> of the current user; null until initUserConfig and
     * again after releaseUserConfig.
     */
    private SharedPreferences pref_user;
    /**
     * Set together with pref_corp and also used by the finger tips methods to open their own
     * preferences file.
     */
    private Context context;


    /**
     * These keys are written to the user file by the fingerprint, gesture and failed-count
     * methods, except the setup tips key, which goes to the separate engine.userSetFinger file.
     */
    public static final String CONFIN_KEY_FINGER_PASSWORD_CONFIG = "kk_sysconfig_finger_password";
    public static final String CONFIN_KEY_MAYI_FINGER_PASSWORD_CONFIG = "kk_sysconfig_mayi_finger_password";
    private static final String CONFIN_KEY_GESTURE_PASSWORD_CONFIG = "kk_sysconfig_gesture_password";
    private static final String CONFIN_KEY_LOCK_FAILED_COUNT = "kk_config_unlock_failed_count";
    public static final String CONFIN_SETUP_FINGER_TIPS = "kk_sysconfig_setup_finger_tips";

    private ConfigManager()
    {

    }

    public static ConfigManager getInstance()
    {
        return instance;
    }

    /**
     * Removes every corp key; does nothing before initCorpConfig or after releaseCorpConfig.
     */
    public void clearCorpConfig()
    {
        if(pref_corp != null)
        {
            SharedPreferences.Editor editor = pref_corp.edit();
            editor.clear();
            editor.commit();
        }
    }

    public void initCorpConfig(Context context)
    {
        this.context = context;
        this.pref_corp = context.getSharedPreferences("config.corp", Context.MODE_PRIVATE);
    }

    /**
     * Replaces any previously opened user file, so switching users only needs another call; the
     * context argument is not kept.
     */
    public void initUserConfig(int userID,Context context)
    {
        this.pref_user = context.getSharedPreferences("config.user." + userID, Context.MODE_PRIVATE);
    }

    public void releaseUserConfig()
    {
        this.pref_user = null;
    }

    public void releaseCorpConfig()
    {
        pref_corp = null;
        context = null;
    }

    /**
     * Returns 0 when no user file is open or nothing has been synced yet, and the refresh request
     * sends that value as its lastUpdate.
     */
    private long getUserConfigLastUpdate()
    {
        if (pref_user != null)
        {
            return pref_user.getLong(KEY_USER_CONFIG_LASTUPDATE, 0);
        }

        return 0;
    }

    private void saveUserConfigLastUpdate(long lastupdate)
    {
        SharedPreferences.Editor editor = pref_user.edit();
        editor.putLong(KEY_USER_CONFIG_LASTUPDATE, lastupdate);
        editor.commit();
    }

    /**
     * Needs initCorpConfig first, since pref_corp is used without a check. The broadcast is sent
     * after the commit even when the array is empty.
     */
    public void saveCorpConfig(CorpConfig[] config)
    {
        Log.debug(TAG, "saveCorpConfig(" + config.length + ")");

        SharedPreferences.Editor editor = pref_corp.edit();
        for (CorpConfig corpConfig : config)
        {
            Log.debug(TAG, "config:[" + corpConfig.configName + "," + corpConfig.configValue + "],"
                    + corpConfig.configState.name());
            if (corpConfig.configState == EState.InValid)
            {
                editor.remove(corpConfig.configName);
            }
            else
            {
                editor.putString(corpConfig.configName, corpConfig.configValue);
            }
        }

        editor.commit();
        
        //发送通知
        BroadcastSender.getInstance()
                .sendRefreshConfigFromServerSuccBC();
    }

    /**
     * Gives null when the key is missing.
     */
    public String getUserConfig(String key)
    {
        return getUserConfig(key, null);
    }

    /**
     * Returns null, not defaultValue, when no user file is open; otherwise the stored string or
     * defaultValue.
     */
    public String getUserConfig(String key, String defaultValue)
    {
        if (pref_user == null)
        {
            return null;
        }

        return pref_user.getString(key, defaultValue);
    }

    /**
     * Returns -1 when the UserManager proxy is unavailable, -3 when the remote call throws, and
     * otherwise the server's retCode. A single Valid entry is sent, identified by device ID,
     * current user ID and voucher.
     */
    private int saveUserConfig2Server(String key, String value)
    {
        int retCode = 0;
        UserManagerPrx userManagerPrx = (UserManagerPrx) CommunicatorManager.getInstance()
                .getCmdIceProxy("KK.UserManager.ID");
        if (userManagerPrx == null)
        {
            retCode = -1;
        }
        else
        {
            SetUserConfigRequest req = new SetUserConfigRequest();
            req.deviceID = DeviceManager.getInstance()
                    .getDeviceID();
            req.userID = UserManager.getInstance()
                    .getCurrUserID();
            req.userVoucher = UserManager.getInstance()
                    .getUserVoucher();

            UserConfig config = new UserConfig();
            config.configName = key;
            config.configValue = value;
            config.configState = EState.Valid;
            req.userConfig = new UserConfig[] { config };

            SetUserConfigResponseHolder respHolder = new SetUserConfigResponseHolder();
            try
            {
                userManagerPrx.setUserConfig(req, respHolder);
                SetUserConfigResponse resp = respHolder.value;
                Log.debug(TAG, "SetUserConfigResponse,retCode:" + resp.retCode);
                retCode = resp.retCode;
            }
            catch (Exception e)
            {
                Log.error(TAG, "saveUserConfig2Server failed.", e);
                retCode = -3;
            }
        }

        return retCode;
    }

    /**
     * With save2server false, retCode stays 0 and the value is only written locally. With true,
     * the local write happens only when the server returned 0, so the two stay in step. Needs
     * initUserConfig first because pref_user is used without a check.
     */
    public int setUserConfig(String key, String value, boolean save2server)
    {
        int retCode = 0;
        if (save2server)
        {
            retCode = saveUserConfig2Server(key, value);
        }

        if (retCode == 0)
        {
            SharedPreferences.Editor editor = pref_user.edit();
            editor.putString(key, value);
            editor.commit();
        }

        return retCode;
    }

    public String getGlobalConfig(String key)
    {
        return getGlobalConfig(key, null);
    }

    /**
     * User values shadow corp values. The user file is read with a null default so that a miss
     * falls through to the corp file, and only the corp lookup applies defaultValue; for example,
     * a key missing for the user but stored as "5" for the corp gives "5". If no corp file is
     * open, a miss returns null even when a defaultValue is given.
     */
    public String getGlobalConfig(String key, String defaultValue)
    {
        String value = null;
        if (pref_user != null)
        {
            value = pref_user.getString(key, null);
        }

        if (value == null && pref_corp != null)
        {
            value = pref_corp.getString(key, defaultValue);
        }

        return value;
    }

    /**
     * Trimmed, lower-cased values "1", "on" and "2" count as true and any other stored value
     * counts as false: " ON " gives true, while "0" or "true" gives false. defaultValue is used
     * only when neither file has the key.
     */
    public boolean getGlobalBooleanConfig(String key, boolean defaultValue)
    {
        String valueStr = getGlobalConfig(key);
        if (valueStr != null)
        {
            valueStr = valueStr.trim()
                    .toLowerCase();
            if (valueStr.equals("1") || valueStr.equals("on") || valueStr.equals("2"))
            {
                return true;
            }
            return false;
        }

        return defaultValue;
    }
    
    /**
     * Sends the stored lastUpdate with the request, applies the returned entries to the user file,
     * and moves the stored timestamp forward to the largest entry lastUpdate. Failures are only
     * logged. No broadcast is sent when retCode is non-zero or the result is empty.
     */
    public void refreshUserConfigFromServer()
    {
        Log.debug(TAG, "refreshUserConfigFromServer()");
        
        UserManagerPrx userManagerPrx = (UserManagerPrx) CommunicatorManager.getInstance()
                .getCmdIceProxy("KK.UserManager.ID");
        if(userManagerPrx == null)
        {
            Log.error(TAG, "no userManagerPrx exists...");
            return;
        }
        
        GetUserConfigRequest req = new GetUserConfigRequest();
        req.deviceID = DeviceManager.getInstance()
                .getDeviceID();
        req.userID = UserManager.getInstance()
                .getCurrUserID();
        req.userVoucher = UserManager.getInstance()
                .getUserVoucher();
        req.lastUpdate = getUserConfigLastUpdate();
        
        Log.debug(TAG, "req.lastUpdate:" + req.lastUpdate);
        
        GetUserConfigResponseHolder respHolder = new GetUserConfigResponseHolder();
        try
        {
            userManagerPrx.getUserConfig(req, respHolder);
            GetUserConfigResponse resp = respHolder.value;
            Log.debug(TAG, "GetUserConfigResponse,retCode:" + resp.retCode);
            if(resp.retCode == 0)
            {
                //save to local
                if(resp.userConfig.length > 0)
                {
                    Log.debug(TAG, "config size:" + resp.userConfig.length);
                    // Entries can come in any order, so the maximum is tracked; lastUpdate values
                    // 30, 50 and 40 store 50.
                    long maxLastUpdate = 0;
                    SharedPreferences.Editor editor  = pref_user.edit();
                    for (UserConfig config : resp.userConfig)
                    {
                        Log.debug(TAG, "UserConfig:" + config.configName + "/" + config.configValue
                                + ",state:" + config.configState.name());
                        
                        if(config.lastUpdate > maxLastUpdate)
                        {
                            maxLastUpdate = config.lastUpdate;
                        }
                        
                        if (config.configState == EState.InValid)
                        {
                            editor.remove(config.configName);
                        }
                        else
                        {
                            editor.putString(config.configName, config.configValue);
                        }
                    }
                    editor.commit();
                    
                    // A zero maximum leaves the earlier timestamp in place, so entries without a
                    // lastUpdate do not reset the sync point to 0.
                    if(maxLastUpdate > 0)
                    {
                        saveUserConfigLastUpdate(maxLastUpdate);
                    }
                    
                    //发送通知
                    BroadcastSender.getInstance()
                            .sendRefreshUserConfigFromServerSuccBC();
                }
            }
        }
        catch (Exception e)
        {
            Log.error(TAG, "refreshUserConfigFromServer failed.", e);
        }
    }

    /**
     * Reads any boolean user key and defaults to false when the key is absent or no user file is
     * open.
     */
    public boolean getUserConfigFinerprintPwd(String key)
    {
        boolean value = false;
        if (pref_user != null)
        {
            value = pref_user.getBoolean(key, false);
        }
        return value;
    }

    public void saveUserConfigFingerprintPwd(boolean fingerprint)
    {
        SharedPreferences.Editor editor = pref_user.edit();
        editor.putBoolean(CONFIN_KEY_FINGER_PASSWORD_CONFIG, fingerprint);
        editor.commit();
    }

    public void saveUserConfigMayiFingerprintPwd(boolean fingerprint)
    {
        SharedPreferences.Editor editor = pref_user.edit();
        editor.putBoolean(CONFIN_KEY_MAYI_FINGER_PASSWORD_CONFIG, fingerprint);
        editor.commit();
    }

    public void saveUserConfigGesturePwd(String gestrePassword)
    {
        SharedPreferences.Editor editor = pref_user.edit();
        editor.putString(CONFIN_KEY_GESTURE_PASSWORD_CONFIG, gestrePassword);
        editor.commit();
    }

    public void setGestureUnlockFailedCount(int count)
    {
        SharedPreferences.Editor editor = pref_user.edit();
        editor.putInt(CONFIN_KEY_LOCK_FAILED_COUNT, count);
        editor.commit();
    }

    /**
     * Falls back to 4 when no count has been stored; pref_user must be open, since it is not
     * checked here.
     */
    public int getGestureUnlockFailedCount()
    {
        return pref_user.getInt(CONFIN_KEY_LOCK_FAILED_COUNT,4);
    }

    /**
     * Goes to ConfigDAO's database table rather than to either preferences file.
     */
    public void addReliableHttpsUrl(String url)
    {
        ConfigDAO.addReliableHttpsUrl(url);
    }

    public boolean isUrlReliable(String url)
    {
        return ConfigDAO.isUrlReliable(url);
    }

    /**
     * Writes to the engine.userSetFinger file, which is not tied to a user ID, so the flag
     * survives user switches. Needs initCorpConfig to have set context.
     */
    public void setFingerTips(boolean fingerprint)
    {
        SharedPreferences config = context.getSharedPreferences("engine.userSetFinger",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = config.edit();
        editor.putBoolean(CONFIN_SETUP_FINGER_TIPS, fingerprint);
        editor.commit();
    }

    /**
     * Returns false when context is null, that is before initCorpConfig or after
     * releaseCorpConfig.
     */
    public boolean getFingerTips()
    {
        boolean fingerTips = false;
        if(context != null)
        {
            SharedPreferences config = context.getSharedPreferences("engine.userSetFinger",
                    Context.MODE_PRIVATE);
            fingerTips = config.getBoolean(CONFIN_SETUP_FINGER_TIPS,false);
        }

        return fingerTips;
    }
}
