package KK;

/**
 * Reply channel of an asynchronous setTopSession dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_PublicService_setTopSession extends Ice.AMDCallback
{
    void ice_response(SetServiceTopResponse __ret);
}
