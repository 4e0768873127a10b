package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.ObjectImpl;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

public abstract class _DeviceSessionDisp extends ObjectImpl implements DeviceSession
{
    public static final long serialVersionUID = 0L;

    public static final String[] __ids =
    {
        "::Glacier2::Session",
        "::Ice::Object",
        "::KK::DeviceSession"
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
        return __ids[2];
    }

    public String ice_id(Current __current)
    {
        return __ids[2];
    }

    public static String ice_staticId()
    {
        return __ids[2];
    }

    public final void destroy()
    {
        destroy(null);
    }

    public final void setCallback_async(AMD_DeviceSession_setCallback __cb, DeviceCallbackPrx callback)
        throws KKException
    {
        setCallback_async(__cb, callback, null);
    }

    public static DispatchStatus ___setCallback(DeviceSession __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        DeviceCallbackPrx callback;
        callback = DeviceCallbackPrxHelper.__read(__is);
        __inS.endReadParams();
        AMD_DeviceSession_setCallback __cb = new _AMD_DeviceSession_setCallback(__inS);
        try
        {
            __obj.setCallback_async(__cb, callback, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    private static final String[] __all =
    {
        "destroy",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "setCallback"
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
                __status = Glacier2._SessionDisp.___destroy(this, in, __current);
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
                __status = ___setCallback(this, in, __current);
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
