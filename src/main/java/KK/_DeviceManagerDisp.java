/*
 * Server-side dispatch skeleton for the ::KK::DeviceManager interface that hands each incoming
 * request to an asynchronous servant method. __dispatch looks up the operation name in the sorted
 * __all table, and the matching static ___ helper unmarshals the request struct, wraps the
 * Incoming in a per-operation callback and calls the three-argument _async method. Each helper
 * returns DispatchAsync, so the reply is written later through that callback rather than when the
 * helper returns. The two-argument _async overloads forward with a null Ice.Current, and the
 * type-id methods answer from the sorted __ids array.
 */
package KK;

import Ice.DispatchStatus;
import Ice.OperationMode;

import IceInternal.BasicStream;
import IceInternal.Incoming;

/**
 * The class is abstract and defines none of the fifteen three-argument _async methods that the
 * dispatch helpers call, so a concrete servant subclass has to supply them.
 */
public abstract class _DeviceManagerDisp extends Ice.ObjectImpl implements DeviceManager
{
    /**
     * An explicit serialization version, so the value does not depend on the default one the
     * compiler would compute.
     */
    public static final long serialVersionUID = 0L;

    /**
     * Always throws, so state can never be copied into this servant from another object.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Type ids used by ice_isA, ice_ids and ice_id. They must stay in ascending String order
     * because ice_isA uses binary search: "::Ice::Object" sorts before "::KK::DeviceManager"
     * because 'I' precedes 'K'. Index 1 holds the most-derived id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::DeviceManager"
    };

    public boolean
    ice_isA(String s)
    {
        // binarySearch returns a non-negative index only on an exact, case-sensitive match. For
        // example, "::KK::DeviceManager" gives 1 and so true, while any other id gives a negative
        // insertion point and so false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        // Same lookup as the overload above; the Current is not consulted.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        // Returns the shared static array itself, not a copy.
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
        // Index 1 is ::KK::DeviceManager, so reordering __ids would change what every ice_id
        // variant reports.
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
        // Also used by __writeImpl as the slice type id, so the marshalled form carries the
        // most-derived id.
        return __ids[1];
    }

    /**
     * Operation names, indexed by the switch in __dispatch. They must stay in ascending
     * String.compareTo order for binarySearch, and each name's index must equal its case label.
     * Adding an operation therefore means inserting it in sorted position and renumbering every
     * later case. exRegisterDevice precedes expRegisterDevice because 'R' sorts before 'p', and
     * getDeviceState precedes getDeviceState6 because it is a prefix of it.
     */
    private static final String[] __all =
    {
        "applyActiveCode",
        "bindDevice2User",
        "controlDevice",
        "deviceLocate",
        "exRegisterDevice",
        "expRegisterDevice",
        "getDeviceBindUsers",
        "getDeviceState",
        "getDeviceState6",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "keepAlive",
        "registerDevice",
        "registerDeviceAndBind",
        "setApnsToken",
        "setDeviceState6",
        "updateCert"
    };

    /**
     * Overload for callers without an Ice.Current. It and every final overload below forward to
     * the three-argument method with a null Current, so an implementation reached this way must
     * tolerate a null Current.
     */
    public final void applyActiveCode_async(AMD_DeviceManager_applyActiveCode __cb, ApplyActiveCodeRequest reqMsg)
        throws KKException
    {
        applyActiveCode_async(__cb, reqMsg, null);
    }

    public final void bindDevice2User_async(AMD_DeviceManager_bindDevice2User __cb, BindDevice2UserRequest reqMsg)
        throws KKException
    {
        bindDevice2User_async(__cb, reqMsg, null);
    }

    public final void controlDevice_async(AMD_DeviceManager_controlDevice __cb, ControlDeviceRequest reqMsg)
        throws KKException
    {
        controlDevice_async(__cb, reqMsg, null);
    }

    public final void deviceLocate_async(AMD_DeviceManager_deviceLocate __cb, DeviceLocateRequest reqMsg)
        throws KKException
    {
        deviceLocate_async(__cb, reqMsg, null);
    }

