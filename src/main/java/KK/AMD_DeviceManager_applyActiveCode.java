package KK;

/**
 * Reply channel of an asynchronous applyActiveCode dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DeviceManager_applyActiveCode extends Ice.AMDCallback
{
    void ice_response(ApplyActiveCodeResponse __ret);
}
