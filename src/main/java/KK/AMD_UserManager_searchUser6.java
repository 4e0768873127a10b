package KK;

/**
 * Reply channel of an asynchronous searchUser6 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_searchUser6 extends Ice.AMDCallback
{
    void ice_response(SearchUserResponse6 __ret);
}
