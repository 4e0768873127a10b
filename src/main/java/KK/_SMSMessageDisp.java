package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.ObjectImpl;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

public abstract class _SMSMessageDisp extends ObjectImpl implements SMSMessage
{
    public static final long serialVersionUID = 0L;

    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::SMSMessage"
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

    public final void readSmsMessage_async(AMD_SMSMessage_readSmsMessage __cb, ReadSmsMessageRequest reqMsg)
        throws KKException
    {
        readSmsMessage_async(__cb, reqMsg, null);
    }

    public final void reciveSms_async(AMD_SMSMessage_reciveSms __cb, ReciveSmsRequest reqMsg)
        throws KKException
    {
        reciveSms_async(__cb, reqMsg, null);
    }

    public final void sendSms_async(AMD_SMSMessage_sendSms __cb, SendSmsRequest reqMsg)
        throws KKException
    {
        sendSms_async(__cb, reqMsg, null);
    }

    public static DispatchStatus ___readSmsMessage(SMSMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ReadSmsMessageRequest reqMsg;
        reqMsg = new ReadSmsMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_SMSMessage_readSmsMessage __cb = new _AMD_SMSMessage_readSmsMessage(__inS);
        try
        {
            __obj.readSmsMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___reciveSms(SMSMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ReciveSmsRequest reqMsg;
        reqMsg = new ReciveSmsRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_SMSMessage_reciveSms __cb = new _AMD_SMSMessage_reciveSms(__inS);
        try
        {
            __obj.reciveSms_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___sendSms(SMSMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendSmsRequest reqMsg;
        reqMsg = new SendSmsRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_SMSMessage_sendSms __cb = new _AMD_SMSMessage_sendSms(__inS);
        try
        {
            __obj.sendSms_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    private static final String[] __all =
    {
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "readSmsMessage",
        "reciveSms",
        "sendSms"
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
                __status = ___ice_id(this, in, __current);
                break;
            }
            case 1:
            {
                __status = ___ice_ids(this, in, __current);
                break;
            }
            case 2:
            {
                __status = ___ice_isA(this, in, __current);
                break;
            }
            case 3:
            {
                __status = ___ice_ping(this, in, __current);
                break;
            }
            case 4:
            {
                __status = ___readSmsMessage(this, in, __current);
                break;
            }
            case 5:
            {
                __status = ___reciveSms(this, in, __current);
                break;
            }
            case 6:
            {
                __status = ___sendSms(this, in, __current);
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
