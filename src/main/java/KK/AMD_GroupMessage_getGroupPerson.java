package KK;

/**
 * Reply channel of an asynchronous getGroupPerson dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_getGroupPerson extends Ice.AMDCallback
{
    void ice_response(GetGroupPersonResponse __ret);
}
