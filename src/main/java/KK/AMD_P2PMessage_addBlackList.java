package KK;

/**
 * Reply channel of an asynchronous addBlackList dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_P2PMessage_addBlackList extends Ice.AMDCallback
{
    void ice_response(AddBlackListResponse __ret);
}
