/*
 * Server-side dispatch for a DepartmentManager servant over Ice. The runtime calls __dispatch,
 * which looks up the operation name in the sorted __all table and jumps to a static ___ handler.
 * Each handler checks the call mode, reads one request struct from the input stream, and wraps the
 * Incoming in an AMD callback. It then calls the servant's three-argument _async method and
 * returns at once, so the reply is sent later through the callback. The two-argument _async
 * overloads forward with a null Current, and the identity methods answer from the __ids table.
 */
package KK;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.ObjectImpl;
import Ice.OperationMode;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

/**
 * Declared abstract because it does not define the three-argument _async methods that the handlers
 * call, so a concrete subclass must supply them.
 */
public abstract class _DepartmentManagerDisp extends ObjectImpl implements DepartmentManager
{
    public static final long serialVersionUID = 0L;

    /**
     * Kept in ascending order because ice_isA binary-searches it: "::Ice::Object" sorts before
     * "::KK::DepartmentManager" since 'I' precedes 'K'. Index 1 is the most-derived id, which
     * ice_id and ice_staticId return.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::DepartmentManager"
    };

    /**
     * Copying state from another object is not supported, so every call ends in
     * CloneNotSupportedException.
     */
    protected
    void ice_copyStateFrom(Ice.Object __obj)
        throws CloneNotSupportedException
    {
        throw new CloneNotSupportedException();
    }

