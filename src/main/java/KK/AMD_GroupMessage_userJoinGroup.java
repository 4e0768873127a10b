package KK;

/**
 * Reply channel of an asynchronous userJoinGroup dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_userJoinGroup extends Ice.AMDCallback
{
    void ice_response(UserJoinGroupResponse __ret);
}
