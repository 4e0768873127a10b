package KK;

/**
 * Reply channel of an asynchronous getUserGroup dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_getUserGroup extends Ice.AMDCallback
{
    void ice_response(GetUserGroupResponse __ret);
}
