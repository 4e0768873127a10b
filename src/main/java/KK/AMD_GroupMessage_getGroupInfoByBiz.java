package KK;

/**
 * Reply channel of an asynchronous getGroupInfoByBiz dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_getGroupInfoByBiz extends Ice.AMDCallback
{
    void ice_response(GetGroupInfoByBizResponse __ret);
}