    public final void exRegisterDevice_async(AMD_DeviceManager_exRegisterDevice __cb, ExRegisterDeviceRequest reqMsg)
        throws KKException
    {
        exRegisterDevice_async(__cb, reqMsg, null);
    }

    public final void expRegisterDevice_async(AMD_DeviceManager_expRegisterDevice __cb, ExpRegisterDeviceRequest reqMsg)
        throws KKException
    {
        expRegisterDevice_async(__cb, reqMsg, null);
    }

    public final void getDeviceBindUsers_async(AMD_DeviceManager_getDeviceBindUsers __cb, GetDeviceBindUsersRequest reqMsg)
        throws KKException
    {
        getDeviceBindUsers_async(__cb, reqMsg, null);
    }

    public final void getDeviceState_async(AMD_DeviceManager_getDeviceState __cb, GetDeviceStateRequest reqMsg)
        throws KKException
    {
        getDeviceState_async(__cb, reqMsg, null);
    }

    public final void getDeviceState6_async(AMD_DeviceManager_getDeviceState6 __cb, GetDeviceState6Request reqMsg)
        throws KKException
    {
        getDeviceState6_async(__cb, reqMsg, null);
    }

    public final void keepAlive_async(AMD_DeviceManager_keepAlive __cb, KeepAliveRequest reqMsg)
        throws KKException
    {
        keepAlive_async(__cb, reqMsg, null);
    }

    public final void registerDevice_async(AMD_DeviceManager_registerDevice __cb, RegisterDeviceRequest reqMsg)
        throws KKException
    {
        registerDevice_async(__cb, reqMsg, null);
    }

    public final void registerDeviceAndBind_async(AMD_DeviceManager_registerDeviceAndBind __cb, RegisterDeviceAndBindRequest reqMsg)
        throws KKException
    {
        registerDeviceAndBind_async(__cb, reqMsg, null);
    }

    public final void setApnsToken_async(AMD_DeviceManager_setApnsToken __cb, SetApnsTokenRequest reqMsg)
        throws KKException
    {
        setApnsToken_async(__cb, reqMsg, null);
    }

    /**
     * The request type here is SetDeviceEraseBitRequest, the same type the setDeviceState6 helper
     * reads from the stream.
     */
    public final void setDeviceState6_async(AMD_DeviceManager_setDeviceState6 __cb, SetDeviceEraseBitRequest reqMsg)
        throws KKException
    {
        setDeviceState6_async(__cb, reqMsg, null);
    }

    public final void updateCert_async(AMD_DeviceManager_updateCert __cb, UpdateCertRequest reqMsg)
        throws KKException
    {
        updateCert_async(__cb, reqMsg, null);
    }

