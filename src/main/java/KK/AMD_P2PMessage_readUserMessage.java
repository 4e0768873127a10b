package KK;

/**
 * Reply channel of an asynchronous readUserMessage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_P2PMessage_readUserMessage extends Ice.AMDCallback
{
    void ice_response(ReadUserMessageResponse __ret);
}
