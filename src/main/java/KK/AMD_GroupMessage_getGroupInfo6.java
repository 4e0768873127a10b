package KK;

/**
 * Reply channel of an asynchronous getGroupInfo6 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_getGroupInfo6 extends Ice.AMDCallback
{
    void ice_response(GetGroupInfo6Response __ret);
}
