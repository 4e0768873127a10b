/*
 * Acts as the server-side dispatcher base for the ResourceTransfer Ice interface: every incoming
 * request is matched by operation name and routed to a subclass's asynchronous handler. __dispatch
 * looks the name up in the sorted __all table, and the position it finds picks a static ___
 * helper. Each helper checks the call mode, unmarshals the request struct, wraps the Incoming in
 * an AMD callback and hands both to the subclass's three-argument *_async method. It returns
 * DispatchAsync at once, so the reply goes out whenever the handler completes the callback. Type
 * identity is answered from the sorted __ids table.
 */
package KK;

public abstract class _ResourceTransferDisp extends Ice.ObjectImpl implements ResourceTransfer
{
    public static final long serialVersionUID = 0L;

    /**
     * Copying state between servant instances is not supported; any call throws
     * CloneNotSupportedException whatever object is passed.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
	throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Must stay in ascending string order because ice_isA searches it with Arrays.binarySearch.
     * "::Ice::Object" sorts before "::KK::ResourceTransfer" since 'I' < 'K', and that order is why
     * index 1 is this interface's own id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::ResourceTransfer"
    };

    /**
     * A hit at any index counts as a match. For example, "::KK::ResourceTransfer" is found at 1
     * and "::KK::Other" gives a negative insertion point, so the result is false.
     */
    public boolean
    ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Gives the same answer as the one-argument form; the Current argument is ignored.
     */
    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Returns the shared static array itself, so a caller that reorders or overwrites its entries
     * changes what every later ice_isA and ice_id sees.
     */
    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    /**
     * Index 1 holds the most derived id under the sorted order described above, not the base
     * "::Ice::Object".
     */
    public String
    ice_id()
    {
        return __ids[1];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    /**
     * Static form of ice_id that needs no instance; __writeImpl uses it to label the marshalled
     * slice.
     */
    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    /**
     * This two-argument overload and the ones below forward with a null Ice.Current. They are
     * final, so a subclass implements only the three-argument handlers and must cope with a null
     * Current when these entry points are used.
     */
    public final void
    BeginQuickUpload_async(KK.AMD_ResourceTransfer_BeginQuickUpload cb, KK.BeginQuickUploadRequest reqMsg)
        throws KKException
    {
        BeginQuickUpload_async(cb, reqMsg, null);
    }

    public final void
    EndQuickUpload_async(KK.AMD_ResourceTransfer_EndQuickUpload cb, KK.EndQuickUploadRequest reqMsg)
        throws KKException
    {
        EndQuickUpload_async(cb, reqMsg, null);
    }

    public final void
    batchCheckResValid_async(KK.AMD_ResourceTransfer_batchCheckResValid cb, KK.BatchCheckResValidRequest reqMsg)
        throws KKException
    {
        batchCheckResValid_async(cb, reqMsg, null);
    }

    public final void
    checkResValid_async(KK.AMD_ResourceTransfer_checkResValid cb, KK.CheckResValidRequest reqMsg)
        throws KKException
    {
        checkResValid_async(cb, reqMsg, null);
    }

    public final void
    createResDownTask_async(KK.AMD_ResourceTransfer_createResDownTask cb, KK.CreateResDownTaskRequest reqMsg)
        throws KKException
    {
        createResDownTask_async(cb, reqMsg, null);
    }

    public final void
    createResUpTask_async(KK.AMD_ResourceTransfer_createResUpTask cb, KK.CreateResUpTaskRequest reqMsg)
        throws KKException
    {
        createResUpTask_async(cb, reqMsg, null);
    }

    public final void
    directDownload_async(KK.AMD_ResourceTransfer_directDownload cb, KK.DirectDownloadRequest reqMsg)
        throws KKException
    {
        directDownload_async(cb, reqMsg, null);
    }

    public final void
    directUpload_async(KK.AMD_ResourceTransfer_directUpload cb, KK.DirectUploadRequest reqMsg)
        throws KKException
    {
        directUpload_async(cb, reqMsg, null);
    }

    public final void
    downRes_async(KK.AMD_ResourceTransfer_downRes cb, KK.DownResRequest reqMsg)
        throws KKException
    {
        downRes_async(cb, reqMsg, null);
    }

    public final void
    endResDownTask_async(KK.AMD_ResourceTransfer_endResDownTask cb, KK.EndResDownTaskRequest reqMsg)
        throws KKException
    {
        endResDownTask_async(cb, reqMsg, null);
    }

    public final void
    endResUpTask_async(KK.AMD_ResourceTransfer_endResUpTask cb, KK.EndResUpTaskRequest reqMsg)
        throws KKException
    {
        endResUpTask_async(cb, reqMsg, null);
    }

    public final void
    getFileServerInfo_async(KK.AMD_ResourceTransfer_getFileServerInfo cb, KK.GetFileServerInfoRequest reqMsg)
        throws KKException
    {
        getFileServerInfo_async(cb, reqMsg, null);
    }

    public final void
    uploadRes_async(KK.AMD_ResourceTransfer_uploadRes cb, KK.UpResRequest reqMsg)
        throws KKException
    {
        uploadRes_async(cb, reqMsg, null);
    }

    /**
     * Unmarshals one createResUpTask request and starts its asynchronous handling; the helpers
     * below follow the same sequence with their own request and callback types.
     */
    public static Ice.DispatchStatus
    ___createResUpTask(ResourceTransfer __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        // Compares the mode the caller sent with Normal, the mode this operation is declared with,
        // before any parameter is read.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // Parameters must be read strictly between startReadParams and endReadParams.
        // endReadParams runs only after the whole request struct has been consumed, so reqMsg is
        // fully populated before the handler sees it.
        IceInternal.BasicStream __is = __inS.startReadParams();
        KK.CreateResUpTaskRequest reqMsg = new KK.CreateResUpTaskRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        // The callback keeps the Incoming, and it alone carries the reply or error back to the
        // caller.
        KK.AMD_ResourceTransfer_createResUpTask __cb = new _AMD_ResourceTransfer_createResUpTask(__inS);
        // Anything the handler throws synchronously, including KKException, is passed to the
        // callback as an error reply instead of escaping the dispatcher.
        try
        {
            __obj.createResUpTask_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        // Always reports asynchronous dispatch, even when the handler already answered or failed,
        // because the reply travels through __cb and not through this return value.
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * The request type here is UpResRequest, not a name derived from uploadRes, so a new operation
     * cannot assume the request class follows the method name.
     */
    public static Ice.DispatchStatus
    ___uploadRes(ResourceTransfer __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        KK.UpResRequest reqMsg = new KK.UpResRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        KK.AMD_ResourceTransfer_uploadRes __cb = new _AMD_ResourceTransfer_uploadRes(__inS);
        try
        {
            __obj.uploadRes_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___endResUpTask(ResourceTransfer __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        KK.EndResUpTaskRequest reqMsg = new KK.EndResUpTaskRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        KK.AMD_ResourceTransfer_endResUpTask __cb = new _AMD_ResourceTransfer_endResUpTask(__inS);
        try
        {
            __obj.endResUpTask_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___createResDownTask(ResourceTransfer __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        KK.CreateResDownTaskRequest reqMsg = new KK.CreateResDownTaskRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        KK.AMD_ResourceTransfer_createResDownTask __cb = new _AMD_ResourceTransfer_createResDownTask(__inS);
        try
        {
            __obj.createResDownTask_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Same read, wrap, call and catch steps as above, applied to downRes.
     */
    public static Ice.DispatchStatus
    ___downRes(ResourceTransfer __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        KK.DownResRequest reqMsg = new KK.DownResRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        KK.AMD_ResourceTransfer_downRes __cb = new _AMD_ResourceTransfer_downRes(__inS);
        try
        {
            __obj.downRes_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___endResDownTask(ResourceTransfer __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        KK.EndResDownTaskRequest reqMsg = new KK.EndResDownTaskRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        KK.AMD_ResourceTransfer_endResDownTask __cb = new _AMD_ResourceTransfer_endResDownTask(__inS);
        try
        {
            __obj.endResDownTask_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * directUpload and directDownload below use this same pattern with their own request structs.
     */
    public static Ice.DispatchStatus
    ___directUpload(ResourceTransfer __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        KK.DirectUploadRequest reqMsg = new KK.DirectUploadRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        KK.AMD_ResourceTransfer_directUpload __cb = new _AMD_ResourceTransfer_directUpload(__inS);
        try
        {
            __obj.directUpload_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___directDownload(ResourceTransfer __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        KK.DirectDownloadRequest reqMsg = new KK.DirectDownloadRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        KK.AMD_ResourceTransfer_directDownload __cb = new _AMD_ResourceTransfer_directDownload(__inS);
        try
        {
            __obj.directDownload_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___checkResValid(ResourceTransfer __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        KK.CheckResValidRequest reqMsg = new KK.CheckResValidRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        KK.AMD_ResourceTransfer_checkResValid __cb = new _AMD_ResourceTransfer_checkResValid(__inS);
        try
        {
            __obj.checkResValid_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * The batch check arrives as one BatchCheckResValidRequest, so this helper still reads exactly
     * one struct.
     */
    public static Ice.DispatchStatus
    ___batchCheckResValid(ResourceTransfer __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        KK.BatchCheckResValidRequest reqMsg = new KK.BatchCheckResValidRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        KK.AMD_ResourceTransfer_batchCheckResValid __cb = new _AMD_ResourceTransfer_batchCheckResValid(__inS);
        try
        {
            __obj.batchCheckResValid_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___getFileServerInfo(ResourceTransfer __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        KK.GetFileServerInfoRequest reqMsg = new KK.GetFileServerInfoRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        KK.AMD_ResourceTransfer_getFileServerInfo __cb = new _AMD_ResourceTransfer_getFileServerInfo(__inS);
        try
        {
            __obj.getFileServerInfo_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * BeginQuickUpload and EndQuickUpload keep their capitalised names throughout, which places
     * them first in __all.
     */
    public static Ice.DispatchStatus
    ___BeginQuickUpload(ResourceTransfer __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        KK.BeginQuickUploadRequest reqMsg = new KK.BeginQuickUploadRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        KK.AMD_ResourceTransfer_BeginQuickUpload __cb = new _AMD_ResourceTransfer_BeginQuickUpload(__inS);
        try
        {
            __obj.BeginQuickUpload_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    public static Ice.DispatchStatus
    ___EndQuickUpload(ResourceTransfer __obj, final IceInternal.Incoming __inS, final Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        KK.EndQuickUploadRequest reqMsg = new KK.EndQuickUploadRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        KK.AMD_ResourceTransfer_EndQuickUpload __cb = new _AMD_ResourceTransfer_EndQuickUpload(__inS);
        try
        {
            __obj.EndQuickUpload_async(__cb, reqMsg, __current);
        }
        catch(Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return Ice.DispatchStatus.DispatchAsync;
    }

    /**
     * Must stay in ascending String order, where uppercase sorts before lowercase, because each
     * entry's index is the case number in __dispatch's switch. Inserting a name means renumbering
     * every case after it; for example, "ice_ping" sits at 15 only because sixteen names sort
     * before it.
     */
    private final static String[] __all =
    {
        "BeginQuickUpload",
        "EndQuickUpload",
        "batchCheckResValid",
        "checkResValid",
        "createResDownTask",
        "createResUpTask",
        "directDownload",
        "directUpload",
        "downRes",
        "endResDownTask",
        "endResUpTask",
        "getFileServerInfo",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping",
        "uploadRes"
    };

    public Ice.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // Binary search on the exact, case-sensitive operation name. "uploadRes" yields 16, and an
        // unknown name yields a negative insertion point.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        // Unknown names are rejected with OperationNotExistException, carrying the target
        // identity, facet and name, before any parameters are read.
        if(pos < 0)
        {
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        // Each case number must equal the position of the matching name in __all; a mismatch would
        // silently route a request to the wrong handler.
        switch(pos)
        {
            case 0:
            {
                return ___BeginQuickUpload(this, in, __current);
            }
            case 1:
            {
                return ___EndQuickUpload(this, in, __current);
            }
            case 2:
            {
                return ___batchCheckResValid(this, in, __current);
            }
            case 3:
            {
                return ___checkResValid(this, in, __current);
            }
            case 4:
            {
                return ___createResDownTask(this, in, __current);
            }
            case 5:
            {
                return ___createResUpTask(this, in, __current);
            }
            case 6:
            {
                return ___directDownload(this, in, __current);
            }
            case 7:
            {
                return ___directUpload(this, in, __current);
            }
            case 8:
            {
                return ___downRes(this, in, __current);
            }
            case 9:
            {
                return ___endResDownTask(this, in, __current);
            }
            case 10:
            {
                return ___endResUpTask(this, in, __current);
            }
            case 11:
            {
                return ___getFileServerInfo(this, in, __current);
            }
            case 12:
            {
                // Cases 12 to 15 use the standard ice_id, ice_ids, ice_isA and ice_ping helpers
                // reached through Ice.ObjectImpl, not helpers declared here.
                return ___ice_id(this, in, __current);
            }
            case 13:
            {
                return ___ice_ids(this, in, __current);
            }
            case 14:
            {
                return ___ice_isA(this, in, __current);
            }
            case 15:
            {
                return ___ice_ping(this, in, __current);
            }
            case 16:
            {
                return ___uploadRes(this, in, __current);
            }
        }

        // Reached only if __all holds more names than the switch handles; with assertions
        // disabled, the caller still gets OperationNotExistException.
        assert(false);
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * Marshals this type as one slice tagged with its static id, passing -1 for the compact id and
     * true to mark it as the last slice. The interface has no data members, so the slice is empty.
     */
    protected void
    __writeImpl(IceInternal.BasicStream __os)
    {
        __os.startWriteSlice(ice_staticId(), -1, true);
        __os.endWriteSlice();
    }

    /**
     * Counterpart of __writeImpl: it opens and closes the single empty slice, reading no fields.
     */
    protected void
    __readImpl(IceInternal.BasicStream __is)
    {
        __is.startReadSlice();
        __is.endReadSlice();
    }
}
