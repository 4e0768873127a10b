package KK;

/**
 * Reply channel of an asynchronous getUserDepartment dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DepartmentManager_getUserDepartment extends Ice.AMDCallback
{
    void ice_response(GetUserDepartmentResponse __ret);
}
