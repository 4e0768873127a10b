package KK;

/**
 * Reply channel of an asynchronous getDepartmentList6 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DepartmentManager_getDepartmentList6 extends Ice.AMDCallback
{
    void ice_response(GetDepartmentListResponse6 __ret);
}
