package KK;

/**
 * Reply channel of an asynchronous getUserGroup6 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_getUserGroup6 extends Ice.AMDCallback
{
    void ice_response(GetUserGroup6Response __ret);
}
