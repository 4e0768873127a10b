/*
 * Static device checks: external storage state, whether a package is installed, installing an APK
 * from a file path, and launching another app's launcher activity with the user's token and
 * language. It also holds root and emulator heuristics and a delayed check of which process is in
 * the foreground. Methods share no state; each queries Android system services or the file system
 * on its own. checkHijack is the only method here that defers its work, posting it to the supplied
 * Handler.
 */
package com.lorretec.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * title: DeviceUtil
 * </p>
 * <p>
 * Description: 设备工具类-用于检测
 * </p>
 */
public class DeviceUtil
{
    private static final String TAG = "Device";

    /**
     * SDCard是否存在
     * 
     * @return
     */
    public static boolean checkSDcard()
    {
        // 得到当前外部存储设备的状态
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; MEDIA_MOUNTED_READ_ONLY, removed or unmounted states all
        // return false.
        if (state.equals(Environment.MEDIA_MOUNTED))
        {// 表示SD卡是存在的并且具有读写权限
            return true;
        }
        return false;
    }

    /**
     * 检测应用是安装
     * 
     * @param context
     * 
     * @param packageName
     * @return
     */
    public static boolean chechAppInstallState(Context context, String packageName)
    {
        Log.info("package", "chechAppInstallState packageName " + packageName);
        String tag = "installed app packageName ";
        // Linear scan over every installed package, logging each name and returning on the first
        // exact match, so the cost grows with the number of installed apps.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS);
        for (PackageInfo info : pinfo)
        {

            Log.info("package", tag + info.packageName);
            if (info.packageName.equals(packageName))
            {
                return true;
            }
        }
        return false;

    }

    /**
     * 安装
     * 
     * @param path
     *            安装包路径，url地址不支持
     */
    public static void installApp(Context context, String path)
    {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
        context.startActivity(install);
    }

    /**
     * 启动另一个应用的启动界面
     * 
     * @param context
     * @param packagename
     */
    public static void startAnotherApp(Context context, String packagename)
    {
        PackageInfo pi;
        try
        {
            // A package that is not installed ends the method here after printing the stack trace,
            // so nothing is started.
            pi = context.getPackageManager().getPackageInfo(packagename, 0);
        }
        catch (PackageManager.NameNotFoundException e1)
        {
            e1.printStackTrace();
            return;
        }
        if (pi == null)
        {
            System.out.println("packageInfo==null");
        }
        else
        {
            System.out.println("packageInfo!=null");
        }
        // Asks for activities of that package handling MAIN with the LAUNCHER category, i.e. its
        // launcher entries; only the first one returned is started.
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(pi.packageName);
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(resolveIntent, 0);

        if (resolveInfoList == null || resolveInfoList.size() == 0)
        {
            return;
        }
        ResolveInfo ri = resolveInfoList.iterator().next();
        if (ri != null)
        {
            String packageName = ri.activityInfo.packageName;
            String className = ri.activityInfo.name;

            Intent intent = new Intent(Intent.ACTION_MAIN);
            // NEW_TASK lets the start work from a non-Activity context and opens the other app in
            // its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            ComponentName cn = new ComponentName(packageName, className);

            intent.setComponent(cn);

            // The token falls back to an empty string when the token map or its KK_INNER_DOMAIN
            // entry is missing, so neither the extra nor the URI carries null.
            String t = "";
            Map<String, String> tokenMap = UserManager.getInstance().getUserTokens();
            if (tokenMap != null)
            {
                t = tokenMap.get("KK_INNER_DOMAIN");
            }
            if (t == null)
            {
                t = "";
            }

            // The current language name goes both into the j_lang extra and into the URI query
            // below, where it is not URL-encoded.
            String j_lang = LanguageManager.getInstance().getCurrLanguageName();
            Log.debug("Engine.Device", "start native app,lang:[" + j_lang + "]");

            intent.putExtra("kkToken", t);
            intent.putExtra("j_lang", j_lang);
            try
            {
                // The token and language also go into a kkapp URI as query parameters; only the
                // token is URL-encoded, e.g. a b becomes a+b. An encoding failure is logged and
                // the intent is still started, just without data.
                intent.setData(Uri.parse("kkapp://call_native_app?kkToken=" + URLEncoder.encode(t, "utf-8") + "&j_lang=" + j_lang));
            }
            catch (Exception e)
            {
                Log.error("Device", "", e);
            }

            context.startActivity(intent);
        }
    }

