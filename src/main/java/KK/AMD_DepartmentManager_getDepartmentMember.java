package KK;

/**
 * Reply channel of an asynchronous getDepartmentMember dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DepartmentManager_getDepartmentMember extends Ice.AMDCallback
{
    void ice_response(GetDepartmentMemberResponse __ret);
}
