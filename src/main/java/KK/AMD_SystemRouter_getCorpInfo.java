package KK;

/**
 * Reply channel of an asynchronous getCorpInfo dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_SystemRouter_getCorpInfo extends Ice.AMDCallback
{
    void ice_response(GetCorpInfoResponse __ret);
}
