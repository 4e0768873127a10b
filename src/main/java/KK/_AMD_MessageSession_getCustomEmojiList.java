package KK;

import Ice.FormatType;
import Ice.LocalException;

import IceInternal.BasicStream;
import IceInternal.Incoming;
import IceInternal.IncomingAsync;

/**
 * Answers one getCustomEmojiList request, either through ice_response or through ice_exception.
 */
final class _AMD_MessageSession_getCustomEmojiList extends IncomingAsync implements AMD_MessageSession_getCustomEmojiList
{
    public _AMD_MessageSession_getCustomEmojiList(Incoming in)
    {
        super(in);
    }

    public void ice_response(GetCustomEmojiListResponse __ret)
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
