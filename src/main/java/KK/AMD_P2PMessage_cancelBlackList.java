package KK;

/**
 * Reply channel of an asynchronous cancelBlackList dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_P2PMessage_cancelBlackList extends Ice.AMDCallback
{
    void ice_response(CancelBlackListResponse __ret);
}
