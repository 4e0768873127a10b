/*
 * Ice servant base for the PublicService interface: it answers Ice type queries from a sorted id
 * table and routes each incoming request by operation name to a static helper. __dispatch
 * binary-searches __all for the operation name, and the matching helper checks the call mode,
 * unmarshals one request struct, wraps the Incoming in an AMD callback and calls the
 * three-argument _async method that a subclass supplies. Each helper returns DispatchAsync at
 * once, so the reply goes out only when the subclass completes the callback. The final
 * two-argument overloads forward to those same methods with a null Current.
 */
package KK;

/**
 * Subclasses supply the three-argument _async methods that the helpers call; the class itself
 * declares no instance fields, only static tables.
 */
public abstract class _PublicServiceDisp extends Ice.ObjectImpl implements PublicService
{
    /**
     * Always throws CloneNotSupportedException and copies nothing from __obj, so copying works
     * only in a subclass that overrides this.
     */
    protected void ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Must stay in ascending string order because ice_isA binary-searches it; "::Ice::Object"
     * sorts before "::KK::PublicService" since 'I' precedes 'K'. Index 1 holds this interface's
     * own id, which ice_id and ice_staticId return, so an entry inserted ahead of it would change
     * what they report.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::PublicService"
    };

    /**
     * True only for an exact, case-sensitive match: "::KK::PublicService" is found at index 1 and
     * gives true, while any other string gives a negative search result and false.
     */
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * The Current is ignored, so the answer is the same as the one-argument form.
     */
    public boolean ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Both overloads return the same static array reference that ice_isA searches.
     */
    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    /**
     * Index 1 rather than 0, because slot 0 holds the base Ice::Object id.
     */
    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    /**
     * Static so the id is available without an instance; __writeImpl uses it to label the slice it
     * writes.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Each final two-argument overload forwards to the three-argument method with a null Current,
     * so an implementation reached this way must not assume __current is non-null. Being final,
     * these forwards cannot be overridden; behaviour changes only in the three-argument form.
     */
    final public void
    cancelServiceMessage_async(AMD_PublicService_cancelServiceMessage __cb, CancelServiceMessageRequest reqMsg)
        throws KK.KKException
    {
        cancelServiceMessage_async(__cb, reqMsg, null);
    }

    /**
     * The request type here is CancelServiceTopRequest, the same type ___cancelTopSession reads
     * off the wire.
     */
    final public void
    cancelTopSession_async(AMD_PublicService_cancelTopSession __cb, CancelServiceTopRequest reqMsg)
        throws KK.KKException
    {
        cancelTopSession_async(__cb, reqMsg, null);
    }

    /**
     * getHistoryMessage takes a GetServiceMessageRequest, whose name does not follow the operation
     * name; keep this pairing in step with ___getHistoryMessage when editing.
     */
    final public void
    getHistoryMessage_async(AMD_PublicService_getHistoryMessage __cb, GetServiceMessageRequest reqMsg)
        throws KK.KKException
    {
        getHistoryMessage_async(__cb, reqMsg, null);
    }

    final public void
    getServiceDetail_async(AMD_PublicService_getServiceDetail __cb, GetServiceDetailRequest reqMsg)
        throws KK.KKException
    {
        getServiceDetail_async(__cb, reqMsg, null);
    }

    final public void
    getServiceMenu_async(AMD_PublicService_getServiceMenu __cb, GetServiceMenuRequest reqMsg)
        throws KK.KKException
    {
        getServiceMenu_async(__cb, reqMsg, null);
    }

    final public void
    getServiceSessionList_async(AMD_PublicService_getServiceSessionList __cb, GetServiceSessionListRequest reqMsg)
        throws KK.KKException
    {
        getServiceSessionList_async(__cb, reqMsg, null);
    }

    final public void
    getSubService_async(AMD_PublicService_getSubService __cb, GetSubServiceRequest reqMsg)
        throws KK.KKException
    {
        getSubService_async(__cb, reqMsg, null);
    }

    final public void
    pushServiceMessage_async(AMD_PublicService_pushServiceMessage __cb, PushServiceMessageRequest reqMsg)
        throws KK.KKException
    {
        pushServiceMessage_async(__cb, reqMsg, null);
    }

    final public void
    queryServiceSession_async(AMD_PublicService_queryServiceSession __cb, QueryServiceSessionRequest reqMsg)
        throws KK.KKException
    {
        queryServiceSession_async(__cb, reqMsg, null);
    }

    final public void
    readServiceMessage_async(AMD_PublicService_readServiceMessage __cb, ReadServiceMessageRequest reqMsg)
        throws KK.KKException
    {
        readServiceMessage_async(__cb, reqMsg, null);
    }

    final public void
    sendServiceMessage_async(AMD_PublicService_sendServiceMessage __cb, SendServiceMessageRequest reqMsg)
        throws KK.KKException
    {
        sendServiceMessage_async(__cb, reqMsg, null);
    }

    final public void
    setMessageSwitch_async(AMD_PublicService_setMessageSwitch __cb, SetMessageSwitchRequest reqMsg)
        throws KK.KKException
    {
        setMessageSwitch_async(__cb, reqMsg, null);
    }

    /**
     * setTopSession takes a SetServiceTopRequest, matching the type ___setTopSession reads.
     */
    final public void
    setTopSession_async(AMD_PublicService_setTopSession __cb, SetServiceTopRequest reqMsg)
        throws KK.KKException
    {
        setTopSession_async(__cb, reqMsg, null);
    }

    final public void
    subService_async(AMD_PublicService_subService __cb, SubServiceRequest reqMsg)
        throws KK.KKException
    {
        subService_async(__cb, reqMsg, null);
    }

    final public void
    syncService_async(AMD_PublicService_syncService __cb, SyncServiceRequest reqMsg)
        throws KK.KKException
    {
        syncService_async(__cb, reqMsg, null);
    }

    /**
     * The KKException in these throws clauses reaches only the direct caller of an overload; on
     * the network path the helpers below catch exceptions themselves.
     */
    final public void
    unSubService_async(AMD_PublicService_unSubService __cb, UnSubServiceRequest reqMsg)
        throws KK.KKException
    {
        unSubService_async(__cb, reqMsg, null);
    }

    /**
     * Operation names in ascending order: __dispatch binary-searches this array and uses the found
     * index as the switch case, so each name's position is the case that handles it. A new
     * operation must go in its sorted place and every case number after it must shift; for example
     * "ice_ping" sits at index 10 and reaches case 10. The four ice_ entries are the standard
     * operations every Ice object answers.
     */
    private static final String[] __all =
    {
        "cancelServiceMessage",
        "cancelTopSession",
        "getHistoryMessage",
        "getServiceDetail",
        "getServiceMenu",
        "getServiceSessionList",
        "getSubService",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "pushServiceMessage",
        "queryServiceSession",
        "readServiceMessage",
        "sendServiceMessage",
        "setMessageSwitch",
        "setTopSession",
        "subService",
        "syncService",
        "unSubService"
    };

    /**
     * Static so __dispatch can pass this as __obj. The same steps recur in every helper below:
     * check the mode, read one request struct, close the parameter read, wrap __inS in a typed AMD
     * callback, then call the servant. Reached from case 18.
     */
    public static Ice.DispatchStatus ___syncService(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Rejects a request whose mode does not agree with Normal before any parameter bytes are
        // consumed.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // startReadParams and endReadParams bracket the struct read; an exception thrown while
        // reading happens before the try block, so it propagates out of this helper to the Ice
        // runtime rather than through the callback.
        IceInternal.BasicStream __is = __inS.startReadParams();
        SyncServiceRequest reqMsg;
        reqMsg = new SyncServiceRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        // From here the callback carries the request: the reply is written only when the servant
        // calls ice_response or ice_exception on it, which may happen after this method returns.
        AMD_PublicService_syncService __cb = new _AMD_PublicService_syncService(__inS);
        try
        {
            // Exceptions the servant throws synchronously, KKException or any other, go to the
            // callback below, so the client still receives a reply and this helper still returns
            // DispatchAsync.
            __obj.syncService_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        // DispatchAsync tells the runtime not to send a reply now; the callback sends it.
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 6; reads a GetSubServiceRequest and completes through
     * _AMD_PublicService_getSubService.
     */
    public static Ice.DispatchStatus ___getSubService(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetSubServiceRequest reqMsg;
        reqMsg = new GetSubServiceRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_getSubService __cb = new _AMD_PublicService_getSubService(__inS);
        try
        {
            __obj.getSubService_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 3; the request is a GetServiceDetailRequest.
     */
    public static Ice.DispatchStatus ___getServiceDetail(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetServiceDetailRequest reqMsg;
        reqMsg = new GetServiceDetailRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_getServiceDetail __cb = new _AMD_PublicService_getServiceDetail(__inS);
        try
        {
            __obj.getServiceDetail_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 17, with a SubServiceRequest.
     */
    public static Ice.DispatchStatus ___subService(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SubServiceRequest reqMsg;
        reqMsg = new SubServiceRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_subService __cb = new _AMD_PublicService_subService(__inS);
        try
        {
            __obj.subService_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 19, the last index in __all; reads an UnSubServiceRequest.
     */
    public static Ice.DispatchStatus ___unSubService(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        UnSubServiceRequest reqMsg;
        reqMsg = new UnSubServiceRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_unSubService __cb = new _AMD_PublicService_unSubService(__inS);
        try
        {
            __obj.unSubService_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 4; reads a GetServiceMenuRequest.
     */
    public static Ice.DispatchStatus ___getServiceMenu(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetServiceMenuRequest reqMsg;
        reqMsg = new GetServiceMenuRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_getServiceMenu __cb = new _AMD_PublicService_getServiceMenu(__inS);
        try
        {
            __obj.getServiceMenu_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 13; reads a ReadServiceMessageRequest.
     */
    public static Ice.DispatchStatus ___readServiceMessage(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        ReadServiceMessageRequest reqMsg;
        reqMsg = new ReadServiceMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_readServiceMessage __cb = new _AMD_PublicService_readServiceMessage(__inS);
        try
        {
            __obj.readServiceMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 14; reads a SendServiceMessageRequest.
     */
    public static Ice.DispatchStatus ___sendServiceMessage(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SendServiceMessageRequest reqMsg;
        reqMsg = new SendServiceMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_sendServiceMessage __cb = new _AMD_PublicService_sendServiceMessage(__inS);
        try
        {
            __obj.sendServiceMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 11; reads a PushServiceMessageRequest.
     */
    public static Ice.DispatchStatus ___pushServiceMessage(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        PushServiceMessageRequest reqMsg;
        reqMsg = new PushServiceMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_pushServiceMessage __cb = new _AMD_PublicService_pushServiceMessage(__inS);
        try
        {
            __obj.pushServiceMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 0, the first name in __all; reads a CancelServiceMessageRequest.
     */
    public static Ice.DispatchStatus ___cancelServiceMessage(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        CancelServiceMessageRequest reqMsg;
        reqMsg = new CancelServiceMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_cancelServiceMessage __cb = new _AMD_PublicService_cancelServiceMessage(__inS);
        try
        {
            __obj.cancelServiceMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 15; reads a SetMessageSwitchRequest.
     */
    public static Ice.DispatchStatus ___setMessageSwitch(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SetMessageSwitchRequest reqMsg;
        reqMsg = new SetMessageSwitchRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_setMessageSwitch __cb = new _AMD_PublicService_setMessageSwitch(__inS);
        try
        {
            __obj.setMessageSwitch_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 16; the wire type is SetServiceTopRequest even though the operation is
     * setTopSession.
     */
    public static Ice.DispatchStatus ___setTopSession(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SetServiceTopRequest reqMsg;
        reqMsg = new SetServiceTopRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_setTopSession __cb = new _AMD_PublicService_setTopSession(__inS);
        try
        {
            __obj.setTopSession_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 1; reads a CancelServiceTopRequest for cancelTopSession.
     */
    public static Ice.DispatchStatus ___cancelTopSession(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        CancelServiceTopRequest reqMsg;
        reqMsg = new CancelServiceTopRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_cancelTopSession __cb = new _AMD_PublicService_cancelTopSession(__inS);
        try
        {
            __obj.cancelTopSession_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 12; reads a QueryServiceSessionRequest.
     */
    public static Ice.DispatchStatus ___queryServiceSession(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        QueryServiceSessionRequest reqMsg;
        reqMsg = new QueryServiceSessionRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_queryServiceSession __cb = new _AMD_PublicService_queryServiceSession(__inS);
        try
        {
            __obj.queryServiceSession_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 5; reads a GetServiceSessionListRequest.
     */
    public static Ice.DispatchStatus ___getServiceSessionList(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetServiceSessionListRequest reqMsg;
        reqMsg = new GetServiceSessionListRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_getServiceSessionList __cb = new _AMD_PublicService_getServiceSessionList(__inS);
        try
        {
            __obj.getServiceSessionList_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Reached from case 2; reads a GetServiceMessageRequest for getHistoryMessage.
     */
    public static Ice.DispatchStatus ___getHistoryMessage(PublicService __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetServiceMessageRequest reqMsg;
        reqMsg = new GetServiceMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_PublicService_getHistoryMessage __cb = new _AMD_PublicService_getHistoryMessage(__inS);
        try
        {
            __obj.getHistoryMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Example: operation "subService" is found at index 17 and runs ___subService, while
     * "getHistory" is absent, so binarySearch returns a negative insertion point and the request
     * fails with OperationNotExistException carrying the target identity, facet and name. Matching
     * is plain String comparison, so it is exact and case-sensitive.
     */
    public Ice.DispatchStatus __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        // Every case passes this as the servant, so the helpers call back into this object's
        // overridden _async methods.
        switch(pos)
        {
            case 0:
            {
                return ___cancelServiceMessage(this, in, __current);
            }
            case 1:
            {
                return ___cancelTopSession(this, in, __current);
            }
            case 2:
            {
                return ___getHistoryMessage(this, in, __current);
            }
            case 3:
            {
                return ___getServiceDetail(this, in, __current);
            }
            case 4:
            {
                return ___getServiceMenu(this, in, __current);
            }
            case 5:
            {
                return ___getServiceSessionList(this, in, __current);
            }
            case 6:
            {
                return ___getSubService(this, in, __current);
            }
            case 7:
            {
                return ___ice_id(this, in, __current);
            }
            case 8:
            {
                return ___ice_ids(this, in, __current);
            }
            case 9:
            {
                return ___ice_isA(this, in, __current);
            }
            case 10:
            {
                return ___ice_ping(this, in, __current);
            }
            case 11:
            {
                return ___pushServiceMessage(this, in, __current);
            }
            case 12:
            {
                return ___queryServiceSession(this, in, __current);
            }
            case 13:
            {
                return ___readServiceMessage(this, in, __current);
            }
            case 14:
            {
                return ___sendServiceMessage(this, in, __current);
            }
            case 15:
            {
                return ___setMessageSwitch(this, in, __current);
            }
            case 16:
            {
                return ___setTopSession(this, in, __current);
            }
            case 17:
            {
                return ___subService(this, in, __current);
            }
            case 18:
            {
                return ___syncService(this, in, __current);
            }
            case 19:
            {
                return ___unSubService(this, in, __current);
            }
        }

        // Each index from 0 to 19 has a case, so control gets here only if __all and the switch
        // fall out of step; the assert fails when assertions are enabled, and otherwise the same
        // not-exist exception is thrown.
        assert(false);
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * Writes one slice labelled with the static type id, with -1 for no compact id and true
     * marking it as the last slice; nothing is written between start and end because the class has
     * no data members.
     */
    protected void __writeImpl(IceInternal.BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    /**
     * Mirror of __writeImpl: opens and closes the one slice without reading any fields, so the two
     * must change together.
     */
    protected void __readImpl(IceInternal.BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }

    /**
     * Fixed at zero, so Java serialization treats every build of this class as compatible.
     */
    public static final long serialVersionUID = 0L;
}
