package KK;

/**
 * Reply channel of an asynchronous getCorpUrl dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_SystemRouter_getCorpUrl extends Ice.AMDCallback
{
    void ice_response(GetCorpUrlResponse __ret);
}
