package KK;

/**
 * Reply channel of an asynchronous getGroupMessagePage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_getGroupMessagePage extends Ice.AMDCallback
{
    void ice_response(GetGroupMessagePageResponse __ret);
}
