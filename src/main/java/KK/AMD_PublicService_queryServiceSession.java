package KK;

/**
 * Reply channel of an asynchronous queryServiceSession dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_PublicService_queryServiceSession extends Ice.AMDCallback
{
    void ice_response(QueryServiceSessionResponse __ret);
}
