package KK;

/**
 * Reply channel of an asynchronous sendGroupMsg dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_sendGroupMsg extends Ice.AMDCallback
{
    void ice_response(SendGroupMsgResponse __ret);
}
