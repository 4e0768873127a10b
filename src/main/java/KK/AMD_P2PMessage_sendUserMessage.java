package KK;

/**
 * Reply channel of an asynchronous sendUserMessage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_P2PMessage_sendUserMessage extends Ice.AMDCallback
{
    void ice_response(SendUserMessageResponse __ret);
}
