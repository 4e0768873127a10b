package KK;

/**
 * Reply channel of an asynchronous deleteGroupMember dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_deleteGroupMember extends Ice.AMDCallback
{
    void ice_response(DeleteGroupMemberResponse __ret);
}
