/*
 * Server-side skeleton for the VersionManager interface. __dispatch looks up the incoming
 * operation name in a sorted table and routes it to a static helper. That helper unmarshals the
 * request object, wraps the Incoming in an AMD callback and calls the servant's three-argument
 * _async method. All five application operations are asynchronous, so their helpers return
 * DispatchAsync and the reply goes out only when the servant completes the callback. Concrete
 * servants subclass this and implement the _async methods that take a Current.
 */
package KK;

import Ice.DispatchStatus;

public abstract class _VersionManagerDisp extends Ice.ObjectImpl implements VersionManager
{

	public static final long serialVersionUID = 0L;
	/**
	 * Type ids must stay in ascending order because ice_isA binary-searches them; index 1 is the
	 * most-derived id returned by ice_id and ice_staticId.
	 */
	public static final String[] __ids = {
	            "::Ice::Object",
	            "::KK::VersionManager"
	            
	    };

	
	/**
	 * Operation names in strict alphabetical order: __dispatch binary-searches this array and uses
	 * the found index as its switch case, so inserting a name means renumbering every case after
	 * it. For example "getVersion" is found at index 4 and runs case 4.
	 */
	static private final String[] __all =
	{
	    "checkVersion",	"checkVersionNew",	"downloadPackage",	"downloadPackageFinish",	"getVersion",	"ice_id",	"ice_ids",	"ice_isA",	"ice_ping"
	};

	/**
	 * Servant state can't be copied; any attempt fails with CloneNotSupportedException.
	 */
	protected void ice_copyStateFrom(Ice.Object __source)
	        throws java.lang.CloneNotSupportedException
	{
	    throw new java.lang.CloneNotSupportedException();
	}


	@Override
	public boolean ice_isA(String s){
	    // A negative binarySearch result means the id is absent, so for example "::KK::Other"
	    // gives false.
	    return java.util.Arrays.binarySearch(__ids, s) >= 0;
	}

	@Override
	public boolean ice_isA(String s, Ice.Current __current){
	    return java.util.Arrays.binarySearch(__ids, s) >= 0;
	}

	@Override
	public String[] ice_ids(){
	    return __ids;
	}

	@Override
	public String[] ice_ids(Ice.Current __current) {
	    return __ids;
	}

	@Override
	public String ice_id() {
	    return __ids[1];
	}

	@Override
	public String ice_id(Ice.Current __current) {
	    return __ids[1];
	}

	public static String ice_staticId() {
	    return __ids[1];
	}

	/**
	 * The overloads without a Current forward to the three-argument versions with a null Current
	 * and are final, so servants implement only the Current-taking form; the four below follow the
	 * same pattern.
	 */
	@Override
	final public void
	checkVersion_async(AMD_VersionManager_checkVersion __cb, CheckVersionRequest reqMsg) throws KKException
	{
	    checkVersion_async(__cb, reqMsg, null);
	}

	@Override
	final public void
	checkVersionNew_async(AMD_VersionManager_checkVersionNew __cb, CheckVersionNewRequest reqMsg) throws KKException
	{
	    checkVersionNew_async(__cb, reqMsg, null);
	}

	@Override
	final public void
	downloadPackage_async(AMD_VersionManager_downloadPackage __cb, DownloadPackageRequest reqMsg) throws KKException
	{
	    downloadPackage_async(__cb, reqMsg, null);
	}

	@Override
	final public void
	downloadPackageFinish_async(AMD_VersionManager_downloadPackageFinish __cb, DownloadPackageFinishRequest reqMsg) throws KKException
	{
	    downloadPackageFinish_async(__cb, reqMsg, null);
	}

	@Override
	final public void
	getVersion_async(AMD_VersionManager_getVersion __cb, GetVersionRequest reqMsg) throws KKException
	{
	    getVersion_async(__cb, reqMsg, null);
	}

	/**
	 * Unmarshals a CheckVersionRequest and hands it to the servant with a callback bound to this
	 * Incoming; the reply is written when the servant calls the callback, not when this method
	 * returns.
	 */
	public static DispatchStatus ___checkVersion(VersionManager __obj, IceInternal.Incoming __inS,
			Ice.Current __current) {
		// Checks the invocation mode sent by the client against Normal before any parameters are
		// read.
		__checkMode(Ice.OperationMode.Normal, __current.mode);
        
        IceInternal.BasicStream __is = __inS.startReadParams();
		CheckVersionRequest reqMsg;
        reqMsg = new CheckVersionRequest();
        reqMsg.__read(__is);
        // Closes parameter reading once the whole request has been unmarshalled.
        __inS.endReadParams();
        AMD_VersionManager_checkVersion __cb = new _AMD_VersionManager_checkVersion(__inS);
        try
        {
            __obj.checkVersion_async(__cb, reqMsg, __current);
        }
        catch(java.lang.Exception ex)
        {
            // An exception the servant throws synchronously, including KKException, goes to the
            // callback, so the client still gets a reply rather than the dispatch failing here.
            __cb.ice_exception(ex);
        }
        // DispatchAsync tells the runtime the response is pending on the callback.
        return DispatchStatus.DispatchAsync;
	}

