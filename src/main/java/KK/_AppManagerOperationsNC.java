package KK;

/**
 * Operations of AppManager without the Ice.Current parameter; the dispatcher's short overloads call the
 * long ones with a null Current.
 */
public interface _AppManagerOperationsNC
{
    void downloadAppPackage_async(AMD_AppManager_downloadAppPackage __cb, DownloadAppPackageRequest reqMsg)
        throws KKException;

    void getAppLogo_async(AMD_AppManager_getAppLogo __cb, GetAppLogoRequest reqMsg)
        throws KKException;

    void getAppLogoBatch_async(AMD_AppManager_getAppLogoBatch __cb, GetAppLogoBatchRequest reqMsg)
        throws KKException;

    void getUserAppList_async(AMD_AppManager_getUserAppList __cb, GetAppListRequest reqMsg)
        throws KKException;

    void getUserAppList6_async(AMD_AppManager_getUserAppList6 __cb, GetAppListRequest6 reqMsg)
        throws KKException;

    void queryAppCategory_async(AMD_AppManager_queryAppCategory __cb, QueryAppCategoryRequest reqMsg)
        throws KKException;

    void queryAppInfo_async(AMD_AppManager_queryAppInfo __cb, QueryAppInfoRequest reqMsg)
        throws KKException;

    void queryAppInfo6_async(AMD_AppManager_queryAppInfo6 __cb, QueryAppInfoRequest6 reqMsg)
        throws KKException;

    void queryAppPackage_async(AMD_AppManager_queryAppPackage __cb, QueryAppPackageRequest reqMsg)
        throws KKException;
}
