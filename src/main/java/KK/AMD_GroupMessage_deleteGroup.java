package KK;

/**
 * Reply channel of an asynchronous deleteGroup dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_deleteGroup extends Ice.AMDCallback
{
    void ice_response(DeleteGroupResponse __ret);
}
