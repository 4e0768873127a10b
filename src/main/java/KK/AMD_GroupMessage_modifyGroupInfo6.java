package KK;

/**
 * Reply channel of an asynchronous modifyGroupInfo6 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_modifyGroupInfo6 extends Ice.AMDCallback
{
    void ice_response(ModifyGroupInfo6Response __ret);
}
