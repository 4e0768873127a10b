package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.ObjectImpl;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

public abstract class _AppManagerDisp extends ObjectImpl implements AppManager
{
    public static final long serialVersionUID = 0L;

    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::AppManager"
    };

    protected
    void ice_copyStateFrom(Ice.Object __obj)
        throws CloneNotSupportedException
    {
        throw new CloneNotSupportedException();
    }

    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Current __current)
    {
        return __ids[1];
    }

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public final void downloadAppPackage_async(AMD_AppManager_downloadAppPackage __cb, DownloadAppPackageRequest reqMsg)
        throws KKException
    {
        downloadAppPackage_async(__cb, reqMsg, null);
    }

    public final void getAppLogo_async(AMD_AppManager_getAppLogo __cb, GetAppLogoRequest reqMsg)
        throws KKException
    {
        getAppLogo_async(__cb, reqMsg, null);
    }

    public final void getAppLogoBatch_async(AMD_AppManager_getAppLogoBatch __cb, GetAppLogoBatchRequest reqMsg)
        throws KKException
    {
        getAppLogoBatch_async(__cb, reqMsg, null);
    }

    public final void getUserAppList_async(AMD_AppManager_getUserAppList __cb, GetAppListRequest reqMsg)
        throws KKException
    {
        getUserAppList_async(__cb, reqMsg, null);
    }

    public final void getUserAppList6_async(AMD_AppManager_getUserAppList6 __cb, GetAppListRequest6 reqMsg)
        throws KKException
    {
        getUserAppList6_async(__cb, reqMsg, null);
    }

    public final void queryAppCategory_async(AMD_AppManager_queryAppCategory __cb, QueryAppCategoryRequest reqMsg)
        throws KKException
    {
        queryAppCategory_async(__cb, reqMsg, null);
    }

    public final void queryAppInfo_async(AMD_AppManager_queryAppInfo __cb, QueryAppInfoRequest reqMsg)
        throws KKException
    {
        queryAppInfo_async(__cb, reqMsg, null);
    }

    public final void queryAppInfo6_async(AMD_AppManager_queryAppInfo6 __cb, QueryAppInfoRequest6 reqMsg)
        throws KKException
    {
        queryAppInfo6_async(__cb, reqMsg, null);
    }

    public final void queryAppPackage_async(AMD_AppManager_queryAppPackage __cb, QueryAppPackageRequest reqMsg)
        throws KKException
    {
        queryAppPackage_async(__cb, reqMsg, null);
    }

    public static DispatchStatus ___downloadAppPackage(AppManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        DownloadAppPackageRequest reqMsg;
        reqMsg = new DownloadAppPackageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_AppManager_downloadAppPackage __cb = new _AMD_AppManager_downloadAppPackage(__inS);
        try
        {
            __obj.downloadAppPackage_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getAppLogo(AppManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetAppLogoRequest reqMsg;
        reqMsg = new GetAppLogoRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_AppManager_getAppLogo __cb = new _AMD_AppManager_getAppLogo(__inS);
        try
        {
            __obj.getAppLogo_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getAppLogoBatch(AppManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetAppLogoBatchRequest reqMsg;
        reqMsg = new GetAppLogoBatchRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_AppManager_getAppLogoBatch __cb = new _AMD_AppManager_getAppLogoBatch(__inS);
        try
        {
            __obj.getAppLogoBatch_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getUserAppList(AppManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetAppListRequest reqMsg;
        reqMsg = new GetAppListRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_AppManager_getUserAppList __cb = new _AMD_AppManager_getUserAppList(__inS);
        try
        {
            __obj.getUserAppList_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getUserAppList6(AppManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetAppListRequest6 reqMsg;
        reqMsg = new GetAppListRequest6();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_AppManager_getUserAppList6 __cb = new _AMD_AppManager_getUserAppList6(__inS);
        try
        {
            __obj.getUserAppList6_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___queryAppCategory(AppManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        QueryAppCategoryRequest reqMsg;
        reqMsg = new QueryAppCategoryRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_AppManager_queryAppCategory __cb = new _AMD_AppManager_queryAppCategory(__inS);
        try
        {
            __obj.queryAppCategory_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___queryAppInfo(AppManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        QueryAppInfoRequest reqMsg;
        reqMsg = new QueryAppInfoRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_AppManager_queryAppInfo __cb = new _AMD_AppManager_queryAppInfo(__inS);
        try
        {
            __obj.queryAppInfo_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___queryAppInfo6(AppManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        QueryAppInfoRequest6 reqMsg;
        reqMsg = new QueryAppInfoRequest6();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_AppManager_queryAppInfo6 __cb = new _AMD_AppManager_queryAppInfo6(__inS);
        try
        {
            __obj.queryAppInfo6_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___queryAppPackage(AppManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        QueryAppPackageRequest reqMsg;
        reqMsg = new QueryAppPackageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_AppManager_queryAppPackage __cb = new _AMD_AppManager_queryAppPackage(__inS);
        try
        {
            __obj.queryAppPackage_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    private static final String[] __all =
    {
        "downloadAppPackage",
        "getAppLogo",
        "getAppLogoBatch",
        "getUserAppList",
        "getUserAppList6",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "queryAppCategory",
        "queryAppInfo",
        "queryAppInfo6",
        "queryAppPackage"
    };

    public DispatchStatus __dispatch(Incoming in, Current __current)
    {
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        DispatchStatus __status;
        switch(pos)
        {
            case 0:
            {
                __status = ___downloadAppPackage(this, in, __current);
                break;
            }
            case 1:
            {
                __status = ___getAppLogo(this, in, __current);
                break;
            }
            case 2:
            {
                __status = ___getAppLogoBatch(this, in, __current);
                break;
            }
            case 3:
            {
                __status = ___getUserAppList(this, in, __current);
                break;
            }
            case 4:
            {
                __status = ___getUserAppList6(this, in, __current);
                break;
            }
            case 5:
            {
                __status = ___ice_id(this, in, __current);
                break;
            }
            case 6:
            {
                __status = ___ice_ids(this, in, __current);
                break;
            }
            case 7:
            {
                __status = ___ice_isA(this, in, __current);
                break;
            }
            case 8:
            {
                __status = ___ice_ping(this, in, __current);
                break;
            }
            case 9:
            {
                __status = ___queryAppCategory(this, in, __current);
                break;
            }
            case 10:
            {
                __status = ___queryAppInfo(this, in, __current);
                break;
            }
            case 11:
            {
                __status = ___queryAppInfo6(this, in, __current);
                break;
            }
            case 12:
            {
                __status = ___queryAppPackage(this, in, __current);
                break;
            }
            default:
            {
                assert(false);
                throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
            }
        }

        return __status;
    }

    protected void __writeImpl(BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    protected void __readImpl(BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }
}
