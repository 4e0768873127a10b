package KK;

/**
 * Reply channel of an asynchronous cancelMessage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_cancelMessage extends Ice.AMDCallback
{
    void ice_response(CancelMessageResponse __ret);
}
