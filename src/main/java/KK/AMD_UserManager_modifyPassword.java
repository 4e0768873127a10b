package KK;

/**
 * Reply channel of an asynchronous modifyPassword dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_modifyPassword extends Ice.AMDCallback
{
    void ice_response(ModifyPwdResponse __ret);
}
