package KK;

/**
 * Operations a DepartmentManager servant implements. An _async operation must complete its callback once, with
 * ice_response or ice_exception, or the client's call stays pending.
 */
public interface _DepartmentManagerOperations
{
    void getDepartmentCategoryList_async(AMD_DepartmentManager_getDepartmentCategoryList __cb, GetDepartmentCategoryListRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getDepartmentInfo_async(AMD_DepartmentManager_getDepartmentInfo __cb, GetDepartmentInfoRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getDepartmentInfo6_async(AMD_DepartmentManager_getDepartmentInfo6 __cb, GetDepartmentInfoRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getDepartmentList_async(AMD_DepartmentManager_getDepartmentList __cb, GetDepartmentListRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getDepartmentList6_async(AMD_DepartmentManager_getDepartmentList6 __cb, GetDepartmentListRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getDepartmentMember_async(AMD_DepartmentManager_getDepartmentMember __cb, GetDepartmentMemberRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getDepartmentMember6_async(AMD_DepartmentManager_getDepartmentMember6 __cb, GetDepartmentMemberRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getDepartmentVisible_async(AMD_DepartmentManager_getDepartmentVisible __cb, GetDepartmentVisibleRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getUserDepartment_async(AMD_DepartmentManager_getUserDepartment __cb, GetUserDepartmentRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getUserDepartment6_async(AMD_DepartmentManager_getUserDepartment6 __cb, GetUserDepartmentRequest reqMsg, Ice.Current __current)
        throws KKException;

    void syncOrgUser_async(AMD_DepartmentManager_syncOrgUser __cb, SyncOrgUserRequest reqMsg, Ice.Current __current)
        throws KKException;
}
