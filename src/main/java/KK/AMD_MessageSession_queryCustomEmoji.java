package KK;

/**
 * Reply channel of an asynchronous queryCustomEmoji dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_queryCustomEmoji extends Ice.AMDCallback
{
    void ice_response(QueryCustomEmojiResponse __ret);
}
