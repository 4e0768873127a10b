/*
 * Reply handle for an asynchronously dispatched pushAppBadge request; the servant ends it with
 * ice_response carrying a PushAppBadgeResponse or with ice_exception carrying the failure.
 */
package KK;

import Ice.FormatType;
import Ice.LocalException;

import IceInternal.BasicStream;
import IceInternal.Incoming;
import IceInternal.IncomingAsync;

final class _AMD_AppMessageManager_pushAppBadge extends IncomingAsync implements AMD_AppMessageManager_pushAppBadge
{
    public _AMD_AppMessageManager_pushAppBadge(Incoming in)
    {
        super(in);
    }

    public void ice_response(PushAppBadgeResponse __ret)
    {
        if(__validateResponse(true))
        {
            try
            {
                // The reply is opened with the default class format; the result is written into it
                // and closed before __response sends it.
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
            // Anything other than KKException goes to the IncomingAsync handling instead of being
            // marshalled as a declared user exception.
            super.ice_exception(__ex);
        }
    }
}
