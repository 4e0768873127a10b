/*
 * Asynchronous reply handle for queryAppInfo6, whose success result is a QueryAppInfoResponse6
 * rather than the QueryAppInfoResponse of queryAppInfo.
 */
package KK;

import Ice.FormatType;
import Ice.LocalException;

import IceInternal.BasicStream;
import IceInternal.Incoming;
import IceInternal.IncomingAsync;

final class _AMD_AppManager_queryAppInfo6 extends IncomingAsync implements AMD_AppManager_queryAppInfo6
{
    public _AMD_AppManager_queryAppInfo6(Incoming in)
    {
        super(in);
    }

    public void ice_response(QueryAppInfoResponse6 __ret)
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
                // Marshalling errors are turned into an error reply here, and returning stops the
                // success reply from also being sent.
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
            // Exceptions that are not KKException are not written as user exceptions; the base
            // class decides how they reach the client.
            super.ice_exception(__ex);
        }
    }
}
