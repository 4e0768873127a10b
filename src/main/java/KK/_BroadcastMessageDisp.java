package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.ObjectImpl;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

public abstract class _BroadcastMessageDisp extends ObjectImpl implements BroadcastMessage
{
    public static final long serialVersionUID = 0L;

    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::BroadcastMessage"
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

    public final void getBroadcastReceiver_async(AMD_BroadcastMessage_getBroadcastReceiver __cb, GetBroadcastReceiverRequest reqMsg)
        throws KKException
    {
        getBroadcastReceiver_async(__cb, reqMsg, null);
    }

    public final void readBroadcast_async(AMD_BroadcastMessage_readBroadcast __cb, ReadBroadcastRequest reqMsg)
        throws KKException
    {
        readBroadcast_async(__cb, reqMsg, null);
    }

    public final void sendBroadcast_async(AMD_BroadcastMessage_sendBroadcast __cb, SendBroadcastRequest reqMsg)
        throws KKException
    {
        sendBroadcast_async(__cb, reqMsg, null);
    }

    public static DispatchStatus ___getBroadcastReceiver(BroadcastMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetBroadcastReceiverRequest reqMsg;
        reqMsg = new GetBroadcastReceiverRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_BroadcastMessage_getBroadcastReceiver __cb = new _AMD_BroadcastMessage_getBroadcastReceiver(__inS);
        try
        {
            __obj.getBroadcastReceiver_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___readBroadcast(BroadcastMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ReadBroadcastRequest reqMsg;
        reqMsg = new ReadBroadcastRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_BroadcastMessage_readBroadcast __cb = new _AMD_BroadcastMessage_readBroadcast(__inS);
        try
        {
            __obj.readBroadcast_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___sendBroadcast(BroadcastMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendBroadcastRequest reqMsg;
        reqMsg = new SendBroadcastRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_BroadcastMessage_sendBroadcast __cb = new _AMD_BroadcastMessage_sendBroadcast(__inS);
        try
        {
            __obj.sendBroadcast_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    private static final String[] __all =
    {
        "getBroadcastReceiver",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "readBroadcast",
        "sendBroadcast"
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
                __status = ___getBroadcastReceiver(this, in, __current);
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
                __status = ___readBroadcast(this, in, __current);
                break;
            }
            case 6:
            {
                __status = ___sendBroadcast(this, in, __current);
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
