package KK;

/**
 * Reply channel of an asynchronous getCustomEmojiList dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_getCustomEmojiList extends Ice.AMDCallback
{
    void ice_response(GetCustomEmojiListResponse __ret);
}
