package KK;

/**
 * Reply channel of an asynchronous updateGroupInfo dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_updateGroupInfo extends Ice.AMDCallback
{
    void ice_response(UpdateGroupInfoResponse __ret);
}
