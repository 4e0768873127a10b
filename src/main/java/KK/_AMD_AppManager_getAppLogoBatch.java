/*
 * Reply handle for an asynchronously dispatched getAppLogoBatch request; the servant finishes the
 * request by calling either ice_response with a GetAppLogoBatchResponse or ice_exception with the
 * failure.
 */
package KK;

import Ice.FormatType;
import Ice.LocalException;

import IceInternal.BasicStream;
import IceInternal.Incoming;
import IceInternal.IncomingAsync;

final class _AMD_AppManager_getAppLogoBatch extends IncomingAsync implements AMD_AppManager_getAppLogoBatch
{
    public _AMD_AppManager_getAppLogoBatch(Incoming in)
    {
        super(in);
    }

    public void ice_response(GetAppLogoBatchResponse __ret)
    {
        if(__validateResponse(true))
        {
            try
            {
                BasicStream __os = __startWriteParams(FormatType.DefaultFormat);
                __ret.__write(__os);
                // True marks a normal result. The KKException path passes false to
                // __validateResponse instead, so the reply is flagged as an error.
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
            throw ex;
        }
        catch(KKException __ex)
        {
            // The KKException is written and sent only if this check approves an error reply;
            // otherwise nothing is sent from this branch.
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
