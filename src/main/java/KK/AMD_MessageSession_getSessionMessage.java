package KK;

/**
 * Reply channel of an asynchronous getSessionMessage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_getSessionMessage extends Ice.AMDCallback
{
    void ice_response(GetSessionMessageResponse __ret);
}
