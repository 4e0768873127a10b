/*
 * Routes incoming Ice requests for the KK::MessageSession interface to a servant through
 * asynchronous dispatch. __dispatch finds the operation name in the sorted __all table by binary
 * search and switches on that index to a static ___operation helper. Each helper decodes the
 * request struct from the input stream and wraps the Incoming in an AMD callback. It then hands
 * both to the servant's three-argument _async method, which answers later through that callback.
 * The sorted __ids table backs type-identity queries, and the two-argument _async overloads let
 * local code call the servant without an Ice.Current.
 */
package KK;

/**
 * Abstract because the three-argument _async methods that every helper calls are left to a
 * concrete servant subclass; this class supplies only identity, decoding, dispatch and the
 * convenience overloads.
 */
public abstract class _MessageSessionDisp extends Ice.ObjectImpl implements MessageSession
{
    public _MessageSessionDisp()
    {
    }

    /**
     * Always throws CloneNotSupportedException whatever the source object is, so no state is ever
     * copied into a servant of this type through this method.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Must stay in ascending String order because ice_isA finds entries with Arrays.binarySearch;
     * "::Ice::Object" sorts before "::KK::MessageSession" since 'I' precedes 'K'. Index 1 is this
     * interface's own id, which ice_id and ice_staticId read directly, so inserting another id
     * that sorts before it would change what they return.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::MessageSession"
    };

    public boolean
    ice_isA(String s)
    {
        // Binary search over the sorted ids gives an exact, case-sensitive match:
        // "::KK::MessageSession" is found at index 1 and yields true, while an unknown id produces
        // a negative result and false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        // Ignores the Current argument and answers exactly like the one-argument form.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        // Both ids come back in their sorted order, base id first.
        return __ids;
    }

    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String
    ice_id()
    {
        // Index 1 holds "::KK::MessageSession" only because of the sort order of __ids;
        // ice_staticId returns the same value.
        return __ids[1];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    public static String
    ice_staticId()
    {
        // Static so the id is available without a servant instance; __writeImpl uses it as the
        // type id of the slice it writes.
        return __ids[1];
    }

    /**
     * Local convenience entry point: it passes a null Ice.Current to the three-argument overload,
     * so an implementation reached this way must not rely on the current parameter. Declared final
     * so subclasses override only the three-argument form; the same pattern holds for every
     * two-argument _async method below.
     */
    public final void
    cancelMessage_async(final AMD_MessageSession_cancelMessage __cb, final CancelMessageRequest reqMsg)
        throws KKException
    {
        // Unlike the remote path through ___cancelMessage, an exception thrown here is not routed
        // to the callback; it propagates straight to the local caller.
        cancelMessage_async(__cb, reqMsg, null);
    }

    public final void
    cancelMessageByAdmin_async(final AMD_MessageSession_cancelMessageByAdmin __cb, final CancelMessageByAdminRequest reqMsg)
        throws KKException
    {
        cancelMessageByAdmin_async(__cb, reqMsg, null);
    }

    public final void
    cancelTopSession_async(final AMD_MessageSession_cancelTopSession __cb, final CancelTopSessionRequest reqMsg)
        throws KKException
    {
        cancelTopSession_async(__cb, reqMsg, null);
    }

    public final void
    getCustomEmojiList_async(final AMD_MessageSession_getCustomEmojiList __cb, final GetCustomEmojiListRequest reqMsg)
        throws KKException
    {
        getCustomEmojiList_async(__cb, reqMsg, null);
    }

    public final void
    getHistoryMessage_async(final AMD_MessageSession_getHistoryMessage __cb, final GetHistoryMessageRequest reqMsg)
        throws KKException
    {
        getHistoryMessage_async(__cb, reqMsg, null);
    }

    public final void
    getMessage_async(final AMD_MessageSession_getMessage __cb, final GetMessageRequest reqMsg)
        throws KKException
    {
        getMessage_async(__cb, reqMsg, null);
    }

