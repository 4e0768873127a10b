package KK;

/**
 * Reply channel of an asynchronous getGroupUser dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_getGroupUser extends Ice.AMDCallback
{
    void ice_response(GetGroupUserResponse __ret);
}
