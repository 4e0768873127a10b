package KK;

/**
 * Reply channel of an asynchronous getDepartmentCategoryList dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DepartmentManager_getDepartmentCategoryList extends Ice.AMDCallback
{
    void ice_response(GetDepartmentCategoryListResponse __ret);
}
