/*
 * Wraps the server's app-management remote calls in a process-wide singleton: app categories, the
 * user's app list, app details, package records and app logos. Each method takes the command proxy
 * registered as "KK.AppManager.ID" from CommunicatorManager. It fills a request with the device
 * ID, current user ID and user voucher, calls the proxy with a holder and reads the reply from it.
 * Every result carries a retCode: -1 when no proxy is available, -3 when the call raises an
 * exception, otherwise the server's own code. Timeouts and lost connections are also reported to
 * CommunicatorManager as a failure to reach the server.
 */
package com.lorretec.easymi.engine.modal.app;

import Ice.ConnectionLostException;
import Ice.TimeoutException;

import KK.AppCategory;
import KK.AppInfo6;
import KK.AppManagerPrx;
import KK.AppPackage;
import KK.AppVersion6;
import KK.GetAppListRequest6;
import KK.GetAppListResponse6;
import KK.GetAppListResponse6Holder;
import KK.GetAppLogoRequest;
import KK.GetAppLogoResponse;
import KK.GetAppLogoResponseHolder;
import KK.QueryAppCategoryRequest;
import KK.QueryAppCategoryResponse;
import KK.QueryAppCategoryResponseHolder;
import KK.QueryAppInfoRequest6;
import KK.QueryAppInfoResponse6;
import KK.QueryAppInfoResponse6Holder;
import KK.QueryAppPackageRequest;
import KK.QueryAppPackageResponse;
import KK.QueryAppPackageResponseHolder;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.AppManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.app.GetAllAppCategoryResp;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.util.List;

public class AppManager implements AppManagerInterface {

    public static final String TAG = "Engine.App";

    /**
     * Built eagerly when the class loads, so getInstance needs no locking and never returns null.
     */
    private static AppManager instance = new AppManager();

