package KK;

/**
 * Reply channel of an asynchronous getDepartmentInfo6 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DepartmentManager_getDepartmentInfo6 extends Ice.AMDCallback
{
    void ice_response(GetDepartmentInfoResponse6 __ret);
}
