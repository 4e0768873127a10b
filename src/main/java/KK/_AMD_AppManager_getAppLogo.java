/*
 * Completes an asynchronously dispatched getAppLogo call on the server: ice_response marshals a
 * GetAppLogoResponse into the reply, and ice_exception turns a failure into the matching error
 * reply.
 */
package KK;

import Ice.FormatType;
import Ice.LocalException;

import IceInternal.BasicStream;
import IceInternal.Incoming;
import IceInternal.IncomingAsync;

final class _AMD_AppManager_getAppLogo extends IncomingAsync implements AMD_AppManager_getAppLogo
{
    public _AMD_AppManager_getAppLogo(Incoming in)
    {
        super(in);
    }

    public void ice_response(GetAppLogoResponse __ret)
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
            // Rethrowing lets the catch clauses sort the failure by type: a KKException goes back
            // to the client as a user exception, and anything else is left to the base class.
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
