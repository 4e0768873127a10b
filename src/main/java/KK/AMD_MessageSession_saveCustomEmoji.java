package KK;

/**
 * Reply channel of an asynchronous saveCustomEmoji dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_saveCustomEmoji extends Ice.AMDCallback
{
    void ice_response(SaveCustomEmojiResponse __ret);
}
