package KK;

/**
 * Reply channel of an asynchronous getDepartmentInfo dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DepartmentManager_getDepartmentInfo extends Ice.AMDCallback
{
    void ice_response(GetDepartmentInfoResponse __ret);
}
