/*
 * Runs an automatic once-a-day attendance sign-in for one user. init reads the global config,
 * skips the run if today's day-of-month is already saved in SharedPreferences, waits on the caller
 * until the configured window opens if needed, then starts AttendanceThread. The thread fetches
 * the user's attendance data with WebView cookies, and isCheckWorkAttendance matches the connected
 * Wi-Fi access point against the configured ones. If none matches, it asks for location permission
 * and compares the first location fix with the configured coordinates. A match posts the sign-in;
 * a status of 0 or 1 saves today, ends the loop and shows a popup and a notification.
 */
package com.lorretec.eweixin.portal.attendance;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.PositionUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portalUI.chat.util.UtilTool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class AttendanceModule {
    public static final  String  TAG = "AttendanceModule";
    public Context context;
    private AttendanceThread attendanceThread;
    /**
     * Lock object, replaced on each run that init starts; the thread holds it for each whole pass
     * of its loop, so init must have set it before the thread runs.
     */
    private Object obj;
    private WifiManager mWifiManager;
    private LocationClient mLocationClient;
    private WifiInfo mWifiInfo;
    private MyBDLocationListner mListner;
    /**
     * Earth radius in metres, which makes getDistance return metres.
     */
    private final double EARTH_RADIUS = 6378137.0;

    private double mCurrentLantitude;
    private double mCurrentLongitude;
    private String mCurrentAddress;
    /**
     * Reset to true in init; the listener acts on the first non-null fix only, then clears it and
     * stops the client.
     */
    private boolean isFirstLoc = true; // 是否首次定位
    /**
     * Wi-Fi values sent with every post; they stay empty unless isCheckWifi found a matching
     * access point.
     */
    private String mBSSID ="";
    private String mSSID ="";
    private int userID;
    private String fdStartTime ="";
    private String fdSignTime ="";
    private String mstartTime ="";
    /**
     * Distance threshold in metres, taken from the server data each time a configured location is
     * checked.
     */
    private int fdLimit =0;
    /**
     * Day of the month (1 to 31), saved after a successful sign-in and compared with the stored
     * value on the next init.
     */
    private int currentDate =1;
    private AttendanceInfoBean attendanceInfoBean = null;
    /**
     * These volatile flags are read by the attendance thread and written from init, the post
     * handler and stopAttendanceThread, which may run on other threads.
     */
    private volatile boolean executeFlag = false;
    private volatile boolean isAgainConnect = false;
    private volatile int mConnectCount = 0;
    /**
     * 2 means nothing is settled yet and keeps the loop going; it becomes 1 on a rest day and
     * otherwise takes the status returned by the save request.
     */
    private int status = 2;
    private String getAttendInfoUrl = "";
    private String postSaveAttendInfoUrl = "";

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile AttendanceModule instance = null;
    // 确保单例
    private AttendanceModule() {
    }
    /**
     * Checks once without the lock and once inside it, so only the first caller builds the
     * instance.
     */
    public static AttendanceModule getInstance() {
        if (instance == null) {
            synchronized (AttendanceModule.class) {
                if (instance == null) {
                    instance = new AttendanceModule();
                }
            }
        }
        return instance;
    }
    /**
     * Sets up and may start the sign-in run; when the current time is before the window, it sleeps
     * on the calling thread until the window opens before starting the thread.
     */
    @SuppressLint("WrongConstant")
    public void init(final int userID,Context context) {

        this.userID = userID;
        this.context = context;

        String epk_outer_domain = ConfigManager.getInstance().getGlobalConfig("ekp_outer_domain");
        String epk_inner_domain = ConfigManager.getInstance().getGlobalConfig("ekp_inner_domain");
        String epk_config = ConfigManager.getInstance().getGlobalConfig("ekp_config");

        Log.error(TAG,"epk_outer_domain:" + epk_outer_domain + "epk_inner_domain:" + epk_inner_domain);

        Log.error(TAG,"epk_config:" + epk_config);

        // Any missing config value ends init here and starts no run; the URL fields keep whatever
        // they held before.
        if(epk_outer_domain == null || epk_inner_domain == null ||epk_config == null){
            return;
        }

        // Both endpoints are built from the outer domain; the inner domain is only logged.
        getAttendInfoUrl =  epk_outer_domain + "/sys/attend/api/sysAttendApi.do?method=getAttendInfo";
        postSaveAttendInfoUrl =  epk_outer_domain  + "/sys/attend/api/sysAttendApi.do?method=save";

            try{

                Gson gson =new Gson();
                AttendanceConfig  attendanceConfig= gson.fromJson(epk_config, AttendanceConfig.class);
                if(attendanceConfig != null){
                    // A parse failure, or any exception while reading the config, falls into the
                    // catch below and leaves the module idle.
                    if(attendanceConfig.getAttend().isFdSpeedAttend()){  //是否极速打卡

                        Calendar ca = Calendar.getInstance();
                        currentDate = ca.get(Calendar.DATE);
                        final int saveDate = getUserAttState();
                        // An empty store reads as 0, which never equals a day of the month, so a
                        // first run always proceeds.
                        if(saveDate != currentDate){
                            Date curDate =  new Date();
                            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                            // The start time is captured here as HH:mm. Later checks compare
                            // against this value, which is recaptured only after waiting for the
                            // server's start time.
                            mstartTime = sdfTime.format(curDate);

                            final String fdSpeedStartTime = attendanceConfig.getAttend().getFdSpeedStartTime();
                            final String fdSpeedEndTime = attendanceConfig.getAttend().getFdSpeedEndTime();

                            Log.error(TAG," fdSpeedStartTime:" + fdSpeedStartTime + " fdSpeedEndTime:" + fdSpeedEndTime);

                            // Clears every per-run field so a second init on a new day starts
                            // fresh.
                            obj = new Object();
                            attendanceInfoBean = null;
                            executeFlag = true;
                            isAgainConnect = false;
                            isFirstLoc = true;
                            status = 2;
                            mConnectCount = 0;
                            // Stops a client left over from an earlier run so its listener cannot
                            // post for this one.
                            if(mLocationClient != null){
                                mLocationClient.stop();
                            }

                            // Inclusive window test on HH:mm strings; for example, 08:40 inside
                            // 08:30–09:00 starts the thread at once.
                            if(isBelong(mstartTime,fdSpeedStartTime,fdSpeedEndTime)){
                                attendanceThread = new AttendanceThread();
                                attendanceThread.start();
                            }else{

                                // For example, 08:10 with a start of 08:30 gives 1,200,000 ms to
                                // wait; at 09:10 the value is negative, so no thread starts today.
                                long waitMillis = differFrom(mstartTime,attendanceConfig.getAttend().getFdSpeedStartTime());
                                Log.error(TAG,"AttendanceModule init sleep：" + waitMillis);
                                if(waitMillis >= 0){
                                    try {
                                        Thread.sleep(waitMillis);
                                        attendanceThread = new AttendanceThread();
                                        attendanceThread.start();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }


                            }


                        }
                    }

                }


               }catch (Exception e){
                    Log.error(TAG,"epk_config数据解析json出错了",e);
                    e.printStackTrace();
            }
    }

    // 定义开启极速打卡线程
    public class AttendanceThread extends Thread {
        @Override
        public void run() {
            while (executeFlag) {
                synchronized (obj) {
                    try {
                          // After the first successful fetch the cached bean is returned, so the
                          // second pass does not query the server again.
                          if(getInstance().getHttpAttendanceInfo() == null){
                              // 请求失败 睡眠1分钟再请求
                              Thread.sleep(1*60*1000);
                              ++mConnectCount;
                          }else{
                              // May block for several seconds; it posts on this thread when Wi-Fi
                              // matches, or hands off to the location listener, which posts later
                              // on the client's callback.
                              getInstance().isCheckWorkAttendance();

                              Log.error(TAG, "AttendanceThread executeFlag:" + executeFlag + "status:" +
                                      status  + " isAgainConnect:" + isAgainConnect);

                              // So a pass that is still unsettled is retried once, ten seconds
                              // later, and then the loop ends whatever the outcome.
                              if(status != 2 || isAgainConnect){ // 考勤成功或者当前不在时间区间 或者第二次请求
                                  executeFlag = false;

                              }else{
                                  try {
                                      // 睡眠10秒再请求一次
                                      Thread.sleep(10*1000);
                                  } catch (InterruptedException e) {
                                      e.printStackTrace();
                                  }
                                  isAgainConnect = true;
                              }
                          }
                        // Two failed fetches in a row end the loop. The count is incremented
                        // here and reset in init for each new run.
                        if(mConnectCount == 2){// 连续两次请求失败不再去请求
                            executeFlag = false;
                        }

                        Log.error(TAG,"今日 executeCount:" + mConnectCount + "  executeFlag:" + executeFlag + "isAgainConnect:" + isAgainConnect);

                    } catch (InterruptedException e) {
                        e.printStackTrace();

                    }

                }
            }
        }
    }
    // 定义定位事件回调接口
    private class MyBDLocationListner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only the first fix matters; stopping the client here keeps the one-second scan from
            // delivering more callbacks into this logic.
            if(location != null && isFirstLoc){
                mCurrentLantitude = location.getLatitude();
                mCurrentLongitude = location.getLongitude();
                mCurrentAddress = location.getAddrStr();
                isFirstLoc = false;
                mLocationClient.stop();
                // A fix with no address, or one whose latitude equals Double.MIN_VALUE, is treated
                // as a failed location and posts nothing.
                if(location.getAddrStr() != null && mCurrentLantitude != Double.MIN_VALUE){
                    // The bean was filled by the fetch that ran before location was started.
                    for(int i=0;i<attendanceInfoBean.getDatas().getFdLocations().size();i++){
                        String fdLatLng = attendanceInfoBean.getDatas().getFdLocations().get(i).getFdLatLng();

                        android.util.Log.e(TAG,"fdLatLng 经纬坐标 :" + fdLatLng);

                        if(!TextUtils.isEmpty(fdLatLng)){
                            // Expects "type:lat,lng"; for example, "gcj02:31.2,121.5" gives type
                            // gcj02, latitude 31.2 and longitude 121.5.
                            String coorType = fdLatLng.substring(0,fdLatLng.indexOf(":"));
                            double latittude = Double.valueOf(fdLatLng.substring(fdLatLng.indexOf(":") + 1,fdLatLng.indexOf(",")));
                            double longitude = Double.valueOf(fdLatLng.substring(fdLatLng.indexOf(",") + 1));

                            // The client reports bd09ll coordinates, so gcj02 points are converted
                            // first; the original latitude is kept in gcjLatitude because both
                            // conversion calls need it after latittude is overwritten.
                            if("gcj02".equals(coorType)){ // mars 火星坐标系
                                double gcjLatitude = latittude;
                                latittude =   PositionUtil.gcj02_To_Bd09(gcjLatitude,longitude).getWgLat();
                                longitude = PositionUtil.gcj02_To_Bd09(gcjLatitude,longitude).getWgLon();
                            }

                            // getDistance takes longitude before latitude for each point.
                            double distance = getDistance(longitude,latittude,mCurrentLongitude,mCurrentLantitude);
                            android.util.Log.e(TAG,"limit:"+distance + "服务器位置 longitude:" + longitude + "latitude:" + latittude +  "当前位置：" + location.getAddrStr());

                            fdLimit = attendanceInfoBean.getDatas().getFdLimit();
                            // Posts for the first configured location within fdLimit metres and
                            // then stops, so one fix sends at most one post.
                            if(distance < fdLimit){
                                postHttpAttendanceInfo(true);
                                break;
                            }

                            android.util.Log.e(TAG,"fdLimit:"+ fdLimit + "fdLatLng:" + fdLatLng + " 自己位置 longitude:" +mCurrentLongitude+ "latitude:" + mCurrentLantitude +  "当前位置：" + location.getAddrStr());
                        }

                    }

                }else{
                    android.util.Log.e(TAG,"定位失败--------:" );
                }

            }
        }
        @Override
        public void onConnectHotSpotMessage(String paramString, int paramInt) {

        }
    }
    /**
     * Builds a new client and listener each time, after stopping any old client, and requests GPS,
     * address and a fix every 1000 ms until the listener stops it.
     */
    public void initCurrentLoaction(){
        if(mLocationClient != null){
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(context);
        mListner = new MyBDLocationListner();
        mLocationClient.registerLocationListener(mListner);

        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setLocationNotify(false);
        option.setOpenGps(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setAddrType("all");
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * Decides how to sign in for today from the cached server data; does nothing if the fetch has
     * not produced a bean.
     */
    public void isCheckWorkAttendance(){

        mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if(attendanceInfoBean !=null){

            // Status 1 makes the thread end its loop after this pass.
            if(attendanceInfoBean.getDatas().getFdStatus() == 1){ // 今天不需要签到(今日休息)
                status = 1;

            }else{
                fdStartTime = attendanceInfoBean.getDatas().getFdStartTime();
                fdSignTime  = attendanceInfoBean.getDatas().getFdSignTime();

                // With no start time nothing is tried, status stays 2 and the thread gives up
                // after its second pass.
                if(!TextUtils.isEmpty(fdStartTime) ){

                    Log.error(TAG,"fdStartTime:" + fdStartTime + " fdSignTime:" + fdSignTime + "differFrom(mstartTime, fdStartTime):" + differFrom(mstartTime, fdStartTime));
                   // This is the current time minus the start time; for example, a start of 09:00
                   // and a current time of 09:05 gives 300,000, so checking goes ahead.
                   if(differFrom(fdStartTime,mstartTime) >= 0){

                     // 判断wifi是否连接
                      if(!isCheckWifi()){ // true 表示已经成功
                          try {
                              // wifi 5 秒钟扫描
                              Thread.sleep(5000);
                          } catch (InterruptedException e) {
                              e.printStackTrace();
                          }
                          // Location is started only when the permission is granted; otherwise
                          // this pass ends without a post.
                          PermissonCheckModule.getInstance().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, new PermissionResultCallBack() {
                              @Override
                              public void onResult(boolean result) {
                                  if (result) {
                                      initCurrentLoaction();
                                  }
                              }
                          });
                      }
                    }else{
                       // Still before the start time: waits out the gap, recaptures mstartTime
                       // and then re-runs the whole check.
                       long  diff = differFrom(mstartTime, fdStartTime);
                       // For example, a start of 09:00 at 08:50 gives a 600,000 ms wait on the
                       // attendance thread.
                       if(diff>=0){
                           try {
                                Thread.sleep(diff);
                           } catch (InterruptedException e) {
                               e.printStackTrace();
                           }

                           mstartTime = new SimpleDateFormat("HH:mm").format(new Date());
                           // The recursive call reuses the cached bean and the new mstartTime, so
                           // it now takes the first branch.
                           isCheckWorkAttendance();
                       }
                   }
               }
           }
        }
    }
    /**
     * Returns the cached bean, or fetches and parses it once when there is none; it returns null
     * when the request or the parse fails, which makes the thread retry.
     */
    private AttendanceInfoBean getHttpAttendanceInfo(){
       if(attendanceInfoBean ==null){
           // The session cookie comes from the WebView cookie store; if it is absent, one 6-second
           // wait and a second read follow, and the request is sent even if the cookie is still
           // null.
           String cookie = CookieManager.getInstance().getCookie(getAttendInfoUrl);
           if(cookie == null){
               try {
                   Thread.sleep(6*1000);
               } catch (InterruptedException e) {
                   e.printStackTrace();
               }
               cookie = CookieManager.getInstance().getCookie(getAttendInfoUrl);
           }
           String json = HttpUtil.getHttpContentString(getAttendInfoUrl, cookie, UtilTool.getUserAgent(), null, null);
           if(json != null){
               try{
                   Gson gson =new Gson();
                   attendanceInfoBean = gson.fromJson(json, AttendanceInfoBean.class);
               }catch (Exception e){
                   Log.error(TAG,"getHttpAttendanceInfo数据解析json出错了",e);
                   e.printStackTrace();
               }
           }

       }
        return attendanceInfoBean;

    }
    /**
     * Sends the sign-in; isLocation adds the address and coordinates, while the Wi-Fi name and MAC
     * are always sent, empty on the location path unless set earlier.
     */
    private void postHttpAttendanceInfo(boolean isLocation){

        String fdCategoryId = attendanceInfoBean.getDatas().getFdCategoryId();
        String fdDevice = String.valueOf(DeviceManager.getInstance().getDeviceID());

        List<NameValuePair> postData = new ArrayList<NameValuePair>();

        String fdWifiName = mSSID;
        String fdWifiMac  = mBSSID;
        String fdLocation;
        String fdLatLng;

        if(isLocation){
            fdLocation = mCurrentAddress;
            // Uses the same "type:lat,lng" shape that the listener parses, for example
            // "bd09:31.2,121.5".
            fdLatLng = "bd09:" + String.valueOf(mCurrentLantitude) + "," + String.valueOf(mCurrentLongitude);
            postData.add(new BasicNameValuePair("fdLocation",fdLocation));
            postData.add(new BasicNameValuePair("fdLatLng",fdLatLng));
        }

        postData.add(new BasicNameValuePair("fdWifiName",fdWifiName));
        postData.add(new BasicNameValuePair("fdWifiMac",fdWifiMac));
        postData.add(new BasicNameValuePair("fdCategoryId",fdCategoryId));
        postData.add(new BasicNameValuePair("fdDevice",fdDevice));

        String cookie = CookieManager.getInstance().getCookie(postSaveAttendInfoUrl);
        String userAgent = UtilTool.getUserAgent();
        // Passes "Post" and the form pairs to the shared HTTP helper, using the same cookie and
        // user-agent scheme as the fetch.
        String json = HttpUtil.getHttpContentString(postSaveAttendInfoUrl, cookie, userAgent, "Post", postData);

        Log.error(TAG,"json:"+json);

            // A response that is not JSON or has no status lands in the catch and leaves status as
            // it was.
            try{
                JSONObject json_obj = new JSONObject(json);
                // status 为 0 或 1 时记录今日已处理，停止定位并提示
                status = json_obj.getInt("status");
                if(status == 0 || status== 1){
                    // Saving today's day number makes the next init today skip the whole run.
                    saveUserAttState(currentDate);
                    executeFlag = false;
                    if(mLocationClient != null){
                         mLocationClient.stop();
                    }

                    Log.error(TAG,"statusL:"+ status +"isLocation:"+isLocation);
                    try {
                        // Waits 1.5 seconds on the calling thread before showing the tip.
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    showAttendanceTip();

                }
            } catch (Exception e) {
                Log.error(TAG,"极速打卡post:json解析失败"+json);
                e.printStackTrace();
            }
    }
    /**
     * Needs the context given to init to be an Activity, because it is cast for runOnUiThread; the
     * popup itself is attached to the current activity.
     */
    private void showAttendanceTip() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                Activity activity = ActivityManager.getInstance().getCurrActivity();

                final View notifyView = LayoutInflater.from(activity).inflate(R.layout.custom_dialog_attendance,null);
                final ImageView attendanceBlack =  (ImageView) notifyView.findViewById(R.id.attendance_black);
                final PopupWindow popupWindow = new PopupWindow(notifyView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setFocusable(false);
                popupWindow.setOutsideTouchable(false);
                // Shown at the top centre, 30 pixels down; it is not focusable and stays until its
                // close image is tapped.
                popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 30);

                attendanceBlack.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        popupWindow.dismiss();
                    }
                });

                // On API 16 and above it also plays the default sound and vibration; the fixed id
                // 1 makes a later notify replace this one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {
                    Notification notification = new Notification.Builder(context)
                            .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                            .setSmallIcon(R.drawable.ic_launcher)
                            .build();

                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    notificationManager.notify(1, notification);
                }

            }
        });
    }
    /**
     * Reads the connected BSSID and compares it with each configured MAC by exact, case-sensitive
     * string match. On the first match it takes the SSID from the config, not from the device, and
     * posts without location. It returns false when Wi-Fi is off or nothing matches.
     */
    private boolean isCheckWifi(){
        boolean result = false;
        if (mWifiManager.isWifiEnabled()) {
            mWifiInfo = mWifiManager.getConnectionInfo();
            Log.error(TAG,"getBSSID:"+mWifiInfo.getBSSID());

            mBSSID = mWifiInfo.getBSSID();

               for(AttendanceInfoBean.DatasBean.FdWifisBean fdWifis : attendanceInfoBean.getDatas().getFdWifis()){

                     if(mBSSID != null && mBSSID.equals(fdWifis.getFdMac())){
                         mSSID = fdWifis.getFdName();
                         Log.error(TAG,"mSSID:"+mSSID);
                         result = true;
                         postHttpAttendanceInfo(false);
                         break;

                     }

                 }

        }
        return result;
    }
    /**
     * Each user has their own prefs file named from userID; commit writes synchronously before
     * returning.
     */
    private void saveUserAttState(int date){

        SharedPreferences shared = context.getSharedPreferences("config." + "userAttendance" + userID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putInt("isAttendance", date);
        editor.commit();

    }

    /**
     * Returns 0 when there is no context or no stored value.
     */
    private int getUserAttState(){
        if(context !=null){
            SharedPreferences shared = context.getSharedPreferences("config." + "userAttendance" + userID, Context.MODE_PRIVATE);
            return shared.getInt("isAttendance",0);
        }
        return 0;

    }

    /**
     * 计算两点间的距离，单位：米
     */

    public double getDistance(double longitude1, double latitude1, double longitude2, double latitude2)
    {
        // Haversine great-circle distance; for example, two points 0.001 degrees of latitude apart
        // on the same longitude give 0.001·π/180·6378137 ≈ 111.32 m.
        double Lat1 = rad(latitude1); // 纬度
        double Lat2 = rad(latitude2);
        double a = Lat1 - Lat2;//两点纬度之差
        double b = rad(longitude1) - rad(longitude2); //经度之差
        //计算两点距离的公式
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));
        //弧长乘地球半径, 返回单位: 米
        s = s * EARTH_RADIUS;
        // Rounds to four decimal places of a metre.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }
    private double rad(double d) {
        return d * Math.PI / 180.0;
    }
    /**
     * Converts two HH:mm strings to milliseconds and subtracts; for example, 08:30 to 17:45 gives
     * 63,900,000 − 30,600,000 = 33,300,000.
     */
    private int getMillionSeconds(String startTime, String endTime) {
        int start = Integer.valueOf(startTime.substring(startTime.indexOf(":") + 1)) * 60 * 1000;
        int shour = Integer.parseInt(startTime.substring(0,startTime.indexOf(":"))) * 60 * 60 * 1000;
        int end = Integer.valueOf(endTime.substring(endTime.indexOf(":") + 1)) * 60 * 1000;
        int ehour = Integer.parseInt(endTime.substring(0,endTime.indexOf(":"))) * 60 * 60 * 1000;
        return (ehour + end) - (start + shour);
    }
    // 判断当前时间是否在时间区间内
    public boolean isBelong(String mstartTime, String fdStartTime, String fdSignTime) {

        Log.error(TAG,"当前时间:"+"mstartTime:"+mstartTime+"fdStartTime："+fdStartTime+"fdSignTime:"+fdSignTime);

        // Parsing all three strings as HH:mm puts them on the same base day, so only the time of
        // day is compared; a string that fails to parse leaves its Date null.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        Date now = null;
        Date beginTime = null;
        Date endTime = null;

        try {
            now = df.parse(mstartTime);
            beginTime = df.parse(fdStartTime);
            endTime = df.parse(fdSignTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return belongCalendar(now, beginTime, endTime);
    }
    /**
     * Returns the second time minus the first in milliseconds, positive when the second is later;
     * for example, ("08:10", "08:30") gives 1,200,000.
     */
    public long differFrom(String mstartTime, String fdStartTime){


        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        Date date1 = null;
        Date date2 = null;

        try {
            date1 = df.parse(mstartTime);
            date2 = df.parse(fdStartTime);
        }catch (Exception e){
            e.printStackTrace();

        }
        long diff = date2.getTime() - date1.getTime();
        return diff;

    }

    /**
     * 当前时间是否在区间内.
     */
    public boolean belongCalendar(Date nowTime, Date beginTime, Date endTime) {
        // Both bounds are inclusive, so 09:00 counts as inside 08:30–09:00.
        return nowTime.getTime() >= beginTime.getTime()
                && nowTime.getTime() <= endTime.getTime();
    }
    /**
     * Integer division truncates toward zero, so 1,999 ms gives 1.
     */
    public long differFromSecond(Date date1, Date date2){
        return (date2.getTime()-date1.getTime())/(1000);
    }

    // 停止极速打卡线程
    public void stopAttendanceThread(){
        // Only clears the flag; a running thread leaves after its current pass, including any
        // sleep in progress, and the location client is not stopped here.
        if(attendanceThread != null){
            attendanceThread = null;
            executeFlag = false;
        }
    }


}