    public final void
    getMessageReport_async(final AMD_MessageSession_getMessageReport __cb, final GetMessageReportRequest reqMsg)
        throws KKException
    {
        getMessageReport_async(__cb, reqMsg, null);
    }

    public final void
    getMessageReport6_async(final AMD_MessageSession_getMessageReport6 __cb, final GetMessageReportRequest6 reqMsg)
        throws KKException
    {
        getMessageReport6_async(__cb, reqMsg, null);
    }

    public final void
    getMsgReportUnReadCount_async(final AMD_MessageSession_getMsgReportUnReadCount __cb, final GetMsgReportUnReadCountRequest reqMsg)
        throws KKException
    {
        getMsgReportUnReadCount_async(__cb, reqMsg, null);
    }

    public final void
    getSessionConfig_async(final AMD_MessageSession_getSessionConfig __cb, final GetSessionConfigRequest reqMsg)
        throws KKException
    {
        getSessionConfig_async(__cb, reqMsg, null);
    }

    public final void
    getSessionInfo_async(final AMD_MessageSession_getSessionInfo __cb, final GetSessionInfoRequest reqMsg)
        throws KKException
    {
        getSessionInfo_async(__cb, reqMsg, null);
    }

    public final void
    getSessionInfo6_async(final AMD_MessageSession_getSessionInfo6 __cb, final GetSessionInfoRequest6 reqMsg)
        throws KKException
    {
        getSessionInfo6_async(__cb, reqMsg, null);
    }

    public final void
    getSessionList_async(final AMD_MessageSession_getSessionList __cb, final GetSessionListRequest reqMsg)
        throws KKException
    {
        getSessionList_async(__cb, reqMsg, null);
    }

    /**
     * Takes the same GetSessionListRequest as getSessionList_async; the two operations are told
     * apart only by name and callback type.
     */
    public final void
    getSessionList2_async(final AMD_MessageSession_getSessionList2 __cb, final GetSessionListRequest reqMsg)
        throws KKException
    {
        getSessionList2_async(__cb, reqMsg, null);
    }

    public final void
    getSessionListNew_async(final AMD_MessageSession_getSessionListNew __cb, final GetSessionListRequestNew reqMsg)
        throws KKException
    {
        getSessionListNew_async(__cb, reqMsg, null);
    }

    public final void
    getSessionMember_async(final AMD_MessageSession_getSessionMember __cb, final GetSessionMemberRequest reqMsg)
        throws KKException
    {
        getSessionMember_async(__cb, reqMsg, null);
    }

    public final void
    getSessionMessage_async(final AMD_MessageSession_getSessionMessage __cb, final GetSessionMessageRequest reqMsg)
        throws KKException
    {
        getSessionMessage_async(__cb, reqMsg, null);
    }

    public final void
    queryCustomEmoji_async(final AMD_MessageSession_queryCustomEmoji __cb, final QueryCustomEmojiRequest reqMsg)
        throws KKException
    {
        queryCustomEmoji_async(__cb, reqMsg, null);
    }

    public final void
    readSessionMessage_async(final AMD_MessageSession_readSessionMessage __cb, final ReadSessionMessageRequest reqMsg)
        throws KKException
    {
        readSessionMessage_async(__cb, reqMsg, null);
    }

    public final void
    removeCustomEmoji_async(final AMD_MessageSession_removeCustomEmoji __cb, final RemoveCustomEmojiRequest reqMsg)
        throws KKException
    {
        removeCustomEmoji_async(__cb, reqMsg, null);
    }

    public final void
    saveCustomEmoji_async(final AMD_MessageSession_saveCustomEmoji __cb, final SaveCustomEmojiRequest reqMsg)
        throws KKException
    {
        saveCustomEmoji_async(__cb, reqMsg, null);
    }

    public final void
    searchMessageReport_async(final AMD_MessageSession_searchMessageReport __cb, final SearchMessageReportRequest reqMsg)
        throws KKException
    {
        searchMessageReport_async(__cb, reqMsg, null);
    }

