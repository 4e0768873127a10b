package KK;

/**
 * Reply channel of an asynchronous userQuitGroup dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_userQuitGroup extends Ice.AMDCallback
{
    void ice_response(UserQuitGroupResponse __ret);
}