    private AppManager() {

    }

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * Does nothing and keeps no reference to the Context.
     */
    public void init(Context context) {
    }
    @Override
    public GetAllAppCategoryResp getAllAppCategory()
    {
        GetAllAppCategoryResp result = new GetAllAppCategoryResp();
        AppManagerPrx appManagerPrx = (AppManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.AppManager.ID");
        if (appManagerPrx == null) {
            // -1 means no request was sent, because there is no proxy to send it through.
            result.retCode = -1;
        } else {
            QueryAppCategoryResponseHolder respHolder = new QueryAppCategoryResponseHolder();
             QueryAppCategoryResponse  resp;
            try {
                QueryAppCategoryRequest req = new QueryAppCategoryRequest();
                req.deviceID = DeviceManager.getInstance().getDeviceID();
                req.userID = UserManager.getInstance().getCurrUserID();
                req.userVoucher = UserManager.getInstance().getUserVoucher();
                // Only this request carries the corporation ID.
                req.corpID = DeviceManager.getInstance().getCorpID();

                appManagerPrx.queryAppCategory(req,respHolder);
                resp = respHolder.value;
                Log.info(TAG, "QueryAppCategoryResponse retCode=" + resp.retCode);
                result.retCode = resp.retCode;
                if(result.retCode == 0)
                {
                    // Categories are walked only for debug logging; nothing else reads them here.
                    if(Log.isDebugEnabled())
                    {
                        for(AppCategory cate : resp.categoryInfo){
                            Log.debug(TAG,"CategoryInfo:"+cate.categoryID+","+cate.categoryName+","+cate.poritity);
                        }
                    }
                    result.categoryInfo = resp.categoryInfo;

                }

            } catch (Exception e) {
                Log.error(TAG, "getAllAppCategory failed!", e);
                // -3 overwrites any retCode already copied from the reply, so an exception after
                // the reply arrived still reports failure.
                result.retCode = -3;

                // Only timeouts and lost connections are reported to CommunicatorManager; other
                // exceptions are just logged and returned as -3.
                if (e instanceof TimeoutException || e instanceof ConnectionLostException) {
                    CommunicatorManager.getInstance().notifyCommToServerFailed();
                }
            }
        }
        return result;
    }
    @Override
    public GetAppListResponse6 queryUserApps() {

        Log.info(TAG, "queryUserApps");

        GetAppListResponse6 result = new GetAppListResponse6();
        AppManagerPrx appManagerPrx = (AppManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.AppManager.ID");
        if (appManagerPrx == null) {
            result.retCode = -1;
        } else {
            try {
                GetAppListRequest6 req = new GetAppListRequest6();
                req.deviceID = DeviceManager.getInstance().getDeviceID();
                req.userID = UserManager.getInstance().getCurrUserID();
                req.userVoucher = UserManager.getInstance().getUserVoucher();

                GetAppListResponse6Holder respHolder = new GetAppListResponse6Holder();
                appManagerPrx.getUserAppList6(req, respHolder);
                // If the holder holds no reply, reading resp.retCode below throws, and the catch
                // turns it into -3.
                GetAppListResponse6 resp = respHolder.value;
                Log.info(TAG, "queryUserApps retCode=" + resp.retCode);
                if (Log.isDebugEnabled()) {
                    for (AppVersion6 appVersion : resp.appList) {
                        Log.debug(TAG, "appID:" + appVersion.appID);
                    }
                }

                result = resp;
            } catch (Exception e) {
                Log.error(TAG, "queryUserApps failed!", e);
                result.retCode = -3;

                if (e instanceof TimeoutException || e instanceof ConnectionLostException) {
                    CommunicatorManager.getInstance().notifyCommToServerFailed();
                }
            }
        }
        return result;
    }

    @Override
    public QueryAppInfoResponse6 queryAppInfo(List<Integer> appIDList) {

        Log.info(TAG, "queryAppInfo(" + appIDList.size() + ")");
        QueryAppInfoResponse6 result = new QueryAppInfoResponse6();
        AppManagerPrx appManagerPrx = (AppManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.AppManager.ID");
        if (appManagerPrx == null) {
            result.retCode = -1;
        } else {
            try {
                QueryAppInfoRequest6 req = new QueryAppInfoRequest6();
                req.deviceID = DeviceManager.getInstance().getDeviceID();
                req.userID = UserManager.getInstance().getCurrUserID();
                req.userVoucher = UserManager.getInstance().getUserVoucher();
                // Copies the boxed IDs into the int array the request needs, in order: a list of
                // [3, 7] is sent as {3, 7}. A null element fails while unboxing and is caught
                // below, giving retCode -3.
                int[] appIDArray = new int[appIDList.size()];
                for (int i = 0; i < appIDArray.length; i++) {
                    appIDArray[i] = appIDList.get(i);
                }
                req.appIDList = appIDArray;

                QueryAppInfoResponse6Holder respHolder = new QueryAppInfoResponse6Holder();
                appManagerPrx.queryAppInfo6(req, respHolder);
                
                QueryAppInfoResponse6 resp = respHolder.value;
                Log.info(TAG, "queryAppInfo retCode=" + resp.retCode);
                if (Log.isDebugEnabled()) {
                    for (AppInfo6 app : resp.userAppInfo) {
                        Log.debug(TAG, "appID:" + app.appID + ",name:" + app.appName + "," + app.appCategory
                            +","+app.appUseType.name() +",appCode:"+app.appCode+",type"+app.appType.name());
                    }
                }

                // Reached only after resp.retCode was read, so the returned reply is never null.
                result = resp;
            } catch (Exception e) {
                Log.error(TAG, "queryAppInfo failed!", e);
                result.retCode = -3;

                if (e instanceof TimeoutException || e instanceof ConnectionLostException) {
                    CommunicatorManager.getInstance().notifyCommToServerFailed();
                }
            }
        }
        return result;
    }

    @Override
    public QueryAppPackageResponse queryAppPackage(List<Integer> appIDList) {

        Log.info(TAG, "queryAppPackage(" + appIDList.size() + ")");
        QueryAppPackageResponse result = new QueryAppPackageResponse();
        AppManagerPrx appManagerPrx = (AppManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.AppManager.ID");
        if (appManagerPrx == null) {
            result.retCode = -1;
        } else {
            try {
                QueryAppPackageRequest req = new QueryAppPackageRequest();
                req.deviceID = DeviceManager.getInstance().getDeviceID();
                req.userID = UserManager.getInstance().getCurrUserID();
                req.userVoucher = UserManager.getInstance().getUserVoucher();
                // Same copy as in queryAppInfo; the array length always equals the list size.
                int[] appIDArray = new int[appIDList.size()];
                for (int i = 0; i < appIDArray.length; i++) {
                    appIDArray[i] = appIDList.get(i);
                }
                req.appIDList = appIDArray;

                QueryAppPackageResponseHolder respHolder = new QueryAppPackageResponseHolder();
                appManagerPrx.queryAppPackage(req, respHolder);
                QueryAppPackageResponse resp = respHolder.value;
                Log.info(TAG, "queryAppPackage retCode=" + resp.retCode);
                if (Log.isDebugEnabled()) {
                    for (AppPackage app : resp.appPackageInfo) {
                        Log.debug(TAG, "appID:" + app.appID + ",pkgID:" + app.pkgID + ",version:" + app.pkgVersion+",runUrl:"+app.runUrl);
                    }
                }

                result = resp;
            } catch (Exception e) {
                Log.error(TAG, "queryAppPackage failed!", e);
                result.retCode = -3;

                if (e instanceof TimeoutException || e instanceof ConnectionLostException) {
                    CommunicatorManager.getInstance().notifyCommToServerFailed();
                }
            }
        }
        return result;
    }
    @Override
    public GetAppLogoResponse getAppIcon(int appID)
    {
        Log.info(TAG, "getAppIcon(" + appID + ")");
        GetAppLogoResponse result= new GetAppLogoResponse();
        AppManagerPrx appManagerPrx = (AppManagerPrx) CommunicatorManager.getInstance().getCmdIceProxy("KK.AppManager.ID");
        if (appManagerPrx == null) {
            result.retCode = -1;
        } else {
            try {
                GetAppLogoRequest req = new GetAppLogoRequest();
                req.deviceID = DeviceManager.getInstance().getDeviceID();
                req.userID = UserManager.getInstance().getCurrUserID();
                req.userVoucher = UserManager.getInstance().getUserVoucher();
                // Unlike the list queries, this request names a single app.
                req.appID = appID;

                GetAppLogoResponseHolder respHolder = new GetAppLogoResponseHolder();
                appManagerPrx.getAppLogo(req, respHolder);
                GetAppLogoResponse resp = respHolder.value;
                Log.info(TAG, "getAppIcon retCode=" + resp.retCode);

                result = resp;
            } catch (Exception e) {
                Log.error(TAG, "getAppIcon failed!", e);
                result.retCode = -3;

                if (e instanceof TimeoutException || e instanceof ConnectionLostException) {
                    CommunicatorManager.getInstance().notifyCommToServerFailed();
                }
            }
        }
        // Never null: either the prebuilt result with -1 or -3, or a reply already dereferenced
        // above.
        return result;
    }
}
