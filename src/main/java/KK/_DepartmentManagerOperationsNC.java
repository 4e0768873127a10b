package KK;

/**
 * Operations of DepartmentManager without the Ice.Current parameter; the dispatcher's short overloads call the
 * long ones with a null Current.
 */
public interface _DepartmentManagerOperationsNC
{
    void getDepartmentCategoryList_async(AMD_DepartmentManager_getDepartmentCategoryList __cb, GetDepartmentCategoryListRequest reqMsg)
        throws KKException;

    void getDepartmentInfo_async(AMD_DepartmentManager_getDepartmentInfo __cb, GetDepartmentInfoRequest reqMsg)
        throws KKException;

    void getDepartmentInfo6_async(AMD_DepartmentManager_getDepartmentInfo6 __cb, GetDepartmentInfoRequest reqMsg)
        throws KKException;

    void getDepartmentList_async(AMD_DepartmentManager_getDepartmentList __cb, GetDepartmentListRequest reqMsg)
        throws KKException;

    void getDepartmentList6_async(AMD_DepartmentManager_getDepartmentList6 __cb, GetDepartmentListRequest reqMsg)
        throws KKException;

    void getDepartmentMember_async(AMD_DepartmentManager_getDepartmentMember __cb, GetDepartmentMemberRequest reqMsg)
        throws KKException;

    void getDepartmentMember6_async(AMD_DepartmentManager_getDepartmentMember6 __cb, GetDepartmentMemberRequest reqMsg)
        throws KKException;

    void getDepartmentVisible_async(AMD_DepartmentManager_getDepartmentVisible __cb, GetDepartmentVisibleRequest reqMsg)
        throws KKException;

    void getUserDepartment_async(AMD_DepartmentManager_getUserDepartment __cb, GetUserDepartmentRequest reqMsg)
        throws KKException;

    void getUserDepartment6_async(AMD_DepartmentManager_getUserDepartment6 __cb, GetUserDepartmentRequest reqMsg)
        throws KKException;

    void syncOrgUser_async(AMD_DepartmentManager_syncOrgUser __cb, SyncOrgUserRequest reqMsg)
        throws KKException;
}
