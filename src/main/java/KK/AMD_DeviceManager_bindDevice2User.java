package KK;

/**
 * Reply channel of an asynchronous bindDevice2User dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DeviceManager_bindDevice2User extends Ice.AMDCallback
{
    void ice_response(BindDevice2UserResponse __ret);
}
