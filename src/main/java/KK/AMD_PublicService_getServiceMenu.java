package KK;

/**
 * Reply channel of an asynchronous getServiceMenu dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_PublicService_getServiceMenu extends Ice.AMDCallback
{
    void ice_response(GetServiceMenuResponse __ret);
}
