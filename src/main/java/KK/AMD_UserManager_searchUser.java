package KK;

/**
 * Reply channel of an asynchronous searchUser dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_searchUser extends Ice.AMDCallback
{
    void ice_response(SearchUserResponse __ret);
}
