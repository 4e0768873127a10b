package KK;

/**
 * Reply channel of an asynchronous getGroupInfo dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_getGroupInfo extends Ice.AMDCallback
{
    void ice_response(GetGroupInfoResponse __ret);
}
