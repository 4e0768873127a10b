package KK;

/**
 * Reply channel of an asynchronous loginForMP dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_loginForMP extends Ice.AMDCallback
{
    void ice_response(LoginForMPResponse __ret);
}
