package KK;

/**
 * Reply channel of an asynchronous queryUserInfoByloginName6 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_queryUserInfoByloginName6 extends Ice.AMDCallback
{
    void ice_response(QueryUserInfoResponse6 __ret);
}
