package KK;

/**
 * Reply channel of an asynchronous sortCustomEmoji dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_sortCustomEmoji extends Ice.AMDCallback
{
    void ice_response(SortCustomEmojiResponse __ret);
}
