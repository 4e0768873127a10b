package KK;

/**
 * Reply channel of an asynchronous addGroupAdmin dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_addGroupAdmin extends Ice.AMDCallback
{
    void ice_response(AddGroupAdminResponse __ret);
}
