/*
 * Holds device, corporation and sync state for the engine in the single SharedPreferences file
 * engine.device. Every public accessor goes through one of the private typed helpers, which reopen
 * the file by name from the static context and commit each change on its own, so init must run
 * before any other call. A key must be read with the same type it was written with, because
 * SharedPreferences throws ClassCastException on a type mismatch.
 */
package com.lorretec.easymi.engine.modal.device;

import KK.EAuthType;

import android.content.Context;
import android.content.SharedPreferences;

class DeviceDAO
{
    private static final String SHAREDPREFE_NAME = "engine.device";


    private static final String KEY_CORPCODE = "corpCode";
    private static final String KEY_CORP_ID = "corpID";
    private static final String KEY_DEVICEID = "deviceId";
    private static final String KEY_AUTH_MODE = "authMode";
    private static final String KEY_DEVICELOCK = "deviceLock";
    private static final String KEY_USER_NAME = "DeviceUserID";
    private static final String KEY_CORP_NAME = "corpName";
    private static final String KEY_CORP_NAME_EN = "corpNameEn";
    private static final String KEY_MAC = "mac_address";
    private static final String KEY_CORP_INFO_LAST_UPDATE = "corpInfoLastUpdate";
    private static final String KEY_CORP_URL_LAST_UPDATE = "corpUrlLastUpdate";                     //企业的url信息更新时间戳
    private static final String KEY_CORP_CONF_LAST_UPDATE = "corpConfigLastUpdate";
    private static final String KEY_USER_DOMAIN = "userDomain";                                     //用户登陆域名
    private static final String KEY_THIRD_PARTY_PUSH_TOKEN = "pushToken";
    private static final String KEY_CLEAR_COOKIE_WHEN_APP_START = "clearCookieWhenAppStart";            //APP启动时是否清除http的cookie
    private static final String KEY_SERVERENDPOINT="ServerEndpoint";

    private static final String KEY_INDEXENDPOINT="IndexEndpoint";

    /**
     * Shared by all static methods; any call before init dereferences null.
     */
    private static Context context = null;

    public static void init(Context initContext){

        context = initContext;
    }

    /**
     * Returns null when no index endpoint is saved; removeIndexEndPoint returns it to that state.
     */
    public static String getIndexEndPoint(){
        return getSharedPreferences(KEY_INDEXENDPOINT,null);
    }

    public static void saveIndexEndPoint(String index_endPoint){

        saveSharedPreferences(KEY_INDEXENDPOINT,index_endPoint);
    }

    public static void removeIndexEndPoint(){

        removeSharedPreferences(KEY_INDEXENDPOINT);
    }

    public static void removeServerEndPoint(){

        removeSharedPreferences(KEY_SERVERENDPOINT);
    }

    /**
     * Returns null when no server endpoint is saved or after removeServerEndPoint.
     */
    public static String getServerEndPoint(){

        return getSharedPreferences(KEY_SERVERENDPOINT,null);

    }

    public static void saveServerEndPoint(String server_endPoint){

        saveSharedPreferences(KEY_SERVERENDPOINT,server_endPoint);

    }



    public static String getCorpCode()
    {
        return getSharedPreferences(KEY_CORPCODE, null);

    }

    public static void saveCorpCode(String corpCode)
    {
        saveSharedPreferences(KEY_CORPCODE, corpCode);
    }

    public static String getCorpName()
    {
        return getSharedPreferences(KEY_CORP_NAME, null);
    }

    public static void saveCorpName(String name)
    {
        saveSharedPreferences(KEY_CORP_NAME, name);
    }

    public static String getCorpNameEn()
    {
        return getSharedPreferences(KEY_CORP_NAME_EN, null);
    }

    public static void saveCorpNameEn(String name)
    {
        saveSharedPreferences(KEY_CORP_NAME_EN, name);
    }

    /**
     * Gives 0 when no device ID has been saved.
     */
    public static int getDeviceId()
    {
        return getSharedPreferences(KEY_DEVICEID, 0);
    }

    public static void saveDeviceId(int deviceId)
    {
        saveSharedPreferences(KEY_DEVICEID, deviceId);
    }

    /**
     * Stored as ordinal plus one, so 0, the default for a missing key, means unset. For example,
     * the enum at ordinal 2 is saved as 3 and read back as values()[2]. Missing or out-of-range
     * values yield LocalAuth.
     */
    public static EAuthType getAuthMode()
    {
        EAuthType mode = EAuthType.LocalAuth;

        int mode_int = getSharedPreferences(KEY_AUTH_MODE, 0);
        if (mode_int > 0 && mode_int <= EAuthType.values().length)
        {
            mode = EAuthType.values()[mode_int - 1];
        }

        return mode;
    }

    /**
     * The ordinal itself is persisted, so reordering the enum would change what saved values map
     * to.
     */
    public static void saveAuthMode(EAuthType authMode)
    {
        saveSharedPreferences(KEY_AUTH_MODE, authMode.ordinal() + 1);
    }

    /**
     * Only the presence of the key counts; the stored "LOCK" text is never compared.
     */
    public static boolean isDeviceLock()
    {

        return getSharedPreferences(KEY_DEVICELOCK, null) != null;
    }

    /**
     * Unlocking removes the key rather than storing a false value, matching the presence test in
     * isDeviceLock.
     */
    public static void setDeviceLock(boolean isLock)
    {
        if (isLock)
        {
            saveSharedPreferences(KEY_DEVICELOCK, "LOCK");
        }
        else
        {
            removeSharedPreferences(KEY_DEVICELOCK);
        }
    }

