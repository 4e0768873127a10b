package KK;

/**
 * Reply channel of an asynchronous addGroupMember dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_addGroupMember extends Ice.AMDCallback
{
    void ice_response(AddGroupMemberResponse __ret);
}
