package KK;

/**
 * Reply channel of an asynchronous getDepartmentMember6 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DepartmentManager_getDepartmentMember6 extends Ice.AMDCallback
{
    void ice_response(GetDepartmentMemberResponse6 __ret);
}
