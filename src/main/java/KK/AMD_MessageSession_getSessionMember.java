package KK;

/**
 * Reply channel of an asynchronous getSessionMember dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_getSessionMember extends Ice.AMDCallback
{
    void ice_response(GetSessionMemberResponse __ret);
}
