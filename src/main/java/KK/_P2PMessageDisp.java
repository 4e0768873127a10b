package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.ObjectImpl;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

public abstract class _P2PMessageDisp extends ObjectImpl implements P2PMessage
{
    public static final long serialVersionUID = 0L;

    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::P2PMessage"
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

    public final void addBlackList_async(AMD_P2PMessage_addBlackList __cb, AddBlackListRequest reqMsg)
        throws KKException
    {
        addBlackList_async(__cb, reqMsg, null);
    }

    public final void addContact_async(AMD_P2PMessage_addContact __cb, AddContactRequest reqMsg)
        throws KKException
    {
        addContact_async(__cb, reqMsg, null);
    }

    public final void cancelBlackList_async(AMD_P2PMessage_cancelBlackList __cb, CancelBlackListRequest reqMsg)
        throws KKException
    {
        cancelBlackList_async(__cb, reqMsg, null);
    }

    public final void delContact_async(AMD_P2PMessage_delContact __cb, DelContactRequest reqMsg)
        throws KKException
    {
        delContact_async(__cb, reqMsg, null);
    }

    public final void getContact_async(AMD_P2PMessage_getContact __cb, GetContactRequest reqMsg)
        throws KKException
    {
        getContact_async(__cb, reqMsg, null);
    }

    public final void getHistoryMessage_async(AMD_P2PMessage_getHistoryMessage __cb, GetUserMessageRequest reqMsg)
        throws KKException
    {
        getHistoryMessage_async(__cb, reqMsg, null);
    }

    public final void readUserMessage_async(AMD_P2PMessage_readUserMessage __cb, ReadUserMessageRequest reqMsg)
        throws KKException
    {
        readUserMessage_async(__cb, reqMsg, null);
    }

    public final void sendUserMessage_async(AMD_P2PMessage_sendUserMessage __cb, SendUserMessageRequest reqMsg)
        throws KKException
    {
        sendUserMessage_async(__cb, reqMsg, null);
    }

    public static DispatchStatus ___addBlackList(P2PMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        AddBlackListRequest reqMsg;
        reqMsg = new AddBlackListRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_P2PMessage_addBlackList __cb = new _AMD_P2PMessage_addBlackList(__inS);
        try
        {
            __obj.addBlackList_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___addContact(P2PMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        AddContactRequest reqMsg;
        reqMsg = new AddContactRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_P2PMessage_addContact __cb = new _AMD_P2PMessage_addContact(__inS);
        try
        {
            __obj.addContact_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___cancelBlackList(P2PMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        CancelBlackListRequest reqMsg;
        reqMsg = new CancelBlackListRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_P2PMessage_cancelBlackList __cb = new _AMD_P2PMessage_cancelBlackList(__inS);
        try
        {
            __obj.cancelBlackList_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___delContact(P2PMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        DelContactRequest reqMsg;
        reqMsg = new DelContactRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_P2PMessage_delContact __cb = new _AMD_P2PMessage_delContact(__inS);
        try
        {
            __obj.delContact_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getContact(P2PMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetContactRequest reqMsg;
        reqMsg = new GetContactRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_P2PMessage_getContact __cb = new _AMD_P2PMessage_getContact(__inS);
        try
        {
            __obj.getContact_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___getHistoryMessage(P2PMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetUserMessageRequest reqMsg;
        reqMsg = new GetUserMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_P2PMessage_getHistoryMessage __cb = new _AMD_P2PMessage_getHistoryMessage(__inS);
        try
        {
            __obj.getHistoryMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___readUserMessage(P2PMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ReadUserMessageRequest reqMsg;
        reqMsg = new ReadUserMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_P2PMessage_readUserMessage __cb = new _AMD_P2PMessage_readUserMessage(__inS);
        try
        {
            __obj.readUserMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    public static DispatchStatus ___sendUserMessage(P2PMessage __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SendUserMessageRequest reqMsg;
        reqMsg = new SendUserMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_P2PMessage_sendUserMessage __cb = new _AMD_P2PMessage_sendUserMessage(__inS);
        try
        {
            __obj.sendUserMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    private static final String[] __all =
    {
        "addBlackList",
        "addContact",
        "cancelBlackList",
        "delContact",
        "getContact",
        "getHistoryMessage",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "readUserMessage",
        "sendUserMessage"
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
                __status = ___addBlackList(this, in, __current);
                break;
            }
            case 1:
            {
                __status = ___addContact(this, in, __current);
                break;
            }
            case 2:
            {
                __status = ___cancelBlackList(this, in, __current);
                break;
            }
            case 3:
            {
                __status = ___delContact(this, in, __current);
                break;
            }
            case 4:
            {
                __status = ___getContact(this, in, __current);
                break;
            }
            case 5:
            {
                __status = ___getHistoryMessage(this, in, __current);
                break;
            }
            case 6:
            {
                __status = ___ice_id(this, in, __current);
                break;
            }
            case 7:
            {
                __status = ___ice_ids(this, in, __current);
                break;
            }
            case 8:
            {
                __status = ___ice_isA(this, in, __current);
                break;
            }
            case 9:
            {
                __status = ___ice_ping(this, in, __current);
                break;
            }
            case 10:
            {
                __status = ___readUserMessage(this, in, __current);
                break;
            }
            case 11:
            {
                __status = ___sendUserMessage(this, in, __current);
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
