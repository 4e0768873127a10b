/*
 * Server-side Ice dispatch base for the SystemStat interface. A concrete servant extends it and
 * supplies the operations, while __dispatch maps each incoming operation name to a static ___op
 * helper. That helper unmarshals the arguments from the request stream and calls the servant. The
 * notify operations run synchronously and answer with an empty reply. The operations that take a
 * request object use asynchronous dispatch: the servant gets a callback object that sends the
 * reply later. Type checks and dispatch both rely on binary search over sorted string arrays, so
 * the order of those arrays is part of the contract.
 */
package KK;

/**
 * Abstract because the SystemStat operations are left to a subclass; the ice_ping helper reached
 * from __dispatch is inherited from Ice.ObjectImpl.
 */
public abstract class _SystemStatDisp extends Ice.ObjectImpl implements SystemStat
{
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        // Copying state between servants is refused for every argument, so any call to
        // ice_copyStateFrom on this type ends in this exception.
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Type ids this servant answers to. Arrays.binarySearch in ice_isA needs them in ascending
     * order: "::Ice::Object" sorts before "::KK::SystemStat" because 'I' precedes 'K', which is
     * also why the most-derived id sits at index 1. A new id must go in at its sorted place, and
     * the index used by ice_id must then be rechecked.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::SystemStat"
    };

    public boolean
    ice_isA(String s)
    {
        // Example: ice_isA("::KK::SystemStat") finds index 1 and returns true; an unknown id gives
        // a negative insertion point and so false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        // Same lookup as the one-argument form; the Current is not consulted.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        // Returns the sorted id list, base id first, the same array ice_isA searches.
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
        // Index 1 holds "::KK::SystemStat", the most-derived id, given the sorted order of __ids.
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
        // Static form lets code obtain the type id without a servant instance; __writeImpl uses it
        // to label its slice.
        return __ids[1];
    }

    public final void
    clearSysNofiy_async(AMD_SystemStat_clearSysNofiy __cb,
                        ClearSysNofiyRequest reqMsg)
        throws KKException
    {
        // Local-call convenience: forwards to the overload that also takes an Ice.Current, passing
        // null, so an implementation reached this way must not rely on the Current. Being final,
        // it leaves only the three-argument form to override.
        clearSysNofiy_async(__cb, reqMsg, null);
    }

    public final void
    deleteSysNofiy_async(AMD_SystemStat_deleteSysNofiy __cb,
                         DeleteSysNofiyRequest reqMsg)
        throws KKException
    {
        // Any exception thrown by the implementation propagates straight to the local caller here,
        // since no dispatcher catch sits between them.
        deleteSysNofiy_async(__cb, reqMsg, null);
    }

    public final void
    getOnlineUser_async(AMD_SystemStat_getOnlineUser __cb,
                        GetOnlineUserRequest reqMsg)
        throws KKException
    {
        // getOnlineUser and getOnlineUser2 take the same request type and differ only in the
        // callback they complete.
        getOnlineUser_async(__cb, reqMsg, null);
    }

    public final void
    getOnlineUser2_async(AMD_SystemStat_getOnlineUser2 __cb,
                         GetOnlineUserRequest reqMsg)
        throws KKException
    {
        getOnlineUser2_async(__cb, reqMsg, null);
    }

    public final void
    getSysNotify_async(AMD_SystemStat_getSysNotify __cb,
                       GetSysNotifyRequest reqMsg)
        throws KKException
    {
        getSysNotify_async(__cb, reqMsg, null);
    }

    public final void
    getSysNotifyUnRead_async(AMD_SystemStat_getSysNotifyUnRead __cb,
                             GetSysNotifyUnReadRequest reqMsg)
        throws KKException
    {
        // Same null-Current forwarding; the result still arrives through __cb, not as a return
        // value.
        getSysNotifyUnRead_async(__cb, reqMsg, null);
    }

    public final void
    notifyAppAction(String appid,
                    AppAction action,
                    int arg)
    {
        // Synchronous notify forwarding: there is no callback, and the call is finished when the
        // four-argument overload returns.
        notifyAppAction(appid, action, arg, null);
    }

    public final void
    notifyDeviceControl(String device,
                        DeviceAction action)
    {
        notifyDeviceControl(device, action, null);
    }

    public final void
    notifyMsgPush(String appid,
                  int users)
    {
        notifyMsgPush(appid, users, null);
    }

    public final void
    notifyMsgReport(String appid,
                    AcceptType type,
                    int arg)
    {
        notifyMsgReport(appid, type, arg, null);
    }

    public final void
    notifyUserLogin(String user)
    {
        // The user string is passed through unchanged; null Current as in the other local
        // overloads.
        notifyUserLogin(user, null);
    }

    public final void
    notifyUserLogout(String user)
    {
        notifyUserLogout(user, null);
    }

    public final void
    readSysNotify_async(AMD_SystemStat_readSysNotify __cb,
                        ReadSysNotifyRequest reqMsg)
        throws KKException
    {
        readSysNotify_async(__cb, reqMsg, null);
    }

    public static Ice.DispatchStatus
    ___notifyUserLogin(SystemStat __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Throws when the operation mode sent by the client does not fit Normal, before any
        // parameter is read.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        String user;
        // Arguments must be read in exactly the order the client wrote them; here there is a
        // single string.
        user = __is.readString();
        // Closes the parameter encapsulation before the servant runs, so the servant never works
        // on the stream.
        __inS.endReadParams();
        __obj.notifyUserLogin(user, __current);
        // The operation is void with no out-parameters, so the reply carries an empty
        // encapsulation, written before DispatchOK is returned.
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyUserLogout(SystemStat __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        String user;
        user = __is.readString();
        __inS.endReadParams();
        __obj.notifyUserLogout(user, __current);
        // Logout mirrors login: one string in, empty reply out.
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyDeviceControl(SystemStat __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        String device;
        DeviceAction action;
        device = __is.readString();
        // Enum types read themselves through their own __read from the same stream, so device has
        // to be consumed first.
        action = DeviceAction.__read(__is);
        __inS.endReadParams();
        __obj.notifyDeviceControl(device, action, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyAppAction(SystemStat __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        String appid;
        AppAction action;
        int arg;
        appid = __is.readString();
        action = AppAction.__read(__is);
        // The int follows the enum on the wire; swapping these reads would misparse both values.
        arg = __is.readInt();
        __inS.endReadParams();
        __obj.notifyAppAction(appid, action, arg, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyMsgPush(SystemStat __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        String appid;
        int users;
        appid = __is.readString();
        // Order on the wire is string, then int.
        users = __is.readInt();
        __inS.endReadParams();
        __obj.notifyMsgPush(appid, users, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyMsgReport(SystemStat __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        String appid;
        AcceptType type;
        int arg;
        appid = __is.readString();
        // Same string, enum, int layout as notifyAppAction, but with an AcceptType enum.
        type = AcceptType.__read(__is);
        arg = __is.readInt();
        __inS.endReadParams();
        __obj.notifyMsgReport(appid, type, arg, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___getOnlineUser(SystemStat __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetOnlineUserRequest reqMsg;
        reqMsg = new GetOnlineUserRequest();
        // A fresh request object fills itself from the stream through its own __read.
        reqMsg.__read(__is);
        __inS.endReadParams();
        // The callback keeps __inS so that the reply can be sent after this method has returned.
        AMD_SystemStat_getOnlineUser __cb = new _AMD_SystemStat_getOnlineUser(__inS);
        try
        {
            __obj.getOnlineUser_async(__cb, reqMsg, __current);
        }
        catch(java.lang.Exception ex)
        {
            // Any exception the servant throws synchronously, KKException included, goes through
            // the callback. The client thus gets one reply whether the failure is immediate or
            // later.
            __cb.ice_exception(ex);
        }
        // DispatchAsync tells the runtime not to reply now; the reply goes out only when __cb is
        // completed, by the servant or by the catch above.
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___getOnlineUser2(SystemStat __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetOnlineUserRequest reqMsg;
        reqMsg = new GetOnlineUserRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        // Reads the same GetOnlineUserRequest as ___getOnlineUser but replies through a different
        // callback type.
        AMD_SystemStat_getOnlineUser2 __cb = new _AMD_SystemStat_getOnlineUser2(__inS);
        try
        {
            __obj.getOnlineUser2_async(__cb, reqMsg, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___getSysNotify(SystemStat __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetSysNotifyRequest reqMsg;
        reqMsg = new GetSysNotifyRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        // Same decode-then-hand-off sequence, here with a GetSysNotifyRequest.
        AMD_SystemStat_getSysNotify __cb = new _AMD_SystemStat_getSysNotify(__inS);
        try
        {
            __obj.getSysNotify_async(__cb, reqMsg, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___getSysNotifyUnRead(SystemStat __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        GetSysNotifyUnReadRequest reqMsg;
        reqMsg = new GetSysNotifyUnReadRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        // Each async helper builds a callback type tied to its operation, so a servant cannot
        // answer one operation with another's result.
        AMD_SystemStat_getSysNotifyUnRead __cb = new _AMD_SystemStat_getSysNotifyUnRead(__inS);
        try
        {
            __obj.getSysNotifyUnRead_async(__cb, reqMsg, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___readSysNotify(SystemStat __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        ReadSysNotifyRequest reqMsg;
        reqMsg = new ReadSysNotifyRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        // Request read and stream closed before the servant is invoked, as in the other async
        // helpers.
        AMD_SystemStat_readSysNotify __cb = new _AMD_SystemStat_readSysNotify(__inS);
        try
        {
            __obj.readSysNotify_async(__cb, reqMsg, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___deleteSysNofiy(SystemStat __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        DeleteSysNofiyRequest reqMsg;
        reqMsg = new DeleteSysNofiyRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        // Errors raised inside deleteSysNofiy_async before it returns reach the client through
        // this callback.
        AMD_SystemStat_deleteSysNofiy __cb = new _AMD_SystemStat_deleteSysNofiy(__inS);
        try
        {
            __obj.deleteSysNofiy_async(__cb, reqMsg, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___clearSysNofiy(SystemStat __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        ClearSysNofiyRequest reqMsg;
        reqMsg = new ClearSysNofiyRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        // Last async helper; the pattern of read, close, wrap __inS, invoke and catch into the
        // callback is identical.
        AMD_SystemStat_clearSysNofiy __cb = new _AMD_SystemStat_clearSysNofiy(__inS);
        try
        {
            __obj.clearSysNofiy_async(__cb, reqMsg, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Operation names in ascending order; each name's index is its case label in __dispatch.
     * Adding an operation means inserting it at its sorted position and renumbering every
     * following case. Otherwise binarySearch misses names or routes them to the wrong helper.
     */
    private final static String[] __all =
    {
        "clearSysNofiy",
        "deleteSysNofiy",
        "getOnlineUser",
        "getOnlineUser2",
        "getSysNotify",
        "getSysNotifyUnRead",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "notifyAppAction",
        "notifyDeviceControl",
        "notifyMsgPush",
        "notifyMsgReport",
        "notifyUserLogin",
        "notifyUserLogout",
        "readSysNotify"
    };

    public Ice.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // Example: "notifyMsgPush" is found at index 12 and goes to ___notifyMsgPush; a name not
        // in the list gives a negative result.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // An unknown name is reported back with the target identity and facet of this call.
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
            case 0:
            {
                return ___clearSysNofiy(this, in, __current);
            }
            case 1:
            {
                return ___deleteSysNofiy(this, in, __current);
            }
            case 2:
            {
                return ___getOnlineUser(this, in, __current);
            }
            case 3:
            {
                return ___getOnlineUser2(this, in, __current);
            }
            case 4:
            {
                return ___getSysNotify(this, in, __current);
            }
            case 5:
            {
                return ___getSysNotifyUnRead(this, in, __current);
            }
            case 6:
            {
                // The four ice_ cases use helpers inherited from Ice.ObjectImpl, which answer
                // through the ice_isA, ice_ids and ice_id overrides above.
                return ___ice_id(this, in, __current);
            }
            case 7:
            {
                return ___ice_ids(this, in, __current);
            }
            case 8:
            {
                return ___ice_isA(this, in, __current);
            }
            case 9:
            {
                return ___ice_ping(this, in, __current);
            }
            case 10:
            {
                return ___notifyAppAction(this, in, __current);
            }
            case 11:
            {
                return ___notifyDeviceControl(this, in, __current);
            }
            case 12:
            {
                return ___notifyMsgPush(this, in, __current);
            }
            case 13:
            {
                return ___notifyMsgReport(this, in, __current);
            }
            case 14:
            {
                return ___notifyUserLogin(this, in, __current);
            }
            case 15:
            {
                return ___notifyUserLogout(this, in, __current);
            }
            case 16:
            {
                return ___readSysNotify(this, in, __current);
            }
        }

        // Reached only if __all holds an index with no case. With 17 entries and cases 0 to 16,
        // every found position returns earlier. With assertions disabled, the exception below
        // still reports the call.
        assert(false);
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    protected void
    __writeImpl(IceInternal.BasicStream __os)
    {
        // Marshals this type as one empty slice labelled with its type id; -1 means no compact id,
        // and true marks the slice as the last one.
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    protected void
    __readImpl(IceInternal.BasicStream __is)
    {
        // Consumes the matching empty slice; it must stay in step with __writeImpl, or later reads
        // start at the wrong position.
        __is.startReadSlice();
        __is.endReadSlice();
    }

    /**
     * Fixed value, so Java serialization does not compute a class-dependent id.
     */
    public static final long serialVersionUID = 0L;
}
