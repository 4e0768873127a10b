package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.ObjectImpl;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

public abstract class _SystemRouterDisp extends ObjectImpl implements SystemRouter
{
    public static final long serialVersionUID = 0L;

    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::SystemRouter"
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

    public final void getCorpInfo_async(AMD_SystemRouter_getCorpInfo __cb, GetCorpInfoRequest reqMsg)
        throws KKException
    {
        getCorpInfo_async(__cb, reqMsg, null);
    }

    public final void getCorpInfoNew_async(AMD_SystemRouter_getCorpInfoNew __cb, GetCorpInfoNewRequest reqMsg)
        throws KKException
    {
        getCorpInfoNew_async(__cb, reqMsg, null);
    }

    public final void getCorpUrl_async(AMD_SystemRouter_getCorpUrl __cb, GetCorpUrlRequest reqMsg)
        throws KKException
    {
        getCorpUrl_async(__cb, reqMsg, null);
    }

    public final void getCorpUrlNew_async(AMD_SystemRouter_getCorpUrlNew __cb, GetCorpUrlRequest reqMsg)
        throws KKException
    {
        getCorpUrlNew_async(__cb, reqMsg, null);
    }

    public final void getSystemConfig_async(AMD_SystemRouter_getSystemConfig __cb, GetSystemConfigRequest reqMsg)
        throws KKException
    {
        getSystemConfig_async(__cb, reqMsg, null);
    }

    public static DispatchStatus ___getCorpInfo(SystemRouter __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetCorpInfoRequest reqMsg;
        reqMsg = new GetCorpInfoRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_SystemRouter_getCorpInfo __cb = new _AMD_SystemRouter_getCorpInfo(__inS);
        try
        {
            __obj.getCorpInfo_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getCorpInfoNew(SystemRouter __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetCorpInfoNewRequest reqMsg;
        reqMsg = new GetCorpInfoNewRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_SystemRouter_getCorpInfoNew __cb = new _AMD_SystemRouter_getCorpInfoNew(__inS);
        try
        {
            __obj.getCorpInfoNew_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getCorpUrl(SystemRouter __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetCorpUrlRequest reqMsg;
        reqMsg = new GetCorpUrlRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_SystemRouter_getCorpUrl __cb = new _AMD_SystemRouter_getCorpUrl(__inS);
        try
        {
            __obj.getCorpUrl_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getCorpUrlNew(SystemRouter __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetCorpUrlRequest reqMsg;
        reqMsg = new GetCorpUrlRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_SystemRouter_getCorpUrlNew __cb = new _AMD_SystemRouter_getCorpUrlNew(__inS);
        try
        {
            __obj.getCorpUrlNew_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getSystemConfig(SystemRouter __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetSystemConfigRequest reqMsg;
        reqMsg = new GetSystemConfigRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_SystemRouter_getSystemConfig __cb = new _AMD_SystemRouter_getSystemConfig(__inS);
        try
        {
            __obj.getSystemConfig_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    private static final String[] __all =
    {
        "getCorpInfo",
        "getCorpInfoNew",
        "getCorpUrl",
        "getCorpUrlNew",
        "getSystemConfig",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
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
                __status = ___getCorpInfo(this, in, __current);
                break;
            }
            case 1:
            {
                __status = ___getCorpInfoNew(this, in, __current);
                break;
            }
            case 2:
            {
                __status = ___getCorpUrl(this, in, __current);
                break;
            }
            case 3:
            {
                __status = ___getCorpUrlNew(this, in, __current);
                break;
            }
            case 4:
            {
                __status = ___getSystemConfig(this, in, __current);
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