	/**
	 * Same flow as ___checkVersion for DownloadPackageRequest; ___checkVersionNew,
	 * ___downloadPackageFinish and ___getVersion below differ only in their request and callback
	 * types.
	 */
	public static DispatchStatus ___downloadPackage(VersionManager __obj, IceInternal.Incoming __inS,
			Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
		IceInternal.BasicStream __is = __inS.startReadParams();
		DownloadPackageRequest reqMsg;
        reqMsg = new DownloadPackageRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_VersionManager_downloadPackage __cb =new _AMD_VersionManager_downloadPackage(__inS);
        try
        {
            __obj.downloadPackage_async(__cb, reqMsg, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
	}

	public static DispatchStatus ___checkVersionNew(VersionManager __obj, IceInternal.Incoming __inS,
			Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.startReadParams();
        CheckVersionNewRequest reqMsg;
        reqMsg = new CheckVersionNewRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
        AMD_VersionManager_checkVersionNew __cb =new _AMD_VersionManager_checkVersionNew(__inS);
        try
        {
            __obj.checkVersionNew_async(__cb, reqMsg, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
	}

	public static DispatchStatus ___downloadPackageFinish(
			VersionManager __obj, IceInternal.Incoming __inS,
			Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
		IceInternal.BasicStream __is = __inS.startReadParams();
        DownloadPackageFinishRequest reqMsg;
        reqMsg = new DownloadPackageFinishRequest();
        reqMsg.__read(__is);
        __inS.endReadParams();
		AMD_VersionManager_downloadPackageFinish __cb = new _AMD_VersionManager_downloadPackageFinish(__inS);
		try{
			__obj.downloadPackageFinish_async(__cb,reqMsg,__current);
		}catch(Exception e){
			__cb.ice_exception(e);
		}
		return DispatchStatus.DispatchAsync;
	}

	public static DispatchStatus ___getVersion(VersionManager __obj, IceInternal.Incoming __inS,
			Ice.Current __current) {
		__checkMode(Ice.OperationMode.Normal, __current.mode);
		IceInternal.BasicStream __is = __inS.startReadParams();
		GetVersionRequest reqMsg;
		reqMsg = new GetVersionRequest();
		reqMsg.__read(__is);
		__inS.endReadParams();
		AMD_VersionManager_getVersion __cb =new _AMD_VersionManager_getVersion(__inS);
		try
        {
            __obj.getVersion_async(__cb, reqMsg, __current);
        }
        catch(java.lang.Exception ex)
        {
            __cb.ice_exception(ex);
        }
        return DispatchStatus.DispatchAsync;
	}
	public DispatchStatus
	__dispatch(IceInternal.Incoming in, Ice.Current __current)
	{
	    // Maps the operation name to its index in __all, e.g. "ice_ping" gives 8.
	    int pos = java.util.Arrays.binarySearch(__all, __current.operation);
	    if(pos < 0)
	    {
	        // Unknown names go back to the client as OperationNotExistException, carrying the
	        // target identity and facet.
	        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
	    }

	    DispatchStatus __ret = DispatchStatus.DispatchOK;
	    switch(pos)
	    {
	    case 0:
	    {
	        __ret = ___checkVersion(this, in, __current);
	        break;
	    }
	    case 1:
	    {
	        __ret = ___checkVersionNew(this, in, __current);
	        break;
	    }
	    case 2:
	    {
	        __ret = ___downloadPackage(this, in, __current);
	        break;
	    }
	    case 3:
	    {
	        __ret = ___downloadPackageFinish(this, in, __current);
	        break;
	    }
	    case 4:
	    {
	        __ret = ___getVersion(this, in, __current);
	        break;
	    }
	    case 5:
	    {
	        // Cases 5 to 8 are the standard Ice object operations, handled by inherited helpers.
	        __ret = ___ice_id(this, in, __current);
	        break;
	    }
	    
	    case 6:
	    {
	        __ret = ___ice_ids(this, in, __current);
	        break;
	    }
	    case 7:
	    {
	        __ret = ___ice_isA(this, in, __current);
	        break;
	    }
	    case 8:
	    {
	        __ret = ___ice_ping(this, in, __current);
	        break;
	    }
	    default:
	    {
	        // Unreachable while __all has nine entries matching cases 0 to 8.
	        assert(false);
	        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
	        
	    }
	    }

	    return __ret;
	}
	protected void
	__writeImpl(IceInternal.BasicStream __os)
	{
	    // Writes an empty slice tagged with the static type id, since this class has no data
	    // members; -1 means no compact id.
	    __os.startWriteSlice(ice_staticId(), -1, true);
	    __os.endWriteSlice();
	    
	}

	protected void
	__readImpl(IceInternal.BasicStream __is)
	{
	    // Reads back the empty slice written by __writeImpl, so the two must stay symmetric.
	    __is.startReadSlice();
	    __is.endReadSlice();
	    
	}
}