    /**
     * Returns true at the first of three checks that matches, in this order: build tags containing
     * test-keys, a Superuser.apk in /system/app, then an su file in one of the directories scanned
     * by findBinary.
     */
    public static boolean checkDeviceIsRoot()
    {
        String buildTags = android.os.Build.TAGS;

        if (buildTags != null && buildTags.contains("test-keys"))
        {
            return true;
        }
        try
        {
            File file = new File("/system/app/Superuser.apk");

            if (file.exists())
            {
                Log.error("command", "/system/app/Superuser.apk file existed!");
                return true;
            }
            else
            {
                Log.error("command", file.getName() + " Not present!");
            }
        }
        catch (Exception e1)
        {
           
        }

        return findBinary("su");
    }

    public static boolean findBinary(String binaryName)
    {
        boolean found = false;
        if (!found)
        {
            // Checks only that a file of that name exists in each listed directory, stopping at
            // the first hit; permissions and contents are not examined.
            String[] places = { "/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/" };
            for (String where : places)
            {
                if (new File(where + binaryName).exists())
                {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Looks for su in each directory on the PATH environment variable and runs ls -l on it.
     * Returns true when the first output line shows a set-uid owner permission, e.g. -rwsr-xr-x
     * root root ... su.
     */
    public static boolean checkDeviceIsRoot2()
    {
        boolean root = false;
        for (String pathDir : System.getenv("PATH").split(":"))
        {
            if (new File(pathDir, "su").exists())
            {
                Process process = null;
                try
                {
                    // Appends a slash so the joined path is well formed, e.g. /system/xbin gives
                    // /system/xbin/su.
                    if (!pathDir.endsWith("/"))
                    {
                        pathDir = pathDir + "/";
                    }
                    String su_path = pathDir + "su";
                    process = Runtime.getRuntime().exec(new String[] { "ls", "-l", su_path });
                    BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String output = in.readLine();
                    // This continue still runs the finally block, so the ls process is destroyed
                    // before the next directory is tried.
                    if (output == null)
                        continue;
                    if (output.toLowerCase().contains("rwsr"))
                    {
                        return true;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    if (process != null)
                    {
                        process.destroy();
                    }
                }
            }
        }
        return root;
    }

    /**
     * Returns false with no further checks when a useSimulator file exists at the sdcard root or
     * the device matches the excluded model or brand. Otherwise it applies three tests in order
     * (battery, light sensor, Bluetooth) and stops at the first that flags an emulator.
     */
    public static boolean checkDeviceIsSimulator(Context context)
    {
        boolean isSimulator = false;
        String filePath = AndroidUtil.getSdcardRootPath() + "useSimulator";
        File file = new File(filePath);
        if (file.exists())
        {
            Log.debug(TAG, "有useSimulator文件，使用模拟器");
            return false;
        }
        if (Build.MODEL.startsWith("EBEN") || "ErenEben".equals(Build.BRAND))
        {
            Log.debug(TAG, "E人E本设备，不参与模拟器检查");
            return false;
        }
        // 1, 获取电池电压与温度信息
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Passing a null receiver registers nothing and returns the last sticky
        // ACTION_BATTERY_CHANGED broadcast. The 99999 fallback for a missing extra never matches
        // the emulator pattern below.
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        int voltage = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 99999);
        int temperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 99999);

        // Emulator pattern: voltage 0 or 10000 with temperature 0. A real reading such as voltage
        // 4100 and temperature 300 falls through to the light-sensor test.
        if ((voltage == 0 && temperature == 0) || (voltage == 10000 && temperature == 0)) {
            isSimulator = true;
            Log.debug(TAG, "是模拟器  voltage = " + voltage +"; temperature = "+temperature);
        }else {
            // 2, 检测光线传感器
            SensorManager mgr = (SensorManager) (context.getSystemService(Context.SENSOR_SERVICE));
            Sensor lightSensor = mgr.getDefaultSensor(Sensor.TYPE_LIGHT);
            // A device with no default light sensor is treated as an emulator.
            if (lightSensor == null)
            {
                isSimulator = true;
                Log.debug(TAG, "是模拟器  sensor8 = " + lightSensor);
            }
            else
            { // 检测蓝牙设备
                // Last test: a missing default Bluetooth adapter, or one whose name is empty,
                // marks an emulator; only the default adapter from BluetoothAdapter decides the
                // result.
                BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
                BluetoothManager blueManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
                blueManager.getAdapter();
                if (ba != null)
                {
                    String name = ba.getName();
                    if (TextUtils.isEmpty(name))
                    {
                        isSimulator = true;
                        Log.debug(TAG, "是模拟器  name = " + name);
                    }
                }
                else
                {
                    Log.debug(TAG, "是模拟器  ba = " + ba);
                    isSimulator = true;
                }
            }
        }

        return isSimulator;
    }
    
    /**
     * After a one-second delay on the given Handler, finds the first running process with
     * foreground importance. If that process is neither this app nor a system-image app, it shows
     * a warning toast; any Throwable is logged and swallowed.
     */
    public static void checkHijack(final Activity context,Handler handler){
        Runnable r = new Runnable() {
            
            @Override
            public void run() {
                try
                {
                    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
                    String pkgName = "";
                    for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses)
                    {
                        Log.error(TAG, " >>  pkgName = " + processInfo.processName + " ,importance = " + processInfo.importance);
                        // Stops at the first foreground process; if none is found pkgName stays
                        // empty and no toast is shown.
                        if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                        {
                            Log.error(TAG, " >> FOREGROUND -- " + processInfo.processName);
                            pkgName = processInfo.processName;
                            break;
                        }
                    }
                    
                    Log.error(TAG, "foregroundAct:"+pkgName);
                    boolean toFinish = false;
                    if(!TextUtils.isEmpty(pkgName)){
                        // startsWith also matches this app's own extra processes, whose names are
                        // the package name plus a colon suffix.
                        if(pkgName.startsWith(context.getPackageName())){
                            //自己程序
                            
                        }else{
                            toFinish = true;
                            
                                PackageManager pm = context.getPackageManager();
                                try {
                                    // The process name is looked up as a package name; a name that
                                    // is not a package throws, and the catch treats that as no
                                    // warning.
                                    PackageInfo info = pm.getPackageInfo(pkgName, 0);
                                    int flag = 0;
                                    if (info != null && info.applicationInfo != null) {
                                        flag = info.applicationInfo.flags;
                                    }
                                    Log.error(TAG, "PackageInfo:"+info+",flag:"+flag);
                                    
                                    // FLAG_SYSTEM marks an app from the system image, e.g. the
                                    // launcher, so bringing it forward does not trigger the
                                    // warning.
                                    if (info != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                                    	Log.error(TAG, " 是系统System_Image 的界面  ");
                                    	toFinish = false;
                                    }
                                } catch (Exception e) {
								Log.error(TAG, "", e);
								toFinish = false;
                                }
                           
                            
                        }
                        
                        
                       
                    }
                    
                    // The toast text is the app-name string followed directly by the login-safety
                    // hint string, with no separator.
                    if(toFinish){
                            CustemToast.showToast(context,context.getResources().getString(R.string.m00_app_name) +
                                    context.getResources().getString(R.string.m01_login_safe_hint));
                    }
                }
                catch (Throwable e)
                {
                    Log.error(TAG, "", e);
                }
            }
        };
        // The check runs on the Handler's thread one second after this call, not at once.
        handler.postDelayed(r, 1000);
        
    }
}
