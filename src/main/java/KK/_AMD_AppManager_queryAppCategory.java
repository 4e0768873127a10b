/*
 * Sends the outcome of an asynchronously dispatched queryAppCategory request: a
 * QueryAppCategoryResponse on success, or an error reply built from the exception passed to
 * ice_exception.
 */
package KK;

import Ice.FormatType;
import Ice.LocalException;

import IceInternal.BasicStream;
import IceInternal.Incoming;
import IceInternal.IncomingAsync;

final class _AMD_AppManager_queryAppCategory extends IncomingAsync implements AMD_AppManager_queryAppCategory
{
    public _AMD_AppManager_queryAppCategory(Incoming in)
    {
        super(in);
    }

    public void ice_response(QueryAppCategoryResponse __ret)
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
                // If writing the response throws an Ice local exception, that error becomes the
                // reply, and the early return means __response is never reached.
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
                // KKException is the operation's declared user exception, so it is marshalled into
                // the reply for the client, after __validateResponse(false) allows an error reply.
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