    /**
     * Removes every key in engine.device at once, including endpoints, device ID, auth mode and
     * push token.
     */
    public static void clearData()
    {
        SharedPreferences config = context.getSharedPreferences(SHAREDPREFE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = config.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * The helpers are overloaded by the type of the default: a String default selects getString,
     * an int selects getInt and a long selects getLong, so each caller picks the stored type
     * through the literal it passes.
     */
    private static String getSharedPreferences(String key, String defaultValue)
    {

        SharedPreferences config = context.getSharedPreferences(SHAREDPREFE_NAME,
                Context.MODE_PRIVATE);
        return config.getString(key, defaultValue);
    }

    /**
     * commit writes synchronously before returning, and each save commits on its own rather than
     * being batched with others.
     */
    private static void saveSharedPreferences(String key, String value)
    {
        SharedPreferences config = context.getSharedPreferences(SHAREDPREFE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = config.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private static int getSharedPreferences(String key, int defaultValue)
    {
        SharedPreferences config = context.getSharedPreferences(SHAREDPREFE_NAME,
                Context.MODE_PRIVATE);

        return config.getInt(key, defaultValue);
    }

    private static void saveSharedPreferences(String key, int value)
    {
        SharedPreferences config = context.getSharedPreferences(SHAREDPREFE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = config.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    private static long getSharedPreferences(String key, long defaultValue)
    {
        SharedPreferences config = context.getSharedPreferences(SHAREDPREFE_NAME,
                Context.MODE_PRIVATE);

        return config.getLong(key, defaultValue);
    }

    private static void saveSharedPreferences(String key, long value)
    {
        SharedPreferences config = context.getSharedPreferences(SHAREDPREFE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = config.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Used where absence has a meaning, such as the lock flag, the cleared push token and the
     * removed endpoints.
     */
    private static void removeSharedPreferences(String key)
    {
        SharedPreferences config = context.getSharedPreferences(SHAREDPREFE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = config.edit();
        editor.remove(key);
        editor.commit();
    }

    public static void saveDeviceUser(String userName)
    {
        saveSharedPreferences(KEY_USER_NAME, userName);
    }

    /**
     * Reads back the value written by saveDeviceUser under the DeviceUserID key, or null if none
     * was written.
     */
    public static String getDiviceUser()
    {
        return getSharedPreferences(KEY_USER_NAME, null);
    }

    public static void saveMac(String mac)
    {
        saveSharedPreferences(KEY_MAC, mac);
    }

    public static String getMac()
    {
        return getSharedPreferences(KEY_MAC, null);
    }

    public static void saveCorpID(int corpID)
    {
        saveSharedPreferences(KEY_CORP_ID, corpID);
    }

    /**
     * Gives 0 when no corp ID has been saved.
     */
    public static int getCorpID()
    {
        return getSharedPreferences(KEY_CORP_ID, 0);
    }

    public static void saveCorpInfoLastUpdate(long lastUpdate)
    {
        saveSharedPreferences(KEY_CORP_INFO_LAST_UPDATE, lastUpdate);
    }

    /**
     * The 0L literal selects the long overload; passing 0 would call getInt on a value stored with
     * putLong and throw ClassCastException.
     */
    public static long getCorpInfoLastUpdate()
    {
        return getSharedPreferences(KEY_CORP_INFO_LAST_UPDATE, 0L);
    }

    public static void saveCorpUrlLastUpdate(long lastUpdate)
    {
        saveSharedPreferences(KEY_CORP_URL_LAST_UPDATE, lastUpdate);
    }

    public static long getCorpUrlLastUpdate()
    {
        return getSharedPreferences(KEY_CORP_URL_LAST_UPDATE, 0L);
    }

    public static void saveCorpConfigLastUpdate(long lastUpdate)
    {
        saveSharedPreferences(KEY_CORP_CONF_LAST_UPDATE, lastUpdate);
    }

    public static long getCorpConfigLastUpdate()
    {
        return getSharedPreferences(KEY_CORP_CONF_LAST_UPDATE, 0L);
    }

    public static String getUserDomain()
    {
        return getSharedPreferences(KEY_USER_DOMAIN, null);
    }

    public static void saveUserDomain(String userdomain)
    {
        saveSharedPreferences(KEY_USER_DOMAIN, userdomain);
    }

    /**
     * Returns null before any token is saved and after clearPushToken.
     */
    public static String getPushToken()
    {
        return getSharedPreferences(KEY_THIRD_PARTY_PUSH_TOKEN, null);
    }

    public static void savePushToken(String pushToken)
    {
        saveSharedPreferences(KEY_THIRD_PARTY_PUSH_TOKEN, pushToken);
    }

    public static void clearPushToken()
    {
        removeSharedPreferences(KEY_THIRD_PARTY_PUSH_TOKEN);
    }

    /**
     * Stored as int 1 or 0; a missing key reads as 0 and therefore as false.
     */
    public static boolean getClearCookieWhenAppStart()
    {
        int flag = getSharedPreferences(KEY_CLEAR_COOKIE_WHEN_APP_START, 0);
        return flag == 0 ? false : true;
    }

    public static void saveClearCookieWhenAppStart(boolean need)
    {
        saveSharedPreferences(KEY_CLEAR_COOKIE_WHEN_APP_START, need ? 1 : 0);
    }

}
