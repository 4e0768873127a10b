package KK;

/**
 * Reply channel of an asynchronous getDepartmentVisible dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DepartmentManager_getDepartmentVisible extends Ice.AMDCallback
{
    void ice_response(GetDepartmentVisibleResponse __ret);
}
