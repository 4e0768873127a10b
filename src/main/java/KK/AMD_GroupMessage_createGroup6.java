package KK;

/**
 * Reply channel of an asynchronous createGroup6 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_createGroup6 extends Ice.AMDCallback
{
    void ice_response(CreateGroupResponse __ret);
}
