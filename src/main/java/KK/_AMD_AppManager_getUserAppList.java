/*
 * Lets a servant answer getUserAppList asynchronously: ice_response marshals the
 * GetAppListResponse and sends it, and ice_exception maps a KKException to a user-exception reply.
 */
package KK;

import Ice.FormatType;
import Ice.LocalException;

import IceInternal.BasicStream;
import IceInternal.Incoming;
import IceInternal.IncomingAsync;

final class _AMD_AppManager_getUserAppList extends IncomingAsync implements AMD_AppManager_getUserAppList
{
    public _AMD_AppManager_getUserAppList(Incoming in)
    {
        super(in);
    }

    public void ice_response(GetAppListResponse __ret)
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
                // A local failure while writing the result replaces the normal reply, and
                // returning here keeps __response from running afterwards.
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
            // Any exception other than KKException falls through to the IncomingAsync handling
            // rather than being written as a user exception.
            super.ice_exception(__ex);
        }
    }
}
