package KK;

/**
 * Reply channel of an asynchronous createGroup dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_createGroup extends Ice.AMDCallback
{
    void ice_response(CreateGroupResponse __ret);
}
