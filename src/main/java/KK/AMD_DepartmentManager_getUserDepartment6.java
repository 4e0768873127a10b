package KK;

/**
 * Reply channel of an asynchronous getUserDepartment6 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DepartmentManager_getUserDepartment6 extends Ice.AMDCallback
{
    void ice_response(GetUserDepartmentResponse6 __ret);
}
