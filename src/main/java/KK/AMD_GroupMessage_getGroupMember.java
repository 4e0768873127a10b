package KK;

/**
 * Reply channel of an asynchronous getGroupMember dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_GroupMessage_getGroupMember extends Ice.AMDCallback
{
    void ice_response(GetGroupMemberResponse __ret);
}
