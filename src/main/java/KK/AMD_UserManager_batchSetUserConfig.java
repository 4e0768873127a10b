package KK;

/**
 * Reply channel of an asynchronous batchSetUserConfig dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_batchSetUserConfig extends Ice.AMDCallback
{
    void ice_response(BatchSetUserConfigResponse __ret);
}
