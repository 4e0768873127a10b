package KK;

/**
 * Reply channel of an asynchronous modifyGroupInfo dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_modifyGroupInfo extends Ice.AMDCallback
{
    void ice_response(ModifyGroupInfoResponse __ret);
}
