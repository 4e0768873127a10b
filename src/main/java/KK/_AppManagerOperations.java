package KK;

/**
 * Operations a AppManager servant implements. An _async operation must complete its callback once, with
 * ice_response or ice_exception, or the client's call stays pending.
 */
public interface _AppManagerOperations
{
    void downloadAppPackage_async(AMD_AppManager_downloadAppPackage __cb, DownloadAppPackageRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getAppLogo_async(AMD_AppManager_getAppLogo __cb, GetAppLogoRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getAppLogoBatch_async(AMD_AppManager_getAppLogoBatch __cb, GetAppLogoBatchRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getUserAppList_async(AMD_AppManager_getUserAppList __cb, GetAppListRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getUserAppList6_async(AMD_AppManager_getUserAppList6 __cb, GetAppListRequest6 reqMsg, Ice.Current __current)
        throws KKException;

    void queryAppCategory_async(AMD_AppManager_queryAppCategory __cb, QueryAppCategoryRequest reqMsg, Ice.Current __current)
        throws KKException;

    void queryAppInfo_async(AMD_AppManager_queryAppInfo __cb, QueryAppInfoRequest reqMsg, Ice.Current __current)
        throws KKException;

    void queryAppInfo6_async(AMD_AppManager_queryAppInfo6 __cb, QueryAppInfoRequest6 reqMsg, Ice.Current __current)
        throws KKException;

    void queryAppPackage_async(AMD_AppManager_queryAppPackage __cb, QueryAppPackageRequest reqMsg, Ice.Current __current)
        throws KKException;
}
