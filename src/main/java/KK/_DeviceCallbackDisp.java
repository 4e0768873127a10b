/*
 * Receives remote calls on the DeviceCallback interface and routes each one by operation name to
 * an abstract method that a subclass supplies. __dispatch looks the incoming name up in a sorted
 * table. The matching static helper reads the arguments from the request stream in a fixed order,
 * calls the implementation with the Ice.Current, and then writes an empty reply or the result. The
 * shorter overloads without a Current let local code reach the same implementation directly.
 * Type-id queries are answered from a second sorted table, whose entry at index 1 is this
 * interface's own id.
 */
package KK;

/**
 * Abstract because none of the operation bodies that take an Ice.Current are defined here, so a
 * concrete servant must provide each of the thirteen.
 */
public abstract class _DeviceCallbackDisp extends Ice.ObjectImpl implements DeviceCallback
{
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        // State copying is refused outright, so a caller relying on it gets the checked exception
        // instead of a partial copy.
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Kept in ascending order because ice_isA uses binary search: "::Ice::Object" sorts before
     * "::KK::DeviceCallback" because 'I' precedes 'K'. Index 1 must stay this interface's id,
     * since ice_id and ice_staticId read that slot directly.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::DeviceCallback"
    };

    public boolean
    ice_isA(String s)
    {
        // binarySearch returns a non-negative index only on an exact match. "::KK::DeviceCallback"
        // gives 1 and so true, while an unlisted id gives a negative insertion point and so false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        // The shared static array itself is returned, so a caller that writes into it changes what
        // every instance reports.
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
        // Index 1 holds the most-derived id; index 0 is the base object id.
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
        return __ids[1];
    }

    public final void
    changeUserState(int userID, EPresence userPresence, boolean bUserSet)
    {
        // Local convenience form that passes null as the Ice.Current, so an implementation must
        // cope with a null Current when it is called this way.
        changeUserState(userID, userPresence, bUserSet, null);
    }

    public final void
    checkState(int checkCode)
    {
        checkState(checkCode, null);
    }

    public final void
    deviceControl(EControlType action)
    {
        deviceControl(action, null);
    }

    public final void
    deviceControl6(ControlDevice6Request reqMsg)
    {
        deviceControl6(reqMsg, null);
    }

    public final void
    deviceLocate(DeviceLocateResponseHolder respMsg)
    {
        // The caller supplies the holder, and the Current-taking form fills in its value.
        deviceLocate(respMsg, null);
    }

    public final void
    notifyAppMsg(int appID, AppMessage msg)
    {
        notifyAppMsg(appID, msg, null);
    }

    public final byte[]
    notifyCommand(String command, byte[] data)
    {
        // Returns whatever byte array the Current-taking form produces.
        return notifyCommand(command, data, null);
    }

    public final void
    notifyEvent(String event, String data)
    {
        notifyEvent(event, data, null);
    }

    public final void
    notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID)
    {
        notifyMsgState(msgID, msgState, userNum, sessionID, null);
    }

    public final void
    notifyReadMsg(int userID, int sessionID, int msgIdx)
    {
        notifyReadMsg(userID, sessionID, msgIdx, null);
    }

    public final void
    notifyTransResult(ResourceTransferResult reqMsg)
    {
        notifyTransResult(reqMsg, null);
    }

    public final void
    notifyUserMsg(SessionMessage msg)
    {
        notifyUserMsg(msg, null);
    }

    public final void
    notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence)
    {
        notifyUserState(userID, deviceID, device, os, userPresence, null);
    }

    public static Ice.DispatchStatus
    ___changeUserState(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Compares the declared Normal mode with the mode carried by the request before any
        // parameter is read.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // Arguments must be read in the order the caller wrote them: an int, then the presence
        // enum, then a bool. Swapping any two would misread the stream.
        IceInternal.BasicStream __is = __inS.startReadParams();
        int userID;
        userID = __is.readInt();
        EPresence userPresence;
        userPresence = EPresence.__read(__is);
        boolean bUserSet;
        bUserSet = __is.readBool();
        // Closes the parameter block before the implementation runs, so the call sees fully
        // decoded values.
        __inS.endReadParams();
        __obj.changeUserState(userID, userPresence, bUserSet, __current);
        // There is no return value, so an empty reply is written and DispatchOK is returned.
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyUserState(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // Five values are read in order: two ints, then the device type, OS platform and presence
        // enums.
        IceInternal.BasicStream __is = __inS.startReadParams();
        int userID;
        userID = __is.readInt();
        int deviceID;
        deviceID = __is.readInt();
        EDeviceType device;
        device = EDeviceType.__read(__is);
        EOSPlatform os;
        os = EOSPlatform.__read(__is);
        EPresence userPresence;
        userPresence = EPresence.__read(__is);
        __inS.endReadParams();
        __obj.notifyUserState(userID, deviceID, device, os, userPresence, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___deviceControl(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        EControlType action;
        action = EControlType.__read(__is);
        __inS.endReadParams();
        __obj.deviceControl(action, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___deviceControl6(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        ControlDevice6Request reqMsg;
        // Structured arguments are built empty and then filled from the stream by their own
        // __read.
        reqMsg = new ControlDevice6Request();
        reqMsg.__read(__is);
        __inS.endReadParams();
        __obj.deviceControl6(reqMsg, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___deviceLocate(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // This operation carries no inputs, so its answer travels back only through the holder.
        __inS.readEmptyParams();
        DeviceLocateResponseHolder respMsg = new DeviceLocateResponseHolder();
        __obj.deviceLocate(respMsg, __current);
        IceInternal.BasicStream __os = __inS.__startWriteParams(Ice.FormatType.DefaultFormat);
        // The implementation must have set respMsg.value, because it is written straight after the
        // call returns.
        respMsg.value.__write(__os);
        // Passing true marks the reply as a normal result rather than an exception.
        __inS.__endWriteParams(true);
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyTransResult(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        ResourceTransferResult reqMsg;
        reqMsg = new ResourceTransferResult();
        reqMsg.__read(__is);
        __inS.endReadParams();
        __obj.notifyTransResult(reqMsg, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyUserMsg(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        SessionMessage msg;
        msg = new SessionMessage();
        msg.__read(__is);
        __inS.endReadParams();
        __obj.notifyUserMsg(msg, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyAppMsg(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        int appID;
        // appID comes before the message struct on the wire.
        appID = __is.readInt();
        AppMessage msg;
        msg = new AppMessage();
        msg.__read(__is);
        __inS.endReadParams();
        __obj.notifyAppMsg(appID, msg, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyReadMsg(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        int userID;
        userID = __is.readInt();
        int sessionID;
        sessionID = __is.readInt();
        int msgIdx;
        msgIdx = __is.readInt();
        __inS.endReadParams();
        __obj.notifyReadMsg(userID, sessionID, msgIdx, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyMsgState(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        int msgID;
        msgID = __is.readInt();
        EMsgState msgState;
        // The enum sits between the two ints: msgID, msgState, userNum, sessionID.
        msgState = EMsgState.__read(__is);
        int userNum;
        userNum = __is.readInt();
        int sessionID;
        sessionID = __is.readInt();
        __inS.endReadParams();
        __obj.notifyMsgState(msgID, msgState, userNum, sessionID, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___checkState(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        int checkCode;
        checkCode = __is.readInt();
        __inS.endReadParams();
        __obj.checkState(checkCode, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyEvent(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        String event;
        // Two strings are read, the event first and then the data.
        event = __is.readString();
        String data;
        data = __is.readString();
        __inS.endReadParams();
        __obj.notifyEvent(event, data, __current);
        __inS.__writeEmptyParams();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___notifyCommand(DeviceCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        String command;
        command = __is.readString();
        byte[] data;
        // The byte sequence is read as a size-prefixed array through the standard helper.
        data = Ice.ByteSeqHelper.read(__is);
        __inS.endReadParams();
        // This is the only operation here with a return value, and the returned byte array becomes
        // the reply body.
        byte[] __ret = __obj.notifyCommand(command, data, __current);
        IceInternal.BasicStream __os = __inS.__startWriteParams(Ice.FormatType.DefaultFormat);
        Ice.ByteSeqHelper.write(__os, __ret);
        __inS.__endWriteParams(true);
        return Ice.DispatchStatus.DispatchOK;
    }

    /**
     * Operation names are kept in strict ascending order so binarySearch can find them, and each
     * index is a case number in __dispatch's switch. Adding an operation means inserting it in
     * sorted position and renumbering every later case. For example, a name sorting just after
     * deviceLocate would move ice_id from 5 to 6.
     */
    private static final String[] __all =
    {
        "changeUserState",
        "checkState",
        "deviceControl",
        "deviceControl6",
        "deviceLocate",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "notifyAppMsg",
        "notifyCommand",
        "notifyEvent",
        "notifyMsgState",
        "notifyReadMsg",
        "notifyTransResult",
        "notifyUserMsg",
        "notifyUserState"
    };

    public Ice.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // For example, "deviceLocate" is found at index 4 and routed to ___deviceLocate, while an
        // unlisted name yields a negative value.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // Unknown names are reported with the target identity, facet and operation name
            // instead of being dispatched.
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
            case 0:
            {
                return ___changeUserState(this, in, __current);
            }
            case 1:
            {
                return ___checkState(this, in, __current);
            }
            case 2:
            {
                return ___deviceControl(this, in, __current);
            }
            case 3:
            {
                return ___deviceControl6(this, in, __current);
            }
            case 4:
            {
                return ___deviceLocate(this, in, __current);
            }
            case 5:
            {
                // The ice_* entries go to helpers inherited from Ice.ObjectImpl, which answer type
                // queries and pings.
                return ___ice_id(this, in, __current);
            }
            case 6:
            {
                return ___ice_ids(this, in, __current);
            }
            case 7:
            {
                return ___ice_isA(this, in, __current);
            }
            case 8:
            {
                return ___ice_ping(this, in, __current);
            }
            case 9:
            {
                return ___notifyAppMsg(this, in, __current);
            }
            case 10:
            {
                return ___notifyCommand(this, in, __current);
            }
            case 11:
            {
                return ___notifyEvent(this, in, __current);
            }
            case 12:
            {
                return ___notifyMsgState(this, in, __current);
            }
            case 13:
            {
                return ___notifyReadMsg(this, in, __current);
            }
            case 14:
            {
                return ___notifyTransResult(this, in, __current);
            }
            case 15:
            {
                return ___notifyUserMsg(this, in, __current);
            }
            case 16:
            {
                return ___notifyUserState(this, in, __current);
            }
        }

        // Reachable only if the table and the switch fall out of step, since every index from 0 to
        // 16 has a case. The exception still follows when assertions are disabled.
        assert(false);
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    protected void
    __writeImpl(IceInternal.BasicStream __os)
    {
        // Writes a single empty slice tagged with this interface's id, with no compact id (-1),
        // marked as the last slice because the type has no data members.
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    protected void
    __readImpl(IceInternal.BasicStream __is)
    {
        // Mirrors __writeImpl by consuming the one empty slice.
        __is.startReadSlice();
        __is.endReadSlice();
    }

    /**
     * The Java serialization version stamp, fixed at zero.
     */
    public static final long serialVersionUID = 0L;
}