    /**
     * Dispatch helper for registerDevice: it checks the mode, decodes the request, builds the
     * reply callback and calls the servant. Every ___ helper below follows this same sequence with
     * its own request and callback types.
     */
    public static DispatchStatus
    ___registerDevice(DeviceManager __obj, Incoming __inS, Ice.Current __current)
    {
        // Fails the dispatch with an Ice exception if the mode the client sent for this call
        // differs from Normal.
        __checkMode(OperationMode.Normal, __current.mode);
        // startReadParams opens the encapsulation holding the in-parameters. endReadParams must
        // follow the struct read so the stream is closed before control passes to the servant.
        BasicStream __is = __inS.startReadParams();
        RegisterDeviceRequest reqMsg;
        reqMsg = new RegisterDeviceRequest();
        // The request struct unmarshals its own fields from the stream, in the order they were
        // written.
        reqMsg.__read(__is);
        __inS.endReadParams();
        // The callback wraps the Incoming and is the only route for the reply. It is created only
        // after the parameters are fully read, so a decoding failure never reaches the servant.
        AMD_DeviceManager_registerDevice __cb = new _AMD_DeviceManager_registerDevice(__inS);
        try
        {
            __obj.registerDevice_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            // Any exception thrown synchronously by the servant, including KKException, goes to
            // the callback. The client therefore receives it as the reply instead of the dispatch
            // failing here.
            __cb.ice_exception(ex);
        }
        // DispatchAsync tells the runtime that no reply is written now. The reply is sent when the
        // servant, or the catch above, completes the callback.
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence as ___registerDevice, reading an ExpRegisterDeviceRequest.
     */
    public static DispatchStatus
    ___expRegisterDevice(DeviceManager __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ExpRegisterDeviceRequest reqMsg;
        reqMsg = new ExpRegisterDeviceRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_expRegisterDevice __cb = new _AMD_DeviceManager_expRegisterDevice(__inS);
        try
        {
            __obj.expRegisterDevice_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence, reading an ExRegisterDeviceRequest; it is a distinct operation from
     * expRegisterDevice above.
     */
    public static DispatchStatus
    ___exRegisterDevice(DeviceManager __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ExRegisterDeviceRequest reqMsg;
        reqMsg = new ExRegisterDeviceRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_exRegisterDevice __cb = new _AMD_DeviceManager_exRegisterDevice(__inS);
        try
        {
            __obj.exRegisterDevice_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence for keepAlive, reading a KeepAliveRequest.
     */
    public static DispatchStatus
    ___keepAlive(DeviceManager __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        KeepAliveRequest reqMsg;
        reqMsg = new KeepAliveRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_keepAlive __cb = new _AMD_DeviceManager_keepAlive(__inS);
        try
        {
            __obj.keepAlive_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence for updateCert, reading an UpdateCertRequest.
     */
    public static DispatchStatus
    ___updateCert(DeviceManager __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        UpdateCertRequest reqMsg;
        reqMsg = new UpdateCertRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_updateCert __cb = new _AMD_DeviceManager_updateCert(__inS);
        try
        {
            __obj.updateCert_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence for getDeviceState, reading a GetDeviceStateRequest.
     */
    public static DispatchStatus
    ___getDeviceState(DeviceManager __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetDeviceStateRequest reqMsg;
        reqMsg = new GetDeviceStateRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_getDeviceState __cb = new _AMD_DeviceManager_getDeviceState(__inS);
        try
        {
            __obj.getDeviceState_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence for getDeviceState6, with its own request and callback types separate from
     * getDeviceState.
     */
    public static DispatchStatus
    ___getDeviceState6(DeviceManager __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetDeviceState6Request reqMsg;
        reqMsg = new GetDeviceState6Request();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_getDeviceState6 __cb = new _AMD_DeviceManager_getDeviceState6(__inS);
        try
        {
            __obj.getDeviceState6_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence, except that the request decoded for this operation is a
     * SetDeviceEraseBitRequest.
     */
    public static DispatchStatus
    ___setDeviceState6(DeviceManager __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SetDeviceEraseBitRequest reqMsg;
        reqMsg = new SetDeviceEraseBitRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_setDeviceState6 __cb = new _AMD_DeviceManager_setDeviceState6(__inS);
        try
        {
            __obj.setDeviceState6_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence for setApnsToken, reading a SetApnsTokenRequest.
     */
    public static DispatchStatus
    ___setApnsToken(DeviceManager __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SetApnsTokenRequest reqMsg;
        reqMsg = new SetApnsTokenRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_setApnsToken __cb = new _AMD_DeviceManager_setApnsToken(__inS);
        try
        {
            __obj.setApnsToken_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence for controlDevice, reading a ControlDeviceRequest.
     */
    public static DispatchStatus
    ___controlDevice(DeviceManager __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ControlDeviceRequest reqMsg;
        reqMsg = new ControlDeviceRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_controlDevice __cb = new _AMD_DeviceManager_controlDevice(__inS);
        try
        {
            __obj.controlDevice_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence for deviceLocate, reading a DeviceLocateRequest.
     */
    public static DispatchStatus
    ___deviceLocate(DeviceManager __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        DeviceLocateRequest reqMsg;
        reqMsg = new DeviceLocateRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_deviceLocate __cb = new _AMD_DeviceManager_deviceLocate(__inS);
        try
        {
            __obj.deviceLocate_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence for applyActiveCode, reading an ApplyActiveCodeRequest.
     */
    public static DispatchStatus
    ___applyActiveCode(DeviceManager __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        ApplyActiveCodeRequest reqMsg;
        reqMsg = new ApplyActiveCodeRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_applyActiveCode __cb = new _AMD_DeviceManager_applyActiveCode(__inS);
        try
        {
            __obj.applyActiveCode_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence for registerDeviceAndBind, which has its own request type distinct from
     * registerDevice.
     */
    public static DispatchStatus
    ___registerDeviceAndBind(DeviceManager __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        RegisterDeviceAndBindRequest reqMsg;
        reqMsg = new RegisterDeviceAndBindRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_registerDeviceAndBind __cb = new _AMD_DeviceManager_registerDeviceAndBind(__inS);
        try
        {
            __obj.registerDeviceAndBind_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence for bindDevice2User, reading a BindDevice2UserRequest.
     */
    public static DispatchStatus
    ___bindDevice2User(DeviceManager __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        BindDevice2UserRequest reqMsg;
        reqMsg = new BindDevice2UserRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_bindDevice2User __cb = new _AMD_DeviceManager_bindDevice2User(__inS);
        try
        {
            __obj.bindDevice2User_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Same sequence for getDeviceBindUsers, reading a GetDeviceBindUsersRequest.
     */
    public static DispatchStatus
    ___getDeviceBindUsers(DeviceManager __obj, Incoming __inS, Ice.Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetDeviceBindUsersRequest reqMsg;
        reqMsg = new GetDeviceBindUsersRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DeviceManager_getDeviceBindUsers __cb = new _AMD_DeviceManager_getDeviceBindUsers(__inS);
        try
        {
            __obj.getDeviceBindUsers_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Called by the Ice runtime for each request on this servant. It maps the operation name to
     * its helper by that name's position in __all.
     */
    public DispatchStatus
    __dispatch(Incoming in, Ice.Current __current)
    {
        // For example, "keepAlive" is found at index 13 and runs ___keepAlive, and "ice_ping" at
        // index 12 runs the inherited ping handler.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        // A negative result means the name is absent; the comparison is case-sensitive, so
        // "KeepAlive" also fails. The client receives this as OperationNotExistException.
        if(pos < 0)
        {
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
            case 0:
            {
                return ___applyActiveCode(this, in, __current);
            }
            case 1:
            {
                return ___bindDevice2User(this, in, __current);
            }
            case 2:
            {
                return ___controlDevice(this, in, __current);
            }
            case 3:
            {
                return ___deviceLocate(this, in, __current);
            }
            case 4:
            {
                return ___exRegisterDevice(this, in, __current);
            }
            case 5:
            {
                return ___expRegisterDevice(this, in, __current);
            }
            case 6:
            {
                return ___getDeviceBindUsers(this, in, __current);
            }
            case 7:
            {
                return ___getDeviceState(this, in, __current);
            }
            case 8:
            {
                return ___getDeviceState6(this, in, __current);
            }
            // Indices 9 to 12 are the built-in Ice operations, served by the ___ice_ handlers that
            // this class does not define itself.
            case 9:
            {
                return ___ice_id(this, in, __current);
            }
            case 10:
            {
                return ___ice_ids(this, in, __current);
            }
            case 11:
            {
                return ___ice_isA(this, in, __current);
            }
            case 12:
            {
                return ___ice_ping(this, in, __current);
            }
            case 13:
            {
                return ___keepAlive(this, in, __current);
            }
            case 14:
            {
                return ___registerDevice(this, in, __current);
            }
            case 15:
            {
                return ___registerDeviceAndBind(this, in, __current);
            }
            case 16:
            {
                return ___setApnsToken(this, in, __current);
            }
            case 17:
            {
                return ___setDeviceState6(this, in, __current);
            }
            case 18:
            {
                return ___updateCert(this, in, __current);
            }
        }

        // Reached only if __all gains an entry without a matching case. The throw still reports an
        // error when assertions are disabled, and it satisfies the compiler's requirement that the
        // method return or throw.
        assert(false);
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * Marshals this object's slice with the static type id, -1 for no compact id, and true to mark
     * it as the last slice. The slice is empty because the class declares no instance fields.
     */
    protected void
    __writeImpl(BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    /**
     * Reads back the empty slice written by __writeImpl, keeping the stream position in step with
     * what was written.
     */
    protected void
    __readImpl(BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }
}
