package KK;

/**
 * Reply channel of an asynchronous getMessage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_getMessage extends Ice.AMDCallback
{
    void ice_response(GetMessageResponse __ret);
}