    public final void
    sendMessageReport_async(final AMD_MessageSession_sendMessageReport __cb, final SendMessageReportRequest reqMsg)
        throws KKException
    {
        sendMessageReport_async(__cb, reqMsg, null);
    }

    /**
     * Shares SendMessageReportRequest with sendMessageReport_async, whereas the getMessageReport6
     * and getSessionInfo6 variants have their own request types.
     */
    public final void
    sendMessageReport6_async(final AMD_MessageSession_sendMessageReport6 __cb, final SendMessageReportRequest reqMsg)
        throws KKException
    {
        sendMessageReport6_async(__cb, reqMsg, null);
    }

    public final void
    setSessionConfig_async(final AMD_MessageSession_setSessionConfig __cb, final SetSessionConfigRequest reqMsg)
        throws KKException
    {
        setSessionConfig_async(__cb, reqMsg, null);
    }

    public final void
    setTopSession_async(final AMD_MessageSession_setTopSession __cb, final SetTopSessionRequest reqMsg)
        throws KKException
    {
        setTopSession_async(__cb, reqMsg, null);
    }

    public final void
    sortCustomEmoji_async(final AMD_MessageSession_sortCustomEmoji __cb, final SortCustomEmojiRequest reqMsg)
        throws KKException
    {
        sortCustomEmoji_async(__cb, reqMsg, null);
    }

    public final void
    switchMessageOff_async(final AMD_MessageSession_switchMessageOff __cb, final SwitchMessageOffRequest reqMsg)
        throws KKException
    {
        switchMessageOff_async(__cb, reqMsg, null);
    }

    public final void
    switchMessageOn_async(final AMD_MessageSession_switchMessageOn __cb, final SwitchMessageOnRequest reqMsg)
        throws KKException
    {
        switchMessageOn_async(__cb, reqMsg, null);
    }

    /**
     * Operation names in ascending String order, which both Arrays.binarySearch in __dispatch and
     * the case labels depend on: a name's index is its case number. For example "getSessionList"
     * (12) precedes "getSessionList2" (13) and "getSessionListNew" (14), because a shorter prefix
     * sorts first and '2' sorts before 'N'. The built-in ice_id, ice_ids, ice_isA and ice_ping
     * fall at 17 to 20, between "getSessionMessage" and "queryCustomEmoji". Adding an operation
     * means inserting it in order and renumbering every later case.
     */
    private static final String[] __all =
    {
        "cancelMessage",
        "cancelMessageByAdmin",
        "cancelTopSession",
        "getCustomEmojiList",
        "getHistoryMessage",
        "getMessage",
        "getMessageReport",
        "getMessageReport6",
        "getMsgReportUnReadCount",
        "getSessionConfig",
        "getSessionInfo",
        "getSessionInfo6",
        "getSessionList",
        "getSessionList2",
        "getSessionListNew",
        "getSessionMember",
        "getSessionMessage",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "queryCustomEmoji",
        "readSessionMessage",
        "removeCustomEmoji",
        "saveCustomEmoji",
        "searchMessageReport",
        "sendMessageReport",
        "sendMessageReport6",
        "setSessionConfig",
        "setTopSession",
        "sortCustomEmoji",
        "switchMessageOff",
        "switchMessageOn"
    };

