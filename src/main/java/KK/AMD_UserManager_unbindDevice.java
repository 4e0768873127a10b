package KK;

/**
 * Reply channel of an asynchronous unbindDevice dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_unbindDevice extends Ice.AMDCallback
{
    void ice_response(UnbindDeviceResponse __ret);
}
