package KK;

/**
 * Reply channel of an asynchronous setGroupManager dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_setGroupManager extends Ice.AMDCallback
{
    void ice_response(SetGroupManagerResponse __ret);
}
