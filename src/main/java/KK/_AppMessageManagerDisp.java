package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.ObjectImpl;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

public abstract class _AppMessageManagerDisp extends ObjectImpl implements AppMessageManager
{
    public static final long serialVersionUID = 0L;

    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::AppMessageManager"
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

    public final void getOfflineMessage_async(AMD_AppMessageManager_getOfflineMessage __cb, GetOfflineMessageRequest reqMsg)
        throws KKException
    {
        getOfflineMessage_async(__cb, reqMsg, null);
    }

    public final void pushAppBadge_async(AMD_AppMessageManager_pushAppBadge __cb, PushAppBadgeRequest reqMsg)
        throws KKException
    {
        pushAppBadge_async(__cb, reqMsg, null);
    }

    public final void pushAppMessage_async(AMD_AppMessageManager_pushAppMessage __cb, PushAppMessageRequest reqMsg)
        throws KKException
    {
        pushAppMessage_async(__cb, reqMsg, null);
    }

    public final void pushUserMessage_async(AMD_AppMessageManager_pushUserMessage __cb, PushUserMessageRequest reqMsg)
        throws KKException
    {
        pushUserMessage_async(__cb, reqMsg, null);
    }

    public final void readAppMessage_async(AMD_AppMessageManager_readAppMessage __cb, ReadAppMessageRequest reqMsg)
        throws KKException
    {
        readAppMessage_async(__cb, reqMsg, null);
    }

    public final void readOfflineMessage_async(AMD_AppMessageManager_readOfflineMessage __cb, ReadOfflineMessageRequest reqMsg)
        throws KKException
    {
        readOfflineMessage_async(__cb, reqMsg, null);
    }

    public final void sendAppMessage_async(AMD_AppMessageManager_sendAppMessage __cb, SendAppMessageRequest reqMsg)
        throws KKException
    {
        sendAppMessage_async(__cb, reqMsg, null);
    }

    public final void sendAppMessageNew_async(AMD_AppMessageManager_sendAppMessageNew __cb, SendAppMessageNewRequest reqMsg)
        throws KKException
    {
        sendAppMessageNew_async(__cb, reqMsg, null);
    }

    public static DispatchStatus ___getOfflineMessage(AppMessageManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetOfflineMessageRequest reqMsg;
        reqMsg = new GetOfflineMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_AppMessageManager_getOfflineMessage __cb = new _AMD_AppMessageManager_getOfflineMessage(__inS);
        try
        {
            __obj.getOfflineMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___pushAppBadge(AppMessageManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        PushAppBadgeRequest reqMsg;
        reqMsg = new PushAppBadgeRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_AppMessageManager_pushAppBadge __cb = new _AMD_AppMessageManager_pushAppBadge(__inS);
        try
        {
            __obj.pushAppBadge_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___pushAppMessage(AppMessageManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        PushAppMessageRequest reqMsg;
        reqMsg = new PushAppMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_AppMessageManager_pushAppMessage __cb = new _AMD_AppMessageManager_pushAppMessage(__inS);
        try
        {
            __obj.pushAppMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___pushUserMessage(AppMessageManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        PushUserMessageRequest reqMsg;
        reqMsg = new PushUserMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_AppMessageManager_pushUserMessage __cb = new _AMD_AppMessageManager_pushUserMessage(__inS);
        try
        {
            __obj.pushUserMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___readAppMessage(AppMessageManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ReadAppMessageRequest reqMsg;
        reqMsg = new ReadAppMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_AppMessageManager_readAppMessage __cb = new _AMD_AppMessageManager_readAppMessage(__inS);
        try
        {
            __obj.readAppMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___readOfflineMessage(AppMessageManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ReadOfflineMessageRequest reqMsg;
        reqMsg = new ReadOfflineMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_AppMessageManager_readOfflineMessage __cb = new _AMD_AppMessageManager_readOfflineMessage(__inS);
        try
        {
            __obj.readOfflineMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___sendAppMessage(AppMessageManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendAppMessageRequest reqMsg;
        reqMsg = new SendAppMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_AppMessageManager_sendAppMessage __cb = new _AMD_AppMessageManager_sendAppMessage(__inS);
        try
        {
            __obj.sendAppMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___sendAppMessageNew(AppMessageManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendAppMessageNewRequest reqMsg;
        reqMsg = new SendAppMessageNewRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_AppMessageManager_sendAppMessageNew __cb = new _AMD_AppMessageManager_sendAppMessageNew(__inS);
        try
        {
            __obj.sendAppMessageNew_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    private static final String[] __all =
    {
        "getOfflineMessage",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "pushAppBadge",
        "pushAppMessage",
        "pushUserMessage",
        "readAppMessage",
        "readOfflineMessage",
        "sendAppMessage",
        "sendAppMessageNew"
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
                __status = ___getOfflineMessage(this, in, __current);
                break;
            }
            case 1:
            {
                __status = ___ice_id(this, in, __current);
                break;
            }
            case 2:
            {
                __status = ___ice_ids(this, in, __current);
                break;
            }
            case 3:
            {
                __status = ___ice_isA(this, in, __current);
                break;
            }
            case 4:
            {
                __status = ___ice_ping(this, in, __current);
                break;
            }
            case 5:
            {
                __status = ___pushAppBadge(this, in, __current);
                break;
            }
            case 6:
            {
                __status = ___pushAppMessage(this, in, __current);
                break;
            }
            case 7:
            {
                __status = ___pushUserMessage(this, in, __current);
                break;
            }
            case 8:
            {
                __status = ___readAppMessage(this, in, __current);
                break;
            }
            case 9:
            {
                __status = ___readOfflineMessage(this, in, __current);
                break;
            }
            case 10:
            {
                __status = ___sendAppMessage(this, in, __current);
                break;
            }
            case 11:
            {
                __status = ___sendAppMessageNew(this, in, __current);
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