    /**
     * Remote path for getSessionList: decode, build the callback, hand off, and report the call as
     * asynchronous; every ___ helper below follows these same steps with its own request and
     * callback types.
     */
    public static Ice.DispatchStatus
    ___getSessionList(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        // Compares the request's declared operation mode with Normal before any parameter bytes
        // are decoded, so a mismatch fails without touching the parameters.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // Opens the parameter encapsulation of the incoming request; it must be paired with
        // endReadParams once the struct has been read.
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetSessionListRequest reqMsg;
        // A fresh request object per call, filled in place by __read from the stream.
        reqMsg = new GetSessionListRequest();
        // A decoding failure here is thrown out of this method, not passed to the callback,
        // because it happens before the try block.
        reqMsg.__read(__is);
        // Closes the parameter encapsulation before the callback is created and the servant runs,
        // so the input is fully consumed before any reply can be written.
        __inS.endReadParams();
        // The servant receives the Incoming only through this callback, which it uses to send
        // either the result or an exception.
        AMD_MessageSession_getSessionList __cb = new _AMD_MessageSession_getSessionList(__inS);
        try
        {
            __obj.getSessionList_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            // Any exception the servant throws before returning, KKException or a runtime
            // exception, is reported through the callback so the client still receives a reply;
            // Errors are not caught here.
            __cb.ice_exception(ex);
        }
        // Returned whether or not the servant has answered yet, telling the runtime that the reply
        // travels through the callback rather than on return.
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Same steps as ___getSessionList, but decodes the distinct GetSessionListRequestNew type and
     * ends in getSessionListNew_async.
     */
    public static Ice.DispatchStatus
    ___getSessionListNew(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetSessionListRequestNew reqMsg;
        reqMsg = new GetSessionListRequestNew();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getSessionListNew __cb = new _AMD_MessageSession_getSessionListNew(__inS);
        try
        {
            __obj.getSessionListNew_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes the very same GetSessionListRequest as ___getSessionList; on the wire the two
     * operations differ only in their operation name, which __dispatch maps to index 12 or 13.
     */
    public static Ice.DispatchStatus
    ___getSessionList2(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetSessionListRequest reqMsg;
        reqMsg = new GetSessionListRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getSessionList2 __cb = new _AMD_MessageSession_getSessionList2(__inS);
        try
        {
            __obj.getSessionList2_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___getSessionInfo(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetSessionInfoRequest reqMsg;
        reqMsg = new GetSessionInfoRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getSessionInfo __cb = new _AMD_MessageSession_getSessionInfo(__inS);
        try
        {
            __obj.getSessionInfo_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * The 6-suffixed operation has its own request type, GetSessionInfoRequest6, so it is decoded
     * by a different __read than getSessionInfo.
     */
    public static Ice.DispatchStatus
    ___getSessionInfo6(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetSessionInfoRequest6 reqMsg;
        reqMsg = new GetSessionInfoRequest6();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getSessionInfo6 __cb = new _AMD_MessageSession_getSessionInfo6(__inS);
        try
        {
            __obj.getSessionInfo6_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___getSessionMember(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetSessionMemberRequest reqMsg;
        reqMsg = new GetSessionMemberRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getSessionMember __cb = new _AMD_MessageSession_getSessionMember(__inS);
        try
        {
            __obj.getSessionMember_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___getSessionMessage(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetSessionMessageRequest reqMsg;
        reqMsg = new GetSessionMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getSessionMessage __cb = new _AMD_MessageSession_getSessionMessage(__inS);
        try
        {
            __obj.getSessionMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * The expected mode is Normal here too; no helper in this class accepts a request whose
     * declared mode differs from Normal.
     */
    public static Ice.DispatchStatus
    ___setSessionConfig(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SetSessionConfigRequest reqMsg;
        reqMsg = new SetSessionConfigRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_setSessionConfig __cb = new _AMD_MessageSession_setSessionConfig(__inS);
        try
        {
            __obj.setSessionConfig_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___getSessionConfig(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetSessionConfigRequest reqMsg;
        reqMsg = new GetSessionConfigRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getSessionConfig __cb = new _AMD_MessageSession_getSessionConfig(__inS);
        try
        {
            __obj.getSessionConfig_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * setTopSession sits at index 29 of __all, while its counterpart cancelTopSession sorts near
     * the front at index 2.
     */
    public static Ice.DispatchStatus
    ___setTopSession(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SetTopSessionRequest reqMsg;
        reqMsg = new SetTopSessionRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_setTopSession __cb = new _AMD_MessageSession_setTopSession(__inS);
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

    public static Ice.DispatchStatus
    ___cancelTopSession(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        CancelTopSessionRequest reqMsg;
        reqMsg = new CancelTopSessionRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_cancelTopSession __cb = new _AMD_MessageSession_cancelTopSession(__inS);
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
     * switchMessageOff sorts before switchMessageOn, at index 31, because 'f' precedes 'n' after
     * the shared "switchMessageO".
     */
    public static Ice.DispatchStatus
    ___switchMessageOff(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SwitchMessageOffRequest reqMsg;
        reqMsg = new SwitchMessageOffRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_switchMessageOff __cb = new _AMD_MessageSession_switchMessageOff(__inS);
        try
        {
            __obj.switchMessageOff_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * switchMessageOn is the final entry of __all, index 32, the largest value a successful search
     * in __dispatch can return.
     */
    public static Ice.DispatchStatus
    ___switchMessageOn(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SwitchMessageOnRequest reqMsg;
        reqMsg = new SwitchMessageOnRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_switchMessageOn __cb = new _AMD_MessageSession_switchMessageOn(__inS);
        try
        {
            __obj.switchMessageOn_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * cancelMessage is index 0, the first entry of the sorted table.
     */
    public static Ice.DispatchStatus
    ___cancelMessage(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        CancelMessageRequest reqMsg;
        reqMsg = new CancelMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_cancelMessage __cb = new _AMD_MessageSession_cancelMessage(__inS);
        try
        {
            __obj.cancelMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * cancelMessageByAdmin begins with the whole name cancelMessage and so sorts right after it,
     * at index 1.
     */
    public static Ice.DispatchStatus
    ___cancelMessageByAdmin(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        CancelMessageByAdminRequest reqMsg;
        reqMsg = new CancelMessageByAdminRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_cancelMessageByAdmin __cb = new _AMD_MessageSession_cancelMessageByAdmin(__inS);
        try
        {
            __obj.cancelMessageByAdmin_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___getMessage(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetMessageRequest reqMsg;
        reqMsg = new GetMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getMessage __cb = new _AMD_MessageSession_getMessage(__inS);
        try
        {
            __obj.getMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___readSessionMessage(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        ReadSessionMessageRequest reqMsg;
        reqMsg = new ReadSessionMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_readSessionMessage __cb = new _AMD_MessageSession_readSessionMessage(__inS);
        try
        {
            __obj.readSessionMessage_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Pairs with ___sendMessageReport6 further down: both decode SendMessageReportRequest and
     * differ only in callback type and servant method.
     */
    public static Ice.DispatchStatus
    ___sendMessageReport(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SendMessageReportRequest reqMsg;
        reqMsg = new SendMessageReportRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_sendMessageReport __cb = new _AMD_MessageSession_sendMessageReport(__inS);
        try
        {
            __obj.sendMessageReport_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Decodes GetMessageReportRequest, while ___getMessageReport6 reads the separate
     * GetMessageReportRequest6 type.
     */
    public static Ice.DispatchStatus
    ___getMessageReport(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetMessageReportRequest reqMsg;
        reqMsg = new GetMessageReportRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getMessageReport __cb = new _AMD_MessageSession_getMessageReport(__inS);
        try
        {
            __obj.getMessageReport_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___getHistoryMessage(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetHistoryMessageRequest reqMsg;
        reqMsg = new GetHistoryMessageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getHistoryMessage __cb = new _AMD_MessageSession_getHistoryMessage(__inS);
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

    public static Ice.DispatchStatus
    ___queryCustomEmoji(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        QueryCustomEmojiRequest reqMsg;
        reqMsg = new QueryCustomEmojiRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_queryCustomEmoji __cb = new _AMD_MessageSession_queryCustomEmoji(__inS);
        try
        {
            __obj.queryCustomEmoji_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___saveCustomEmoji(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SaveCustomEmojiRequest reqMsg;
        reqMsg = new SaveCustomEmojiRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_saveCustomEmoji __cb = new _AMD_MessageSession_saveCustomEmoji(__inS);
        try
        {
            __obj.saveCustomEmoji_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___getCustomEmojiList(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetCustomEmojiListRequest reqMsg;
        reqMsg = new GetCustomEmojiListRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getCustomEmojiList __cb = new _AMD_MessageSession_getCustomEmojiList(__inS);
        try
        {
            __obj.getCustomEmojiList_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___removeCustomEmoji(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        RemoveCustomEmojiRequest reqMsg;
        reqMsg = new RemoveCustomEmojiRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_removeCustomEmoji __cb = new _AMD_MessageSession_removeCustomEmoji(__inS);
        try
        {
            __obj.removeCustomEmoji_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * sortCustomEmoji is index 30; the custom-emoji operations are scattered through __all at 3,
     * 21, 23, 24 and 30 because the ordering is purely alphabetical.
     */
    public static Ice.DispatchStatus
    ___sortCustomEmoji(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SortCustomEmojiRequest reqMsg;
        reqMsg = new SortCustomEmojiRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_sortCustomEmoji __cb = new _AMD_MessageSession_sortCustomEmoji(__inS);
        try
        {
            __obj.sortCustomEmoji_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * getMsgReportUnReadCount lands at index 8, after getMessageReport6, because 'e' in "getMe"
     * sorts before 's' in "getMs".
     */
    public static Ice.DispatchStatus
    ___getMsgReportUnReadCount(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetMsgReportUnReadCountRequest reqMsg;
        reqMsg = new GetMsgReportUnReadCountRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getMsgReportUnReadCount __cb = new _AMD_MessageSession_getMsgReportUnReadCount(__inS);
        try
        {
            __obj.getMsgReportUnReadCount_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___getMessageReport6(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetMessageReportRequest6 reqMsg;
        reqMsg = new GetMessageReportRequest6();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_getMessageReport6 __cb = new _AMD_MessageSession_getMessageReport6(__inS);
        try
        {
            __obj.getMessageReport6_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * searchMessageReport is index 25, between saveCustomEmoji and sendMessageReport, since "sa"
     * precedes "se" and "sea" precedes "sen".
     */
    public static Ice.DispatchStatus
    ___searchMessageReport(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SearchMessageReportRequest reqMsg;
        reqMsg = new SearchMessageReportRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_searchMessageReport __cb = new _AMD_MessageSession_searchMessageReport(__inS);
        try
        {
            __obj.searchMessageReport_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Reads the plain SendMessageReportRequest, not a 6-suffixed type; only the callback ties the
     * reply to sendMessageReport6.
     */
    public static Ice.DispatchStatus
    ___sendMessageReport6(MessageSession __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SendMessageReportRequest reqMsg;
        reqMsg = new SendMessageReportRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_MessageSession_sendMessageReport6 __cb = new _AMD_MessageSession_sendMessageReport6(__inS);
        try
        {
            __obj.sendMessageReport6_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * The Ice runtime calls this for each request on this servant: it resolves the operation name
     * to an index and runs the matching static helper with this object as the servant.
     */
    public Ice.DispatchStatus
    __dispatch(IceInternal.Incoming in, final Ice.Current __current)
    {
        // Works only because __all is sorted; for "getSessionList2" the search returns 13, and the
        // switch below sends it to ___getSessionList2.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        // A missing name gives a negative value, -(insertion point) - 1; for example, a name that
        // would sort before "cancelMessage" gives -1.
        if(pos < 0)
        {
            // The exception carries the target identity, facet and operation name back to the
            // caller.
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        // Definite assignment holds because each case assigns it and the default throws.
        Ice.DispatchStatus status;
        switch(pos)
        {
        case 0:
        {
            status = ___cancelMessage(this, in, __current);
            break;
        }
        case 1:
        {
            status = ___cancelMessageByAdmin(this, in, __current);
            break;
        }
        case 2:
        {
            status = ___cancelTopSession(this, in, __current);
            break;
        }
        case 3:
        {
            status = ___getCustomEmojiList(this, in, __current);
            break;
        }
        case 4:
        {
            status = ___getHistoryMessage(this, in, __current);
            break;
        }
        case 5:
        {
            status = ___getMessage(this, in, __current);
            break;
        }
        case 6:
        {
            status = ___getMessageReport(this, in, __current);
            break;
        }
        case 7:
        {
            status = ___getMessageReport6(this, in, __current);
            break;
        }
        case 8:
        {
            status = ___getMsgReportUnReadCount(this, in, __current);
            break;
        }
        case 9:
        {
            status = ___getSessionConfig(this, in, __current);
            break;
        }
        case 10:
        {
            status = ___getSessionInfo(this, in, __current);
            break;
        }
        case 11:
        {
            status = ___getSessionInfo6(this, in, __current);
            break;
        }
        case 12:
        {
            status = ___getSessionList(this, in, __current);
            break;
        }
        case 13:
        {
            status = ___getSessionList2(this, in, __current);
            break;
        }
        case 14:
        {
            status = ___getSessionListNew(this, in, __current);
            break;
        }
        case 15:
        {
            status = ___getSessionMember(this, in, __current);
            break;
        }
        case 16:
        {
            status = ___getSessionMessage(this, in, __current);
            break;
        }
        // Indices 17 to 20 are the built-in ice_id, ice_ids, ice_isA and ice_ping operations,
        // handled by inherited helpers rather than the servant's _async methods.
        case 17:
        {
            status = ___ice_id(this, in, __current);
            break;
        }
        case 18:
        {
            status = ___ice_ids(this, in, __current);
            break;
        }
        case 19:
        {
            status = ___ice_isA(this, in, __current);
            break;
        }
        case 20:
        {
            status = ___ice_ping(this, in, __current);
            break;
        }
        case 21:
        {
            status = ___queryCustomEmoji(this, in, __current);
            break;
        }
        case 22:
        {
            status = ___readSessionMessage(this, in, __current);
            break;
        }
        case 23:
        {
            status = ___removeCustomEmoji(this, in, __current);
            break;
        }
        case 24:
        {
            status = ___saveCustomEmoji(this, in, __current);
            break;
        }
        case 25:
        {
            status = ___searchMessageReport(this, in, __current);
            break;
        }
        case 26:
        {
            status = ___sendMessageReport(this, in, __current);
            break;
        }
        case 27:
        {
            status = ___sendMessageReport6(this, in, __current);
            break;
        }
        case 28:
        {
            status = ___setSessionConfig(this, in, __current);
            break;
        }
        case 29:
        {
            status = ___setTopSession(this, in, __current);
            break;
        }
        case 30:
        {
            status = ___sortCustomEmoji(this, in, __current);
            break;
        }
        case 31:
        {
            status = ___switchMessageOff(this, in, __current);
            break;
        }
        case 32:
        {
            status = ___switchMessageOn(this, in, __current);
            break;
        }
        default:
        {
            // Unreachable while every index of __all has a case, since a successful search never
            // exceeds 32. The assert flags a table and switch that have drifted apart, and the
            // throw still fails the request when assertions are off.
            assert(false);
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }
        }

        // For every operation handled by a ___ helper in this class this is DispatchAsync, since
        // each one returns it unconditionally.
        return status;
    }

    /**
     * Marshals this servant as a class instance: one empty slice tagged with
     * "::KK::MessageSession", because the class declares no data members of its own.
     */
    protected void
    __writeImpl(IceInternal.BasicStream __os)
    {
        // -1 means no compact type id, and true marks this as the last slice, so no further slice
        // follows it.
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    protected void
    __readImpl(IceInternal.BasicStream __is)
    {
        // Mirrors __writeImpl by opening and closing the one empty slice without reading any
        // members, keeping the stream position in step with what was written.
        __is.startReadSlice();
        __is.endReadSlice();
    }

    public static final long serialVersionUID = 0L;
}
