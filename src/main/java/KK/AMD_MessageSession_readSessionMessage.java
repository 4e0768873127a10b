package KK;

/**
 * Reply channel of an asynchronous readSessionMessage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_readSessionMessage extends Ice.AMDCallback
{
    void ice_response(ReadSessionMessageResponse __ret);
}
