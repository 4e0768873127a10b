package KK;

import Ice.FormatType;
import Ice.LocalException;

import IceInternal.Incoming;
import IceInternal.IncomingAsync;

/**
 * Answers one setCallback request, either through ice_response or through ice_exception.
 */
final class _AMD_DeviceSession_setCallback extends IncomingAsync implements AMD_DeviceSession_setCallback
{
    public _AMD_DeviceSession_setCallback(Incoming in)
    {
        super(in);
    }

    public void ice_response()
    {
        if(__validateResponse(true))
        {
            try
            {
                __writeEmptyParams();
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
            super.ice_exception(__ex);
        }
    }
}
