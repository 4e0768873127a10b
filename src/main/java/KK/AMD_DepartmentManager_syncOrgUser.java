package KK;

/**
 * Reply channel of an asynchronous syncOrgUser dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DepartmentManager_syncOrgUser extends Ice.AMDCallback
{
    void ice_response(SyncOrgUserResponse __ret);
}
