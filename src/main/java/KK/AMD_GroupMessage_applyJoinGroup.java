package KK;

/**
 * Reply channel of an asynchronous applyJoinGroup dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_applyJoinGroup extends Ice.AMDCallback
{
    void ice_response(ApplyJoinGroupResponse __ret);
}
