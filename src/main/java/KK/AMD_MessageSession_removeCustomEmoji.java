package KK;

/**
 * Reply channel of an asynchronous removeCustomEmoji dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_removeCustomEmoji extends Ice.AMDCallback
{
    void ice_response(RemoveCustomEmojiResponse __ret);
}
