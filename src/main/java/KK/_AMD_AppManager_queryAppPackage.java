/*
 * Lets a servant answer queryAppPackage asynchronously: ice_response writes a
 * QueryAppPackageResponse into the reply, and ice_exception converts a failure into an error
 * reply.
 */
package KK;

import Ice.FormatType;
import Ice.LocalException;

import IceInternal.BasicStream;
import IceInternal.Incoming;
import IceInternal.IncomingAsync;

final class _AMD_AppManager_queryAppPackage extends IncomingAsync implements AMD_AppManager_queryAppPackage
{
    public _AMD_AppManager_queryAppPackage(Incoming in)
    {
        super(in);
    }

    public void ice_response(QueryAppPackageResponse __ret)
    {
        if(__validateResponse(true))
        {
            try
            {
                BasicStream __os = __startWriteParams(FormatType.DefaultFormat);
                __ret.__write(__os);
                // Passing true closes the parameter stream as a successful result. The __response
                // call below then sends it, but only if no local exception was caught.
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
            // False asks the base class for permission to send an error reply; the KKException is
            // written and sent only when it agrees.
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
