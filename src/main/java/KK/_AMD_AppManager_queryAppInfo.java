/*
 * Lets the servant finish a queryAppInfo request after dispatch returns, by calling ice_response
 * with a QueryAppInfoResponse or ice_exception with the failure.
 */
package KK;

import Ice.FormatType;
import Ice.LocalException;

import IceInternal.BasicStream;
import IceInternal.Incoming;
import IceInternal.IncomingAsync;

final class _AMD_AppManager_queryAppInfo extends IncomingAsync implements AMD_AppManager_queryAppInfo
{
    public _AMD_AppManager_queryAppInfo(Incoming in)
    {
        super(in);
    }

    public void ice_response(QueryAppInfoResponse __ret)
    {
        // The body only runs when the base class approves a success reply; if it does not, the
        // result is not written at all.
        if(__validateResponse(true))
        {
            try
            {
                BasicStream __os = __startWriteParams(FormatType.DefaultFormat);
                __ret.__write(__os);
                __endWriteParams(true);
            }
            catch(LocalException __ex)
            {
                __exception(__ex);
                return;
            }
            __response();
        }
    }

    public void ice_exception(java.lang.Exception ex)
    {
        try
        {
            // The rethrow sorts the failure: KKException becomes a user-exception reply, and any
            // other exception is passed on to IncomingAsync.
            throw ex;
        }
        catch(KKException __ex)
        {
            if(__validateResponse(false))
            {
                __writeUserException(__ex, FormatType.DefaultFormat);
                __response();
            }
        }
        catch(java.lang.Exception __ex)
        {
            super.ice_exception(__ex);
        }
    }
}