    /**
     * Binary search gives a non-negative index only for an exact match. For example,
     * "::KK::DepartmentManager" is found at 1 and yields true, while any other string yields
     * false.
     */
    public boolean ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Same lookup as the one-argument form; the Current is not consulted.
     */
    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Returns the static array itself, not a copy, so a caller who writes into it changes the
     * table that ice_isA searches.
     */
    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    /**
     * Returns the entry at index 1, which relies on __ids keeping its current order.
     */
    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Current __current)
    {
        return __ids[1];
    }

    /**
     * Static, so it can be used without an instance; __writeImpl uses it to label the marshalled
     * slice.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * This and the other two-argument overloads pass a null Current, so implementations of the
     * three-argument form must handle current == null when called this way.
     */
    public final void getDepartmentCategoryList_async(AMD_DepartmentManager_getDepartmentCategoryList __cb, GetDepartmentCategoryListRequest reqMsg)
        throws KKException
    {
        getDepartmentCategoryList_async(__cb, reqMsg, null);
    }

    public final void getDepartmentInfo_async(AMD_DepartmentManager_getDepartmentInfo __cb, GetDepartmentInfoRequest reqMsg)
        throws KKException
    {
        getDepartmentInfo_async(__cb, reqMsg, null);
    }

    public final void getDepartmentInfo6_async(AMD_DepartmentManager_getDepartmentInfo6 __cb, GetDepartmentInfoRequest reqMsg)
        throws KKException
    {
        getDepartmentInfo6_async(__cb, reqMsg, null);
    }

    public final void getDepartmentList_async(AMD_DepartmentManager_getDepartmentList __cb, GetDepartmentListRequest reqMsg)
        throws KKException
    {
        getDepartmentList_async(__cb, reqMsg, null);
    }

    public final void getDepartmentList6_async(AMD_DepartmentManager_getDepartmentList6 __cb, GetDepartmentListRequest reqMsg)
        throws KKException
    {
        getDepartmentList6_async(__cb, reqMsg, null);
    }

    public final void getDepartmentMember_async(AMD_DepartmentManager_getDepartmentMember __cb, GetDepartmentMemberRequest reqMsg)
        throws KKException
    {
        getDepartmentMember_async(__cb, reqMsg, null);
    }

    public final void getDepartmentMember6_async(AMD_DepartmentManager_getDepartmentMember6 __cb, GetDepartmentMemberRequest reqMsg)
        throws KKException
    {
        getDepartmentMember6_async(__cb, reqMsg, null);
    }

    public final void getDepartmentVisible_async(AMD_DepartmentManager_getDepartmentVisible __cb, GetDepartmentVisibleRequest reqMsg)
        throws KKException
    {
        getDepartmentVisible_async(__cb, reqMsg, null);
    }

    public final void getUserDepartment_async(AMD_DepartmentManager_getUserDepartment __cb, GetUserDepartmentRequest reqMsg)
        throws KKException
    {
        getUserDepartment_async(__cb, reqMsg, null);
    }

    public final void getUserDepartment6_async(AMD_DepartmentManager_getUserDepartment6 __cb, GetUserDepartmentRequest reqMsg)
        throws KKException
    {
        getUserDepartment6_async(__cb, reqMsg, null);
    }

    public final void syncOrgUser_async(AMD_DepartmentManager_syncOrgUser __cb, SyncOrgUserRequest reqMsg)
        throws KKException
    {
        syncOrgUser_async(__cb, reqMsg, null);
    }

    /**
     * Mode check, then parameter read, then callback creation, then servant call; the other
     * handlers repeat this sequence with their own request and callback types.
     */
    public static DispatchStatus ___getDepartmentList(DepartmentManager __obj, Incoming __inS, Current __current)
    {
        // The request's mode is checked against Normal before any bytes are read from the stream.
        __checkMode(OperationMode.Normal, __current.mode);
        // Parameters must be read between startReadParams and endReadParams, and the struct must
        // be fully read before endReadParams closes the encapsulation.
        BasicStream __is = __inS.startReadParams();
        GetDepartmentListRequest reqMsg;
        reqMsg = new GetDepartmentListRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        // The callback keeps the Incoming, so the servant can finish the reply on another thread
        // after this method returns.
        AMD_DepartmentManager_getDepartmentList __cb = new _AMD_DepartmentManager_getDepartmentList(__inS);
        // Catching here turns an exception thrown synchronously by the servant into an error reply
        // through the callback, rather than letting it escape the dispatch.
        try
        {
            __obj.getDepartmentList_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        // DispatchAsync tells the runtime that the reply will be sent through the callback, not
        // now.
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Uses the same GetDepartmentListRequest as getDepartmentList but a different callback type,
     * so the two operations differ only in their reply.
     */
    public static DispatchStatus ___getDepartmentList6(DepartmentManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetDepartmentListRequest reqMsg;
        reqMsg = new GetDepartmentListRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_getDepartmentList6 __cb = new _AMD_DepartmentManager_getDepartmentList6(__inS);
        try
        {
            __obj.getDepartmentList6_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reads a GetDepartmentInfoRequest and calls the servant's getDepartmentInfo_async.
     */
    public static DispatchStatus ___getDepartmentInfo(DepartmentManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetDepartmentInfoRequest reqMsg;
        reqMsg = new GetDepartmentInfoRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_getDepartmentInfo __cb = new _AMD_DepartmentManager_getDepartmentInfo(__inS);
        try
        {
            __obj.getDepartmentInfo_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Shares GetDepartmentInfoRequest with getDepartmentInfo; only the callback and the servant
     * method differ.
     */
    public static DispatchStatus ___getDepartmentInfo6(DepartmentManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetDepartmentInfoRequest reqMsg;
        reqMsg = new GetDepartmentInfoRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_getDepartmentInfo6 __cb = new _AMD_DepartmentManager_getDepartmentInfo6(__inS);
        try
        {
            __obj.getDepartmentInfo6_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reads a GetUserDepartmentRequest and calls the servant's getUserDepartment_async.
     */
    public static DispatchStatus ___getUserDepartment(DepartmentManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetUserDepartmentRequest reqMsg;
        reqMsg = new GetUserDepartmentRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_getUserDepartment __cb = new _AMD_DepartmentManager_getUserDepartment(__inS);
        try
        {
            __obj.getUserDepartment_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Shares GetUserDepartmentRequest with getUserDepartment; only the callback and the servant
     * method differ.
     */
    public static DispatchStatus ___getUserDepartment6(DepartmentManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetUserDepartmentRequest reqMsg;
        reqMsg = new GetUserDepartmentRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_getUserDepartment6 __cb = new _AMD_DepartmentManager_getUserDepartment6(__inS);
        try
        {
            __obj.getUserDepartment6_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reads a GetDepartmentMemberRequest and calls the servant's getDepartmentMember_async.
     */
    public static DispatchStatus ___getDepartmentMember(DepartmentManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetDepartmentMemberRequest reqMsg;
        reqMsg = new GetDepartmentMemberRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_getDepartmentMember __cb = new _AMD_DepartmentManager_getDepartmentMember(__inS);
        try
        {
            __obj.getDepartmentMember_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Shares GetDepartmentMemberRequest with getDepartmentMember; only the callback and the
     * servant method differ.
     */
    public static DispatchStatus ___getDepartmentMember6(DepartmentManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetDepartmentMemberRequest reqMsg;
        reqMsg = new GetDepartmentMemberRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_getDepartmentMember6 __cb = new _AMD_DepartmentManager_getDepartmentMember6(__inS);
        try
        {
            __obj.getDepartmentMember6_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reads a GetDepartmentVisibleRequest and calls the servant's getDepartmentVisible_async.
     */
    public static DispatchStatus ___getDepartmentVisible(DepartmentManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetDepartmentVisibleRequest reqMsg;
        reqMsg = new GetDepartmentVisibleRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_getDepartmentVisible __cb = new _AMD_DepartmentManager_getDepartmentVisible(__inS);
        try
        {
            __obj.getDepartmentVisible_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reads a GetDepartmentCategoryListRequest and calls the servant's
     * getDepartmentCategoryList_async.
     */
    public static DispatchStatus ___getDepartmentCategoryList(DepartmentManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        GetDepartmentCategoryListRequest reqMsg;
        reqMsg = new GetDepartmentCategoryListRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_getDepartmentCategoryList __cb = new _AMD_DepartmentManager_getDepartmentCategoryList(__inS);
        try
        {
            __obj.getDepartmentCategoryList_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Reads a SyncOrgUserRequest and calls the servant's syncOrgUser_async.
     */
    public static DispatchStatus ___syncOrgUser(DepartmentManager __obj, Incoming __inS, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.startReadParams();
        SyncOrgUserRequest reqMsg;
        reqMsg = new SyncOrgUserRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_DepartmentManager_syncOrgUser __cb = new _AMD_DepartmentManager_syncOrgUser(__inS);
        try
        {
            __obj.syncOrgUser_async(__cb, reqMsg, __current);
        }
        catch(Exception __ex)
        {
            __cb.ice_exception(__ex);
        }
        return DispatchStatus.DispatchAsync;
    }

    /**
     * Must stay in ascending String order for the binary search in __dispatch, and each case
     * number there must equal a name's position here. For example, "ice_id" follows
     * "getUserDepartment6" because 'i' > 'g', and "syncOrgUser" is last because 's' > 'i'.
     * Inserting a name shifts every later case number.
     */
    private static final String[] __all =
    {
        "getDepartmentCategoryList",
        "getDepartmentInfo",
        "getDepartmentInfo6",
        "getDepartmentList",
        "getDepartmentList6",
        "getDepartmentMember",
        "getDepartmentMember6",
        "getDepartmentVisible",
        "getUserDepartment",
        "getUserDepartment6",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "syncOrgUser"
    };

    public DispatchStatus __dispatch(Incoming in, Current __current)
    {
        // binarySearch returns a negative value when the name is absent; otherwise it returns the
        // name's position in __all, from 0 to 14.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // Unknown operation names are rejected before any parameters are read, and the
            // exception carries the target identity, facet and requested name.
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        DispatchStatus __status;
        // Case numbers are positions in __all; for instance "getDepartmentInfo6" sits at position
        // 2 and so reaches ___getDepartmentInfo6.
        switch(pos)
        {
            case 0:
            {
                __status = ___getDepartmentCategoryList(this, in, __current);
                break;
            }
            case 1:
            {
                __status = ___getDepartmentInfo(this, in, __current);
                break;
            }
            case 2:
            {
                __status = ___getDepartmentInfo6(this, in, __current);
                break;
            }
            case 3:
            {
                __status = ___getDepartmentList(this, in, __current);
                break;
            }
            case 4:
            {
                __status = ___getDepartmentList6(this, in, __current);
                break;
            }
            case 5:
            {
                __status = ___getDepartmentMember(this, in, __current);
                break;
            }
            case 6:
            {
                __status = ___getDepartmentMember6(this, in, __current);
                break;
            }
            case 7:
            {
                __status = ___getDepartmentVisible(this, in, __current);
                break;
            }
            case 8:
            {
                __status = ___getUserDepartment(this, in, __current);
                break;
            }
            case 9:
            {
                __status = ___getUserDepartment6(this, in, __current);
                break;
            }
            case 10:
            {
                // The four built-in operations (ice_id, ice_ids, ice_isA, ice_ping) go to the
                // static handlers inherited from ObjectImpl rather than to handlers in this class.
                __status = ___ice_id(this, in, __current);
                break;
            }
            case 11:
            {
                __status = ___ice_ids(this, in, __current);
                break;
            }
            case 12:
            {
                __status = ___ice_isA(this, in, __current);
                break;
            }
            case 13:
            {
                __status = ___ice_ping(this, in, __current);
                break;
            }
            case 14:
            {
                __status = ___syncOrgUser(this, in, __current);
                break;
            }
            // Cannot be reached while __all has 15 entries and cases cover positions 0 to 14; with
            // assertions disabled it still reports the operation as missing.
            default:
            {
                assert(false);
                throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
            }
        }

        return __status;
    }

    /**
     * Writes a single slice labelled with the static type id. The -1 means no compact id is used,
     * and true marks it as the last slice. No data members are written between start and end.
     */
    protected void __writeImpl(BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    /**
     * Reads back the empty slice that __writeImpl produced; the start and end calls must stay
     * paired in this order to keep the stream position correct.
     */
    protected void __readImpl(BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }
}
