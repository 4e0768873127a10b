/*
 * Asynchronous reply handle for getUserAppList6, which answers with a GetAppListResponse6 rather
 * than the GetAppListResponse used by getUserAppList.
 */
package KK;

import Ice.FormatType;
import Ice.LocalException;

import IceInternal.BasicStream;
import IceInternal.Incoming;
import IceInternal.IncomingAsync;

final class _AMD_AppManager_getUserAppList6 extends IncomingAsync implements AMD_AppManager_getUserAppList6
{
    public _AMD_AppManager_getUserAppList6(Incoming in)
    {
        super(in);
    }

    public void ice_response(GetAppListResponse6 __ret)
    {
        if(__validateResponse(true))
        {
            try
            {
                // The result is marshalled with the default class format into the reply stream
                // opened here, and it is only sent after __endWriteParams closes it.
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
            // Throwing the parameter again lets the catch clauses below choose the reply by the
            // exception's run-time type.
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
