package KK;

/**
 * Reply channel of an asynchronous cancelTopSession dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_cancelTopSession extends Ice.AMDCallback
{
    void ice_response(CancelTopSessionResponse __ret);
}
