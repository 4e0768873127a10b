/*
 * Finishes an asynchronously dispatched getOfflineMessage request, writing a
 * GetOfflineMessageResponse on success or an error reply for the exception handed to
 * ice_exception.
 */
package KK;

import Ice.FormatType;
import Ice.LocalException;

import IceInternal.BasicStream;
import IceInternal.Incoming;
import IceInternal.IncomingAsync;

final class _AMD_AppMessageManager_getOfflineMessage extends IncomingAsync implements AMD_AppMessageManager_getOfflineMessage
{
    public _AMD_AppMessageManager_getOfflineMessage(Incoming in)
    {
        super(in);
    }

    public void ice_response(GetOfflineMessageResponse __ret)
    {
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
                // The local exception from marshalling takes the place of the normal reply, and
                // the return makes sure __response is not called as well.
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
            // Rethrowing the argument lets the catch clauses split a KKException, which is sent as
            // a user exception, from every other exception type.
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
