package KK;

/**
 * Reply channel of an asynchronous queryUserDepartments dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_queryUserDepartments extends Ice.AMDCallback
{
    void ice_response(QueryUserDepartmentsResponse __ret);
}
