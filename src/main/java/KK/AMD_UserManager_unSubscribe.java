package KK;

/**
 * Reply channel of an asynchronous unSubscribe dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_unSubscribe extends Ice.AMDCallback
{
    void ice_response(UnSubscribeResponse __ret);
}
