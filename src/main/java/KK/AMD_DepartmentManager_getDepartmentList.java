package KK;

/**
 * Reply channel of an asynchronous getDepartmentList dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DepartmentManager_getDepartmentList extends Ice.AMDCallback
{
    void ice_response(GetDepartmentListResponse __ret);
}
