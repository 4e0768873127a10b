package KK;

/**
 * Reply channel of an asynchronous getSsoTokenNew dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_getSsoTokenNew extends Ice.AMDCallback
{
    void ice_response(GetSsoTokenNewResponse __ret);
}
