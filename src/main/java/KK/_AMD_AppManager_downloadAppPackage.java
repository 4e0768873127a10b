/*
 * Server-side reply handle for a downloadAppPackage request dispatched asynchronously: the servant
 * later calls ice_response with the result or ice_exception with a failure, and each path sends
 * its reply through the Ice IncomingAsync base class.
 */
package KK;

import Ice.FormatType;
import Ice.LocalException;

import IceInternal.BasicStream;
import IceInternal.Incoming;
import IceInternal.IncomingAsync;

final class _AMD_AppManager_downloadAppPackage extends IncomingAsync implements AMD_AppManager_downloadAppPackage
{
    public _AMD_AppManager_downloadAppPackage(Incoming in)
    {
        super(in);
    }

    public void ice_response(DownloadAppPackageResponse __ret)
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
                // When marshalling the response fails, the local error is reported in its place,
                // and the return skips __response so no half-written reply goes out.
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
